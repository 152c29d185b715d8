package unnamed;

import com.pelnorex.thinkride.http.bean.BaseBean;
import com.cytefen.thinkride.ft.home.GlobalSettings;

/**
 * Reply of the global settings request; its data holds the GlobalSettings.
 */
public class GlobalSettingsResponse extends BaseBean<GlobalSettings> {
}
