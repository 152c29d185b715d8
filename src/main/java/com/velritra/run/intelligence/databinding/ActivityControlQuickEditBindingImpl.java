/*
 * Binds the quick-edit control screen to a ControlQuickEditViewModel. Four ObservableFields
 * (quickEditA, modelType, quickEditB, shareCarFlag) and the view model itself each set their own
 * bit in mDirtyFlags, and a pending rebind then runs executeBindings. executeBindings takes and
 * clears those bits and refreshes only the views that depend on them through ViewAdapter. It also
 * registers the model's fields, so a new model's fields are watched only after that pass has run.
 * Six click listeners are created once in the constructor, attached on the full-refresh pass, and
 * forward the clicked view to the model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener so each click listener built in the constructor can report back
 * to this binding with its own source id.
 */
public class ActivityControlQuickEditBindingImpl extends ActivityControlQuickEditBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are mapped to slots 14 to 23 of the
        // 24-slot bindings array; slots 0 to 13 hold the root and every view that has a binding or
        // a listener.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 14);
        sViewsWithIds.put(R.id.glv_control_50, 15);
        sViewsWithIds.put(R.id.tv_title_tip_1, 16);
        sViewsWithIds.put(R.id.tv_title_1, 17);
        sViewsWithIds.put(R.id.tv_3, 18);
        sViewsWithIds.put(R.id.tv_4, 19);
        sViewsWithIds.put(R.id.tv_title_tip, 20);
        sViewsWithIds.put(R.id.tv_chair, 21);
        sViewsWithIds.put(R.id.tv_title_tip_2, 22);
        sViewsWithIds.put(R.id.tv_title_tip_3, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback673;
    /**
     * One listener per clickable view: 670 uses source id 1 for ivBack, 671 to 674 use ids 2 to 5
     * for cl1 to cl4, and 675 uses id 6 for clChair.
     */
    private final View.OnClickListener mCallback674;
    private final View.OnClickListener mCallback670;
    private final View.OnClickListener mCallback675;
    private final View.OnClickListener mCallback671;
    private final View.OnClickListener mCallback672;

    public ActivityControlQuickEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 24 views in the slot order above;
        // the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityControlQuickEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observables this binding may register, matching local field ids 0 to
        // 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tags that mapBindings used to find these views, so the views' tags are free
        // again after binding.
        this.cl1.setTag(null);
        this.cl2.setTag(null);
        this.cl3.setTag(null);
        this.cl4.setTag(null);
        this.clChair.setTag(null);
        this.iv1Tip.setTag(null);
        this.iv2Tip.setTag(null);
        this.iv3Tip.setTag(null);
        this.iv4Tip.setTag(null);
        this.ivBack.setTag(null);
        this.ivSetetcTip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        // setRootTag stores this binding on the root view so DataBindingUtil can look it up from
        // that view later.
        setRootTag(root);
        // listeners
        mCallback673 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback674 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback670 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback675 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback671 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback672 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Runs last, after the views and listeners are in place, so the first executeBindings can
        // attach every listener and draw every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x20 is the full-refresh bit, and every mask in
                // executeBindings includes it, so a full refresh runs all branches whatever other
                // bits were set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones starting value, because it means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the id that setViewModel also passes to notifyPropertyChanged; for any
        // other id it returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditViewModel ViewModel) {
        // The field is written before the flag is raised, and executeBindings reads mViewModel
        // only after taking the flags, so the rebind requested here sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes executeBindings re-read all four fields from the new model and move
            // the registrations to its observables; a null model unregisters them and passes nulls
            // to the ViewAdapter calls.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings; returning true
        // tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuickEditA((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelQuickEditB((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelShareCarFlag((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuickEditA(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuickEditA, int fieldId) {
        // Only whole-object notices (BR._all, which ObservableField.set sends) mark quickEditA
        // dirty; any other field id returns false and triggers nothing.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuickEditB(androidx.databinding.ObservableField<java.lang.Integer> ViewModelQuickEditB, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShareCarFlag(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelShareCarFlag, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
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
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes that arrive during this
            // pass set fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelQuickEditAGet = null;
        java.lang.Integer viewModelQuickEditBGet = null;
        com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelShareCarFlagGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelQuickEditA = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelQuickEditB = null;
        java.lang.Integer viewModelModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelShareCarFlag = null;

        // 0x3f is every known bit. Each block below tests the full-refresh bit, the view-model bit
        // and the field bits it reads. Example: after only quickEditB.set the flags are 0x4, so
        // 0x31 and 0x3a miss and only the 0x34 blocks run, updating clChair and ivSetetcTip.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quickEditA
                        viewModelQuickEditA = viewModel.quickEditA;
                    }
                    // Called even when the field is null, so an earlier model's observable is
                    // unregistered under id 0.
                    updateRegistration(0, viewModelQuickEditA);


                    if (viewModelQuickEditA != null) {
                        // read viewModel.quickEditA.get()
                        viewModelQuickEditAGet = viewModelQuickEditA.get();
                    }
            }
            // modelType and shareCarFlag share one block because tv1 and tv2 depend on both; a
            // change to either one (0x2 or 0x8) re-reads both values.
            if ((dirtyFlags & 0x3aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.modelType
                        viewModelModelType = viewModel.modelType;
                        // read viewModel.shareCarFlag
                        viewModelShareCarFlag = viewModel.shareCarFlag;
                    }
                    updateRegistration(1, viewModelModelType);
                    updateRegistration(3, viewModelShareCarFlag);


                    // Values stay null when the model or the field is null, and the ViewAdapter
                    // setters get those nulls as they are.
                    if (viewModelModelType != null) {
                        // read viewModel.modelType.get()
                        viewModelModelTypeGet = viewModelModelType.get();
                    }

                    if (viewModelShareCarFlag != null) {
                        // read viewModel.shareCarFlag.get()
                        viewModelShareCarFlagGet = viewModelShareCarFlag.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.quickEditB
                        viewModelQuickEditB = viewModel.quickEditB;
                    }
                    updateRegistration(2, viewModelQuickEditB);


                    if (viewModelQuickEditB != null) {
                        // read viewModel.quickEditB.get()
                        viewModelQuickEditBGet = viewModelQuickEditB.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh. A later setViewModel does not reattach
        // them, and none is needed because the click handler reads mViewModel at click time.
        if ((dirtyFlags & 0x20L) != 0) {

            this.cl1.setOnClickListener(mCallback671);
            this.cl2.setOnClickListener(mCallback672);
            this.cl3.setOnClickListener(mCallback673);
            this.cl4.setOnClickListener(mCallback674);
            this.clChair.setOnClickListener(mCallback675);
            this.ivBack.setOnClickListener(mCallback670);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // All four buttons get the same quickEditA value and differ only in the index 1 to 4
            // passed last; the background and the tip icon are each set from that pair.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnABg(this.cl1, viewModelQuickEditAGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnABg(this.cl2, viewModelQuickEditAGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnABg(this.cl3, viewModelQuickEditAGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnABg(this.cl4, viewModelQuickEditAGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnAIv(this.iv1Tip, viewModelQuickEditAGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnAIv(this.iv2Tip, viewModelQuickEditAGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnAIv(this.iv3Tip, viewModelQuickEditAGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnAIv(this.iv4Tip, viewModelQuickEditAGet, 4);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // quickEditB drives only the chair button and its tip icon, always with index 1.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnABg(this.clChair, viewModelQuickEditBGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtnAIv(this.ivSetetcTip, viewModelQuickEditBGet, 1);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            // Both text buttons get modelType and shareCarFlag together and are told apart only by
            // index 1 or 2.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtn(this.tv1, viewModelModelTypeGet, viewModelShareCarFlagGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setQuickEditBtn(this.tv2, viewModelModelTypeGet, viewModelShareCarFlagGet, 2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_quick_edit.ControlQuickEditViewModel viewModel = mViewModel;



        // All six cases behave alike. With a model set, onClick gets the clicked view; with no
        // model, the click is dropped. An id outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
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
            case 3: {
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
        flag 0 (0x1L): viewModel.quickEditA
        flag 1 (0x2L): viewModel.modelType
        flag 2 (0x4L): viewModel.quickEditB
        flag 3 (0x8L): viewModel.shareCarFlag
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
