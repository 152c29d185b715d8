/*
 * Binds one screen's views to a view model that is used here only for clicks. The constructor
 * collects fourteen view slots from the root and passes them to the superclass fields. It then
 * creates two click callbacks and marks everything dirty. executeBindings attaches those callbacks
 * to the back image and the add-key text. On each click, the view model is read at that moment and
 * the clicked view is forwarded to its onClick. mDirtyFlags is guarded by locking on the binding:
 * bit 0x1 means a new view model and bit 0x2 means a full rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityEvbikeQgjSettingAddKeyListBindingImpl extends ActivityEvbikeQgjSettingAddKeyListBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slot 0 (the root) and slots 1 and 2 are
        // not listed here, because mapBindings fills those from the binding tags it reads off the
        // views.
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
    /**
     * All bits start set, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener addKeyClickCallback;
    private final View.OnClickListener backClickCallback;

    public ActivityEvbikeQgjSettingAddKeyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots, indices 0 to 13: the root, the two tagged views and the eleven
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeQgjSettingAddKeyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are tracked, which is why onFieldChange below always returns
        // false.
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
        // Clearing the tag removes the marker mapBindings used to locate the view.
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddKey.setTag(null);
        setRootTag(root);
        // listeners
        addKeyClickCallback = new OnClickListener(this, 2);
        backClickCallback = new OnClickListener(this, 1);
        // Sets bit 0x2 so the first executeBindings attaches both listeners.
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
        // Only variable id 106 is accepted; any other id returns false. An object of the wrong
        // type makes the cast throw ClassCastException.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel ViewModel) {
        // The field is written outside the lock, and clicks read it directly, so the next click
        // uses the new view model even before any rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings ignores it, so the listeners are not
            // reattached; they need not be, since they read mViewModel at click time.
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
        synchronized(this) {
            // Flags are read and cleared under the lock, so bits set while a bind runs survive to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel viewModel = mViewModel;
        // Only a full invalidation (bit 0x2) attaches the listeners. The same two listener objects
        // are reused every time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(backClickCallback);
            this.tvAddKey.setOnClickListener(addKeyClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both sources call the same onClick with the clicked view, so the view model has to tell
        // the back image from the add-key text by that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is dropped.
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyListViewModel viewModel = mViewModel;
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
