/*
 * Lets the user pick a province, city and district for their profile, starting from the values
 * carried in the launching intent. Events on the view model drive the flow: the province, city and
 * area callbacks store the level in addressSelectId and call exeRegin with the parent id, and the
 * execAddressEvent callback opens a bottom wheel dialog for that level. Confirming a choice writes
 * its name and id into the view model, clears every level below it, and recomputes save. Save is
 * true only when all three ids are nonzero. Each callback is kept in a field so onDestroy can
 * detach it from the view model.
 */
package com.velritra.run.intelligence.model.mine_personal_info.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.databinding.ActivityAreaAddressBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel;
import com.velritra.run.intelligence.model.util.VelritraToast;

/**
 * 选择地址的
 */
public class AreaAddressActivity extends BaseActivityNew {

    /**
     * Holds the selection state: names, ids, bean lists, the wheel position and the save flag, all
     * read and written by the callbacks below.
     */
    private AreaAddressViewModel mViewModel;
    private ActivityAreaAddressBinding mBinding;
    /**
     * Parcelable passed by the launching screen under the "IntentMsg" key; its userInfoBean seeds
     * the initial selection.
     */
    private IntentMsg intentMsg;

    /**
     * Built in setupView; each confirm handler writes the same fields, in the same order, as the
     * matching wheel dialog in setEventListener.
     */
    private OptionsPickerView<String> provincePicker;
    private OptionsPickerView<String> cityPicker;
    private OptionsPickerView<String> areaPicker;

    /**
     * Stored rather than anonymous so the exact same instances can be passed to
     * removeOnPropertyChangedCallback in onDestroy.
     */
    private Observable.OnPropertyChangedCallback backCallback, execAddressCallback, provinceCallback, cityCallback, areaCallback;

    @Override
    public void init() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Binding, view model and prefilled fields are all set before super.onCreate, so they are
        // already in place for anything the base class runs from there.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_area_address);
        mViewModel = new ViewModelProvider(this).get(AreaAddressViewModel.class);
        // The extra is required: intentMsg is dereferenced on the next line with no null check.
        intentMsg = mActivity.getIntent().getParcelableExtra("IntentMsg");
        mViewModel.userInfoBean.set(intentMsg.userInfoBean);
        // Prefill happens only when these four values are present; otherwise the view model fields
        // keep whatever they already hold.
        if(intentMsg.userInfoBean.getProvinceCN() != null && intentMsg.userInfoBean.getCityCN() != null &&
                intentMsg.userInfoBean.getCity() != null && intentMsg.userInfoBean.getArea() != null){
            mViewModel.provinceStr.set(intentMsg.userInfoBean.getProvinceCN());
            // Ids arrive as strings and must be plain integers, or parseInt throws
            // NumberFormatException; for example "12" becomes provinceId 12.
            mViewModel.provinceId.set(Integer.parseInt(intentMsg.userInfoBean.getProvince()));
            mViewModel.cityStr.set(intentMsg.userInfoBean.getCityCN());
            mViewModel.cityId.set(Integer.parseInt(intentMsg.userInfoBean.getCity()));
            mViewModel.areaStr.set(intentMsg.userInfoBean.getAreaCN());
            mViewModel.areaId.set(Integer.parseInt(intentMsg.userInfoBean.getArea()));
        }

