/*
 * Binds the battery layout's views to a ReplaceBatteryViewModel through five observed slots plus
 * the view model itself, each change setting a bit in mDirtyFlags. The CarControlInfoBean is
 * observed at two levels: the ObservableField holding it at slot 1 and the bean it currently holds
 * at slot 0. As a result, both replacing the bean and changing one of its labels reach the label
 * texts. executeBindings reads only the paths whose bits are set and re-registers on the objects
 * it read. It then sets the texts, the back button's visibility and, after invalidateAll, the five
 * click listeners.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback listener interface so each click listener can report back here with a
 * source id.
 */
@SuppressWarnings("unchecked")
public class ActivityReplaceBatteryBindingImpl extends ActivityReplaceBatteryBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * The six views put in sViewsWithIds are mapped by R.id into slots 10 to 15, after the bound
     * views in slots 0 to 9. None of them gets data or a listener in this class.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.tv_tag, 12);
        sViewsWithIds.put(R.id.v_line2, 13);
        sViewsWithIds.put(R.id.v_line3, 14);
        sViewsWithIds.put(R.id.v_line7, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The title TextView, kept only here because the base class has no field for it; it shows
     * titleStr.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * One listener per clickable view; the suffix is not the source id it carries.
     */
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;

    /**
     * mapBindings returns 16 slots: 0 to 9 found in the layout and 10 to 15 from sViewsWithIds.
     */
    public ActivityReplaceBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityReplaceBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, ids 0 to 4 in updateRegistration and
        // onFieldChange. The view arguments are cast by slot index in an order that differs from
        // the parameter order.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            );
        // Resets the mapped views' tags to null so layout tag values do not stay on them; the
        // id-only views at slots 10 to 15 are not reset.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvBatteryCapacityValue.setTag(null);
        this.tvBatterySpec.setTag(null);
        this.tvBatteryType.setTag(null);
        this.tvBatteryTypeValue.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDateBind.setTag(null);
        this.tvDateBindValue.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback77 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback80 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback78 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback81 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyCarControlBeanGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 1 :
                return onChangeViewModelMyCarControlBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayBindDateField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsFromBatteryInfoPageField((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Id 0 sets 0x1, which both label masks include. Id 8 sets 0x40, tested only by the type-label
     * path (0x163). Id 6 sets 0x80, tested only by the spec-label path (0x1a3). Any other property
     * id returns false and causes no rebind.
     */
    private boolean onChangeViewModelMyCarControlBeanGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean ViewModelMyCarControlBeanGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new bean in the field sets 0x2. Both label masks include it, so the next pass re-registers
     * slot 0 on the new bean and re-reads both labels.
     */
    private boolean onChangeViewModelMyCarControlBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> ViewModelMyCarControlBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x4, which only the date path (0x124) tests.
     */
    private boolean onChangeViewModelDisplayBindDateField(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayBindDateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x8, which only the back-button visibility path (0x128) tests.
     */
    private boolean onChangeViewModelIsFromBatteryInfoPageField(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFromBatteryInfoPageField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x10, which only the title path (0x130) tests.
     */
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock first, so changes arriving mid-pass set bits
        // for a later pass rather than being cleared by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMyCarControlBeanGetBatterySpecLabel = null;
        java.lang.String viewModelMyCarControlBeanGetBatteryTypeLabel = null;
        java.lang.String viewModelDisplayBindDateFieldGet = null;
        java.lang.Boolean viewModelIsFromBatteryInfoPageFieldGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromBatteryInfoPageFieldGet = false;
        java.lang.String viewModelTitleStrGet = null;
        com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayBindDateField = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFromBatteryInfoPageField = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean viewModelMyCarControlBeanGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> viewModelMyCarControlBean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;

        // 0x1ff covers all nine bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Any bean-related bit enters here. For example, a spec-label change sets only 0x80:
            // this test passes, 0x163 & 0x80 is 0 so the type label is not read, and 0x1a3 passes,
            // so only tvBatteryCapacityValue is updated.
            if ((dirtyFlags & 0x1e3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myCarControlBean
                        viewModelMyCarControlBean = viewModel.myCarControlBean;
                    }
                // The field is registered first and the bean read from it second. If the view
                // model or field is null, the bean is null and the next call drops slot 0's
                // registration.
                updateRegistration(1, viewModelMyCarControlBean);


                if (viewModelMyCarControlBean != null) {
                    // read viewModel.myCarControlBean.get()
                    viewModelMyCarControlBeanGet = viewModelMyCarControlBean.get();
                }
                // Registering the bean currently held means that after the field swaps beans,
                // label changes on the old bean stop triggering rebinds.
                updateRegistration(0, viewModelMyCarControlBeanGet);


                if ((dirtyFlags & 0x163L) != 0) {

                        if (viewModelMyCarControlBeanGet != null) {
                            // read viewModel.myCarControlBean.get().batteryTypeLabel
                            viewModelMyCarControlBeanGetBatteryTypeLabel = viewModelMyCarControlBeanGet.getBatteryTypeLabel();
                        }
                }
                if ((dirtyFlags & 0x1a3L) != 0) {

                        if (viewModelMyCarControlBeanGet != null) {
                            // read viewModel.myCarControlBean.get().batterySpecLabel
                            viewModelMyCarControlBeanGetBatterySpecLabel = viewModelMyCarControlBeanGet.getBatterySpecLabel();
                        }
                }
            }
            // 0x124 is the date field, the view model or a full refresh.
            if ((dirtyFlags & 0x124L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayBindDateField
                        viewModelDisplayBindDateField = viewModel.displayBindDateField;
                    }
                updateRegistration(2, viewModelDisplayBindDateField);


                if (viewModelDisplayBindDateField != null) {
                    // read viewModel.displayBindDateField.get()
                    viewModelDisplayBindDateFieldGet = viewModelDisplayBindDateField.get();
                }
            }
            // 0x128 is the page-flag field, the view model or a full refresh. A null field or null
            // value unboxes to false.
            if ((dirtyFlags & 0x128L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFromBatteryInfoPageField
                        viewModelIsFromBatteryInfoPageField = viewModel.isFromBatteryInfoPageField;
                    }
                updateRegistration(3, viewModelIsFromBatteryInfoPageField);


                if (viewModelIsFromBatteryInfoPageField != null) {
                    // read viewModel.isFromBatteryInfoPageField.get()
                    viewModelIsFromBatteryInfoPageFieldGet = viewModelIsFromBatteryInfoPageField.get();
                }


                // read safeUnbox(viewModel.isFromBatteryInfoPageField.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromBatteryInfoPageFieldGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFromBatteryInfoPageFieldGet);
            }
            // 0x130 is the title field, the view model or a full refresh.
            if ((dirtyFlags & 0x130L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleStr
                        viewModelTitleStr = viewModel.titleStr;
                    }
                updateRegistration(4, viewModelTitleStr);


                if (viewModelTitleStr != null) {
                    // read viewModel.titleStr.get()
                    viewModelTitleStrGet = viewModelTitleStr.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x128L) != 0) {

            // Passes the unboxed flag, false whenever it was null; what that means for ivBack's
            // visibility is decided in ViewAdapter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.ivBack, androidxDatabindingViewDataBindingSafeUnboxViewModelIsFromBatteryInfoPageFieldGet);
        }
        // Only invalidateAll sets 0x100, so the listeners are not re-set on data changes. They
        // read mViewModel at click time, so they follow setViewModel.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivBack.setOnClickListener(mCallback77);
            this.tvBatterySpec.setOnClickListener(mCallback79);
            this.tvBatteryType.setOnClickListener(mCallback78);
            this.tvConfirm.setOnClickListener(mCallback81);
            this.tvDateBind.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x130L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleStrGet);
        }
        // tvBatteryCapacityValue is filled from batterySpecLabel under the same 0x1a3 mask that
        // gated reading it, so null is set when the bean was null.
        if ((dirtyFlags & 0x1a3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryCapacityValue, viewModelMyCarControlBeanGetBatterySpecLabel);
        }
        // tvBatteryTypeValue is set from batteryTypeLabel under the 0x163 mask that gated reading
        // it.
        if ((dirtyFlags & 0x163L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryTypeValue, viewModelMyCarControlBeanGetBatteryTypeLabel);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateBindValue, viewModelDisplayBindDateFieldGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Every id reads mViewModel at click time and passes the clicked view to its onClick. The
        // view model tells ivBack, tvBatteryType, tvBatterySpec, tvDateBind and tvConfirm (ids 1
        // to 5) apart by that view. Clicks before a view model is set are ignored.
        switch(sourceId) {
            case 1: {
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                com.velritra.run.intelligence.model.mine_battery_information.viewmodel.ReplaceBatteryViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.myCarControlBeanGet
        flag 1 (0x2L): viewModel.myCarControlBean
        flag 2 (0x4L): viewModel.displayBindDateField
        flag 3 (0x8L): viewModel.isFromBatteryInfoPageField
        flag 4 (0x10L): viewModel.titleStr
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): viewModel.myCarControlBeanGet.batteryTypeLabel
        flag 7 (0x80L): viewModel.myCarControlBeanGet.batterySpecLabel
        flag 8 (0x100L): null
    flag mapping end*/
}
