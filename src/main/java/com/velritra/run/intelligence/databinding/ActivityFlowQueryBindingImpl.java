/*
 * Connects the flow-query screen's views to a FlowQueryViewModel and keeps them in step with its
 * thirteen observable fields. The constructor maps the inflated layout into a 43-slot array and
 * hands the views to the parent class. It then creates four click callbacks and marks everything
 * dirty. Each observable field has a local field id from 0 to 12 and a matching dirty bit, 1
 * shifted left by that id. onFieldChange, setViewModel and invalidateAll only set bits.
 * executeBindings takes a snapshot of the bits, re-reads and re-registers just the affected
 * fields, and pushes their values into text views and view adapters. Clicks come back through
 * _internalCallbackOnClick and go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener interface so that the four OnClickListener objects created in
 * the constructor can call back into _internalCallbackOnClick with their source id.
 */
public class ActivityFlowQueryBindingImpl extends ActivityFlowQueryBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each listed view id to its slot in the 43-slot array that mapBindings fills. These
        // views take slots 23 to 42, and they are only passed to the parent constructor; none of
        // them gets a binding expression below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 23);
        sViewsWithIds.put(R.id.srl_list, 24);
        sViewsWithIds.put(R.id.gl_050, 25);
        sViewsWithIds.put(R.id.iv_bg_follow, 26);
        sViewsWithIds.put(R.id.v_l1, 27);
        sViewsWithIds.put(R.id.v_l2, 28);
        sViewsWithIds.put(R.id.tv_follow_allow_m, 29);
        sViewsWithIds.put(R.id.tv_follow_allow_title, 30);
        sViewsWithIds.put(R.id.tv_status_tag, 31);
        sViewsWithIds.put(R.id.tv_active_tag, 32);
        sViewsWithIds.put(R.id.tv_effective_tag, 33);
        sViewsWithIds.put(R.id.tv_expired_tag, 34);
        sViewsWithIds.put(R.id.tv_sim_status_tag, 35);
        sViewsWithIds.put(R.id.tv_active_time_tag, 36);
        sViewsWithIds.put(R.id.gl_050_v2, 37);
        sViewsWithIds.put(R.id.tv_con_v2, 38);
        sViewsWithIds.put(R.id.tv_sim_status_tag_v2, 39);
        sViewsWithIds.put(R.id.tv_effective_tag_v2, 40);
        sViewsWithIds.put(R.id.tv_active_time_tag_v2, 41);
        sViewsWithIds.put(R.id.tv_expired_tag_v2, 42);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback152;
    /**
     * Click callbacks with source ids 1 to 4. They are final and read mViewModel only when
     * clicked, so swapping the view model never requires reattaching them.
     */
    private final android.view.View.OnClickListener mCallback153;

    /**
     * Bits 0x1 through 0x1000 mark the observable fields with local ids 0 to 12. Bit 0x2000 marks
     * a new view model and 0x4000 marks a full invalidation. The all-ones start value is
     * overwritten by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    private final android.view.View.OnClickListener mCallback154;

    private final android.view.View.OnClickListener mCallback155;

    /**
     * Lets mapBindings size the view array at 43 slots: the root at slot 0, bound views at 1 to
     * 22, and id-only views at 23 to 42.
     */
    public ActivityFlowQueryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }



    /**
     * The 13 passed to the parent is the local field count, one per observable field registered
     * through updateRegistration ids 0 to 12. The order of the casts must match the parent
     * constructor's parameter order, because each slot is assigned to a named field purely by
     * position.
     */
    private ActivityFlowQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.Guideline) bindings[25]
                , (androidx.constraintlayout.widget.Guideline) bindings[37]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[23]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[24]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[41]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[42]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[31]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[28]
                );
        // Clears the tags on the views that take binding expressions, which mapBindings found by
        // tag, so those tags do not stay on the views after binding.
        this.clPackageSelect.setTag(null);
        this.clPackageSelectV2.setTag(null);
        this.ivBack.setTag(null);
        // The root ConstraintLayout comes from slot 0 and is held only here, not in the parent
        // class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvActive.setTag(null);
        this.tvActiveTime.setTag(null);
        this.tvActiveTimeV2.setTag(null);
        this.tvChangeSim.setTag(null);
        this.tvEffective.setTag(null);
        this.tvEffectiveV2.setTag(null);
        this.tvExpired.setTag(null);
        this.tvExpiredV2.setTag(null);
        this.tvFollowAllow.setTag(null);
        this.tvFollowAllowTotal.setTag(null);
        this.tvFollowRecharge.setTag(null);
        this.tvIccId.setTag(null);
        this.tvIccIdV2.setTag(null);
        this.tvRecords.setTag(null);
        this.tvSimNo.setTag(null);
        this.tvSimNoV2.setTag(null);
        this.tvSimStatus.setTag(null);
        this.tvSimStatusV2.setTag(null);
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback152 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Source ids 1 to 4 select the switch cases in _internalCallbackOnClick. executeBindings
        // attaches id 1 to ivBack, 2 to tvRecords, 3 to tvChangeSim and 4 to tvFollowRecharge.
        mCallback153 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback154 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback155 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind, which also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending bits. Nothing is lost, because
                // 0x4000 is part of every mask in executeBindings, so every field is re-read. It
                // is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. The layout has no included bindings, so nothing else is
        // checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id that this binding accepts for the view model. Any other id leaves
        // state untouched and returns false, which tells the caller the variable was not taken.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel ViewModel) {
        // The new model is stored before the bit is set. Bit 0x2000 is in every field mask, so the
        // next bind re-reads, and re-registers observers on, all thirteen fields of the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        // Tells observers of this binding that variable 106 changed, before the rebind is
        // requested.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, and each cast
        // matches the type registered under that id. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewusedFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsRenewCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelViewactiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShareFlag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelViewexpiredTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelVieweffectiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIccId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelViewtotalFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelIsV2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelViewstatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelViewleftFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelViewcurrentPackage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSimNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 is the whole-value change that ObservableField reports on set(). Only that id
     * marks the field dirty; any other id returns false. This handler sets bit 0x1 for local id 0;
     * each handler below follows the same rule with bit 1 shifted left by its id, so id 12 gives
     * 0x1000.
     */
    private boolean onChangeViewModelViewusedFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelViewusedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRenewCard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRenewCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewactiveTime(androidx.databinding.ObservableField<java.lang.String> ViewModelViewactiveTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 for isShareFlag is always read and applied together with bit 0x2 for isRenewCard
     * under mask 0x600a, because both values feed a single adapter call.
     */
    private boolean onChangeViewModelIsShareFlag(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShareFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewexpiredTime(androidx.databinding.ObservableField<java.lang.String> ViewModelViewexpiredTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVieweffectiveTime(androidx.databinding.ObservableField<java.lang.String> ViewModelVieweffectiveTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIccId(androidx.databinding.ObservableField<java.lang.String> ViewModelIccId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewtotalFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelViewtotalFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsV2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewstatus(androidx.databinding.ObservableField<java.lang.String> ViewModelViewstatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewleftFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelViewleftFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewcurrentPackage(androidx.databinding.ObservableField<java.lang.String> ViewModelViewcurrentPackage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimNo(androidx.databinding.ObservableField<java.lang.String> ViewModelSimNo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and zeroes them under the lock. A change that arrives while binding is
     * under way sets fresh bits and triggers another pass, instead of being cleared with this one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewusedFlowGet = null;
        java.lang.Boolean viewModelIsRenewCardGet = null;
        java.lang.String viewModelIsShareFlagGet = null;
        java.lang.String viewModelViewactiveTimeGet = null;
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
        java.lang.String viewModelViewexpiredTimeGet = null;
        java.lang.String viewModelVieweffectiveTimeGet = null;
        java.lang.String viewModelIccIdGet = null;
        java.lang.String viewModelViewstatusGet = null;
        java.lang.String viewModelViewleftFlowGet = null;
        java.lang.String viewModelViewcurrentPackageGet = null;
        java.lang.String viewModelSimNoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewusedFlow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenewCard = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewactiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShareFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewexpiredTime = null;
        java.lang.Boolean viewModelIsV2Get1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVieweffectiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIccId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewtotalFlow = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsV2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewstatus = null;
        boolean viewModelIsV2Get2 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewleftFlow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewcurrentPackage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSimNo = null;
        java.lang.String tvIIccIdTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalViewModelViewtotalFlowGetTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalUnit = null;
        java.lang.String viewModelViewtotalFlowGet1 = null;

        // 0x7fff covers all fifteen bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // 0x6001 combines the full-invalidation bit 0x4000, the new-model bit 0x2000 and the
            // usedFlow bit 0x1. Every field block below uses the same pattern with its own bit.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewusedFlow
                        viewModelViewusedFlow = viewModel.viewusedFlow;
                    }
                    // Attaches the change listener to the current field, or detaches it when the
                    // model or field is null, so that later set() calls reach onFieldChange case
                    // 0.
                    updateRegistration(0, viewModelViewusedFlow);


                    if (viewModelViewusedFlow != null) {
                        // read ViewModel.viewusedFlow.get()
                        viewModelViewusedFlowGet = viewModelViewusedFlow.get();
                    }
            }
            // 0x600a includes both 0x2 and 0x8. A change to either isRenewCard or isShareFlag
            // re-reads both, because setFollowQueryChangeCard needs the pair.
            if ((dirtyFlags & 0x600aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRenewCard
                        viewModelIsRenewCard = viewModel.isRenewCard;
                        // read ViewModel.isShareFlag
                        viewModelIsShareFlag = viewModel.isShareFlag;
                    }
                    updateRegistration(1, viewModelIsRenewCard);
                    updateRegistration(3, viewModelIsShareFlag);


                    if (viewModelIsRenewCard != null) {
                        // read ViewModel.isRenewCard.get()
                        viewModelIsRenewCardGet = viewModelIsRenewCard.get();
                    }
                    if (viewModelIsShareFlag != null) {
                        // read ViewModel.isShareFlag.get()
                        viewModelIsShareFlagGet = viewModelIsShareFlag.get();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewactiveTime
                        viewModelViewactiveTime = viewModel.viewactiveTime;
                    }
                    updateRegistration(2, viewModelViewactiveTime);


                    if (viewModelViewactiveTime != null) {
                        // read ViewModel.viewactiveTime.get()
                        viewModelViewactiveTimeGet = viewModelViewactiveTime.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewexpiredTime
                        viewModelViewexpiredTime = viewModel.viewexpiredTime;
                    }
                    updateRegistration(4, viewModelViewexpiredTime);


                    if (viewModelViewexpiredTime != null) {
                        // read ViewModel.viewexpiredTime.get()
                        viewModelViewexpiredTimeGet = viewModelViewexpiredTime.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.vieweffectiveTime
                        viewModelVieweffectiveTime = viewModel.vieweffectiveTime;
                    }
                    updateRegistration(5, viewModelVieweffectiveTime);


                    if (viewModelVieweffectiveTime != null) {
                        // read ViewModel.vieweffectiveTime.get()
                        viewModelVieweffectiveTimeGet = viewModelVieweffectiveTime.get();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.iccId
                        viewModelIccId = viewModel.iccId;
                    }
                    updateRegistration(6, viewModelIccId);


                    if (viewModelIccId != null) {
                        // read ViewModel.iccId.get()
                        viewModelIccIdGet = viewModelIccId.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewtotalFlow
                        viewModelViewtotalFlow = viewModel.viewtotalFlow;
                    }
                    updateRegistration(7, viewModelViewtotalFlow);


                    // After the null check, the total-flow text is built from the follow_total
                    // string, then the value, then the follow_total_unit string, all read from
                    // tvFollowAllowTotal's resources. Under Java string concatenation, a null
                    // value appears as the text null.
                    if (viewModelViewtotalFlow != null) {
                        // read ViewModel.viewtotalFlow.get()
                        viewModelViewtotalFlowGet1 = viewModelViewtotalFlow.get();
                    }


                        // read @string/tv_car_info_detail_follow_total + ViewModel.viewtotalFlow.get()
                        tvIIccIdTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalViewModelViewtotalFlowGetTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalUnit = (this.tvFollowAllowTotal.getResources().getString(R.string.tv_car_info_detail_follow_total)) + (viewModelViewtotalFlowGet1);
                        // read (@string/tv_car_info_detail_follow_total + ViewModel.viewtotalFlow.get()) + (@string/tv_car_info_detail_follow_total_unit)
                        tvIIccIdTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalViewModelViewtotalFlowGetTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalUnit = tvIIccIdTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalViewModelViewtotalFlowGetTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalUnit + (this.tvFollowAllowTotal.getResources().getString(R.string.tv_car_info_detail_follow_total_unit));
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isV2
                        viewModelIsV2 = viewModel.isV2;
                    }
                    updateRegistration(8, viewModelIsV2);


                    // Keeps the raw Boolean for clPackageSelect. Its negation goes through
                    // safeUnbox, which treats null as false, so a null isV2 yields true for
                    // clPackageSelectV2.
                    if (viewModelIsV2 != null) {
                        // read ViewModel.isV2.get()
                        viewModelIsV2Get1 = viewModelIsV2.get();
                    }


                        // read !ViewModel.isV2.get()
                        viewModelIsV2Get2 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsV2Get1);
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewstatus
                        viewModelViewstatus = viewModel.viewstatus;
                    }
                    updateRegistration(9, viewModelViewstatus);


                    if (viewModelViewstatus != null) {
                        // read ViewModel.viewstatus.get()
                        viewModelViewstatusGet = viewModelViewstatus.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewleftFlow
                        viewModelViewleftFlow = viewModel.viewleftFlow;
                    }
                    updateRegistration(10, viewModelViewleftFlow);


                    if (viewModelViewleftFlow != null) {
                        // read ViewModel.viewleftFlow.get()
                        viewModelViewleftFlowGet = viewModelViewleftFlow.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.viewcurrentPackage
                        viewModelViewcurrentPackage = viewModel.viewcurrentPackage;
                    }
                    updateRegistration(11, viewModelViewcurrentPackage);


                    if (viewModelViewcurrentPackage != null) {
                        // read ViewModel.viewcurrentPackage.get()
                        viewModelViewcurrentPackageGet = viewModelViewcurrentPackage.get();
                    }
            }
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.simNo
                        viewModelSimNo = viewModel.simNo;
                    }
                    updateRegistration(12, viewModelSimNo);


                    if (viewModelSimNo != null) {
                        // read ViewModel.simNo.get()
                        viewModelSimNoGet = viewModelSimNo.get();
                    }
            }
        }
        // The two package containers receive opposite flags. With isV2 true, clPackageSelect gets
        // true and clPackageSelectV2 gets false. With isV2 null, the first gets null and the
        // second gets true.
        if ((dirtyFlags & 0x6100L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.clPackageSelect, viewModelIsV2Get1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.clPackageSelectV2, viewModelIsV2Get2);
        }
        // Listeners are attached only on a full invalidation. Setting a new view model sets 0x2000
        // but not 0x4000, so it does not reattach them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.ivBack.setOnClickListener(mCallback152);
            this.tvChangeSim.setOnClickListener(mCallback154);
            this.tvFollowRecharge.setOnClickListener(mCallback155);
            this.tvRecords.setOnClickListener(mCallback153);
        }
        // tvActive shows the current package text.
        if ((dirtyFlags & 0x6800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActive, viewModelViewcurrentPackageGet);
        }
        // The same value goes to both the original and the V2 views on every pass, whatever isV2
        // holds. Visibility is left to the container flags above.
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTime, viewModelViewactiveTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTimeV2, viewModelViewactiveTimeGet);
        }
        if ((dirtyFlags & 0x600aL) != 0) {

            // Passes the share flag first and the renew-card Boolean second; both can be null when
            // the model or its fields are null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFollowQueryChangeCard(this.tvChangeSim, viewModelIsShareFlagGet, viewModelIsRenewCardGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffective, viewModelVieweffectiveTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectiveV2, viewModelVieweffectiveTimeGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpired, viewModelViewexpiredTimeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpiredV2, viewModelViewexpiredTimeGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            // The left-flow string is formatted by the view adapter rather than set directly as
            // text.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVLeftToMonth(this.tvFollowAllow, viewModelViewleftFlowGet);
        }
        if ((dirtyFlags & 0x6080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowAllowTotal, tvIIccIdTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalViewModelViewtotalFlowGetTvFollowAllowTotalAndroidStringTvCarInfoDetailFollowTotalUnit);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailIccId(this.tvIccId, viewModelIccIdGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailIccId(this.tvIccIdV2, viewModelIccIdGet);
        }
        // 0x7000 is 0x4000, 0x2000 and the simNo bit 0x1000 combined.
        if ((dirtyFlags & 0x7000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailSimNo(this.tvSimNo, viewModelSimNoGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailSimNo(this.tvSimNoV2, viewModelSimNoGet);
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSimStatus, viewModelViewstatusGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSimStatusV2, viewModelViewstatusGet);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimUsedFlow(this.tvStatus, viewModelViewusedFlowGet);
        }
    }

    /**
     * sourceId is the id each listener received in the constructor. All four cases do the same
     * work: when a view model is present, they pass the clicked view to its onClick, which must
     * tell the buttons apart by the view. An unknown id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The model was copied into a local before the test, so the null check and the
                // call see the same object even if setViewModel runs at the same time. A null
                // model means the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
