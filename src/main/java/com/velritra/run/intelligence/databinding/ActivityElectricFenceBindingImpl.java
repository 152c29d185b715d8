/*
 * Fills the electric fence layout from two sources. Five strings from a FenceDataBean supply the
 * start and end times and the current, minimum and maximum radius labels. An observable Boolean,
 * isOpen, on ElectricFenceViewModel drives the on/off look of ten views and the clickability of
 * three of them. Dirty bits record what changed: 0x1 for isOpen, 0x2 for the bean, 0x4 for the
 * model and 0x8 for everything. executeBindings then takes the text path on mask 0xa and the
 * switch-state path on mask 0xd, so a change touches only the views that depend on it.
 */
package com.velritra.run.intelligence.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityElectricFenceBindingImpl extends ActivityElectricFenceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 to 25 hold views that only have ids. Slots 0 to 10 are the root and the views
        // with expressions, which gives the 26 slots passed to mapBindings.
        sViewsWithIds.put(R.id.map, 11);
        sViewsWithIds.put(R.id.v_l, 12);
        sViewsWithIds.put(R.id.iv_back, 13);
        sViewsWithIds.put(R.id.tv_title_tip, 14);
        sViewsWithIds.put(R.id.cl_add_bg, 15);
        sViewsWithIds.put(R.id.tv_title_tip_set, 16);
        sViewsWithIds.put(R.id.iv_help, 17);
        sViewsWithIds.put(R.id.tv_1, 18);
        sViewsWithIds.put(R.id.v_swb, 19);
        sViewsWithIds.put(R.id.cl_content, 20);
        sViewsWithIds.put(R.id.l_l1, 21);
        sViewsWithIds.put(R.id.v_l2, 22);
        sViewsWithIds.put(R.id.iv_unknow, 23);
        sViewsWithIds.put(R.id.cl_title, 24);
        sViewsWithIds.put(R.id.set_switch, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityElectricFenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 26 slots cover the root, the ten views with expressions (slots 1 to 10) and the fifteen
        // id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityElectricFenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1: the single observable field is viewModel.isOpen, registered as
        // local field 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[23]
            , (android.view.View) bindings[21]
            , (com.amap.api.maps.MapView) bindings[11]
            , (com.velritra.run.intelligence.view.MyProgressBar) bindings[4]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[19]
            );
        // Each view that has an expression is found through its binding tag, and that tag is
        // cleared here once the view is captured.
        this.ivSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekRange.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tvEnd.setTag(null);
        this.tvMsg.setTag(null);
        this.tvRange.setTag(null);
        this.tvRangeMax.setTag(null);
        this.tvRangeMin.setTag(null);
        this.tvStart.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which matches both masks in executeBindings, so the first pass fills every
        // text and the on/off state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces pending bits with 0x8, which already covers
                // every branch.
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
        // Accepts two ids, 9 for the bean and 106 for the view model. Any other id returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 joins only the 0xa mask. For example, a pending 0x2 gives 0x2 & 0xa = 0x2
            // (texts redrawn) and 0x2 & 0xd = 0 (on/off state left alone).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 joins only the 0xd mask, because replacing the model can swap which isOpen
            // field is observed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is whatever ObservableField was last registered through
                // updateRegistration(0, ...). Other ids report no change.
                return onChangeViewModelIsOpen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsOpen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsOpen, int fieldId) {
        // Only field id 0 from the Boolean field marks this binding dirty. Other ids return false
        // and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 makes the next pass re-read isOpen and reapply the on/off state
                    // without touching the bean texts.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives mid-pass sets new
        // bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanFenceTimeTo = null;
        java.lang.String beanFenceRadius = null;
        java.lang.Boolean viewModelIsOpenGet = null;
        java.lang.String beanFenceTimeFr = null;
        java.lang.String beanFenceRadiusMax = null;
        java.lang.String beanFenceRadiusMin = null;
        com.velritra.run.intelligence.model.mine_electric_fence.bean.FenceDataBean bean = mBean;
        com.velritra.run.intelligence.model.mine_electric_fence.viewmodel.ElectricFenceViewModel viewModel = mViewModel;
        boolean viewModelIsOpenGetJavaLangObjectNull = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsOpen = null;

        // Mask 0xa is bean-set (0x2) or invalidate-all (0x8). With a null bean all five strings
        // stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bean != null) {
                    // read bean.fenceRadius
                    beanFenceRadius = bean.getFenceRadius();
                    // read bean.fenceRadiusMax
                    beanFenceRadiusMax = bean.getFenceRadiusMax();
                    // read bean.fenceRadiusMin
                    beanFenceRadiusMin = bean.getFenceRadiusMin();
                    // read bean.fenceTimeTo
                    beanFenceTimeTo = bean.getFenceTimeTo();
                    // read bean.fenceTimeFr
                    beanFenceTimeFr = bean.getFenceTimeFr();
                }
        }
        // Mask 0xd is isOpen-changed (0x1), model-set (0x4) or invalidate-all (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                // read viewModel.isOpen
                viewModelIsOpen = (viewModel != null) ? viewModel.isOpen : null;
            // Registering field 0 moves the change listener to the current model's isOpen, or
            // drops it when this is null, so later set() calls reach onFieldChange.
            updateRegistration(0, viewModelIsOpen);


                // With a null model, a null isOpen or a null stored value, safeUnbox below yields
                // false, so every dependent view is shown in its off state and made non-clickable.
                if (viewModelIsOpen != null) {
                    // read viewModel.isOpen.get()
                    viewModelIsOpenGet = viewModelIsOpen.get();
                }


                // read safeUnbox(viewModel.isOpen.get())
                viewModelIsOpenGetJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsOpenGet);
        }
        // Same mask as the read step above, so the views are updated exactly when isOpen was
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionIvSwitch(this.ivSwitch, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionMPB(this.seekRange, viewModelIsOpenGetJavaLangObjectNull);
            // seekRange, tvEnd and tvStart also stop taking clicks while the flag is false, not
            // just changing appearance.
            this.seekRange.setClickable(viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tv2, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tv3, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tvEnd, viewModelIsOpenGetJavaLangObjectNull);
            this.tvEnd.setClickable(viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevision(this.tvMsg, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTvRange(this.tvRange, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tvRangeMax, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tvRangeMin, viewModelIsOpenGetJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsOpenRevisionTv(this.tvStart, viewModelIsOpenGetJavaLangObjectNull);
            this.tvStart.setClickable(viewModelIsOpenGetJavaLangObjectNull);
        }
        // Only the bean-driven texts are written here, leaving the on/off styling from the
        // previous block as it was.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEnd, beanFenceTimeTo);
            // The unit string is looked up at bind time from each view's own resources. If the
            // bean is null, string concatenation turns the null radius into the text "null"
            // followed by the unit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRange, beanFenceRadius + this.tvRange.getResources().getString(R.string.campany_metre_b_m));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRangeMax, beanFenceRadiusMax + this.tvRangeMax.getResources().getString(R.string.campany_metre_m));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRangeMin, beanFenceRadiusMin + this.tvRangeMin.getResources().getString(R.string.campany_metre_m));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStart, beanFenceTimeFr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
