/*
 * Connects the perfect-info-next layout to a PerfectInfoNextViewModel. The model's useValue and
 * followSelectList values drive the confirm view's submit state, and clicks on the back, back-step
 * and confirm views go to the model's onClick. setViewModel, invalidateAll and the field-change
 * handlers record changes as bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits to decide which view updates to run. The two observable fields are watched
 * through local field slots 0 and 1. updateRegistration refreshes those slots on every pass that
 * has a dirty bit, so a new model's fields replace the old ones.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityPerfectInfoNextBindingImpl extends ActivityPerfectInfoNextBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work: 0x1 means useValue changed, 0x2 means followSelectList changed, 0x4
     * means the view model was replaced, and 0x8 means a full refresh. Starting at -1 marks
     * everything dirty until the first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    @Nullable
    private final View.OnClickListener mCallbackBack;

    @Nullable
    private final View.OnClickListener mCallbackBackStep;

    @Nullable
    private final View.OnClickListener mCallbackConfirm;

    static {
        sIncludes = null;
        // Maps the layout ids of views that have no binding expressions to slots 4 to 12 of the
        // bindings array. The root at slot 0 and slots 1 to 3 are found through the layout's
        // binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.iv_top_h, 7);
        sViewsWithIds.put(R.id.tv_use_tag, 8);
        sViewsWithIds.put(R.id.rv_use, 9);
        sViewsWithIds.put(R.id.tv_follow_tag, 10);
        sViewsWithIds.put(R.id.rv_follow, 11);
        sViewsWithIds.put(R.id.v_view, 12);
    }

    public ActivityPerfectInfoNextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total number of view slots, one more than the highest index used (12).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPerfectInfoNextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields (useValue and followSelectList). The
        // casts rely on each slot holding the view type expected at that position.
        super(bindingComponent, root, 2, (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.view.View) bindings[12]);
        // Tags used to locate the bound views are cleared once the views are captured.
        this.ivBack.setTag(null);
        this.ivBackStep.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackBack = new OnClickListener(this, 1);
        mCallbackBackStep = new OnClickListener(this, 2);
        mCallbackConfirm = new OnClickListener(this, 3);
        // Schedules the first pass, so the listeners are attached and the submit state is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 alone is enough because both masks in
                // executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel ViewModel) {
        // The field is written before the flag, so the next executeBindings pass sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that variable 106 changed, then schedules a rebind to
        // apply it.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for useValue, 1 for
        // followSelectList. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUseValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFollowSelectList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUseValue(androidx.databinding.ObservableField<java.lang.String> ViewModelUseValue, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set. Returning true asks
        // the base class to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFollowSelectList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelFollowSelectList, int fieldId) {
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
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUseValueGet = null;
        com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelFollowSelectList = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUseValue = null;
        java.util.List<java.lang.String> viewModelFollowSelectListGet = null;

        // Any dirty bit reaches this block, so both values are re-read on every pass. With a null
        // model both values stay null.
        if ((dirtyFlags & 0xfL) != 0) {


                if (viewModel != null) {
                    // read viewModel.useValue
                    viewModelUseValue = viewModel.useValue;
                    // read viewModel.followSelectList
                    viewModelFollowSelectList = viewModel.followSelectList;
                }
                // Re-registering, even with null, drops the listener on a previous model's field.
                // Fields of a replaced model then no longer mark this binding dirty.
                updateRegistration(0, viewModelUseValue);
                updateRegistration(1, viewModelFollowSelectList);


                if (viewModelUseValue != null) {
                    // read viewModel.useValue.get()
                    viewModelUseValueGet = viewModelUseValue.get();
                }
                if (viewModelFollowSelectList != null) {
                    // read viewModel.followSelectList.get()
                    viewModelFollowSelectListGet = viewModelFollowSelectList.get();
                }
        }
        // Listeners are attached only on a full refresh (0x8), because the callback objects never
        // change. A field change with flags 0x1 skips this block.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ivBack.setOnClickListener(mCallbackBack);
            this.ivBackStep.setOnClickListener(mCallbackBackStep);
            this.tvConfirm.setOnClickListener(mCallbackConfirm);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs for any dirty bit. For example, flags 0x2 after a followSelectList change still
            // pass the 0xf mask, so the confirm view gets the current useValue and list, either of
            // which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setInfoNextSubmit(tvConfirm, viewModelUseValueGet, viewModelFollowSelectListGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids pass the clicked view to the same onClick of the model read at
        // click time. A click while no model is set does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.user_info.PerfectInfoNextViewModel viewModel = mViewModel;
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
}
