/*
 * Lets the user change a province, city and district address with three option pickers whose state
 * lives in an activity-scoped AreaAddressViewModel. onCreateView seeds the view model's names and
 * numeric ids from the user info in the activity's IntentMsg extra, then builds the pickers
 * through setupView. A province, city or area event records the wanted level in addressSelectId
 * and calls exeRegin with that level and the parent id. execAddressEvent then shows the picker for
 * the recorded level and preselects the user's original name. Each picker listener writes the
 * chosen name and id, clears every lower level, and enables save only when all three ids are
 * nonzero.
 */
package com.velritra.run.intelligence.model.mine_personal_info.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityAreaAddressBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel;
import com.velritra.run.intelligence.model.util.StatusBarUtils;

import java.util.List;

public class AreaAddressFragment extends BaseFragment {

    private AreaAddressViewModel mViewModel;
    private ActivityAreaAddressBinding mBinding;
    private OptionsPickerView<String> provincePicker;
    private OptionsPickerView<String> cityPicker;
    private OptionsPickerView<String> areaPicker;
    private IntentMsg intentMsg;
    /**
     * Callbacks are kept in fields so removeEventListener can pass back the exact instances that
     * were added.
     */
    private Observable.OnPropertyChangedCallback showMessageCallback, startLoadingCallback, endLoadingCallback,
            backCallback, execAddressCallback, provinceCallback, cityCallback, areaCallback;

