package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.dvr.settings.DvrSettingsActivity;

/**
 * Only binds DvrSettingsModel to the settings activity; it sends no requests of its own.
 */
public class DvrSettingsPresenter extends BasePresenter<DvrSettingsActivity, DvrSettingsModel> {

    @Override
    public DvrSettingsModel bindModel() {
        return new DvrSettingsModel();
    }
}
