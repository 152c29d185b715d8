/*
 * Binds a car-info confirmation layout to a BindCarInfoViewModel. The view model's observable
 * carInfoBean is read field by field into one image view and seventeen text views, and two
 * clickable views pass taps to the view model's onClick. Each state change sets bits in
 * mDirtyFlags under the object lock and then requests a rebind. executeBindings later takes and
 * clears those bits and updates only the view groups they cover. invalidateAll runs last in the
 * constructor, after the click callbacks are built, so the first pass sees bit 0x4 and attaches
 * them.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implementing Listener lets the two click callbacks route back into _internalCallbackOnClick with
 * their source ids.
 */
public class ActivityCarbindingInfoConfirmBindingImpl extends ActivityCarbindingInfoConfirmBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that mapBindings must find by id.
        // cl_title lands in slot 21, the last of the 22 slots requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback251;
    /**
     * mCallback251 and mCallback252 are built once in the constructor with source ids 1 and 2, and
     * attached only in the first binding pass.
     */
    private final View.OnClickListener mCallback252;

    public ActivityCarbindingInfoConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and returns a 22-element array, filling slot 21
        // from sViewsWithIds. The private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityCarbindingInfoConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches. Slot 0 is the view model's
        // carInfoBean field, registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // mapBindings has already used the views' tags to fill the array, so they are cleared
        // here. cl_title, found by id instead, is not in this list.
        this.btnBindCar.setTag(null);
        this.ivBack.setTag(null);
        this.ivCar.setTag(null);
        // Slot 0 holds the root LinearLayout, kept as a private field. It receives no bound values
        // in executeBindings.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuyDate.setTag(null);
        this.tvCarCategory.setTag(null);
        this.tvCarCode.setTag(null);
        this.tvCarColor.setTag(null);
        this.tvCarConfig.setTag(null);
        this.tvCarElectricNumber.setTag(null);
        this.tvCarFrameNumber.setTag(null);
        this.tvCarGroupNumber.setTag(null);
        this.tvCarName.setTag(null);
        this.tvCarSize.setTag(null);
        this.tvSellerName.setTag(null);
        this.tvSellerPhone.setTag(null);
        this.tvShopAddress.setTag(null);
        this.tvShopName.setTag(null);
        this.tvShopPhone.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPhone.setTag(null);
        // Stores this binding in the root view's tag so that a later lookup from the view returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback251 = new OnClickListener(this, 1);
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick: 1 for the back image and
        // 2 for the bind button, as assigned in executeBindings.
        mCallback252 = new OnClickListener(this, 2);
        // Must come after the callbacks are created; otherwise the first pass would attach null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are replaced, not ORed. 0x4 alone is enough because it falls inside the
                // 0x7 mask, so a full pass attaches listeners and re-reads every field.
                mDirtyFlags = 0x4L;
        }
        // requestRebind asks the base class to run executeBindings, which consumes the flags just
        // set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means views are stale, including the 0x4 that invalidateAll leaves
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id this layout accepts. It goes to setViewModel through a cast,
        // so a value of another type throws ClassCastException, while null is accepted.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel) variable);
        }
        else {
            // false tells the caller this layout has no variable with that id; nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel ViewModel) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // reference.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 alone falls within the 0x7 mask, so the next pass re-reads carInfoBean from
            // the new view model and refreshes every view. It does not reattach listeners, but the
            // callbacks read mViewModel at click time, so taps still reach the new view model.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 106 changed, before the rebind is
        // requested.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the only slot, matching the count of 1 given to the superclass. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // Only fieldId 0 counts as a change of the held bean. It sets bit 0x1 and returns true so
        // the change leads to a rebind; any other fieldId is ignored.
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter that runs while the views
            // update then sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null. A missing view model, field or bean therefore leaves each
        // text view set to null and the image adapter given null.
        java.lang.String viewModelCarInfoBeanSerial = null;
        java.lang.String viewModelCarInfoBeanColor = null;
        java.lang.String viewModelCarInfoBeanCarDesc = null;
        java.lang.String viewModelCarInfoBeanMotor = null;
        java.lang.String viewModelCarInfoBeanSpecifications = null;
        java.lang.String viewModelCarInfoBeanSalesman = null;
        java.lang.String viewModelCarInfoBeanBuyTime = null;
        java.lang.String viewModelCarInfoBeanStoreAddress = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> viewModelCarInfoBean = null;
        java.lang.String viewModelCarInfoBeanType = null;
        java.lang.String viewModelCarInfoBeanCarName = null;
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanStoreName = null;
        java.lang.String viewModelCarInfoBeanName = null;
        java.lang.String viewModelCarInfoBeanStorePhone = null;
        java.lang.String viewModelCarInfoBeanPhone = null;
        java.lang.String viewModelCarInfoBeanCoding = null;
        java.lang.String viewModelCarInfoBeanFrame = null;
        com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean viewModelCarInfoBeanGet = null;
        java.lang.String viewModelCarInfoBeanImage = null;

        // Mask 0x7 covers a bean change, a view-model change and the first binding. For example, a
        // set on carInfoBean gives flags 0x1, and 0x1 & 0x7 is nonzero, so all seventeen strings
        // and the image are re-read even if only one changed.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.carInfoBean
                    viewModelCarInfoBean = viewModel.carInfoBean;
                }
                // This runs even when viewModelCarInfoBean is null, so after each pass slot 0
                // follows the field of the current view model. A new view model moves the
                // observation to its own field.
                updateRegistration(0, viewModelCarInfoBean);


                if (viewModelCarInfoBean != null) {
                    // read viewModel.carInfoBean.get()
                    viewModelCarInfoBeanGet = viewModelCarInfoBean.get();
                }


                // The getters run only for a non-null bean. Each value reaches its view unchanged,
                // with no formatting.
                if (viewModelCarInfoBeanGet != null) {
                    // read viewModel.carInfoBean.color
                    viewModelCarInfoBeanColor = viewModelCarInfoBeanGet.getColor();
                    // read viewModel.carInfoBean.specifications
                    viewModelCarInfoBeanSpecifications = viewModelCarInfoBeanGet.getSpecifications();
                    // read viewModel.carInfoBean.storeAddress
                    viewModelCarInfoBeanStoreAddress = viewModelCarInfoBeanGet.getStoreAddress();
                    // read viewModel.carInfoBean.salesman
                    viewModelCarInfoBeanSalesman = viewModelCarInfoBeanGet.getSalesman();
                    // read viewModel.carInfoBean.type
                    viewModelCarInfoBeanType = viewModelCarInfoBeanGet.getType();
                    // read viewModel.carInfoBean.carName
                    viewModelCarInfoBeanCarName = viewModelCarInfoBeanGet.getCarName();
                    // read viewModel.carInfoBean.buyTime
                    viewModelCarInfoBeanBuyTime = viewModelCarInfoBeanGet.getBuyTime();
                    // read viewModel.carInfoBean.name
                    viewModelCarInfoBeanName = viewModelCarInfoBeanGet.getName();
                    // read viewModel.carInfoBean.storeName
                    viewModelCarInfoBeanStoreName = viewModelCarInfoBeanGet.getStoreName();
                    // read viewModel.carInfoBean.image
                    viewModelCarInfoBeanImage = viewModelCarInfoBeanGet.getImage();
                    // read viewModel.carInfoBean.phone
                    viewModelCarInfoBeanPhone = viewModelCarInfoBeanGet.getPhone();
                    // read viewModel.carInfoBean.motor
                    viewModelCarInfoBeanMotor = viewModelCarInfoBeanGet.getMotor();
                    // read viewModel.carInfoBean.frame
                    viewModelCarInfoBeanFrame = viewModelCarInfoBeanGet.getFrame();
                    // read viewModel.carInfoBean.serial
                    viewModelCarInfoBeanSerial = viewModelCarInfoBeanGet.getSerial();
                    // read viewModel.carInfoBean.carDesc
                    viewModelCarInfoBeanCarDesc = viewModelCarInfoBeanGet.getCarDesc();
                    // read viewModel.carInfoBean.storePhone
                    viewModelCarInfoBeanStorePhone = viewModelCarInfoBeanGet.getStorePhone();
                    // read viewModel.carInfoBean.coding
                    viewModelCarInfoBeanCoding = viewModelCarInfoBeanGet.getCoding();
                }
        }
        // Only the initial-binding bit attaches listeners. Later passes leave them in place
        // because the callbacks look up mViewModel when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBindCar.setOnClickListener(mCallback252);
            this.ivBack.setOnClickListener(mCallback251);
        }
        // Uses the same mask as the read block, so views are written only right after their values
        // are read. Without that, the locals would still be null and would blank the views.
        if ((dirtyFlags & 0x7L) != 0) {

            // The image string is passed to the project's setNetGlideEVBike adapter rather than to
            // a plain setter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.ivCar, viewModelCarInfoBeanImage);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, so a full re-read does little work for fields that did not change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuyDate, viewModelCarInfoBeanBuyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarCategory, viewModelCarInfoBeanType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarCode, viewModelCarInfoBeanCoding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarColor, viewModelCarInfoBeanColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarConfig, viewModelCarInfoBeanCarDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarElectricNumber, viewModelCarInfoBeanMotor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarFrameNumber, viewModelCarInfoBeanFrame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarGroupNumber, viewModelCarInfoBeanSerial);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, viewModelCarInfoBeanCarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarSize, viewModelCarInfoBeanSpecifications);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerName, viewModelCarInfoBeanSalesman);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellerPhone, viewModelCarInfoBeanStorePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopAddress, viewModelCarInfoBeanStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, viewModelCarInfoBeanStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopPhone, viewModelCarInfoBeanStorePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewModelCarInfoBeanName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserPhone, viewModelCarInfoBeanPhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInfoViewModel viewModel = mViewModel;



        // sourceId is the id given when each OnClickListener was built: 1 for ivBack, 2 for
        // btnBindCar. Both cases forward the tapped view to viewModel.onClick, so the view model
        // can tell them apart only by that view.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // mViewModel was read once into a local, so the null check and the call use the
                // same reference. With no view model set, the tap is dropped.
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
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
        flag 0 (0x1L): viewModel.carInfoBean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
