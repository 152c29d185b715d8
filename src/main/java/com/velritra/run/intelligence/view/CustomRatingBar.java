package com.velritra.run.intelligence.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velritra.run.intelligence.R;

/**
 * 五星评分，点击或滑动选择整星，选中的星数回调给监听
 */
public class CustomRatingBar extends LinearLayout {

    public interface OnStarChangeListener {
        void OnStarChanged(float rate, int tag);
    }

    private static final int STAR_COUNT = 5;
    private OnStarChangeListener onStarChangeListener;
    private float rate;

    public CustomRatingBar(Context context) {
        this(context, null);
    }

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.ic_rating_unselect);
            addView(star, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setOnStarChangeLister(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    private void setStar(float rate) {
        this.rate = Math.max(0, Math.min(STAR_COUNT, rate));
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < this.rate ? R.mipmap.ic_rating_selected : R.mipmap.ic_rating_unselect);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float star = (float) Math.ceil(event.getX() * STAR_COUNT / getWidth());
            star = Math.max(1, Math.min(STAR_COUNT, star));
            if (star != rate) {
                setStar(star);
                if (onStarChangeListener != null) {
                    Object tag = getTag();
                    onStarChangeListener.OnStarChanged(star, tag instanceof Integer ? (Integer) tag : getId());
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
