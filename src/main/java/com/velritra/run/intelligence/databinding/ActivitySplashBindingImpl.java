/*
 * Binds the splash layout to SplashViewModel, whose observable image URLs, countdown visibility,
 * jump text and remaining seconds feed two images and the skip text. Changes arrive in two ways:
 * setViewModel sets bit 0x20, and each watched field, registered under local field id 0 to 4, sets
 * its own bit through onFieldChange. executeBindings takes and clears the bits, re-reads and
 * re-registers only the fields whose groups are dirty, then pushes the results into the views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline is the only view referenced by id alone, so it takes slot 4 of the
        // bindings array.
        sViewsWithIds.put(R.id.gl_08, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 to 3 are the tagged views and 4 is the guideline.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 5 matches the registration slots 0 to 4 used by executeBindings
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.bottom.setTag(null);
        this.ivLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJump.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-pass bit; it lies in the outer 0x7f mask and in every group
                // mask (0x61, 0x62, 0x68, 0x74).
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every group mask, so a new view model re-reads all five fields and moves
            // each registration onto its fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so each cast
        // matches the type registered there.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgFootUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelImgUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelJump((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelCutDownVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgFootUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImgFootUrl, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; other ids return false and
        // trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImgUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelImgUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelJump(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelJump, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCutDownVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCutDownVis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so changes made during this pass schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.splash.viewmodel.SplashViewModel viewModel = mViewModel;
        java.lang.String viewModelImgFootUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgFootUrl = null;
        java.lang.Boolean viewModelCutDownVisIsVisibleGone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelImgUrl = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        java.lang.String viewModelImgUrlGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCutDownVis = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelJump = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        java.lang.String stringValueViewModelSearchTimeStr = null;
        java.lang.String viewModelJumpGet = null;

        // 0x7f covers all seven bits, so a pass with no bits set does nothing.
        if (((dirtyFlags & 0x7fL) != 0)) {


            // 0x74 joins jump (0x4), searchTimeStr (0x10), the view model and the full-pass bit,
            // because both fields feed the same tvJump text.
            if ((dirtyFlags & 0x74L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.jump
                        viewModelJump = viewModel.jump;
                        // read ViewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    // Registration slots 2 and 4 are updated with the current objects, which are
                    // null when there is no view model, so a replaced view model's fields stop
                    // causing rebinds here.
                    updateLiveDataRegistration(2, viewModelJump);
                    updateRegistration(4, viewModelSearchTimeStr);

                    if (viewModelJump != null) {
                        // read ViewModel.jump.getValue()
                        viewModelJumpGet = viewModelJump.getValue();
                    }
                    if (viewModelSearchTimeStr != null) {
                        // read ViewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                    }

                    // A null count stays null, and concatenation then turns it into the text
                    // "null"; for example jump "Skip" with 3 seconds becomes "Skip 3".
                    stringValueViewModelSearchTimeStr = (viewModelSearchTimeStrGet != null) ? viewModelSearchTimeStrGet.toString() : null;
                    // jump text, a space, then the remaining seconds
                    viewModelJumpGet = (viewModelJumpGet + " ") + (stringValueViewModelSearchTimeStr);
            }
            // 0x68 joins cutDownVis (0x8) with the view-model and full-pass bits.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.cutDownVis
                        viewModelCutDownVis = viewModel.cutDownVis;
                    }
                    updateRegistration(3, viewModelCutDownVis);


                    // The Boolean stays null when the field or view model is missing and is passed
                    // unchanged to setCutDownVis.
                    if (viewModelCutDownVis != null) {
                        // read ViewModel.cutDownVis.get()
                        viewModelCutDownVisIsVisibleGone = viewModelCutDownVis.get();
                    }
            }
            // 0x61 joins imgFootUrl (0x1) with the view-model and full-pass bits; 0x62 below does
            // the same for imgUrl.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.imgFootUrl
                        viewModelImgFootUrl = viewModel.imgFootUrl;
                    }
                    updateRegistration(0, viewModelImgFootUrl);


                    if (viewModelImgFootUrl != null) {
                        // read ViewModel.imgFootUrl.get()
                        viewModelImgFootUrlGet = viewModelImgFootUrl.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.imgUrl
                        viewModelImgUrl = viewModel.imgUrl;
                    }
                    updateRegistration(1, viewModelImgUrl);


                    if (viewModelImgUrl != null) {
                        // read ViewModel.imgUrl.get()
                        viewModelImgUrlGet = viewModelImgUrl.get();
                    }
            }
        }
        // Views are written under the same masks as the reads above, so each view is touched only
        // when its inputs were re-read.
        if ((dirtyFlags & 0x61L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetSplashImgBottom(this.bottom, viewModelImgFootUrlGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetSplashImg(this.ivLogo, viewModelImgUrlGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // tvJump gets visibility and text from separate groups, so either can change without
            // the other being rewritten.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCutDownVis(this.tvJump, viewModelCutDownVisIsVisibleGone);
        }
        if ((dirtyFlags & 0x74L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJump, viewModelJumpGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgFootUrl
        flag 1 (0x2L): viewModel.imgUrl
        flag 2 (0x4L): viewModel.jump
        flag 3 (0x8L): viewModel.cutDownVis
        flag 4 (0x10L): viewModel.searchTimeStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
