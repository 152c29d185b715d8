/*
 * Reads and updates two alarm flags for a vehicle box through a remote API and shows them in the
 * view. loadData fetches the current alarm string. loadDataPage builds a new string from the flag
 * being changed plus the other flag's cached value. Both responses go through updateWarnStatus,
 * which re-derives warnFlagOne and warnFlagTwo and pushes them to the view. The cached flags
 * therefore follow the last successful response, and a change sent before any load treats the
 * other flag as off.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.http.callback.RequestCallback;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.lorrilin.data.oem.consumer.ResultConsumer;
import com.lorrilin.data.oem.security.http.pioneer.param.QueryParam;
import com.lorrilin.data.oem.security.http.pioneer.param.SetWarnParam;
import com.lorrilin.data.oem.security.pioneer.TBoxBaseBean;
import com.lorrilin.data.oem.security.pioneer.TBoxWarnStatusBean;
import com.cytefen.thinkride.ft.settings.securitywarning.SecurityWarningSettingActivity;

public class SecurityWarningPresenter                                   //继承基类:需要用到普通Presenter
        extends
        SecurityWarningSettingPresenter
{
    /**
     * Fixed at construction and used for every request, in place of the tboxId arguments of
     * loadData and loadDataPage.
     */
    public String tboxId;

    /**
     * 1 when the last alarm string contained "1", else 0; loadDataPage reads it to keep the other
     * alarm as it was.
     */
    public int warnFlagOne;
    public int warnFlagTwo;

    public SecurityWarningPresenter(String tboxId) {
        this.tboxId = tboxId;
    }

    @Override
    public void loadData(String tboxId) {
        QueryParam p = new QueryParam(this.tboxId);
        ApiClient.getInstance().createPioneerApi().getWarnStatus(p)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxWarnStatusBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<TBoxWarnStatusBean> model) {
                        updateWarnStatus(model);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (isAttached()) {
                            mView.showNetworkError();
                        }
                    }
                });
    }

    @Override
    public void loadDataPage(String tboxId, int level, int type) {
        String alarm = "";
        // level picks which alarm changes; type 0 turns it off and any other type turns it on.
        // E.g. level 1, type 1 with warnFlagTwo 1 sends "1,2", while level 1, type 0 with
        // warnFlagTwo 0 sends an empty string.
        switch (level) {
            case 1:
                if (type == 0) {
                    if (warnFlagTwo == 1) {
                        alarm = "2";
                    }
                } else {
                    if (warnFlagTwo == 0) {
                        alarm = "1,";
                    } else {
                        alarm = "1,2";
                    }
                }
                break;
            case 2:
                if (type == 0) {
                    if (warnFlagOne == 1) {
                        alarm = "1,";
                    }
                } else {
                    if (warnFlagOne == 0) {
                        alarm = "2";
                    } else {
                        alarm = "1,2";
                    }
                }
                break;
            // Any other level sends an empty alarm string.
            default:
        }
        SetWarnParam p = new SetWarnParam(this.tboxId, alarm);
        ApiClient.getInstance().createPioneerApi().getWarnSet(p)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ResultConsumer(new RequestCallback<TBoxBaseBean<TBoxWarnStatusBean>>() {
                    @Override
                    public void onResponse(TBoxBaseBean<TBoxWarnStatusBean> model) {
                        updateWarnStatus(model);
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (isAttached()) {
                            mView.showNetworkError();
                        }
                    }
                });
    }

    public final void updateWarnStatus(TBoxBaseBean<TBoxWarnStatusBean> resultEntity) {
        if (resultEntity.getCode() == 200 && resultEntity.getData() != null) {
            TBoxWarnStatusBean bean = resultEntity.getData();
            warnFlagOne = 0;
            warnFlagTwo = 0;
            // A null or empty alarm leaves both flags 0; otherwise each flag is a plain substring
            // test, so "1,2" sets both and "2" sets only warnFlagTwo.
            if (!TextUtils.isEmpty(bean.alarm)) {
                warnFlagOne = bean.alarm.contains("1") ? 1 : 0;
                warnFlagTwo = bean.alarm.contains("2") ? 1 : 0;
            }
            mView.setAllAlarmsSelected(warnFlagOne, warnFlagTwo, 0);
        } else {
            // A non-200 code or missing data is shown as a network error.
            mView.showNetworkError();
        }
    }
}
