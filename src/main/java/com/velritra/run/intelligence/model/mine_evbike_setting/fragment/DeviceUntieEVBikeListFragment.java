/*
 * Shows a RecyclerView list of bike entries taken from a view model that is shared with the host
 * activity, and turns that view model's observable events into UI actions. onCreateView binds the
 * layout to the activity-scoped view model. onViewCreated builds the list and its adapter from the
 * rows already held there. addEventListener then links the observables to toasts, the loading
 * indicator, closing the activity and list refreshes. Each callback is kept in a field so that
 * removeEventListener can detach that same instance.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityDeviceUntieEvbikeListBinding;
import com.velritra.run.intelligence.model.mine_evbike_setting.adapter.DeviceUntieEVBikeListAdapter;
import com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.DeviceUntieEVBikeListViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

public class DeviceUntieEVBikeListFragment extends BaseFragment {
    private ActivityDeviceUntieEvbikeListBinding mBinding;
    private DeviceUntieEVBikeListViewModel mViewModel;
    /**
     * Each field holds the exact callback instance registered in addEventListener. Removal only
     * works when given that same object, so these fields must not be reassigned between adding and
     * removing.
     */
    private Observable.OnPropertyChangedCallback mShowMessageCallback, mStartLoadingCallback, mEndLoadingCallback,
            mBackCallback, mListCallback, mUnbindCallback;
    public static DeviceUntieEVBikeListFragment getInstance() {
        return new DeviceUntieEVBikeListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityDeviceUntieEvbikeListBinding.inflate(inflater,container,false);
        // ViewModelProviders.of(getActivity()) scopes the view model to the host activity, so
        // every fragment of that activity that asks for this class gets the same instance and the
        // same data.
        mViewModel = ViewModelProviders.of(getActivity()).get(DeviceUntieEVBikeListViewModel.class);
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMessageCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mStartLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mEndLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(mBackCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // This callback is triggered by listObservableField, but the rows are read from
        // evbikeListBean as it stands at that moment. It also needs the adapter field to exist
        // already, and only setupRecyclerView creates it.
        mViewModel.listObservableField.addOnPropertyChangedCallback(mListCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a non-null list replaces the rows. A null list leaves the
                // previous rows showing.
                if (mViewModel.evbikeListBean.get() != null){
                    adapter.setBeans(mViewModel.evbikeListBean.get());
                }
            }
        });
        mViewModel.unbindBean.addOnPropertyChangedCallback(mUnbindCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a fixed toast is shown when unbindBean changes; its value is not read.
                toast("解除绑定");
            }
        });
    }
    /**
     * Created in setupRecyclerView and used afterwards by the list callback; it stays null until
     * the view has been created.
     */
    private DeviceUntieEVBikeListAdapter adapter;
    public void setupRecyclerView() {

        RecyclerViewUtils.initLinearRecyclerView(getContext(),mBinding.rvEvbike,12,R.color.white);
        adapter = new DeviceUntieEVBikeListAdapter(getContext(),mViewModel);
        mBinding.rvEvbike.setAdapter(adapter);
        // Seeds the rows with whatever the shared view model already holds, because the list
        // callback only reacts to later changes. If nothing has been loaded yet, this passes null.
        adapter.setBeans(mViewModel.evbikeListBean.get());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title bar sizing and the status bar font setting are reapplied on every resume, so they
        // take effect again whenever the screen returns to the foreground.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    @Override
    public void removeEventListener() {
        // Detaches the six callbacks from the same observables they were added to in
        // addEventListener.
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mStartLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mEndLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(mBackCallback);
        mViewModel.listObservableField.removeOnPropertyChangedCallback(mListCallback);
        mViewModel.unbindBean.removeOnPropertyChangedCallback(mUnbindCallback);
    }
}
