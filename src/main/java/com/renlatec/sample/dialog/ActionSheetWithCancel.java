/*
 * Builds a bottom action sheet entirely in code: a dimmed full-screen layer under a vertical panel
 * of item rows, followed by a separate cancel button. setItems fills the panel, and showMenu shows
 * the dialog and animates the layer in and the panel up. A tap on an item, the cancel button or
 * the dim layer first runs dismissMenu, which fades and slides out for 300 ms and then dismisses
 * the dialog, and only then reports to the listener. While no listener is set, taps do nothing and
 * the sheet stays open.
 */
package com.renlatec.sample.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.renlatec.android.R;
import com.renlatec.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActionSheetWithCancel extends Dialog {
    /**
     * Starts empty and is replaced by a fixed-size Arrays.asList view in setItems; createItems
     * reads it to build one row per entry.
     */
    private List<String> mItems = new ArrayList<>();
    /**
     * Read at tap time, so it can be set before or after showMenu; while it is null, every tap
     * handler returns without dismissing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * mContentView is the root built once in the constructor and attached only in showMenu;
     * mBackGround is the dim layer that also acts as a cancel target.
     */
    private View mContentView, mBackGround;
    /**
     * Vertical panel holding the item rows, dividers and cancel button; it is the part that slides
     * in and out.
     */
    private LinearLayout mValueView;
    /**
     * initViews casts this to Activity when the input method is active, so callers are expected to
     * pass an Activity.
     */
    private Context mContext;

    /**
     * ActionSheetWithCancel构造器
     *
     * @param context Activity的Context
     */
    public ActionSheetWithCancel(Context context) {
        // A full-screen no-title theme lets the root FrameLayout cover the whole window, so the
        // dim layer fills the screen.
        super(context, android.R.style.Theme_Light_NoTitleBar);
        mContext = context;
        initViews();
        // The window is anchored to the bottom and given a fully transparent background, so the
        // only shading comes from mBackGround.
        getWindow().setGravity(Gravity.BOTTOM);
        Drawable drawable = new ColorDrawable();
        drawable.setAlpha(0);
        getWindow().setBackgroundDrawable(drawable);
    }

    private void initViews() {
        // Hides the soft keyboard of whichever view currently has focus, so it does not stay over
        // the sheet.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            View view = ((Activity) mContext).getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        mContentView = createView();
    }

    private View createView() {
        FrameLayout rootView = new FrameLayout(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.BOTTOM;
        rootView.setLayoutParams(params);

        //背景淡入淡出动画的层
        mBackGround = new View(mContext);
        FrameLayout.LayoutParams paramsBG = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBackGround.setLayoutParams(paramsBG);
        // Black at alpha 120 of 255, roughly 47% opacity.
        mBackGround.setBackgroundColor(Color.argb(120, 0, 0, 0));
        mBackGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    dismissMenu();
                    onItemClickListener.onCancel();
                    // Clickability is turned off after the first tap so repeated taps during the
                    // 300 ms fade cannot call onCancel again.
                    mBackGround.setClickable(false);
                }
            }
        });

        //滑动部分
        mValueView = new LinearLayout(mContext);
        // WRAP_CONTENT height with bottom gravity keeps the panel at the bottom edge, sized by its
        // rows.
        FrameLayout.LayoutParams paramsV = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsV.gravity = Gravity.BOTTOM;
        mValueView.setLayoutParams(paramsV);
        mValueView.setOrientation(LinearLayout.VERTICAL);

        // The dim layer is added first, so the panel is drawn above it and takes the taps over its
        // own area.
        rootView.addView(mBackGround);
        rootView.addView(mValueView);
        return rootView;
    }

    /**
     * 滑向屏幕动画
     */
    private Animation translationInAnimation() {
        // The Y delta goes from 1 to 0 of the view's own height, so the panel starts one full
        // height below its place and slides up over 300 ms.
        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        inAnimation.setDuration(300);
        return inAnimation;
    }

    /**
     * 渐显动画
     */
    private Animation alphaInAnimation() {
        AlphaAnimation alphaInAnimation = new AlphaAnimation(0, 1f);
        alphaInAnimation.setDuration(300);
        return alphaInAnimation;
    }

    /**
     * 滑出屏幕动画
     */
    private Animation translationOutAnimation() {
        // Moves from 0 to one own height downward; fillAfter keeps the panel off-screen until
        // dismiss runs, so it does not flash back.
        TranslateAnimation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        outAnimation.setDuration(300);
        outAnimation.setFillAfter(true);
        return outAnimation;
    }

    /**
     * 渐隐动画
     */
    private Animation alphaOutAnimation() {
        AlphaAnimation alphaOutAnimation = new AlphaAnimation(1, 0);
        alphaOutAnimation.setDuration(300);
        // fillAfter keeps the layer transparent between the animation ending and the dialog
        // closing.
        alphaOutAnimation.setFillAfter(true);
        return alphaOutAnimation;
    }

    /**
     * 显示菜单
     */
    public void showMenu() {
        // The animations are started before setContentView attaches the views; they begin timing
        // on the first drawn frame, so they still play once the window shows them.
        show();
        mBackGround.startAnimation(alphaInAnimation());
        mValueView.startAnimation(translationInAnimation());
        getWindow().setContentView(mContentView);
    }

    /**
     * 隐藏菜单
     */
    public void dismissMenu() {
        // Only the fade gets an end listener. Both animations last 300 ms, so dismiss runs once
        // the slide has also finished. Setting the listener right after the start is enough
        // because the animation cannot end before the next frame.
        Animation anima = alphaOutAnimation();
        mBackGround.startAnimation(anima);
        mValueView.startAnimation(translationOutAnimation());
        anima.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismiss();
            }
        });

    }

    /**
     * 添加可选按钮
     */
    private void createItems() {
        if (mItems != null && mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                final TextView btn = new TextView(mContext);
                // Copied into a final local so each click handler reports its own row position.
                final int index = i;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // The sheet starts closing before onClickItem runs; disabling the
                            // button blocks a second tap while it fades out.
                            dismissMenu();
                            onItemClickListener.onClickItem(index);
                            btn.setClickable(false);
                        }
                    }
                });
                // Rounded corners follow the row count and position, for example three items give
                // top, white and bottom.
                btn.setBackgroundResource(getResId(mItems.size(), i));
                btn.setText(mItems.get(i));
                btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
                // Each row is a fixed 44 dp high.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2Px(mContext, 44));
                btn.setLayoutParams(params);
                btn.getPaint().setFakeBoldText(true);
                btn.setGravity(Gravity.CENTER);
                btn.setTextSize(14);
                // Every row after the first is preceded by a 1 px divider; the height of 1 is in
                // pixels and replaces the MATCH_PARENT height given in the constructor.
                if (i > 0) {
                    View view = new View(mContext);
                    LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    viewParams.height = 1;
                    view.setLayoutParams(viewParams);
                    view.setBackgroundResource(R.color.cf4);

                    mValueView.addView(view);
                    mValueView.addView(btn);
                } else {
                    mValueView.addView(btn);
                }

            }
        }

        // The cancel button is appended after the items in every call. It sits 5 dp below them
        // with its own fully rounded background and reports onCancel.
        final TextView btn = new TextView(mContext);
        btn.getPaint().setFakeBoldText(true);
        btn.setTextSize(14);
        btn.setBackgroundResource(R.drawable.actionsheet_5_bg);
        btn.setText(mContext.getText(R.string.pickerview_cancel));
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(ContextCompat.getColor(mContext, R.color.color_blue));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    dismissMenu();
                    onItemClickListener.onCancel();
                    btn.setClickable(false);
                }
            }
        });
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dp2Px(mContext, 44));
        params4.topMargin = Util.dp2Px(mContext, 5);
        mValueView.addView(btn, params4);
        // 12 dp of padding on all sides separates the rows from the screen edges.
        int p = Util.dp2Px(mContext, 12);
        mValueView.setPadding(p, p, p, p);
    }

    /**
     * 添加可选按钮
     */
    public void setItems(String... items) {
        // Null or empty input returns without touching mItems or the panel.
        if (items == null || items.length == 0) {
            return;
        }
        mItems = Arrays.asList(items);
        createItems();
    }

    /**
     * Example for size 4: position 0 gives the top drawable, 1 and 2 give plain white, and 3 gives
     * the bottom drawable. Size 1 gets the drawable rounded on all corners, and size 2 gets top
     * then bottom.
     */
    private int getResId(int size, int position) {
        switch (size) {
            case 1:
                return R.drawable.actionsheet_5_bg;
            case 2:
                switch (position) {
                    case 0:
                        return R.drawable.actionsheet_top_5_bg;
                    case 1:
                        return R.drawable.actionsheet_bottom_5_bg;
                    default:
                        return 0;
                }
            default:
                if (position == 0) {
                    return R.drawable.actionsheet_top_5_bg;
                } else if (position == size - 1) {
                    return R.drawable.actionsheet_bottom_5_bg;
                } else {
                    return R.color.white;
                }
        }
    }


    /**
     * 设置点击事件
     *
     * @param onItemClickListener
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 菜单条目点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the zero-based index into the strings passed to setItems.
         */
        void onClickItem(int position);

        void onCancel();
    }

}
