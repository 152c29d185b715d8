/*
 * Drives a firmware upgrade screen from a FirmWareUpgradeAlarmBleViewModel. Its modelStatus field
 * decides, through ViewAdapter, how eleven views are shown, and all fourteen clickable views send
 * clicks to viewModel.onClick. The constructor maps fifteen views, creates one click callback per
 * clickable view and calls invalidateAll. setViewModel marks the binding dirty, and
 * executeBindings applies the status, adding the listeners only on a full invalidation.
 * mDirtyFlags uses 0x1 for a modelStatus change, 0x4 for a new view model and 0x8 for a full
 * invalidation; setData sets no bit.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFirmWareUpgradeAlarmBleBindingImpl extends ActivityFirmWareUpgradeAlarmBleBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all fifteen views through their layout tags, which the
        // constructor clears once the views are stored.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback114;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback103;
    private final android.view.View.OnClickListener mCallback111;

    public ActivityFirmWareUpgradeAlarmBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the mapped array length, indexes 0 to 14, with the root ConstraintLayout at index
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFirmWareUpgradeAlarmBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the one observable slot used for modelStatus. The casts must follow the
        // parent constructor's parameter order; for example, bindings[2] becomes ivBack and
        // bindings[1] ivBgTop.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSuccContent.setTag(null);
        this.tvTitleFaild.setTag(null);
        this.tvTitleFaildContent.setTag(null);
        this.tvTitleSucc.setTag(null);
        this.tvTitleSuccBack.setTag(null);
        this.tvTitleSuccContent.setTag(null);
        this.tvTitleTip.setTag(null);
        this.tvTitleUnconnectBle.setTag(null);
        this.tvTitleUnconnectBleContent.setTag(null);
        this.tvTitleUpdateIn.setTag(null);
        this.tvTitleUpdateInContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Each callback pairs this binding with a source id from 1 to 14, and each field's number
        // is that id plus 100. _internalCallbackOnClick switches on the id.
        mCallback112 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback108 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback105 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback113 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback101 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback106 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback102 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback114 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback110 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback107 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback103 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback111 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        // 0x8 is the only bit that attaches the click listeners, so the first pass always wires
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 28 selects the data variable and 106 the view model; any other id is ignored and
        // reported as false.
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData Data) {
        // Only stores the object: it sets no dirty bit, sends no notification and requests no
        // rebind. executeBindings never reads mData, so a new value changes no view.
        this.mData = Data;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model can carry a different modelStatus field, so this bit makes
            // executeBindings re-read it and move the slot 0 listener onto it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        // Only property id 0, which ObservableField uses when its value is set, marks the status
        // dirty; other ids are ignored.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelModelStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel viewModel = mViewModel;

        // 0xd covers bits 0x1, 0x4 and 0x8 and leaves out 0x2. With no model or no field, the
        // status stays null and updateRegistration(0, null) drops any earlier listener.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelStatus
                    viewModelModelStatus = viewModel.modelStatus;
                }
                updateRegistration(0, viewModelModelStatus);


                if (viewModelModelStatus != null) {
                    // read viewModel.modelStatus.get()
                    viewModelModelStatusGet = viewModelModelStatus.get();
                }
        }
        // The callback objects never change, so they are attached only on a full invalidation. A
        // later status change or a new model skips this block, yet each click still reaches the
        // current model through _internalCallbackOnClick.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback102);
            this.ivBgTop.setOnClickListener(mCallback101);
            this.ivUp.setOnClickListener(mCallback104);
            this.tvSuccContent.setOnClickListener(mCallback111);
            this.tvTitleFaild.setOnClickListener(mCallback113);
            this.tvTitleFaildContent.setOnClickListener(mCallback114);
            this.tvTitleSucc.setOnClickListener(mCallback109);
            this.tvTitleSuccBack.setOnClickListener(mCallback112);
            this.tvTitleSuccContent.setOnClickListener(mCallback110);
            this.tvTitleTip.setOnClickListener(mCallback103);
            this.tvTitleUnconnectBle.setOnClickListener(mCallback105);
            this.tvTitleUnconnectBleContent.setOnClickListener(mCallback106);
            this.tvTitleUpdateIn.setOnClickListener(mCallback107);
            this.tvTitleUpdateInContent.setOnClickListener(mCallback108);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Every text view here gets the current status, possibly null, plus a fixed second
            // argument shared by its group. The two Unconnect views get 1, the two UpdateIn views
            // 2, the four Succ views 3 and the two Faild views 4. tvTitleTip, ivBack and ivBgTop
            // get only click listeners.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, viewModelModelStatusGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvSuccContent, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaild, viewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaildContent, viewModelModelStatusGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSucc, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccBack, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccContent, viewModelModelStatusGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBle, viewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBleContent, viewModelModelStatusGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateIn, viewModelModelStatusGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateInContent, viewModelModelStatusGet, 2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 14 share one branch, so every clickable view runs the same handler and onClick
        // tells them apart by the view passed in. Any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.FirmWareUpgradeAlarmBleViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The check and the call use the same local reference read once from mViewModel,
                // so a later setViewModel cannot change it in between. With no model, the click is
                // dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