    public static AreaAddressFragment getInstance() {
        return new AreaAddressFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityAreaAddressBinding.inflate(inflater, container, false);

        mViewModel = ViewModelProviders.of(getActivity()).get(AreaAddressViewModel.class);
        // The activity's intent must carry a parcelable "IntentMsg" with a non-null userInfoBean;
        // each following line reads from it.
        intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);
        mViewModel.provinceStr.set(intentMsg.userInfoBean.getProvinceCN());
        // Province, city and area codes arrive as strings and must be decimal integers, or
        // Integer.parseInt throws NumberFormatException. For example, "12" is stored as 12.
        mViewModel.provinceId.set(Integer.parseInt(intentMsg.userInfoBean.getProvince()));
        mViewModel.cityStr.set(intentMsg.userInfoBean.getCityCN());
        mViewModel.cityId.set(Integer.parseInt(intentMsg.userInfoBean.getCity()));
        mViewModel.areaStr.set(intentMsg.userInfoBean.getAreaCN());
        mViewModel.areaId.set(Integer.parseInt(intentMsg.userInfoBean.getArea()));
        mBinding.setViewModel(mViewModel);
        // The execAddressEvent handler calls setPicker and show on the three picker fields, so
        // they must be built before that event fires.
        setupView();
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
                getActivity().finish();
            }
        });

        mViewModel.execAddressEvent.addOnPropertyChangedCallback(execAddressCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // addressSelectId chooses which list and picker to use: 0 for province, 1 for
                // city, 2 for district. Any other value shows nothing.
                if (mViewModel.addressSelectId.get() == 0) {
                    List<String> list = mViewModel.provinceList.get();
                    // The row to preselect is found by matching the name from the original
                    // IntentMsg, not the name chosen during this session. If nothing matches,
                    // index stays 0 and the first row is preselected. For example, list [A, B, C]
                    // with original name B gives index 1.
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                       if (list.get(i) == intentMsg.userInfoBean.getProvinceCN() || intentMsg.userInfoBean.getProvinceCN().equals(list.get(i))) {
                           index = i;
                           break;
                       }
                    }
                    // setSelectOptions indexes into the list just passed to setPicker, so the list
                    // is set first.
                    provincePicker.setPicker(list);
                    provincePicker.setSelectOptions(index);
                    provincePicker.show();
                } else if (mViewModel.addressSelectId.get() == 1) {
                    List<String> list = mViewModel.cityList.get();
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // Same search as for province, against the original city name; it falls
                        // back to row 0 when there is no match.
                        if (list.get(i) == intentMsg.userInfoBean.getCityCN() || intentMsg.userInfoBean.getCityCN().equals(list.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    cityPicker.setPicker(list);
                    cityPicker.setSelectOptions(index);
                    cityPicker.show();
                } else if (mViewModel.addressSelectId.get() == 2) {
                    List<String> list = mViewModel.areaList.get();
                    int index = 0;
                    for (int i = 0; i < list.size(); i++) {
                        // Same search against the original district name, with row 0 as the
                        // fallback.
                        if (list.get(i) == intentMsg.userInfoBean.getAreaCN() || intentMsg.userInfoBean.getAreaCN().equals(list.get(i))) {
                            index = i;
                            break;
                        }
                    }
                    areaPicker.setPicker(list);
                    areaPicker.setSelectOptions(index);
                    areaPicker.show();
                }
            }
        });
        mViewModel.provinceEvent.addOnPropertyChangedCallback(provinceCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The level is recorded before exeRegin because the execAddressEvent handler reads
                // addressSelectId to pick the province picker. The top level passes an empty
                // parent id.
                mViewModel.addressSelectId.set(0);
                mViewModel.exeRegin(0, "");
            }
        });
        mViewModel.cityEvent.addOnPropertyChangedCallback(cityCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.addressSelectId.set(1);
                // Uses the current provinceId as parent, so a province chosen in this session, not
                // the original one, decides which cities are requested.
                mViewModel.exeRegin(1, mViewModel.provinceId.get().toString());
            }
        });
        mViewModel.areaEvent.addOnPropertyChangedCallback(areaCallback = new Observable.OnPropertyChangedCallback() {

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mViewModel.addressSelectId.set(2);
                // Uses the current cityId as parent. Right after a new province is picked, cityId
                // is 0, so the request carries "0".
                mViewModel.exeRegin(2, mViewModel.cityId.get().toString());
            }
        });

    }

    /**
     * Suppresses the lint resource-type check for the builder's color setters.
     */
    @SuppressLint("ResourceType")
    public void setupView() {
        // options1 indexes provinceBeans, so that list must stay in the same order as the
        // provinceList shown in this picker.
        provincePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mViewModel.provinceStr.set(mViewModel.provinceBeans.get().get(options1).getName());
                // A new province invalidates the old city and district: their names are blanked,
                // their ids set to 0 and their bean lists set to null.
                mViewModel.cityStr.set("");
                mViewModel.areaStr.set("");
                mViewModel.provinceId.set(mViewModel.provinceBeans.get().get(options1).getId());
                mViewModel.cityId.set(0);
                mViewModel.areaId.set(0);
                mViewModel.cityBeans.set(null);
                mViewModel.areaBeans.set(null);
                // In this listener save always ends false, because cityId and areaId were just set
                // to 0. It can turn true only after a district is picked.
                if (mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!= 0 && mViewModel.areaId.get() != 0) {
                    mViewModel.save.set(true);
                } else {
                    mViewModel.save.set(false);
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("省份选择")
                .build();
        // options1 indexes cityBeans, which must line up with the cityList given to this picker.
        cityPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mViewModel.cityStr.set(mViewModel.cityBeans.get().get(options1).getName());
                // A new city clears only the district level; the province choice is kept.
                mViewModel.areaStr.set("");
                mViewModel.cityId.set(mViewModel.cityBeans.get().get(options1).getId());
                mViewModel.areaId.set(0);
                mViewModel.areaBeans.set(null);
                // After a city pick areaId is 0, so save stays false until a district is chosen.
                if (mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!= 0 && mViewModel.areaId.get() != 0) {
                    mViewModel.save.set(true);
                } else {
                    mViewModel.save.set(false);
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("城市选择")
                .build();
        // Picking a district changes only that level; the province and city values are left as
        // they are.
        areaPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                mViewModel.areaStr.set(mViewModel.areaBeans.get().get(options1).getName());
                mViewModel.areaId.set(mViewModel.areaBeans.get().get(options1).getId());
                // Example: province 3, city 7 and area 12 are all nonzero, so save becomes true.
                // Any 0 among them sets it false.
                if (mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!= 0 && mViewModel.areaId.get() != 0) {
                    mViewModel.save.set(true);
                } else {
                    mViewModel.save.set(false);
                }
            }
        })
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("区县选择")
                .build();
    }

    @Override
    public void removeEventListener() {
        // Skips detaching when onCreateView has not yet set mViewModel, which would otherwise
        // cause a null dereference.
        if (mViewModel == null) {
            return;
        }
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(showMessageCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(startLoadingCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(endLoadingCallback);
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.execAddressEvent.removeOnPropertyChangedCallback(execAddressCallback);
        mViewModel.provinceEvent.removeOnPropertyChangedCallback(provinceCallback);
        mViewModel.cityEvent.removeOnPropertyChangedCallback(cityCallback);
        mViewModel.areaEvent.removeOnPropertyChangedCallback(areaCallback);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume; it needs the binding inflated in onCreateView.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(), true);

    }
}
