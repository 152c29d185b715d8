/*
 * Binds the add-key list layout to an EVBikeBeuozbSettingAddKeyListViewModel, with two click
 * listeners as its only wiring. mapBindings fills a 14-slot array that the constructor casts into
 * the fields of FragmentEvbikeBeuozbSettingAddKeyListBinding before invalidateAll schedules the
 * first bind. When dirty bit 0x2 is set, executeBindings sets the listeners on ivBack and
 * tvAddKey. A click then reaches _internalCallbackOnClick, which passes the view to
 * viewModel.onClick. Access to mDirtyFlags is synchronized on this binding.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Acts as the Listener for both generated OnClickListener objects, which report source id 1 or 2.
 */
public class FragmentEvbikeBeuozbSettingAddKeyListBindingImpl extends FragmentEvbikeBeuozbSettingAddKeyListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot map for slots 3 through 13. Slot 0 is the root, and slots 1 and 2 are the back
     * image and the add-key text.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ns_score, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content_tip, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ct_1, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_content_tip_title, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_already_with_key, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_already_with_key_max, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_list, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_add_bg, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    // click listeners for the back button (id 1) and the add key button (id 2)
    @Nullable
    private final android.view.View.OnClickListener mAddKeyClickCallback;
    /**
     * Held for the binding's life and set on the views by executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;

    public FragmentEvbikeBeuozbSettingAddKeyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns 14 slots, which is the highest slot, 13, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeBeuozbSettingAddKeyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags on the views this class binds; setRootTag then links root to this
        // binding.
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvAddKey.setTag(null);
        setRootTag(root);
        // listeners
        mAddKeyClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mBackClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x2, replacing the all-ones initial value, so the first pass attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 106 is accepted, and false tells the caller the variable is not part of this
        // layout. A wrong type throws ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a new model alone rebinds nothing;
            // the callbacks read mViewModel on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel viewModel = mViewModel;
        // For example, after invalidateAll the flags are 0x2, so 0x2 & 0x2 is non-zero and the
        // listeners are set. After only setViewModel they are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvAddKey.setOnClickListener(mAddKeyClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Each case copies mViewModel once and checks it for null, so a model cleared to null
        // makes the click a no-op. Both buttons call the same onClick(view).
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.add_key.EVBikeBeuozbSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
