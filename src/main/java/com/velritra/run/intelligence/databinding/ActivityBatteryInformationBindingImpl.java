/*
 * Fills the battery information screen from two observable fields on BatteryInformationViewModel:
 * a weather bean and a battery info bean. The dirty bits mean: 0x1 weather content changed, 0x2
 * battery info content changed, 0x4 view model replaced, 0x8 full invalidation. executeBindings
 * re-reads only the chain a given bit touches, using mask 0xd for the temperature chain and 0xe
 * for the battery values. Nine views receive bound data; the other 25 child views are only located
 * and handed to the superclass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBatteryInformationBindingImpl extends ActivityBatteryInformationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are located through this map into slots
        // 10 to 34. The nine tagged views occupy slots 1 to 9, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_back, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.btn_change_battery, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.linear_battery_top_info, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_battery_top_info, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_033, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_066, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_1, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_tag, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_2, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_all_tag, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_3, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_battery_tag, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_message, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_v, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_power_consumption_today_title, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_number_of_cycles_title, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_cycles_help, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_current_temperature_title, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_battery_score_title, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_battery_score_help, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reports pending work until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ActivityBatteryInformationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 slots: the root, 9 tagged views and 25 views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for simpleWeatherBean and 1 for mBatteryInfoBeanField. The
        // arguments follow the superclass parameter order, not slot order; for example,
        // btnChangeBattery comes first but sits in slot 12.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.yhd.circleprogress.CircleProgressView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            );
        // Only the root and the nine tagged views have their tags cleared; the id-only views were
        // located by id.
        this.cpvBattery.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBattery.setTag(null);
        this.tvBatteryAll.setTag(null);
        this.tvBatteryScore.setTag(null);
        this.tvCurrentTemperatureValue.setTag(null);
        this.tvNumberOfCyclesValue.setTag(null);
        this.tvPowerConsumptionTodayValue.setTag(null);
        this.tvRemainingAll.setTag(null);
        this.tvRemainingMileage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so the first pass reads both chains and
                // registers both fields.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id of the viewModel variable. Any other id returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so replacing the view model re-reads both chains and
            // moves both registrations to the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 for the weather
        // field and 1 for the battery info field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSimpleWeatherBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean>) object, fieldId);
            case 1 :
                return onChangeViewModelMBatteryInfoBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSimpleWeatherBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean> ViewModelSimpleWeatherBean, int fieldId) {
        // Only fieldId 0 marks the weather chain dirty. Other ids are ignored and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBatteryInfoBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean> ViewModelMBatteryInfoBeanField, int fieldId) {
        // Only fieldId 0 marks the battery chain dirty, through bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing the flags together under the lock keeps any change
        // raised during this pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mViewModelMBatteryInfoBeanFieldGetCapacitance = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetLoopCount = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean.ResultData.RealtimeData realtime = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean> viewModelMBatteryInfoBeanField = null;
        java.lang.String temperature = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean viewModelMBatteryInfoBeanFieldGet = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetMileage = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetBatteryScore = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercent = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercentLabel = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean> viewModelSimpleWeatherBean = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetRemainingMileage = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean viewModelSimpleWeatherBeanGet = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.SimpleWeatherBean.ResultData result = null;
        java.lang.String mViewModelMBatteryInfoBeanFieldGetConsumePowerPercent = null;
        com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInformationViewModel viewModel = mViewModel;

        // Mask 0xf covers all four bits, so this only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1, 0x4 and 0x8 combined. For example, a battery-only change sets 0x2, and
            // 0x2 & 0xd is 0, so the weather chain is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.simpleWeatherBean
                    viewModelSimpleWeatherBean = viewModel.simpleWeatherBean;
                }
                // Keeps slot 0 pointed at the current weather field, or at null when there is no
                // view model.
                updateRegistration(0, viewModelSimpleWeatherBean);


                if (viewModelSimpleWeatherBean != null) {
                    // read viewModel.simpleWeatherBean.get()
                    viewModelSimpleWeatherBeanGet = viewModelSimpleWeatherBean.get();
                }


                // Each step of the result, realtime and temperature chain checks for null first. A
                // missing step leaves temperature null, and that null is what setTemperature
                // receives.
                if (viewModelSimpleWeatherBeanGet != null) {
                    // read viewModel.simpleWeatherBean.get().result
                    result = viewModelSimpleWeatherBeanGet.getResult();
                }


                if (result != null) {
                    // read viewModel.simpleWeatherBean.get().result.realtime
                    realtime = result.getRealtime();
                }


                if (realtime != null) {
                    // read viewModel.simpleWeatherBean.get().result.realtime.temperature
                    temperature = realtime.getTemperature();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8 combined, so a weather-only change (0x1) does not re-read
            // the battery values.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mBatteryInfoBeanField
                    viewModelMBatteryInfoBeanField = viewModel.mBatteryInfoBeanField;
                }
                // Moves slot 1 to the current battery info field, so later set() calls on it
                // trigger onChangeViewModelMBatteryInfoBeanField.
                updateRegistration(1, viewModelMBatteryInfoBeanField);


                if (viewModelMBatteryInfoBeanField != null) {
                    // read viewModel.mBatteryInfoBeanField.get()
                    viewModelMBatteryInfoBeanFieldGet = viewModelMBatteryInfoBeanField.get();
                }


                // All eight values come from the same bean instance. When the field or bean is
                // null, all eight stay null and are written to the views as null.
                if (viewModelMBatteryInfoBeanFieldGet != null) {
                    // read viewModel.mBatteryInfoBeanField.get().capacitance
                    mViewModelMBatteryInfoBeanFieldGetCapacitance = viewModelMBatteryInfoBeanFieldGet.getCapacitance();
                    // read viewModel.mBatteryInfoBeanField.get().loopCount
                    mViewModelMBatteryInfoBeanFieldGetLoopCount = viewModelMBatteryInfoBeanFieldGet.getLoopCount();
                    // read viewModel.mBatteryInfoBeanField.get().mileage
                    mViewModelMBatteryInfoBeanFieldGetMileage = viewModelMBatteryInfoBeanFieldGet.getMileage();
                    // read viewModel.mBatteryInfoBeanField.get().batteryScore
                    mViewModelMBatteryInfoBeanFieldGetBatteryScore = viewModelMBatteryInfoBeanFieldGet.getBatteryScore();
                    // read viewModel.mBatteryInfoBeanField.get().dumpEnergyPercent
                    mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercent = viewModelMBatteryInfoBeanFieldGet.getDumpEnergyPercent();
                    // read viewModel.mBatteryInfoBeanField.get().dumpEnergyPercentLabel
                    mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercentLabel = viewModelMBatteryInfoBeanFieldGet.getDumpEnergyPercentLabel();
                    // read viewModel.mBatteryInfoBeanField.get().remainingMileage
                    mViewModelMBatteryInfoBeanFieldGetRemainingMileage = viewModelMBatteryInfoBeanFieldGet.getRemainingMileage();
                    // read viewModel.mBatteryInfoBeanField.get().consumePowerPercent
                    mViewModelMBatteryInfoBeanFieldGetConsumePowerPercent = viewModelMBatteryInfoBeanFieldGet.getConsumePowerPercent();
                }
            }
        }
        // Uses the same mask as the reads. Writing outside it would push null locals that were
        // never read and blank the battery views.
        if ((dirtyFlags & 0xeL) != 0) {

            // dumpEnergyPercent is passed as a String, and ViewAdapter.setIntProgress applies it
            // to the circular progress view.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIntProgress(this.cpvBattery, mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercent);
            // TextViewBindingAdapter.setText leaves a view untouched when its text is unchanged,
            // so repeated passes with equal values skip redundant updates.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBattery, mViewModelMBatteryInfoBeanFieldGetDumpEnergyPercentLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryAll, mViewModelMBatteryInfoBeanFieldGetCapacitance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryScore, mViewModelMBatteryInfoBeanFieldGetBatteryScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumberOfCyclesValue, mViewModelMBatteryInfoBeanFieldGetLoopCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPowerConsumptionTodayValue, mViewModelMBatteryInfoBeanFieldGetConsumePowerPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainingAll, mViewModelMBatteryInfoBeanFieldGetMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainingMileage, mViewModelMBatteryInfoBeanFieldGetRemainingMileage);
        }
        // Written only when the weather chain was re-read, which matches the 0xd guard on the
        // reads.
        if ((dirtyFlags & 0xdL) != 0) {

            // ViewAdapter.setTemperature receives the raw temperature String, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperature(this.tvCurrentTemperatureValue, temperature);
        }
    }
}
