package unnamed;

import com.pelnorex.thinkride.base.IBaseView;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

import java.util.List;

/**
 * View of the screen saver pages: the list, the selected entry and one entry's details.
 */
public interface ScreenSaverListView extends IBaseView {
    void showScreenSaverList(List<ScreenSaverListEntity> screenSavers);

    void showSelectedIndex(int index);

    void showScreenSaverEntity(ScreenSaverListEntity entity);
}
