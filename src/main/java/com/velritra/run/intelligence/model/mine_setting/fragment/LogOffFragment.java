/*
 * Shows the account-cancellation screen, binds it to a fragment-scoped LogOffViewModel and turns
 * that view model's observable events into UI actions. These actions are toasts, a loading
 * indicator, closing the host activity and a confirmation bottom sheet. When the user confirms in
 * that sheet, the fragment logs out of the Unicorn customer-service SDK and calls
 * mViewModel.cancel(). When the view model later fires cancelEvent, the fragment posts
 * EventNew(1001) on the default EventBus and finishes the activity. Every callback registered in
 * addEventListener dereferences mViewModel, which is only assigned in onCreateView, so
 * registration must happen after the view is created.
 */
package com.velritra.run.intelligence.model.mine_setting.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.qiyukf.unicorn.api.Unicorn;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityLogOffBinding;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel;
import com.velritra.run.intelligence.model.mine_setting.viewmodel.LogOffViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import org.greenrobot.eventbus.EventBus;

public class LogOffFragment extends BaseFragment {

    private ActivityLogOffBinding mBinding;

    private LogOffViewModel mViewModel;

    /**
     * Takes no arguments and returns a new fragment on every call, so no state is carried over
     * between instances.
     */
    public static LogOffFragment getInstance() {
        return new LogOffFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityLogOffBinding.inflate(inflater, container, false);
        // Providing the ViewModel with this fragment as owner ties its lifetime to the fragment,
        // and the binding then gets the same instance for its layout expressions.
        mViewModel = new ViewModelProvider(this).get(LogOffViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // On each change, the toast text is taken from the wrapper currently held by
                // showMessageEvent through getContentIfNotHandled.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());

            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getActivity().finish();
            }
        });
        mViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The notice is posted before finish(), so EventBus subscribers to EventNew
                // receive code 1001 while this activity is still closing.
                EventBus.getDefault().post(new AccountManagementViewModel.EventNew(1001));
                getActivity().finish();
            }
        });
        mViewModel.logOffEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each logOffEvent builds and shows a new dialog, which closes itself after 10000
                // ms or on back press or an outside touch. Its top corners are rounded with radius
                // 50, and the background is dimmed by half.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_qgj_ble_connect_erro)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(WindowManager.LayoutParams.MATCH_PARENT)
                        .height(WindowManager.LayoutParams.WRAP_CONTENT)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(10000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, view, messageViewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.iv_cancel, (popupInterface, view, messageViewHolder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, view, messageViewHolder) -> {
                            // Confirming logs out of Unicorn first, then asks the view model to
                            // cancel the account, then closes the dialog. The two cancel views
                            // only dismiss it.
                            Unicorn.logout();
                            mViewModel.cancel();
                            popupInterface.dismiss();
                        })
                        .bindViewListener(mesageViewHolder -> {
                            // The texts are set when the dialog view is bound, and they replace
                            // whatever the inflated layout holds for the title, body and buttons.
                            mesageViewHolder.setText(R.id.tv_tip, "注销账号提示");
                            mesageViewHolder.setText(R.id.tv_content, "注销账号将永久删除您的个人信息和相关数据，且无法找回。确定现在注销吗？");
                            mesageViewHolder.setText(R.id.tv_cancel, "取消");
                            mesageViewHolder.setText(R.id.tv_submit, "确认注销");
                        })
                        .create()
                        .show();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the title bar height of 48 and the status-bar font setting
        // are reapplied after returning from other screens.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void removeEventListener() {

    }
}
