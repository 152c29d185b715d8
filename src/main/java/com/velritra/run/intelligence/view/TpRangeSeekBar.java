package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 胎压报警区间：0 到 5 bar 的双滑块
 */
public class TpRangeSeekBar extends RangeSeekBar {

    public interface TpRangeSeekBarListener {
        void onCreate(TpRangeSeekBar rangeSeekBar, int index, float value);

        void onSeek(TpRangeSeekBar rangeSeekBar, int index, float value);

        void onSeekStart(TpRangeSeekBar rangeSeekBar, int index, float value);

        void onSeekStop(TpRangeSeekBar rangeSeekBar, int index, float value);
    }

    public TpRangeSeekBar(Context context) {
        this(context, null);
    }

    public TpRangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0f, 5f);
    }

    public void setListener(TpRangeSeekBarListener listener) {
        setListener(new RangeSeekBarListener() {
            @Override
            public void onCreate(RangeSeekBar rangeSeekBar, int index, float value) {
                listener.onCreate(TpRangeSeekBar.this, index, value);
            }

            @Override
            public void onSeek(RangeSeekBar rangeSeekBar, int index, float value) {
                listener.onSeek(TpRangeSeekBar.this, index, value);
            }

            @Override
            public void onSeekStart(RangeSeekBar rangeSeekBar, int index, float value) {
                listener.onSeekStart(TpRangeSeekBar.this, index, value);
            }

            @Override
            public void onSeekStop(RangeSeekBar rangeSeekBar, int index, float value) {
                listener.onSeekStop(TpRangeSeekBar.this, index, value);
            }
        });
    }
}
