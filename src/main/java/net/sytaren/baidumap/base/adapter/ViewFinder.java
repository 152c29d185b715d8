package net.sytaren.baidumap.base.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one layout under its root view, looked up by id once and kept.
 */
public class ViewFinder implements IViewFinder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    private ViewFinder(View convertView) {
        mConvertView = convertView;
    }

    public static ViewFinder create(View convertView) {
        return new ViewFinder(convertView);
    }

    @Override
    public View getConvertView() {
        return mConvertView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    @Override
    public void setVisibility(int viewId, int visibility) {
        View view = getView(viewId);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    @Override
    public void setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(text);
        }
    }

    @Override
    public void setText(int viewId, int textRes) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setText(textRes);
        }
    }

    @Override
    public void setTextColor(int viewId, int color) {
        TextView view = getView(viewId);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    @Override
    public void setBackgroundResource(int viewId, int backgroundRes) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackgroundResource(backgroundRes);
        }
    }

    @Override
    public void setBackground(int viewId, Drawable background) {
        View view = getView(viewId);
        if (view != null) {
            view.setBackground(background);
        }
    }

    @Override
    public void setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int viewId, int imageRes) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageResource(imageRes);
        }
    }

    @Override
    public void setImageResource(int viewId, Bitmap bitmap) {
        ImageView view = getView(viewId);
        if (view != null) {
            view.setImageBitmap(bitmap);
        }
    }

    @Override
    public void setImageResource(int viewId, Drawable drawable) {
        setImageDrawable(viewId, drawable);
    }

    @Override
    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    public void addTextChangedListener(int viewId, TextWatcher watcher) {
        TextView view = getView(viewId);
        if (view != null) {
            view.addTextChangedListener(watcher);
        }
    }
}
