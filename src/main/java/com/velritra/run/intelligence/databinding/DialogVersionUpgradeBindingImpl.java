/*
 * Binds a VersionUpgradeViewModel to the version-upgrade dialog. Three observable strings become
 * the texts of tvMsg, tvTitleVersionName and tvVersionName, an observable Boolean drives tvCancel
 * through a custom adapter, and clicks on tvCancel and tvUpdate go to the view model's onClick.
 * Changes arrive through setViewModel or through observed fields reporting to onFieldChange; both
 * only set bits in mDirtyFlags and request a rebind. executeBindings then snapshots the bits,
 * re-reads only the affected view-model fields, re-registers observers on them and writes only the
 * views whose bits are set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implementing Listener lets both click proxies call back into _internalCallbackOnClick with their
 * own source id.
 */
public class DialogVersionUpgradeBindingImpl extends DialogVersionUpgradeBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline and the top image are looked up by id, in slots 6 and 7; slots 0 to 5
        // are found through binding tags on the views, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 6);
        sViewsWithIds.put(R.id.iv_top, 7);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    /**
     * Both listeners are created once in the constructor with fixed source ids, and the same
     * objects are reattached on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    public DialogVersionUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers root slot 0, the tagged views in slots 1 to 5 and the id slots 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogVersionUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 reserves registration slots 0 to 3 for contentStr, versionStr,
        // titleStr and isForcedUpdate, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.nsvContent.setTag(null);
        this.tvCancel.setTag(null);
        this.tvMsg.setTag(null);
        this.tvTitleVersionName.setTag(null);
        this.tvUpdate.setTag(null);
        this.tvVersionName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source id 1 is for tvUpdate's listener, and id 2, created just above as mCallback11, is
        // for tvCancel's; both ids reach the same onClick call.
        mCallback10 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Both listeners must exist before this first rebind, because the 0x20 bit it sets is what
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x20, but every mask tested in executeBindings (0x31, 0x32, 0x34,
                // 0x38) includes 0x20, so a full invalidation re-reads all four fields and also
                // reattaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether it came from a field change, a model
            // swap or invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 106 is the only id handled and goes to setViewModel; any other id leaves the
        // binding unchanged and returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of all four field masks, so replacing the model re-reads and
            // re-registers every observable field; updateRegistration then moves the observers off
            // the old model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        // The views update on the scheduled rebind, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, and each case
        // casts to the field type registered in that slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsForcedUpdate((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr, int fieldId) {
        // fieldId 0 means the whole ObservableField changed; bit 0x1 is read only by the 0x31
        // block and the tvMsg write, and returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionStr(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionStr, int fieldId) {
        // versionStr follows the same pattern with bit 0x2, which the 0x32 block and the
        // tvVersionName write consume.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        // titleStr sets bit 0x4, which the 0x34 block reads for tvTitleVersionName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsForcedUpdate(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsForcedUpdate, int fieldId) {
        // isForcedUpdate sets bit 0x8, which drives the 0x38 block and the adapter call on
        // tvCancel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while this pass
        // runs sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionStrGet = null;
        java.lang.String viewModelContentStrGet = null;
        // The model is read once into a local, so the whole pass works against one model even if
        // setViewModel runs meanwhile.
        com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleStrGet = null;
        boolean viewModelIsForcedUpdateBooleanValueInvViewModelIsForcedUpdateBooleanValueBooleanValue = false;
        java.lang.Boolean viewModelIsForcedUpdateGet = null;
        boolean viewModelIsForcedUpdateBooleanValue = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsForcedUpdate = null;

        // 0x3f is the union of all six bits and guards every read of view-model fields.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a change to contentStr sets 0x1, and 0x1 & 0x31 is nonzero, so only this
            // block and the tvMsg write run, while the 0x32, 0x34 and 0x38 blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentStr
                        viewModelContentStr = viewModel.contentStr;
                    }
                    // Runs even when the model or the field is null, so slot 0 always observes the
                    // current field and stops observing a field that was removed or replaced.
                    updateRegistration(0, viewModelContentStr);

                    if (viewModelContentStr != null) {
                        // With a null model or field the text stays null, and that null is what
                        // gets written to tvMsg.
                        viewModelContentStrGet = viewModelContentStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.versionStr
                        viewModelVersionStr = viewModel.versionStr;
                    }
                    updateRegistration(1, viewModelVersionStr);

                    if (viewModelVersionStr != null) {
                        viewModelVersionStrGet = viewModelVersionStr.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleStr
                        viewModelTitleStr = viewModel.titleStr;
                    }
                    updateRegistration(2, viewModelTitleStr);

                    if (viewModelTitleStr != null) {
                        viewModelTitleStrGet = viewModelTitleStr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isForcedUpdate
                        viewModelIsForcedUpdate = viewModel.isForcedUpdate;
                    }
                    updateRegistration(3, viewModelIsForcedUpdate);

                    if (viewModelIsForcedUpdate != null) {
                        viewModelIsForcedUpdateGet = viewModelIsForcedUpdate.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isForcedUpdate.get())
                    viewModelIsForcedUpdateBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsForcedUpdateGet);
                    // safeUnbox turns a null Boolean into false, so with no model or no value the
                    // inverted flag is true; a stored true gives false here.
                    viewModelIsForcedUpdateBooleanValueInvViewModelIsForcedUpdateBooleanValueBooleanValue = !(viewModelIsForcedUpdateBooleanValue);
            }
        }
        // Only invalidateAll sets 0x20 on its own, so the listeners are attached on the first pass
        // and after full invalidations, not on each field change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvCancel.setOnClickListener(mCallback11);
            this.tvUpdate.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Receives the negated isForcedUpdate value; what it does with tvCancel is decided
            // inside ViewAdapter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsForcedUpdateVisibile(this.tvCancel, viewModelIsForcedUpdateBooleanValueInvViewModelIsForcedUpdateBooleanValueBooleanValue);
        }
        // Each view write uses the same mask as the block that computed its value, so a view is
        // never overwritten with the null default of a read that was skipped.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsg, viewModelContentStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleVersionName, viewModelTitleStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionName, viewModelVersionStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids make the same onClick call with the clicked view, so the view model can
        // tell cancel from update only through that view argument.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 belongs to mCallback10, the listener on tvUpdate.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.view.dialog.VersionUpgradeViewModel viewModel = mViewModel;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentStr
        flag 1 (0x2L): viewModel.versionStr
        flag 2 (0x4L): viewModel.titleStr
        flag 3 (0x8L): viewModel.isForcedUpdate
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
