/*
 * Binds this layout's views to an ImmediatelyFeedBackViewModel. The constructor finds the views
 * with mapBindings, wires three click callbacks and calls invalidateAll to schedule the first
 * pass. A new view model, or a change from its feedBackBeanField or the bean inside it, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits, follows
 * viewModel to the bean's car type and writes it into the car-type TextView. Every click callback
 * ends in the view model's onClick with the clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityImmediatelyFeedBackBindingImpl extends ActivityImmediatelyFeedBackBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have an id but no binding expression get slots 4 to 6 of the bindings array.
        // Slot 0 is the root, and slots 1 to 3 are the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.immediately_feed_back_type_recycler, 5);
        sViewsWithIds.put(R.id.immediately_feed_back_child_fragment, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Each callback wraps this binding with a fixed source id. mCallback142 carries 1 for the back
     * button, mCallback143 carries 2 for the car-type text and mCallback144 carries 3 for the
     * commit button, as attached in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback143;

    public ActivityImmediatelyFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are the root, three views found by tag and the three ids listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityImmediatelyFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds feedBackBeanField and slot 1
        // holds the bean it contains, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // mapBindings has already used these layout tags to find the views, so they are cleared
        // here.
        this.immediatelyFeedBackBtnBack.setTag(null);
        this.immediatelyFeedBackBtnCommit.setTag(null);
        this.immediatelyFeedBackCarType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback143 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only the static-bindings bit 0x10 is set. That
                // bit still falls inside the 0x1f mask in executeBindings, so the next pass both
                // reattaches the listeners and rereads the car type.
                mDirtyFlags = 0x10L;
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
        // Id 106 is the only variable this binding accepts, and it is taken as the view model. Any
        // other id returns false, so the caller knows the value was not applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is enough to trigger the 0x1f data block on the next pass, which
            // re-registers on the new view model's field. The listener block needs 0x10 and does
            // not rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Returning true
        // marks the change as one that needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
            case 1 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        // Id 0 is the whole-object notice an ObservableField sends from set, and it maps to bit
        // 0x1.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Field id 21 sets bit 0x8, which the flag mapping at the end of the class names
            // carType. Any other id from the bean is ignored.
            case 21: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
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
            // The bits are taken and zeroed under the lock. A change that arrives during this pass
            // therefore sets fresh bits and is picked up by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel viewModel = mViewModel;
        java.lang.String viewModelFeedBackBeanFieldGetCarType = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanField = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanFieldGet = null;

        // Any bit from 0x1 to 0x10 reruns the whole chain. For example, after setViewModel the
        // dirty value is 0x4; 0x4 & 0x1f is nonzero, so the field and bean are reread and
        // re-registered.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (viewModel != null) {
                // read viewModel.feedBackBeanField
                viewModelFeedBackBeanField = viewModel.feedBackBeanField;
            }
            // Registering slot 0 on every pass keeps the observer on the current field. When there
            // is no view model, the null passed here drops the earlier registration.
            updateRegistration(0, viewModelFeedBackBeanField);


            if (viewModelFeedBackBeanField != null) {
                // read viewModel.feedBackBeanField.get()
                viewModelFeedBackBeanFieldGet = viewModelFeedBackBeanField.get();
            }
            updateRegistration(1, viewModelFeedBackBeanFieldGet);


            // A null view model, field or bean leaves the car type null, and the TextView is then
            // given null.
            if (viewModelFeedBackBeanFieldGet != null) {
                // read viewModel.feedBackBeanField.get().carType
                viewModelFeedBackBeanFieldGetCarType = viewModelFeedBackBeanFieldGet.getCarType();
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.immediatelyFeedBackBtnBack.setOnClickListener(mCallback142);
            this.immediatelyFeedBackBtnCommit.setOnClickListener(mCallback144);
            this.immediatelyFeedBackCarType.setOnClickListener(mCallback143);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.immediatelyFeedBackCarType, viewModelFeedBackBeanFieldGetCarType);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // All three source ids call the same onClick with the clicked View, so the source id
        // itself is not passed on. With no view model, the click is dropped.
        switch(sourceId) {
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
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
        flag 0 (0x1L): viewModel.feedBackBeanField
        flag 1 (0x2L): viewModel.feedBackBeanField.get()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.feedBackBeanField.get().carType
        flag 4 (0x10L): static bindings
    flag mapping end*/
}
