/*
 * Static helpers for the signed-in account: logging in by mobile, refreshing and ageing the token,
 * saving server account data, and syncing account details to connected devices. Network results
 * arrive on the Android main thread, and login outcomes go to an optional SQLoginListener.
 * isTokenExpired reads the save time kept by PreferencesManager, while isLoggedIn reads the
 * account's own token time and clears the token once it is too old.
 */
package unnamed;

import android.text.TextUtils;

import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.data.entity.RideRecordEntity;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.event.StopNaviEvent;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;
import com.cytefen.thinkride.sdk.login.SQLoginListener;
import com.cytefen.thinkride.util.AppUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class LoginUtil {

    private LoginUtil() {
    }

    public static void login(String accountName, String accountPass, SQLoginListener loginListener) {
        // Skips the network and reports success at once when the same account is already logged in
        // with a fresh token; isLoggedIn may clear an old token as a side effect of this check.
        if (!TextUtils.isEmpty(accountName) && TextUtils.equals(accountName, ThinkRideApp.getAccount().getIdentificationCode())
                && isLoggedIn() && !isTokenExpired()) {
            if (loginListener != null) {
                loginListener.onSuccess();
            }

            return;
        }

        // Uses a service built with 10, 10, 10 timeouts rather than the default API.
        ApiClient.getInstance().createApiWithTimeouts(
                        AppApiService.class, 10, 10, 10)
                .loginByMobile(accountName, accountPass)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(jsonResult -> {
                    // A non-200 code is handed to the listener together with the server's code and
                    // message.
                    if (jsonResult.getCode() != 200) {
                        if (loginListener != null) {
                            loginListener.onFailed(jsonResult.getCode(), jsonResult.getMessage());
                        }

                        return;
                    }

                    ServerData serverData = jsonResult.getData();
                    // A 200 reply without data calls neither listener method.
                    if (serverData != null) {
                        // Steps run in this order: save the account, point event tracking at the
                        // stored user uid, push details to the devices, then report success.
                        saveAccount(serverData);
                        EventtrackingHelper.changeUserId(PreferencesManager.getUserUid());
                        syncDevices();
                        if (loginListener != null) {
                            loginListener.onSuccess();
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        if (loginListener != null) {
                            // Network errors always report code 2 with the localized network error
                            // text.
                            loginListener.onFailed(2, ThinkRideApp.getApplication().getString(R.string.res_network_error));
                        }
                        LogWrapper.e("LoginUtil", "------> network err " + message);
                    }
                });
    }

    /**
     * Stops navigation, closes any stale ride record, sends a ride report to the current device if
     * its function set asks for one, stops riding, and finally posts HttpEvent(1).
     */
    public static void logout() {
        EventBus.getDefault().post(new StopNaviEvent());
        RideRecordManager.getInstance().finishStaleRecord();
        if (ConnectHelper.getCurrentFunction().getRideReport()) {
            RideRecordEntity recordInfo = RideRecordManager.getInstance().getLatestRecord();
            if (recordInfo != null) {
                // Speeds are multiplied by 3.6, so a max of 10.0 becomes 36; the max is truncated
                // to an int while the average stays fractional.
                ConnectHelper.sendToCurrent(TireRideNotifier.buildRideReport(Riding.INSTANCE.getRidingTime(),
                        recordInfo.getCalorie().intValue(), (int) (recordInfo.getMaxSpeed() * 3.6),
                        recordInfo.getAvgSpeed() * 3.6, (int) recordInfo.getTotalDrop(), (int) recordInfo.getAvgAltitude()));
            }
        }

        Riding.INSTANCE.stop();
        EventBus.getDefault().post(new HttpEvent(1));
    }

    public static void refreshToken() {
        ApiClient.getInstance().createDefaultApi()
                .refreshToken(ThinkRideApp.getToken3())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JsonResultConsumer(jsonResult -> {
                    // Only a 200 reply with a non-empty token updates storage, writing the save
                    // time first and then the token; failures are only logged and leave the old
                    // token in place.
                    if (jsonResult.getCode() != 200) {
                        return;
                    }

                    ServerData serverData = jsonResult.getData();
                    if (serverData != null) {
                        String token = serverData.getToken();
                        if (!TextUtils.isEmpty(token)) {
                            PreferencesManager.saveTokenMillion(System.currentTimeMillis());
                            PreferencesManager.saveToken(token);
                        }
                    }
                }), new NetworkExceptionConsumer() {
                    @Override
                    public void handleError(String message) {
                        LogWrapper.e("LoginUtil", "------> network err " + message);
                    }
                });
    }

    public static boolean isTokenExpired() {
        long tokenMillion = PreferencesManager.getTokenMillion();
        long now = System.currentTimeMillis();
        // 15 days is 1,296,000,000 ms, so a token saved 16 days ago counts as expired.
        return now - tokenMillion > 15L * 24L * 3600L * 1000L;
    }

    public static boolean isLoggedIn() {
        BaseAccount account = ThinkRideApp.getAccount();
        if (TextUtils.isEmpty(account.getToken())) {
            return false;
        }

        // In demo mode, any non-empty token counts as logged in with no age check.
        if (FeatureSwitch.isNotDemoMode()) {
            long tokenMillion = account.getTokenMillion();
            long now = System.currentTimeMillis();

            // the stored token is dropped after 29 days
            boolean expired = now - tokenMillion >= (29L * 24L * 3600L * 1000L);
            // An expired token is wiped and persisted, and the device wrapper's remote account is
            // cleared, so later calls return false at the empty-token check.
            if (expired) {
                account.setToken("");
                account.setTokenMillion(0L);
                account.cache();
                DeviceWrapper.INSTANCE.clearRemoteAccount();
            }

            return !expired;
        }

        return true;
    }

    public static void clearAccount() {
        ThinkRideApp.getAccount().reset();
        ThinkRideApp.getAccount().cache();
    }

    public static void syncDevices() {
        // Every data address receives link info carrying the connect nickname before the device
        // wrapper sends the account and its own link info.
        for (String addr : ConnectHelper.getInstance().getDataAddresses()) {
            ConnectHelper.getInstance().sendData(addr, TireRideNotifier.buildLinkInfo(AppUtil.getConnectNickname()));
        }

        DeviceWrapper deviceWrapper = DeviceWrapper.INSTANCE;
        deviceWrapper.sendAccountToRemote();
        deviceWrapper.sendLinkInfo();
    }

    public static void saveAccount(ServerData serverData) {
        BaseAccount account = ThinkRideApp.getAccount();
        account.setToken(serverData.getToken());
        account.setNickname(serverData.getNickname());
        account.setAvatar(serverData.getAvatar());
        // Account type 0 takes the mobile number as the account name; any other type takes the
        // email.
        if (account.getAccountType() == 0) {
            account.setAccountName(serverData.getMobile());
        } else {
            account.setAccountName(serverData.getEmail());
        }

        account.setUid(serverData.getUid());
        account.setTokenMillion(System.currentTimeMillis());
        // Bind flag values 1 and 2 both mean bound; any other value means not bound.
        account.setBindWeChat(serverData.getIsBindWx() == 1 || serverData.getIsBindWx() == 2);
        account.setIdentificationCode(serverData.getIdentificationCode());
        LogWrapper.e("LoginUtil", "user------>>>" + account);
        account.cache();
    }

    /**
     * Returns true when the caller must log in. Unless the package check reports SDK or web use, a
     * missing login also notifies the SQ interface that the token is invalid.
     */
    public static boolean requireLogin() {
        boolean isLoggedIn = isLoggedIn();
        if (!isLoggedIn && !PackageChecker.isSdkOrWeb()) {
            ((SQInterfaceImpl)SQInterfaceImpl.getInstance()).notifyTokenInvalidity();
        }

        return !isLoggedIn;
    }
}
