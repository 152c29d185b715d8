/*
 * View contract that a screen-saver presenter drives to show the fetched list, a loading indicator
 * or an empty state.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;
import com.cytefen.thinkride.ft.screensaver.entity.ScreenSaverListEntity;

import java.util.List;

public interface ScreenSaverView extends IPageBaseView {

    void showScreenSaverList(List<ScreenSaverListEntity> info);

    void showLoading(boolean show);

    void showEmpty();
}
