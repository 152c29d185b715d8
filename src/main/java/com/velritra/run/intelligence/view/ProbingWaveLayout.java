package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 体检中的水波纹背景
 */
public class ProbingWaveLayout extends WaveLayout {

    public ProbingWaveLayout(Context context) {
        super(context);
    }

    public ProbingWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
