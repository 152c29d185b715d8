/*
 * Presenter for the DVR playing screen that binds a DefaultModel and adds no behavior of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.dvr.playing.DvrPlayingActivity;

public class DvrPlayingPresenter extends BasePresenter<DvrPlayingActivity, DefaultModel> {

    @Override
    public DefaultModel bindModel() {
        return new DefaultModel();
    }


}
