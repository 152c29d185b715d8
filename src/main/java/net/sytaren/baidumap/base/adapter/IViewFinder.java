package net.sytaren.baidumap.base.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Finds the views of one layout by id (each looked up once) and sets what they show.
 */
public interface IViewFinder {
    View getConvertView();

    <T extends View> T getView(int viewId);

    void setVisibility(int viewId, int visibility);

    void setText(int viewId, CharSequence text);

    void setText(int viewId, int textRes);

    void setTextColor(int viewId, int color);

    void setBackgroundResource(int viewId, int backgroundRes);

    void setBackground(int viewId, Drawable background);

    void setImageDrawable(int viewId, Drawable drawable);

    void setImageResource(int viewId, int imageRes);

    void setImageResource(int viewId, Bitmap bitmap);

    void setImageResource(int viewId, Drawable drawable);

    void setOnClickListener(int viewId, View.OnClickListener listener);

    void addTextChangedListener(int viewId, TextWatcher watcher);
}
