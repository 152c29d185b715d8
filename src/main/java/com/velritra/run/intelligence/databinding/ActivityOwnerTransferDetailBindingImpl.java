/*
 * Binds the owner transfer detail screen to an OwnerTransferDetailViewModel. It looks up the
 * layout's views by id, routes three click callbacks to the view model, and keeps the get-code
 * text, the confirm button and the vehicle photo in step with the view model's observable fields.
 * Setting the view model, or a change in any observed field, ORs a bit into mDirtyFlags under the
 * object's lock and requests a rebind. executeBindings then takes and clears every bit at once,
 * rereads only the fields whose masks hit, refreshes observer registrations and writes to the
 * views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.model.util.ViewAdapter;

public class ActivityOwnerTransferDetailBindingImpl extends ActivityOwnerTransferDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views 5 to 11 have ids but no expressions, so they get fixed slots after the tagged
        // views: root 0, ivBack 1, ivEvbike 2, tvGetCode 3, tvConfirm 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tip, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_phone, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_phone, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_86, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.et_code, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback271;
    private final android.view.View.OnClickListener mCallback272;
    private final android.view.View.OnClickListener mCallback270;

    public ActivityOwnerTransferDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, indices 0 to 11 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the views that mapBindings found, indexed by tag and by sViewsWithIds, and hands
     * them to the base constructor in the order it expects. The 6 is the number of observable
     * local fields, ids 0 to 5, which match the cases in onFieldChange.
     */
    private ActivityOwnerTransferDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[10]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The tagged views lose their lookup tags once found, and setRootTag below ties the root
        // view to this binding.
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvGetCode.setTag(null);
        setRootTag(root);
        // listeners
        mCallback271 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source ids are 2 for tvGetCode (mCallback271), 3 for tvConfirm and 1 for ivBack,
        // matching the cases in _internalCallbackOnClick. The listeners reach the views only in
        // executeBindings, when flag 0x100 is set.
        mCallback272 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback270 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, so the views get their listeners and initial values.
        invalidateAll();
    }

    /**
     * Assigns 0x100 rather than ORing it in. Every read mask in executeBindings includes 0x100, so
     * the next pass rereads all fields and reattaches the listeners anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings to consume it.
     */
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
        // 106 is the view model, 9 the bean and 107 the buy time. Any other id returns false so
        // the caller knows the variable was not applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel) variable);
        }
        else if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean) variable);
        }
        else if (107 == variableId) {
            setDisplayBuyTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 0x40, which all four read masks include. The next pass therefore rereads every
     * field of the new model, and updateRegistration moves the observers off the old model's
     * fields. notifyPropertyChanged(106) informs anyone observing this binding's view model
     * property.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean Bean) {
        this.mBean = Bean;
    }

    public void setDisplayBuyTime(@Nullable java.lang.String DisplayBuyTime) {
        this.mDisplayBuyTime = DisplayBuyTime;
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings. A true result
     * means a dirty bit was set, and the base class then schedules a rebind. An unknown slot
     * returns false and changes nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCodeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCanCode((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelUserCarBeanGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 3 :
                return onChangeViewModelCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUserCarBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField reports set() as a whole-object change (BR._all), so only that id marks flag
     * 0x1. Any other id returns false.
     */
    private boolean onChangeViewModelCodeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanCode(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCanCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Two ids count here. BR._all sets 0x4, and bindable property 20 sets 0x80; both bits appear
     * only in mask 0x1e4, so only the vehicle photo is reloaded. Any other property id of the bean
     * returns false and triggers nothing.
     */
    private boolean onChangeViewModelUserCarBeanGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean ViewModelUserCarBeanGet, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(androidx.databinding.ObservableField<java.lang.String> ViewModelCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCarBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> ViewModelUserCarBean, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and reset under the lock. A change arriving during the pass then sets fresh bits
        // for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCodeGet = null;
        java.lang.String viewModelCodeStrGet = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelCanCodeGet = null;
        java.lang.String viewModelUserCarBeanGetCarPhoto = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean viewModelUserCarBeanGet = null;
        java.lang.String viewModelPhoneGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCodeStr = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCanCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCanCodeGet = false;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> viewModelUserCarBean = null;

        // 0x1ff covers all nine flags. When none is set, the reads are skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x141 is invalidate-all, viewModel and codeStr. For example, a set() on codeStr
            // gives flag 0x1: 0x1 & 0x141 is nonzero, so the text is refreshed, while 0x1 & 0x152
            // is 0, so canCode and phone are not reread.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.codeStr
                        viewModelCodeStr = viewModel.codeStr;
                    }
                    // This runs even when the field is null, so a missing view model drops the
                    // slot 0 observer and the text is set to null.
                    updateRegistration(0, viewModelCodeStr);


                    if (viewModelCodeStr != null) {
                        // read viewModel.codeStr.get()
                        viewModelCodeStrGet = viewModelCodeStr.get();
                    }
            }
            // 0x152 is invalidate-all, viewModel, phone and canCode. These two are read together
            // because setTransferCode takes both.
            if ((dirtyFlags & 0x152L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canCode
                        viewModelCanCode = viewModel.canCode;
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(1, viewModelCanCode);
                    updateRegistration(4, viewModelPhone);


                    if (viewModelCanCode != null) {
                        // read viewModel.canCode.get()
                        viewModelCanCodeGet = viewModelCanCode.get();
                    }
                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }

                    // A null Boolean becomes false, so setTransferCode always gets a primitive.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanCodeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanCodeGet);
            }
            // 0x148 is invalidate-all, viewModel and code. It drives only the confirm button.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.code
                        viewModelCode = viewModel.code;
                    }
                    updateRegistration(3, viewModelCode);


                    if (viewModelCode != null) {
                        // read viewModel.code.get()
                        viewModelCodeGet = viewModelCode.get();
                    }
            }
            // 0x1e4 is invalidate-all, property 20 of the bean, viewModel, the userCarBean field
            // and the bean itself.
            if ((dirtyFlags & 0x1e4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCarBean
                        viewModelUserCarBean = viewModel.userCarBean;
                    }
                    updateRegistration(5, viewModelUserCarBean);


                    if (viewModelUserCarBean != null) {
                        // read viewModel.userCarBean.get()
                        viewModelUserCarBeanGet = viewModelUserCarBean.get();
                    }
                    // Observes the bean inside the field as slot 2, so changes within it reach
                    // onChangeViewModelUserCarBeanGet. When the field holds a new bean, this call
                    // moves the observer to it.
                    updateRegistration(2, viewModelUserCarBeanGet);


                    if (viewModelUserCarBeanGet != null) {
                        // read viewModel.userCarBean.get().carPhoto
                        viewModelUserCarBeanGetCarPhoto = viewModelUserCarBeanGet.getCarPhoto();
                    }
            }
        }
        // The listeners never change, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x100L) != 0) {

            this.ivBack.setOnClickListener(mCallback270);
            this.tvConfirm.setOnClickListener(mCallback272);
            this.tvGetCode.setOnClickListener(mCallback271);
        }
        if ((dirtyFlags & 0x1e4L) != 0) {

            // carPhoto is null if the view model, the field or the bean is missing.
            ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelUserCarBeanGetCarPhoto);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            ViewAdapter.setCanNextOwnerChange(this.tvConfirm, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Both this call and setTransferCode write to tvGetCode. When both masks hit, for
            // instance after invalidateAll, setText runs first and setTransferCode last.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGetCode, viewModelCodeStrGet);
        }
        if ((dirtyFlags & 0x152L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTransferCode(this.tvGetCode, androidxDatabindingViewDataBindingSafeUnboxViewModelCanCodeGet, viewModelPhoneGet);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.OwnerTransferDetailViewModel viewModel = mViewModel;



        // All three sources forward the clicked view to the same onClick, which has to tell them
        // apart by the view. A null view model ignores the click, and an unknown id does nothing.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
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
        flag 0 (0x1L): viewModel.codeStr
        flag 1 (0x2L): viewModel.canCode
        flag 2 (0x4L): viewModel.userCarBean.get()
        flag 3 (0x8L): viewModel.code
        flag 4 (0x10L): viewModel.phone
        flag 5 (0x20L): viewModel.userCarBean
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): bindable property 20 of viewModel.userCarBean.get()
        flag 8 (0x100L): null
    flag mapping end*/
}
