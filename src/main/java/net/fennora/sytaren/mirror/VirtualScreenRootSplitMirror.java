package net.fennora.sytaren.mirror;

import android.content.Context;
import android.content.res.Resources;
import android.widget.GridLayout;

import com.tencent.qqmusic.third.api.contract.Data;

import net.fennora.custom.home.palace_grid.PalaceGrid;
import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.VirtualScreenRootView;
import net.fennora.sytaren.theme.ThemeManager;

/**
 * The car's home screen: a grid of cards, each opening one of the module's pages on the car; the
 * pages stack above it.
 */
public class VirtualScreenRootSplitMirror extends VirtualScreenRootView implements PalaceGridThemeItem.Holder {
    private static final int COLUMNS = 4;

    private GridLayout grid;

    public VirtualScreenRootSplitMirror(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        grid = new GridLayout(getContext());
        grid.setColumnCount(COLUMNS);
        Resources res = getResources();
        String[] keys = res.getStringArray(R.array.car_home_grid_keys);
        String[] titles = res.getStringArray(R.array.car_home_grid_titles);
        for (int i = 0; i < keys.length; i++) {
            addCard(new PalaceGrid(keys[i], titles[i], Boolean.TRUE));
        }
        setHomeContent(grid);
    }

    private void addCard(PalaceGrid palaceGrid) {
        PalaceGridItemLocal item = new PalaceGridItemLocal(getContext(), palaceGrid);
        grid.addView(item);
        item.onCreate();
        try {
            item.onThemeChanged(ThemeManager.get().getTheme());
        } catch (IllegalStateException ignored) {
        }
    }

    /** A QQ Music list was played from the car: the home keeps a QQ Music card for it. */
    public void addQQMusic(Data.FolderInfo folderInfo) {
        if (findCard(PalaceGridItemLocal.KEY_QQ_MUSIC) < 0) {
            addCard(new PalaceGrid(PalaceGridItemLocal.KEY_QQ_MUSIC, folderInfo.getMainTitle(), Boolean.FALSE));
        }
    }

    private int findCard(String key) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof PalaceGridThemeItem
                    && key.equals(((PalaceGridThemeItem) grid.getChildAt(i)).palaceGrid.key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void removePalaceGrid(String key) {
        int index = findCard(key);
        if (index >= 0) {
            ((PalaceGridThemeItem) grid.getChildAt(index)).onDestroy();
            grid.removeViewAt(index);
        }
    }

    @Override
    public void onDestroy() {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (grid.getChildAt(i) instanceof PalaceGridThemeItem) {
                ((PalaceGridThemeItem) grid.getChildAt(i)).onDestroy();
            }
        }
        super.onDestroy();
    }
}
