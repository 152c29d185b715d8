/*
 * Builds and shows a confirm/cancel dialog from settings collected by a chained Builder. build()
 * passes the settings through a chain of private constructors into fields. onCreate inflates the
 * layout, sizes it to the screen width minus side margins and calls initView, which binds
 * everything. The top image, the gif flag and the confirm background are set on the dialog after
 * it is constructed, so they must be set before the first show for initView to see them. A button
 * click runs its listener and then cancel(), unless an OnClickExpandListener returns true to keep
 * the dialog open.
 */
package com.pelnorex.thinkride.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.util.ImageLoader;
import com.pelnorex.thinkride.util.UIUtil;

/**
 * Instances come only from Builder, because every constructor is private.
 */
public class NormalDialog extends Dialog {

    private final CharSequence message;
    private final String title;
    private final String confirmText;
    private final OnConfirmClickListener onConfirmClickListener;
    private final OnCancelClickListener onCancelClickListener;
    private final String cancelText;
    private boolean isShowCancel;
    /**
     * Sentinel layout id that selects the default layout_dialog_normal. It is also the Builder's
     * starting layoutResID.
     */
    private static final int EMPTY_ID=-1;
    /**
     * Drawable id for the top image. 0 means no image, and iv_top keeps whatever visibility the
     * layout gives it.
     */
    private int topImageId;
    private ImageView ivTop;
    /**
     * Dialog content width in pixels. onCreate sets it before initView, which derives the top
     * image height from it.
     */
    private int width;
    private View mCustomView;
    private TextView tvTipBottom;
    private int layoutResID;

    private boolean isGif;

    /**
     * Background for the confirm button. 0 keeps the layout's background, and only build(boolean)
     * copies this value from the Builder.
     */
    private int okBtnBgResId;
    private boolean mHalfSize;

    /**
     * Uses the default layout and shows the cancel button. The chain ends in the last constructor
     * with both back-key cancel and outside-touch cancel set to false.
     */
    private NormalDialog(Context context,String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         View customView,
                         boolean isHalf) {
        this(context,EMPTY_ID,title,message,confirmText,cancelText,onConfirmClickListener,onCancelClickListener,customView,isHalf);
    }
    private NormalDialog(Context context,int layoutId,String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         View customView,
                         boolean isHalf) {
        this(context,layoutId,title,message,confirmText,cancelText,onConfirmClickListener,onCancelClickListener,true,customView,isHalf);
    }

    private NormalDialog(Context context,String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         boolean isShowCancel,
                         View customView,
                         boolean isHalf) {
        this(context,EMPTY_ID,title,message,confirmText,cancelText,onConfirmClickListener,onCancelClickListener,isShowCancel,customView,isHalf);
    }
    private NormalDialog(Context context,int layoutId,String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         boolean isShowCancel,
                         View customView,
                         boolean isHalf) {
        this(context,layoutId,title, message,
                confirmText, cancelText,
                onConfirmClickListener,
                onCancelClickListener,
                isShowCancel,
                false,
                customView,isHalf);
    }
    private NormalDialog(Context context,
                         int layoutId,
                         String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         boolean isShowCancel,
                         boolean cancelable,
                         View customView,
                         boolean isHalf) {
        this(context,layoutId,title, message,
                confirmText, cancelText,
                onConfirmClickListener,
                onCancelClickListener,
                isShowCancel,
                cancelable,
                false,
                customView,
                isHalf);
    }
    /**
     * Every other constructor and both build methods end here. The values stored here are only
     * read later, when onCreate runs initView.
     */
    private NormalDialog(Context context,
                         int layoutId,
                         String title, CharSequence message,
                         String confirmText, String cancelText,
                         OnConfirmClickListener onConfirmClickListener,
                         OnCancelClickListener onCancelClickListener,
                         boolean isShowCancel,
                         boolean cancelable,
                         boolean canceledOnTouchOutside,
                         View customView,
                         boolean isHalf) {
        super(context, R.style.NormalDialog);
        this.title = title;
        this.layoutResID = layoutId;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onCancelClickListener = onCancelClickListener;
        this.isShowCancel = isShowCancel;
        this.mCustomView = customView;
        this.mHalfSize = isHalf;
        // The build methods pass the Builder's cancelable value for both settings.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any layout other than the default must contain the view ids initView looks up, such as
        // btn_confirm, btn_cancel, tv_title, tv_message, tv_tip_bottom, iv_top, space_no_title and
        // space. If one is missing, calls on the null view throw.
        final int layoutid = layoutResID== EMPTY_ID?R.layout.layout_dialog_normal:layoutResID;
        ViewGroup root= (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutid,null);
        UIUtil.applyRootFont(root);
        setContentView(root);
        int margin=getContext().getResources().getDimensionPixelSize(R.dimen.dialog_margin_h);
        // The root was inflated without a parent, so it has layout params only after
        // setContentView attaches it. That is why this read must come after setContentView.
        ViewGroup.MarginLayoutParams params= (ViewGroup.MarginLayoutParams) root.getLayoutParams();

        // Example: a 1080 px wide screen with a 40 px dialog_margin_h gives 1080 - 80 = 1000 px.
        // That value goes into both the params and the width field.
        params.width = this.width = getContext().getResources().getDisplayMetrics().widthPixels - margin * 2;

        // Must run after width is set, because the top image height is computed from it.
        initView();
    }


