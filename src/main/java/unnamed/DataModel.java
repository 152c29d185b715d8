/*
 * Model bound to an UpdateFailedPresenter, which it passes to IBaseModel; it adds no behaviour of
 * its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class DataModel extends IBaseModel<UpdateFailedPresenter> {

    public DataModel(UpdateFailedPresenter presenter) {
        super(presenter);
    }

}
