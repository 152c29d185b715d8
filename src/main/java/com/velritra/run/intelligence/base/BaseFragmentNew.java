/*
 * Base class for fragments that wires lifecycle plumbing and shared UI helpers. onAttach stores
 * the host activity, onCreate builds two waiting dialogs from it, and onViewCreated registers with
 * the default EventBus before calling the subclass hooks init and setEventListener; onDestroy
 * undoes this by dismissing the dialogs and unregistering. Each helper first checks that the weak
 * activity reference is still set and, apart from the hide methods' guard on finishing, that the
 * fragment is added, so callbacks arriving after detach return quietly. The token-invalid dialog
 * leads to restartApp, which clears preferences and returns to the login screen; the other dialogs
 * open the battery or function-settings screens.
 */
package com.velritra.run.intelligence.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.renlatec.util.DialogIng;
import com.renlatec.util.DialogUtil;
import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.view.CustomDialog;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragmentNew extends Fragment {
    protected FragmentActivity mActivity;
    protected WeakReference<FragmentActivity> activityWeakReference;
    private CustomDialog mDialog;
    private DialogIng dialogIng;
    private AppCommDialog mBatteryAffirmDialog = null;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeBase(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity; the helpers
        // below use this field for toasts, dialogs and finishing.
        mActivity = (FragmentActivity) context;
        activityWeakReference = new WeakReference<>(mActivity);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in the constructor because onAttach has already run, so the
        // context and the weak reference are available.
        mDialog = new CustomDialog(getContext(), R.style.CustomDialog);
        dialogIng = DialogUtil.getIngWaitDialog(activityWeakReference.get());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onViewCreated can run again for the same instance when its view is recreated, and
        // EventBus throws on a second register, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        init();
        setEventListener();
    }

    /**
     * 初始化参数
     */
    protected abstract void init();

    /**
     * 设置事件监听
     */
    protected abstract void setEventListener();

    /**
     * Called when the fragment is no longer in use.  This is called
     * after {@link #onStop()} and before {@link #onDetach()}.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDialog != null) mDialog.dismiss();
        if (dialogIng != null) dialogIng.dismiss();
        // Pairs with the register in onViewCreated; since the check there keeps registration to
        // one, one unregister suffices.
        EventBus.getDefault().unregister(this);

    }

    /**
     * 显示等待框
     */
    public void showLoading() {
        if (activityWeakReference.get() == null) return;
        // Skips showing when the activity is finishing or the fragment is detached; the isShowing
        // test makes repeated calls harmless.
        if (mDialog != null && !mDialog.isShowing() && !activityWeakReference.get().isFinishing() && isAdded()) {
            mDialog.show();
        }
    }

    /**
     * 隐藏等待框
     */
    public void hideLoading() {
        if (activityWeakReference.get() == null) return;
        // Unlike showLoading this does not check isFinishing; onDestroy dismisses the dialog in
        // any case.
        if (mDialog != null && mDialog.isShowing() && isAdded()) {
            mDialog.dismiss();
        }
    }

    /**
     * 显示等待框
     */
    public void showLoadingStyle2() {
        if (activityWeakReference.get() == null) return;
        if (dialogIng != null && !dialogIng.isShowing() && !activityWeakReference.get().isFinishing() && isAdded()) {
            dialogIng.show();
        }
    }

    /**
     * 隐藏等待框
     */
    public void hideLoadingStyle2() {
        if (activityWeakReference.get() == null) return;
        if (dialogIng != null && dialogIng.isShowing() && isAdded()) {
            dialogIng.dismiss();
        }
    }

    /**
     * 提示
     *
     * @param tip 提示语句
     */
    public void toast(String tip) {
        if (activityWeakReference.get() == null) return;
        if (!isAdded()) return;
        Util.showToast(mActivity, tip);
    }

    public void restartApp() {
        if (activityWeakReference.get() == null) return;
        if(getActivity() == null)return;
        if (!isAdded()) return;
        // Saved preferences are cleared and the host finished first; the alias is removed with
        // sequence number 1, and the login screen is started with FLAG_ACTIVITY_CLEAR_TOP, which
        // removes activities above an existing login instance in the task.
        PrefsUtil.clear();
        mActivity.finish();
        JPushInterface.deleteAlias(mActivity, 1);//删除推送别名
        Intent intent = new Intent(getContext(), LoginOnActivity.class);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public void hintTokenInvalid() {
        if (activityWeakReference.get() == null) return;
        if (!isAdded()) return;
        // A new dialog is built and shown on each call, unlike the battery hint; its single button
        // calls restartApp.
        AppCommDialog dialog = new AppCommDialog(true, false);
        dialog.setTitle(getString(R.string.tv_hint));
        dialog.setContent(getString(R.string.dialog_token_invalid_content));
        dialog.setPositiveText(getString(R.string.tv_i_know));
        dialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                restartApp();
            }
        });
        dialog.show(mActivity.getSupportFragmentManager(), null);
    }

    public void hintJumpToBatteryAffirm() {
        if (activityWeakReference.get() == null) return;
        if (!isAdded()) return;
        // Built once and reused so later calls can test the same instance with isAdded; showNow
        // commits at once, so isAdded is already true if the hint is requested again straight
        // away. Its button opens the battery replacement screen and then dismisses.
        if (mBatteryAffirmDialog == null) {
            mBatteryAffirmDialog = new AppCommDialog(true, false);
            mBatteryAffirmDialog.setTitle(getString(R.string.tv_hint));
            mBatteryAffirmDialog.setContent(getString(R.string.dialog_battery_affirm_hint));
            mBatteryAffirmDialog.setPositiveText(getString(R.string.tv_i_know));
            mBatteryAffirmDialog.setPositiveBttnListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityUtils.launchActivity(getContext(), ReplaceBatteryActivity.class, null);
                    mBatteryAffirmDialog.dismiss();
                }
            });
        }
        // Skips show while the dialog is already added, so repeated hints don't stack.
        if (!mBatteryAffirmDialog.isAdded())
            mBatteryAffirmDialog.showNow(mActivity.getSupportFragmentManager(), null);
    }

    public void showJumpToFunctionSettingPage(String content) {
        if (activityWeakReference.get() == null) return;
        if (!isAdded()) return;

        // Two-button dialog with caller-supplied text, new on each call; No only dismisses, Yes
        // opens the function settings screen and then dismisses.
        AppCommDialog jumpDialog = new AppCommDialog(false, true);
        jumpDialog.setTitle(getString(R.string.tv_hint));
        jumpDialog.setContent(content);
        jumpDialog.setNegativeText(getString(R.string.tv_no));
        jumpDialog.setPositiveText(getString(R.string.tv_yes));
        jumpDialog.setNegativeBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpDialog.dismiss();
            }
        });
        jumpDialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.launchActivity(getContext(), FunctionSettingsActivity.class, null);
                jumpDialog.dismiss();
            }
        });
        jumpDialog.show(mActivity.getSupportFragmentManager(), null);
    }
}
