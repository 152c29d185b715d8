/*
 * Presenter for the update-failed activity. Its only behavior is creating a DataModel bound to
 * itself.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.ota.update.fail.UpdateFailedActivity;

public class UpdateFailedPresenter extends BasePresenter<UpdateFailedActivity, DataModel> {

    @Override
    public DataModel bindModel() {
        return new DataModel(this);
    }

}
