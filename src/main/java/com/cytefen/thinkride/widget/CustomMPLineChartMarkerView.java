/*
 * Custom MPAndroidChart marker that draws a circle image at the highlighted point plus a filled
 * rounded bubble with a triangular pointer, then renders its inflated text layout inside that
 * bubble. The chart calls refreshContent with the highlighted entry to set the label, then calls
 * draw with the point's position. The bubble sits above the point unless there is too little room,
 * in which case it flips below. The label is the entry's high value for candle entries or its y
 * value otherwise, formatted with one decimal, and the constructor chooses the rule for where the
 * unit is appended.
 */
package com.cytefen.thinkride.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.cytefen.thinkride.R;

import unnamed.NumberFormatUtil;

/**
 * MPAndroidChart框架的自定义ClickMarker
 */
@SuppressLint("ViewConstructor")
public class CustomMPLineChartMarkerView extends MarkerView {

    public final TextView contentView;
    public final int markerColor = 0xFFFB823C;
    /**
     * These field initializers run after the MarkerView constructor, so getResources inside dpToPx
     * is already usable.
     */
    public final int arrowHeight = dpToPx(5);// 三角形的高度
    public final int arrowWidth = dpToPx(20);// 三角形的宽度
    public final float offsetGap = dpToPx(3);// 气泡与点之间的间隔
    public final float cornerRadius = dpToPx(8);// 气泡的圆角半径
    public Bitmap circleBitmap;
    public int bitmapWidth;
    public int bitmapHeight;
    /**
     * When nonzero, offsetX and offsetY replace the position passed to draw, pinning the marker to
     * fixed coordinates.
     */
    public float offsetX = 0;
    public float offsetY = 0;
    public boolean showImage = true;
    public boolean highlightEnabled = false;
    public int entryCount;
    public String unit; // 单位
    public boolean unitOnFirstPoint = false;// true如果单位单独显示在第一个点上，false除首尾点外都显示单位
    public String overrideText = null; // 全部使用这个值代替

