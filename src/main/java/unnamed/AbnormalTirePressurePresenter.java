/*
 * Presenter that passes IMEI queries from the record activity to an AbnormalTirePressureModel,
 * which bindModel builds with this presenter. It also forwards clear results and paged tire
 * pressure records back to the view through mView, and keeps no state of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.tire.record.abnormal.AbnormalTirePressureRecordActivity;

import java.util.List;

public class AbnormalTirePressurePresenter extends BasePresenter<AbnormalTirePressureRecordActivity, AbnormalTirePressureModel> {

    @Override
    public AbnormalTirePressureModel bindModel() {
        return new AbnormalTirePressureModel(this);
    }


    public void next(String imei) {
        mModel.queryAbnormalTirePressure(imei);
    }

    public void onClearDone(int code) {
        mView.onClearDone(code);
    }

    public void queryTirePressureStatus(String imei) {
        mModel.queryTirePressureStatus(imei);
    }

    public void onStatus(int page, List<TirePressureData> tirePressureDataList) {
        mView.showRecords(page, tirePressureDataList);
    }
}
