/*
 * Binds one recharge-package row to a SimPackageBean.Data bean and an EVBikeRechargeViewModel. The
 * bean's strings fill the text views, its select flag picks the row's background, and the view
 * model's observable modelType drives tvModel through a custom adapter. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later copies and
 * clears those bits under the object lock, then applies only the groups of views whose bits are
 * set. The constructor calls invalidateAll, so the first pass fills every view, including the
 * one-time strike-through flag on tvOldPrice.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemEvbikeRechargeFragmentBindingImpl extends ItemEvbikeRechargeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take array slots 7 to 10. The seven
        // tagged views fill slots 0 to 6, and the 11 passed to mapBindings is that total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_v_05, 7);
        sViewsWithIds.put(R.id.gl_h_05, 8);
        sViewsWithIds.put(R.id.tv_y, 9);
        sViewsWithIds.put(R.id.tv_indulgence, 10);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemEvbikeRechargeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemEvbikeRechargeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, and slot 0 holds viewModel.modelType. Each
        // array slot is cast in the base constructor's parameter order, so a slot in the wrong
        // position would give a field the wrong view or fail the cast.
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
        // Clears the binding tags that mapBindings used to find these views. The guideline and
        // other id-only views carry no such tag and are not listed.
        this.clMuch.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvModel.setTag(null);
        this.tvMuch.setTag(null);
        this.tvOldPrice.setTag(null);
        this.tvRefuelPackage.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind. Until executeBindings runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the full-rebind bit 0x8. That bit is part
                // of all three masks in executeBindings (0xa, 0xd and 0x8), so every group is
                // refreshed.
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
        // Variable id 9 goes to setBean and 106 to setViewModel. Any other id returns false. A
        // value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        // The bean is stored but not registered as an observable. Its new values reach the views
        // only when setBean is called again or the binding is invalidated.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel ViewModel) {
        // Bit 0x4 makes executeBindings re-read modelType from this view model and move the slot-0
        // registration to its field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        // Only field id 0 marks modelType dirty. Returning true tells the binding library that a
        // rebind is needed.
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
        long dirtyFlags = 0;
        // Because the flags are copied and zeroed under the lock, a setter that runs during this
        // pass leaves its bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanTotalFlow = null;
        java.lang.String beanOriginalAmount = null;
        java.lang.String beanPackageType = null;
        java.lang.String beanPackageName = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean = mBean;
        java.lang.Boolean beanSelect = null;
        java.lang.Integer viewModelModelTypeGetValue = null;
        android.graphics.drawable.Drawable mboundView1AndroidDrawableShapeRoundBgFlowBgSelectMboundView1AndroidDrawableShapeRoundBgFlowBg = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelType = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeRechargeViewModel ViewModel = mViewModel;
        java.lang.String beanAmount = null;
        boolean beanSelectBooleanObject = false;

        // Mask 0xa is bean (0x2) or full rebind (0x8). For example, setBean with select true
        // leaves flags 0x2. This block runs; 0x2 & 0xd is 0, so tvModel is not touched; and 0x2 &
        // 0x8 is 0, so the strike-through is not reapplied.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null bean every string and select stay null. safeUnbox then turns the
                // null select into false, so the plain background is chosen.
                if (Bean != null) {
                    // read bean.packageName
                    beanPackageName = Bean.getPackageName();
                    // read bean.originalAmount
                    beanOriginalAmount = Bean.getOriginalAmount();
                    // read bean.packageType
                    beanPackageType = Bean.getPackageType();
                    // read bean.select
                    beanSelect = Bean.getSelect();
                    // read bean.totalFlow
                    beanTotalFlow = Bean.getTotalFlow();
                    // read bean.amount
                    beanAmount = Bean.getAmount();
                }


                // read bean.select != null ? bean.select : false
                beanSelectBooleanObject = androidx.databinding.ViewDataBinding.safeUnbox(beanSelect);
            if((dirtyFlags & 0xaL) != 0) {
                if(beanSelectBooleanObject) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read bean.select ? @drawable/shape_round_bg_flow_bg_select : @drawable/shape_round_bg_flow_bg
                mboundView1AndroidDrawableShapeRoundBgFlowBgSelectMboundView1AndroidDrawableShapeRoundBgFlowBg = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), beanSelectBooleanObject ? R.drawable.shape_round_bg_flow_bg_select : R.drawable.shape_round_bg_flow_bg);
        }
        // Mask 0xd is modelType (0x1), viewModel (0x4) or full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.modelType
                    viewModelModelType = ViewModel.modelType;
                }
                // Runs whenever this block does, even with a null view model or field, so slot 0
                // follows the current view model's modelType. Later set() calls on that field
                // arrive through onFieldChange.
                updateRegistration(0, viewModelModelType);


                if (viewModelModelType != null) {
                    // read ViewModel.modelType.get()
                    viewModelModelTypeGetValue = viewModelModelType.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            // The bean-driven views update only under mask 0xa. tvOldPrice goes through two
            // adapters in this order: packageType first, then originalAmount.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, mboundView1AndroidDrawableShapeRoundBgFlowBgSelectMboundView1AndroidDrawableShapeRoundBgFlowBg);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeTotalFlow(this.tvModel, beanTotalFlow);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeAmount(this.tvMuch, beanAmount);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimStatusBasic(this.tvOldPrice, beanPackageType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setEVBikeRechargeOriginalAmount(this.tvOldPrice, beanOriginalAmount);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSimStatusRefueling(this.tvRefuelPackage, beanPackageType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, beanPackageName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value is null when the view model is null, its field is null, or the field holds
            // null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGoneWithModelTypeFollowDeatil(this.tvModel, viewModelModelTypeGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the full-rebind bit reaches this block, so the strike-through flag is set on
            // the first bind and after invalidateAll, not on bean or model changes.
            com.velritra.run.intelligence.model.util.ViewAdapter.setThruFlag(this.tvOldPrice, true);
        }
    }
    // dirty flag
    // 0x1L viewModel.modelType, 0x2L bean, 0x4L viewModel, 0x8L full rebind,
    // 0x10L / 0x20L bean.select false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
