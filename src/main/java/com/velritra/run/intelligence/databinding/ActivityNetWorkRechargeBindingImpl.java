/*
 * Binds the network recharge screen's layout to a NetWorkRechargeViewModel. It maps the inflated
 * views into fields, watches ten observable fields on the view model, and pushes their values into
 * text views, an image view and helper adapters. Each observable change sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under the
 * lock, re-reads only the fields whose bits are set, and updates only the views that depend on
 * them. Clicks on four views and checked changes on the pay radio group go through numbered
 * callback objects back to the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

/**
 * Implements both callback listener interfaces so that each listener object built in the
 * constructor calls back into this binding with its own source id.
 */
public class ActivityNetWorkRechargeBindingImpl extends ActivityNetWorkRechargeBinding implements com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener, com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no sub-layouts that need their own binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes in the bindings array. It covers views that are only looked up
     * by id, so none of them receives a bound value.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are 18 entries, filling slots 13 to 30. Together with slots 0 to 12 that gives the
        // 31 slots requested from mapBindings in the public constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.srl_list, 14);
        sViewsWithIds.put(R.id.cl_package_select, 15);
        sViewsWithIds.put(R.id.rv_flow_package, 16);
        sViewsWithIds.put(R.id.cl_pay, 17);
        sViewsWithIds.put(R.id.tv_pay_type_title, 18);
        sViewsWithIds.put(R.id.v_l1, 19);
        sViewsWithIds.put(R.id.tv_alipay, 20);
        sViewsWithIds.put(R.id.v_l2, 21);
        sViewsWithIds.put(R.id.tv_wechat, 22);
        sViewsWithIds.put(R.id.v_l3, 23);
        sViewsWithIds.put(R.id.rb_wechat, 24);
        sViewsWithIds.put(R.id.rb_alipay, 25);
        sViewsWithIds.put(R.id.cl_msg, 26);
        sViewsWithIds.put(R.id.tv_msg_title_2, 27);
        sViewsWithIds.put(R.id.tv_msg_content1, 28);
        sViewsWithIds.put(R.id.tv_msg_content3, 29);
        sViewsWithIds.put(R.id.cl_bottom, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback722;
    /**
     * Each listener carries a source id that selects the branch in the _internalCallback methods.
     * Id 1 is ivBack, 2 is tvRecords, 3 is rgPay, 4 is tvMsgTitle and 5 is tvPay. The numbers in
     * the field names play no part in this.
     */
    private final android.view.View.OnClickListener mCallback723;
    private final android.view.View.OnClickListener mCallback720;
    private final android.view.View.OnClickListener mCallback724;
    private final android.view.View.OnClickListener mCallback721;

    public ActivityNetWorkRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns an array of 31 slots, indexed as
        // in sViewsWithIds and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityNetWorkRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable fields this binding tracks, local ids 0 to 9. The
        // views follow in the order the base constructor declares them, so reordering either side
        // would wire fields to the wrong views.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            );
        // These are the views in slots 0 to 12. Their layout tags are cleared once mapping is
        // done, so the tag slot no longer holds binding markers.
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgPay.setTag(null);
        this.tvCarName.setTag(null);
        this.tvFlowAlow.setTag(null);
        this.tvMsgContent2.setTag(null);
        this.tvMsgTitle.setTag(null);
        this.tvPay.setTag(null);
        this.tvRecords.setTag(null);
        this.tvServiceEndTime.setTag(null);
        this.tvTipSelect.setTag(null);
        this.tvTipSelecttip.setTag(null);
        // Stores this binding on the root view so that later lookups from that view find the same
        // binding.
        setRootTag(root);
        // listeners
        mCallback722 = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 3);
        // The listeners are created before invalidateAll, because the first binding pass installs
        // them on the views.
        mCallback723 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback720 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback724 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback721 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass. Until it runs, no view holds a value or a
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any pending bits. Nothing is lost, because
                // every mask in executeBindings includes 0x800, so all ten fields are re-read. Bit
                // 0x800 also installs the listeners and fixed texts.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, meaning a binding pass is still owed.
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
        // 106 is the variable id this binding accepts for the view model, the same id passed to
        // notifyPropertyChanged. Any other id leaves state unchanged and returns false.
        if (106 == variableId) {
            // A value of the wrong type throws ClassCastException here.
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel ViewModel) {
        // The field is written before the dirty bit, so the next binding pass already sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every field mask in executeBindings. Each field is read again
            // from the new model, and updateRegistration moves its listener off the old model's
            // field.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings. Returning true
        // asks the base class to schedule a rebind, and an unknown id is ignored.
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
    private boolean onChangeViewModelCarNameStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCarNameStr, int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty. ObservableField.set reports
        // changes with that id, so each set of carNameStr ends in a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftFlowStr(androidx.databinding.ObservableField<java.lang.String> ViewModelLeftFlowStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectItemPosition, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 shares mask 0xe04 with selectPayType's bit 0x200. A change to either
                    // re-reads both fields and recomputes tvPay through the adapter that takes
                    // both.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectItemTagStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectItemTagStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvbikeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExpiredTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelExpiredTimeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRefueling(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefueling, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayBtStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPayBtStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 falls under mask 0xd00, which only refreshes the text of tvPay.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPayType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectPayType, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 has no mask of its own. It only takes effect through 0xe04,
                    // together with selectItemPosition.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change arriving during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so a setViewModel call during the pass cannot mix fields from
        // two models.
        com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;
        java.lang.String viewModelCarNameStrGet = null;
        java.lang.String viewModelLeftFlowStrGet = null;
        java.lang.Integer viewModelSelectItemPositionGet = null;
        java.lang.Integer viewModelSelectPayTypeGet = null;
        java.lang.String viewModelSelectItemTagStrGet = null;
        java.lang.String viewModelEvbikeUrlGet = null;
        java.lang.Integer viewModelModelTypeGet = null;
        java.lang.String viewModelExpiredTimeStrGet = null;
        java.lang.Boolean viewModelIsRefuelingGet = null;
        java.lang.String viewModelPayBtStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarNameStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLeftFlowStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectItemPosition = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectPayType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectItemTagStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEvbikeUrl = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelExpiredTimeStr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsRefueling = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPayBtStr = null;

        // 0xfff covers all twelve bits, so reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfffL) != 0) {
            // 0xc01 is bit 0 plus bits 10 and 11. carNameStr is re-read when it changed, when the
            // model was replaced, or on a full invalidate. For example, dirty 0x400 masks to
            // 0x400, which is non-zero, so it is read.
            if ((dirtyFlags & 0xc01L) != 0) {
                // With no model the field stays null. updateRegistration then drops any earlier
                // listener for slot 0, and the text view receives null.
                if (viewModel != null) {
                    // read viewModel.carNameStr
                    viewModelCarNameStr = viewModel.carNameStr;
                }
                updateRegistration(0, viewModelCarNameStr);
                if (viewModelCarNameStr != null) {
                    viewModelCarNameStrGet = viewModelCarNameStr.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    // read viewModel.leftFlowStr
                    viewModelLeftFlowStr = viewModel.leftFlowStr;
                }
                updateRegistration(1, viewModelLeftFlowStr);
                if (viewModelLeftFlowStr != null) {
                    viewModelLeftFlowStrGet = viewModelLeftFlowStr.get();
                }
            }
            // Both fields are read in one branch because tvPay's background depends on the pair.
            // Slot 2 and slot 9 are registered together.
            if ((dirtyFlags & 0xe04L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectItemPosition and viewModel.selectPayType
                    viewModelSelectItemPosition = viewModel.selectItemPosition;
                    viewModelSelectPayType = viewModel.selectPayType;
                }
                updateRegistration(2, viewModelSelectItemPosition);
                updateRegistration(9, viewModelSelectPayType);
                if (viewModelSelectItemPosition != null) {
                    viewModelSelectItemPositionGet = viewModelSelectItemPosition.get();
                }
                if (viewModelSelectPayType != null) {
                    viewModelSelectPayTypeGet = viewModelSelectPayType.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectItemTagStr
                    viewModelSelectItemTagStr = viewModel.selectItemTagStr;
                }
                updateRegistration(3, viewModelSelectItemTagStr);
                if (viewModelSelectItemTagStr != null) {
                    viewModelSelectItemTagStrGet = viewModelSelectItemTagStr.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    // read viewModel.evbikeUrl
                    viewModelEvbikeUrl = viewModel.evbikeUrl;
                }
                updateRegistration(4, viewModelEvbikeUrl);
                if (viewModelEvbikeUrl != null) {
                    viewModelEvbikeUrlGet = viewModelEvbikeUrl.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    // read viewModel.modelType
                    viewModelModelType = viewModel.modelType;
                }
                updateRegistration(5, viewModelModelType);
                if (viewModelModelType != null) {
                    viewModelModelTypeGet = viewModelModelType.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.expiredTimeStr
                    viewModelExpiredTimeStr = viewModel.expiredTimeStr;
                }
                updateRegistration(6, viewModelExpiredTimeStr);
                if (viewModelExpiredTimeStr != null) {
                    viewModelExpiredTimeStrGet = viewModelExpiredTimeStr.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isRefueling
                    viewModelIsRefueling = viewModel.isRefueling;
                }
                updateRegistration(7, viewModelIsRefueling);
                if (viewModelIsRefueling != null) {
                    viewModelIsRefuelingGet = viewModelIsRefueling.get();
                }
            }
            // 0xd00 is bit 8 plus bits 10 and 11. A change to payBtStr alone (0x100) passes this
            // test but none of the others.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    // read viewModel.payBtStr
                    viewModelPayBtStr = viewModel.payBtStr;
                }
                updateRegistration(8, viewModelPayBtStr);
                if (viewModelPayBtStr != null) {
                    viewModelPayBtStrGet = viewModelPayBtStr.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x800L) != 0) {
            // This block runs only when bit 0x800 is set, which in this class only invalidateAll
            // does. Listeners and the resource-based texts are therefore not reapplied when the
            // view model changes.
            this.ivBack.setOnClickListener(mCallback720);
            // The radio group gets the checked-change callback. The second listener slot is left
            // null.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgPay, mCallback722, null);
            // Both strings come from resources, not from the view model, so they only need
            // applying on a full invalidate.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvTipUnSizeUnColor(this.tvMsgContent2, this.tvMsgContent2.getResources().getString(R.string.tv_car_info_detail_follow_recharge_msg_1), this.tvMsgContent2.getResources().getString(R.string.tv_car_info_detail_follow_recharge_msg_2));
            this.tvMsgTitle.setOnClickListener(mCallback723);
            this.tvPay.setOnClickListener(mCallback724);
            this.tvRecords.setOnClickListener(mCallback721);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTvTipDrw(this.tvTipSelecttip, this.tvTipSelecttip.getResources().getString(R.string.tv_car_info_detail_follow_recharge_tag));
        }
        // Each view update below tests the same mask as the read that produced its value. A value
        // that was not read stays null and is never applied.
        if ((dirtyFlags & 0xc10L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelEvbikeUrlGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, viewModelCarNameStrGet);
        }
        // tvFlowAlow is driven by two independent masks. modelType (0xc20) goes to a ViewAdapter
        // call and leftFlowStr (0xc02) sets its text, so a change to one leaves the other
        // untouched.
        if ((dirtyFlags & 0xc20L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGoneWithModelTypeFollowDeatil(this.tvFlowAlow, viewModelModelTypeGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlowAlow, viewModelLeftFlowStrGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, viewModelPayBtStrGet);
        }
        if ((dirtyFlags & 0xe04L) != 0) {
            // The adapter receives the selected item position and the pay type. Either may be null
            // when the model or field is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewEvbikeRechargePayBg(this.tvPay, viewModelSelectItemPositionGet, viewModelSelectPayTypeGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceEndTime, viewModelExpiredTimeStrGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setSelectOrUn(this.tvTipSelect, viewModelSelectItemTagStrGet);
        }
        // tvTipSelecttip also gets fixed text under bit 0x800. This call depends only on
        // isRefueling (0xc80).
        if ((dirtyFlags & 0xc80L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setSimPackageVis(this.tvTipSelecttip, viewModelIsRefuelingGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is copied to a local before the check, and the event is dropped while no model
        // is set. sourceId is not consulted because only one checked-change listener exists, id 3.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // Passes the radio group and the checked button's id straight to the model.
            viewModel.onPayChange(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1, 2, 4 and 5 all call the same onClick with the clicked view, so the model tells
        // ivBack, tvRecords, tvMsgTitle and tvPay apart by that view. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;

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
        flag 0 (0x1L): viewModel.carNameStr
        flag 1 (0x2L): viewModel.leftFlowStr
        flag 2 (0x4L): viewModel.selectItemPosition
        flag 3 (0x8L): viewModel.selectItemTagStr
        flag 4 (0x10L): viewModel.evbikeUrl
        flag 5 (0x20L): viewModel.modelType
        flag 6 (0x40L): viewModel.expiredTimeStr
        flag 7 (0x80L): viewModel.isRefueling
        flag 8 (0x100L): viewModel.payBtStr
        flag 9 (0x200L): viewModel.selectPayType
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
