package net.fennora.sytaren.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows a loaded bitmap as a circle of the given size on its image view, and the placeholder when
 * the load fails.
 */
public class GlideRoundImageViewTarget extends BitmapImageViewTarget {

    private final int mSize;
    private final int mPlaceholderRes;

    public GlideRoundImageViewTarget(ImageView view, int size, int placeholderRes) {
        super(view);
        mSize = size;
        mPlaceholderRes = placeholderRes;
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            getView().setImageResource(mPlaceholderRes);
            return;
        }
        Bitmap scaled = mSize > 0 ? Bitmap.createScaledBitmap(resource, mSize, mSize, true) : resource;
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(getView().getResources(), scaled);
        drawable.setCircular(true);
        getView().setImageDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        getView().setImageResource(mPlaceholderRes);
    }
}
