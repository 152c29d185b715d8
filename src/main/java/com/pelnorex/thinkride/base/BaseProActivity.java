/*
 * Base activity that places each page's content inside a shared frame with an optional QMUI top
 * bar. onCreate sets the frame layout and inflates the content from getPageBaseView or getLayoutId
 * into the container. It builds the top bar when needTitleBar() is true, then calls the page
 * view's initView and the subclass's initView(Bundle). isLightStyle() decides the bar colour, back
 * icon, title colour and status bar mode. The top bar helpers do nothing when no bar was built,
 * and both the back button and the system back key go to onBack.
 */
package com.pelnorex.thinkride.base;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.arch.SwipeBackLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public abstract class BaseProActivity<P extends IBasePresenter> extends BaseActivity<P> implements ILayoutRes {

    /**
     * Null until initTopBar runs, which happens only when needTitleBar() is true; every top bar
     * helper checks it.
     */
    private QMUITopBarLayout topBar;
    private QMUIAlphaImageButton mBtnBack;
    protected LinearLayout containerLl;
    private TextView titleTv;
    /**
     * Kept so that a title set before the top bar exists is shown when makeTitleView builds it.
     */
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sq_layout_base_pro);
        containerLl = findViewById(R.id.container_ll);
        // A subclass must override getLayoutId or getPageBaseView; with neither, the activity
        // fails at start with a RuntimeException.
        if (this.getLayoutId() == 0 && this.getPageBaseView() == null) {
            try {
                throw new Exception("请添加布局!");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        IPageBaseView pageBaseView = getPageBaseView();

        // The page view's layout wins when both sources are supplied.
        containerLl.addView(inflateLayout(pageBaseView == null ? getLayoutId() : pageBaseView.getLayoutId()));

        if (needTitleBar()) {
            // The top bar lives in a ViewStub, so it is inflated only for pages that want it.
            ViewStub viewStub = findViewById(R.id.view_stub);
            viewStub.inflate();
            initTopBar();
        }


        applyRootFont(containerLl);

        if (pageBaseView != null) {
            // Runs after the top bar is built, so page setup can already use the title and bar
            // helpers.
            pageBaseView.initView(savedInstanceState, containerLl);
        }
        initView(savedInstanceState);
    }

    /**
     * 加载内容布局
     * @param layoutResource
     * @return
     */
    public View inflateLayout(int layoutResource) {
        // With preserveRootLayoutProperties true, the container is passed as parent without
        // attaching, so the root's XML layout_ attributes become its layout params; otherwise
        // those attributes are dropped.
        return LayoutInflater.from(this).inflate(layoutResource, preserveRootLayoutProperties() ? containerLl : null, false);
    }

    /**
     * 是否使用xml中定义的属性
     * @return  true ：使用，false ：不使用
     */
    protected boolean preserveRootLayoutProperties() {
        return false;
    }

    private void initTopBar() {
        topBar = findViewById(R.id.top_bar);
        topBar.updateBottomDivider(0, 0, 0, 0);//去掉底部分割线
        titleTv = makeTitleView();
        topBar.setCenterView(titleTv);
        if (needLeftBar()) {
            // The white icon is used for the dark style.
            int leftDrawableId = isLightStyle() ? R.drawable.sq_icon_back : R.drawable.sq_icon_back_white;
            mBtnBack = topBar.addLeftImageButton(leftDrawableId, QMUIViewHelper.generateViewId());
            // The back button goes through onBack, the same path as the system back key.
            mBtnBack.setOnClickListener(v -> onBack());
        }
        if (isLightStyle()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            topBar.setBackgroundColor(Color.WHITE);
        } else {
            topBar.setBackgroundColor(Color.BLACK);

            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    private TextView makeTitleView() {
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(title);
        textView.setPadding(getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_24), 0, getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_24), 0);
        // The dimension is already in pixels, so COMPLEX_UNIT_PX stops it from being scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        if (isLightStyle()) {
            textView.setTextColor(getResources().getColor(R.color.textColor));
        } else {
            textView.setTextColor(Color.WHITE);
        }
        return textView;
    }

    /**
     * 设置标题
     *
     * @param titleId
     */
    @Override
    public void setTitle(int titleId) {
        // Resolves the string resource and goes through setTitle(String).
        this.setTitle(getString(titleId));
    }

    /**
     * 设置标题
     *
     * @param title
     */
    public void setTitle(String title) {
        this.title = title;
        // titleTv is null until the top bar is built; the stored title is applied at that point.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    /**
     * 隐藏返回
     */
    protected void removeBackView() {
        try {
            // Detaches the back button from its parent and ignores any failure; getBackView still
            // returns the button afterwards.
            if (mBtnBack != null && mBtnBack.getParent() != null) {
                ((ViewGroup) mBtnBack.getParent()).removeView(mBtnBack);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 设置右边标题点击事件
     *
     * @param title
     * @param l
     */
    protected void setRightView(String title, int left, int top, int right, int bottom, View.OnClickListener l) {
        if (topBar == null) {
            return;
        }
        TextView tv = new QMUIAlphaTextView(this);
        tv.setOnClickListener(l);
        tv.setText(title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_btn_size));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        // The four values are drawable resource ids, and 0 leaves that side empty.
        tv.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        tv.setPadding(0, 0, getResources().getDimensionPixelSize(com.lorrilin.demins.R.dimen.sqdp_15), 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.CENTER_IN_PARENT);

        tv.setLayoutParams(lp);

        topBar.addRightView(tv, QMUIViewHelper.generateViewId());
    }

    protected void addRightView(View view) {
        if (topBar == null) {
            return;
        }
        topBar.addRightView(view, QMUIViewHelper.generateViewId());
    }

    /**
     * 添加右边图片按钮
     *
     * @param resId
     * @param listener
     */
    protected void addRightImageButton(int resId, View.OnClickListener listener) {
        if (topBar == null) {
            return;
        }
        // The wrapper allows a null listener, in which case taps do nothing.
        topBar.addRightImageButton(resId, QMUIViewHelper.generateViewId()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    /**
     * 设置topBar显示或隐藏
     *
     * @param visibility
     */
    protected void setTopBarVisibility(int visibility) {
        if (topBar == null) {
            return;
        }
        topBar.setVisibility(visibility);
    }


    protected void removeAllLeftViews() {
        if (topBar == null) {
            return;
        }
        topBar.removeAllLeftViews();
    }

    protected void updateBottomSeparatorColor(int bottomSeparatorColor) {
        if (topBar == null) {
            return;
        }
        topBar.updateBottomSeparatorColor(bottomSeparatorColor);
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        // The default 0 means no layout; see the check in onCreate.
        return 0;
    }


    public boolean needTitleBar() {
        return true;
    }


    public boolean needLeftBar() {
        return true;
    }

    public boolean isLightStyle() {
        return true;
    }


    /**
     * 点击返回按钮
     */
    public void onBack() {
        // Finishes the activity; override it to change both the top bar back button and the system
        // back key.
        finish();
    }

    /**
     * 重写回退事件，直接走此处逻辑
     */
    @Override
    protected void doOnBackPressed() {
        onBack();
    }

    public void setTopBarBackgroundColor(int color) {
        // Takes a colour resource id and resolves it for setTopBarBackground, which takes a colour
        // value.
        int colorDeal = ContextCompat.getColor(this, color);
        setTopBarBackground(colorDeal);
    }

    public void setTopBarBackground(int color) {
        if (topBar == null) {
            return;
        }
        topBar.setBackgroundColor(color);
    }

    public void setContainerBackgroundColor(int color) {
        // Resolves the resource the same way as setTopBarBackgroundColor; containerLl is set only
        // once onCreate has run.
        int colorDeal = ContextCompat.getColor(this, color);
        setContainerBackground(colorDeal);
    }

    public void setContainerBackground(int color) {
        containerLl.setBackgroundColor(color);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-applied on every resume; when needTitleBar() is false, this is the only place the
        // status bar mode is set.
        boolean isLightStyle = isLightStyle();
        if (isLightStyle) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    /**
     * getExtraString returns null when the key is absent, while the int, double and boolean
     * readers fall back to 0, 0.0 and false.
     */
    public String getExtraString(String key) {
        return getIntent().getStringExtra(key);
    }

    public int getExtraInt(String key) {
        return getIntent().getIntExtra(key, 0);
    }

    public double getExtraDouble(String key) {
        return getIntent().getDoubleExtra(key, 0);
    }

    public boolean getExtraBoolean(String key) {
        return getIntent().getBooleanExtra(key, false);
    }


    /**
     * 获取titlebar中的返回view
     *
     * @return
     */
    protected View getBackView() {
        // Returns the button even after removeBackView; it is null when there is no top bar or
        // needLeftBar() is false.
        return mBtnBack;
    }

    /**
     * Applies to every subclass; a page must override this again to get edge swipe-back.
     */
    @Override
    protected int getDragDirection(SwipeBackLayout swipeBackLayout, SwipeBackLayout.ViewMoveAction viewMoveAction, float downX, float downY, float dx, float dy, float slop) {
        //不支持点击屏幕边缘右滑返回
        return 0;
    }
}
