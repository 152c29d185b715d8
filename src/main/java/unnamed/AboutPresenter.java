/*
 * Presenter tied to AboutActivity whose bindModel returns a new, empty PlaceholderModel each time
 * it is called.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.settings.about.AboutActivity;

public class AboutPresenter extends BasePresenter<AboutActivity, PlaceholderModel> {
    @Override
    public PlaceholderModel bindModel() {
        return new PlaceholderModel();
    }
}
