/*
 * Concrete binding for activity_family_list_revision. Instead of copying model values into views,
 * it attaches four click listeners whose callbacks forward the clicked view to the view model's
 * onClick. Each OnClickListener wrapper carries a source id and calls back into
 * _internalCallbackOnClick on this object. mDirtyFlags records pending work: invalidateAll sets
 * bit 0x2, and executeBindings clears the flags under the lock. On a 0x2 pass it attaches the
 * listeners and applies the share-tip helper to tvTipDangerous. Because the model is read only at
 * click time, replacing it takes effect without rewiring the views.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implementing the Listener interface lets each click wrapper call _internalCallbackOnClick with
 * its own source id.
 */
public class ActivityFamilyListRevisionBindingImpl extends ActivityFamilyListRevisionBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 5 to 11 are found by id. Index 0 is the root, and indexes 1 to 4 are the clickable
     * views, which are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_tip, 5);
        sViewsWithIds.put(R.id.tv_tip, 6);
        sViewsWithIds.put(R.id.tv_tip_content, 7);
        sViewsWithIds.put(R.id.srl_list, 8);
        sViewsWithIds.put(R.id.rv_family, 9);
        sViewsWithIds.put(R.id.v_l, 10);
        sViewsWithIds.put(R.id.cl_add_bg, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Source ids: mCallback443 is 1, 444 is 2, 445 is 3, 446 is 4. These listeners are final and
     * are never replaced.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback446;
    @Nullable
    private final android.view.View.OnClickListener mCallback445;
    @Nullable
    private final android.view.View.OnClickListener mCallback444;
    @Nullable
    private final android.view.View.OnClickListener mCallback443;

    public ActivityFamilyListRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 12 views, indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyListRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots: this layout reads no observable values, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // Tags are cleared on the root and on the four views that receive listeners.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvTipDangerous.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so they exist when the scheduled executeBindings attaches
        // them.
        mCallback446 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback445 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback444 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback443 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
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

    /**
     * Only id 106 is accepted and passed to setViewModel; other ids return false. A wrong type
     * under 106 throws at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // executeBindings checks only 0x2, so this bit by itself changes no view. Clicks read
            // mViewModel when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel viewModel = mViewModel;

        // Runs after each invalidateAll. It wires ivBgTop to source 1, ivBack to 2, tvTipDangerous
        // to 3 and tvAdd to 4.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback444);
            this.ivBgTop.setOnClickListener(mCallback443);
            this.tvAdd.setOnClickListener(mCallback446);
            this.tvTipDangerous.setOnClickListener(mCallback445);
            // Passes tvTipDangerous and the fixed argument 1 to the ViewAdapter helper in the same
            // pass.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVFamilyShareTip(this.tvTipDangerous, 1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // all four click sources forward to the view model
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListRevisionViewModel viewModel = mViewModel;

                // The model is read fresh on each click. With none set, the click is dropped, and
                // any unknown source id also does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Begins with all bits set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
