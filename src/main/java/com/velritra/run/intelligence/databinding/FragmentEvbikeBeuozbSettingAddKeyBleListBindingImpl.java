/*
 * Binds a layout of fourteen indexed views to an EVBikeBeuozbSettingAddKeyBleListViewModel, where
 * the only wiring is two click listeners. The constructor maps the views into an array, hands them
 * up to the superclass, then calls invalidateAll to schedule the first bind. executeBindings
 * attaches both listeners when dirty bit 0x2 is set, and each click comes back through
 * _internalCallbackOnClick to viewModel.onClick(view). mDirtyFlags is guarded by
 * synchronized(this): setters set bits, and the bind pass reads and clears them.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implements OnClickListener.Listener so both generated listeners call back into this binding with
 * their source id.
 */
public class FragmentEvbikeBeuozbSettingAddKeyBleListBindingImpl extends FragmentEvbikeBeuozbSettingAddKeyBleListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings-array slots 3 to 13. The root, back image and add-key text are not
     * listed here; the constructor reads them from slots 0, 1 and 2.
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
     * Built once in the constructor; they read the view model only when a click arrives.
     */
    @Nullable
    private final android.view.View.OnClickListener mBackClickCallback;

    public FragmentEvbikeBeuozbSettingAddKeyBleListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeBeuozbSettingAddKeyBleListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts by slot: 1 is the back ImageView and 2 is the add-key TextView, and a view of
        // another type at a slot throws ClassCastException. The 0 means no observable fields are
        // tracked.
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
        this.ivBack.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvAddKey.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mAddKeyClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // The field initializer has already set mDirtyFlags to all ones. invalidateAll overwrites
        // it with 0x2, the only bit executeBindings acts on, so the first bind attaches the
        // listeners.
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
        // 106 is the view-model variable id, the same one setViewModel notifies with. Other ids
        // return false and change nothing, and an object of the wrong type throws
        // ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel ViewModel) {
        // Bit 0x1 records the change, but executeBindings ignores it; clicks still reach the new
        // model because the callbacks read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvAddKey.setOnClickListener(mAddKeyClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // 1 is ivBack and 2 is tvAddKey, as given to the listeners in the constructor. Both call
        // the same onClick, so the model tells them apart by view. With no model set, or with an
        // unknown id, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleListViewModel viewModel = mViewModel;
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
