/*
 * Shows one vehicle's sharing details and reacts to results from its view model. onCreate reads
 * the vehicle from the launching intent into the view model and binds it. Events from the view
 * model arrive over EventBus: tag 1001 shows a not-registered dialog, and tag 1002 opens the
 * success screen. The dialog and its view model are kept as fields, so one dialog instance is
 * reused across events.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityShareDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.view.dialog.ShareDetailUnRegisterDialog;
import com.velritra.run.intelligence.view.dialog.ShareDetailUnRegisterDialogViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShareDetailActivity extends BaseActivityNew {
    private ActivityShareDetailBinding mBinding;
    private ShareDetailViewModel mViewModel;
    private ShareDetailUnRegisterDialogViewModel shareDetailUnRegisterDialogViewModel;
    private ShareDetailUnRegisterDialog detailUnRegisterDialog;
    private IntentMsg intentMsg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_detail);
        mViewModel = new ViewModelProvider(this).get(ShareDetailViewModel.class);
        shareDetailUnRegisterDialogViewModel = new ViewModelProvider(this).get(ShareDetailUnRegisterDialogViewModel.class);
        // Precondition: the launching intent must carry an IntentMsg parcelable under the key
        // "IntentMsg". Its userCarBean seeds the view model on the next line.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userCarBean.set(intentMsg.userCarBean);
        mBinding.setViewModel(mViewModel);
        // The bean is bound once from the field's value at this point, so setting userCarBean
        // later does not rebind it here.
        mBinding.setBean(mViewModel.userCarBean.get());
        // Both view models are assigned above, before the base onCreate runs, and setEventListener
        // reads both of them.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    /**
     * Runs on the main thread, which the dialog and the activity launch below need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(ShareDetailViewModel.Event event) {
        switch (event.getTag()) {
            case 1001:
                shareDetailUnRegisterDialogViewModel.contentStr.set("此账号不存在，请让亲友下载【示例出行】 进行登陆");
                // Created on the first 1001 event and reused afterwards, so repeated failures show
                // the same dialog instance with the text just set.
                if (detailUnRegisterDialog == null) {
                    detailUnRegisterDialog = new ShareDetailUnRegisterDialog(mActivity, shareDetailUnRegisterDialogViewModel);
                }
                detailUnRegisterDialog.show();
                break;
            case 1002:

                // Registers this screen with ActivityUtils before leaving; ShareSuccActivity's
                // back handler later calls finishAc on the same registry.
                ActivityUtils.getInstance().addActivity(mActivity);
                IntentMsg msg = new IntentMsg();
                // Name and phone come from shareUserBean, which the view model must have filled
                // before posting 1002; the success screen formats them into its message.
                msg.shareNickName = mViewModel.shareUserBean.get().getShareNickName();
                msg.shareNickPhone = mViewModel.shareUserBean.get().getPhone();
                ActivityUtils.launchActivity(mActivity, ShareSuccActivity.class, msg);
                break;
        }
    }

    @Override
    public void setEventListener() {

        // Any change to backEvent closes the screen, and the new value itself is ignored.
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                finish();
            }
        });
        shareDetailUnRegisterDialogViewModel.cancelEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Depends on a 1001 event having created the dialog first.
                detailUnRegisterDialog.cancel();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
 }
