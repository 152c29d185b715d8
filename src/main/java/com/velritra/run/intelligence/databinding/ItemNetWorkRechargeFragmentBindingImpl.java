/*
 * Binds one recharge-package row to a SimPackageBean.Data and to the observable modelType of a
 * NetWorkRechargeViewModel. setBean, setViewModel and a change in modelType each set their own
 * dirty bit and request a rebind, while invalidateAll sets 0x8. executeBindings copies and clears
 * the bits and then checks three masks. A new bean refreshes only the bean-driven views, and a new
 * view model or a modelType change re-runs only tvModel's visibility adapter. The strike-through
 * on tvOldPrice is applied only on a full invalidation. The modelType field is watched through
 * registration slot 0, which feeds onFieldChange.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemNetWorkRechargeFragmentBindingImpl extends ItemNetWorkRechargeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with an id only go in slots 7 to 10, while slots 0 to 6 are views with bound
        // values, making 11 slots in all.
        sViewsWithIds.put(R.id.gl_v_05, 7);
        sViewsWithIds.put(R.id.gl_h_05, 8);
        sViewsWithIds.put(R.id.tv_y, 9);
        sViewsWithIds.put(R.id.tv_indulgence, 10);
    }
    /**
     * The slot-1 container, whose background switches with bean.select. The parent class has no
     * public field for it, so it is held here.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemNetWorkRechargeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNetWorkRechargeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0 for viewModel.modelType, which
        // updateRegistration and onFieldChange both use.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.clMuch.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvModel.setTag(null);
        this.tvMuch.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvRefuelPackage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone passes all three masks in executeBindings (0xa, 0xd and 0x8), so
                // one full pass refreshes every view and reapplies the strike-through.
                mDirtyFlags = 0x8L;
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
        // Id 9 routes to setBean and id 106 to setViewModel, matching the ids each setter passes
        // to notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa only, so a new bean does not re-read modelType.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in mask 0xd only, so the next pass re-reads modelType and moves the
            // slot-0 registration to the new view model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration made, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        // fieldId 0 is the id the library uses for a change to the whole value, which
        // ObservableField.set reports. Setting 0x1 makes mask 0xd match, and returning true
        // requests a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTotalFlow = null;
        java.lang.String beanPackageType = null;
        java.lang.Integer androidxDatabindingViewDataBindingSafeUnboxViewModelModelTypeGet = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data bean = mBean;
        java.lang.String beanAmount = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        java.lang.String beanOriginalAmount = null;
        java.lang.String beanPackageName = null;
        java.lang.Boolean beanSelect = null;
        boolean safeUnboxBeanSelect = false;
        com.velritra.run.intelligence.model.control_evbike_info.service_recharge.NetWorkRechargeViewModel viewModel = mViewModel;
        android.graphics.drawable.Drawable selectBackground = null;

        // 0xa is bean (0x2) or full invalidation (0x8). For example, after setBean the snapshot is
        // 0x2, so 0x2 & 0xa = 0x2 and the bean is read, while 0x2 & 0xd = 0 leaves modelType
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null bean leaves every bean value null. safeUnbox maps a null select to false,
                // so the row then gets shape_round_bg_flow_bg rather than the _select drawable,
                // loaded with AppCompatResources from mboundView1's context.
                if (bean != null) {
                    // read bean.packageName
                    beanPackageName = bean.getPackageName();
                    // read bean.originalAmount
                    beanOriginalAmount = bean.getOriginalAmount();
                    // read bean.packageType
                    beanPackageType = bean.getPackageType();
                    // read bean.select
                    beanSelect = bean.getSelect();
                    // read bean.totalFlow
                    beanTotalFlow = bean.getTotalFlow();
                    // read bean.amount
                    beanAmount = bean.getAmount();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.select)
                safeUnboxBeanSelect = androidx.databinding.ViewDataBinding.safeUnbox(beanSelect);
            if((dirtyFlags & 0xaL) != 0) {
                if(safeUnboxBeanSelect) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.select) ? @drawable/shape_round_bg_flow_bg_select : @drawable/shape_round_bg_flow_bg
                selectBackground = AppCompatResources.getDrawable(mboundView1.getContext(), safeUnboxBeanSelect ? R.drawable.shape_round_bg_flow_bg_select:R.drawable.shape_round_bg_flow_bg);
        }

        // 0xd is a modelType change (0x1), a new view model (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelType
                    viewModelModelType = viewModel.modelType;
                }
                // This call also runs when the field is null, which drops any listener left on the
                // previous view model's modelType. Otherwise it starts watching the current field,
                // so a set() on it reaches onFieldChange.
                updateRegistration(0, viewModelModelType);


                // The value stays a possibly null Integer and is passed on unchanged.
                if (viewModelModelType != null) {
                    // read viewModel.modelType.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelModelTypeGet = viewModelModelType.get();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, selectBackground);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeTotalFlow(this.tvModel, beanTotalFlow);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeAmount(this.tvMuch, beanAmount);
            // tvOldPrice gets the packageType adapter first and the originalAmount adapter second,
            // both in the same pass, and tvRefuelPackage reads the same packageType.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimStatusBasic(this.tvOldPrice, beanPackageType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeOriginalAmount(this.tvOldPrice, beanOriginalAmount);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimStatusRefueling(this.tvRefuelPackage, beanPackageType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanPackageName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // tvModel also receives totalFlow in the bean block, but this call depends only on
            // modelType, so it runs without a bean refresh.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGoneWithModelTypeFollowDeatil(this.tvModel, androidxDatabindingViewDataBindingSafeUnboxViewModelModelTypeGet);
        }
        // This runs only on a full invalidation, meaning the first bind or an explicit
        // invalidateAll, because no setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {

            // The argument is a constant, so applying it once per full pass is enough.
            com.velritra.run.intelligence.model.util.ViewAdapter.setThruFlag(this.tvOldPrice, true);
        }
    }
    /**
     * The field starts with every bit set, and the constructor's invalidateAll then overwrites it
     * with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.modelType
        flag 1 (0x2L): bean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(bean.select) ? @drawable/shape_round_bg_flow_bg_select : @drawable/shape_round_bg_flow_bg
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(bean.select) ? @drawable/shape_round_bg_flow_bg_select : @drawable/shape_round_bg_flow_bg
    flag mapping end*/
}