    /**
     * Static entry point, needed because the Builder constructor is private.
     */
    public static Builder Builder(Context context){
        return new Builder(context);
    }

    /**
     * Takes effect only once the content view exists, which is after the dialog has been created.
     * Any exception is printed and swallowed, and the same dialog is returned.
     */
    public NormalDialog setConfirmBg(int id){
        try{
            findViewById(R.id.btn_confirm).setBackgroundResource(id);
        }catch (Exception ep){
            ep.printStackTrace();
        }
        return this;
    }

    /**
     * Same timing rule as setConfirmBg. A failed lookup or cast is printed and the dialog is
     * returned unchanged.
     */
    public NormalDialog setMessageGravity(int gravity){
        try{
            ((TextView)findViewById(R.id.tv_message)).setGravity(gravity);
        }catch (Exception ep){
            ep.printStackTrace();
        }
        return this;
    }

    /**
     * cancelable stays false unless set, so a built dialog ignores the back key and outside
     * touches by default.
     */
    public static class Builder{
        private View customView;
        private String title;
        private CharSequence msg;
        private String confirmText;
        private String cancelText;
        private OnConfirmClickListener onConfirmClickListener;
        private OnCancelClickListener onCancelClickListener;
        private Context context;
        private int topImageId;
        private int layoutResID =EMPTY_ID;
        private boolean cancelable;
        private int okBtnBgResId;
        private boolean isGif;
        private boolean halfSize;

        private Builder(Context context){
            this.context=context;
        }
        /**
         * Resolves the string resource at once with the Builder's context, not when the dialog is
         * created.
         */
        public Builder setTitle(int strResob){
            this.title =context.getString(strResob);
            return this;
        }
        public Builder setMessage(int strResob){
            this.msg=context.getString(strResob);
            return this;
        }
        public Builder setConfirmText(int strResob){
            this.confirmText =context.getString(strResob);
            return this;
        }

        public Builder setCancelText(int strResob){
            this.cancelText =context.getString(strResob);
            return this;
        }

        /**
         * Always shows the cancel button and does not pass okBtnBgResId on. The else branch runs
         * only when layoutResID is EMPTY_ID, so both branches pass the same layout value.
         */
        public NormalDialog build(){
            if(this.layoutResID!=EMPTY_ID)
                return new NormalDialog(context,this.layoutResID,title, msg,
                        confirmText, cancelText,
                        onConfirmClickListener,
                        onCancelClickListener,
                        true,cancelable,cancelable,
                        customView,this.halfSize).setTopImageId(this.topImageId).setGif(this.isGif);
            else
                return new NormalDialog(context,EMPTY_ID,title, msg,
                        confirmText, cancelText,
                        onConfirmClickListener,
                        onCancelClickListener,
                        true,cancelable,cancelable,
                        customView,this.halfSize).setTopImageId(this.topImageId).setGif(this.isGif);
        }

        /**
         * Lets the caller hide the cancel button and also applies okBtnBgResId. It always uses the
         * default layout, whatever setLayoutResID was given.
         */
        public NormalDialog build(boolean isShowCancel){
            NormalDialog dialog= new NormalDialog(context,EMPTY_ID,title, msg,
                    confirmText, cancelText,
                    onConfirmClickListener,
                    onCancelClickListener,
                    isShowCancel,cancelable,cancelable,
                    customView,this.halfSize).setTopImageId(this.topImageId).setGif(this.isGif);
            dialog.setOkBtnBgResId(this.okBtnBgResId);
            return dialog;
        }

