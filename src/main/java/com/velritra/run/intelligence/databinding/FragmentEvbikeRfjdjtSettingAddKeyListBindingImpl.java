/*
 * Concrete binding for the add-key list layout: it maps the inflated views into slots, passes them
 * to the parent binding, and wires two click listeners that forward to the view model's onClick. A
 * dirty-flag word records pending work. invalidateAll and setViewModel set bits and request a
 * rebind, and executeBindings clears the flags and, when bit 0x2 is set, attaches the listeners to
 * ivBack and tvAddKey. Each listener reads the current mViewModel when clicked, so later model
 * changes take effect without rewiring.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl extends FragmentEvbikeRfjdjtSettingAddKeyListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id fill slots 3 to 13. Slots 0 to 2 (the root, ivBack and
        // tvAddKey) are located by their binding tags instead, making 14 slots in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.srl_list, 4);
        sViewsWithIds.put(R.id.ns_score, 5);
        sViewsWithIds.put(R.id.cl_content_tip, 6);
        sViewsWithIds.put(R.id.tv_ct_1, 7);
        sViewsWithIds.put(R.id.tv_content_tip_title, 8);
        sViewsWithIds.put(R.id.cl_content, 9);
        sViewsWithIds.put(R.id.tv_already_with_key, 10);
        sViewsWithIds.put(R.id.tv_already_with_key_max, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
        sViewsWithIds.put(R.id.cl_add_bg, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback646;
    @NonNull
    private final android.view.View.OnClickListener mCallback647;

    public FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns an array of 14 entries indexed by
        // those slot numbers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeRfjdjtSettingAddKeyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from its slot, so these numbers must agree with sViewsWithIds. For
        // example, clAddBg comes from slot 13 because R.id.cl_add_bg was put at 13. A local field
        // count of 0 means no observables are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags that located these views during mapBindings.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddKey.setTag(null);
        // Stores this binding on the root so that DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback646 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 are the sourceId values that _internalCallbackOnClick switches on: 1 for
        // mCallback646 on ivBack and 2 for mCallback647 on tvAddKey.
        mCallback647 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones field initializer with 0x2 and schedules the first pass, which
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending 0x1 bit is replaced; executeBindings
                // tests only 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x1 set by setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 maps to the view model.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel) variable);
        }
        else {
            // Any other id returns false, so callers can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but executeBindings does not test it, so setting
            // a model attaches no listeners.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this bindable property; the next line then schedules
        // executeBindings.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is registered that could change.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets bits set during this pass survive for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel viewModel = mViewModel;
        // After the constructor, the flags are 0x2 and both listeners are attached. A later
        // setViewModel alone leaves 0x1, so this test fails and the existing listeners stay in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback646);
            this.tvAddKey.setOnClickListener(mCallback647);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set yet, the click is dropped without error.
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked view, ivBack here, so the shared onClick receives the
                    // view that fired.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Same call as case 1, but the argument is tvAddKey.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
