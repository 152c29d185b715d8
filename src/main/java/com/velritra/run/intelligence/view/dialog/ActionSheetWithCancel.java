/*
 * Builds a bottom action sheet in code: a full-screen dialog whose content is a dimmed backdrop,
 * with a vertical column of buttons pinned to the bottom of the screen. The constructor builds the
 * views. setItems fills the column with one button per string and then adds a separate cancel
 * button. showMenu shows the window and plays a fade-in and a slide-up. An item, the cancel button
 * or a tap on the backdrop calls dismissMenu and then reports to the listener; dismissMenu fades
 * and slides the sheet out and dismisses the dialog when the fade ends. Without a listener, these
 * taps do nothing at all.
 */
package com.velritra.run.intelligence.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.DimensUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheetWithCancel extends Dialog {

    private Context mContext;
    private LinearLayout mValueView;
    /**
     * Starts empty; setItems replaces it with a fixed-size list view of the array it receives.
     */
    private List<String>  mItems = new ArrayList<>();
    private View mContentView;
    private View mBackGround;

    /**
     * Each tap handler checks this for null, and when it is unset the handler neither dismisses
     * the sheet nor reports anything.
     */
    OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(int index);
        void onCancel();
    }


    public ActionSheetWithCancel(@NonNull Context context) {
        // The light no-title theme makes the dialog fill the screen, so the backdrop view can
        // cover everything behind the sheet.
        super(context, android.R.style.Theme_Light_NoTitleBar);
        mContext = context;
        initViews();
        final Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        // A transparent window background with alpha 0 leaves the dimming to the backdrop view
        // alone.
        Drawable drawable = new ColorDrawable();
        drawable.setAlpha(0);
        window.setBackgroundDrawable(drawable);
    }

    //布局初始化
    private void initViews() {
        // When the input method reports active, mContext is cast to Activity to find the focused
        // view, so this path needs an Activity context.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = ((Activity) mContext).getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // The built tree is kept here and is only attached to the window in showMenu.
        mContentView = createView();
    }

    private View createView() {
        FrameLayout contentView = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        contentView.setLayoutParams(params);

        mBackGround = new View(mContext);
        mBackGround.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Black at alpha 120 of 255 gives a translucent dim over the whole screen.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0)   );
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    dismissMenu();
                    onItemClickListener.onCancel();
                    // Turning off clickability after the first tap stops a second tap during the
                    // 300 ms exit from reporting another cancel.
                    mBackGround.setClickable(false);
                }
            }
        });
        mValueView = new LinearLayout(mContext);
        // Full width with wrapped height; bottom gravity pins the column to the screen bottom, and
        // the backdrop is added first so it is drawn beneath.
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(params2);
        mValueView.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(mBackGround);
        contentView.addView(mValueView);
        return contentView;
    }

    private Animation translationInAnimation() {
        // Y values are fractions of the view's own height: from 1 (one full height below its
        // place) to 0, so the column slides up into place over 300 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);
        return translateAnimation;
    }

    private Animation alphaInAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    private Animation translationOutAnimation() {
        // Moves from 0 to one own height downward; fillAfter keeps the column off-screen when the
        // animation ends, instead of letting it snap back before dismiss runs.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        translateAnimation.setDuration(300);
        translateAnimation.setFillAfter(true);
        return translateAnimation;
    }

    private Animation alphaOutAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(300);
        // fillAfter holds the backdrop transparent until the dialog is gone.
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    //展示菜单
    public void showMenu() {
        // show() creates the window first; both in-animations are then started, and the prepared
        // content tree is set on the window last.
        show();
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    public void dismissMenu() {
        // Only the fade carries the listener; both animations last 300 ms, so the slide has also
        // finished when dismiss() runs.
        Animation animation = alphaOutAnimation();
        mBackGround.startAnimation(animation);
        mValueView.startAnimation(translationOutAnimation());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void createItems() {
        // Each string becomes a 44 dp centered bold button; for three items the column holds
        // button, divider, button, divider, button.
        if (mItems != null && mItems.size() > 0)
            for(int i=0;i<mItems.size();i++){
                final TextView btn = new TextView(mContext);
                // This copy of i is what the click handler reports, so it matches the position in
                // the array passed to setItems.
                final int index = i;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // dismissMenu only starts the animations and returns, so onClickItem
                            // runs while the sheet is still fading out.
                            dismissMenu();
                            onItemClickListener.onClickItem(index);
                            btn.setClickable(false);
                        }
                    }

                });

                // Rounded corners are chosen by item count and position through getResId.
                btn.setBackgroundResource(getResId(mItems.size(), i));
                btn.setText(mItems.get(i));
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip2px(mContext, 44));
                btn.setLayoutParams(params);
                TextPaint tp = btn.getPaint();
                tp.setFakeBoldText(true);
                btn.setGravity(Gravity.CENTER);
                btn.setTextSize(14);
                // From the second item on, a 1-pixel divider is added before the button, so n
                // items get n-1 dividers; the MATCH_PARENT height is replaced by 1 right after.
                if(i>0){
                    View view = new View(mContext);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params2.height = 1;
                    view.setLayoutParams(params2);
                    view.setBackgroundResource(R.color.cf4);
                    mValueView.addView(view);
                    mValueView.addView(btn);
                }else{
                    mValueView.addView(btn);
                }
            }

        // The cancel button is always appended after the items. It has a 5 dp gap above it, its
        // own fully rounded background and a label from resources.
        final TextView btn = new TextView(mContext);
        TextPaint tp = btn.getPaint();
        tp.setFakeBoldText(true);
        btn.setTextSize(14);
        btn.setBackgroundResource(R.drawable.actionsheet_5_bg);
        btn.setText(mContext.getText(R.string.pickerview_cancel));
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    dismissMenu();
                    onItemClickListener.onCancel();
                    btn.setClickable(false);
                }
            }
        });

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensUtils.dip2px(mContext, 44));
        params.topMargin = DimensUtils.dip2px(mContext, 5);
        mValueView.addView(btn, params);

        // 12 dp of padding on every side keeps the buttons off the screen edges.
        int padding = DimensUtils.dip2px(mContext, 12);
        mValueView.setPadding(padding, padding, padding, padding);
    }

    public void setItems(String... str) {
        // A null or empty array returns without touching the column, so no cancel button is built
        // either.
        if(str == null || str.length == 0){
            return;
        }
        // Arrays.asList wraps the array as a fixed-size list; createItems then appends views for
        // it to the column.
        mItems= Arrays.asList(str);
        createItems();
    }

    /**
     * 根据长度和位置显示背景
     */
    private int getResId(int length, int position){
        // A single item gets the fully rounded background. Two items get top and bottom shapes.
        // For four items, positions 0 to 3 map to top, plain white, plain white and bottom. Zero
        // is returned only for length 2 with a position above 1, which createItems never passes.
        int resId = 0;
        if(length == 1){
            resId = R.drawable.actionsheet_5_bg;
        }else if(length == 2){
            if(position == 0){
                resId = R.drawable.actionsheet_top_5_bg;
            }else if(position == 1){
                resId = R.drawable.actionsheet_bottom_5_bg;
            }
        }else{
            if(position == 0){
                resId = R.drawable.actionsheet_top_5_bg;
            }else if(position == length - 1){
                resId = R.drawable.actionsheet_bottom_5_bg;
            }else{
                resId = R.color.white;
            }
        }
        return resId;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Handlers read this field at click time, so the listener can be set before or after
        // showMenu.
        this.onItemClickListener = onItemClickListener;
    }

}
