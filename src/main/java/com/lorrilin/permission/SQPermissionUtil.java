/*
 * Wraps the XXPermissions library behind its own SQ callback and interceptor types, so callers
 * depend only on the SQ interfaces. Instances are made only through with(), which builds an
 * XXPermissions request for a context. permission(), interceptor() and unchecked() forward to that
 * builder and return this for chaining, and request() ends the chain. The static methods forward
 * granted, denied, special and permanent-denial checks, and settings-page launches for Context,
 * Activity and both Fragment kinds. proxyOnPermissionPageCallback and proxyPermissionInterceptor
 * adapt the SQ callbacks and interceptors to the library interfaces. Both accept null, either
 * skipping the call or falling back to the library defaults.
 */
package com.lorrilin.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.PermissionPageFragment;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/***
 * @Filename SQPermissionUtil
 * @Description 权限工具代理类
 */
public class SQPermissionUtil {
    /**
     * Request builder from XXPermissions.with(context), set once in the constructor. Every fluent
     * instance method changes it, and request() hands it the wrapped callback, so the request uses
     * whatever was set before request().
     */
    private XXPermissions xxPermissions;

    /***
     * 设置上下文
     *
     * @param context 上下文
     */
    public static SQPermissionUtil with(Context context) {
        // The only caller of the private constructor; both Fragment overloads come down to this
        // one, with the fragment's activity as the context.
        return new SQPermissionUtil(context);
    }

    /***
     * 设置上下文
     *
     * @param fragment 上下文
     */
    public static SQPermissionUtil with(Fragment fragment) {
        // The fragment must be attached, because getActivity() returns null otherwise and that
        // null is passed on as the context.
        return with(fragment.getActivity());
    }

    /***
     * 设置上下文
     *
     * @param fragment 上下文
     */
    public static SQPermissionUtil with(androidx.fragment.app.Fragment fragment) {
        // The same reduction for androidx fragments; an unattached fragment likewise gives a null
        // context.
        return with(fragment.getActivity());
    }

    /***
     * 设置框架检测模式
     *
     * @param enable 是否开启检测
     */
    public static void setCheckMode(boolean enable) {
        // A process-wide switch in XXPermissions that is not tied to any SQPermissionUtil
        // instance, so it affects every later request.
        XXPermissions.setCheckMode(enable);
    }

    /***
     * 设置拦截器
     *
     * @param permissionInterceptor 拦截权限
     */
    public static void setInterceptor(SQPermissionInterceptor permissionInterceptor) {
        // Installs a global interceptor wrapped by proxyPermissionInterceptor. Passing null still
        // installs a wrapper: its granted and denied hooks then fall back to the library defaults,
        // and launch and finish always run the defaults.
        XXPermissions.setInterceptor(proxyPermissionInterceptor(permissionInterceptor));
    }

    /**
     * Private so that with() is the entry point; the context goes straight to XXPermissions.with
     * without any check here.
     */
    private SQPermissionUtil(Context context) {
        xxPermissions = XXPermissions.with(context);
    }

    /***
     * 设置申请的权限
     *
     * @param permissions 字符串数组
     */
    public SQPermissionUtil permission(String... permissions) {
        // Returns this so calls chain, for example with(ctx).permission(a, b).request(cb).
        xxPermissions.permission(permissions);
        return this;
    }

    /***
     * 添加权限组
     *
     * @param permissionArray 权限数组
     */
    public SQPermissionUtil permission(String[]... permissionArray) {
        xxPermissions.permission(permissionArray);
        return this;
    }

    /***
     * 设置本次申请的权限拦截器
     *
     * @param permissionInterceptor 权限拦截器
     */
    public SQPermissionUtil interceptor(SQPermissionInterceptor permissionInterceptor) {
        // Applies only to this builder, unlike setInterceptor. The SQ interceptor is wrapped the
        // same way, so null behaves as it does for setInterceptor.
        xxPermissions.interceptor(proxyPermissionInterceptor(permissionInterceptor));
        return this;
    }

    /***
     * 关闭本次申请的检测
     */
    public SQPermissionUtil unchecked() {
        // Turns off the library's checks for this request only; setCheckMode is the global
        // counterpart.
        xxPermissions.unchecked();
        return this;
    }

