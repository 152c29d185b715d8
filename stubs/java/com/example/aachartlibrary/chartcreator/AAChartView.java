/*
 * Stand-in for AAChartCore's AAChartView (com.example.aachartlibrary, not served; the library draws
 * in a web view, which is not rebuilt): keeps the chart model and draws each series' numbers as a
 * line across the view, scaled to the largest value.
 */
package com.example.aachartlibrary.chartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel chartModel;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.chartModel = chartModel;
        invalidate();
    }

    /**
     * Replaces the model's series and draws again; null keeps the series it has.
     */
    public void aa_onlyRefreshTheChartDataWithChartOptionsSeriesArray(AASeriesElement[] series) {
        if (chartModel == null) {
            return;
        }
        if (series != null) {
            chartModel.series(series);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (chartModel == null || chartModel.series == null) {
            return;
        }
        double max = 0;
        for (AASeriesElement element : chartModel.series) {
            for (Object value : element.data == null ? new Object[0] : element.data) {
                if (value instanceof Number) {
                    max = Math.max(max, ((Number) value).doubleValue());
                }
            }
        }
        if (max <= 0) {
            return;
        }
        for (AASeriesElement element : chartModel.series) {
            if (element.data == null || element.data.length < 2) {
                continue;
            }
            paint.setColor(element.color == null ? Color.GRAY : Color.parseColor(element.color));
            paint.setStrokeWidth(element.lineWidth == null ? 1f : element.lineWidth);
            float step = (float) getWidth() / (element.data.length - 1);
            for (int i = 1; i < element.data.length; i++) {
                if (element.data[i - 1] instanceof Number && element.data[i] instanceof Number) {
                    float y0 = (float) (getHeight() * (1 - ((Number) element.data[i - 1]).doubleValue() / max));
                    float y1 = (float) (getHeight() * (1 - ((Number) element.data[i]).doubleValue() / max));
                    canvas.drawLine(step * (i - 1), y0, step * i, y1, paint);
                }
            }
        }
    }
}
