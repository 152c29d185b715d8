/*
 * Binds a battery-information screen's views to a BatteryInfoViewModel. The constructor maps the
 * inflated view tree into an array, hands the views to the superclass, builds four click callbacks
 * and marks everything dirty. Changes to the view model's observable fields arrive through
 * onFieldChange, and a new model arrives through setViewModel; each sets bits in mDirtyFlags and
 * asks for a rebind. executeBindings takes and clears those bits under the object's lock, reads
 * only the values whose bits are set, re-registers their observers, and writes the results into
 * the views. Clicks on the four wired views come back through _internalCallbackOnClick and go to
 * the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBatteryInfoBindingImpl extends ActivityBatteryInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because no included layouts are passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps id-only views to array slots 19 to 51, so mapBindings stores each at that index.
        // Slots 0 to 18 hold the views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tip, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_used, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_025, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_050, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_075, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_11, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_12, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_13, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_1, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_tag, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_2, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_all_tag, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_3, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v_tag, 34);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_4, 35);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_battery_tag, 36);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_05, 37);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_used_power, 38);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_today_used_power, 39);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_today_used_power, 40);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_today_used_power_tip, 41);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_circulate, 42);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_circulate, 43);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_circulate_tip, 44);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_now_temputure, 45);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_now_temputure, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_now_temputure, 47);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_now_temputure_tip, 48);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_score, 49);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_score, 50);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_score_tip, 51);
    }
    /**
     * The layout root, taken from slot 0. The superclass is not given this view, so this class
     * keeps its own reference.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    /**
     * The four listeners share one pattern. Each wraps this binding with a source id that comes
     * back to _internalCallbackOnClick. The id does not follow the field's suffix: mCallback3
     * carries 2, and mCallback2 carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    /**
     * mapBindings walks root and fills an array of 52 slots, covering every index 0 to 51 read
     * below.
     */
    public ActivityBatteryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    /**
     * The 7 is the count of observed local fields, matching slots 0 to 6 used by
     * updateRegistration and onFieldChange. Each cast must match the layout's actual view type, or
     * construction throws ClassCastException.
     */
    private ActivityBatteryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[40]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            );
        // The mapped views have their tags reset to null after the lookup. setRootTag then records
        // this binding on the root view.
        this.clInfo.setTag(null);
        this.ivBack.setTag(null);
        this.ivBattery.setTag(null);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvBatteryAll.setTag(null);
        this.tvBatteryChange.setTag(null);
        this.tvBindTime.setTag(null);
        this.tvCirculate.setTag(null);
        this.tvCirculateValue.setTag(null);
        this.tvNowTemputureValue.setTag(null);
        this.tvPowerValue.setTag(null);
        this.tvPowerValueTip.setTag(null);
        this.tvRemainingAll.setTag(null);
        this.tvRemainingMileage.setTag(null);
        this.tvScore.setTag(null);
        this.tvScoreValue.setTag(null);
        this.tvTodayUsedPowerValue.setTag(null);
        this.tvUsedBattery.setTag(null);
        this.tvVAll.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass that writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x400 is included in every mask that
                // executeBindings tests. A full rebind therefore covers all pending bits,
                // including the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit waits for executeBindings. No child bindings are
            // checked, since sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted, the same id setViewModel reports. Any other id returns
        // false without storing the value. An object of the wrong type under id 106 throws
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel ViewModel) {
        // The field is stored before the bit is set, so the next pass reads the new model. Bit
        // 0x80 is in every value mask (0x481, 0x792, 0x484, 0x488, 0x4a0, 0x4c0, 0x592, 0x692). A
        // model swap therefore re-reads all values, but it does not reattach the click listeners,
        // which need 0x400.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that id 106 changed, then requests the rebind.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each handler
        // turns a relevant fieldId into a dirty bit and returns true. Unknown slots or ids return
        // false and leave the flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarControlInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelBatteryInfoBeanObservableField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean>) object, fieldId);
            case 3 :
                return onChangeViewModelPowerImgVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCarControlInfoBeanGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 5 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelUsedTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelBindTimeStr, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The same bean reaches this handler through slot 1, the ObservableField holding it. Only
     * fieldId 0 and 34 mark it dirty.
     */
    private boolean onChangeViewModelCarControlInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> ViewModelCarControlInfoBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBatteryInfoBeanObservableField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean> ViewModelBatteryInfoBeanObservableField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPowerImgVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPowerImgVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 observes the bean itself, so property changes inside it arrive here. For example, a
     * change to property 96 gives dirty 0x200: mask 0x792 passes and re-reads the bean, 0x692
     * passes and re-reads getShareCarFlag, and 0x592 fails, so the battery icon and power text
     * stay as they are.
     */
    private boolean onChangeViewModelCarControlInfoBeanGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean ViewModelCarControlInfoBeanGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsedTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUsedTypeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass, so it is not lost or cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCarControlInfoBeanGetShareCarFlag = null;
        java.lang.String viewModelCarControlInfoBeanGetElectricQuantity = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBindTimeStrField = null;
        java.lang.String viewModelBindTimeStr = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel runs
        // concurrently.
        com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel viewModel = mViewModel;
        java.lang.String batteryInfoBeanTemperature = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelPowerImgVisible = null;
        java.lang.Boolean viewModelPowerImgVisibleGet = null;
        java.lang.String batteryInfoBeanBatteryScore = null;
        java.lang.String batteryInfoBeanRemainingMileage = null;
        boolean notViewModelPowerImgVisible = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsedTypeStr = null;
        java.lang.String viewModelUsedTypeStrGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> viewModelCarControlInfoBean = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean viewModelCarControlInfoBeanGet = null;
        java.lang.String batteryInfoBeanVoltage = null;
        java.lang.String batteryInfoBeanLoopCount = null;
        java.lang.String batteryInfoBeanConsumePowerPercent = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        java.lang.Integer viewModelModelTypeGet = null;
        java.lang.String batteryInfoBeanCapacitance = null;
        java.lang.String batteryInfoBeanMileage = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean> viewModelBatteryInfoBeanObservableField = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.BatteryInfoBean viewModelBatteryInfoBeanObservableFieldGet = null;

        // 0x7ff covers flag bits 0 to 10, so the read phase is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x481 combines bindTimeStr, the view model and the full-rebind bit.
            if ((dirtyFlags & 0x481L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.bindTimeStr
                        viewModelBindTimeStrField = viewModel.bindTimeStr;
                    }
                    // Called even when the field is null. The observer on slot 0 is then moved to
                    // the current field or dropped, so a replaced field no longer triggers
                    // rebinds.
                    updateRegistration(0, viewModelBindTimeStrField);

                    if (viewModelBindTimeStrField != null) {
                        // read viewModel.bindTimeStr.get()
                        viewModelBindTimeStr = viewModelBindTimeStrField.get();
                    }
            }
            // 0x792 covers the carControlInfoBean field, its content, properties 34 and 96, the
            // view model and a full rebind.
            if ((dirtyFlags & 0x792L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.carControlInfoBean
                        viewModelCarControlInfoBean = viewModel.carControlInfoBean;
                    }
                    updateRegistration(1, viewModelCarControlInfoBean);

                    if (viewModelCarControlInfoBean != null) {
                        // read viewModel.carControlInfoBean.get()
                        viewModelCarControlInfoBeanGet = viewModelCarControlInfoBean.get();
                    }
                    // Registering the bean itself on slot 4 is what routes its property 34 and 96
                    // changes to onChangeViewModelCarControlInfoBeanGet.
                    updateRegistration(4, viewModelCarControlInfoBeanGet);


                    // This mask leaves out 0x200, so a property-96-only change skips reading the
                    // electric quantity.
                    if ((dirtyFlags & 0x592L) != 0) {

                            if (viewModelCarControlInfoBeanGet != null) {
                                // read (viewModel.carControlInfoBean.get()).getElectricQuantity()
                                viewModelCarControlInfoBeanGetElectricQuantity = viewModelCarControlInfoBeanGet.getElectricQuantity();
                            }
                    }
                    // This mask leaves out 0x100, so a property-34-only change skips reading the
                    // share-car flag.
                    if ((dirtyFlags & 0x692L) != 0) {

                            if (viewModelCarControlInfoBeanGet != null) {
                                // read (viewModel.carControlInfoBean.get()).getShareCarFlag()
                                viewModelCarControlInfoBeanGetShareCarFlag = viewModelCarControlInfoBeanGet.getShareCarFlag();
                            }
                    }
            }
            // 0x484 covers the battery bean field, the view model and a full rebind. The eight
            // getters run only for a non-null bean. Otherwise every value stays null, and null is
            // what the text views receive.
            if ((dirtyFlags & 0x484L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.batteryInfoBeanObservableField
                        viewModelBatteryInfoBeanObservableField = viewModel.batteryInfoBeanObservableField;
                    }
                    updateRegistration(2, viewModelBatteryInfoBeanObservableField);

                    if (viewModelBatteryInfoBeanObservableField != null) {
                        // read viewModel.batteryInfoBeanObservableField.get()
                        viewModelBatteryInfoBeanObservableFieldGet = viewModelBatteryInfoBeanObservableField.get();
                    }

                    if (viewModelBatteryInfoBeanObservableFieldGet != null) {
                        // read viewModel.batteryInfoBeanObservableField.get().temperature
                        batteryInfoBeanTemperature = viewModelBatteryInfoBeanObservableFieldGet.getTemperature();
                        // read viewModel.batteryInfoBeanObservableField.get().batteryScore
                        batteryInfoBeanBatteryScore = viewModelBatteryInfoBeanObservableFieldGet.getBatteryScore();
                        // read viewModel.batteryInfoBeanObservableField.get().remainingMileage
                        batteryInfoBeanRemainingMileage = viewModelBatteryInfoBeanObservableFieldGet.getRemainingMileage();
                        // read viewModel.batteryInfoBeanObservableField.get().voltage
                        batteryInfoBeanVoltage = viewModelBatteryInfoBeanObservableFieldGet.getVoltage();
                        // read viewModel.batteryInfoBeanObservableField.get().loopCount
                        batteryInfoBeanLoopCount = viewModelBatteryInfoBeanObservableFieldGet.getLoopCount();
                        // read viewModel.batteryInfoBeanObservableField.get().consumePowerPercent
                        batteryInfoBeanConsumePowerPercent = viewModelBatteryInfoBeanObservableFieldGet.getConsumePowerPercent();
                        // read viewModel.batteryInfoBeanObservableField.get().capacitance
                        batteryInfoBeanCapacitance = viewModelBatteryInfoBeanObservableFieldGet.getCapacitance();
                        // read viewModel.batteryInfoBeanObservableField.get().mileage
                        batteryInfoBeanMileage = viewModelBatteryInfoBeanObservableFieldGet.getMileage();
                    }
            }
            // 0x488 covers powerImgVisible, the view model and a full rebind.
            if ((dirtyFlags & 0x488L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.powerImgVisible
                        viewModelPowerImgVisible = viewModel.powerImgVisible;
                    }
                    updateRegistration(3, viewModelPowerImgVisible);

                    if (viewModelPowerImgVisible != null) {
                        // read viewModel.powerImgVisible.get()
                        viewModelPowerImgVisibleGet = viewModelPowerImgVisible.get();
                    }

                    // safeUnbox maps a null Boolean to false. A missing flag therefore gives true
                    // here, while ivBattery receives the raw null.
                    notViewModelPowerImgVisible = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelPowerImgVisibleGet);
            }
            // 0x4a0 covers modelType, the view model and a full rebind.
            if ((dirtyFlags & 0x4a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.modelType
                        viewModelModelType = viewModel.modelType;
                    }
                    updateRegistration(5, viewModelModelType);


                    if (viewModelModelType != null) {
                        // read viewModel.modelType.get()
                        viewModelModelTypeGet = viewModelModelType.get();
                    }
            }
            // 0x4c0 covers usedTypeStr, the view model and a full rebind.
            if ((dirtyFlags & 0x4c0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.usedTypeStr
                        viewModelUsedTypeStr = viewModel.usedTypeStr;
                    }
                    updateRegistration(6, viewModelUsedTypeStr);


                    if (viewModelUsedTypeStr != null) {
                        // read viewModel.usedTypeStr.get()
                        viewModelUsedTypeStrGet = viewModelUsedTypeStr.get();
                    }
            }
        }
        // Each write below uses the same mask as the read block that produced its values, so a
        // view is written only when its inputs were read in this pass.
        if ((dirtyFlags & 0x4a0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryInfoMsgVis(this.clInfo, viewModelModelTypeGet);
        }
        // Listeners are attached only on a full rebind. The callback fields are final, so
        // repeating this after invalidateAll sets the same objects again.
        if ((dirtyFlags & 0x400L) != 0) {

            this.ivBack.setOnClickListener(mCallback2);
            this.tvBatteryChange.setOnClickListener(mCallback3);
            this.tvCirculate.setOnClickListener(mCallback4);
            this.tvScore.setOnClickListener(mCallback1);
        }
        // ivBattery gets the flag itself, while the power text and its tip get the negation. For
        // example, true passes true to the image and false to both texts.
        if ((dirtyFlags & 0x488L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.ivBattery, viewModelPowerImgVisibleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvPowerValue, notViewModelPowerImgVisible);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvPowerValueTip, notViewModelPowerImgVisible);
        }
        // ivBattery is updated by both this block and the visibility block above. The visibility
        // call comes first when both masks match.
        if ((dirtyFlags & 0x592L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarPowerProgressBattery(this.ivBattery, viewModelCarControlInfoBeanGetElectricQuantity);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvPowerValue, viewModelCarControlInfoBeanGetElectricQuantity);
        }
        if ((dirtyFlags & 0x484L) != 0) {

            // The score view goes through setTextViewSetValueScore. The other seven battery values
            // share setTextViewSetValue.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvBatteryAll, batteryInfoBeanCapacitance);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvCirculateValue, batteryInfoBeanLoopCount);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvNowTemputureValue, batteryInfoBeanTemperature);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvRemainingAll, batteryInfoBeanMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvRemainingMileage, batteryInfoBeanRemainingMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValueScore(this.tvScoreValue, batteryInfoBeanBatteryScore);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvTodayUsedPowerValue, batteryInfoBeanConsumePowerPercent);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvVAll, batteryInfoBeanVoltage);
        }
        if ((dirtyFlags & 0x692L) != 0) {

            // The share-car flag string goes to setViewGoneString, which handles the
            // change-battery view's visibility.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGoneString(this.tvBatteryChange, viewModelCarControlInfoBeanGetShareCarFlag);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // A null time string is passed straight to the standard text adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindTime, viewModelBindTimeStr);
        }
        if ((dirtyFlags & 0x4c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsedBattery, viewModelUsedTypeStrGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four click sources created in the constructor are handled
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // Read once, so the null check and the call use the same model.
        com.velritra.run.intelligence.model.mine_battery_information.viewmodel.BatteryInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set is dropped. All four sources call the same onClick
        // with the clicked view, so the model tells the sources apart by that view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll replaces it with 0x400.
     * Flags are read and written only while holding this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindTimeStr
        flag 1 (0x2L): viewModel.carControlInfoBean
        flag 2 (0x4L): viewModel.batteryInfoBeanObservableField
        flag 3 (0x8L): viewModel.powerImgVisible
        flag 4 (0x10L): viewModel.carControlInfoBean.get()
        flag 5 (0x20L): viewModel.modelType
        flag 6 (0x40L): viewModel.usedTypeStr
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): property 34 of viewModel.carControlInfoBean
        flag 9 (0x200L): property 96 of viewModel.carControlInfoBean.get()
        flag 10 (0x400L): full rebind
    flag mapping end*/
}
