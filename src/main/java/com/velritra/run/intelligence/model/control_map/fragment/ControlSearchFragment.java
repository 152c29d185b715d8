/*
 * Drives a search screen with two lists: saved addresses loaded through SQLiteHelperUtil, and
 * search results supplied by an activity-scoped ControlSearchViewModel. Submitting the search box
 * runs the view model's search, stores the text, and refreshes the saved list from what the store
 * returns. The adapters report row actions by setting view-model fields, and this fragment
 * observes those fields to delete a saved address or open a bottom selection dialog, whose own
 * view-model events close it. Every observer is added through listen, so removeEventListener can
 * detach them all.
 */
package com.velritra.run.intelligence.model.control_map.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityControlSearchBinding;
import com.velritra.run.intelligence.model.control_map.adapter.ControlSearchHistroyAdapter;
import com.velritra.run.intelligence.model.control_map.adapter.ControlSearchSearchAdapter;
import com.velritra.run.intelligence.model.control_map.bean.ControlSearchAddressBean;
import com.velritra.run.intelligence.model.control_map.viewmodel.ControlSearchViewModel;
import com.velritra.run.intelligence.model.util.KeyboardUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.SQLiteHelperUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectDialog;
import com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel;

import java.util.ArrayList;
import java.util.List;

public class ControlSearchFragment extends BaseFragment {

    private ActivityControlSearchBinding mBinding;
    
    private ControlSearchViewModel mViewModel;
    
    /**
     * Created in setupRecyclerView during onCreateView; the observers and the editor action use
     * them afterwards.
     */
    private ControlSearchHistroyAdapter addressAdapter;
    private ControlSearchSearchAdapter searchAdapter;

    public static ControlSearchFragment getInstance() {
        return new ControlSearchFragment();
    }

    /**
     * Built on the first selection and reused after that; each option and the cancel event close
     * it with cancel.
     */
    private BottomThreeSelectDialog bottomThreeSelectDialog;
    /**
     * Activity-scoped, so the dialog and this fragment observe the same instance.
     */
    private BottomThreeSelectViewModel bottomThreeSelectViewModel;

    /**
     * Entry i here and entry i in observedCallbacks form one registration.
     */
    private final List<Observable> observedFields = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> observedCallbacks = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityControlSearchBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(ControlSearchViewModel.class);
        bottomThreeSelectViewModel = ViewModelProviders.of(getActivity()).get(BottomThreeSelectViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Runs before setupView, so addressAdapter exists before any editor action can use it.
        setupRecyclerView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupView();
    }

