/*
 * Confirms that sharing succeeded and leads back out of the sharing flow. onCreate builds the
 * confirmation text from the name and phone passed in the intent. The back action posts a
 * BaseEvent with code 68, then adds this screen to ActivityUtils and calls finishAc.
 */
package com.velritra.run.intelligence.model.mine_family_sharing.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityShareSuccBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;

public class ShareSuccActivity extends BaseActivityNew {
    private ActivityShareSuccBinding mBinding;
    private ShareSuccViewModel mViewModel;
    private IntentMsg intentMsg;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_share_succ);
        mViewModel = new ViewModelProvider(this).get(ShareSuccViewModel.class);
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        // Example: name "A" and phone "100" give text ending in "A (100)". A null field is
        // concatenated as the word null.
        mViewModel.shareNickName.set("你已成功授权给 " + intentMsg.shareNickName + " (" + intentMsg.shareNickPhone + ")");
        mBinding.setViewModel(mViewModel);
        // mViewModel is assigned before the base onCreate, because setEventListener attaches to
        // its backEvent.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }

    @Override
    public void setEventListener() {

        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The event is posted before the registry is finished. This screen joins the same
                // ActivityUtils registry that ShareDetailActivity added itself to before launching
                // it.
                EventBus.getDefault().post(new BaseEvent(68));
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.getInstance().finishAc();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }
 }
