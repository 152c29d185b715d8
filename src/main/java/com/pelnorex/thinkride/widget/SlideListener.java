package com.pelnorex.thinkride.widget;

import android.view.View;

/**
 * SlideRecyclerView 的侧滑回调。
 * <p>
 * 列表项的根布局为横向布局：第一个子 View 是占满宽度的内容，第二个子 View 是滑出的菜单。
 */
public interface SlideListener {

    /**
     * @return 该位置可滑出的宽度（像素）
     */
    int getSliceWidth(int position);

    /**
     * @return 该位置是否每次都重新取 getSliceWidth，false 则沿用第一次取到的宽度
     */
    boolean needReSetSlideWidth(int position);

    /**
     * 菜单完全滑出
     */
    void onViewSlideConfirm(int position, View itemView, View contentView, View menuView);

    /**
     * 菜单未滑过一半，收回
     */
    void onViewSlideCancel(int position, View itemView, View contentView, View menuView);

    /**
     * 已展开的菜单被收起
     */
    void onFillingViewCancel(View contentView, View menuView);
}
