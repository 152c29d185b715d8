/*
 * Binds the three-choice bottom dialog to a BottomThreeSelectViewModel. The view model's tv1, tv2
 * and tv3 ObservableFields supply the text of the matching views, and clicks on those views and on
 * tvCanel are handed to the view model's onClick with the clicked view. setViewModel and the
 * field-change callbacks set bits in mDirtyFlags, and executeBindings later consumes them and
 * rereads only the affected fields. The four click listeners are created once in the constructor
 * and attached only on a full refresh, because they read mViewModel at click time instead of
 * capturing it.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;

public class DialogBottomThreeSelectBindingImpl extends DialogBottomThreeSelectBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The three dividers have ids only and sit in slots 5 to 7 of the bindings array. Slot 0
        // is the root, and slots 1 to 4 are tv1, tv2, tv3 and tvCanel, in the order passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 5);
        sViewsWithIds.put(R.id.v_2, 6);
        sViewsWithIds.put(R.id.v_3, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback832;
    private final View.OnClickListener mCallback831;
    private final View.OnClickListener mCallback830;
    private final View.OnClickListener mCallback829;

    public DialogBottomThreeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogBottomThreeSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: as onFieldChange shows, the tv3, tv1 and tv2 observables use ids 0, 1
        // and 2 in that order, so the ids do not follow view order.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvCanel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback832 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback831 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback830 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback829 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // This runs after the listeners exist, because the full refresh it schedules attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to just 0x10, which selects every field read and the listener
                // wiring in executeBindings.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the only accepted variable id; other ids return false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 belongs to all three field masks, so swapping the view model rereads tv1, tv2
            // and tv3. It does not re-attach listeners, which need 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are tv3, tv1 and tv2, matching the updateRegistration calls; an
        // unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTv3((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTv1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTv2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTv3(androidx.databinding.ObservableField<java.lang.String> ViewModelTv3, int fieldId) {
        // Only a whole-value notification marks the field dirty; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTv1(androidx.databinding.ObservableField<java.lang.String> ViewModelTv1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTv2(androidx.databinding.ObservableField<java.lang.String> ViewModelTv2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass schedules a new one
            // instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTv3Get = null;
        com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel viewModel = mViewModel;
        java.lang.String viewModelTv1Get = null;
        java.lang.String viewModelTv2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTv3 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTv1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTv2 = null;

        // The masks pair each field's bit with 0x8 and 0x10: 0x19 for tv3, 0x1a for tv1 and 0x1c
        // for tv2. Example: after setViewModel the flags are 0x8, which hits all three masks, so
        // every field is reread and registered on the new model.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv3
                        viewModelTv3 = viewModel.tv3;
                    }
                    // With a null view model the field is null here, so the registration is
                    // updated to null and the text later set on tv3 is null.
                    updateRegistration(0, viewModelTv3);
                    if (viewModelTv3 != null) {
                        // read viewModel.tv3.get()
                        viewModelTv3Get = viewModelTv3.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv1
                        viewModelTv1 = viewModel.tv1;
                    }
                    updateRegistration(1, viewModelTv1);
                    if (viewModelTv1 != null) {
                        // read viewModel.tv1.get()
                        viewModelTv1Get = viewModelTv1.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.tv2
                        viewModelTv2 = viewModel.tv2;
                    }
                    updateRegistration(2, viewModelTv2);
                    if (viewModelTv2 != null) {
                        // read viewModel.tv2.get()
                        viewModelTv2Get = viewModelTv2.get();
                    }
            }
        }
        // Only a full refresh sets 0x10, so listeners are attached once. They stay valid across
        // view model changes because each click reads mViewModel afresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tv1.setOnClickListener(mCallback829);
            this.tv2.setOnClickListener(mCallback830);
            this.tv3.setOnClickListener(mCallback831);
            this.tvCanel.setOnClickListener(mCallback832);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModelTv1Get);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, viewModelTv2Get);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, viewModelTv3Get);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tv3
        flag 1 (0x2L): viewModel.tv1
        flag 2 (0x4L): viewModel.tv2
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every source id does the same thing: it forwards the clicked view to the current view
        // model's onClick, so the view model must tell the four views apart by the view it
        // receives. A click with no view model set is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel was copied to a local first, so a concurrent setViewModel(null)
                // cannot clear it between this null check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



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
                com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4 is the listener attached to tvCanel.
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.view.dialog.BottomThreeSelectViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
