/*
 * Wraps the navigation SDK's TmcBarView in a FrameLayout whose child layout is chosen by the
 * bar_layout XML attribute. Construction inflates that layout, finds the bar, a car image and a
 * text label by fixed ids, and then attaches the car image to the bar. Callers pass the route
 * length, the travelled offset and the traffic segments through update, and can set a colour per
 * traffic status and for the label. Calls into TmcBarView are wrapped so that errors are printed
 * instead of thrown.
 */
package com.lorrilin.map.gaode.ui.projection.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.navi.model.AMapTrafficStatus;
import com.amap.api.navi.view.TmcBarView;
import com.lorrilin.map.gaode.R;

import java.util.List;

public class CustomTrafficBar extends FrameLayout {

    /**
     * These child views stay null if inflation or lookup fails, which is why the colour setters
     * check for null.
     */
    private ImageView mDefaultTmcBarCarView;
    private TmcBarView mDefaultTmcBarView;
    private TextView mTmcBarTxt;

    public CustomTrafficBar(@NonNull Context context) {
        // With null attributes, bar_layout resolves to 0 and inflation throws, so the bar only
        // works when built from XML with that attribute.
        this(context, null);
    }

    public CustomTrafficBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        try {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.custom_traffic_bar);
            // Reads 0 when the attribute is missing. The TypedArray is recycled right after the
            // value is read.
            int barLayoutId = ta.getResourceId(R.styleable.custom_traffic_bar_bar_layout, 0);
            ta.recycle();
            LayoutInflater.from(getContext()).inflate(barLayoutId, this);

            mDefaultTmcBarView = (TmcBarView) findViewById(R.id.navi_sdk_apiTmcBarView);
            mDefaultTmcBarCarView = (ImageView) findViewById(R.id.navi_sdk_apiTmcBarCar);
            mTmcBarTxt = (TextView) findViewById(R.id.navi_sdk_tmc_bar_txt);
            // The inflated layout must contain all three ids. If the bar is missing, this call
            // throws and the catch below absorbs it.
            mDefaultTmcBarView.setCarView(mDefaultTmcBarCarView);

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 更新路况条
     *
     * @param totalLength 路线总长 （单位：米)
     * @param offset      当前位置在所道路前进方向前进的距离 （单位：米）
     * @param statuses    路况信息
     */
    public void update(int totalLength, int offset,
                       List<AMapTrafficStatus> statuses) {
        try {

            // Segments and total length are set first, then the cursor offset in metres along the
            // same route, and then invalidate requests a redraw. There is no null check here, so
            // an earlier failed init ends up in the catch.
            mDefaultTmcBarView.setData(statuses, totalLength);
            mDefaultTmcBarView.setCursorPos(offset);
            mDefaultTmcBarView.invalidate();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 未知路况颜色值设定
     */
    public void setUnknownTrafficColor(int color) {
        try {
            if (mDefaultTmcBarView != null) {
                mDefaultTmcBarView.setUnknownTrafficColor(color);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 畅通路况颜色值设定
     */
    public void setSmoothTrafficColor(int color) {
        try {
            if (mDefaultTmcBarView != null) {
                mDefaultTmcBarView.setSmoothTrafficColor(color);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 缓行路况颜色值设定
     */
    public void setSlowTrafficColor(int color) {
        try {
            if (mDefaultTmcBarView != null) {
                mDefaultTmcBarView.setSlowTrafficColor(color);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 拥堵路况颜色值设定
     */
    public void setJamTrafficColor(int color) {
        try {
            if (mDefaultTmcBarView != null) {
                mDefaultTmcBarView.setJamTrafficColor(color);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 严重拥堵路况颜色值设定
     */
    public void setVeryJamTrafficColor(int color) {
        try {
            if (mDefaultTmcBarView != null) {
                mDefaultTmcBarView.setVeryJamTrafficColor(color);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置路况条中文本的字体颜色
     */
    public void setBarTextColor(int textColor) {
        if (mTmcBarTxt != null) {
            mTmcBarTxt.setTextColor(textColor);
        }
    }
}