        public View getCustomView() {
            return customView;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setGif(boolean gif) {
            isGif = gif;
            return this;
        }

        public Builder setHalfSize(boolean halfSize) {
            this.halfSize = halfSize;
            return this;
        }

        public Builder setLayoutResID(int layoutResID) {
            this.layoutResID = layoutResID;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        /**
         * Sets the cancelable flag, not the message. The build methods pass this flag both as
         * back-key cancel and as outside-touch cancel.
         */
        public Builder setMessage(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOkBtnBgResId(int okBtnBgResId) {
            this.okBtnBgResId = okBtnBgResId;
            return this;
        }

        /**
         * Sets the button text and the listener together. When a custom view is set, a null
         * listener hides this button.
         */
        public Builder setOnCancelClickListener(String text,OnCancelClickListener onCancelClickListener) {
            this.cancelText = text;
            this.onCancelClickListener = onCancelClickListener;
            return this;
        }

        public Builder setOnConfirmClickListener(String text,OnConfirmClickListener onConfirmListener) {
            this.confirmText = text;
            this.onConfirmClickListener = onConfirmListener;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTopImageId(int topImageId) {
            this.topImageId = topImageId;
            return this;
        }
    }


    private void refresh(){
        if(this.topImageId!=0){
            this.ivTop.setVisibility(View.VISIBLE);
            int height=(int)(this.width*0.6);
            this.ivTop.getLayoutParams().height=height;
            if(this.isGif){
                this.ivTop.getLayoutParams().width=height;
                this.ivTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadGif(this.getContext(),this.topImageId,ivTop);
            }
            else {
                ImageLoader.displayImage(this.getContext(),this.topImageId,this.ivTop);
            }
        }
    }

    private void initView() {
        final Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        final Button btnCancel = (Button) findViewById(R.id.btn_cancel);

        final TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        final TextView tvMessage = (TextView) findViewById(R.id.tv_message);
        this.tvTipBottom = (TextView) findViewById(R.id.tv_tip_bottom);
        ivTop=(ImageView)findViewById(R.id.iv_top);
        // With a 1000 px width the image is 1000 × 0.6 = 600 px tall. A gif is also forced to 600
        // px wide and center-cropped, while other images keep the layout's width.
        if(this.topImageId!=0){
            this.ivTop.setVisibility(View.VISIBLE);
            int height=(int)(this.width*0.6);
            this.ivTop.getLayoutParams().height=height;
            if(this.isGif){
                this.ivTop.getLayoutParams().width=height;
                this.ivTop.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadGif(this.getContext(),this.topImageId,ivTop);
            }
            else {
               ImageLoader.displayImage(this.getContext(),this.topImageId,ivTop);
            }
        }

        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing message hides tv_message, just
        // as a missing title hides tv_title above.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);

            // Only a SpannableString message gets LinkMovementMethod, which lets clickable spans
            // in the text respond to taps.
            if(message instanceof SpannableString){
                tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }

        } else {
            tvMessage.setVisibility(View.GONE);
        }

        // Shows the space_no_title spacer whenever the title, the message, or both are hidden.
        if(!(tvTitle.getVisibility() ==View.VISIBLE&&tvMessage.getVisibility() ==View.VISIBLE)){
            findViewById(R.id.space_no_title).setVisibility(View.VISIBLE);
        }

        // Empty or null text leaves the layout's default label on the button.
        if (!TextUtils.isEmpty(confirmText)) {
            btnConfirm.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            btnCancel.setText(cancelText);
        }

        // Hides the cancel button and the spacer between the buttons. When a custom view is set,
        // the block below recomputes both from the listeners and overrides this.
        if (!isShowCancel) {
            btnCancel.setVisibility(View.GONE);
            findViewById(R.id.space).setVisibility(View.GONE);
        }
        if(this.okBtnBgResId!=0)
            btnConfirm.setBackgroundResource(this.okBtnBgResId);

        // An OnClickExpandListener returning true keeps the dialog open by skipping cancel(). A
        // false return, or a plain listener after its onClick, lets the dialog close. A null
        // listener just closes.
        btnConfirm.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                if (onConfirmClickListener instanceof OnClickExpandListener) {
                    if (((OnClickExpandListener) onConfirmClickListener).onClick(this, v)) {
                        return;
                    }
                } else {
                    onConfirmClickListener.onClick(v);
                }
            }
            cancel();
        });
        // Same rules as the confirm button, applied to the cancel listener.
        btnCancel.setOnClickListener(v -> {
            if (onCancelClickListener != null) {
                if (onCancelClickListener instanceof OnClickExpandListener) {
                    if (((OnClickExpandListener) onCancelClickListener).onClick(this, v)) {
                        return;
                    }
                } else {
                    onCancelClickListener.onClick(v);
                }
            }
            cancel();
        });
        // Each button is shown only when its listener is set, and the spacer only when both are.
        // The whole button row hides when neither is set.
        if(mCustomView!=null){
            btnConfirm.setVisibility(onConfirmClickListener==null?View.GONE:View.VISIBLE);
            btnCancel.setVisibility(onCancelClickListener==null?View.GONE:View.VISIBLE);
            findViewById(R.id.space).setVisibility(onCancelClickListener==null||onConfirmClickListener==null?View.GONE:View.VISIBLE);
            if(btnCancel.getVisibility()!=View.VISIBLE&&btnConfirm.getVisibility()!=View.VISIBLE){
                findViewById(R.id.ll_btn).setVisibility(View.GONE);
            }

            FrameLayout fl= (FrameLayout) findViewById(R.id.custom_fl);
            fl.setVisibility(View.VISIBLE);
            // A View can have only one parent, so the custom view is detached from any current
            // parent before being added.
            if(mCustomView.getParent()!=null){
                ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
            }
            fl.addView(mCustomView);
        }
    }

