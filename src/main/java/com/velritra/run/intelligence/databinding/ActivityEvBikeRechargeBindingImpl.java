/*
 * Connects the recharge screen's views to an EVBikeRechargeViewModel. Ten ObservableField values
 * on the view model feed text, an image, styling and helper calls, and five listener objects send
 * clicks and pay-type changes back to it. Each observable change, or a swap of view model, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads and re-registers only the affected fields, and updates just the views tied to
 * them. Bit 0x800 marks a full invalidation and is the only case in which listeners and fixed
 * resource text are attached, so the constructor ends with invalidateAll.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements both callback listener interfaces. Each listener object built in the constructor can
 * then call back into this instance with a small integer source id, and that id picks the branch
 * in _internalCallbackOnClick.
 */
public class ActivityEvBikeRechargeBindingImpl extends ActivityEvBikeRechargeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener, com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener {

    /**
     * Null because this layout includes no other layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array for views that are only looked up by id.
     * These slots run from 14 to 30, after the root at 0 and the views executeBindings writes to
     * at 1 to 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must agree with the indexes read from bindings in the private
        // constructor. For example R.id.cl_bottom goes to slot 30, which becomes clBottom.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 14);
        sViewsWithIds.put(R.id.srl_list, 15);
        sViewsWithIds.put(R.id.cl_package_select, 16);
        sViewsWithIds.put(R.id.rv_flow_package, 17);
        sViewsWithIds.put(R.id.cl_pay, 18);
        sViewsWithIds.put(R.id.tv_pay_type_title, 19);
        sViewsWithIds.put(R.id.v_l1, 20);
        sViewsWithIds.put(R.id.tv_alipay, 21);
        sViewsWithIds.put(R.id.v_l2, 22);
        sViewsWithIds.put(R.id.tv_wechat, 23);
        sViewsWithIds.put(R.id.v_l3, 24);
        sViewsWithIds.put(R.id.rb_wechat, 25);
        sViewsWithIds.put(R.id.rb_alipay, 26);
        sViewsWithIds.put(R.id.cl_msg, 27);
        sViewsWithIds.put(R.id.tv_msg_content1, 28);
        sViewsWithIds.put(R.id.tv_msg_content3, 29);
        sViewsWithIds.put(R.id.cl_bottom, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The listener fields are built once and attached only on a full invalidation. They read
     * mViewModel when an event arrives, so replacing the view model needs no new listeners.
     */
    @NonNull
    private final android.view.View.OnClickListener backClickListener;
    @NonNull
    private final android.widget.RadioGroup.OnCheckedChangeListener payTypeChangeListener;
    @NonNull
    private final android.view.View.OnClickListener msgTitleClickListener;
    @NonNull
    private final android.view.View.OnClickListener payClickListener;
    @NonNull
    private final android.view.View.OnClickListener recordsClickListener;

