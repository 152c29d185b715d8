/*
 * Routes a target keyword plus a url string to a screen or an event. navigateTo switches on the
 * target: some targets require a logged-in user and send others to login first, some require a
 * non-empty url, and unknown targets do nothing. showSimCard picks which device's SIM page to
 * open. openById turns a numeric string into an ecology page through the mall delegate.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.DeviceFunctionManager;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.event.mall.UseCouponEvent;
import com.lorrilin.tbox.ft.sim.SimCardInfoActivity;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.motornavi.MotorNavGoodActivity;
import com.cytefen.thinkride.ft.theme.ui.ThemeDetailActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class TargetRouter {

    public static void navigateTo(Context context, String target, String url) {
        if (TextUtils.isEmpty(target)) {
            LogWrapper.e("TargetHelper", "target is empty!!!");
            return;
        }
        // "ecological", "vehicle", "theme", "navigate" and "sim" check login first; "link" and
        // "show_menus" do not.
        switch (target) {
            case "ecological":
            case "vehicle":
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(context);
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    LogWrapper.e("TargetHelper", "url is empty!!!");
                    return;
                }
                // Here url carries the numeric id, which openById parses.
                openById(context, url);
                break;
            case "link":
                if (TextUtils.isEmpty(url)) {
                    LogWrapper.e("TargetHelper", "url is empty!!!");
                    return;
                }
                // Opened with -1, false and null for the remaining toProtocol arguments.
                ThinkRideApp.toProtocol(context, -1, url,false,null);
                break;
            case "theme":
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(context);
                    return;
                }
                if (TextUtils.isEmpty(url)) {
                    LogWrapper.e("TargetHelper", "url is empty!!!");
                    return;
                }
                // url must be a decimal integer, since Integer.valueOf throws
                // NumberFormatException otherwise and nothing here catches it.
                ThemeDetailActivity.launch(context, Integer.valueOf(url));
                break;
            case "show_menus":
                UseCouponEvent useCouponEvent = new UseCouponEvent(target);
                // url is passed unchanged as the shop menus id on the posted event, with no login
                // or emptiness check.
                useCouponEvent.setShopMenusId(url);
                EventBus.getDefault().post(useCouponEvent);
                break;
            case "navigate":
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(context);
                    return;
                }
                // "navigate" ignores url.
                MotorNavGoodActivity.start(context);
                break;
            case "sim":
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(context);
                    return;
                }
                showSimCard(context);
                break;
            default:
                break;

        }
    }

    public static void showSimCard(Context context) {
        SqDevice currentDevice = ConnectHelper.getInstance().getCurrentDevice();
        // Cases in order: with no current device, the no-device dialog is shown; a current device
        // with SIM support opens its own SIM page; otherwise the valid devices are searched.
        if (currentDevice == null) {
            TextDialogDelegate.show(context, context.getString(R.string.no_device_title), context.getString(R.string.no_device_content), context.getString(R.string.understood));
        }else if (DeviceFunctionManager.get(currentDevice.getDeviceFunctionKey()).getSim()) {
            SimCardInfoActivity.start(context, currentDevice.getTuc(), null);
        } else {
            List<SqDevice> validDeviceList = ConnectHelper.getInstance().getValidDeviceList();
            SqDevice device = null;
            int count = 0;
            // device ends as the last SIM-capable device but is used only when exactly one
            // matched; e.g. valid devices [A without SIM, B with SIM] give count 1 and open B.
            for (SqDevice sqDevice : validDeviceList) {
                if (DeviceFunctionManager.get(sqDevice.getDeviceFunctionKey()).getSim()) {
                    device = sqDevice;
                    count ++;
                }
            }
            if (count == 0) {
                TextDialogDelegate.show(context, context.getString(R.string.no_device_title), context.getString(R.string.no_device_content), context.getString(R.string.understood));
            } else if (count == 1) {
                SimCardInfoActivity.start(context, device.getTuc(), null);
            } else {
                // With two or more matches, a dialog is shown whose button posts MessageEvent(404)
                // instead of picking a device.
                TextDialogDelegate.show(context, context.getString(R.string.select_device_title), context.getString(R.string.select_device_content), context.getString(R.string.go_home_page), () -> {
                    EventBus.getDefault().post(new MessageEvent(404));
                });
            }
        }
    }

    public static void openById(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        int id = 0;
        // A parse failure is printed and leaves id at 0.
        try {
            id = Integer.valueOf(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 0 stands for "no id", so "0" and non-numeric strings both return without opening
        // anything, while negative ids pass through.
        if (id == 0) {
            return;
        }
        MallDelegateHolder.getDelegate().openEcology(context, id);
    }
}
