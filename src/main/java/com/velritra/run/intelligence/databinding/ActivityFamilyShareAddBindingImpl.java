/*
 * Connects the family-share-add screen's views to a FamilyShareAddViewModel and pushes view-model
 * values into them. Changes arrive through setViewModel, or through onFieldChange from three
 * observed values, and each one sets a bit in mDirtyFlags. requestRebind later runs
 * executeBindings, which takes and clears the bits under the object lock and updates only the
 * views whose bits are set. Input flows the other way: clicks on the back image and the commit
 * text, and checked changes on the radio group, reach the view model through the numbered callback
 * objects built in the constructor. The constructor ends with invalidateAll, so the first pass
 * reads every value and attaches every listener.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityFamilyShareAddBindingImpl extends ActivityFamilyShareAddBinding implements com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener, com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_bg_top, 6);
        sViewsWithIds.put(R.id.tv_title_tip, 7);
        sViewsWithIds.put(R.id.cl_phone, 8);
        sViewsWithIds.put(R.id.tv_86, 9);
        sViewsWithIds.put(R.id.tv_tip, 10);
        sViewsWithIds.put(R.id.rb_1, 11);
        sViewsWithIds.put(R.id.rb_2, 12);
        sViewsWithIds.put(R.id.rb_3, 13);
        sViewsWithIds.put(R.id.rb_4, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final RadioGroup.OnCheckedChangeListener mCallback140;
    private final View.OnClickListener mCallback139;
    private final View.OnClickListener mCallback141;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFamilyShareAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 15-slot array with the tagged views and with the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyShareAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observable slots 0 to 2, which executeBindings registers and
        // onFieldChange dispatches on. The array entries are cast to the view types that the base
        // class stores.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout tags that marked these views for mapBindings. setRootTag then tags the
        // root so the binding can be found from it.
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgShare.setTag(null);
        this.tvCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 2);
        // The second argument is the source id handed back to _internalCallbackOnClick: 1 is the
        // back image and 3 is the commit text.
        mCallback139 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback141 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Runs last so that every callback field is assigned before the first pass uses it.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags: 0x1 is any change on the current CarControlInfoBean, 0x2 is phoneStr,
     * 0x4 is the carControlInfoBean field, 0x8 is the view model, 0x10 is bean property id 20, and
     * 0x20 is a full rebind. Setting only 0x20 is enough, because every mask tested in
     * executeBindings includes it, so all reads and all listener wiring run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including one set by a change that arrived after
        // executeBindings cleared the flags.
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
        // 106 is the id used for the viewModel variable, the same id sent to
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 alone is enough, since every branch that reads from the view model tests a
            // mask containing it (0x2a, 0x3d, 0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the current bean, 1 is
        // phoneStr, 2 is the carControlInfoBean field. Returning true tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCarControlInfoBeanGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCarControlInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCarControlInfoBeanGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean ViewModelCarControlInfoBeanGet, int fieldId) {
        // fieldId 0 means the whole bean changed, and 20 names one bindable property. Both bits,
        // 0x1 and 0x10, fall in mask 0x3d, so either one re-reads the car photo. Changes to other
        // properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCarControlInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> ViewModelCarControlInfoBean, int fieldId) {
        // An ObservableField reports replacement with fieldId 0, which marks 0x4 so that the new
        // bean is re-read and re-registered in slot 0.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving while the views update
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ViewModelPhoneStrGet = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean ViewModelCarControlInfoBeanGet = null;
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel viewModel = mViewModel;
        java.lang.String ViewModelCarControlInfoBeanGetCarPhoto = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneStr = null;
        android.text.TextWatcher viewModelPhoneEditTextWatcher = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> ViewModelCarControlInfoBean = null;

        // 0x3f covers all six bits. Example: a phoneStr change sets only 0x2. Mask 0x2a matches,
        // so the phone string is re-read and passed on for tvCommit. Masks 0x3d and 0x28 do not
        // match, so the car photo and the text watcher are left alone.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneStr
                    ViewModelPhoneStr = viewModel.phoneStr;
                }
                // Moves the slot 1 listener to the current phoneStr, or drops it when the view
                // model or the field is null, so later phone changes reach onFieldChange.
                updateRegistration(1, ViewModelPhoneStr);


                if (ViewModelPhoneStr != null) {
                    // read viewModel.phoneStr.get()
                    ViewModelPhoneStrGet = ViewModelPhoneStr.get();
                }
            }
            if ((dirtyFlags & 0x3dL) != 0) {

                if (viewModel != null) {
                    // read viewModel.carControlInfoBean
                    ViewModelCarControlInfoBean = viewModel.carControlInfoBean;
                }
                updateRegistration(2, ViewModelCarControlInfoBean);


                if (ViewModelCarControlInfoBean != null) {
                    // read viewModel.carControlInfoBean.get()
                    ViewModelCarControlInfoBeanGet = ViewModelCarControlInfoBean.get();
                }
                // Registration follows the read chain: slot 2 watches the field holding the bean,
                // and slot 0 watches the bean itself. Either replacing the bean or changing it
                // triggers a rebind, and a null at any step leaves the photo null.
                updateRegistration(0, ViewModelCarControlInfoBeanGet);


                if (ViewModelCarControlInfoBeanGet != null) {
                    // read viewModel.carControlInfoBean.get().carPhoto
                    ViewModelCarControlInfoBeanGetCarPhoto = ViewModelCarControlInfoBeanGet.getCarPhoto();
                }
            }
            if ((dirtyFlags & 0x28L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneEditTextWatcher
                    viewModelPhoneEditTextWatcher = viewModel.phoneEditTextWatcher;
                }
            }
        }
        // Runs only on a full rebind or when the view model changes. The watcher is taken from the
        // view model and is null when there is no view model.
        if ((dirtyFlags & 0x28L) != 0) {

            this.etPhone.addTextChangedListener(viewModelPhoneEditTextWatcher);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivBack.setOnClickListener(mCallback139);
            // Only the checked-change callback is set. The null inverse listener means the
            // selection is not written back into any bound value.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgShare, mCallback140, (androidx.databinding.InverseBindingListener)null);
            this.tvCommit.setOnClickListener(mCallback141);
        }
        if ((dirtyFlags & 0x3dL) != 0) {

            // Gets a null photo string when the view model, the field or the bean is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, ViewModelCarControlInfoBeanGetCarPhoto);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Gets the phone string, or null when the view model or phoneStr is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewPhoneClick(this.tvCommit, ViewModelPhoneStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked, because mCallback140, with id 2, is the only checked-change
        // callback. With no view model set, the selection change is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the group and the id of the newly checked button.
            viewModel.onTimeChange(callbackArg_0, callbackArg_1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyShareAddViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Both click sources call the same onClick with the clicked view, so the view model can
        // tell the back image from the commit text only by that view. Ids other than 1 and 3 do
        // nothing.
        switch(sourceId) {
            case 1: {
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
        }
    }
}
