/*
 * Connects one inflated layout to a view model so that taps on ivBack and tvAddKey reach that
 * model's onClick. The constructor collects fourteen views into slots, hands them to the
 * superclass, builds two click forwarders and marks the binding dirty. setViewModel or setVariable
 * store the model and set a dirty bit, and executeBindings later takes the bits under the object's
 * lock. Listeners are installed from the 0x2 bit only, and each click reads the current model at
 * tap time, so a model set after binding still receives clicks.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class FragmentEvbikeAltSettingAddKeyListBindingImpl extends FragmentEvbikeAltSettingAddKeyListBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bit set of pending work: 0x1 means the view model changed, 0x2 means the click listeners
     * must be installed. It starts at -1 with every bit set, and the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    private final View.OnClickListener mCallback300;

    private final View.OnClickListener mCallback299;

    static {
        sIncludes = null;

        // Maps layout ids to slot indexes 3 to 13 of the array that mapBindings fills; slots 0 to
        // 2 hold the root, ivBack and tvAddKey instead.
        sViewsWithIds = new SparseIntArray();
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

    public FragmentEvbikeAltSettingAddKeyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 is the slot count, indexes 0 to 13, and must cover the highest index placed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentEvbikeAltSettingAddKeyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order, which is alphabetical by field name, not
        // by slot: clAddBg from slot 13 comes first and tvCt1 from slot 7 last. Swapping two
        // same-typed arguments here would still compile, so the order must be kept by hand.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[1]
                , (androidx.core.widget.NestedScrollView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // Clears the tags on the views in slots 1, 0 and 2, then tags the root with this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAddKey.setTag(null);
        setRootTag(root);
        // listeners
        mCallback300 = new OnClickListener(this, 2);
        mCallback299 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is dropped; executeBindings acts only
            // on 0x2, so nothing it does is skipped.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the starting -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id for the view model; any other id leaves the binding unchanged and
        // returns false, telling the caller the variable was not accepted.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Worked example: after construction the flags are 0x2, this makes them 0x3, and the
            // next executeBindings sees 0x2 and installs both listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so no field change ever
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a bit set by another thread after this point
        // stays for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel viewModel = mViewModel;
        // A later setViewModel alone leaves only 0x1, so listeners are not reinstalled; they look
        // the model up at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback299);
            this.tvAddKey.setOnClickListener(mCallback300);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids forward the tapped view to the same onClick, so the model tells ivBack
        // from tvAddKey only by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the tap is ignored instead of throwing.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyListViewModel viewModel = mViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
