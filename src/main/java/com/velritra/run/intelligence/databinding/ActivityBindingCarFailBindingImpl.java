/*
 * Keeps the fail screen's views in step with a BindFailViewModel and routes its two clicks to that
 * model. mapBindings fills a 17-slot array that the constructor splits into fields. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for errorMsg, 0x2 for carInfoBean, 0x4 for a new view model
 * and 0x8 for a full rebind. setViewModel and onFieldChange set bits and ask for a rebind.
 * executeBindings later takes those bits and refreshes only the views whose masks they hit. Clicks
 * come back through _internalCallbackOnClick, which reads mViewModel at the moment of the click.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityBindingCarFailBindingImpl extends ActivityBindingCarFailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no binding expression to its slot: slots 9 to 16. Slots 0
     * to 8 are the bound views, which mapBindings finds through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.constraintLayout, 10);
        sViewsWithIds.put(R.id.imageView, 11);
        sViewsWithIds.put(R.id.bind_car_vehicle, 12);
        sViewsWithIds.put(R.id.bind_car_bg_logo, 13);
        sViewsWithIds.put(R.id.imageView2, 14);
        sViewsWithIds.put(R.id.textView6, 15);
        sViewsWithIds.put(R.id.tv_car_name_before, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 to mboundView7 have no ids and can be reached only through these fields.
     * mboundView2 shows the error message and mboundView3 to mboundView7 show car info.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback453;
    /**
     * mCallback453 is built with id 1 and attached to ivBack; mCallback454 is built with id 2 and
     * attached to btnNext. Both are created once here and attached by executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback454;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityBindingCarFailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers slots 0 to 16. Slot 0 is the root LinearLayout, 1 is ivBack, 2 to 7 are the
        // text views and 8 is btnNext, all found by tag; slots 9 to 16 are found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityBindingCarFailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 for viewModel.errorMsg and slot 1 for viewModel.carInfoBean,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The tags were needed only to locate these views, so they are cleared. setRootTag then
        // tags the root with this binding so it can be found again from the root view.
        this.btnNext.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback453 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback454 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Leaves only bit 0x8 set. Masks 0xd and 0xe both include 0x8, so the first pass attaches
        // the listeners and also reads both fields and sets every text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing them, since every mask in executeBindings
                // already contains 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that is still set is a change executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returning false tells the caller this binding has no variable with that id.
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under both 0xd and 0xe, so both observables are read again and
            // registered again. It does not include 0x8, so the listeners stay as they are.
            mDirtyFlags |= 0x4L;
        }
        // 106 is the same viewModel id that setVariable checks. Observers of the property are told
        // before the rebind is queued.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. Returning true asks for a
        // rebind; any slot other than 0 or 1 returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCarInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorMsg(androidx.databinding.ObservableField<java.lang.String> ViewModelErrorMsg, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 appears only in mask 0xd, so a change to the error message rewrites
                    // mboundView2 and leaves the car texts alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> ViewModelCarInfoBean, int fieldId) {
        // 0 means the whole field changed
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 appears only in mask 0xe, so a change to the car info refreshes
                    // mboundView3 to mboundView7 but not the error text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means a change that arrives during this
            // pass sets new bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelErrorMsgGet = null;
        java.lang.String viewModelCarInfoBeanGetName = null;
        java.lang.String viewModelCarInfoBeanGetStoreName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelErrorMsg = null;
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel viewModel = mViewModel;
        java.lang.String viewModelCarInfoBeanGetStorePhone = null;
        java.lang.String viewModelCarInfoBeanGetSalesman = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean> viewModelCarInfoBean = null;
        com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean viewModelCarInfoBeanGet = null;

        // Example: after errorMsg alone changes, dirtyFlags is 0x1. Then 0x1 & 0xd is nonzero, so
        // only the error block runs, and 0x1 & 0xe is zero, so the car strings stay null and their
        // setText calls are skipped as well.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.errorMsg
                        viewModelErrorMsg = viewModel.errorMsg;
                    }
                    // Registration runs even when the field is null. That drops the observer left
                    // from an earlier view model, so slot 0 always follows the current one.
                    updateRegistration(0, viewModelErrorMsg);

                    if (viewModelErrorMsg != null) {
                        // read viewModel.errorMsg.get()
                        viewModelErrorMsgGet = viewModelErrorMsg.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.carInfoBean
                        viewModelCarInfoBean = viewModel.carInfoBean;
                    }
                    updateRegistration(1, viewModelCarInfoBean);

                    if (viewModelCarInfoBean != null) {
                        // read viewModel.carInfoBean.get()
                        viewModelCarInfoBeanGet = viewModelCarInfoBean.get();
                    }


                // With no view model, no carInfoBean field or no bean value, all four strings stay
                // null and the car TextViews are set to null.
                if (viewModelCarInfoBeanGet != null) {
                    // read viewModel.carInfoBean.name
                    viewModelCarInfoBeanGetName = viewModelCarInfoBeanGet.getName();
                    // read viewModel.carInfoBean.storeName
                    viewModelCarInfoBeanGetStoreName = viewModelCarInfoBeanGet.getStoreName();
                    // read viewModel.carInfoBean.storePhone
                    viewModelCarInfoBeanGetStorePhone = viewModelCarInfoBeanGet.getStorePhone();
                    // read viewModel.carInfoBean.salesman
                    viewModelCarInfoBeanGetSalesman = viewModelCarInfoBeanGet.getSalesman();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners never change, so they are attached only on a full rebind (bit 0x8).
            this.btnNext.setOnClickListener(mCallback454);
            this.ivBack.setOnClickListener(mCallback453);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelErrorMsgGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCarInfoBeanGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCarInfoBeanGetStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCarInfoBeanGetStorePhone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCarInfoBeanGetSalesman);
            // mboundView7 is also given the store phone, so mboundView5 and mboundView7 show the
            // same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCarInfoBeanGetStorePhone);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 for ivBack and 2 for
        // btnNext. Both cases call the same viewModel.onClick, so the clicked view passed in is
        // the only thing that separates them. While no view model is set, clicks do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindFailViewModel viewModel = mViewModel;
                // viewModel != null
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
