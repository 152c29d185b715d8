/*
 * Loads the theme list for MyThemeActivity. loadThemes requests JSON from MyThemeModel with the
 * token and a filter, composes the request with RxScheduler.floIoMain and ties it to the view
 * through bindAutoDispose. The parsed list goes to the view's updateList, or null goes there on a
 * network error.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.cytefen.thinkride.ft.theme.ui.MyThemeActivity;

import java.util.List;

public class ThemePresenter extends BasePresenter<MyThemeActivity, MyThemeModel> {

    @Override
    public MyThemeModel bindModel() {
        return new MyThemeModel();
    }

    public void loadThemes(String filter) {
        // With no attached view, neither mView nor mModel is touched and the call does nothing.
        if (!isAttached()) return;

        mModel.requestJson(ThinkRideApp.getToken3(), filter)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new PcListConsumer(new ResultCallback() {
                    @Override
                    public void onResult(final List list) {
                        // The check is repeated because the view can detach while the request is
                        // in flight.
                        if (!ThemePresenter.this.isAttached()){
                            return;
                        }

                        mView.updateList(list);
                    }
                }), new NetworkExceptionConsumer() {

                    @Override
                    public void handleError(String message) {
                        if (!ThemePresenter.this.isAttached()){
                            return;
                        }

                        // An error passes null to updateList, so the view must accept null as well
                        // as a list.
                        mView.updateList(null);
                    }
                });
    }

}