    /**
     * Leaves unit null, so refreshContent falls back to the hour string.
     */
    public CustomMPLineChartMarkerView(Context context, int entryCount, boolean unitOnFirstPoint) {
        super(context, R.layout.layout_for_custom_marker_view);
        contentView = findViewById(R.id.tvContent);
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sport_circle);
        bitmapWidth = circleBitmap.getWidth();
        bitmapHeight = circleBitmap.getHeight();
        this.entryCount = entryCount;
        this.unitOnFirstPoint = unitOnFirstPoint;
    }

    /**
     * Keeps unitOnFirstPoint false, so the unit goes on every point except the first and last.
     */
    public CustomMPLineChartMarkerView(Context context, String unit, int entryCount) {
        super(context, R.layout.layout_for_custom_marker_view);
        this.unit = unit;
        contentView = findViewById(R.id.tvContent);
        circleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sport_circle);
        bitmapWidth = circleBitmap.getWidth();
        bitmapHeight = circleBitmap.getHeight();
        this.entryCount = entryCount;
    }

    public final int dpToPx(int dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        Chart chart = getChartView();
        if (offsetX != 0) {
            posX = offsetX;
        }
        if (offsetY != 0) {
            posY = offsetY;
        }
        // Without an attached chart, the stock MarkerView drawing is used at the possibly
        // overridden position.
        if (chart == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#FB823C"));
        Paint paint2 = new Paint();
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        paint2.setColor(Color.parseColor("#FB823C"));

        // 获取MarkerView的宽高
        float width = getWidth();
        float height = getHeight();
        int saveId = canvas.save();
        canvas.translate(posX, posY);
        // Drawn centered on the point, because the origin was just translated there.
        if (showImage) {
            canvas.drawBitmap(circleBitmap, -bitmapWidth / 2f, -bitmapHeight / 2f, null);
        }
        Path path = new Path();
        // The bubble needs height + arrowHeight + offsetGap + half the circle above the point.
        // With height 60, arrowHeight 10, offsetGap 6 and bitmapHeight 20 (all px) that is 86, so
        // a point at posY 50 flips the bubble below.
        if (posY < height + arrowHeight + offsetGap + bitmapHeight / 2f) {// 向下翻
            // 移动到新的原点
            canvas.translate(0, height + arrowHeight + offsetGap + bitmapHeight / 2f);
            // In that example the origin moves 86 px down, so the bubble spans posY+26 to posY+86,
            // and the arrow tip at -(height+arrowHeight) sits at posY+16, just past the circle and
            // the gap. The arrow base lies inside the rectangle drawn after it.
            path.moveTo(0, -(height + arrowHeight));
            path.lineTo(arrowWidth / 2f, -(height - cornerRadius));
            path.lineTo(-arrowWidth / 2f, -(height - cornerRadius));
            path.lineTo(0, -(height + arrowHeight));
            // MarkerView
            RectF rect = new RectF(-width / 2f, -height, width / 2f, 0);
            canvas.drawPath(path, paint2);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // 移动回原点
            canvas.translate(-width / 2f, -height);
        } else {
            // Mirror case above the point: the rectangle spans 0..height below the moved origin,
            // and the arrow tip points down toward the circle.
            canvas.translate(0, -height - arrowHeight - offsetGap - bitmapHeight / 2f);
            path.moveTo(0, height + arrowHeight);
            path.lineTo(arrowWidth / 2f, height - cornerRadius);
            path.lineTo(-arrowWidth / 2f, height - cornerRadius);
            path.lineTo(0, height + arrowHeight);
            RectF rect = new RectF(-width / 2f, 0, width / 2f, height);
            canvas.drawPath(path, paint2);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
            // Moving to the bubble's top-left corner lets the inflated layout draw itself inside
            // the bubble.
            canvas.translate(-width / 2f, 0);
        }

        // draw(canvas) renders the text view, then restoreToCount removes every translation made
        // after the save.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    // refreshContent(Entry e, Highlight highlight)会在每次MarkView绘制时被调用
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Padding is reapplied on every refresh, before the text changes.
        contentView.setPadding(dpToPx(4), dpToPx(2), dpToPx(4), dpToPx(2));

        // The default unit is stored in the field, so it persists for later refreshes.
        if (null == unit) {
            unit = getResources().getString(R.string.hour);
        }
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
            if (overrideText != null) {
                contentView.setText(overrideText);
            } else {
                if (unitOnFirstPoint) {
                    // In first-point mode, only the entry at x 0 gets the unit appended.
                    if (e.getX() == 0) { // 第一个点
                        contentView.setText(NumberFormatUtil.formatFixed(1, ce.getHigh()) + unit);
                    } else {
                        contentView.setText(NumberFormatUtil.formatFixed(1, ce.getHigh()));
                    }
                } else {
                    // x is compared exactly with 0 and entryCount - 1: with entryCount 5, the
                    // points at x 0 and 4 show the bare number, and x 1 to 3 get the unit.
                    if (e.getX() == 0 || e.getX() == entryCount - 1) { // 首尾点
                        contentView.setText(NumberFormatUtil.formatFixed(1, ce.getHigh()));
                    } else {
                        contentView.setText(NumberFormatUtil.formatFixed(1, ce.getHigh()) + unit);
                    }
                }
            }
        } else {
            // The non-candle branch applies the same rules to getY.
            if (overrideText != null) {
                contentView.setText(overrideText);
            } else {
                if (unitOnFirstPoint) {
                    if (e.getX() == 0) { // 第一个点
                        contentView.setText(NumberFormatUtil.formatFixed(1, e.getY()) + unit);
                    } else {
                        contentView.setText(NumberFormatUtil.formatFixed(1, e.getY()));
                    }
                } else {
                    if (e.getX() == 0 || e.getX() == entryCount - 1) { // 首尾点
                        contentView.setText(NumberFormatUtil.formatFixed(1, e.getY()));
                    } else {
                        contentView.setText(NumberFormatUtil.formatFixed(1, e.getY()) + unit);
                    }
                }
            }
        }

        // this will perform necessary layouting
        super.refreshContent(e, highlight);
    }
}
