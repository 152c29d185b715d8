/*
 * Checkable view for one option, laid out like the action item: an icon centered in a fixed top
 * band and text centered below it. The checked flag picks the colors at draw time. Checked tints
 * the icon and text with checkedColor, and unchecked clears the tint and uses normalColor. A tap
 * toggles the flag and reports the new value to the OnCheckedChangeListener, while setChecked
 * called from code changes the look without notifying it.
 */
package net.fennora.sytaren.navi.driver.view.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;

public class MapPathStrategyItemView extends View implements Checkable {
    private OnCheckedChangeListener checkedChangeListener;
    private Paint                   paint;
    private Drawable                icon;
    private String                  text;
    /**
     * Defaults come from initDefaults and are replaced by onUpdateColor.
     */
    private int                     normalColor;
    private int                     checkedColor;
    private int                     iconHeight;
    private int                     iconIntrinsicWidth;
    private int                     iconIntrinsicHeight;
    private int                     viewWidth;
    private int                     viewHeight;
    private boolean                 checked;

    public MapPathStrategyItemView(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int iconLeft = (viewWidth - iconIntrinsicWidth) / 2;
        int iconTop = (iconHeight - iconIntrinsicHeight) / 2;
        int iconRight = iconLeft + iconIntrinsicWidth;
        int iconBottom = iconTop + iconIntrinsicHeight;
        if (icon != null) {
            icon.setBounds(iconLeft, iconTop, iconRight, iconBottom);

            if (checked) {
                // SRC_IN keeps the icon's alpha shape and fills it with the checked color. The
                // filter stays on the drawable between draws, so it must be cleared when
                // unchecked.
                icon.setColorFilter(checkedColor, PorterDuff.Mode.SRC_IN);
            } else {
                icon.setColorFilter(null);
            }
            icon.draw(canvas);
        }

        canvas.translate(0, iconHeight);
        if (text != null) {
            // The paint color is reset on every draw because both states share one Paint.
            paint.setColor(checked ? checkedColor : normalColor);
            float textWidth = paint.measureText(text);
            // Same centering as the action item: for a remaining height of 70, ascent -30 and
            // descent 8, the baseline is 35 + 11 = 46.
            float baseLineY = (viewHeight - iconHeight) / 2 - ((paint.ascent() + paint.descent()) / 2);
            canvas.drawText(text, (viewWidth - textWidth) / 2, baseLineY, paint);
        }
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    public MapPathStrategyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initDefaults() {
        normalColor = Color.rgb(75, 75, 75);
        checkedColor = Color.rgb(30, 160, 255);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getResources().getDimension(R.dimen.font_size_x32));
        iconHeight = (int) getResources().getDimension(R.dimen.x130);
    }

    public MapPathStrategyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.getTheme()
                                       .obtainStyledAttributes(attrs, R.styleable.MapPathStrategyItemView, defStyleAttr, 0);
        try {
            icon = typedArray.getDrawable(R.styleable.MapPathStrategyItemView_src);
            text = typedArray.getString(R.styleable.MapPathStrategyItemView_text);
        } finally {
            typedArray.recycle();
        }
        // Runs after the attribute reads, so the defaults apply whatever the XML holds. The click
        // handler toggles first, so the listener receives the new state: an unchecked item reports
        // true.
        initDefaults();
        setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                toggle();
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(checked);
                }
            }
        });
    }

    public void onUpdateColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        // Redraws only on an actual change and never calls the listener, so only taps report
        // changes.
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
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

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }
}
