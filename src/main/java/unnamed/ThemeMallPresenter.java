/*
 * Fetches device themes for the theme mall screen from the remote model, one call for the banner
 * summary and one for a page of themes. Both requests go through the IO-to-main scheduler
 * transformer, are bound to the view's auto-dispose scope, and re-check attachment before touching
 * the view. A failed, unsuccessful or empty response reaches the view as a null list, so its show
 * methods receive null in those cases.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.mall.DeviceTheme;
import com.cytefen.thinkride.ft.theme.ui.ThemeMallActivity;

import java.util.List;

/**
 *
 * 逻辑的具体实现类
 */
public class ThemeMallPresenter extends BasePresenter<ThemeMallActivity, RemoteDataModel> {

    @Override
    public RemoteDataModel bindModel() {
        return new RemoteDataModel();
    }

    /**
     * 获取主题数据列表
     */
    public void loadThemes(String oemId) {
        if (!isAttached()) {
            return;
        }

        mModel.loadSummary(ThinkRideApp.getToken3(), oemId)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> response) {
                        if (!isAttached()) {
                            return;
                        }
                        // A successful response still counts as empty unless both the page and its
                        // list are present; only then are the themes passed on.
                        if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
                            mView.showBanners(response.getData().getList());
                        } else {
                            mView.showBanners((List<DeviceTheme>) null);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        mView.showBanners((List<DeviceTheme>)null);
                    }
                });
    }

    /**
     * 获取主题数据列表分页数据
     */
    public void loadThemePage(String oemId, int page, int limit) {
        if (!isAttached()) {
            return;
        }
        mModel.loadPagedData(ThinkRideApp.getToken3(), oemId, page, limit)
                .compose(RxScheduler.floIoMain())
                .as(mView.bindAutoDispose())
                .subscribe(new ConvertConsumer<BaseBean<BasePageBean<DeviceTheme>>>() {
                    @Override
                    public void onResponse(BaseBean<BasePageBean<DeviceTheme>> response) {
                        if (!isAttached()) {
                            return;
                        }
                        if (response.isSuccess() && response.getData() != null && response.getData().getList() != null) {
                            // The requested page number is passed back with the list and the total
                            // count from the response, e.g. a request for page 2 reports page 2.
                            mView.showThemes(response.getData().getList(), page, response.getData().getCount());
                        } else {
                            // Failure still reports the requested page, with a null list and count
                            // 0, giving the view the same call shape as on success.
                            mView.showThemes(null, page, 0);
                        }
                    }
                }, new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String msg) {
                        if (!isAttached()) {
                            return;
                        }
                        LogWrapper.e("TAG", "handleError:: " + msg);
                        mView.showThemes(null, page, 0);
                    }
                });
    }

}
