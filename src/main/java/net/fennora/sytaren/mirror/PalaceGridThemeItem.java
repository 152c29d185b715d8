package net.fennora.sytaren.mirror;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.fennora.custom.home.palace_grid.PalaceGrid;
import net.fennora.custom.home.palace_grid.ProgressStatus;
import net.fennora.sytaren.common.R;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

/**
 * One card of the home grid in the theme's colours: its icon, its title, and a progress bar while
 * its app is downloading. A card that waits for its
 * app or is paused doesn't open.
 */
public class PalaceGridThemeItem extends LinearLayout implements OnThemeChangedListener {

    protected final PalaceGrid palaceGrid;
    /** The context of the page the card is on (the car's screen or the phone's activity). */
    protected final Context pageContext;
    private final ImageView ivIcon;
    private final TextView tvTitle;
    private final ProgressBar progressBar;
    private ProgressStatus progressStatus = ProgressStatus.DEFAULT;

    public PalaceGridThemeItem(Context context, PalaceGrid palaceGrid) {
        super(context);
        this.palaceGrid = palaceGrid;
        this.pageContext = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int iconSize = (int) (56 * getResources().getDisplayMetrics().density);
        ivIcon = new ImageView(context);
        addView(ivIcon, new LayoutParams(iconSize, iconSize));
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(iconSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setText(palaceGrid.title);
        addView(tvTitle, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onCreate() {
    }

    public void onDestroy() {
    }

    /** The car's app space has booted. */
    public void onBootCompleted() {
    }

    /** The icon's tap; the listener says whether it took it. */
    public void setIconClickListener(OnIconClickListener listener) {
        ivIcon.setOnClickListener(listener == null ? null : (View v) -> listener.onClick());
    }

    public boolean clickEnable() {
        return progressStatus == ProgressStatus.DEFAULT;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** Shows the download at percent (0 to 100). */
    public void setProgress(int percent) {
        progressBar.setVisibility(VISIBLE);
        progressBar.setProgress(percent);
    }

    /**
     * A download's progress (a fraction) and its state (positive downloading, -1 or -2 paused,
     * -3 done, 0 starting); the cards that download override it.
     */
    public void setProgress(float progress, byte status) {
    }

    public void setProgressStatus(ProgressStatus status) {
        progressStatus = status;
        progressBar.setVisibility(status == ProgressStatus.DEFAULT ? GONE : VISIBLE);
        ivIcon.setAlpha(status == ProgressStatus.DEFAULT ? 1f : 0.4f);
    }

    /** The grid the card is on, or one that takes the card off its page. */
    public Holder getHolder() {
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof Holder) {
                return (Holder) parent;
            }
        }
        return key -> {
            if (palaceGrid.key.equals(key) && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        };
    }

    @Override
    public void onThemeChanged(Theme theme) {
        tvTitle.setTextColor(theme.color(R.color.C_Text_Main));
        ivIcon.setBackgroundColor(theme.color(R.color.C_Text_Focus));
    }

    public interface OnIconClickListener {
        boolean onClick();
    }

    /** The grid that holds the cards. */
    public interface Holder {
        void removePalaceGrid(String key);
    }
}
