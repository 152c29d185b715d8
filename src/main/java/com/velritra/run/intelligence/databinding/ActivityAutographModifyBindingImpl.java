/*
 * Binds the autograph-editing screen to an AutographModifyViewModel. The view model's autographStr
 * feeds tvSave through ViewAdapter.setCanSave and tvTag through ViewAdapter.setStrSize, its
 * nameEditTextWatcher is added to etAutograph, and the back and save buttons pass taps to its
 * onClick. A dirty mask tracks changes: 0x1 for autographStr, 0x2 for a new view model and 0x4 for
 * a full refresh. Setters only set bits and request a rebind; executeBindings takes and clears the
 * mask, then updates only the views whose bits are set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityAutographModifyBindingImpl extends ActivityAutographModifyBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cl_title and v_line1 are found by id, in slots 5 and 6. The tagged views fill slots
        // 0 to 4, which the constructor casts as root, ivBack, tvSave, etAutograph and tvTag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.v_line1, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mBackClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mSaveClickCallback;
    /* flag mapping
        flag 0 (0x1L): viewModel.autographStr
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAutographModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAutographModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field, autographStr, can be watched, in registration slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.etAutograph.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickCallback = new OnClickListener(this, 1);
        mSaveClickCallback = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone runs every block in executeBindings, since each mask tested there
                // (0x7, 0x6, 0x4) contains it.
                mDirtyFlags = 0x4L;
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 reruns the autographStr and text-watcher blocks (masks 0x7 and 0x6) but not the
            // listener block (0x4).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAutographStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAutographStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAutographStr, int fieldId) {
        switch (fieldId) {
            // Only the whole-value change id 0 marks autographStr dirty. tvSave and tvTag are then
            // refreshed without touching the watcher or the listeners.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during the update sets
            // new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelAutographStr = null;
        java.lang.String viewModelAutographStrGet = null;
        com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel viewModel = mViewModel;
        android.text.TextWatcher viewModelNameEditTextWatcher = null;

        // Example: a text change sets 0x1, so 0x7 matches and autographStr is reread, while 0x6
        // and 0x4 fail and the watcher and listeners are left alone.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.autographStr
                    viewModelAutographStr = viewModel.autographStr;
                }
                // Registering slot 0 keeps autographStr changes flowing into onFieldChange. A null
                // view model registers null, and both adapters then receive a null string.
                updateRegistration(0, viewModelAutographStr);


                if (viewModelAutographStr != null) {
                    // read viewModel.autographStr.get()
                    viewModelAutographStrGet = viewModelAutographStr.get();
                }
        }
        // The watcher is a plain field rather than an observable one, so it is read only when the
        // view model is replaced or on a full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.nameEditTextWatcher
                    viewModelNameEditTextWatcher = viewModel.nameEditTextWatcher;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            this.etAutograph.addTextChangedListener(viewModelNameEditTextWatcher);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvSave.setOnClickListener(mSaveClickCallback);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Both adapters receive the same string, so one autographStr change refreshes tvSave
            // and tvTag together.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCanSave(this.tvSave, viewModelAutographStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setStrSize(this.tvTag, viewModelAutographStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Back and save share one path, and the view model tells them apart by the view passed in.
        // With no view model the tap is dropped.
        switch (sourceId) {
            case 1:
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AutographModifyViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
