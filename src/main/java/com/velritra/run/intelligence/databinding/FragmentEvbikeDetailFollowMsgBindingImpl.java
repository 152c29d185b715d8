/*
 * Keeps the views of one inflated layout in step with an EVBikeInfoDetailViewModel. The layout has
 * text fields, two mutually exclusive containers and two clickable labels. A new view model or a
 * change to one of its fourteen observable fields sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected fields,
 * re-registers change listeners on them and pushes the values into the views. Clicks on the two
 * labels come back through _internalCallbackOnClick and are forwarded to the view model's onClick.
 * mDirtyFlags is the only state shared between these paths, and it is guarded by
 * synchronized(this).
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

/**
 * Implements OnClickListener.Listener so the two callback objects can call back into
 * _internalCallbackOnClick, each passing the source id it was built with.
 */
public class FragmentEvbikeDetailFollowMsgBindingImpl extends FragmentEvbikeDetailFollowMsgBinding implements OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null for that argument.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound values to slots 15–34 of the bindings array. Slots
     * 0–14 are filled from the views that do carry bound values.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each entry is layout id to array index, and the index is what the constructor casts
        // read; for example, gl_050 lands at bindings[15] and becomes the Guideline argument.
        sViewsWithIds.put(R.id.gl_050, 15);
        sViewsWithIds.put(R.id.iv_bg_follow, 16);
        sViewsWithIds.put(R.id.v_l1, 17);
        sViewsWithIds.put(R.id.v_l2, 18);
        sViewsWithIds.put(R.id.tv_follow_allow_m, 19);
        sViewsWithIds.put(R.id.tv_follow_allow_title, 20);
        sViewsWithIds.put(R.id.tv_status_tag, 21);
        sViewsWithIds.put(R.id.tv_active_tag, 22);
        sViewsWithIds.put(R.id.tv_effective_tag, 23);
        sViewsWithIds.put(R.id.tv_expired_tag, 24);
        sViewsWithIds.put(R.id.tv_sim_status_tag, 25);
        sViewsWithIds.put(R.id.tv_active_time_tag, 26);
        sViewsWithIds.put(R.id.tv_title_tag, 27);
        sViewsWithIds.put(R.id.v_line1, 28);
        sViewsWithIds.put(R.id.tv_v, 29);
        sViewsWithIds.put(R.id.tv_title_tag_ble, 30);
        sViewsWithIds.put(R.id.v_line1_ble, 31);
        sViewsWithIds.put(R.id.tv_ble, 32);
        sViewsWithIds.put(R.id.v_ble_v, 33);
        sViewsWithIds.put(R.id.v_2, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The two containers are held only in this class; executeBindings gives them opposite
     * visibility flags derived from isBle.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    // listeners
    private final android.view.View.OnClickListener mCallback712;
    /**
     * Both callbacks are built once in the constructor and attached to tvChangeSim and
     * tvFollowRecharge only by a full rebind (bit 0x8000).
     */
    private final android.view.View.OnClickListener mCallback713;

    /**
     * Pending-work bits, laid out in the flag mapping at the end of the class: bits 0–13 each mark
     * one changed field, 0x4000 a new view model and 0x8000 a full rebind. The field is read and
     * written only inside synchronized(this). Its all-ones start value is overwritten with 0x8000
     * when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentEvbikeDetailFollowMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an array of 35 views. Bound views are placed
        // by their layout tags and the rest by the indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeDetailFollowMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of field slots this binding can observe, matching the local ids 0–13
        // used by updateRegistration and onFieldChange. The casts must follow the superclass
        // constructor's parameter order, so swapping indices here would attach views to the wrong
        // fields.
        super(bindingComponent, root, 14
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[31]
            );
        // Clears the layout tag on each bound view after lookup so the tag does not remain on the
        // view.
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.srlList.setTag(null);
        this.tvActive.setTag(null);
        this.tvActiveTime.setTag(null);
        this.tvChangeSim.setTag(null);
        this.tvEffective.setTag(null);
        this.tvExpired.setTag(null);
        this.tvFollowAllow.setTag(null);
        this.tvFollowAllowTotal.setTag(null);
        this.tvFollowRecharge.setTag(null);
        this.tvIccId.setTag(null);
        this.tvSimNo.setTag(null);
        this.tvSimStatus.setTag(null);
        this.tvStatus.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback712 = new OnClickListener(this, 1);
        mCallback713 = new OnClickListener(this, 2);
        // Called last so the first rebind runs only after every view and listener field has been
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8000 alone is enough because every mask tested in
                // executeBindings contains it, so all fields are re-read and all views refreshed.
                // It is also the only bit that attaches the click listeners.
                mDirtyFlags = 0x8000L;
        }
        // The rebind is requested outside the lock, so the lock is held only while the flags
        // change.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags, and
            // again after any field change, setViewModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the same id that setViewModel announces through notifyPropertyChanged. Any other
        // id leaves the binding untouched and returns false, telling the caller the variable does
        // not belong to this layout.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        // The field is written before the lock is taken. executeBindings copies mViewModel into a
        // local once, so one pass works with a single view model throughout.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4000 appears in every field mask but not in the listener-only 0x8000 test. A new
            // view model therefore re-reads and re-registers all fourteen fields while the click
            // listeners stay as they are.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, and
        // each case casts to the type registered at that slot, so slot numbers in both places must
        // stay in step. An unknown slot falls through to false, and no rebind is scheduled.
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
                return onChangeViewModelIsBle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelViewstatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelViewleftFlow((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelViewcurrentPackage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeViewModelSimNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelIsRenew((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets bit 1 << slot, from slot 0 giving 0x1 up to slot 13 giving
     * 0x2000. It does this only for fieldId 0, the whole-value change an ObservableField reports.
     * Returning true tells the base class a rebind is needed.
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
    /**
     * Slot 1, bit 0x2. It shares the 0xc00a read block with isShareFlag, so a change to either
     * field re-reads both.
     */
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
     * Slot 3, bit 0x8. A String field whose value is passed straight to setFollowQueryChangeCard
     * together with isRenewCard.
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
    /**
     * Slot 7, bit 0x80. A change here rebuilds the whole composed text of tvFollowAllowTotal.
     */
    private boolean onChangeViewModelViewtotalFlow(androidx.databinding.ObservableField<java.lang.String> ViewModelViewtotalFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. This one field drives the visibility of both mboundView1 and
     * mboundView14.
     */
    private boolean onChangeViewModelIsBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBle, int fieldId) {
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
    /**
     * Slot 12, bit 0x1000, tested in executeBindings through the mask 0xd000.
     */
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
     * Slot 13, bit 0x2000, tested through 0xe000. It drives the visibility of tvIccId and tvSimNo
     * together.
     */
    private boolean onChangeViewModelIsRenew(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock. A field change that
            // arrives during the pass then sets fresh bits for the next pass instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as null or false. Those are the values a view receives when the view
        // model, or the field inside it, is null.
        java.lang.String viewModelViewusedFlowGet = null;
        java.lang.Boolean viewModelIsRenewCardGet = null;
        boolean viewModelIsBleIsGetBoolean = false;
        java.lang.String viewModelViewactiveTimeGet = null;
        java.lang.String viewModelIsShareFlagGet = null;
        java.lang.String viewModelViewexpiredTimeGet = null;
        java.lang.String viewModelVieweffectiveTimeGet = null;
        java.lang.String viewModelIccIdGet = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelViewtotalFlowGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBle = null;
        java.lang.Boolean viewModelIsBleGet = null;
        java.lang.String viewModelViewstatusGet = null;
        java.lang.String viewModelViewleftFlowGet = null;
        java.lang.Boolean viewModelIsRenewGet = null;
        boolean viewModelIsRenewIsGetBoolean = false;
        java.lang.String followAllowTotalText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenewCard = null;
        java.lang.String viewModelViewcurrentPackageGet = null;
        java.lang.String viewModelSimNoGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenew = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewusedFlow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShareFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewactiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewexpiredTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVieweffectiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIccId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewtotalFlow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewstatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewleftFlow = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewcurrentPackage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSimNo = null;

        // 0xffff covers all sixteen flags. Each inner mask is the field's own bit plus 0xc000, so
        // a new view model or a full rebind also re-reads that field.
        if ((dirtyFlags & 0xffffL) != 0) {


            // For example, a viewusedFlow change sets only 0x1, and 0x1 & 0xc001 is nonzero. Only
            // this read block and the tvStatus update at the end run; every other mask tests zero.
            if ((dirtyFlags & 0xc001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewusedFlow
                        viewModelViewusedFlow = viewModel.viewusedFlow;
                    }
                    // Registration runs even when the field is null. A null at a slot drops any
                    // listener left there from an earlier view model, so the old field no longer
                    // triggers rebinds.
                    updateRegistration(0, viewModelViewusedFlow);


                    if (viewModelViewusedFlow != null) {
                        // read viewModel.viewusedFlow.get()
                        viewModelViewusedFlowGet = viewModelViewusedFlow.get();
                    }
            }
            // Both fields are read in one block under bits 1 and 3, because
            // setFollowQueryChangeCard needs both values in the same call.
            if ((dirtyFlags & 0xc00aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRenewCard
                        viewModelIsRenewCard = viewModel.isRenewCard;
                        // read viewModel.isShareFlag
                        viewModelIsShareFlag = viewModel.isShareFlag;
                    }
                    updateRegistration(1, viewModelIsRenewCard);
                    updateRegistration(3, viewModelIsShareFlag);


                    if (viewModelIsRenewCard != null) {
                        // read viewModel.isRenewCard.get()
                        viewModelIsRenewCardGet = viewModelIsRenewCard.get();
                    }
                    if (viewModelIsShareFlag != null) {
                        // read viewModel.isShareFlag.get()
                        viewModelIsShareFlagGet = viewModelIsShareFlag.get();
                    }
            }
            // Same pattern for slot 2: registering at slot 2 makes later set() calls on
            // viewactiveTime arrive in onFieldChange as localFieldId 2.
            if ((dirtyFlags & 0xc004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewactiveTime
                        viewModelViewactiveTime = viewModel.viewactiveTime;
                    }
                    updateRegistration(2, viewModelViewactiveTime);


                    if (viewModelViewactiveTime != null) {
                        // read viewModel.viewactiveTime.get()
                        viewModelViewactiveTimeGet = viewModelViewactiveTime.get();
                    }
            }
            if ((dirtyFlags & 0xc010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewexpiredTime
                        viewModelViewexpiredTime = viewModel.viewexpiredTime;
                    }
                    updateRegistration(4, viewModelViewexpiredTime);


                    if (viewModelViewexpiredTime != null) {
                        // read viewModel.viewexpiredTime.get()
                        viewModelViewexpiredTimeGet = viewModelViewexpiredTime.get();
                    }
            }
            if ((dirtyFlags & 0xc020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vieweffectiveTime
                        viewModelVieweffectiveTime = viewModel.vieweffectiveTime;
                    }
                    updateRegistration(5, viewModelVieweffectiveTime);


                    if (viewModelVieweffectiveTime != null) {
                        // read viewModel.vieweffectiveTime.get()
                        viewModelVieweffectiveTimeGet = viewModelVieweffectiveTime.get();
                    }
            }
            if ((dirtyFlags & 0xc040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iccId
                        viewModelIccId = viewModel.iccId;
                    }
                    updateRegistration(6, viewModelIccId);


                    if (viewModelIccId != null) {
                        // read viewModel.iccId.get()
                        viewModelIccIdGet = viewModelIccId.get();
                    }
            }
            // Besides reading the value, this block builds the composed text, so the resource
            // strings are looked up again on each change.
            if ((dirtyFlags & 0xc080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewtotalFlow
                        viewModelViewtotalFlow = viewModel.viewtotalFlow;
                    }
                    updateRegistration(7, viewModelViewtotalFlow);


                    if (viewModelViewtotalFlow != null) {
                        // read viewModel.viewtotalFlow.get()
                        viewModelViewtotalFlowGet = viewModelViewtotalFlow.get();
                    }


                    // read (@string/tv_car_info_detail_follow_total) + (viewModel.viewtotalFlow.get())
                    followAllowTotalText = (tvFollowAllowTotal.getResources().getString(R.string.tv_car_info_detail_follow_total)) + (viewModelViewtotalFlowGet);
                    // read ((@string/tv_car_info_detail_follow_total) + (viewModel.viewtotalFlow.get())) + (@string/tv_car_info_detail_follow_total_unit)
                    followAllowTotalText = (followAllowTotalText) + (tvFollowAllowTotal.getResources().getString(R.string.tv_car_info_detail_follow_total_unit));
            }
            if ((dirtyFlags & 0xc100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBle
                        viewModelIsBle = viewModel.isBle;
                    }
                    updateRegistration(8, viewModelIsBle);


                    if (viewModelIsBle != null) {
                        // read viewModel.isBle.get()
                        viewModelIsBleGet = viewModelIsBle.get();
                    }


                    // read !(viewModel.isBle.get())
                    viewModelIsBleIsGetBoolean = !ViewDataBinding.safeUnbox(viewModelIsBleGet);
            }
            // Same pattern for slot 9: the read value is later given to tvSimStatus as plain text.
            if ((dirtyFlags & 0xc200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewstatus
                        viewModelViewstatus = viewModel.viewstatus;
                    }
                    updateRegistration(9, viewModelViewstatus);


                    if (viewModelViewstatus != null) {
                        // read viewModel.viewstatus.get()
                        viewModelViewstatusGet = viewModelViewstatus.get();
                    }
            }
            if ((dirtyFlags & 0xc400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewleftFlow
                        viewModelViewleftFlow = viewModel.viewleftFlow;
                    }
                    updateRegistration(10, viewModelViewleftFlow);


                    if (viewModelViewleftFlow != null) {
                        // read viewModel.viewleftFlow.get()
                        viewModelViewleftFlowGet = viewModelViewleftFlow.get();
                    }
            }
            if ((dirtyFlags & 0xc800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewcurrentPackage
                        viewModelViewcurrentPackage = viewModel.viewcurrentPackage;
                    }
                    updateRegistration(11, viewModelViewcurrentPackage);


                    if (viewModelViewcurrentPackage != null) {
                        // read viewModel.viewcurrentPackage.get()
                        viewModelViewcurrentPackageGet = viewModelViewcurrentPackage.get();
                    }
            }
            // 0xd000 is 0x1000 | 0xc000, so the simNo block runs for its own change, a new view
            // model or a full rebind.
            if ((dirtyFlags & 0xd000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simNo
                        viewModelSimNo = viewModel.simNo;
                    }
                    updateRegistration(12, viewModelSimNo);


                    if (viewModelSimNo != null) {
                        // read viewModel.simNo.get()
                        viewModelSimNoGet = viewModelSimNo.get();
                    }
            }
            // 0xe000 is 0x2000 | 0xc000, the same scheme for isRenew.
            if ((dirtyFlags & 0xe000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRenew
                        viewModelIsRenew = viewModel.isRenew;
                    }
                    updateRegistration(13, viewModelIsRenew);


                    if (viewModelIsRenew != null) {
                        // read viewModel.isRenew.get()
                        viewModelIsRenewGet = viewModelIsRenew.get();
                    }


                    // read !(viewModel.isRenew.get())
                    viewModelIsRenewIsGetBoolean = !ViewDataBinding.safeUnbox(viewModelIsRenewGet);
            }
        }
        // The view updates start here and use the same masks as the reads, so a view is touched
        // only when its source value was re-read. With isBle true, mboundView1 gets true and
        // mboundView14 gets false. With isBle false, mboundView1 gets false and mboundView14 gets
        // true. With isBle null, mboundView1 gets null and mboundView14 gets true.
        if ((dirtyFlags & 0xc100L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mboundView1, viewModelIsBleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mboundView14, viewModelIsBleIsGetBoolean);
        }
        if ((dirtyFlags & 0xc800L) != 0) {

            // tvActive is filled from viewcurrentPackage, not from any active-time field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActive, viewModelViewcurrentPackageGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTime, viewModelViewactiveTimeGet);
        }
        // Only the full-rebind bit attaches the callbacks. They read mViewModel at click time, so
        // swapping the view model needs no reattachment.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.tvChangeSim.setOnClickListener(mCallback712);
            this.tvFollowRecharge.setOnClickListener(mCallback713);
        }
        if ((dirtyFlags & 0xc00aL) != 0) {

            // Receives the isShareFlag String and the isRenewCard Boolean as read, and either may
            // be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFollowQueryChangeCard(this.tvChangeSim, viewModelIsShareFlagGet, viewModelIsRenewCardGet);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffective, viewModelVieweffectiveTimeGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpired, viewModelViewexpiredTimeGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {

            // The left-flow string goes through setTVLeftToMonth rather than a plain setText.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVLeftToMonth(this.tvFollowAllow, viewModelViewleftFlowGet);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowAllowTotal, followAllowTotalText);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Both views get the same flag, the negation of isRenew. Their text is set separately
            // below when the iccId or simNo bits are set.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvIccId, viewModelIsRenewIsGetBoolean);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvSimNo, viewModelIsRenewIsGetBoolean);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailIccId(this.tvIccId, viewModelIccIdGet);
        }
        // Uses mask 0xd000, so tvSimNo text is refreshed independently of the isRenew visibility
        // block above.
        if ((dirtyFlags & 0xd000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailSimNo(this.tvSimNo, viewModelSimNoGet);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSimStatus, viewModelViewstatusGet);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // tvStatus is filled from viewusedFlow through its own adapter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimUsedFlow(this.tvStatus, viewModelViewusedFlowGet);
        }
    }

    // both click callbacks (change SIM, recharge) forward to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId 1 is mCallback712 on tvChangeSim and 2 is mCallback713 on tvFollowRecharge.
        // Both branches make the same forward, and any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // mViewModel is read at click time, so a click after setViewModel(null) is
                // dropped. A replacement view model receives clicks at once.
                EVBikeInfoDetailViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
            }
        }
        else {
            EVBikeInfoDetailViewModel viewModel = mViewModel;
            if (viewModel != null) {
                viewModel.onClick(callbackArg_0);
            }
        }
    }
    // 	 flag mapping
    //        flag 0 (0x1L): viewModel.viewusedFlow
    //        flag 1 (0x2L): viewModel.isRenewCard
    //        flag 2 (0x4L): viewModel.viewactiveTime
    //        flag 3 (0x8L): viewModel.isShareFlag
    //        flag 4 (0x10L): viewModel.viewexpiredTime
    //        flag 5 (0x20L): viewModel.vieweffectiveTime
    //        flag 6 (0x40L): viewModel.iccId
    //        flag 7 (0x80L): viewModel.viewtotalFlow
    //        flag 8 (0x100L): viewModel.isBle
    //        flag 9 (0x200L): viewModel.viewstatus
    //        flag 10 (0x400L): viewModel.viewleftFlow
    //        flag 11 (0x800L): viewModel.viewcurrentPackage
    //        flag 12 (0x1000L): viewModel.simNo
    //        flag 13 (0x2000L): viewModel.isRenew
    //        flag 14 (0x4000L): viewModel
    //        flag 15 (0x8000L): null
// flag mapping end
}
