package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.dvr.settings.DvrSettingsActivity;

/**
 * Only binds PlaceholderModel2 to the settings activity; it sends no requests of its own.
 */
public class DvrSettingsPresenter extends BasePresenter<DvrSettingsActivity, PlaceholderModel2> {

    @Override
    public PlaceholderModel2 bindModel() {
        return new PlaceholderModel2();
    }
}
