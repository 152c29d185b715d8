/*
 * Configures RecyclerViews with a layout manager and, for most layouts, a RecyclerViewDivider. The
 * divider's thickness is given in dp and converted with DimensUtils.dp2px, and its color is a
 * color resource id resolved through ContextCompat.getColor. addItemDecoration appends a new
 * decoration on every call, and RecyclerView sums the offsets of all decorations. Calling a helper
 * twice on the same view therefore doubles its gaps. Several grid helpers reuse the VERTICAL
 * divider, which only reserves space under items, so grid columns get no gap from it. The Led
 * helpers set a grid layout without any decoration.
 */
package com.velritra.run.intelligence.model.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.velritra.run.intelligence.R;

/**
 * describe：初始化RecyclerView
 */

public class RecyclerViewUtils {

    /**
     * 初始化RecyclerView，竖向Linear布局
     */
    public static void initLinearRecyclerView(Context context, RecyclerView recyclerView, float divider, int color) {
        // The single-argument constructor gives a vertical, non-reversed list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, divider), ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        // setHasFixedSize(true) lets RecyclerView skip re-measuring itself when adapter contents
        // change. It assumes the view's own size does not depend on how many items it holds.
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initClockInGridRecyclerView(Context context, RecyclerView recyclerView, float divider, int color) {
        // Three columns. The vertical divider adds its gap under each cell, so rows are spaced but
        // columns are not, and every cell paints a full-width strip under itself.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, divider)
                , ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化RecyclerView，Chips布局
     */
    @SuppressLint("WrongConstant")
    public static void initChipsRecyclerView(Context context, RecyclerView recyclerView, float divider, int color) {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(context)
                //设置方向
                .setOrientation(1)
                //行策略，比如单行等
                .setRowStrategy(1)
                //设置是否可以滑动
                .setScrollingEnabled(true)
                //每个条目重力
                .setChildGravity(Gravity.TOP)
                //设置最后一行是否可以对齐
                .withLastRow(true)
                //设置重力解析器 居中
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        // Every position resolves to centered gravity, regardless of the adapter
                        // position passed in.
                        return Gravity.CENTER;
                    }
                })
                .build();
        // Unlike the linear and grid helpers, this one leaves fixed size and nested scrolling at
        // their defaults.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, divider), ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(chipsLayoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
    }

    /**
     * 初始化RecyclerView，横向Linear布局
     */
    public static void initGridRecyclerView(Context context, RecyclerView recyclerView, float divider, int color) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // The list runs sideways. The divider must use the same HORIZONTAL constant so that the
        // gap is reserved on each item's right and the strip is drawn there.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL,
                DimensUtils.dp2px(context, divider)
                , ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 初始化RecyclerView，搜索记录的Flexbox布局，排布同 initClockInFlexboxRecyclerView
     */
    public static void initClockInFlexboxHisRecyclerView(Context context, RecyclerView recyclerView) {
        // Delegates entirely, so both methods produce the same wrapping layout with 10dp white
        // gaps.
        initClockInFlexboxRecyclerView(context, recyclerView);
    }

    /**
     * 初始化RecyclerView，Flexbox布局
     */
    public static void initClockInFlexboxRecyclerView(Context context, RecyclerView recyclerView) {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        //设置主轴排列方式，水平方向从左向右
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //允许换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //沿主轴方向排布(默认值）
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        // This VERTICAL instance reserves 10dp below every item, spacing the wrapped rows apart.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, 10f)
                , ContextCompat.getColor(context, R.color.white));
        // This second, HORIZONTAL instance reserves 10dp to the right. Because the offsets of both
        // decorations add up, each item's inset rect becomes (0, 0, 10dp, 10dp).
        RecyclerViewDivider recyclerViewDivider1 = new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL,
                DimensUtils.dp2px(context, 10f)
                , ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        recyclerView.addItemDecoration(recyclerViewDivider1);
    }

    public static void initClockInGridRecyclerViewPerfect(Context context, RecyclerView recyclerView, float divider, int color) {
        // Same setup as the three-column grid helper, but with four columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, divider)
                , ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initClockInGridRecyclerViewPerfectUse(Context context, RecyclerView recyclerView, float divider, int color) {
        // Same setup as the other grid helpers, with two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, LinearLayoutManager.VERTICAL,
                DimensUtils.dp2px(context, divider)
                , ContextCompat.getColor(context, color));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(recyclerViewDivider);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initGridRecyclerViewLed(Context context, RecyclerView recyclerView, float divider, int color) {
        // Two columns with no decoration, so any spacing has to come from the item layouts
        // themselves.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initGridRecyclerViewLedMode(Context context, RecyclerView recyclerView) {
        // Four columns with no decoration, otherwise set up like the two-column helper above.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }
}
