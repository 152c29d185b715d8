/*
 * Shows the detail of one vehicle message. The record id arrives in the launching intent and is
 * stored in the view model, and init asks the view model to load the detail for it. When an
 * EVBikeMsgDeatilViewModel.Event with tag 1001 is delivered on the main thread, the loaded bean is
 * bound to the layout. The back button finishes the activity.
 */
package com.velritra.run.intelligence.model.mine_message_notification.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityEvbikeMsgDeatilBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.EVBikeMsgDeatilViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeMsgDeatilActivity extends BaseActivityNew {
    private IntentMsg intentMsg;
    private EVBikeMsgDeatilViewModel mViewModel;
    private ActivityEvbikeMsgDeatilBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evbike_msg_deatil);
        mViewModel = new ViewModelProvider(this).get(EVBikeMsgDeatilViewModel.class);
        // The launching intent has to carry an IntentMsg parcelable under the key "IntentMsg";
        // without it, reading recordId on the next line fails.
        intentMsg = getIntent().getParcelableExtra("IntentMsg");
        mViewModel.recordId.set(intentMsg.recordId);
        mBinding.setViewModel(mViewModel);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        mViewModel.getCarProblemDetail(mViewModel.recordId.get());
    }

    @Override
    public void setEventListener() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribe(EVBikeMsgDeatilViewModel.Event event){
        // Other tags are ignored. The event only signals; the bean itself is read from the view
        // model.
        if (event.getTag() == 1001){
            mBinding.setBean(mViewModel.carProblemDetailBean.get());
        }
    }


}
