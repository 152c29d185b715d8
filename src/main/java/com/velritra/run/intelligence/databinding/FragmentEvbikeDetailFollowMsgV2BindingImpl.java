/*
 * Binds the fields of an EVBikeInfoDetailViewModel to the follow-message views and routes two
 * click callbacks back to that model. A change arrives in one of three ways: setViewModel, a
 * change notice from one of ten observable fields, or invalidateAll. Each sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * instance lock, rereads only the observables whose own bit, the model bit or the full-refresh bit
 * is set, re-registers listeners on them, and pushes the values to views. Click listeners are
 * attached only on a full refresh and forward to _internalCallbackOnClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the click Listener interface so the two OnClickListener objects built in the
 * constructor can call back into _internalCallbackOnClick with their source ids.
 */
public class FragmentEvbikeDetailFollowMsgV2BindingImpl extends FragmentEvbikeDetailFollowMsgV2Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that only need a handle to slots 12 to 24 of the array mapBindings
     * fills. Slots 0 to 11 are not listed here; they hold the root and the views that receive
     * bound values or listeners.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 12);
        sViewsWithIds.put(R.id.tv_follow_msg_title, 13);
        sViewsWithIds.put(R.id.v_l1, 14);
        sViewsWithIds.put(R.id.tv_sim_status_tag, 15);
        sViewsWithIds.put(R.id.tv_effective_tag, 16);
        sViewsWithIds.put(R.id.tv_active_time_tag, 17);
        sViewsWithIds.put(R.id.tv_expired_tag, 18);
        sViewsWithIds.put(R.id.v_1, 19);
        sViewsWithIds.put(R.id.tv_title_tag, 20);
        sViewsWithIds.put(R.id.tv_title_tag_ble, 21);
        sViewsWithIds.put(R.id.v_line1_ble, 22);
        sViewsWithIds.put(R.id.tv_ble, 23);
        sViewsWithIds.put(R.id.v_ble_v, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView1 and mboundView11 have no public field, so they are kept only here;
     * executeBindings drives them through setViewGone.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView11;
    // click callbacks
    @NonNull
    private final android.view.View.OnClickListener mCallback210;
    /**
     * mCallback210 and mCallback211 carry source ids 1 and 2, the two cases that
     * _internalCallbackOnClick switches on.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback211;

    public FragmentEvbikeDetailFollowMsgV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 25-slot array: slots 0 to 11 for the unlisted views and slots 12
        // to 24 for those in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeDetailFollowMsgV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one slot for each observable registered in
        // executeBindings (ids 0 to 9), which onFieldChange switches on. Each cast must match the
        // slot its view was mapped to, for example slot 0 for srlList, the root.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[22]
            );
        // Clears the tags on the views taken from slots 0 to 11 now that fields hold them; the
        // views found by id through sViewsWithIds are left alone.
        this.clBottom.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.srlList.setTag(null);
        this.tvActiveTime.setTag(null);
        this.tvChangeSim.setTag(null);
        this.tvEffective.setTag(null);
        this.tvExpired.setTag(null);
        this.tvFollowRecharge.setTag(null);
        this.tvIccId.setTag(null);
        this.tvSimNo.setTag(null);
        this.tvSimStatus.setTag(null);
        // Marks the root with this binding, so a later bind on the same view can find it instead
        // of mapping again.
        setRootTag(root);
        // listeners
        mCallback210 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback211 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Sets only the full-refresh bit 0x800. Every block mask in executeBindings includes that
        // bit, so the first pass reads all fields and attaches the callbacks built just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which drops the initial all-ones value and any
                // pending bits; 0x800 alone already selects every block.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, including bits set by field changes
            // since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id this layout uses for viewModel, the same id setViewModel passes
        // to notifyPropertyChanged. Any other id is ignored and false is returned.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x400, which is in every field block mask, so the next pass rereads all ten
            // observables from the new model and moves the listener registrations onto them. It
            // does not set 0x800, so the click listeners are not reattached.
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that viewModel changed, before the rebind is requested.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The cases must
        // stay aligned with those slots and with the flag bits, where slot n sets bit 1 << n, for
        // example slot 6, isBle, sets 0x40. Returning true tells the base class that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRenewCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelViewactiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShareFlag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelViewexpiredTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelVieweffectiveTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelIccId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsBle((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelViewstatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSimNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelIsRenew((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRenewCard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRenewCard, int fieldId) {
        // Only a whole-object notice, BR._all, marks the field dirty; ObservableField.set sends
        // that id, so other property ids are ignored here and in the nine handlers below.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewactiveTime(androidx.databinding.ObservableField<java.lang.String> ViewModelViewactiveTime, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShareFlag(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShareFlag, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewexpiredTime(androidx.databinding.ObservableField<java.lang.String> ViewModelViewexpiredTime, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVieweffectiveTime(androidx.databinding.ObservableField<java.lang.String> ViewModelVieweffectiveTime, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIccId(androidx.databinding.ObservableField<java.lang.String> ViewModelIccId, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBle(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBle, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewstatus(androidx.databinding.ObservableField<java.lang.String> ViewModelViewstatus, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimNo(androidx.databinding.ObservableField<java.lang.String> ViewModelSimNo, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRenew(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRenew, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change reported while views are being
        // updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so the whole pass works on a single model even if setViewModel
        // runs meanwhile. With a null model every observable stays null, texts become null and
        // both negated booleans become true.
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelIsRenewCardGet = null;
        java.lang.Boolean viewModelIsBleGet = null;
        java.lang.String viewModelViewactiveTimeGet = null;
        java.lang.String viewModelIsShareFlagGet = null;
        java.lang.String viewModelViewexpiredTimeGet = null;
        java.lang.String viewModelVieweffectiveTimeGet = null;
        java.lang.String viewModelIccIdGet = null;
        java.lang.String viewModelViewstatusGet = null;
        java.lang.String viewModelSimNoGet = null;
        java.lang.Boolean viewModelIsRenewGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenewCard = null;
        boolean viewModelIsBleViewGONEViewGONEViewVISIBLE = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewactiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShareFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewexpiredTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVieweffectiveTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIccId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsBle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewstatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSimNo = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenew = null;
        boolean viewModelIsRenewViewGONEViewGONEViewVISIBLE = false;

        // 0xfff covers all twelve bits. Each inner mask is one field bit plus 0x400 and 0x800, so
        // a model swap or a full refresh rereads everything, while a single field change rereads
        // only its own block.
        if ((dirtyFlags & 0xfffL) != 0) {


            // isRenewCard and isShareFlag share one block because setFollowQueryChangeCard needs
            // both. For example, a change to isShareFlag sets 0x4; 0x4 & 0xc05 is nonzero, so
            // isRenewCard is reread as well.
            if ((dirtyFlags & 0xc05L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isRenewCard
                        viewModelIsRenewCard = viewModel.isRenewCard;
                        // read viewModel.isShareFlag
                        viewModelIsShareFlag = viewModel.isShareFlag;
                    }
                    // Moves the listeners on slots 0 and 2 to the current observables, dropping
                    // those on the previous model's fields; with null it only unregisters.
                    updateRegistration(0, viewModelIsRenewCard);
                    updateRegistration(2, viewModelIsShareFlag);


                    if (viewModelIsRenewCard != null) {
                        // read viewModel.isRenewCard.get()
                        viewModelIsRenewCardGet = viewModelIsRenewCard.get();
                    }
                    if (viewModelIsShareFlag != null) {
                        // read viewModel.isShareFlag.get()
                        viewModelIsShareFlagGet = viewModelIsShareFlag.get();
                    }
            }
            // Each single-field block below has the same shape: read the observable from the
            // model, register it on its slot, then read its value if the observable exists.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewactiveTime
                        viewModelViewactiveTime = viewModel.viewactiveTime;
                    }
                    updateRegistration(1, viewModelViewactiveTime);


                    if (viewModelViewactiveTime != null) {
                        // read viewModel.viewactiveTime.get()
                        viewModelViewactiveTimeGet = viewModelViewactiveTime.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewexpiredTime
                        viewModelViewexpiredTime = viewModel.viewexpiredTime;
                    }
                    updateRegistration(3, viewModelViewexpiredTime);


                    if (viewModelViewexpiredTime != null) {
                        // read viewModel.viewexpiredTime.get()
                        viewModelViewexpiredTimeGet = viewModelViewexpiredTime.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.vieweffectiveTime
                        viewModelVieweffectiveTime = viewModel.vieweffectiveTime;
                    }
                    updateRegistration(4, viewModelVieweffectiveTime);


                    if (viewModelVieweffectiveTime != null) {
                        // read viewModel.vieweffectiveTime.get()
                        viewModelVieweffectiveTimeGet = viewModelVieweffectiveTime.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iccId
                        viewModelIccId = viewModel.iccId;
                    }
                    updateRegistration(5, viewModelIccId);


                    if (viewModelIccId != null) {
                        // read viewModel.iccId.get()
                        viewModelIccIdGet = viewModelIccId.get();
                    }
            }
            // Besides reading isBle, this block derives its negation. safeUnbox maps a null
            // Boolean to false, so a missing value gives false for isBle and true for the
            // negation.
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBle
                        viewModelIsBle = viewModel.isBle;
                    }
                    updateRegistration(6, viewModelIsBle);


                    if (viewModelIsBle != null) {
                        // read viewModel.isBle.get()
                        viewModelIsBleGet = viewModelIsBle.get();
                    }


                    // read !safeUnbox(viewModel.isBle.get())
                    viewModelIsBleViewGONEViewGONEViewVISIBLE = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBleGet));
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewstatus
                        viewModelViewstatus = viewModel.viewstatus;
                    }
                    updateRegistration(7, viewModelViewstatus);


                    if (viewModelViewstatus != null) {
                        // read viewModel.viewstatus.get()
                        viewModelViewstatusGet = viewModelViewstatus.get();
                    }
            }
            // Mask 0xd00 is bit 0x100 for simNo plus the model and full-refresh bits; 0xe00 below
            // does the same with 0x200 for isRenew.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simNo
                        viewModelSimNo = viewModel.simNo;
                    }
                    updateRegistration(8, viewModelSimNo);


                    if (viewModelSimNo != null) {
                        // read viewModel.simNo.get()
                        viewModelSimNoGet = viewModelSimNo.get();
                    }
            }
            // isRenew is negated the same way as isBle, and the negation, not the raw value, feeds
            // tvIccId and tvSimNo.
            if ((dirtyFlags & 0xe00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRenew
                        viewModelIsRenew = viewModel.isRenew;
                    }
                    // Slot 9 here matches case 9 in onFieldChange and bit 0x200.
                    updateRegistration(9, viewModelIsRenew);


                    if (viewModelIsRenew != null) {
                        // read viewModel.isRenew.get()
                        viewModelIsRenewGet = viewModelIsRenew.get();
                    }


                    // read !safeUnbox(viewModel.isRenew.get())
                    viewModelIsRenewViewGONEViewGONEViewVISIBLE = !(androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRenewGet));
            }
        }
        // clBottom and mboundView1 get the raw isBle value, while mboundView11 gets its negation.
        // For a non-null isBle they receive opposite flags; a null isBle passes null to the first
        // two and true to the third.
        if ((dirtyFlags & 0xc40L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.clBottom, viewModelIsBleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mboundView1, viewModelIsBleGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mboundView11, viewModelIsBleViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvActiveTime, viewModelViewactiveTimeGet);
        }
        // Only the full-refresh bit attaches the listeners. The callbacks read mViewModel at click
        // time rather than when attached, so a later setViewModel needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {

            this.tvChangeSim.setOnClickListener(mCallback210);
            this.tvFollowRecharge.setOnClickListener(mCallback211);
        }
        if ((dirtyFlags & 0xc05L) != 0) {

            // Receives raw Boolean and String values, which may be null when the model or its
            // fields are missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFollowQueryChangeCard(this.tvChangeSim, viewModelIsShareFlagGet, viewModelIsRenewCardGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffective, viewModelVieweffectiveTimeGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpired, viewModelViewexpiredTimeGet);
        }
        // Both SIM views take their flag from isRenew, while their text comes from the separate
        // iccId and simNo blocks, so either can change without the other.
        if ((dirtyFlags & 0xe00L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvIccId, viewModelIsRenewViewGONEViewGONEViewVISIBLE);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvSimNo, viewModelIsRenewViewGONEViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailIccId(this.tvIccId, viewModelIccIdGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailSimNo(this.tvSimNo, viewModelSimNoGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSimStatus, viewModelViewstatusGet);
        }
    }
    /**
     * Runs when either callback fires: source id 1 is the listener on tvChangeSim and 2 is the one
     * on tvFollowRecharge. Both pass the clicked view to viewModel.onClick, so the model tells
     * them apart by the view; with no model the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isRenewCard
        flag 1 (0x2L): viewModel.viewactiveTime
        flag 2 (0x4L): viewModel.isShareFlag
        flag 3 (0x8L): viewModel.viewexpiredTime
        flag 4 (0x10L): viewModel.vieweffectiveTime
        flag 5 (0x20L): viewModel.iccId
        flag 6 (0x40L): viewModel.isBle
        flag 7 (0x80L): viewModel.viewstatus
        flag 8 (0x100L): viewModel.simNo
        flag 9 (0x200L): viewModel.isRenew
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
