package net.fennora.sytaren.navi.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Shows a talk-group member's avatar loaded by Glide, cut to a circle (optionally ringed in
 * white), or as it is.
 */
public class ImCircleImageViewTarget extends BitmapImageViewTarget {
    private final boolean circle;
    private final int borderWidth;

    public ImCircleImageViewTarget(ImageView view, boolean circle) {
        super(view);
        this.circle = circle;
        this.borderWidth = 0;
    }

    /**
     * A circle with a white ring borderWidth dp wide.
     */
    public ImCircleImageViewTarget(ImageView view, int borderWidth) {
        super(view);
        this.circle = true;
        this.borderWidth = Math.round(borderWidth * view.getResources().getDisplayMetrics().density);
    }

    /**
     * Only an http or https address is loaded.
     */
    public boolean isUrlLegal(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"));
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (!circle || resource == null) {
            super.setResource(resource);
            return;
        }
        Bitmap source = resource;
        if (borderWidth > 0) {
            int size = Math.min(resource.getWidth(), resource.getHeight()) + borderWidth * 2;
            source = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(source);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
            canvas.drawBitmap(resource, (size - resource.getWidth()) / 2f, (size - resource.getHeight()) / 2f, null);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(view.getResources(), source);
        drawable.setCircular(true);
        view.setImageDrawable(drawable);
    }
}
