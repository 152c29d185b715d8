/*
 * Carries out TBox component page requests by opening the app's navigation, permission, mall,
 * protocol and account screens or by calling the global provider. Most methods pass their
 * arguments on unchanged, and a few choose a target or argument from a flag or type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorrilin.data.db.IDbSqDevice;
import com.lorrilin.data.oem.security.SecurityWarning;
import com.lorrilin.data.oem.security.bean.SecurityLocation;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.tbox.component.imp.PageAction;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;
import com.cytefen.thinkride.ft.home.mine.permission.CheckPermissionsActivity;
import com.cytefen.thinkride.ft.privacy.ProtocolActivity;
import com.cytefen.thinkride.ft.settings.account.AccountSecurityActivity;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

/**
 * The TBox page action passed to TBoxComponent.init.
 */
public class TBoxPageActionImpl implements PageAction {
    /**
     * 电子围栏
     */
    @Override
    public void toFenceSetPage(Activity mContext, String title, int deviceId, int radius, double lat, double lon, int status) {
        // All fence arguments are passed unchanged to the navigation layer.
        SQNavigationManage.getNavigation().toFenceSetPage(mContext, title, deviceId, radius, lat, lon, status);
    }

    @Override
    public void toCheckPermissLocation(Activity context) {
        // The confirm button requests location permission with a LocationPermissionCallback owned
        // by this object, and that callback's shown handlers ignore the result for this owner; the
        // dialog's second action is null.
        ShowDialogUtil.showLocationPermissionDialog(context, (v) -> PermissionHelper.requestLocationPermission(context, new LocationPermissionCallback(this)), null);
    }

    @Override
    public void checkPostNotification(Activity context) {
        // The dialog is built and shown only when shouldShowNotificationDialog allows it for type
        // 1, and the same 1 is passed to its constructor.
        if (NotificationPermissionDialog.shouldShowNotificationDialog(context, 1)) {
            new NotificationPermissionDialog(context, 1).show();
        }
    }

    @Override
    public void toSecurityWarningMapPage(Context context, String currImeiCode, String uuid, List<SecurityWarning> warnings, int position, int size, int pageNum, int total, long signalAuthTime, boolean isH5TboxPage) {
        SQNavigationManage.getNavigation().toSecurityWarningMapPage(context, currImeiCode, uuid, warnings, position, size, pageNum, total, signalAuthTime, isH5TboxPage);
    }

    /**
     * Has no body, so a view refresh request from the TBox component has no effect here.
     */
    @Override
    public void updateTBoxView() {
    }

    @Override
    public void toSimCardInfoShopActivity(Activity activity, String mac, String deviceTuc, boolean isRenew) {
        // Renewal opens mall page 4 and a first purchase opens page 3, both with the same MAC and
        // TUC.
        if (isRenew) {
            MallDelegateHolder.getDelegate().openPageByIdAndTitle(activity, 4, mac, deviceTuc);
        } else {
            MallDelegateHolder.getDelegate().openPageByIdAndTitle(activity, 3, mac, deviceTuc);
        }
    }

    @Override
    public boolean supportWechatWarning() {
        // The result comes from FeatureSwitch.isAlwaysOn.
        return FeatureSwitch.isAlwaysOn();
    }

    @Override
    public void toAIRidingRecordListPage(Context context, IDbSqDevice device) {
        ThinkRideApp.getGlobalProvider().toAIRidingRecordListPage(context, device);
    }

    @Override
    public void toProtocolPage(Activity activity, int type, String h5Url) {
        // Only type -1 passes h5Url; every other type passes a null URL.
        if (type == -1) {
            ThinkRideApp.toProtocol(activity, type, h5Url, false, null);
        } else {
            ThinkRideApp.toProtocol(activity, type, null, false, null);
        }
    }

    @Override
    public void toWebPage(Activity activity, String url) {
        // Opens ProtocolActivity with type -1 and the given URL.
        ProtocolActivity.start(activity, -1, url);
    }

    @Override
    public void simPayConfirmResult(SimCardInfoActivity activity, String configStr, String orderId) {
        // The activity is refreshed only when it is non-null and still alive, but the provider is
        // notified in every case, even with a null activity.
        if(activity != null  && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.fresh();
        }
        ThinkRideApp.getGlobalProvider().onSimPayConfirmResult(activity, configStr, orderId);
    }

    @Override
    public void simPay(SimCardInfoActivity activity, String vehicleVin, String orderId, String payUrl) {
        ThinkRideApp.getGlobalProvider().onSimPay(activity, vehicleVin, orderId, payUrl);
    }

    @Override
    public void toVechiveLocationPage(Context context, String uuid, SecurityLocation securityLocation) {
        // Passes null as the last navigation argument.
        SQNavigationManage.getNavigation().toVechiveLocationPage(context, uuid, securityLocation, null);
    }

    @Override
    public void toAccountSecurityActivity(Activity activity) {
        AccountSecurityActivity.start(activity);
    }

    @Override
    public void toCheckPermissActivity(Activity context) {
        CheckPermissionsActivity.start(context);
    }
}
