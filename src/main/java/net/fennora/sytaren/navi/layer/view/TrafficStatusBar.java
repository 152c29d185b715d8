package net.fennora.sytaren.navi.layer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.AMapTrafficStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * The route as one bar from start to end, each stretch in the colour of its traffic (grey
 * unknown, green clear, yellow slow, red jammed, dark red blocked), with the part already driven
 * greyed and a line where the car is.
 */
public class TrafficStatusBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<AMapTrafficStatus> statuses = new ArrayList<>();
    private int totalLength;
    private int remainLength;

    public TrafficStatusBar(Context context) {
        this(context, null);
    }

    public TrafficStatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * totalLength and remainLength in metres; statuses in route order.
     */
    public void update(int totalLength, int remainLength, List<AMapTrafficStatus> statuses) {
        this.totalLength = totalLength;
        this.remainLength = remainLength;
        this.statuses.clear();
        if (statuses != null) {
            this.statuses.addAll(statuses);
        }
        invalidate();
    }

    static int colorOf(int status) {
        switch (status) {
            case 1:
                return Color.rgb(0x2e, 0xb8, 0x4b);
            case 2:
                return Color.rgb(0xf5, 0xc0, 0x1a);
            case 3:
                return Color.rgb(0xe5, 0x39, 0x35);
            case 4:
                return Color.rgb(0x8b, 0x1a, 0x1a);
            default:
                return Color.rgb(0x9e, 0x9e, 0x9e);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (totalLength <= 0 || width == 0) {
            return;
        }
        float start = 0;
        for (AMapTrafficStatus status : statuses) {
            float end = start + (float) width * status.getLength() / totalLength;
            paint.setColor(colorOf(status.getStatus()));
            canvas.drawRect(start, 0, Math.min(end, width), height, paint);
            start = end;
        }
        float driven = (float) width * Math.max(0, totalLength - remainLength) / totalLength;
        paint.setColor(Color.argb(0xcc, 0xbd, 0xbd, 0xbd));
        canvas.drawRect(0, 0, driven, height, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(Math.max(0, driven - 2), 0, driven + 2, height, paint);
    }
}