    @Override
    public void addEventListener() {
        //显示消息
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //显示加载进度
        listen(mViewModel.startLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        //隐藏加载进度
        listen(mViewModel.endLoadingEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        //返回
        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mActivity.finish();
            }
        });
        //删除
        listen(mViewModel.deleteEvent, new Observable.OnPropertyChangedCallback() {
            // The event value is a row position. The list is reloaded from storage and the entry
            // at that position is deleted by its address text, so the stored order must match the
            // rows addressAdapter shows. deleteAddress returns the remaining list, which replaces
            // those rows.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                List<ControlSearchAddressBean> beans = SQLiteHelperUtil.getAddress(getContext());
                beans = SQLiteHelperUtil.deleteAddress(getContext(), beans.get(mViewModel.deleteEvent.get()).getAddress());
                addressAdapter.setBeans(beans);
            }
        });
        //选择
        listen(mViewModel.searchBean, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only the first selection builds the dialog; later selections show the same one
                // again.
                if(bottomThreeSelectDialog == null){
                    bottomThreeSelectDialog = new BottomThreeSelectDialog(getContext(),bottomThreeSelectViewModel);
                }
                bottomThreeSelectDialog.show();
            }
        });
        //搜索区域
        listen(mViewModel.searchListBeans, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Only a non-empty result list reaches searchAdapter and sets isSearch true. A
                // null or empty list sets isSearch false and leaves searchAdapter holding its
                // previous rows.
                if(mViewModel.searchListBeans.get() != null && mViewModel.searchListBeans.get().size() > 0){
                    searchAdapter.setBeans(mViewModel.searchListBeans.get());
                    mViewModel.isSearch.set(true);
                }else {
                    mViewModel.isSearch.set(false);
                }
            }
        });

        //导航高德
        listen(bottomThreeSelectViewModel.tv1Event, new Observable.OnPropertyChangedCallback() {
            // Each of the three dialog options only shows a fixed toast and then cancels the
            // dialog.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast("高德地图");
                bottomThreeSelectDialog.cancel();
            }
        });
        //导航百度
        listen(bottomThreeSelectViewModel.tv2Event, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast("百度地图");
                bottomThreeSelectDialog.cancel();
            }
        });
        //导航苹果
        listen(bottomThreeSelectViewModel.tv3Event, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                toast("苹果地图");
                bottomThreeSelectDialog.cancel();
            }
        });
        //取消
        listen(bottomThreeSelectViewModel.cancelEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                bottomThreeSelectDialog.cancel();
            }
        });
        
    }

    /**
     * Detaches each callback from the field it was added to, then clears both lists, so a later
     * addEventListener starts from empty and no callback is registered twice.
     */
    @Override
    public void removeEventListener() {
        for (int i = 0; i < observedFields.size(); i++) {
            observedFields.get(i).removeOnPropertyChangedCallback(observedCallbacks.get(i));
        }
        observedFields.clear();
        observedCallbacks.clear();
    }

    /**
     * Registers the callback and records the pair at the same index in both lists;
     * removeEventListener depends on that alignment.
     */
    private void listen(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        observedFields.add(field);
        observedCallbacks.add(callback);
    }

    /**
     * Both lists get 12.0F and R.color.cf7f7f7 from RecyclerViewUtils, the saved list with the
     * chips layout and the results with the linear one. Only the saved list is filled now; search
     * results wait for searchListBeans.
     */
    public void setupRecyclerView() {
        //常用地址
        RecyclerViewUtils.initChipsRecyclerView(getContext(), mBinding.rvAddress, 12.0F, R.color.cf7f7f7);
        addressAdapter = new ControlSearchHistroyAdapter(getContext(), mViewModel);
        mBinding.rvAddress.setAdapter(addressAdapter);
        List<ControlSearchAddressBean> beans = SQLiteHelperUtil.getAddress(getContext());
        addressAdapter.setBeans(beans);

        //检索地址
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvSearch, 12.0F, R.color.cf7f7f7);
        searchAdapter = new ControlSearchSearchAdapter(getContext(), mViewModel);
        mBinding.rvSearch.setAdapter(searchAdapter);
    }

    /**
     * Sizes the title bar to 48.0F and sets the status font again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        //状态栏缩放
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48.0F);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * Makes the search box accept multi-line input and turns its send or Enter action into a
     * search plus a stored address.
     */
    private void setupView() {
        mBinding.etSearch.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mBinding.etSearch.setSingleLine(false);
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_SEND comes from the keyboard's send key, and TextView reports
                // IME_NULL for an Enter key event, so both submit.
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_NULL){
                    // Only zero-length text is rejected; a string of spaces is still searched and
                    // stored.
                    if(v.getText() != null && v.getText().toString() != null && v.getText().toString().length() != 0){
                        KeyboardUtils.hideSoftInput(getActivity());
                        mViewModel.execSearch(v.getText().toString());
                        // insertAddress returns the saved list after the insert, and that list
                        // replaces addressAdapter's rows.
                        List<ControlSearchAddressBean> beans = SQLiteHelperUtil.insertAddress(getContext(), v.getText().toString());
                        addressAdapter.setBeans(beans);
                        // Returning true consumes the action; any other case returns false and
                        // leaves the event to the view's default handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
