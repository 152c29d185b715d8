package net.fennora.sytaren.permission;

import android.content.Context;

import net.fennora.sytaren.utils.PermissionCheck;

/**
 * The permission, with its texts, that a permission type (PermissionCheck) stands for.
 */
public class CheckingPermissionEntityUtils {

    public static CheckingPermission getCheckingPermissionFromType(Context context, int type) {
        switch (type) {
            case CheckingCastScreenPermission.TYPE:
                return new CheckingCastScreenPermission(context);
            case CheckingNotificationBarPermission.TYPE:
                return new CheckingNotificationBarPermission(context);
            case PermissionCheck.TYPE_STORAGE:
                return create(context, type, "存储", "更换壁纸和主题需要读取手机存储");
            case PermissionCheck.TYPE_RECORD_AUDIO:
                return create(context, type, "麦克风", "语音助手需要使用麦克风");
            case PermissionCheck.TYPE_BACKGROUND_LOCATION:
                return create(context, type, "后台定位", "锁屏后继续导航需要始终允许定位");
            case PermissionCheck.TYPE_VOICE:
                return create(context, type, "麦克风和蓝牙", "语音助手需要使用麦克风和蓝牙");
            case PermissionCheck.TYPE_NEARBY_DEVICES:
                return create(context, type, "附近设备", "连接车机需要查找附近的设备");
            case PermissionCheck.TYPE_LOCATION:
                return create(context, type, "定位", "导航需要获取手机的位置");
            default:
                return create(context, type, "权限", "该功能需要授权");
        }
    }

    private static CheckingPermission create(Context context, int type, String title, String content) {
        return new CheckingPermission(context, type, PermissionCheck.getRequestPermissions(type), title, content);
    }
}
