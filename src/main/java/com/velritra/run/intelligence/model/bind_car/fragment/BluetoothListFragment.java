/*
 * Lists the Bluetooth devices found earlier and connects to the one the user taps. onCreateView
 * takes the device list from the host activity's IntentMsg, stores it in an activity-scoped view
 * model and builds a title from its size. setupRecyclerView fills the adapter from that list, and
 * the adapter also gets the view model. A tap sets clickItem to a list position, and the matching
 * callback connects that device through BleConnectService and finishes the activity. Each callback
 * is stored in a field when it is added, so removeEventListener can detach those same instances.
 */
package com.velritra.run.intelligence.model.bind_car.fragment;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.ble.BleConnectService;
import com.velritra.run.intelligence.databinding.ActivityBluetoothListBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bind_car.adapter.BlueToothListAdapter;
import com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothListViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class BluetoothListFragment extends BaseFragment {
    private static final String TAG = BluetoothListFragment.class.getSimpleName();
    private BluetoothListViewModel mViewModel;
    private ActivityBluetoothListBinding mBinding;
    private IntentMsg intentMsg;
    private BlueToothListAdapter adapter;
    /**
     * Kept so removeEventListener can pass back the exact callback objects that were registered.
     */
    private Observable.OnPropertyChangedCallback showMessageCallback;
    private Observable.OnPropertyChangedCallback startLoadingCallback;
    private Observable.OnPropertyChangedCallback endLoadingCallback;
    private Observable.OnPropertyChangedCallback backCallback;
    private Observable.OnPropertyChangedCallback clickItemCallback;

    public static BluetoothListFragment getInstance() {
        return new BluetoothListFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityBluetoothListBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(BluetoothListViewModel.class);
        intentMsg = (IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg");
        // The list must be non-null, because its size is read on the next line. With three devices
        // the title reads 搜索到3台设备.
        mViewModel.listBeans.set(intentMsg.blueToothBeans);
        mViewModel.listTitle.set("搜索到" + mViewModel.listBeans.get().size() + "台设备");
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    public void setupRecyclerView() {
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvList, 30, R.color.white);
        adapter = new BlueToothListAdapter(getContext(), mViewModel);
        mBinding.rvList.setAdapter(adapter);
        // The adapter is filled from listBeans, the same list the click callback indexes into.
        adapter.setBeans(mViewModel.listBeans.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides any loading indicator left by a startLoadingEvent so it does not outlive the
        // fragment.
        hideLoading();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(showMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(startLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });

        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(endLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });

        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Back only finishes the host activity; nothing is passed on to another screen.
                mActivity.finish();
            }
        });

        mViewModel.clickItem.addOnPropertyChangedCallback(clickItemCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // clickItem holds a position in listBeans, and the device at that position is read
                // at the moment of the tap.
                BluetoothDevice device = mViewModel.listBeans.get().get(mViewModel.clickItem.get());
                if (device!=null) {
                    LogUtils.d(TAG, "执行蓝牙连接,并跳转到首页...");
                    // The connection is handed to BleConnectService, and the activity is closed as
                    // soon as that call returns.
                    BleConnectService.getInstant().connectBluetooth(getContext(), device);
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public void removeEventListener() {
        // Returns early when the view model was never created, for example if this runs before
        // onCreateView.
        if (mViewModel == null) return;
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.clickItem.removeOnPropertyChangedCallback(clickItemCallback);
    }
}
