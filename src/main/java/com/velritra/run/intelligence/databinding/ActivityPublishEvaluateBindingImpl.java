/*
 * Binds the evaluation-publishing screen to a PublishEvaluateViewModel. Two observable slots are
 * watched: evaluationBeanField and the EvaluationBean it currently holds. Replacing the bean, or
 * the bean reporting a change, therefore updates the commit button and the length counter from its
 * evaluation content. Values that never change (the 200-character limit, the "200" label and both
 * click listeners) are applied only on a full rebind. The view model's text watcher is added to
 * the EditText whenever the view model is replaced.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPublishEvaluateBindingImpl extends ActivityPublishEvaluateBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression take slots 6 to 12. Slots 0 to 5 hold
        // the views referenced by index in the constructor.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_car_type, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_star_1, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.evaluate_reply_speed, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_star_2, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.evaluate_solve_speed, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_edt, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityPublishEvaluateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12, cover the highest slot, 12, given to ll_edt.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityPublishEvaluateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for evaluationBeanField and 1 for the bean that field holds.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.velritra.run.intelligence.view.CustomRatingBar) bindings[9]
            , (com.velritra.run.intelligence.view.CustomRatingBar) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.publishEvaluateBackBtn.setTag(null);
        this.tvCommit.setTag(null);
        this.tvContentLength.setTag(null);
        setRootTag(root);
        // listeners
        mCallback157 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback156 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is needed, because 0x8 is part of every mask tested in executeBindings
                // (0xc, 0x8, 0xf).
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside 0xc, so the next pass reads the new view model's text watcher
            // and content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvaluationBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean>) object, fieldId);
            case 1 :
                // The bean itself sits in slot 1, so it must be an Observable to pass through
                // updateRegistration. Only a change reported with fieldId 0 sets bit 0x2. A
                // notification for one specific property id returns false and causes no rebind.
                return onChangeViewModelEvaluationBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEvaluationBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean> ViewModelEvaluationBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvaluationBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean ViewModelEvaluationBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean> viewModelEvaluationBeanField = null;
        java.lang.String viewModelEvaluationBeanFieldGetEvaluationContent = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.EvaluationBean viewModelEvaluationBeanFieldGet = null;
        android.text.TextWatcher viewModelEvaluateContentWatcher = null;

        // 0xf covers all four bits, so any change reaches the reads below.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc is view model (0x4) plus full rebind (0x8). The watcher is read only when one of
            // these is set, not when only the bean changes.
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read ViewModel.evaluateContentWatcher
                        viewModelEvaluateContentWatcher = viewModel.evaluateContentWatcher;
                    }
            }

                    // read ViewModel.evaluationBeanField
                    viewModelEvaluationBeanField = viewModel != null ? viewModel.evaluationBeanField : null;
                    updateRegistration(0, viewModelEvaluationBeanField);


                    if (viewModelEvaluationBeanField != null) {
                        // read ViewModel.evaluationBeanField.get()
                        viewModelEvaluationBeanFieldGet = viewModelEvaluationBeanField.get();
                    }
                    // Re-registering slot 1 on each pass moves the listener to whatever bean the
                    // field now holds, or removes it when the bean is null.
                    updateRegistration(1, viewModelEvaluationBeanFieldGet);


                    // With no view model, field or bean, the content stays null and null is passed
                    // to both ViewAdapter setters.
                    if (viewModelEvaluationBeanFieldGet != null) {
                        // read ViewModel.evaluationBeanField.get().evaluationContent
                        viewModelEvaluationBeanFieldGetEvaluationContent = viewModelEvaluationBeanFieldGet.getEvaluationContent();
                    }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs only when bit 0x4 or 0x8 is set, and adds the watcher read from the current
            // view model.
            this.mboundView2.addTextChangedListener(viewModelEvaluateContentWatcher);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The string "200" is parsed and unboxed, giving a maximum length of 200 characters
            // for the EditText. mboundView4 shows the same number as text.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView2, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf("200")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, "200");
            this.publishEvaluateBackBtn.setOnClickListener(mCallback156);
            this.tvCommit.setOnClickListener(mCallback157);
        }
        // Both setters receive the same evaluation content whenever any bit is set, so the commit
        // button state and the counter are recomputed together.
        if ((dirtyFlags & 0xfL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewFeedBackCanClick(this.tvCommit, viewModelEvaluationBeanFieldGetEvaluationContent);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextDefaultLength(this.tvContentLength, viewModelEvaluationBeanFieldGetEvaluationContent);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback156;

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.PublishEvaluateViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.evaluationBeanField
        flag 1 (0x2L): viewModel.evaluationBeanField.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
