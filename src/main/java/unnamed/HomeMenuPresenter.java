/*
 * Handles taps from a home menu. Each open method checks login and either starts its screen or
 * sends the user to the app's login screen instead. bindModel returns null, so the presenter has
 * no model and works only through mView's context and static helpers. openRideRecord also needs an
 * SQFrameActivity context and a current device, and it picks the record screen from that device's
 * function settings.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseModel;
import com.pelnorex.thinkride.util.ImageLoader;
import com.lorrilin.data.DeviceFunction;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.tbox.component.TBoxComponent;
import com.cytefen.thinkride.ft.frame.SQFrameActivity;
import com.cytefen.thinkride.ft.home.mine.collect.MyCollectActivity;
import com.cytefen.thinkride.ft.sport.year.SportYearRecordActivity;
import com.cytefen.thinkride.ft.theme.ui.MyThemeActivity;

public class HomeMenuPresenter  extends BasePresenter {

    @Override
    public IBaseModel bindModel() {
        return null;
    }

    /**
     * Despite its name, this logs the current user out through LoginUtil and refreshes nothing
     * itself.
     */
    public void refreshState() {
        LoginUtil.logout();
    }

    public void openCollect() {
        if (LoginUtil.isLoggedIn()){
            MyCollectActivity.start(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void openRideRecords() {
        if (LoginUtil.isLoggedIn()){
            //骑行记录汇总
            MallDelegateHolder.getDelegate().startRideRecordSummary(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void openDeviceSettings() {
        if (LoginUtil.isLoggedIn()){
            ThinkRideApp.toSetting(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void openOrderList() {
        if (LoginUtil.isLoggedIn()){
            ThinkRideApp.toOrderList(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void openTheme() {
        if (LoginUtil.isLoggedIn()){
            MyThemeActivity.start(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void openRideRecord() {
        if (!LoginUtil.isLoggedIn()){
            ThinkRideApp.toLogin(mView.getContext());
            return;
        }
        // In any other activity it returns silently, with no tip shown.
        if(!(mView.getContext() instanceof SQFrameActivity) ) return;
        SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
        if (device == null) {
            ThinkRideApp.showNoDeviceTip(mView.getContext());
            return;
        }
        // A homeShowRideRecord value of 1 or 2 opens SportYearRecordActivity with device.getId().
        // Any other value opens the list page only when isServerData is true, and shows the
        // no-device tip otherwise. For example, a value of 0 with server data true opens the list
        // page.
        DeviceFunction deviceFunction = DeviceFunctionManager.get(device.getDeviceFunctionKey());
        if (deviceFunction.getHomeShowRideRecord() != 2 && deviceFunction.getHomeShowRideRecord() != 1) {
            if (deviceFunction.isServerData()){
                TBoxComponent.getPageAction().toAIRidingRecordListPage(mView.getContext(), device);
            }else {
                ThinkRideApp.showNoDeviceTip(mView.getContext());
            }
        } else {
            SportYearRecordActivity.start(mView.getContext(), device.getId());
        }
    }

    public void openAbout() {
        if (LoginUtil.isLoggedIn()){
            ThinkRideApp.toAbout(mView.getContext());
        }else {
            ThinkRideApp.toLogin(mView.getContext());
        }
    }

    public void showSecretName(TextView secretName) {
        // The text shown is whatever getSecretName returns for the current account.
        secretName.setText(ThinkRideApp.getAccount().getSecretName());
    }

    public void loadImage(ImageView headImg, String headImage, int defaultUser) {
        // defaultUser is passed through to ImageLoader unchanged, along with the view's context.
        ImageLoader.displayImageByBitmap(mView.getContext(), headImage, headImg, defaultUser);
    }

}
