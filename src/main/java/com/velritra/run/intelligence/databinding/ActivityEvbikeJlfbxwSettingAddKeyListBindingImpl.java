/*
 * Binds the key list screen's layout so that the back image and the add-key text both pass clicks
 * to the view model. It watches no observable fields, so its only work is attaching the two click
 * callbacks. There are two dirty bits: 0x1 for the view model reference and 0x2 for the initial
 * pass. Only 0x2 causes view updates; a pass started by setViewModel just clears the flags. Each
 * callback carries a source id, and _internalCallbackOnClick uses it to choose a branch. Both
 * branches call onClick on whatever model is set when the click happens.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeJlfbxwSettingAddKeyListBindingImpl extends ActivityEvbikeJlfbxwSettingAddKeyListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 13 are views with no expressions. Slots 0, 1 and 2 (root, ivBack, tvAddKey)
        // are found through their binding tags instead.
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
    private final android.view.View.OnClickListener mCallback551;
    @NonNull
    private final android.view.View.OnClickListener mCallback550;

    public ActivityEvbikeJlfbxwSettingAddKeyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the size of the bindings array, slots 0 to 13, matching the highest index 13
        // given to cl_add_bg.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeJlfbxwSettingAddKeyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observables are tracked. The views follow the base constructor's
        // parameter order: clAddBg from slot 13, clContent 9, clContentTip 6, clTitle 3, and so on
        // down to tvCt1 from slot 7.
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
        // These are the three views found through binding tags, and their tags are cleared here
        // once they have been read.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddKey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback551 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback550 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the initial-pass bit so that the first executeBindings attaches both click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null, and it is the only bit executeBindings acts on.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts as pending, even the model bit 0x1, which leads to no view
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id for the viewModel variable. Any other id returns false and nothing
        // changes.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raises only bit 0x1. The rebind that follows does not touch the views, and the
            // listeners still reach the new model because they read mViewModel at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, which leaves hasPendingBindings false
        // once this pass starts.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel viewModel = mViewModel;
        // Listeners are set only on the initial pass, and setViewModel does not raise this bit.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback550);
            this.tvAddKey.setOnClickListener(mCallback551);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both branches make the same call. The view passed in tells ivBack (id 1) apart from
        // tvAddKey (id 2), and any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click with no model set is ignored. The model is read into a local once, so a
                // concurrent setViewModel cannot change it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same guard as the add-key branch: the back click does nothing until a model is
                // set.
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
