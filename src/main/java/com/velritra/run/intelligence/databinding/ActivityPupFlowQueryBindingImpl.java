/*
 * Binds the flow-query screen's views to a FlowQueryViewModel. The binding maps the inflated
 * layout into the view fields, watches seven ObservableField members of the model, and writes
 * their values into text views and view adapters. Changes arrive in two ways: setViewModel marks
 * the whole model as changed, and each watched field calls onFieldChange with its local id. Both
 * paths set bits in mDirtyFlags and request a rebind. Later, executeBindings takes and clears
 * those bits under the lock and refreshes only the views whose bits are set, while five click
 * listeners send every click back to the model.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implements the click Listener so that each OnClickListener built in the constructor can call
 * back into _internalCallbackOnClick with its own source id.
 */
public class ActivityPupFlowQueryBindingImpl extends ActivityPupFlowQueryBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each identified view that needs no updating a fixed slot in the bindings array,
        // from 11 to 36. Slots 0 to 10 hold the root and the ten views this class writes to or
        // wires, and the constructor later clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 11);
        sViewsWithIds.put(R.id.srl_list, 12);
        sViewsWithIds.put(R.id.gl_050_v2, 13);
        sViewsWithIds.put(R.id.tv_con_v2, 14);
        sViewsWithIds.put(R.id.tv_sim_status_tag_v2, 15);
        sViewsWithIds.put(R.id.tv_effective_tag_v2, 16);
        sViewsWithIds.put(R.id.cl_info, 17);
        sViewsWithIds.put(R.id.gl_050, 18);
        sViewsWithIds.put(R.id.tv_title, 19);
        sViewsWithIds.put(R.id.ll1, 20);
        sViewsWithIds.put(R.id.tv1, 21);
        sViewsWithIds.put(R.id.ll2, 22);
        sViewsWithIds.put(R.id.tv2, 23);
        sViewsWithIds.put(R.id.ll3, 24);
        sViewsWithIds.put(R.id.tv3, 25);
        sViewsWithIds.put(R.id.ll4, 26);
        sViewsWithIds.put(R.id.tv4, 27);
        sViewsWithIds.put(R.id.ll5, 28);
        sViewsWithIds.put(R.id.tv5, 29);
        sViewsWithIds.put(R.id.ll6, 30);
        sViewsWithIds.put(R.id.tv6, 31);
        sViewsWithIds.put(R.id.ll_7, 32);
        sViewsWithIds.put(R.id.tv_7, 33);
        sViewsWithIds.put(R.id.ll_8, 34);
        sViewsWithIds.put(R.id.tv8, 35);
        sViewsWithIds.put(R.id.cl_bottom, 36);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit layout: 0x1 to 0x40 are the seven observed fields in local-id order (isRenewCard,
     * isShareFlag, viewexpiredTime, iccId, isV2, viewstatus, simNo), 0x80 is the view-model
     * variable, and 0x100 is a full rebind, so 0x1ff covers all nine bits. The field starts at -1,
     * but invalidateAll in the constructor overwrites it with 0x100.
     */
    private long mDirtyFlags = -1L;
    // listeners
    private final android.view.View.OnClickListener mCallback512;
    private final android.view.View.OnClickListener mCallback516;
    private final android.view.View.OnClickListener mCallback513;
    private final android.view.View.OnClickListener mCallback514;
    private final android.view.View.OnClickListener mCallback515;

    /**
     * mapBindings walks root and fills a 37-slot array, indices 0 to 36, using sViewsWithIds to
     * place views by id. The private constructor then reads each view out of its slot.
     */
    public ActivityPupFlowQueryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityPupFlowQueryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here 7 is the number of observed local fields, ids 0 to 6, matching the cases in
        // onFieldChange and the updateRegistration calls in executeBindings. Each slot must line
        // up with the parent's parameter order, and two swapped slots of the same type would still
        // compile but bind the wrong view.
        super(bindingComponent, root, 7
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[34]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the tags of the views held in fields, then setRootTag tags the root with this
        // binding so that it can be found again from the root view.
        this.clPackageSelectV2.setTag(null);
        this.flowServiceTip.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeSim.setTag(null);
        this.tvEffectiveV2.setTag(null);
        this.tvFollowRecharge.setTag(null);
        this.tvIccIdV2.setTag(null);
        this.tvRecords.setTag(null);
        this.tvSimNoV2.setTag(null);
        this.tvSimStatusV2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback512 = new OnClickListener(this, 1);
        // The source ids only tell the callbacks apart. As executeBindings attaches them, ivBack
        // gets 1, tvRecords 2, flowServiceTip 3, tvChangeSim 4 and tvFollowRecharge 5.
        mCallback516 = new OnClickListener(this, 5);
        mCallback513 = new OnClickListener(this, 2);
        mCallback514 = new OnClickListener(this, 3);
        mCallback515 = new OnClickListener(this, 4);
        // Marks a full rebind, so the first executeBindings reads every field and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending field bits. That is harmless,
                // because every mask tested in executeBindings includes 0x100, so this bit alone
                // refreshes every view.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x80 left by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this binding accepts for the view model. Any other id returns false and
        // leaves the binding unchanged, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel ViewModel) {
        // Sets 0x80 but not 0x100. The next pass therefore re-reads all seven fields from the new
        // model but does not re-attach the click listeners, which need no update because they read
        // mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true tells the base
        // class the binding is dirty and needs a rebind, while false ignores the event, as it does
        // for any unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRenewCard((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShareFlag((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelViewexpiredTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIccId((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelIsV2((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelViewstatus((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSimNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRenewCard(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRenewCard, int fieldId) {
        // Only fieldId 0 counts, which is the whole-value change that ObservableField.set reports.
        // Any other id returns false without touching the flags, and every handler below follows
        // the same rule with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShareFlag(androidx.databinding.ObservableField<java.lang.String> ViewModelIsShareFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewexpiredTime(androidx.databinding.ObservableField<java.lang.String> ViewModelViewexpiredTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIccId(androidx.databinding.ObservableField<java.lang.String> ViewModelIccId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsV2(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsV2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewstatus(androidx.databinding.ObservableField<java.lang.String> ViewModelViewstatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSimNo(androidx.databinding.ObservableField<java.lang.String> ViewModelSimNo, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // being updated sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsRenewCardGet = null;
        java.lang.String viewModelViewexpiredTimeGet = null;
        java.lang.String viewModelIsShareFlagGet = null;
        java.lang.String viewModelSimNoGet = null;
        boolean viewModelGoneIsV2 = false;
        java.lang.String viewModelViewstatusGet = null;
        // The model is read once into this local, and every branch below uses that snapshot. With
        // a null model, every value read stays null.
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;
        java.lang.String viewModelIccIdGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRenewCard = null;
        java.lang.Boolean viewModelIsV2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIsShareFlag = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewexpiredTime = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelIccId = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsV2 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelViewstatus = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSimNo = null;

        // The outer test covers all nine bits. Each inner test combines 0x180 (a new model or a
        // full rebind) with the bit of the field or fields it reads.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Example: if only isShareFlag changed, dirtyFlags is 0x2, so 0x2 & 0x183 is nonzero
            // and this branch runs, while 0x2 & 0x184 and every later mask give zero. isRenewCard
            // is read here as well because both values feed one adapter call.
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRenewCard
                        viewModelIsRenewCard = viewModel.isRenewCard;
                        // read viewModel.isShareFlag
                        viewModelIsShareFlag = viewModel.isShareFlag;
                    }
                    // Registers slots 0 and 1 with whatever fields the current model holds, null
                    // included, so change notifications follow the current model rather than a
                    // replaced one.
                    updateRegistration(0, viewModelIsRenewCard);
                    updateRegistration(1, viewModelIsShareFlag);


                    if (viewModelIsRenewCard != null) {
                        // read viewModel.isRenewCard.get()
                        viewModelIsRenewCardGet = viewModelIsRenewCard.get();
                    }
                    if (viewModelIsShareFlag != null) {
                        // read viewModel.isShareFlag.get()
                        viewModelIsShareFlagGet = viewModelIsShareFlag.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewexpiredTime
                        viewModelViewexpiredTime = viewModel.viewexpiredTime;
                    }
                    updateRegistration(2, viewModelViewexpiredTime);


                    if (viewModelViewexpiredTime != null) {
                        // read viewModel.viewexpiredTime.get()
                        viewModelViewexpiredTimeGet = viewModelViewexpiredTime.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iccId
                        viewModelIccId = viewModel.iccId;
                    }
                    updateRegistration(3, viewModelIccId);


                    if (viewModelIccId != null) {
                        // read viewModel.iccId.get()
                        viewModelIccIdGet = viewModelIccId.get();
                    }
            }
            // Example: if isV2 holds null or false, safeUnbox gives false, so viewModelGoneIsV2 is
            // true and setViewGone receives true for clPackageSelectV2. Only a stored true passes
            // false.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isV2
                        viewModelIsV2 = viewModel.isV2;
                    }
                    updateRegistration(4, viewModelIsV2);


                    if (viewModelIsV2 != null) {
                        // read viewModel.isV2.get()
                        viewModelIsV2Get = viewModelIsV2.get();
                    }


                    // read !viewModel.isV2.get()
                    viewModelGoneIsV2 = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsV2Get);
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewstatus
                        viewModelViewstatus = viewModel.viewstatus;
                    }
                    updateRegistration(5, viewModelViewstatus);


                    if (viewModelViewstatus != null) {
                        // read viewModel.viewstatus.get()
                        viewModelViewstatusGet = viewModelViewstatus.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.simNo
                        viewModelSimNo = viewModel.simNo;
                    }
                    updateRegistration(6, viewModelSimNo);


                    if (viewModelSimNo != null) {
                        // read viewModel.simNo.get()
                        viewModelSimNoGet = viewModelSimNo.get();
                    }
            }
        }
        // Views are written only after all the values have been read, and each write uses the same
        // mask as its read. A view is therefore never given a value that was skipped and left at
        // null.
        if ((dirtyFlags & 0x190L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.clPackageSelectV2, viewModelGoneIsV2);
        }
        // Only a full rebind attaches the listeners. Since the listener objects never change,
        // attaching them once after invalidateAll is enough.
        if ((dirtyFlags & 0x100L) != 0) {

            this.flowServiceTip.setOnClickListener(mCallback514);
            this.ivBack.setOnClickListener(mCallback512);
            this.tvChangeSim.setOnClickListener(mCallback515);
            this.tvFollowRecharge.setOnClickListener(mCallback516);
            this.tvRecords.setOnClickListener(mCallback513);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            // Both values go into one adapter call, so a change to either field redraws
            // tvChangeSim from both current values.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFollowQueryChangeCard(this.tvChangeSim, viewModelIsShareFlagGet, viewModelIsRenewCardGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Passes the string as read, which is null when the model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEffectiveV2, viewModelViewexpiredTimeGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailIccId(this.tvIccIdV2, viewModelIccIdGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailSimNo(this.tvSimNoV2, viewModelSimNoGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSimStatusV2, viewModelViewstatusGet);
        }
    }
    // callback impls: every source id forwards the click to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.FlowQueryViewModel viewModel = mViewModel;



        // A click that arrives before a model is set, or after it has been set to null, does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {






            // sourceId is never read, so all five views reach the same onClick, and the model can
            // tell them apart only by the view it receives.
            viewModel.onClick(callbackArg_0);
        }
    }
}