    /**
     * Both button handlers end here. The top image's ImageLoader state is cleared before the
     * dialog closes.
     */
    @Override
    public void cancel() {
        ImageLoader.clear(this.ivTop);
        super.cancel();
    }

    public interface OnConfirmClickListener{
        void onClick(View view);
    }
    public interface OnCancelClickListener{
        void onClick(View view);
    }

    /**
     * Both click handlers check for this with instanceof, so it must be implemented by the same
     * object that is passed as the confirm or cancel listener.
     */
    public interface OnClickExpandListener {
        /**
         * @return 是否拦截默认关闭对话框，true:拦截，false:不拦截。
         */
        boolean onClick(NormalDialog dialog, View view);
    }

    /**
     * Base class for an expand listener passed as the confirm listener. Its one-argument onClick
     * is empty because the click handler calls only the two-argument form on expand listeners.
     */
    public static abstract class OnConfirmClickExpandListener implements OnConfirmClickListener,OnClickExpandListener{
        @Override
        public void onClick(View view) {

        }
    }

    /**
     * Counterpart of OnConfirmClickExpandListener, for the cancel listener.
     */
    public static abstract class OnCancelClickExpandListener implements OnCancelClickListener,OnClickExpandListener{
        @Override
        public void onClick(View view) {

        }
    }

    /**
     * The first show() runs onCreate. After that, setConfirmBg, setMessageGravity and setBottomTip
     * can find their views.
     */
    public NormalDialog shown(){
        this.show();
        return this;
    }

    /**
     * Does nothing before the dialog is created, because tvTipBottom is assigned in initView.
     */
    public void setBottomTip(String tip) {
        if(this.tvTipBottom!=null) {
            this.tvTipBottom.setText(tip);
            this.tvTipBottom.setVisibility(View.VISIBLE);
        }
    }

    public ImageView getIvTop() {
        return ivTop;
    }

    /**
     * Read when the dialog is created, so it must be set before the first show to affect the top
     * image.
     */
    public NormalDialog setGif(boolean gif) {
        isGif = gif;
        return this;
    }

    /**
     * Not chained. build(boolean) calls it before the dialog is shown, so initView can see the
     * value.
     */
    protected void setOkBtnBgResId(int okBtnBgResId) {
        this.okBtnBgResId = okBtnBgResId;
    }
    public NormalDialog setTopImageId(int topImageId) {
        this.topImageId = topImageId;
        return this;
    }

}
