/*
 * Connects the tire-pair list screen to its bind model. requestPairList asks the model to update
 * the bind state for a mac and type, and the answer reaches the view through showPairState as two
 * flags, one for the primary binding and one for the sub binding.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.tire.pair.TirePairListActivity;

public class TirePairPresenter extends BasePresenter<TirePairListActivity, TireBindModel> {
    @Override
    public TireBindModel bindModel() {
        return new TireBindModel(this);
    }

    /**
     * 请求胎压绑定状态
     */
    public void requestPairList(String mac,int type) {
        mModel.updateBindState(mac, type);
    }

    public void showPairState(boolean isPrimaryBind , boolean isSubBind) {
        mView.updatePairState(isPrimaryBind,isSubBind);
    }
}
