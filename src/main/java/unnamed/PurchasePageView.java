package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.cytefen.thinkride.ft.wallpaper.entity.WallpaperInfo;

/**
 * The wallpaper preview page: the wallpaper's picture and details with one action button.
 */
public interface PurchasePageView extends IPageBaseView {

    void showWallpaperInfo(WallpaperInfo info);

    void updateWallpaperInfo(WallpaperInfo info);

    void showLoadError();

    void setPurchaseEnabled(boolean enabled);
}
