/*
 * Binds the firmware update layout to its view model in two ways. Each of the fourteen views gets
 * a fixed click callback that forwards to viewModel.onClick, and the observable Integer
 * viewModel.modelStatus drives what ViewAdapter sets on ivUp and on ten of the text views. State
 * passes through mDirtyFlags: setters and change callbacks set bits under the instance lock,
 * requestRebind schedules executeBindings, and executeBindings takes and clears those bits before
 * touching any view. Bit 0x1 marks a new status value, 0x4 a new view model and 0x8 a full
 * refresh.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;

/**
 * Implementing Listener lets every shared OnClickListener call back into _internalCallbackOnClick
 * with its own source id.
 */
public class ActivityQgjFirmwareUpdateBleV3BindingImpl extends ActivityQgjFirmwareUpdateBleV3Binding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views collected only by id, so
     * mapBindings gathers only the views that carry binding tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree and fills a 15-slot array indexed by the layout's tag numbers.
     * Slot 0 is the root ConstraintLayout and slots 1 to 14 hold the views passed to super.
     */
    public ActivityQgjFirmwareUpdateBleV3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order does not follow field order: ivBack is slot 2 and ivBgTop slot 1, so each cast
     * must match the layout's tag numbering. The 1 is the local field count, because modelStatus
     * is the only observable watched, under local id 0.
     */
    private ActivityQgjFirmwareUpdateBleV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clearing the tags that mapBindings used to locate each view keeps them from lingering on
        // the views once binding no longer needs them.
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
        // Storing this binding on the root lets a later bind or DataBindingUtil.getBinding on that
        // root return this instance instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback27 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback39 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback35 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback30 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback36 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback32 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback37 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback33 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback29 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback38 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback26 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback34 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // Leaves only bit 0x8 set, so the first executeBindings attaches every listener and also
        // reads modelStatus.
        invalidateAll();
    }

    /**
     * Assigning 0x8 instead of OR-ing loses nothing, because 0x8 alone passes both the 0x8 test
     * and the 0xd test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from the moment a setter or change callback sets a bit until the next executeBindings
     * clears it.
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
     * 28 is this layout's id for data and 106 its id for viewModel. Any other id returns false, so
     * a generic caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setData((com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.velritra.run.intelligence.model.home.bean.GetAllFirmVersion.UpdateListData Data) {
        this.mData = Data;
    }
    /**
     * The field is assigned before the bit is set, so executeBindings, which reads mViewModel
     * after taking the bits, sees the new object. notifyPropertyChanged(106) tells listeners on
     * this binding's viewModel property, and requestRebind schedules the rebind.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Local id 0 is modelStatus, registered by updateRegistration(0, ...). Returning true makes
     * the base class request a rebind, and false leaves the views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports a change of its value with BR._all, so only that id sets bit 0x1.
     * Any other field id is ignored and returns false.
     */
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed under the lock. A setter that runs during this pass sets
        // fresh bits and triggers another pass rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelModelStatus = null;
        // Read once into a local, so a concurrent setViewModel cannot swap the object between the
        // null check and the field read.
        com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8, so a new status value, a new view model or a full refresh all
        // make modelStatus be read again. For example, after setViewModel alone dirtyFlags is 0x4,
        // and 0x4 & 0xd = 0x4 is nonzero, so this block runs.
        if ((dirtyFlags & 0xdL) != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> modelStatusField = null;

                if (viewModel != null) {
                    // read viewModel.modelStatus
                    modelStatusField = viewModel.modelStatus;
                }
                // Moves the watch for local id 0 onto the current field, which drops the previous
                // view model's field. With a null view model it passes null, and then nothing is
                // watched.
                updateRegistration(0, modelStatusField);

                // When either the view model or its field is null, viewModelModelStatus stays null
                // and ViewAdapter receives null.
                if (modelStatusField != null) {
                    viewModelModelStatus = modelStatusField.get();
                }
        }
        // Listeners are attached only on a full refresh. The callbacks are final and read
        // mViewModel at click time, so a new view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            // Example: a tap on ivBack runs mCallback27, whose source id is 2, so case 2 calls
            // viewModel.onClick(ivBack).
            this.ivBack.setOnClickListener(mCallback27);
            this.ivBgTop.setOnClickListener(mCallback26);
            this.ivUp.setOnClickListener(mCallback29);
            this.tvSuccContent.setOnClickListener(mCallback36);
            this.tvTitleFaild.setOnClickListener(mCallback38);
            this.tvTitleFaildContent.setOnClickListener(mCallback39);
            this.tvTitleSucc.setOnClickListener(mCallback34);
            this.tvTitleSuccBack.setOnClickListener(mCallback37);
            this.tvTitleSuccContent.setOnClickListener(mCallback35);
            this.tvTitleTip.setOnClickListener(mCallback28);
            this.tvTitleUnconnectBle.setOnClickListener(mCallback30);
            this.tvTitleUnconnectBleContent.setOnClickListener(mCallback31);
            this.tvTitleUpdateIn.setOnClickListener(mCallback32);
            this.tvTitleUpdateInContent.setOnClickListener(mCallback33);
        }
        // Each text view gets the status plus a constant from 1 to 4, while ivUp gets the status
        // alone. Views that share a constant, such as tvTitleFaild and tvTitleFaildContent with 4,
        // always receive identical arguments.
        if ((dirtyFlags & 0xdL) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateTopIcon(this.ivUp, viewModelModelStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvSuccContent, viewModelModelStatus, (java.lang.Integer) 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaild, viewModelModelStatus, (java.lang.Integer) 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleFaildContent, viewModelModelStatus, (java.lang.Integer) 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSucc, viewModelModelStatus, (java.lang.Integer) 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccBack, viewModelModelStatus, (java.lang.Integer) 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleSuccContent, viewModelModelStatus, (java.lang.Integer) 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBle, viewModelModelStatus, (java.lang.Integer) 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUnconnectBleContent, viewModelModelStatus, (java.lang.Integer) 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateIn, viewModelModelStatus, (java.lang.Integer) 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitleUpdateInContent, viewModelModelStatus, (java.lang.Integer) 2);
        }
    }
    // callback impls
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback27;
    /**
     * Assigned once in the constructor and shared for the binding's whole life; the name numbers
     * run 26 to 39 while the source ids run 1 to 14.
     */
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback39;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback35;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback30;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback28;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback36;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback32;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback31;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback37;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback33;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback29;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback38;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback26;
    private final com.velritra.run.intelligence.generated.callback.OnClickListener mCallback34;

    /**
     * All fourteen branches behave the same way. Each reads mViewModel into a local, skips the
     * call when it is null, and otherwise passes the clicked view to viewModel.onClick, so the
     * view model must tell views apart by that View argument. A click that arrives before
     * setViewModel is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from ivBgTop through mCallback26.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                // Without this check a click before any view model is set would throw a
                // NullPointerException.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 14 comes from tvTitleFaildContent through mCallback39. An id outside 1 to 14
            // matches no case and does nothing.
            case 14: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.ota_v3.QgjFirmwareUpdateBleV3ViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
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
}
