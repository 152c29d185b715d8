package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

/**
 * The page shown once a wallpaper reached the device.
 */
public interface SuccessPageView extends IPageBaseView {

    void setExitText(String text);
}
