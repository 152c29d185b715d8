/*
 * Implements the about-screen binding. It keeps one mDirtyFlags mask: bit 0x1 means
 * versionNumberStr changed, 0x2 means a new view model was set and 0x4 means a full invalidation.
 * setViewModel, field-change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings then reads and clears the mask under the lock and updates only what the set bits
 * cover. Five click callbacks, created once in the constructor, route every click to the current
 * view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

public class ActivityAboutVelritraBindingImpl extends ActivityAboutVelritraBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but no binding tag to slots 7 to 13 of the bindings array.
        // Slots 0 to 6 are filled from the layout's binding tags: the root, then ivBack,
        // tvEdition, tvShare, tvAddOil, tvUserAgreement and tvPrivacyAgreement.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.gl_050, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.v_l1, 11);
        sViewsWithIds.put(R.id.tv_velritra_name, 12);
        sViewsWithIds.put(R.id.tv_velritra_year, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback775;
    /**
     * The numeric suffixes carry no meaning. What matters is the source id each listener was built
     * with, which selects the case in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback776;
    @Nullable
    private final android.view.View.OnClickListener mCallback772;
    @Nullable
    private final android.view.View.OnClickListener mCallback773;
    @Nullable
    private final android.view.View.OnClickListener mCallback774;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAboutVelritraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 14 as the slot count to match indexes 0 to 13, covering the seven tagged and
        // seven id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAboutVelritraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, because only one observable
        // (viewModel.versionNumberStr, local id 0) is watched.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[11]
            );
        // Removes the binding tags that mapBindings used to locate these views, so later tag reads
        // do not find them.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddOil.setTag(null);
        this.tvEdition.setTag(null);
        this.tvPrivacyAgreement.setTag(null);
        this.tvShare.setTag(null);
        this.tvUserAgreement.setTag(null);
        setRootTag(root);
        // listeners
        mCallback775 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Source ids map to views as follows: 1 ivBack, 2 tvShare, 3 tvAddOil, 4 tvUserAgreement,
        // 5 tvPrivacyAgreement. executeBindings attaches them in that pairing.
        mCallback776 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback772 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback773 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback774 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Called last, once all final fields are assigned, so the first executeBindings attaches
        // the listeners and sets the version text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial mask with 0x4. Because
                // 0x4 is inside the 0x7 mask, it also refreshes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts, so this stays true until executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this class uses for the viewModel variable; any other id is rejected and
        // the method returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the view model as changed so the next pass re-reads versionNumberStr and
            // re-registers it, without re-attaching listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is versionNumberStr as registered in executeBindings; changes from any
        // other slot are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVersionNumberStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVersionNumberStr(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionNumberStr, int fieldId) {
        // ObservableField.set notifies with BR._all, so only that id marks the text dirty.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask inside the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelVersionNumberStrGet = null;
        com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionNumberStr = null;

        // Runs for any of the three bits. For example, after setViewModel the mask is 0x2, and 0x2
        // & 0x7 is nonzero, so the field is read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.versionNumberStr
                    viewModelVersionNumberStr = viewModel.versionNumberStr;
                }
                // Watches whichever field instance is current. A null view model registers null,
                // which stops watching the old field.
                updateRegistration(0, viewModelVersionNumberStr);


                if (viewModelVersionNumberStr != null) {
                    // read viewModel.versionNumberStr.get()
                    viewModelVersionNumberStrGet = viewModelVersionNumberStr.get();
                }
        }
        // Only a full invalidation (0x4) attaches the click listeners; setViewModel and field
        // changes leave them as they are.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback772);
            this.tvAddOil.setOnClickListener(mCallback774);
            this.tvPrivacyAgreement.setOnClickListener(mCallback776);
            this.tvShare.setOnClickListener(mCallback773);
            this.tvUserAgreement.setOnClickListener(mCallback775);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when the view model or its field is null, which clears tvEdition.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEdition, viewModelVersionNumberStrGet);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five cases behave the same, forwarding the clicked view to viewModel.onClick, which
        // must tell the views apart itself.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;



                // Reads mViewModel once into a local so a concurrent setViewModel cannot change it
                // between the null check and the call; a click with no view model does nothing.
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
                com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;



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
                com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_about_velritra.viewmodel.AboutVelritraViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
