/*
 * Posts simple status-bar notifications from the application context: plain ones with an
 * auto-increasing id, or ones that open a PendingIntent on tap. On API 26 and later both paths
 * build against the single channel id "channel" and register it before each notify, with minimum
 * importance for plain notifications and default importance for intent ones. Below 26 they set the
 * default sound, vibration and light flags on the notification instead. Plain notifications can
 * have their title and text replaced by a notification parameter from SQSdk, and they use a
 * different icon and a black accent on some devices.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.cytefen.thinkride.R;
import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.sdk.data.SQNotificationParam;

public class NotificationUtil {
    /**
     * Next id handed out by showNotification; it starts at 1000 and grows by one per call, so
     * successive plain notifications stack instead of replacing each other.
     */
    public static int nextNotificationId = 1000;

    public static Notification showNotification(String title, String content) {
        int notificationId = nextNotificationId++;
        return showNotificationWithId(notificationId, title, content);
    }

    public static Notification showNotificationWithId(int id, String title, String content) {
        // The black accent applies only when InstallHelper reports one of its two device types.
        // The transparent icon additionally needs a dev build; otherwise the app's own icon is
        // used.
        boolean isNeedColor = InstallHelper.isSamsungDevice() || InstallHelper.isGoogleDevice();
        Context context = ThinkRideApp.getApplication();
        int iconId = (PackageChecker.isDevBuild() && isNeedColor) ? R.drawable.ic_launcher_tran : context.getApplicationInfo().icon;
        SQNotificationParam param = SQSdk.getSQDataOperator().getNotificationParam();
        // A non-empty title or content from the SDK parameter overrides the caller's text. Empty
        // fields keep the caller's value, and a null parameter leaves both unchanged.
        if (param != null) {
            //置换文案
            if (!TextUtils.isEmpty(param.getTitle())) {
                title = param.getTitle();
            }
            if (!TextUtils.isEmpty(param.getContent())) {
                content = param.getContent();
            }
        }
        //实例化
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        Notification notification;
        // Before API 26 there are no channels, so sound, vibration and light come from DEFAULT_ALL
        // on the notification itself.
        if (Build.VERSION.SDK_INT < 26) {
            notification = new Notification.Builder(context)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setSmallIcon(iconId)
                    .build();
            //设置声音、震动、闪灯提醒
            notification.defaults = Notification.DEFAULT_ALL;
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消
            manager.notify(id, notification);
            return notification;
        }
        // The channel id and its user-visible name are both "channel", and intent notifications
        // use the same id. Creating a channel that already exists does not change its importance,
        // so whichever path registers it first fixes the importance.
        String channelName = "channel"; //频道名称
        Notification.Builder builder = new Notification.Builder(context, channelName)
                .setContentTitle(title) //标题文案
                .setContentText(content) //内容文案
                .setSmallIcon(iconId) //logo
                .setAutoCancel(false);
        if (isNeedColor) {
            builder.setColor(Color.parseColor("#000000")); //设置通知颜色
        }
        // setAutoCancel(false) above is overridden right after build by OR-ing FLAG_AUTO_CANCEL
        // into flags, so a tap still dismisses the notification.
        notification = builder.build();
        //点击后自动取消
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        //设置频道
        NotificationChannel channel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_MIN);
        channel.shouldShowLights(); //查询是否显示指示灯
        channel.shouldVibrate(); //查询是否振动
        // Registration is repeated on every call. IMPORTANCE_MIN keeps these notifications silent
        // and without a status-bar icon.
        manager.createNotificationChannel(channel);
        //发布通知
        manager.notify(id, notification);
        return notification;
    }

    //显示带点击跳转的通知
    public static void showIntentNotification(String title, String content, Intent intent) {
        // Uses the fixed id 2, so each new intent notification replaces the previous one posted
        // through this method.
        showIntentNotificationWithId(2, title, content, intent);
    }

    public static void showIntentNotificationWithId(int id, String title, String content, Intent intent) {
        Context context = ThinkRideApp.getApplication();
        NotificationManagerCompat compat = NotificationManagerCompat.from(context);
        PendingIntent pendingIntent = InstallHelper.createPendingIntent(ThinkRideApp.getApplication(), 3, intent);
        //创建NotificationChannel
        Notification notification;
        if (Build.VERSION.SDK_INT < 26) {
            notification = new Notification.Builder(context)
                    .setContentTitle(title) //标题文案
                    .setContentText(content) //内容文案
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(context.getApplicationInfo().icon) //logo
                    .setContentIntent(pendingIntent)
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消
            notification.defaults = Notification.DEFAULT_ALL; //使用所有默认值，比如声音，震动，闪屏等等
        } else {
            String channelName = "channel"; //频道名称
            notification = new Notification.Builder(context, channelName)
                    .setContentTitle(title) //标题文案
                    .setContentText(content) //内容文案
                    .setWhen(System.currentTimeMillis()) //状态栏显示的通知时间，默认为系统发出通知的时间，通常无需设置
                    .setSmallIcon(context.getApplicationInfo().icon) //logo
                    .setContentIntent(pendingIntent) //点击通知后跳转的意图
                    .build();
            notification.flags |= Notification.FLAG_AUTO_CANCEL; //点击后自动取消
            NotificationChannel mChannel = new NotificationChannel(channelName, channelName, NotificationManager.IMPORTANCE_DEFAULT); //表示必须高于IMPORTANCE_NONE才能播放声音，设为IMPORTANCE_HIGH以上才能弹出提示
            mChannel.shouldShowLights(); //如果使用中的设备支持通知灯，则说明此通知通道是否应显示灯
            mChannel.shouldVibrate(); //查询此通知通道是否启用振动
            compat.createNotificationChannel(mChannel); //设置频道
        }
        // Posts with the caller's id; posting again with the same id updates the notification
        // already shown.
        compat.notify(id, notification);
    }
}