        // Bound after the prefill, so the first bind already shows the user's saved province, city
        // and district.
        mBinding.setViewModel(mViewModel);
        setupView();
        super.onCreate(savedInstanceState);

    }
    @Override
    public void setEventListener() {

        // Any change on backEvent closes the screen; the event's value is not read.
        mViewModel.backEvent.addOnPropertyChangedCallback(backCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mActivity.finish();
            }
        });

        mViewModel.execAddressEvent.addOnPropertyChangedCallback(execAddressCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The weak reference from the base class is checked first, so no dialog is opened
                // once it has been cleared.
                if (activityWeakReference.get() == null) return;

                // The wheel below opens on item 0 and onItemSelected fires only when the user
                // scrolls, so the position is reset here so that confirming without scrolling
                // picks the first entry.
                mViewModel.addressSelectPosition.set(0);
                // 0, 1 and 2 mean province, city and district, as set by the event callbacks
                // further down; any other value opens no dialog.
                switch (mViewModel.addressSelectId.get()) {
                    case 0:
                        PopupCompat.get().asDialogActivity(AreaAddressActivity.this)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_info_select_set_address)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .gravity(Gravity.BOTTOM)
                                .clickListener(R.id.tv_submit, (popup, view, holder) ->
                                {
                                    // Indexes provinceBeans with the wheel position, while the
                                    // wheel shows provinceList, so the two lists must have the
                                    // same order and length.
                                    mViewModel.provinceStr.set(mViewModel.provinceBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                    // Choosing a province invalidates the city and district, so
                                    // their names, ids and bean lists are all cleared.
                                    mViewModel.cityStr.set("");
                                    mViewModel.areaStr.set("");
                                    mViewModel.provinceId.set(mViewModel.provinceBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                    mViewModel.cityId.set(0);
                                    mViewModel.areaId.set(0);
                                    mViewModel.cityBeans.set(null);
                                    mViewModel.areaBeans.set(null);

                                    // Since cityId and areaId were just set to 0, this always
                                    // leaves save false after a province pick; the user must go on
                                    // to choose city and district.
                                    if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                                        mViewModel.save.set(true);
                                    }else {
                                        mViewModel.save.set(false);
                                    }
                                    // The dialog is dismissed only after the view model has been
                                    // updated.
                                    popup.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (popup, view, holder) ->
                                        popup.dismiss())
                                .bindViewListener(holder -> {
                                    TextView tvTip = holder.getView(R.id.tv_tip);
                                    tvTip.setText("选择省");
                                    WheelView wv_address = holder.getView(R.id.wv_address);
                                    wv_address.setItemsVisibleCount(5);
                                    wv_address.setCyclic(false);
                                    // Starting at item 0 matches the reset of
                                    // addressSelectPosition above.
                                    wv_address.setCurrentItem(0);
                                    wv_address.setDividerColor(getResources().getColor(R.color.ceff0f4));
                                    wv_address.setLineSpacingMultiplier((float) 2.0);
                                    // The wheel shows the string list, while confirmation reads
                                    // the bean list at the same index.
                                    wv_address.setAdapter(new ArrayWheelAdapter<>(mViewModel.provinceList.get()));
                                    wv_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            // Records the current wheel index for the tv_submit
                                            // handler to read.
                                            mViewModel.addressSelectPosition.set(index);
                                        }
                                    });
                                }).create().show();
                        break;
                    case 1:
                        PopupCompat.get().asDialogActivity(AreaAddressActivity.this)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_info_select_set_address)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .gravity(Gravity.BOTTOM)
                                .clickListener(R.id.tv_submit, (popup, view, holder) ->
                                {
                                    // The city case keeps the province and clears only the
                                    // district below it, reading cityBeans at the wheel position.
                                    mViewModel.cityStr.set(mViewModel.cityBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                    mViewModel.areaStr.set("");
                                    mViewModel.cityId.set(mViewModel.cityBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                    mViewModel.areaId.set(0);
                                    mViewModel.areaBeans.set(null);

                                    // areaId was just reset, so save ends false here as well.
                                    if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                                        mViewModel.save.set(true);
                                    }else {
                                        mViewModel.save.set(false);
                                    }
                                    popup.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (popup, view, holder) ->
                                        popup.dismiss())
                                .bindViewListener(holder -> {
                                    TextView tvTip = holder.getView(R.id.tv_tip);
                                    tvTip.setText("选择市");
                                    WheelView wv_address = holder.getView(R.id.wv_address);
                                    wv_address.setItemsVisibleCount(5);
                                    wv_address.setCyclic(false);
                                    wv_address.setCurrentItem(0);
                                    wv_address.setDividerColor(getResources().getColor(R.color.ceff0f4));
                                    wv_address.setLineSpacingMultiplier((float) 2.0);
                                    wv_address.setAdapter(new ArrayWheelAdapter<>(mViewModel.cityList.get()));
                                    wv_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            mViewModel.addressSelectPosition.set(index);
                                        }
                                    });
                                }).create().show();
                        break;
                    case 2:
                        PopupCompat.get().asDialogActivity(AreaAddressActivity.this)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_info_select_set_address)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .gravity(Gravity.BOTTOM)
                                .clickListener(R.id.tv_submit, (popup, view, holder) ->
                                {
                                    // The district case clears nothing; save becomes true when the
                                    // province and city ids are still set, for example provinceId
                                    // 3, cityId 45 and a chosen area id 678.
                                    mViewModel.areaStr.set(mViewModel.areaBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                    mViewModel.areaId.set(mViewModel.areaBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                    if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                                        mViewModel.save.set(true);
                                    }else {
                                        mViewModel.save.set(false);
                                    }
                                    popup.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (popup, view, holder) ->
                                        popup.dismiss())
                                .bindViewListener(holder -> {
                                    TextView tvTip = holder.getView(R.id.tv_tip);
                                    tvTip.setText("选择区");
                                    WheelView wv_address = holder.getView(R.id.wv_address);
                                    wv_address.setItemsVisibleCount(5);
                                    wv_address.setCyclic(false);
                                    wv_address.setCurrentItem(0);
                                    wv_address.setDividerColor(getResources().getColor(R.color.ceff0f4));
                                    wv_address.setLineSpacingMultiplier((float) 2.0);
                                    // Built from areaList, which must line up index for index with
                                    // areaBeans read in the handler above.
                                    wv_address.setAdapter(new ArrayWheelAdapter<>(mViewModel.areaList.get()));
                                    wv_address.setOnItemSelectedListener(new OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(int index) {
                                            mViewModel.addressSelectPosition.set(index);
                                        }
                                    });
                                }).create().show();
                        break;
                }
            }
        });
        // The province level has no parent, so it is always allowed and exeRegin gets an empty
        // parent id.
        mViewModel.provinceEvent.addOnPropertyChangedCallback(provinceCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                mViewModel.addressSelectId.set(0);
                mViewModel.exeRegin(0, "");
            }
        });
        mViewModel.cityEvent.addOnPropertyChangedCallback(cityCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A city list needs a chosen province: a non-empty name and a nonzero id;
                // otherwise a toast asks the user to choose the province first.
                if (mViewModel.provinceStr.get() != null && mViewModel.provinceStr.get().length() > 0 && mViewModel.provinceId.get() !=0) {
                    mViewModel.addressSelectId.set(1);
                    // The province id is passed as text, so provinceId 5 is sent as "5".
                    mViewModel.exeRegin(1, mViewModel.provinceId.get().toString());
                }else {
                    VelritraToast.show(mActivity,"请先选择省");
                }
            }
        });
        mViewModel.areaEvent.addOnPropertyChangedCallback(areaCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Same guard one level down: a district needs a chosen city, otherwise a toast
                // asks for the city first.
                if (mViewModel.cityStr.get() != null && mViewModel.cityStr.get().length() > 0 && mViewModel.cityId.get() !=0) {
                    mViewModel.addressSelectId.set(2);
                    mViewModel.exeRegin(2, mViewModel.cityId.get().toString());
                }else {
                    VelritraToast.show(mActivity,"请先选择市");
                }
            }
        });

    }

    /**
     * Called from onCreate before super.onCreate. In each picker's select handler only p1 is read,
     * as an index into the bean list for that level.
     */
    public void setupView() {
        provincePicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p1, int p2, int p3, View v) {
                // Mirrors the province wheel dialog: sets the province, then clears city and
                // district state.
                mViewModel.provinceStr.set(mViewModel.provinceBeans.get().get(p1).getName());
                mViewModel.cityStr.set("");
                mViewModel.areaStr.set("");
                mViewModel.provinceId.set(mViewModel.provinceBeans.get().get(p1).getId());
                mViewModel.cityId.set(0);
                mViewModel.areaId.set(0);
                mViewModel.cityBeans.set(null);
                mViewModel.areaBeans.set(null);

                if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                    mViewModel.save.set(true);
                }else {
                    mViewModel.save.set(false);
                }
            }
        }).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.c69)).setSubmitColor(getResources().getColor(R.color.c69)).setCancelColor(getResources().getColor(R.color.c69)).setTitleText("省份选择").build();
        cityPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p1, int p2, int p3, View v) {
                // Mirrors the city wheel dialog: sets the city and clears only the district.
                mViewModel.cityStr.set(mViewModel.cityBeans.get().get(p1).getName());
                mViewModel.areaStr.set("");
                mViewModel.cityId.set(mViewModel.cityBeans.get().get(p1).getId());
                mViewModel.areaId.set(0);
                mViewModel.areaBeans.set(null);

                if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                    mViewModel.save.set(true);
                }else {
                    mViewModel.save.set(false);
                }
            }
        }).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.c69)).setSubmitColor(getResources().getColor(R.color.c69)).setCancelColor(getResources().getColor(R.color.c69)).setTitleText("城市选择").build();
        areaPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p1, int p2, int p3, View v) {
                // Mirrors the district wheel dialog: sets the district and recomputes save from
                // all three ids.
                mViewModel.areaStr.set(mViewModel.areaBeans.get().get(p1).getName());
                mViewModel.areaId.set(mViewModel.areaBeans.get().get(p1).getId());
                if(mViewModel.provinceId.get() != 0 && mViewModel.cityId.get()!=0 && mViewModel.areaId.get()!=0){
                    mViewModel.save.set(true);
                }else {
                    mViewModel.save.set(false);
                }
            }
        }).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.c69)).setSubmitColor(getResources().getColor(R.color.c69)).setCancelColor(getResources().getColor(R.color.c69)).setTitleText("区县选择").build();

    }



    @Override
    public void onDestroy() {
        // ViewModelProvider can hand the same view model to a recreated activity, so these
        // callbacks, which capture this activity, are removed before it is destroyed.
        mViewModel.backEvent.removeOnPropertyChangedCallback(backCallback);
        mViewModel.execAddressEvent.removeOnPropertyChangedCallback(execAddressCallback);
        mViewModel.provinceEvent.removeOnPropertyChangedCallback(provinceCallback);
        mViewModel.cityEvent.removeOnPropertyChangedCallback(cityCallback);
        mViewModel.areaEvent.removeOnPropertyChangedCallback(areaCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
