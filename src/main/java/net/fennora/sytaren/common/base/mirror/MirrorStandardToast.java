/*
 * A toast whose single text view is sized and placed by screen orientation. After the parent's
 * onCreate, it builds frame layout params. In landscape they are bottom-centred 20dp above the
 * edge with the width from getLandWidth; in portrait they are centred at 80% of the screen width.
 * setText and setTheme write to the text view found in onCreate, so they need onCreate to have run
 * first.
 */
package net.fennora.sytaren.common.base.mirror;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.OrientationManager;
import net.fennora.sytaren.utils.OutlineProvider;

public class MirrorStandardToast extends MirrorToast {

    private TextView toastView;

    public MirrorStandardToast(ToastContainer container) {
        super(container);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int width;
        if (OrientationManager.get().isLand(getContext())) {
            params.gravity = Gravity.BOTTOM | Gravity.CENTER;
            params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    20, getResources().getDisplayMetrics());
            width = getLandWidth();
        } else {
            params.gravity = Gravity.CENTER;
            // For example, a 1080px-wide screen gives an 864px toast; the cast truncates any
            // fraction.
            width = (int) (0.8f * screenWidth);
        }
        // Only the width is fixed; the height stays WRAP_CONTENT.
        params.width  = width;
        setContentView(R.layout.mirrot_toast_common, params);
        ConstraintLayout coverLayout = findViewById(R.id.cl_root);
        toastView = findViewById(R.id.tv_toast);
        if (null != toastView) {
            OutlineProvider.clipRoundRect(toastView, R.dimen.r_2);
        }
    }

    /**
     * The width fraction depends on the mirror screen type. Type 1 gives 0.35 and any other type
     * gives 0.5, so a 1920px-wide screen yields 672px or 960px. Subclasses can override this to
     * size the landscape toast differently.
     */
    protected int getLandWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenWidth = dm.widthPixels;
        L.d("MirrorStandardToast", "width:" + screenWidth);
        float factor;
        int screenType = OrientationManager.get().getMirrorScreenType(getContext());
        if (screenType == 1) {
            factor = 0.35f;
        } else {
            factor = 0.50f;
        }
        return  (int) (factor * screenWidth);
    }

    public void setText(int strId) {
        toastView.setText(strId);
    }

    @SuppressWarnings("ConstantConditions")
    public void setText(String text) {
        toastView.setText(text);
    }

    /**
     * Sets the text colour from c_t14 and the background from c_s_p.
     */
    public void setTheme(final Theme theme) {
        toastView.setTextColor(theme.color(R.color.c_t14));
        toastView.setBackgroundColor(theme.color(R.color.c_s_p));
    }

    @Override
    public String toString() {
        return super.toString() + "MirrorStandardToast{" +
                "vToast=" + toastView +
                '}';
    }
}
