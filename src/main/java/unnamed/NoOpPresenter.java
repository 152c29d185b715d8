/*
 * Implements the presenter interface with no effect; isAttached always reports false.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.base.IBaseView;

public class NoOpPresenter implements IBasePresenter {
    @Override
    public void attach(IBaseView mvpView) {
    }

    @Override
    public void detach() {
    }

    @Override
    public boolean isAttached() {
        return false;
    }
}
