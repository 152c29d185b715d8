/*
 * Binds the share-detail screen. A car bean fills the photo, nickname, serial, frame,
 * purchase-time and mileage views. A view model supplies a text watcher for the phone input and an
 * observable phone string, and receives clicks on the back and confirm views plus radio-group
 * changes. Each setter or observed change ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose masks
 * overlap them, while the three listeners built in the constructor are attached only on a full
 * refresh.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityShareDetailBindingImpl extends ActivityShareDetailBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have no binding expression are looked up by id into fixed slots 11 to 25 of
        // the bindings array. Slots 0 to 10 hold the root and the views whose tags are cleared in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.v_l1, 13);
        sViewsWithIds.put(R.id.tv_sequence, 14);
        sViewsWithIds.put(R.id.tv_frame, 15);
        sViewsWithIds.put(R.id.tv_buy_date, 16);
        sViewsWithIds.put(R.id.tv_mileage, 17);
        sViewsWithIds.put(R.id.v_l2, 18);
        sViewsWithIds.put(R.id.tv_title_family, 19);
        sViewsWithIds.put(R.id.v_l3, 20);
        sViewsWithIds.put(R.id.tv_share_tag, 21);
        sViewsWithIds.put(R.id.rb_1, 22);
        sViewsWithIds.put(R.id.rb_2, 23);
        sViewsWithIds.put(R.id.rb_3, 24);
        sViewsWithIds.put(R.id.rb_4, 25);
    }
    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x8. The bits are 0x1 for a phone string change, 0x2 for a new
     * bean, 0x4 for a new view model and 0x8 for a full refresh.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 26 must reach the highest slot used, 25, which holds rb_4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityShareDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single registration slot 0, which is used for the
        // view model's phone string. Each cast slot is handed to the base class in its parameter
        // order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RadioButton) bindings[22]
            , (android.widget.RadioButton) bindings[23]
            , (android.widget.RadioButton) bindings[24]
            , (android.widget.RadioButton) bindings[25]
            , (android.widget.RadioGroup) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[20]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.etPhone.setTag(null);
        this.ivBack.setTag(null);
        this.ivImg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgShare.setTag(null);
        this.tvBuyDateValue.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvMileageFrame.setTag(null);
        this.tvMileageValue.setTag(null);
        this.tvNick.setTag(null);
        this.tvSequenceFrame.setTag(null);
        setRootTag(root);
        // listeners
        mConfirmClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // These source ids are passed back by the wrappers: 2 reaches
        // _internalCallbackOnCheckedChanged, while 1 and 3 reach _internalCallbackOnClick.
        mShareCheckedListener = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 2);
        mBackClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // The first executeBindings therefore attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, because 0x8 lies inside every mask tested in
            // executeBindings (0xa, 0xd, 0xc and 0x8), so any older bits are covered.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9 and 106 are the ones that setBean and setViewModel report through
        // notifyPropertyChanged. Any other id returns false, which tells the caller that this
        // layout has no such variable.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean Bean) {
        // Example: calling setBean alone leaves 0x2. In executeBindings, 0x2 & 0xa is non-zero, so
        // the six bean-backed views refresh. Both 0x2 & 0xd and 0x2 & 0x8 are zero, so the phone
        // state and the listeners stay untouched.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel ViewModel) {
        // Bit 0x4 falls inside masks 0xd and 0xc. A new view model therefore makes executeBindings
        // re-read and re-register the phone field and add the model's text watcher, without
        // touching the bean views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the phone field registered in executeBindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhoneStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhoneStr(androidx.databinding.ObservableField<java.lang.String> ViewModelPhoneStr, int fieldId) {
        // Only a change reported with field id 0 sets bit 0x1 and returns true, which lets the
        // base class schedule a rebind.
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
            // The bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCarPhoto = null;
        java.lang.String beanFrame = null;
        android.text.TextWatcher viewModelTextWatcher = null;
        java.lang.String viewModelPhoneStrGet = null;
        com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean bean = mBean;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneStr = null;
        java.lang.String beanCarNickName = null;
        java.lang.String beanSumMileage = null;
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel viewModel = mViewModel;
        java.lang.String beanSerial = null;
        java.lang.String beanBuyTime = null;

        // Mask 0xa means a new bean or a full refresh. A null bean leaves all six strings null,
        // and those nulls are passed to the adapters below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (bean != null) {
                    // read bean.carPhoto
                    beanCarPhoto = bean.getCarPhoto();
                    // read bean.frame
                    beanFrame = bean.getFrame();
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.sumMileage
                    beanSumMileage = bean.getSumMileage();
                    // read bean.serial
                    beanSerial = bean.getSerial();
                    // read bean.buyTime
                    beanBuyTime = bean.getBuyTime();
                }
        }
        // Mask 0xd means a phone change, a new view model or a full refresh.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.phoneStr
                    viewModelPhoneStr = viewModel.phoneStr;
                }
                // Slot 0 is pointed at the current phone field, or at null when the model or the
                // field is null, so onFieldChange only hears changes from that field.
                updateRegistration(0, viewModelPhoneStr);


                if (viewModelPhoneStr != null) {
                    // read viewModel.phoneStr.get()
                    viewModelPhoneStrGet = viewModelPhoneStr.get();
                }

                // The watcher is read only under 0xc. A change of the phone string alone (0x1)
                // leaves it null, and the watcher block below, which tests the same mask, is
                // skipped.
                if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.textWatcher
                        viewModelTextWatcher = viewModel.textWatcher;
                    }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.etPhone.addTextChangedListener(viewModelTextWatcher);
        }
        // Bit 0x8 comes only from invalidateAll (or the initial -1), so the click and check
        // listeners are attached only on a full refresh. The null inverse listener means the
        // checked id is not written back anywhere.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mBackClickListener);
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgShare, mShareCheckedListener, (androidx.databinding.InverseBindingListener)null);
            this.tvConfirm.setOnClickListener(mConfirmClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.ivImg, beanCarPhoto);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBuyCarTime(this.tvBuyDateValue, beanBuyTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMileageFrame, beanFrame);
            com.velritra.run.intelligence.model.util.ViewAdapter.setMilage(this.tvMileageValue, beanSumMileage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, beanCarNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSequenceFrame, beanSerial);
        }
        // Passes the current phone text, which is null when the view model or its field is null.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewClick(this.tvConfirm, viewModelPhoneStrGet, true);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // source 1 is the back button, source 3 the confirm button
        if ((sourceId == 1 || sourceId == 3) && viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    /**
     * Only rgShare's listener, built with source id 2, uses this callback type. The group and the
     * newly checked id go to the view model, and nothing happens when the view model is null.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareDetailViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTimeChange(callbackArg_0, callbackArg_1);
        }
    }
    // Listeners
    private final View.OnClickListener mConfirmClickListener;
    /**
     * Built once in the constructor with source id 2 and attached to rgShare during a full
     * refresh.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mShareCheckedListener;
    private final View.OnClickListener mBackClickListener;
}
