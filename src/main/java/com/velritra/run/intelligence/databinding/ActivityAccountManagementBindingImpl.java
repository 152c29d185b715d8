/*
 * Binds the account management layout to an AccountManagementBean and an
 * AccountManagementViewModel. Setters record the changed input as a bit in mDirtyFlags and request
 * a rebind, and executeBindings takes and clears those bits and updates only the affected views.
 * The bean's phone reaches tvPhone through ViewAdapter.setTvPhoneHide. Taps on ivBack and tvChange
 * go through _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAccountManagementBindingImpl extends ActivityAccountManagementBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without bindings get slots 4 to 11. Slots 0 to 3 hold the root, ivBack, tvPhone
        // and tvChange, which are the views this class updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tip_title, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_account_change, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_about, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_cancellation, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.set_alipay, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.set_wechat, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback159;
    /**
     * mCallback158 reports source id 1 and is set on ivBack; mCallback159 reports source id 2 and
     * is set on tvChange.
     */
    private final android.view.View.OnClickListener mCallback158;
    // Dirty flags
    private  long mDirtyFlags = -1L;

    public ActivityAccountManagementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 12 must be one more than the highest slot in use, which is 11 for
        // set_wechat. Adding a view with a higher slot means raising this number too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the parent constructor expects, in the parent's parameter
     * order. Swapping two indices of the same type would raise no error and would bind the wrong
     * view.
     */
    private ActivityAccountManagementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[10]
            , (com.velritra.run.intelligence.view.SwitchButton) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChange.setTag(null);
        this.tvPhone.setTag(null);
        setRootTag(root);
        // listeners
        mCallback159 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback158 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Must come last, after the listeners exist: it marks a full refresh so the first pass
        // sets both listeners and the phone text.
        invalidateAll();
    }

    /**
     * Bit 0x4 is the full-refresh bit, 0x1 is the bean and 0x2 is the view model. Assigning 0x4
     * instead of or-ing it is enough, because 0x4 alone passes both masks that executeBindings
     * tests, 0x5 and 0x4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Returns false for any id other than 9 or 106 so the caller knows the variable was not
        // taken. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 on its own leads to no view work in executeBindings, because the click
            // handlers read mViewModel at tap time and keep no copy.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setter that runs during the pass sets
        // a new bit, and the next pass handles it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanPhoneJavaLangStringNull = null;
        com.velritra.run.intelligence.model.mine_setting.bean.AccountManagementBean bean = mBean;
        com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel viewModel = mViewModel;

        // Mask 0x5 means the bean changed or a full refresh is due. For example, after setBean the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the phone is read again, while 0x1 & 0x4 is
        // zero, so the listeners are not set again.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves the phone null, and that null is still passed to
                // setTvPhoneHide.
                if (bean != null) {
                    // read bean.phone
                    beanPhoneJavaLangStringNull = bean.getPhone();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback158);
            this.tvChange.setOnClickListener(mCallback159);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTvPhoneHide(this.tvPhone, beanPhoneJavaLangStringNull);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 is tvChange and case 1 is ivBack. Both call the same onClick with the tapped
        // view, and a tap while mViewModel is null is dropped.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.AccountManagementViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
