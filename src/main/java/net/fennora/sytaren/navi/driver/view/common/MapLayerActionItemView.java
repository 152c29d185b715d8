/*
 * Custom view that draws one action button: an icon centered in a fixed-height top band and a
 * single line of text centered in the space below it. The icon and text come from XML attributes
 * in the constructor, or later from onUpdateDrawable and onUpdateText. onSizeChanged records the
 * view size that onDraw centers against.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import net.fennora.sytaren.navi.R;

public class MapLayerActionItemView extends View {
    private Paint                   paint;
    private Drawable                icon;
    private String                  text;
    /**
     * Height of the top band reserved for the icon, read from a dimension resource; the text is
     * drawn in whatever height remains.
     */
    private int                     iconHeight;
    private int                     iconIntrinsicWidth;
    private int                     iconIntrinsicHeight;
    private int                     viewWidth;
    private int                     viewHeight;

    public MapLayerActionItemView(Context context) {
        this(context, null);
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getResources().getDimension(R.dimen.font_size_x32));
        paint.setColor(getResources().getColor(R.color.general_map_font_main_un_checked));
    }

    private void initIconHeight() {
        iconHeight = (int) getResources().getDimension(R.dimen.x130);
    }

    /**
     * With viewWidth 100 and a 48 px wide icon, iconLeft is (100 - 48) / 2 = 26. Until
     * onSizeChanged runs, all these sizes are 0.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int iconLeft = (viewWidth - iconIntrinsicWidth) / 2;
        int iconTop = (iconHeight - iconIntrinsicHeight) / 2;
        int iconRight = iconLeft + iconIntrinsicWidth;
        int iconBottom = iconTop + iconIntrinsicHeight;
        if (icon != null) {
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);
            icon.draw(canvas);
        }
        canvas.translate(0, iconHeight);
        if (text != null) {
            float textWidth = paint.measureText(text);
            // Centers the glyphs in the lower band: half the band minus half of ascent plus
            // descent, since ascent is negative. For a band of 70 with ascent -30 and descent 8,
            // the baseline is 35 + 11 = 46, measured after the translate.
            float baseLineY = (viewHeight - iconHeight) / 2 - ((paint.ascent() + paint.descent()) / 2);
            canvas.drawText(text, (viewWidth - textWidth) / 2, baseLineY, paint);
        }
    }

    /**
     * Refreshes the intrinsic size here as well, because onSizeChanged reads it only when the view
     * is resized.
     */
    public void onUpdateDrawable(@DrawableRes int res) {
        icon = getResources().getDrawable(res);
        iconIntrinsicWidth = icon.getIntrinsicWidth();
        iconIntrinsicHeight = icon.getIntrinsicHeight();
        invalidate();
    }

    public void onUpdateText(@StringRes int res) {
        text = getResources().getString(res);
        invalidate();
    }

    public void onUpdateTextColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public MapLayerActionItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapLayerActionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before initPaint, so the paint's resource color is the starting text
        // color until onUpdateTextColor replaces it; recycle runs in finally even if a read fails.
        TypedArray typedArray = context.getTheme()
                                       .obtainStyledAttributes(attrs, R.styleable.MapLayerActionItemView, defStyleAttr, 0);
        try {
            icon = typedArray.getDrawable(R.styleable.MapLayerActionItemView_src);
            text = typedArray.getString(R.styleable.MapLayerActionItemView_text);
        } finally {
            typedArray.recycle();
        }
        initIconHeight();
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        if (icon!= null) {
            iconIntrinsicWidth = icon.getIntrinsicWidth();
            iconIntrinsicHeight = icon.getIntrinsicHeight();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

}
