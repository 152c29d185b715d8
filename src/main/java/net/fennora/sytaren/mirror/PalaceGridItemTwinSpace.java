package net.fennora.sytaren.mirror;

import android.content.Context;

import net.fennora.custom.home.palace_grid.PalaceGrid;
import net.fennora.sytaren.mirror.vm.RomDownLoadManager;

/**
 * The twin space's card on the home grid: it shows the download of the twin space's system image.
 */
public class PalaceGridItemTwinSpace extends PalaceGridThemeItem {

    public PalaceGridItemTwinSpace(Context context, PalaceGrid palaceGrid) {
        super(context, palaceGrid);
    }

    /** Goes on with the image's download under way, its progress shown on this card. */
    protected void startRomDownload() {
        RomDownLoadManager manager = RomDownLoadManager.getInstance();
        manager.download(manager.getDownloadingRomInfoBean(), this::setProgress);
    }
}
