/*
 * Standard mirror dialog used in the floating mirror window, whose width follows the shape of the
 * captured device. The constructor compares the device's aspect ratio with the short-to-long ratio
 * of this screen and sizes the dialog from the container's height or width to match. Children
 * always use the light theme.
 */
package net.fennora.sytaren.common.base.mirror;

import android.app.Application;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseDialog;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.MediaProjectService;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.DimenUtil;
import net.fennora.sytaren.utils.Protocol;
import net.fennora.sytaren.utils.ScreenUtils;

public class MirrorFloatMirrorStandardDialog extends MirrorStandardDialog implements BaseDialog
{
    private int mirrorWidth;

    public MirrorFloatMirrorStandardDialog(DialogContainer container)
    {
        super(container);

        Application app = MainApplication.getInstance();
        int width = ScreenUtils.getScreenWidth(app);
        int height = ScreenUtils.getScreenHeight(app);
        // Short side over long side, so always at most 1; for 1920x1080 this is 0.5625.
        float screenRatio = 1.0f * Math.min(width, height) / Math.max(width, height);
        Protocol.ReqConfigCapture reqConfigCapture = MediaProjectService.getInstance().getReqConfigCapture();
        boolean landscape = true;
        // A device narrower than the screen ratio counts as portrait; for example 1080x2340 gives
        // about 0.46, under 0.5625, so landscape becomes false; with no capture config landscape
        // stays true.
        if (reqConfigCapture != null && 1.0f * reqConfigCapture.getDeviceWidth() / reqConfigCapture.getDeviceHeight() < screenRatio)
        {
            landscape = false;
        }
        int dialogHeight = container.getHeight();
        int miniPopWidth = container.getWidth();
        // In landscape the width follows the container height: a 600 px height at 0.5625 gives 337
        // px; in portrait it takes the container width.
        mirrorWidth = landscape ? (int) (screenRatio * dialogHeight) : miniPopWidth;
    }

    @Override
    protected int getDialogWidth()
    {
        // Leaves 24 dp of the mirror width as margin around the dialog.
        return (int) (mirrorWidth - DimenUtil.dp2Pixel(getContext(), 24.0F));
    }

    @Override
    protected Theme getChildTheme(Theme theme)
    {
        return ThemeManager.get().forceGetLightTheme();
    }

    @Override
    public int getClipRect()
    {
        return R.dimen.r_5;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dialog_mirror_standard_float;
    }
}
