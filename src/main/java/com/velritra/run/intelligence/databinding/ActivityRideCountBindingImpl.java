/*
 * Keeps the ride-count screen's views in step with a RidingDetailBean and a RideCountViewModel.
 * The setters and the observed viewModel.model field each set a bit in mDirtyFlags and ask for a
 * rebind. executeBindings then snapshots and clears those bits, reads only the values they call
 * for, and pushes them into views through the ViewAdapter helpers. Bit 0x8 comes from
 * invalidateAll and is part of every mask, so the first pass writes every view and also attaches
 * the click and radio listeners. Each listener carries a small source id and comes back through
 * one of the two _internalCallback methods, which forward to the view model only when it is
 * non-null.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener;
import com.velritra.run.intelligence.generated.callback.OnClickListener;
import com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean;
import com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel;

/**
 * Implements both callback Listener interfaces so that the seven listener objects built in the
 * constructor all call back into this one instance, told apart by their source id.
 */
public class ActivityRideCountBindingImpl extends ActivityRideCountBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener, com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource id and stored in slots 17 to 48
        // of the bindings array; slots 0 to 16 hold the root and the views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 17);
        sViewsWithIds.put(R.id.tv_title_tip, 18);
        sViewsWithIds.put(R.id.tv_day_conserve_tip, 19);
        sViewsWithIds.put(R.id.tv_tree_tip, 20);
        sViewsWithIds.put(R.id.iv_bg_bottom, 21);
        sViewsWithIds.put(R.id.rb_1, 22);
        sViewsWithIds.put(R.id.rb_2, 23);
        sViewsWithIds.put(R.id.rb_3, 24);
        sViewsWithIds.put(R.id.cl_content, 25);
        sViewsWithIds.put(R.id.gl_05, 26);
        sViewsWithIds.put(R.id.gl_033, 27);
        sViewsWithIds.put(R.id.gl_066, 28);
        sViewsWithIds.put(R.id.tv_2, 29);
        sViewsWithIds.put(R.id.tv_frequency_tip, 30);
        sViewsWithIds.put(R.id.tv_mileage_tip, 31);
        sViewsWithIds.put(R.id.cl_msg, 32);
        sViewsWithIds.put(R.id.v_1, 33);
        sViewsWithIds.put(R.id.v_2, 34);
        sViewsWithIds.put(R.id.cl_used_power, 35);
        sViewsWithIds.put(R.id.tv_today_used_power, 36);
        sViewsWithIds.put(R.id.iv_today_used_power, 37);
        sViewsWithIds.put(R.id.tv_today_used_power_tip, 38);
        sViewsWithIds.put(R.id.cl_circulate, 39);
        sViewsWithIds.put(R.id.iv_circulate, 40);
        sViewsWithIds.put(R.id.tv_circulate_tip, 41);
        sViewsWithIds.put(R.id.cl_now_temputure, 42);
        sViewsWithIds.put(R.id.tv_now_temputure, 43);
        sViewsWithIds.put(R.id.iv_now_temputure, 44);
        sViewsWithIds.put(R.id.tv_now_temputure_tip, 45);
        sViewsWithIds.put(R.id.cl_score, 46);
        sViewsWithIds.put(R.id.iv_score, 47);
        sViewsWithIds.put(R.id.tv_score_tip, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final RadioGroup.OnCheckedChangeListener mCallback133;
    /**
     * These listener objects are created once in the constructor and attached only during a full
     * pass of executeBindings. Their numeric source ids, not the field names, decide which
     * callback branch runs.
     */
    private final View.OnClickListener mCallback131;
    private final View.OnClickListener mCallback135;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback134;
    private final View.OnClickListener mCallback132;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * 49 is the slot count, indices 0 to 48; the highest index is the last entry mapped in the
     * static block.
     */
    public ActivityRideCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityRideCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; only local field 0,
        // viewModel.model, is ever registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[34]
            );
        // The tags that located these views during mapping are cleared once each view is held in a
        // field.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgDate.setTag(null);
        this.tv1.setTag(null);
        this.tvCirculate.setTag(null);
        this.tvCirculateValue.setTag(null);
        this.tvDayConserveC.setTag(null);
        this.tvDayConserveCTitle.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvMileage.setTag(null);
        this.tvNowTemputureValue.setTag(null);
        this.tvScore.setTag(null);
        this.tvScoreValue.setTag(null);
        this.tvTitleHis.setTag(null);
        this.tvTodayUsedPowerValue.setTag(null);
        this.tvTreeC.setTag(null);
        this.tvTreeCTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback132 = new OnClickListener(this, 4);
        // Pairing of ids with views once attached: 1 ivBack, 2 tvTitleHis, 3 tvDayConserveCTitle,
        // 4 tvTreeCTitle, 5 the rgDate radio group, 6 tvCirculate, 7 tvScore.
        mCallback129 = new OnClickListener(this, 1);
        mCallback133 = new OnCheckedChangeListener(this, 5);
        mCallback134 = new OnClickListener(this, 6);
        mCallback130 = new OnClickListener(this, 2);
        mCallback135 = new OnClickListener(this, 7);
        mCallback131 = new OnClickListener(this, 3);
        // This must run after the listeners exist, because the rebind it requests is the pass that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the pending bits with 0x8 alone rather than adding to them; every mask in
        // executeBindings includes 0x8, so this still forces every view and listener to be
        // written.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit set by a setter, a field change or invalidateAll has not yet been
     * consumed by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes the generic variable ids to the typed setters. Any other id leaves state untouched
     * and returns false, so the caller can tell that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (92 == variableId) {
            setRidingDetailBean((RidingDetailBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((RideCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes the next pass re-read the bean getters and refresh the value text views and
     * tvFrequency; a null bean leaves those values null, and the nulls are still passed to the
     * adapters.
     */
    @Override
    public void setRidingDetailBean(@Nullable RidingDetailBean RidingDetailBean) {
        this.mRidingDetailBean = RidingDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the variable changed, then schedules the rebind
        // that consumes the new bit.
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * Bit 0x4 reaches only the views masked by 0xd and 0xf, so the seven bean values are not
     * re-read for it. Replacing the view model also changes where later clicks go, because the
     * callbacks read mViewModel at click time.
     */
    @Override
    public void setViewModel(@Nullable RideCountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable reports a change. Local field 0 is the only one
     * registered, so any other id returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only property id 0 sets bit 0x1 and returns true, which leads to a rebind; any other
     * property id from the field is ignored.
     */
    private boolean onChangeViewModelModel(androidx.databinding.ObservableField<java.lang.String> ViewModelModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the same lock the setters use, so a change arriving
        // mid-pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ridingDetailBeanWeekMileage = null;
        java.lang.String ridingDetailBeanAvgSpeed = null;
        com.velritra.run.intelligence.model.mine_ride_count.bean.RidingDetailBean ridingDetailBean = mRidingDetailBean;
        java.lang.String ridingDetailBeanCarbonAbsorption = null;
        com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;
        java.lang.String ridingDetailBeanRidingCount = null;
        java.lang.String ridingDetailBeanCarbonSaving = null;
        java.lang.String ridingDetailBeanMaxSpeed = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelModel = null;
        java.lang.String viewModelModelGet = null;
        java.lang.String ridingDetailBeanMonthsMileage = null;
        java.lang.String ridingDetailBeanRidingTime = null;
        java.lang.String ridingDetailBeanTotalMileage = null;
        java.lang.String ridingDetailBeanDayMileage = null;

        // Bit layout: 0x1 means the model field changed, 0x2 the bean was set, 0x4 the view model
        // was set, and 0x8 a full invalidate. Any one of them means values must be read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xa means bean or full invalidate. For example, setViewModel alone gives flags 0x4,
            // and 0x4 & 0xa is 0, so these seven getters are skipped and their locals stay null.
            // The views that use them are also written only under 0xa.
            if ((dirtyFlags & 0xaL) != 0) {

                if (ridingDetailBean != null) {
                    // read ridingDetailBean.avgSpeed
                    ridingDetailBeanAvgSpeed = ridingDetailBean.getAvgSpeed();
                    // read ridingDetailBean.carbonAbsorption
                    ridingDetailBeanCarbonAbsorption = ridingDetailBean.getCarbonAbsorption();
                    // read ridingDetailBean.ridingCount
                    ridingDetailBeanRidingCount = ridingDetailBean.getRidingCount();
                    // read ridingDetailBean.carbonSaving
                    ridingDetailBeanCarbonSaving = ridingDetailBean.getCarbonSaving();
                    // read ridingDetailBean.maxSpeed
                    ridingDetailBeanMaxSpeed = ridingDetailBean.getMaxSpeed();
                    // read ridingDetailBean.ridingTime
                    ridingDetailBeanRidingTime = ridingDetailBean.getRidingTime();
                    // read ridingDetailBean.totalMileage
                    ridingDetailBeanTotalMileage = ridingDetailBean.getTotalMileage();
                }
            }


                // These three mileage values feed tvFrequency, which is written under 0xf, so they
                // are read on every pass that gets this far, whatever bit is set.
                if (ridingDetailBean != null) {
                    // read ridingDetailBean.monthsMileage
                    ridingDetailBeanMonthsMileage = ridingDetailBean.getMonthsMileage();
                    // read ridingDetailBean.dayMileage
                    ridingDetailBeanDayMileage = ridingDetailBean.getDayMileage();
                    // read ridingDetailBean.weekMileage
                    ridingDetailBeanWeekMileage = ridingDetailBean.getWeekMileage();
                }


                if (viewModel != null) {
                    // read viewModel.model
                    viewModelModel = viewModel.model;
                }
                // Re-registers slot 0 on each pass to whatever viewModel.model is now, so after a
                // view-model swap, changes to the new field arrive through onFieldChange and set
                // bit 0x1.
                updateRegistration(0, viewModelModel);


                if (viewModelModel != null) {
                    // read viewModel.model.get()
                    viewModelModelGet = viewModelModel.get();
                }
        }
        // Listeners are attached only on a full invalidate. They read mViewModel when fired, so a
        // later view-model change needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback129);
            // The third argument is null, so only the checked-change listener is set on rgDate.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgDate, mCallback133, null);
            this.tvCirculate.setOnClickListener(mCallback134);
            this.tvDayConserveCTitle.setOnClickListener(mCallback131);
            this.tvScore.setOnClickListener(mCallback135);
            this.tvTitleHis.setOnClickListener(mCallback130);
            this.tvTreeCTitle.setOnClickListener(mCallback132);
        }
        // 0xd means model field, view model or invalidate. For example, flags 0x1 after the model
        // field changes give 0x1 & 0xd = 1, so these two views and tvFrequency are refreshed with
        // the new string, and the bean views are not.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTVRideCountMillage(this.tv1, viewModelModelGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVRideCountCarbonSaving(this.tvDayConserveCTitle, viewModelModelGet);
        }
        // The value views receive the bean strings, or null when no bean is set.
        if ((dirtyFlags & 0xaL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvCirculateValue, ridingDetailBeanRidingTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvDayConserveC, ridingDetailBeanCarbonSaving);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetMilageValue(this.tvMileage, ridingDetailBeanTotalMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvNowTemputureValue, ridingDetailBeanRidingCount);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvScoreValue, ridingDetailBeanAvgSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvTodayUsedPowerValue, ridingDetailBeanMaxSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvTreeC, ridingDetailBeanCarbonAbsorption);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // tvFrequency depends on both sources, so any bit refreshes it. For example, flags 0x2
            // still give 0x2 & 0xf != 0, and viewModelModelGet was re-read from the current field
            // in this same pass.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewRideCountMileage(this.tvFrequency, ridingDetailBeanDayMileage, ridingDetailBeanWeekMileage, ridingDetailBeanMonthsMileage, viewModelModelGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each click id passes the clicked view to viewModel.onClick and passes on no id, so the
        // view model can only tell sources apart by the view it receives.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel is read at click time; with no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick((callbackArg_0));
                }
                break;
            }
            // Id 5 belongs to the radio group and arrives through
            // _internalCallbackOnCheckedChanged instead, so here it does nothing, like any unknown
            // id.
            default:
        }
    }
    /**
     * Only id 5 uses this path, so the source id is not checked.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_ride_count.viewmodel.RideCountViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The group and the newly checked button id are passed on as received.
            viewModel.onTimeChange((callbackArg_0), (callbackArg_1));
        }
    }
}
