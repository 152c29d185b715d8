/*
 * A tab indicator that can shrink to the width of its drawable and center itself within the tab,
 * instead of spanning the full tab width.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.qmuiteam.qmui.widget.tab.QMUITabIndicator;

public class CenteredTabIndicator extends QMUITabIndicator {

    public int iconWidth ;
    public boolean offsetEnabled ;

    public CenteredTabIndicator(Drawable drawable, boolean showEllipse, boolean showLine) {
        super(drawable, showEllipse, showLine);

        // The drawable's intrinsic width becomes the fixed indicator width used when centering is
        // on.
        iconWidth = drawable.getIntrinsicWidth();
    }

    @Override
    public void updateInfo(int left, int right, int size, float selectOffset) {
        super.updateInfo(left, right, size, selectOffset);
    }

    @Override
    public void updateInfo(int left, int right, int size) {
        if (offsetEnabled){
            // The second argument is treated as the available width. With right=100 and
            // iconWidth=40, the offset is 30, so the indicator starts 30 further to the right and
            // is 40 wide. Centering stays off until setOffsetEnabled(true) is called.
            int offset = (right - iconWidth) / 2;
            left += offset;
            super.updateInfo(left, iconWidth, size);
        }else {
            super.updateInfo(left, right, size);
        }
    }

    public void setOffsetEnabled(boolean enabled) {
        this.offsetEnabled = enabled;
    }
}
