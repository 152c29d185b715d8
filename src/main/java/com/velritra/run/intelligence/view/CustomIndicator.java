/*
 * Builds a horizontal row of dot indicators from mSum ImageViews. The dot at index mSelected gets
 * the first drawable in indicatorRes and every other dot gets the second. setLength rebuilds the
 * child views through init, while setSelected only stores the index and requests a redraw. The
 * images, the spacing and the layout params are applied in onDraw.
 */
package com.velritra.run.intelligence.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

//自定义圆点指示器
public class CustomIndicator extends LinearLayout {

    private int mSum = 1;
    private int mSelected = 0;
    private List<ImageView> imageViewList = new ArrayList<>();
    //圆点间距(dp)
    private int padding = 25;
    private Context mContext;
    private LayoutParams mLayoutParams;
    /**
     * Index 0 is the selected dot and index 1 the unselected one; onDraw reads both, so any
     * replacement array needs at least two entries.
     */
    private int[] indicatorRes = {R.drawable.shape_dot_select, R.drawable.shape_dot_select_no};

    public CustomIndicator(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public CustomIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        mLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        // Children are cleared and recreated on every call, so an mSum of zero or less leaves the
        // row empty.
        this.removeAllViews();
        imageViewList.clear();
        for (int i = 0; i < mSum; i++) {
            ImageView imageView = new ImageView(mContext);
            imageViewList.add(imageView);
            this.addView(imageView);
        }
    }

    //设置圆点数量并重新初始化
    public void setLength(int length) {
        this.mSum = length;
        init();
    }

    public void setSelected(int selected) {
        this.mSelected = selected;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mSum; i++) {
            ImageView view = imageViewList.get(i);
            // An index outside 0 to mSum - 1 matches no dot, so none appears selected.
            if (i == mSelected) {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, indicatorRes[0]));
            } else {
                view.setImageDrawable(ContextCompat.getDrawable(mContext, indicatorRes[1]));
            }
            // Only dots before the last get right padding, so spacing appears between dots but not
            // after the final one.
            if (i < mSum - 1) {
                view.setPadding(0, 0, DensityUtils.dip2px(mContext, padding), 0);
            } else {
                view.setPadding(0, 0, 0, 0);
            }
            view.setLayoutParams(mLayoutParams);
        }
    }

    //设置选中与未选中圆点的图片资源
    public void setIndicatorRes(int[] res) {
        this.indicatorRes = res;
    }

    /**
     * Stores a dp spacing that onDraw applies through DensityUtils.dip2px; it overloads rather
     * than overrides View's four-argument setPadding and takes effect only on the next draw.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }


}
