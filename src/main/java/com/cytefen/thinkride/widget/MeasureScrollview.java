/*
 * Caps a ScrollView's height in onMeasure. The cap is either an explicit maxHeight or a value
 * derived from the display width of the Activity that owns the view. The cap is passed as an
 * AT_MOST spec, so shorter content keeps its own height.
 */
package com.cytefen.thinkride.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ScrollView;

public class MeasureScrollview extends ScrollView {

	public Context context;

	/**
	 * Zero or negative means use the screen-width-based cap.
	 */
	public int maxHeight = 0;

	public MeasureScrollview(Context context) {
		this(context, null);
	}

	public MeasureScrollview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MeasureScrollview(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// Assumes the context is an Activity; if it is not, the cast throws, the catch prints
			// it, and the parent's height spec is used unchanged.
			Display d = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			DisplayMetrics dm = new DisplayMetrics();
			d.getMetrics(dm);

			// A positive maxHeight caps the height directly. Otherwise height is capped
			// at two-thirds of screen width, e.g. 720 px on a 1080 px screen.
			if (maxHeight > 0)
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
						MeasureSpec.AT_MOST);
			else
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(
						2 * dm.widthPixels / 3, MeasureSpec.AT_MOST);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Always reached, so measurement happens whether or not a cap was applied.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setMaxHeight(int maxHeight) {
		// Does not request a new layout; the value is read on the next measure pass.
		this.maxHeight = maxHeight;
	}

}
