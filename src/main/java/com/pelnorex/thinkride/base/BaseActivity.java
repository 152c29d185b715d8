/*
 * Base for screens that pairs each activity with one or more presenters. `onCreate` attaches every
 * collected presenter to the activity, and `onDestroy` detaches them and clears the list. It also
 * gives each screen shared view helpers: toasts, two kinds of loading dialog, a network-failure
 * overlay, hiding the keyboard when a touch lands outside a focused EditText, and the locale
 * wrapping of its context. A static flag, set on the first destroy, lets `onCreate` tell a restore
 * inside the running process from a restore in a fresh one. It then hands the fresh-process case
 * to `Global`'s behavior hook.
 */
package com.pelnorex.thinkride.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Lifecycle;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.Global;
import com.pelnorex.thinkride.R;
import com.pelnorex.thinkride.dialog.LoadingDialog;
import com.pelnorex.thinkride.util.BarUtil;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.SQContextWrapper;
import com.pelnorex.thinkride.util.UIUtil;
import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p> 基础界面
 */

public abstract class BaseActivity<P extends IBasePresenter> extends QMUIActivity
        implements IBaseView, ActivityCompat.OnRequestPermissionsResultCallback,View.OnClickListener {
    /**
     * Comes from `setPresenter()` in `onCreate`; it stays null when onCreate returns early on a
     * fresh-process restore.
     */
    protected P mPresenter;
    /**
     * Created lazily by `showLoading` and set back to null by `hideLoading` and `onDestroy`, so a
     * null value means no tip dialog exists.
     */
    protected volatile Dialog mLoadingDialog;
    protected String TAG = "BaseActivity";
    private View mViewFail;
    private LoadingDialog mCustomLoadingDialog;
    private boolean isApplyFont;
    /**
     * Holds presenters from `addPresenter` followed by `mPresenter`. All of them are attached in
     * `onCreate` and detached, then the list emptied, in `onDestroy`.
     */
    private List<IBasePresenter> presenterList = new ArrayList<>();
    private Disposable disposable;

    /**
     * Any other distance value gives 100dp converted to pixels for the current screen density.
     */
    @Override
    protected int backViewInitOffset(Context context, int viewWidth, int transitionDistance) {
        // 方向为4或8时返回界面不偏移
        if (transitionDistance == 4 || transitionDistance == 8)
            return 0;
        else
            return QMUIDisplayHelper.dp2px(context, 100);
    }

    /**
     * 最后一个activity结束时要打开的界面
     *
     * @return Intent
     */
    @Override
    public Intent onLastActivityFinish() {
        // Returns null when no class is registered in `Global`.
        if (Global.getLastActivityCls() == null) {
            return null;
        }
        return new Intent(this, Global.getLastActivityCls());
    }

    /**
     * 将presenter添加进list队列
     *
     * @param presenters presenter
     */
    protected void addPresenter(IBasePresenter... presenters) {
        if (presenters != null && presenters.length > 0) {
            for (IBasePresenter presenter : presenters) {
                presenterList.add(presenter);
            }
        }
    }

    public boolean needEventBus() {
        return false;
    }

    /**
     * May return null, in which case only presenters from `addPresenter` are attached.
     */
    protected abstract P setPresenter();

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(@IdRes int id) {
        return (T) findViewById(id);
    }


    /**
     * Static, so one value is shared by every activity in the process. It starts false in a new
     * process, and the only write shown sets it to true.
     */
    private static boolean saveFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called right after `super.onCreate` and before any subclass content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Until this line `TAG` still reads "BaseActivity", which is why `attachBaseContext` logs
        // under that name.
        TAG = getClass().getSimpleName();
        LogWrapper.d(TAG, "onCreate: " + savedInstanceState);
        // A restore while saveFlag is still false (a new process) calls onExpAbort and returns
        // early: no presenter is created or attached, EventBus is not registered and the action
        // bars are not hidden. A restore within the process (e.g. rotation) sets up as usual.
        if (savedInstanceState != null) {
            LogWrapper.e(TAG, "saveFlag:" + saveFlag);
            if (!saveFlag) {
                Global.getBehavior().onExpAbort(this);
                return;
            }
        }
        // The main presenter is appended after any added through `addPresenter`, so it is attached
        // last.
        mPresenter = setPresenter();
        if (mPresenter != null) {
            presenterList.add(mPresenter);
        }
        for (IBasePresenter presenter : presenterList) {
            if (presenter != null) {
                presenter.attach(this);
            }
        }

        if (needEventBus()) {
            registerEvent();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            disableAutoFill();
        }

        if (getActionBar() != null) {
            getActionBar().hide();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void disableAutoFill() {
        getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogWrapper.d(TAG, "onRestart: ");
    }

    /**
     * 通知用户界面变得可见
     */
    @Override
    protected void onStart() {
        super.onStart();
        LogWrapper.d(TAG, "onStart: ");
    }

    /**
     * 通知用户界面可交互
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogWrapper.d(TAG, "onResume: ");
        BarUtil.setStatusBarLightMode(this, true);
    }

    /**
     * 停止动画或者其他的处于激活的程序
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogWrapper.d(TAG, "onPause: ");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogWrapper.d(TAG, "onSaveInstanceState: ");
    }

    /**
     * 界面不可见（被其他界面覆盖）
     */
    @Override
    protected void onStop() {
        super.onStop();
        LogWrapper.d(TAG, "onStop: ");
    }

    @Override
    protected void onDestroy() {
        // Set before the rest of the teardown. From now on, a later `onCreate` with saved state in
        // this process sets up normally instead of calling `onExpAbort`.
        saveFlag = true;
        if (needEventBus()) {
            unregisterEvent();
        }
        // The tip dialog is dismissed here so that no dialog outlives its window.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        if (mCustomLoadingDialog != null) {
            mCustomLoadingDialog.release();
            mCustomLoadingDialog = null;
        }
        LogWrapper.d(TAG, "onDestroy: ");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Presenters are detached before `super.onDestroy()` and the list is emptied, so a second
        // pass finds nothing.
        for (IBasePresenter presenter : presenterList) {
            if (presenter != null) {
                presenter.detach();
            }
        }
        presenterList.clear();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams wrapped with this converter are disposed when the lifecycle reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so each gesture can hide the keyboard once. The event is
        // always passed on to `super`, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {

                QMUIKeyboardHelper.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    // 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showToast(String message) {
        Toasty.show(this, message);
    }

    @Override
    public void showToast(int strId) {
        Toasty.show(this, strId);
    }

    @Override
    public void showErrorToast(String message) {
        Toasty.show(this, message);
    }

    @Override
    public void showErrorToast(int strId) {
        Toasty.show(this, strId);
    }

    @Override
    public void showSuccessToast(String message) {
        Toasty.show(this, message);
    }

    @Override
    public void showSuccessToast(int strId) {
        Toasty.show(this, strId);
    }

    @Override
    public void showLongToast(String message) {
        Toasty.show(this, message, Toast.LENGTH_LONG);
    }

    @Override
    public void showLongToast(int strId) {
        Toasty.show(this, strId, Toast.LENGTH_LONG);
    }

    public void showLoading() {
        showLoading(getString(R.string.loading));
    }

    @Override
    public void showLoading(String msg) {
        // The message is used only when the dialog is built. Calling again while it exists keeps
        // the first text.
        if (mLoadingDialog == null) {
            mLoadingDialog = new QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                    .create();
            // Any dismissal, including the back key, goes through `hideLoading`, which nulls the
            // field. The next `showLoading` then builds a fresh dialog with its own message.
            mLoadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideLoading();
                }
            });
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }

    /**
     * The overlay is inflated once and added to the first `rootView` given. Later calls only make
     * it visible again and ignore their `rootView` argument.
     */
    public void showNetworkFail(ViewGroup rootView) {
        if ((isDestroyed() || isFinishing())) {
            return;
        }
        if (mViewFail != null) {
            mViewFail.setVisibility(View.VISIBLE);
            return;
        }
        mViewFail = getLayoutInflater().inflate(R.layout.sq_layout_network_fail, null);
        rootView.addView(mViewFail);
    }

    public void hideNetworkFail() {
        if (mViewFail != null) {
            mViewFail.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoadingDialog(false);
    }

    /**
     * Creates the custom dialog once, with a double-checked lock on the `LoadingDialog` class,
     * then shows it with the given cancelable flag. It does nothing once the activity is
     * destroyed.
     */
    public void showLoadingDialog(boolean isCancelAble) {
        if (isDestroyed()) {
            return;
        }
        if (mCustomLoadingDialog == null) {
            synchronized (LoadingDialog.class) {
                if (mCustomLoadingDialog == null) {
                    mCustomLoadingDialog = new LoadingDialog(this);
                }
            }
        }
        mCustomLoadingDialog.show(isCancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        if (mCustomLoadingDialog != null) {
            mCustomLoadingDialog.dismiss();
        }
    }

    public void clearLoadingDialog() {
        if (mCustomLoadingDialog != null) {
            mCustomLoadingDialog.clear();
        }
    }

    @Override
    public void permissionGranted(String action) {

    }

    @Override
    public void permissionDenied(String action) {

    }

    /**
     * The `isRegistered` check stops a second registration of the same instance, which EventBus
     * rejects with an exception.
     */
    private void registerEvent() {
        if (!EventBus.getDefault().isRegistered(this)
        ) {
            EventBus.getDefault().register(this);
        }
    }

    private void unregisterEvent() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    @SuppressWarnings("unused")
    public void event(ActivityCompat event) {

    }

    /**
     * Wraps the base context with the saved locale before any resources are loaded, so strings
     * resolve in that language. It runs before `onCreate`.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        Locale locale = LocaleUtils.getLocale(newBase);
        LogWrapper.e(TAG, "attachBaseContext:: " + locale);
        super.attachBaseContext(SQContextWrapper.wrap(newBase, locale));
    }

    /**
     * Runs the font change at most once per activity instance; later calls return at once whatever
     * view is passed.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void applyRootFont(View view) {
        if (isApplyFont) {
            return;
        }
        isApplyFont = true;
        UIUtil.doApplyFont(view);
    }

    protected boolean isAttached() {
        return !isFinishing();
    }
}
