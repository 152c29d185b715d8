/*
 * Runs the screen for adding a family share, with its layout bound to FamilyShareAddViewModel. The
 * fragment turns the view model's events into toasts, the loading indicator, finishing the
 * activity, or a success dialog. Each callback is stored in a field as it is added, so
 * removeEventListener can detach the same instances. On success, confirming the dialog posts event
 * 273 before finishing the activity, and the list fragment's subscriber reloads its list from page
 * 0 in response.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFamilyShareAddBinding;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import org.greenrobot.eventbus.EventBus;

public class FamilyShareAddFragment extends BaseFragment {
    private ActivityFamilyShareAddBinding mBinding;
    private FamilyShareAddViewModel mViewModel;
    /**
     * Kept so that the exact callback objects can be passed to removeOnPropertyChangedCallback,
     * because a new anonymous instance would not match.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback, mEndLoadingCallback, mBackCallback, mSuccCallback;

    public static FamilyShareAddFragment getInstance(){
        return new FamilyShareAddFragment();
    }

    @Override
    public void addEventListener() {
        // Needs mViewModel from onCreateView. The assignment inside each call stores the callback
        // in its field before the callback is added.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                getActivity().finish();
            }
        });
        mViewModel.succEvent.addOnPropertyChangedCallback(mSuccCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The dialog is built and shown without keeping a reference, so only its submit
                // button or the cancel gestures close it.
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_succ_tip)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .autoDismissTime(30000)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_submit, (pi, view, holder) -> {
                            // 273: tells the family list to reload
                            EventBus.getDefault().post(new BaseEvent(273));
                            // The 273 event is posted before this activity finishes. The list
                            // fragment's MAIN_ORDERED subscriber queues the reload on the main
                            // thread after this handler returns.
                            pi.dismiss();
                            getActivity().finish();
                        })
                        .bindViewListener(holder -> {
                            holder.setText(R.id.tv_tip, "分享成功");
                            // The phone is read from shareUserBean when the dialog binds, so it
                            // shows whatever value the view model holds at that moment.
                            holder.setText(R.id.tv_content, mViewModel.shareUserBean.get().getPhone()+"可使用 骑行助手 控车");
                            holder.setText(R.id.tv_submit,"知道了");                        })
                        .create().show();

            }
        });
    }

    @Override
    public void removeEventListener() {
        // Returns early when onCreateView never ran, since every removal goes through mViewModel.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.succEvent.removeOnPropertyChangedCallback(mSuccCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= ActivityFamilyShareAddBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(FamilyShareAddViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
