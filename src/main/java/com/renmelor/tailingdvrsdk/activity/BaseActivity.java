/*
 * Shared base for the app's activities: on creation it keeps the screen on, starts a PermissionX
 * request for the camera plus version-dependent storage, location or nearby Wi-Fi permissions,
 * inflates the subclass's view binding, creates the front and rear video folders named by
 * PathUtil, and pins the font scale and display density. Subclasses supply their layout through
 * getViewBinding, which runs inside onCreate. Any binding field a subclass assigns there is
 * therefore ready once super.onCreate returns, as are handler, dvrManager and spUtils. The
 * getResources override resets any non-default font scale each time resources are fetched, and
 * onConfigurationChanged triggers that reset when the system scale changes.
 */
package com.renmelor.tailingdvrsdk.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.dvr.DvrManager;
import com.renmelor.tailingdvrsdk.util.PathUtil;
import com.renmelor.tailingdvrsdk.util.SpUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallback;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Base permissions requested on every Android version; checkPermission copies them into
     * permissions and then appends the version-specific ones.
     */
    private String[] PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
    };

    /**
     * Rebuilt by each checkPermission call; it is cleared first so repeated calls do not pile up
     * duplicates.
     */
    private final List<String> permissions = new ArrayList<>();
    /**
     * Preferences store named "cameraNum", assigned last in onCreate, so it is still null while
     * getViewBinding or createDir run.
     */
    public SpUtils spUtils;
    protected Handler handler;
    protected DvrManager dvrManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕常亮
        // PermissionX asks asynchronously, so the rest of onCreate continues without waiting for
        // the user's answer.
        checkPermission();//检查权限
        // getViewBinding is called here, once per onCreate; subclasses assign their binding field
        // inside it, and EntranceActivity also sets the PathUtil path there, so that happens
        // before createDir reads PathUtil.
        setContentView(getViewBinding().getRoot());
        createDir();//创建视频目录
        handler = new Handler();
        dvrManager = DvrManager.getInstance();

        // Applied after the layout is set; see disabledDisplayDpiChange for how the font scale and
        // density are pinned.
        disabledDisplayDpiChange(getResources());
        spUtils=new SpUtils(this,"cameraNum");
    }

    protected abstract ViewBinding getViewBinding();

    /**
     * Each folder is created only if absent; mkdirs also builds missing parents, and a failure is
     * only logged, so later code cannot assume the folders exist.
     */
    public void createDir() {
        File file = new File(PathUtil.frontVideoPath);
        if (!file.exists()) {
            if (file.mkdirs()) {
                Log.d(TAG, "setPath: mk frontVideoDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk frontVideoDir failed");
            }
        }
        File file2 = new File(PathUtil.rearVideoPath);
        if (!file2.exists()) {
            if (file2.mkdirs()) {
                Log.d(TAG, "setPath: mk rearVideoDir succeeded");
            } else {
                Log.d(TAG, "setPath: mk rearVideoDir failed");
            }
        }
    }

    public void checkPermission() {
        permissions.clear();
        permissions.addAll(Arrays.asList(PERMISSIONS));
        // Below Android 11 the legacy read/write storage pair plus fine location is requested; 11
        // and 12 use MANAGE_EXTERNAL_STORAGE with fine location; 13 and up keep
        // MANAGE_EXTERNAL_STORAGE but swap location for NEARBY_WIFI_DEVICES.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {//Android系统版本小于11(R)
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);//定位（精确位置）权限
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {//Android系统版本大于等于11小于13
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);//管理所有文件
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);//定位（精确位置）权限
        } else {//Android系统版本大于等于13
            permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);//管理所有文件
            permissions.add(Manifest.permission.NEARBY_WIFI_DEVICES);
        }
        PermissionX.init(this)
                //传递权限请求
                .permissions(permissions)
                //权限被拒绝时向用户解释原因
                .onExplainRequestReason(new ExplainReasonCallback() {
                    @Override
                    public void onExplainReason(@NonNull ExplainScope scope, @NonNull List<String> deniedList) {
                        // Puts the app label from getApplicationName in front of the explanation
                        // shown for the denied permissions.
                        scope.showRequestReasonDialog(deniedList, getApplicationName() + " " +
                                getString(R.string.needs_following_permissions_to_continue), getString(R.string.allow), getString(R.string.deny));

                    }
                })
                //当权限不能通过询问给定，指导用户去设置启用
                .onForwardToSettings(new ForwardToSettingsCallback() {
                    @Override
                    public void onForwardToSettings(@NonNull ForwardScope scope, @NonNull List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, getApplicationName()
                                        + " " + getString(R.string.require_necessary_permission_forward_to_settings_prompt),
                                getString(R.string.settings));
                    }
                })
                //请求结果回调
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        // The result is only logged; nothing here reacts to a denial.
                        Log.d(TAG, "onResult: allGranted: " + allGranted);
                    }
                });
    }

    /**
     * Looks up this package's ApplicationInfo and returns its label, or null when the lookup
     * throws NameNotFoundException.
     */
    private String getApplicationName() {
        PackageManager packageManager;
        ApplicationInfo applicationInfo;
        packageManager = getApplicationContext().getPackageManager();
        applicationInfo = null;
        try {
            applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return (applicationInfo == null ? null : (String) packageManager.getApplicationLabel(applicationInfo));
    }

    protected void scanToMedia(Context context, String filePath) {
        Log.d(TAG, "scanToMedia: " + filePath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(intent);
    }

    protected void showToastInfo(@StringRes int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showToastInfo(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }

    //设置字体大小不随系统字体大小变化而变化。
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // getResources is called for its side effect: the override below resets a changed scale to
        // the defaults.
        if (newConfig.fontScale != 1.0f) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every call, so a non-1.0 font scale is replaced through setToDefaults before the
        // resources are returned; a system scale of 1.3, for example, becomes 1.0 here.
        if (resources.getConfiguration().fontScale != 1.0f) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    //设置dpi不随系统dpi大小变化而变化。
    public Resources disabledDisplayDpiChange(Resources resources) {
        // The Configuration object returned here is edited in place and then written back with
        // updateConfiguration.
        Configuration newConfig = resources.getConfiguration();
        if (resources.getConfiguration().fontScale != 1.0f) {
            newConfig.fontScale = 1.0f;
        }
        int defaultDensity = getDefaultDisplayDensity();
        // A -1 from the reflection lookup leaves densityDpi as it is; otherwise a user-changed
        // density of, say, 480 is pinned back to an initial 420.
        if (defaultDensity > 0) {
            newConfig.densityDpi = defaultDensity;
        }
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }

    //通过反射获取屏幕初始密度，失败时返回-1
    public static int getDefaultDisplayDensity() {
        try {
            Class<?> clazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = clazz.getMethod("getWindowManagerService");
            method.setAccessible(true);
            Object iwindowManager = method.invoke(null);
            Method getInitialDisplayDensityMethod = iwindowManager.getClass().getMethod("getInitialDisplayDensity", int.class);
            getInitialDisplayDensityMethod.setAccessible(true);
            return (Integer) getInitialDisplayDensityMethod.invoke(iwindowManager, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

}
