/*
 * A plain View that draws with a filled paint in the adas_last color. Each constructor prepares
 * the paint, and draw renders the view's normal content first and then fills a path that starts at
 * the top centre.
 */
package com.cytefen.thinkride.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytefen.thinkride.R;

public class RadarBehind extends View {

	public Paint paint;

	public RadarBehind(Context context) {
		super(context);
		initPaint();
	}

	public RadarBehind(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public RadarBehind(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaint();
	}

	public final void initPaint() {
		paint = new Paint();
		paint.setDither(true);
		// The color is read from resources at construction, so it follows the context's
		// configuration at that time.
		paint.setColor(ContextCompat.getColor(getContext(), R.color.adas_last));
		paint.setStrokeWidth(3f);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	public void draw(Canvas canvas) {
		// The normal view drawing, including the background, runs first, so the path is painted on
		// top.
		super.draw(canvas);
		// The centre x is half the width; getWidth()/2 is integer division, so odd widths round
		// down before the conversion to float.
		float cx = getWidth()/2;
		float cy = getWidth();
		canvas.save();
		
		Path path = new Path();
		// The path starts at the top edge, horizontally centred.
		path.moveTo(cx, 0);
		
		path.close();
		canvas.drawPath(path, paint);
		
	}
	
}
