/*
 * Shows the list passed in the host activity's Intent, lets the user check exactly one entry, and
 * opens BindCarInputInfoActivity with it. onCreateView copies the list into BindCarViewModel,
 * obtained at activity scope, and setupRecyclerView hands the same list to CarListAdapter. Three
 * view model observables, backEvent, clickItem and nextEvent, trigger the matching callbacks,
 * which addEventListener and removeEventListener attach and detach as a set. The selection lives
 * in the view model's selected field and in each bean's check flag.
 */
package com.velritra.run.intelligence.model.bind_car_new.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityBleChooseBindBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car_new.activity.BindCarInputInfoActivity;
import com.velritra.run.intelligence.model.bind_car_new.adapter.CarListAdapter;
import com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class BindCarFragment extends BaseFragment {

    Observable.OnPropertyChangedCallback back = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            mActivity.finish();
        }
    };

    /**
     * clickItem holds the tapped index. With three items and clickItem set to 1, items 0 and 2 are
     * unchecked, and item 1 is checked and stored in selected; an index outside the list checks
     * nothing and leaves selected as it was.
     */
    Observable.OnPropertyChangedCallback clickItem = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {

            // Only the clicked item stays checked and becomes the selection
            for (int i = 0; i < mViewModel.listBeans.get().size(); i++) {
                if (mViewModel.clickItem.get() == i) {
                    mViewModel.listBeans.get().get(i).setCheck(true);
                    mViewModel.selected.set(mViewModel.listBeans.get().get(i));
                } else {
                    mViewModel.listBeans.get().get(i).setCheck(false);
                }
            }

            // Any row's check flag may have changed, so the whole list is re-sent and redrawn
            // rather than a single row.
            adapter.setBeans(mViewModel.listBeans.get());
            adapter.notifyDataSetChanged();
        }
    };

    Observable.OnPropertyChangedCallback nextEvent = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // selected is never cleared in this class, so its check flag is tested too. In either
            // failing case a toast is shown and no screen opens.
            if (mViewModel.selected.get() == null || !mViewModel.selected.get().isCheck()) {
                toast("请选择设备编码");
                return;
            }
            // The account phone and user info come from saved preferences, not from this screen's
            // Intent.
            IntentMsg intentMsg = new IntentMsg();
            intentMsg.phoneNumber = PrefsUtil.getAccount();
            intentMsg.userInfoBean = PrefsUtil.getUserInfoBean();
            intentMsg.userCarExternalBean = mViewModel.selected.get();
            ActivityUtils.launchActivity(getActivity(), BindCarInputInfoActivity.class, intentMsg);
        }
    };

    private CarListAdapter adapter;


    private ActivityBleChooseBindBinding mBinding;
    private BindCarViewModel mViewModel;


    public static BindCarFragment getInstance() {
        BindCarFragment fragment = new BindCarFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityBleChooseBindBinding.inflate(inflater, container, false);

        // Scoped to the activity, so the same BindCarViewModel instance is shared with any other
        // fragment of that activity and outlives this fragment's view.
        mViewModel = ViewModelProviders.of(getActivity()).get(BindCarViewModel.class);
        mBinding.setViewModel(mViewModel);

        // The host Intent must carry an IntentMsg under this key with userCarExternalBeanList set;
        // a missing extra makes the next line throw.
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.listBeans.set(intentMsg.userCarExternalBeanList);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupRecyclerView();
    }

    /**
     * Uses mBinding and mViewModel from onCreateView, so it must run after that method, as the
     * call from onViewCreated ensures.
     */
    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 0, R.color.white);
        adapter = new CarListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);

        adapter.setBeans(mViewModel.listBeans.get());

    }


    @Override
    public void addEventListener() {

        mViewModel.backEvent.addOnPropertyChangedCallback(back);
        mViewModel.clickItem.addOnPropertyChangedCallback(clickItem);
        mViewModel.nextEvent.addOnPropertyChangedCallback(nextEvent);
    }

    @Override
    public void removeEventListener() {
        mViewModel.backEvent.removeOnPropertyChangedCallback(back);
        mViewModel.clickItem.removeOnPropertyChangedCallback(clickItem);
        mViewModel.nextEvent.removeOnPropertyChangedCallback(nextEvent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }
}
