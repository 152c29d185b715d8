/*
 * Fills one garage-list row from a UserCarBean. The constructor takes the row's views out of the
 * inflated tree by slot number, passes them to the parent class's fields, and schedules a first
 * full bind. setBean records dirty bit 0x1 and asks for a rebind, and invalidateAll records bit
 * 0x4. executeBindings snapshots and clears those bits under the object lock. If either bit is
 * set, it reads every bean property once and pushes each value into its view through
 * TextViewBindingAdapter or the app's ViewAdapter helpers. No observable field is registered, so
 * later changes inside the same bean reach the views only through another setBean or invalidateAll
 * call.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMyGarageRevisionBindingImpl extends ItemMyGarageRevisionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slot in the bindings
        // array. Slots 15 to 21 come after slots 0 to 14, which hold the views with bound values,
        // and together they make the 22 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_name, 15);
        sViewsWithIds.put(R.id.tv_battery_tip, 16);
        sViewsWithIds.put(R.id.tv_mileage_tip, 17);
        sViewsWithIds.put(R.id.l_1, 18);
        sViewsWithIds.put(R.id.tv_buy_date_tip, 19);
        sViewsWithIds.put(R.id.l_2, 20);
        sViewsWithIds.put(R.id.tv_select_line, 21);
    }

    public ItemMyGarageRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns an array of 22 slots, and the
        // private constructor below casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemMyGarageRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this row observes no ObservableField, which is why
        // onFieldChange has nothing to handle. The argument order must match the parent
        // constructor's parameters, since a wrong slot index here throws ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // mapBindings found these views through the tags the layout gave them, and clearing the
        // tags leaves them free for other code. setRootTag then stores this binding on the root
        // view so it can be looked up from that view.
        this.clContent.setTag(null);
        this.ivEvbike.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressTip.setTag(null);
        this.tvBatterySurplusCompany.setTag(null);
        this.tvBuyDateCompany.setTag(null);
        this.tvDrivingCompany.setTag(null);
        this.tvDrivingTip.setTag(null);
        this.tvLine.setTag(null);
        this.tvMileageCompany.setTag(null);
        this.tvName.setTag(null);
        this.tvOwner.setTag(null);
        this.tvSelectAll.setTag(null);
        this.tvSelectSelect.setTag(null);
        this.tvUsed.setTag(null);
        setRootTag(root);
        // Schedules the first bind; without it the views show only the layout's static content
        // until a variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because bit 0x4 alone already passes
                // every 0x5 check in executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it now, and repeated requests
        // before it runs collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit is still set, which means a requested rebind has
            // not yet run executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so a caller can tell that this layout has no such variable. Id
        // 9 is also the id that setBean passes to notifyPropertyChanged.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean Bean) {
        // The bean is stored before it is marked dirty so the scheduled pass reads the new value.
        // A null bean is accepted, and on the next pass every property then reads as null.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells any listeners registered on this binding that property id 9 changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_my_garage.viewmodel.MyGarageRevisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing was registered with updateRegistration, so no field change can arrive here, and
        // returning false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setBean from another thread during
        // the pass sets fresh bits and schedules another pass, so that change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean beanUsing = null;
        java.lang.String beanElectricQuantity = null;
        com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean bean = mBean;
        java.lang.Integer beanModelType = null;
        java.lang.String beanBuyTime = null;
        java.lang.String beanMileage = null;
        java.lang.String beanCarPhoto = null;
        java.lang.String beanSumMileage = null;
        java.lang.String beanCarNickName = null;
        java.lang.Integer beanIsGps = null;
        java.lang.String beanOnline = null;
        java.lang.String beanShareCarFlag = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxBeanIsUsingJavaLangObjectNull = false;
        java.lang.String beanAddress = null;
        java.lang.String beanIsTelligence = null;
        java.lang.String beanSelectNumber = null;
        java.lang.String beanAllNumber = null;

        // 0x5 is bean (0x1) plus full invalidation (0x4). For example, after setBean alone the
        // snapshot is 0x1, 0x1 & 0x5 = 0x1, and so every view below is refreshed.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, every local stays null and each adapter receives null values.
                if (bean != null) {
                    // read bean.isGps
                    beanIsGps = bean.getIsGps();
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
                    // read bean.modelType
                    beanModelType = bean.getModelType();
                    // read bean.isTelligence
                    beanIsTelligence = bean.getIsTelligence();
                    // read bean.selectNumber
                    beanSelectNumber = bean.getSelectNumber();
                    // read bean.allNumber
                    beanAllNumber = bean.getAllNumber();
                    // read bean.isUsing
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


                // safeUnbox turns a null isUsing into false, so setIsUsing always gets a primitive
                // boolean.
                androidxDatabindingViewDataBindingSafeUnboxBeanIsUsingJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(beanUsing);
        }
        // This uses the same mask as the read block above, so the values read there are the ones
        // written here, and no single view is updated on its own.
        if ((dirtyFlags & 0x5L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, beanCarPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanAddress);
            // tvAddress, tvAddressTip, tvDrivingCompany and tvDrivingTip all go through
            // setControlElViewVis with the same modelType and isGps pair, so all four follow one
            // rule.
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlElViewVis(this.tvAddress, beanModelType, beanIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlElViewVis(this.tvAddressTip, beanModelType, beanIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVMGItemEleQ(this.tvBatterySurplusCompany, beanModelType, beanIsGps, beanElectricQuantity);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyDateCompany, beanBuyTime);
            // tvDrivingCompany gets two adapters in a row: the sumMileage text here, then
            // setControlElViewVis on the next line.
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemMilage(this.tvDrivingCompany, beanSumMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlElViewVis(this.tvDrivingCompany, beanModelType, beanIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlElViewVis(this.tvDrivingTip, beanModelType, beanIsGps);
            // The literal true is passed along with online, modelType, isGps and isTelligence for
            // the line-state view.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarLineState(this.tvLine, true, beanOnline, beanModelType, beanIsGps, beanIsTelligence);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVMGItemMileage(this.tvMileageCompany, beanModelType, beanIsGps, beanMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCarNickName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setContorlGrageIVIsOwner(this.tvOwner, beanShareCarFlag);
            // tvSelectAll shows allNumber and tvSelectSelect shows selectNumber, each set directly
            // as text from the bean's strings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, beanAllNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectSelect, beanSelectNumber);
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsUsing(this.tvUsed, androidxDatabindingViewDataBindingSafeUnboxBeanIsUsingJavaLangObjectNull);
        }
    }
    /**
     * The field starts with every bit set, but the constructor body runs after this initializer,
     * and its invalidateAll call replaces the value with 0x4 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