    /**
     * mapBindings walks the inflated tree into an array of 31 slots, indexes 0 to 30, which the
     * private constructor then hands out to the fields.
     */
    public ActivityEvBikeRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Private so the bindings array always comes from mapBindings with the matching slot count.
     */
    private ActivityEvBikeRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots this binding uses; it matches local ids 0 to 9 in
        // onFieldChange and in the updateRegistration calls. Each bindings index must line up with
        // the parent constructor's parameter order: for example bindings[26] is rb_alipay and
        // fills rbAlipay.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[26]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            );
        // Clears the tags that mapBindings used to locate the views it binds, which leaves those
        // tags free for other code.
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        // The root is kept here rather than in the parent class, and like the other bound views
        // its lookup tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rgPay.setTag(null);
        this.tvCarName.setTag(null);
        this.tvFlowAlow.setTag(null);
        this.tvMsgContent2.setTag(null);
        this.tvMsgTitle.setTag(null);
        this.tvMsgTitle2.setTag(null);
        this.tvPay.setTag(null);
        this.tvRecords.setTag(null);
        this.tvServiceEndTime.setTag(null);
        this.tvTipSelect.setTag(null);
        this.tvTipSelecttip.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // finds this instance.
        setRootTag(root);
        // listeners
        recordsClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source ids 1, 2, 4 and 5 are click sources and 3 is the only checked-change source.
        // _internalCallbackOnClick switches on these same numbers, so an id changed here must also
        // change there.
        payTypeChangeListener = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 3);
        msgTitleClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        payClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        backClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the full-invalidation bit and schedules the first bind; without this, listeners and
        // fixed text would never be attached.
        invalidateAll();
    }

    /**
     * Rebuilds every view on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x800 rather than ORing it in, so pending field bits are replaced. Every
                // mask tested in executeBindings includes 0x800, so each view is still rewritten
                // on the next pass.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The read is taken under the same
     * lock the writers use when setting bits.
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
     * Only variable id 106 is accepted, the same id setViewModel announces through
     * notifyPropertyChanged. Any other id returns false, so a caller setting variables generically
     * can tell that this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An object that is not an EVBikeRechargeViewModel fails the cast here with a
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model. The next pass then re-reads all ten fields from it and moves the
     * field listeners onto it. Passing null makes each field read as null on that pass.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every field mask in executeBindings, so every block runs on the
            // next pass.
            mDirtyFlags |= 0x400L;
        }
        // Lets anything observing this binding react to the new view model before the views
        // themselves are rebound.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Runs when a registered observable fires. localFieldId is the slot given to
     * updateRegistration: for example slot 9 is selectPayType and leads to bit 0x200. A true
     * result asks for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarNameStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftFlowStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectItemPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectItemTagStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelEvbikeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelExpiredTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsRefueling((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelPayBtStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectPayType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableField reports a new value with field id 0, meaning the whole object changed, so
     * only that id marks bit 0x1. Each handler below follows the same pattern with its own bit
     * from the flag mapping.
     */
    private boolean onChangeViewModelCarNameStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCarNameStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftFlowStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLeftFlowStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectItemPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemTagStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectItemTagStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvbikeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
    private boolean onChangeViewModelExpiredTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelExpiredTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefueling(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefueling, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayBtStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPayBtStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 shares mask 0xe04 with selectItemPosition, so a change in pay type also re-reads
     * the selected position for the pay button call.
     */
    private boolean onChangeViewModelSelectPayType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectPayType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block checks the snapshot against a mask made of its own field bit plus 0x400 and
     * 0x800. A change to one field therefore re-reads and rewrites only its own views, while a new
     * view model or full invalidation touches all of them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the snapshot and clears the bits under the lock. A field that changes while views
        // are being updated then sets a fresh bit and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelCarNameStr = null;
        java.lang.String viewModelCarNameStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLeftFlowStr = null;
        java.lang.String viewModelLeftFlowStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectItemPosition = null;
        java.lang.Integer viewModelSelectItemPositionGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectPayType = null;
        java.lang.Integer viewModelSelectPayTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectItemTagStr = null;
        java.lang.String viewModelSelectItemTagStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvbikeUrl = null;
        java.lang.String viewModelEvbikeUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        java.lang.Integer viewModelModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpiredTimeStr = null;
        java.lang.String viewModelExpiredTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefueling = null;
        java.lang.Boolean viewModelIsRefuelingGet = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayBtStr = null;
        java.lang.String viewModelPayBtStrGet = null;

        // 0xfff covers all twelve bits, so the reads below are skipped only for an empty snapshot.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Example: only carNameStr changed, so dirtyFlags is 0x1. 0x1 & 0xc01 is nonzero,
            // every other read mask gives zero, and the only view written later is tvCarName.
            if ((dirtyFlags & 0xc01L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.carNameStr
                        viewModelCarNameStr = viewModel.carNameStr;
                    }
                    // updateRegistration runs even when the view model is null, so the listener on
                    // the previous view model's field is removed or moved to the current one. A
                    // null field leaves the value read as null.
                    updateRegistration(0, viewModelCarNameStr);


                    if (viewModelCarNameStr != null) {
                        // read ViewModel.carNameStr.get()
                        viewModelCarNameStrGet = viewModelCarNameStr.get();
                    }
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.leftFlowStr
                        viewModelLeftFlowStr = viewModel.leftFlowStr;
                    }
                    updateRegistration(1, viewModelLeftFlowStr);


                    if (viewModelLeftFlowStr != null) {
                        // read ViewModel.leftFlowStr.get()
                        viewModelLeftFlowStrGet = viewModelLeftFlowStr.get();
                    }
            }
            // Position and pay type are read together because the pay button call needs both. For
            // example dirtyFlags 0x200 gives 0x200 & 0xe04 nonzero but 0x200 & 0xd00 zero, so the
            // button style is updated while its text is left alone.
            if ((dirtyFlags & 0xe04L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectItemPosition
                        viewModelSelectItemPosition = viewModel.selectItemPosition;
                        // read ViewModel.selectPayType
                        viewModelSelectPayType = viewModel.selectPayType;
                    }
                    updateRegistration(2, viewModelSelectItemPosition);
                    // Slot 9 is registered in this block rather than a block of its own, which is
                    // why its bit 0x200 appears only in mask 0xe04.
                    updateRegistration(9, viewModelSelectPayType);


                    if (viewModelSelectItemPosition != null) {
                        // read ViewModel.selectItemPosition.get()
                        viewModelSelectItemPositionGet = viewModelSelectItemPosition.get();
                    }
                    if (viewModelSelectPayType != null) {
                        // read ViewModel.selectPayType.get()
                        viewModelSelectPayTypeGet = viewModelSelectPayType.get();
                    }
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectItemTagStr
                        viewModelSelectItemTagStr = viewModel.selectItemTagStr;
                    }
                    updateRegistration(3, viewModelSelectItemTagStr);


                    if (viewModelSelectItemTagStr != null) {
                        // read ViewModel.selectItemTagStr.get()
                        viewModelSelectItemTagStrGet = viewModelSelectItemTagStr.get();
                    }
            }
            // 0xc10 covers evbikeUrl with the two shared bits. The same mask guards the image call
            // below, so the value read here is always current when that call runs.
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.evbikeUrl
                        viewModelEvbikeUrl = viewModel.evbikeUrl;
                    }
                    updateRegistration(4, viewModelEvbikeUrl);


                    if (viewModelEvbikeUrl != null) {
                        // read ViewModel.evbikeUrl.get()
                        viewModelEvbikeUrlGet = viewModelEvbikeUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.modelType
                        viewModelModelType = viewModel.modelType;
                    }
                    updateRegistration(5, viewModelModelType);


                    if (viewModelModelType != null) {
                        // read ViewModel.modelType.get()
                        viewModelModelTypeGet = viewModelModelType.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.expiredTimeStr
                        viewModelExpiredTimeStr = viewModel.expiredTimeStr;
                    }
                    updateRegistration(6, viewModelExpiredTimeStr);


                    if (viewModelExpiredTimeStr != null) {
                        // read ViewModel.expiredTimeStr.get()
                        viewModelExpiredTimeStrGet = viewModelExpiredTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isRefueling
                        viewModelIsRefueling = viewModel.isRefueling;
                    }
                    updateRegistration(7, viewModelIsRefueling);


                    if (viewModelIsRefueling != null) {
                        // read ViewModel.isRefueling.get()
                        viewModelIsRefuelingGet = viewModelIsRefueling.get();
                    }
            }
            // 0xd00 is payBtStr's bit 0x100 plus the two shared bits.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.payBtStr
                        viewModelPayBtStr = viewModel.payBtStr;
                    }
                    updateRegistration(8, viewModelPayBtStr);


                    if (viewModelPayBtStr != null) {
                        // read ViewModel.payBtStr.get()
                        viewModelPayBtStrGet = viewModelPayBtStr.get();
                    }
            }
        }
        // setNetGlideEVBike1 is called only when evbikeUrl, the view model or the whole binding
        // changed, so changes to other fields do not call it again.
        if ((dirtyFlags & 0xc10L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelEvbikeUrlGet);
        }
        // Listeners and fixed resource text do not depend on any view model field, so they are set
        // only on a full invalidation. The strings are read through the view's own resources.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivBack.setOnClickListener(backClickListener);
            // Passing null as the third argument leaves no attribute-change listener, so
            // payTypeChangeListener alone receives checked changes.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPay, payTypeChangeListener, null);
            // tvMsgContent2 gets two fixed resource strings through a helper rather than a single
            // text value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvTipUnSizeUnColor(this.tvMsgContent2, this.tvMsgContent2.getResources().getString(R.string.tv_car_info_detail_follow_recharge_msg_1), this.tvMsgContent2.getResources().getString(R.string.tv_car_info_detail_follow_recharge_msg_2));
            this.tvMsgTitle.setOnClickListener(msgTitleClickListener);
            this.tvPay.setOnClickListener(payClickListener);
            this.tvRecords.setOnClickListener(recordsClickListener);
            // tvTipSelecttip's text is set only here, while its other update, driven by
            // isRefueling, runs in a separate block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvTipDrw(this.tvTipSelecttip, this.tvTipSelecttip.getResources().getString(R.string.tv_car_info_detail_follow_recharge_tag));
        }
        // A null value from a missing view model or field is passed straight to setText.
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, viewModelCarNameStrGet);
        }
        // modelType feeds two helpers, one for tvFlowAlow and one for tvMsgTitle2. tvFlowAlow also
        // gets its text from leftFlowStr in the next block, so two fields drive that view.
        if ((dirtyFlags & 0xc20L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGoneWithModelTypeFollowDeatil(this.tvFlowAlow, viewModelModelTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setRechargeReserveMsg(this.tvMsgTitle2, viewModelModelTypeGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlowAlow, viewModelLeftFlowStrGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, viewModelPayBtStrGet);
        }
        // Either argument may be null when the view model or that field is absent.
        if ((dirtyFlags & 0xe04L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewEvbikeRechargePayBg(this.tvPay, viewModelSelectItemPositionGet, viewModelSelectPayTypeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceEndTime, viewModelExpiredTimeStrGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setSelectOrUn(this.tvTipSelect, viewModelSelectItemTagStrGet);
        }
        // isRefueling is passed to a helper for tvTipSelecttip, whose text was set in the
        // full-invalidation block.
        if ((dirtyFlags & 0xc80L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setSimPackageVis(this.tvTipSelecttip, viewModelIsRefuelingGet);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1, 2, 4 and 5 all call the same onClick with the clicked view, so the view model
        // receives only the view and not the source id. Any other id, including 3, does nothing
        // here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ViewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Clicks that arrive before a view model is set, or after it is cleared, are
                // ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ViewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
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
                // ViewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // ViewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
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
    /**
     * Only payTypeChangeListener, source 3, reaches this method, so sourceId is not checked. The
     * group and the id of the newly checked button go to onPayChange.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // ViewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // A pay-type change made while no view model is set is dropped and not replayed later.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onPayChange(callbackArg_0, callbackArg_1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.carNameStr
        flag 1 (0x2L): ViewModel.leftFlowStr
        flag 2 (0x4L): ViewModel.selectItemPosition
        flag 3 (0x8L): ViewModel.selectItemTagStr
        flag 4 (0x10L): ViewModel.evbikeUrl
        flag 5 (0x20L): ViewModel.modelType
        flag 6 (0x40L): ViewModel.expiredTimeStr
        flag 7 (0x80L): ViewModel.isRefueling
        flag 8 (0x100L): ViewModel.payBtStr
        flag 9 (0x200L): ViewModel.selectPayType
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
