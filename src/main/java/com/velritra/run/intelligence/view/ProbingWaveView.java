package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 体检按钮外的水波纹
 */
public class ProbingWaveView extends WaveLayout {

    public ProbingWaveView(Context context) {
        super(context);
    }

    public ProbingWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
