/*
 * Binds the area-address screen to an AreaAddressViewModel through Android data binding. The view
 * model's cityStr, areaStr and provinceStr fields set the text of tvCity, tvArea and tvProvince,
 * its save field drives tvSave through ViewAdapter.setCanSave, and five click listeners pass taps
 * to the view model's onClick. A dirty mask records what changed: bits 0x1 to 0x8 for the four
 * observable fields, 0x10 for a new view model and 0x20 for a full refresh. setViewModel and the
 * field-change callbacks only set bits and request a rebind. executeBindings later takes and
 * clears the mask under the object lock, rereads only the flagged values and pushes them into the
 * views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Each OnClickListener built in the constructor calls back into _internalCallbackOnClick with its
 * own source id.
 */
public class ActivityAreaAddressBindingImpl extends ActivityAreaAddressBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only cl_title and cl_question_msg_cuntomer are looked up by id, in binding slots 6 and
        // 7. The root and the five tagged views fill slots 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCityClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mSaveClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mAreaClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mProvinceClickCallback;
    @NonNull
    private final android.view.View.OnClickListener mBackClickCallback;
    /* flag mapping
        flag 0 (0x1L): viewModel.cityStr
        flag 1 (0x2L): viewModel.areaStr
        flag 2 (0x4L): viewModel.provinceStr
        flag 3 (0x8L): viewModel.save
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityAreaAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates eight slots, one per view the layout exposes, and lets mapBindings fill them
        // from the view tree before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAreaAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields this binding can watch, matching registration
        // slots 0 to 3 used in executeBindings.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Views located through layout tags get their tags cleared once they are captured, and the
        // root is then tagged with this binding.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvCity.setTag(null);
        this.tvProvince.setTag(null);
        this.tvSave.setTag(null);
        setRootTag(root);
        // listeners
        mCityClickCallback = new OnClickListener(this, 4);
        mSaveClickCallback = new OnClickListener(this, 2);
        mAreaClickCallback = new OnClickListener(this, 5);
        mProvinceClickCallback = new OnClickListener(this, 3);
        mBackClickCallback = new OnClickListener(this, 1);
        // Queues the first full binding pass; without it neither the click listeners nor the
        // initial texts would be applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 forces a full refresh because every mask tested in
                // executeBindings contains that bit: 0x31, 0x32, 0x34, 0x38 and the listener mask
                // 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a rebind that has been requested but not yet run,
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 106 is the only one this binding accepts. Any other id returns false so the
        // caller knows nothing was applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of every field mask (0x31, 0x32, 0x34, 0x38), so a new view model
            // makes all four fields be reread and reregistered. It does not reattach the click
            // listeners, which need 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 city, 1 area, 2 province, 3
        // save. Returning true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCityStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelAreaStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProvinceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSave((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCityStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCityStr, int fieldId) {
        // Only fieldId 0, the whole-value change id an ObservableField reports on set, marks the
        // city text dirty. Any other id is ignored and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelAreaStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelProvinceStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProvinceStr, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSave(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSave, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. A change that arrives while the views are
        // being updated then sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityStrGet = null;
        boolean viewModelSaveGet = false;
        java.lang.String viewModelProvinceStrGet = null;
        com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel viewModel = mViewModel;
        java.lang.String viewModelAreaStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelSave = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCityStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProvinceStr = null;
        java.lang.Boolean viewModelSaveGetAndroidXDatabinding = null;

        // 0x3f is the union of all six bits; when none is set, no view-model value is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after only cityStr changes the mask is 0x1. This block (0x31) runs while
            // 0x32, 0x34 and 0x38 fail, so only tvCity gets new text.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityStr
                        viewModelCityStr = viewModel.cityStr;
                    }
                    // Registering slot 0 makes later cityStr changes reach onFieldChange. With a
                    // null view model, null is registered instead and the city text becomes null.
                    updateRegistration(0, viewModelCityStr);


                    if (viewModelCityStr != null) {
                        // read viewModel.cityStr.get()
                        viewModelCityStrGet = viewModelCityStr.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaStr
                        viewModelAreaStr = viewModel.areaStr;
                    }
                    updateRegistration(1, viewModelAreaStr);


                    if (viewModelAreaStr != null) {
                        // read viewModel.areaStr.get()
                        viewModelAreaStrGet = viewModelAreaStr.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provinceStr
                        viewModelProvinceStr = viewModel.provinceStr;
                    }
                    updateRegistration(2, viewModelProvinceStr);


                    if (viewModelProvinceStr != null) {
                        // read viewModel.provinceStr.get()
                        viewModelProvinceStrGet = viewModelProvinceStr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.save
                        viewModelSave = viewModel.save;
                    }
                    updateRegistration(3, viewModelSave);


                    // A null Boolean from save.get() becomes false through safeUnbox below, so
                    // setCanSave always receives a primitive.
                    if (viewModelSave != null) {
                        // read viewModel.save.get()
                        viewModelSaveGetAndroidXDatabinding = viewModelSave.get();
                    }


                    // read ViewModelSaveGetAndroidXDatabinding
                    viewModelSaveGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveGetAndroidXDatabinding);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full refresh (0x20). A later view-model swap keeps
            // them, because each click reads mViewModel at tap time.
            this.ivBack.setOnClickListener(mBackClickCallback);
            this.tvArea.setOnClickListener(mAreaClickCallback);
            this.tvCity.setOnClickListener(mCityClickCallback);
            this.tvProvince.setOnClickListener(mProvinceClickCallback);
            this.tvSave.setOnClickListener(mSaveClickCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAreaStrGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvince, viewModelProvinceStrGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCanSave(this.tvSave, viewModelSaveGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // All five source ids share one path and pass the tapped view itself, so the view model's
        // onClick has to tell the buttons apart from that view.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.AreaAddressViewModel viewModel = mViewModel;

                // mViewModel is read into a local once, so the null check and the call use the
                // same reference. With no view model the tap is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
