/*
 * Shows one UserCarBean in the e-bike info layout and passes taps on four of its views to a
 * MyGarageViewModel. setBean and setViewModel store the value, set a bit in mDirtyFlags under
 * synchronized(this) and request a rebind. executeBindings then takes a copy of the flags and
 * clears them under the same lock. It reads the bean's fields once and writes them to the views
 * through TextViewBindingAdapter and ViewAdapter helpers. Click listeners are attached only on a
 * full invalidation. Each tap reads mBean and mViewModel at the moment of the tap, not at bind
 * time.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * The Listener interface lets each of the four OnClickListener objects below call back into
 * _internalCallbackOnClick with its own numeric id.
 */
public class FragmentEvbikeInfoBindingImpl extends FragmentEvbikeInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no bound values, so mapBindings puts them in array slots 14 to
        // 20; the other views fill slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_025, 14);
        sViewsWithIds.put(R.id.gl_075, 15);
        sViewsWithIds.put(R.id.tv_battery_surplus_company, 16);
        sViewsWithIds.put(R.id.tv_cumulative_driving, 17);
        sViewsWithIds.put(R.id.tv_endurance_company, 18);
        sViewsWithIds.put(R.id.tv_buy_date, 19);
        sViewsWithIds.put(R.id.tv_current_location, 20);
    }
    /**
     * Views share these four listeners with ids 1 to 4. The listeners never change after
     * construction, so they are attached once and not rebuilt on rebinds.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback269;
    @Nullable
    private final android.view.View.OnClickListener mCallback270;
    @Nullable
    private final android.view.View.OnClickListener mCallback271;
    @Nullable
    private final android.view.View.OnClickListener mCallback272;

    /**
     * Requests 21 slots, indexes 0 to 20, which covers the highest slot, 20, used in
     * sViewsWithIds.
     */
    public FragmentEvbikeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentEvbikeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is tracked, which is why
        // onFieldChange always returns false. Each argument is cast to the view type the
        // superclass expects for that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags that were used to find the bound views, so later code can use setTag on
        // these views.
        this.clContent.setTag(null);
        this.ivEvbike.setTag(null);
        this.tvAll.setTag(null);
        this.tvBatterySurplus.setTag(null);
        this.tvBg.setTag(null);
        this.tvBuyDateValue.setTag(null);
        this.tvCumulativeDrivingValue.setTag(null);
        this.tvCurrentLocationValue.setTag(null);
        this.tvEndurance.setTag(null);
        this.tvLine.setTag(null);
        this.tvName.setTag(null);
        this.tvOwner.setTag(null);
        this.tvSelect.setTag(null);
        this.tvUsed.setTag(null);
        setRootTag(root);
        // listeners
        mCallback269 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback270 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback271 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback272 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Replaces the field's initial all-ones value with 0x4, so the first executeBindings
        // attaches the listeners and binds the bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Bit 0x4 stands for "everything", and it is contained
                // in the 0x5 test, so it also rebinds every bean value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, means executeBindings has
            // not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the same ids that setBean and setViewModel pass to notifyPropertyChanged. Any
        // other id returns false, meaning this layout has no such variable.
        if (12 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean) variable);
        }
        else if (107 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding object that the bean changed. requestRebind then
        // schedules executeBindings, which sees bit 0x1.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No test in executeBindings reads bit 0x2, so a new view model changes no view. It is
            // only read when a tap happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so no field change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and then zeroing them under the lock means a setter that runs
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCarPhoto = null;
        java.lang.String beanAddress = null;
        com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean bean = mBean;
        java.lang.String beanMileage = null;
        com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel viewModel = mViewModel;
        java.lang.String beanSumMileage = null;
        java.lang.Boolean beanUsing = null;
        boolean beanUsingSafeUnbox = false;
        java.lang.String beanCarNickName = null;
        java.lang.String beanOnline = null;
        java.lang.String beanShareCarFlag = null;
        java.lang.String beanBuyTime = null;
        java.lang.String beanElectricQuantity = null;
        java.lang.String beanSelectNumber = null;
        java.lang.String beanAllNumber = null;

        // 0x5 is bean changed (0x1) or full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every string stays null and beanUsing stays null. The fallbacks
                // below still run.
                if (bean != null) {
                    // read bean.carPhoto
                    beanCarPhoto = bean.getCarPhoto();
                    // read bean.address
                    beanAddress = bean.getAddress();
                    // read bean.mileage
                    beanMileage = bean.getMileage();
                    // read bean.sumMileage
                    beanSumMileage = bean.getSumMileage();
                    // read bean.electricQuantity
                    beanElectricQuantity = bean.getElectricQuantity();
                    // read bean.selectNumber
                    beanSelectNumber = bean.getSelectNumber();
                    // read bean.allNumber
                    beanAllNumber = bean.getAllNumber();
                    // read bean.using
                    beanUsing = bean.getUsing();
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.online
                    beanOnline = bean.getOnline();
                    // read bean.shareCarFlag
                    beanShareCarFlag = bean.getShareCarFlag();
                    // read bean.buyTime
                    beanBuyTime = bean.getBuyTime();
                }
            // read bean.mileage == null
            boolean beanMileageNull = (beanMileage) == (null);
            // read bean.electricQuantity == null
            boolean beanElectricQuantityNull = (beanElectricQuantity) == (null);
            // read ("/") + (bean.allNumber)
            java.lang.String beanAllNumberJavaLangStringTvSelect = ("/") + (beanAllNumber);
            // read (bean.using)
            beanUsingSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(beanUsing);
            if((dirtyFlags & 0x5L) != 0) {
                if(beanMileageNull
                       == true) {
                        dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanElectricQuantityNull
                       == true) {
                        dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // read bean.mileage == null ? @string/tv_null_bean : bean.mileage
                beanMileage = beanMileageNull ? this.tvEndurance.getResources().getString(R.string.tv_null_bean) : beanMileage;
                // read bean.electricQuantity == null ? @string/tv_null_bean : bean.electricQuantity
                beanElectricQuantity = beanElectricQuantityNull ? this.tvBatterySurplus.getResources().getString(R.string.tv_null_bean) : beanElectricQuantity;

                // beanAllNumber now holds "/" plus the count for tvAll. For example, allNumber "5"
                // becomes "/5", and a null allNumber becomes "/null" through Java string
                // concatenation. Mileage and electricQuantity, when null, are replaced by the
                // tv_null_bean string taken from a view's resources.
                beanAllNumber = beanAllNumberJavaLangStringTvSelect;
        }
        // Only bit 0x4 attaches listeners, so setBean alone never re-attaches them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clContent.setOnClickListener(mCallback269);
            this.ivEvbike.setOnClickListener(mCallback271);
            this.tvBg.setOnClickListener(mCallback270);
            this.tvName.setOnClickListener(mCallback272);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Image loading and the date, mileage, online and owner texts go through ViewAdapter
            // helpers with the raw strings. The helpers decide how null is shown.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.ivEvbike, beanCarPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAll, beanAllNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatterySurplus, beanElectricQuantity);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyDateValue, beanBuyTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setMilage(this.tvCumulativeDrivingValue, beanSumMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCurrentLocationValue, beanAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndurance, beanMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setContorlGrageIsLine(this.tvLine, beanOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCarNickName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setContorlGrageIsOwner(this.tvOwner, beanShareCarFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelect, beanSelectNumber);
            // safeUnbox turns a null Boolean into false, so the helper always gets a primitive
            // value.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsUsing(this.tvUsed, beanUsingSafeUnbox);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // bean != null
        boolean beanJavaLangObjectNull = false;
        // bean
        com.velritra.run.intelligence.model.control_my_garage.bean.UserCarBean bean = mBean;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.control_my_garage.viewmodel.MyGarageViewModel viewModel = mViewModel;



        // All four ids behave the same. Each forwards the tapped view and the bean's current
        // selectNumber to longClickListener.
        switch(sourceId) {
            case 1: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // If either the view model or the bean is null at tap time, the tap is ignored
                // without error.
                if (viewModelJavaLangObjectNull) {

                    if (beanJavaLangObjectNull) {
                    // bean.selectNumber
                    java.lang.String beanSelectNumber = bean.getSelectNumber();
                    viewModel.longClickListener(callbackArg_0, beanSelectNumber);
                    }
                }
                break;
            }
            case 2: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (beanJavaLangObjectNull) {
                    // bean.selectNumber
                    java.lang.String beanSelectNumber = bean.getSelectNumber();
                    viewModel.longClickListener(callbackArg_0, beanSelectNumber);
                    }
                }
                break;
            }
            case 3: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (beanJavaLangObjectNull) {
                    // bean.selectNumber
                    java.lang.String beanSelectNumber = bean.getSelectNumber();
                    viewModel.longClickListener(callbackArg_0, beanSelectNumber);
                    }
                }
                break;
            }
            case 4: {
                // bean != null
                beanJavaLangObjectNull = (bean) != (null);
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    if (beanJavaLangObjectNull) {
                    // bean.selectNumber
                    java.lang.String beanSelectNumber = bean.getSelectNumber();
                    viewModel.longClickListener(callbackArg_0, beanSelectNumber);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