    /***
     * 权限申请回调
     *
     * @param callback 权限申请回调
     */
    public void request(SQOnPermissionCallback callback) {
        // Adapts the SQ callback to the library's OnPermissionCallback. A new adapter is made on
        // each call, and the null check runs when a result arrives, so a null callback is accepted
        // and every result is dropped.
        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                if (callback != null) {
                    callback.onGranted(granted, all);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // The denied list and never flag pass through unchanged.
                // SQOnPermissionCallback.onDenied has an empty default body, so a caller that only
                // implements onGranted gets no signal on denial.
                if (callback != null) {
                    callback.onDenied(denied, never);
                }
            }
        });
    }

    /**
     * 是否获得授权，可以传多个权限
     *
     * @param context     上下文
     * @param permissions 权限，可以传多个或者一个
     * @return true：授权成功
     */
    public static boolean isGranted(Context context, String... permissions) {
        // A straight pass-through; the three isGranted overloads differ only in how the
        // permissions are packaged.
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * 是否获得多个权限申请（多个权限数组）
     *
     * @param context          上下文
     * @param permissionsArray 多个权限数组
     * @return true：成功
     */
    public static boolean isGranted(Context context, String[]... permissionsArray) {
        return XXPermissions.isGranted(context, permissionsArray);
    }

    /**
     * 是否获得多个权限申请（多个权限数据）
     *
     * @param context 上下文
     * @param list    多个权限数据
     * @return true：成功
     */
    public static boolean isGranted(Context context, List<String> list) {
        return XXPermissions.isGranted(context, list);
    }

    /***
     * 获取失败权限（可变参数）
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return 失败权限列表
     */
    public static List<String> getDenied(Context context, String... permissions) {
        // Returns whatever list XXPermissions builds; the array and List overloads below follow
        // the same pattern.
        return XXPermissions.getDenied(context, permissions);
    }

    /***
     * 获取失败权限（数组）
     *
     * @param context          上下文
     * @param permissionsArray 权限列表
     * @return 失败列表
     */
    public static List<String> getDenied(Context context, String[]... permissionsArray) {
        return XXPermissions.getDenied(context, permissionsArray);
    }

    /***
     * 获取失败权限
     *
     * @param context     上下文
     * @param permissions 权限列表
     * @return 失败权限列表
     */
    public static List<String> getDenied(Context context, List<String> permissions) {
        return XXPermissions.getDenied(context, permissions);
    }

    /**
     * 是否是特殊权限
     *
     * @param permission 权限字符串
     * @return true：是特殊权限
     */
    public static boolean isSpecial(String permission) {
        // XXPermissions alone decides whether a permission is special; containsSpecial applies the
        // same test across several permissions.
        return XXPermissions.isSpecial(permission);
    }

    /***
     * 含有特殊权限
     *
     * @param permissions 申请的权限
     * @return true:有特殊权限
     */
    public static boolean containsSpecial(String... permissions) {
        return XXPermissions.containsSpecial(permissions);
    }

    /***
     * 包含特殊权限
     *
     * @param permissions 申请的权限
     * @return true: 包含特殊权限
     */
    public static boolean containsSpecial(List<String> permissions) {
        return XXPermissions.containsSpecial(permissions);
    }

    /***
     * 是否处于永久拒绝权限状态（可变参数）
     *
     * @param activity    当前上下文
     * @param permissions 权限列表
     * @return true：永久拒绝
     */
    public static boolean isPermanentDenied(Activity activity, String... permissions) {
        // Maps to the library's isDoNotAskAgainPermissions. It needs an Activity, unlike the
        // Context-based checks above.
        return XXPermissions.isDoNotAskAgainPermissions(activity, permissions);
    }

    /***
     * 是否处于永久拒绝权限状态
     *
     * @param activity         当前上下文
     * @param permissionsArray 权限列表数组
     * @return true：永久拒绝
     */
    public static boolean isPermanentDenied(Activity activity, String[]... permissionsArray) {
        return XXPermissions.isDoNotAskAgainPermissions(activity, permissionsArray);
    }

    /***
     * 是否处于永久拒绝权限状态
     *
     * @param activity    当前上下文
     * @param permissions 权限列表
     * @return true：永久拒绝
     */
    public static boolean isPermanentDenied(Activity activity, List<String> permissions) {
        return XXPermissions.isDoNotAskAgainPermissions(activity, permissions);
    }

    /**
     * 跳转到应用权限设置界面，使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     */
    public static void startPermissionActivity(Context context) {
        // Settings-page launches from a Context; these and the Activity overloads below pass their
        // arguments to XXPermissions unchanged.
        XXPermissions.startPermissionActivity(context);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param context     当前上下文
     * @param permissions 权限列表
     */
    public static void startPermissionActivity(Context context, String... permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param context          当前上下文
     * @param permissionsArray 权限列表数组
     */
    public static void startPermissionActivity(Context context, String[]... permissionsArray) {
        XXPermissions.startPermissionActivity(context, permissionsArray);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param context     当前上下文
     * @param permissions 权限列表集合
     */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        XXPermissions.startPermissionActivity(context, permissions);
    }

    /***
     * 跳转到权限设置界面，使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param activity 当前上下文
     */
    public static void startPermissionActivity(Activity activity) {
        XXPermissions.startPermissionActivity(activity);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param activity    当前上下文
     * @param permissions 权限列表（可变参数）
     */
    public static void startPermissionActivity(Activity activity, String... permissions) {
        XXPermissions.startPermissionActivity(activity, permissions);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param activity         当前上下文
     * @param permissionsArray 权限列表数组
     */
    public static void startPermissionActivity(Activity activity, String[]... permissionsArray) {
        XXPermissions.startPermissionActivity(activity, permissionsArray);
    }

    /***
     * 跳转到权限设置界面,使用后可以在 {@link Activity#onResume}（当前）方法中判断用户有没有授权
     *
     * @param activity    当前上下文
     * @param permissions 权限列表集合
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        XXPermissions.startPermissionActivity(activity, permissions);
    }

    /***
     * 跳转到权限设置界面,使用后并在 {@link Activity#onActivityResult} 中回调的方式判断用户的权限
     *
     * @param activity    当前上下文
     * @param permissions 权限列表集合
     * @param requestCode 请求码
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions, int requestCode) {
        // The request code is passed through so the caller can match the result when it comes
        // back.
        XXPermissions.startPermissionActivity(activity, permissions, requestCode);
    }

    /***
     * 跳转到权限设置界面,使用后回调的形式判断用户的权限
     *
     * @param activity              当前上下文
     * @param permission            权限字符串
     * @param simpleOnPermissionPageCallback 返回回调
     */
    public static void startPermissionActivity(Activity activity, String permission,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback) {
        // The page callback is wrapped by proxyOnPermissionPageCallback, so a null callback is
        // allowed and its results are ignored.
        XXPermissions.startPermissionActivity(activity, permission, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    /**
     * 跳转到权限设置界面,使用后回调的形式判断用户的权限
     *
     * @param activity              当前上下文
     * @param permissions           权限列表
     * @param simpleOnPermissionPageCallback 返回回调
     */
    public static void startPermissionActivity(Activity activity, String[] permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback) {
        XXPermissions.startPermissionActivity(activity, permissions, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    /**
     * Unlike the other Activity overloads, this skips XXPermissions.startPermissionActivity and
     * calls PermissionPageFragment.beginRequest directly with the wrapped callback.
     */
    public static void startPermissionActivity(Activity activity, List<String> permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback){
        // beginRequest needs an ArrayList, copy other list types
        ArrayList<String> permissionList = permissions == null || permissions instanceof ArrayList
                ? (ArrayList<String>) permissions : new ArrayList<>(permissions);
        // A null list reaches beginRequest as null, because the conditional above keeps null
        // instead of copying it.
        PermissionPageFragment.beginRequest(activity, permissionList,proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    // Fragment<android>
    public static void startPermissionActivity(Fragment fragment) {
        // The cast is required: with a bare null, the String..., String[]... and List overloads
        // would all apply and the call would be ambiguous. It selects the List overload below,
        // which passes the null list to XXPermissions.
        startPermissionActivity(fragment, (List<String>) null);
    }

    public static void startPermissionActivity(Fragment fragment, String... permissions) {
        XXPermissions.startPermissionActivity(fragment, permissions);
    }

    public static void startPermissionActivity(Fragment fragment, String[]... permissionsArray) {
        XXPermissions.startPermissionActivity(fragment, permissionsArray);
    }

    /**
     * Also reached from the no-list overload above, with a null list.
     */
    public static void startPermissionActivity(Fragment fragment, List<String> permissions) {
        XXPermissions.startPermissionActivity(fragment, permissions);
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions, int requestCode) {
        XXPermissions.startPermissionActivity(fragment, permissions, requestCode);
    }

    public static void startPermissionActivity(Fragment fragment, String permission,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback) {
        // The android Fragment overloads that take a page callback wrap it the same way as the
        // Activity ones.
        XXPermissions.startPermissionActivity(fragment, permission, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }
    public static void startPermissionActivity(Fragment fragment, String[] permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback){
        XXPermissions.startPermissionActivity(fragment, permissions, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    public static void startPermissionActivity(Fragment fragment, List<String> permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback){
        // Passes the list as given, unlike the Activity List overload, which copies into an
        // ArrayList and calls PermissionPageFragment itself.
        XXPermissions.startPermissionActivity(fragment, permissions, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    // Fragment<androidx>
    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment) {
        // Unlike the android Fragment no-list overload, this calls XXPermissions directly instead
        // of going through a null List.
        XXPermissions.startPermissionActivity(fragment);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String... permissions) {
        XXPermissions.startPermissionActivity(fragment, permissions);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String[]... permissionsArray) {
        XXPermissions.startPermissionActivity(fragment, permissionsArray);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions) {
        XXPermissions.startPermissionActivity(fragment, permissions);
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions, int requestCode) {
        XXPermissions.startPermissionActivity(fragment, permissions, requestCode);
    }
    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String permission,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback) {
        // Page callbacks for androidx fragments are wrapped the same way, so null is accepted here
        // too.
        XXPermissions.startPermissionActivity(fragment, permission, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }
    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, String[] permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback){
        XXPermissions.startPermissionActivity(fragment, permissions, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    public static void startPermissionActivity(androidx.fragment.app.Fragment fragment, List<String> permissions,
                                               SQOnPermissionPageCallback simpleOnPermissionPageCallback) {
        XXPermissions.startPermissionActivity(fragment, permissions, proxyOnPermissionPageCallback(simpleOnPermissionPageCallback));
    }

    /***
     * 权限设置页回调接口（代理类）
     *
     * @param callbackProxy SQOnPermissionPageCallback实体类
     * @return OnPermissionPageCallback
     */
    public static OnPermissionPageCallback proxyOnPermissionPageCallback(SQOnPermissionPageCallback callbackProxy) {
        // Each call returns a new adapter that holds the SQ callback. The null check is made per
        // event, so the same adapter works whether or not a callback was given.
        return new OnPermissionPageCallback() {
            @Override
            public void onGranted() {
                if (callbackProxy != null) {
                    callbackProxy.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (callbackProxy != null) {
                    callbackProxy.onDenied();
                }
            }
        };
    }

    /***
     * 设置拦截器（代理类）
     *
     * @param interceptorProxy 权限拦截器
     * @return IPermissionInterceptor
     */
    public static IPermissionInterceptor proxyPermissionInterceptor(SQPermissionInterceptor interceptorProxy) {
        // Adapter from SQPermissionInterceptor to the library's IPermissionInterceptor; each call
        // creates a new one holding interceptorProxy.
        return new IPermissionInterceptor() {
            @Override
            public void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback) {
                // The library's default launch always runs first. Only after that is the SQ
                // interceptor given the same activity, callback and permission list, so it can add
                // behaviour but cannot keep the default request from starting.
                IPermissionInterceptor.super.launchPermissionRequest(activity, allPermissions, callback);
                if (interceptorProxy != null) {
                    interceptorProxy.requestPermissions(activity, callback, allPermissions);
                }
            }

            // With an interceptor, this does not call the default implementation and passing the
            // result on to callback is left to the SQPermissionInterceptor. With a null
            // interceptor the default implementation passes it on.
            @Override
            public void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions, boolean allGranted, OnPermissionCallback callback) {
                if (interceptorProxy != null) {
                    interceptorProxy.grantedPermissions(activity, allPermissions, grantedPermissions, allGranted, callback);
                } else {
                    IPermissionInterceptor.super.grantedPermissionRequest(activity, allPermissions, grantedPermissions, allGranted, callback);
                }
            }

            // Same as the granted hook: with an interceptor the default handling is skipped, and
            // reporting the denial to callback is up to the SQPermissionInterceptor.
            @Override
            public void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions, boolean doNotAskAgain, OnPermissionCallback callback) {
                if (interceptorProxy != null) {
                    interceptorProxy.deniedPermissions(activity, allPermissions, deniedPermissions, doNotAskAgain, callback);
                } else {
                    IPermissionInterceptor.super.deniedPermissionRequest(activity, allPermissions, deniedPermissions, doNotAskAgain, callback);
                }
            }

            @Override
            public void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback) {
                // SQPermissionInterceptor has no finish hook, so this always uses the library
                // default, whether or not an interceptor was given.
                IPermissionInterceptor.super.finishPermissionRequest(activity, allPermissions, skipRequest, callback);
            }
        };
    }

}
