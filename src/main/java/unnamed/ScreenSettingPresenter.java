/*
 * Forwards screen-setting changes from ScreenSettingActivity to RecordStatusModel, and on
 * dismissal asks the activity to schedule a refresh.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.screen.ScreenSettingActivity;

public class ScreenSettingPresenter extends BasePresenter<ScreenSettingActivity, RecordStatusModel> {

    @Override
    public RecordStatusModel bindModel() {
        return new RecordStatusModel(this);
    }


    public void dismissView() {
        mView.scheduleRefresh();
    }

    public void updateSetting(String type,String value){
        mModel.updateSetting(type,value);
    }

    /**
     * key, value, optype and dialog are passed to the model unchanged.
     */
    public void updateSettingValue(String key,String value,Byte optype,int dialog){
        mModel.updateSettingValue(key,value,optype,dialog);
    }


}
