package unnamed;

import com.pelnorex.thinkride.base.IBaseView;
import com.lorrilin.data.entity.mall.DeviceTheme;

import java.util.List;

/**
 * A page of the theme mall. A null list means the request failed.
 */
public interface ThemeMallView extends IBaseView {

    void onDeviceThemes(List<DeviceTheme> deviceThemes);

    void onThemesLoaded(List<DeviceTheme> themeList, int page, int total);

    void onThemeListResult(boolean success, List<DeviceTheme> themeList, int count);
}
