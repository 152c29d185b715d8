/*
 * Base fragment that caches its host activity in onAttach, creates a loading dialog and acquires a
 * partial wake lock in onCreate, and releases both in onDestroy. Subclasses attach listeners
 * through addEventListener once the view exists and detach them through removeEventListener when
 * the fragment is destroyed. Two public OnPropertyChangedCallback fields let a data-binding
 * Observable drive showLoading and hideLoading. The dialog and navigation helpers match the base
 * activity's, but they guard with isAdded and use the fragment's own manager and context.
 */
package com.velritra.run.intelligence.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cn.jpush.android.api.JPushInterface;

import com.renlatec.util.Util;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.login.activity.LoginOnActivity;
import com.velritra.run.intelligence.model.mine_battery_information.activity.ReplaceBatteryActivity;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.FunctionSettingsActivity;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.view.CustomDialog;
import com.velritra.run.intelligence.view.dialog.AppCommDialog;

public abstract class BaseFragment extends Fragment {

    private AppCommDialog mBatteryAffirmDialog = null;
    public FragmentActivity mActivity;
    private PowerManager.WakeLock mWakeLock;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = (FragmentActivity) context;

        Util.showLogDebug("onAttach");
    }

    public CustomDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getContext is non-null here because onAttach has already run.
        mDialog = new CustomDialog(getContext(), R.style.CustomDialog);

        // Each fragment instance holds its own lock under the same tag, so the CPU stays awake
        // while any of them is between onCreate and onDestroy.
        PowerManager pm = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BaseActivity");
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called each time a view is created, which can happen more than once per instance when
        // the view is rebuilt. The matching removeEventListener is in onDestroy.
        addEventListener();
    }

    public abstract void addEventListener();

    public abstract void removeEventListener();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, once the view has already been destroyed.
        removeEventListener();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * The property id is ignored, so any change notification from the observable this is added to
     * shows the dialog.
     */
    public Observable.OnPropertyChangedCallback mShowLoadingEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            showLoading();
        }
    };

    public Observable.OnPropertyChangedCallback mHideLoadingEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            hideLoading();
        }
    };

    public void showLoading() {

        // Proceeds only when the dialog exists and is hidden, the host is not finishing, and the
        // fragment is still added. Because mActivity is read here, this must run after onAttach.
        if (!(mDialog != null && !mDialog.isShowing() && !mActivity.isFinishing() && isAdded()))
            return;

        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }

    }

    public void hideLoading() {

        // Mirrors the showLoading guard: the dialog must be showing, the host alive and the
        // fragment added.
        if (!(mDialog != null && mDialog.isShowing() && !mActivity.isFinishing() && isAdded()))
            return;

        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

    }

    public void toast(String message) {

        if (!isAdded()) return;

        // Concatenating with an empty string turns a null message into the text "null" instead of
        // passing null on.
        VelritraToast.show(getActivity(), "" + message);
    }

    /**
     * 重启应用
     */
    public void restartApp() {

        // Steps run in the same order as the activity version, without the event post: clear
        // preferences, finish the host, delete the push alias, finish the tracked activities, then
        // start login with CLEAR_TOP. startActivity still works because finish only schedules the
        // host's destruction.
        if (getActivity() == null || !isAdded()) return;;

        PrefsUtil.clear();
        //关闭外部activity
        mActivity.finish();
        //清除极光推送别名
        JPushInterface.deleteAlias(mActivity, 1);

        ActivityUtils.getInstance().finishAc();
        Intent restartIntent = new Intent(getContext(), LoginOnActivity.class);
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(restartIntent);
    }


    public void hintTokenInvalid() {

        if(!isAdded()) return;

        AppCommDialog dialog = new AppCommDialog(true, false);
        dialog.setTitle(getString(R.string.tv_hint));
        dialog.setContent(getString(R.string.dialog_token_invalid_content));
        dialog.setPositiveText(getString(R.string.tv_i_know));
        dialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartApp();
            }
        });

        // getFragmentManager returns the manager this fragment is added to, so the dialog is
        // placed alongside the fragment rather than inside it.
        dialog.show(getFragmentManager(), null);

    }

    /**
     * 跳转到电池校准
     */
    public void hintJumpToBatteryAffirm() {

        if (!isAdded()) return;

        // Built once and cached, so the isAdded check below can recognise a copy that is already
        // shown.
        if (mBatteryAffirmDialog == null) {
            mBatteryAffirmDialog = new AppCommDialog(true, false);
            mBatteryAffirmDialog.setTitle(getString(R.string.tv_hint));
            mBatteryAffirmDialog.setContent(getString(R.string.dialog_battery_affirm_hint));
            mBatteryAffirmDialog.setPositiveText(getString(R.string.tv_i_know));
            mBatteryAffirmDialog.setPositiveBttnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityUtils.launchActivity(getContext(), ReplaceBatteryActivity.class, null);
                    mBatteryAffirmDialog.dismiss();
                }
            });
        }


        // This avoids showing the same dialog a second time while it is added.
        if (!mBatteryAffirmDialog.isAdded()) {
            // showNow commits synchronously, so isAdded is true as soon as it returns and a second
            // call is skipped.
            mBatteryAffirmDialog.showNow(getFragmentManager(), null);
        }
    }

    /*跳转到功能设置页面*/
    public void showJumpToFunctionSettingPage(String msg) {

        if (!isAdded()) return;

        // Builds a new dialog on each call. "Yes" opens function settings through the fragment's
        // context; "no" only dismisses.
        AppCommDialog dialog = new AppCommDialog(false, true);
        dialog.setTitle(getString(R.string.tv_hint));
        dialog.setContent(msg);
        dialog.setNegativeText(getString(R.string.tv_no));
        dialog.setPositiveText(getString(R.string.tv_yes));
        dialog.setNegativeBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setPositiveBttnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.launchActivity(getContext(), FunctionSettingsActivity.class, null);
                dialog.dismiss();
            }
        });

        dialog.show(getFragmentManager(), null);
    }

}
