// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), not served by any registry.
// Draws each data set as a polyline with circles, the limit lines of the left and x axes, the x labels through the axis formatter, and the marker of
// the entry nearest to a touch.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends Chart implements LineDataProvider {

    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private MarkerView marker;
    private Highlight highlight;
    private boolean touchEnabled = true;
    private boolean drawMarkers = true;
    private float extraBottomOffset;
    private int gridBackgroundColor = 0xFFF0F0F0;
    private OnChartValueSelectedListener selectedListener;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public LineData getData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data != null && data.getDataSetCount() > 0) {
            axisLeft.setAxisMinimum(data.getYMin());
            axisRight.setAxisMinimum(data.getYMin());
        }
        invalidate();
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset * getResources().getDisplayMetrics().density;
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void setGridBackgroundColor(int color) {
        gridBackgroundColor = color;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectedListener = listener;
    }

    private float left() {
        return paint.getTextSize() * 3;
    }

    private float bottom() {
        return getHeight() - paint.getTextSize() * 2 - extraBottomOffset;
    }

    private float px(float x) {
        float range = data.getXMax() - data.getXMin();
        return left() + (range == 0 ? 0.5f : (x - data.getXMin()) / range) * (getWidth() - left() * 1.5f);
    }

    private float py(float y) {
        float range = data.getYMax() - data.getYMin();
        float top = paint.getTextSize();
        return bottom() - (range == 0 ? 0.5f : (y - data.getYMin()) / range) * (bottom() - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSetCount() == 0 || data.getXMin() > data.getXMax()) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            float lineWidth = set instanceof LineDataSet ? ((LineDataSet) set).getLineWidth() : 2;
            paint.setStrokeWidth(lineWidth * getResources().getDisplayMetrics().density);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i > 0) {
                    Entry p = set.getEntryForIndex(i - 1);
                    canvas.drawLine(px(p.getX()), py(p.getY()), px(e.getX()), py(e.getY()), paint);
                }
                if (!(set instanceof LineDataSet) || ((LineDataSet) set).isDrawCirclesEnabled()) {
                    canvas.drawCircle(px(e.getX()), py(e.getY()), paint.getStrokeWidth() * 1.5f, paint);
                }
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            ILineDataSet first = data.getDataSetByIndex(0);
            for (int i = 0; i < first.getEntryCount(); i++) {
                float x = first.getEntryForIndex(i).getX();
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(x), px(x), getHeight() - extraBottomOffset - paint.getTextSize() / 2, paint);
            }
        }
        for (LimitLine line : axisLeft.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(left(), py(line.getLimit()), getWidth(), py(line.getLimit()), paint);
        }
        for (LimitLine line : xAxis.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            canvas.drawLine(px(line.getLimit()), 0, px(line.getLimit()), bottom(), paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(data.getYMax()), 0, py(data.getYMax()), paint);
            canvas.drawText(axisLeft.getValueFormatter().getFormattedValue(data.getYMin()), 0, py(data.getYMin()), paint);
        }
        if (drawMarkers && marker != null && highlight != null) {
            ILineDataSet set = data.getDataSetByIndex(highlight.getDataSetIndex());
            for (int i = 0; set != null && i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() == highlight.getX()) {
                    marker.refreshContent(e, highlight);
                    marker.draw(canvas, px(e.getX()), py(e.getY()));
                    break;
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getDataSetCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Highlights the entry nearest to the touch.
            float best = Float.MAX_VALUE;
            Entry nearest = null;
            for (int s = 0; s < data.getDataSetCount(); s++) {
                ILineDataSet set = data.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = px(e.getX()) - event.getX();
                    float dy = py(e.getY()) - event.getY();
                    if (dx * dx + dy * dy < best) {
                        best = dx * dx + dy * dy;
                        highlight = new Highlight(e.getX(), e.getY(), s);
                        nearest = e;
                    }
                }
            }
            if (selectedListener != null) {
                if (nearest != null) {
                    selectedListener.onValueSelected(nearest, highlight);
                } else {
                    selectedListener.onNothingSelected();
                }
            }
            invalidate();
        }
        return true;
    }
}
