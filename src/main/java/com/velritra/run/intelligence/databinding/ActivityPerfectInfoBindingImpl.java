/*
 * Keeps the views of the profile-completion screen in sync with a PerfectInfoViewModel and sends
 * the screen's clicks and gender choices back to it. Each ObservableField the model exposes has a
 * slot number and a bit in mDirtyFlags. A field change, a new model or a full invalidation sets
 * bits, and executeBindings then reads and applies only the values those bits cover. Click and
 * checked-change callbacks carry a numeric source id and land in the two _internalCallback
 * methods, which forward to the model only while one is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.BR;

/**
 * Implements both callback Listener interfaces so that every wrapped listener created in the
 * constructor calls back into this one object with its source id.
 */
public class ActivityPerfectInfoBindingImpl extends ActivityPerfectInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener, com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no binding expression; each value is that view's slot in
        // the bindings array, so slots 12 to 23 hold plain id-only views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_tag, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_tag, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_top_h, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_name_tag, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_gender_tag, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rb_m, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rb_w, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_birthday_tag, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_address_tag, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.ll_address, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_view, 23);
    }
    /**
     * Holds the root ConstraintLayout from slot 0. It has a binding expression of its own, so it
     * is cleared of its tag like the other bound views.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPerfectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 24 because the bindings array must hold slots 0 to 23: slots 0 to 11 for views
        // found through their tags and slots 12 to 23 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable-field slots (0 to 9) that onFieldChange and
        // updateRegistration use; the casts must match each view's slot in the layout.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[23]
            );
        // Clears the tags that located the bound views in mapBindings, leaving each view's tag
        // free for other use.
        this.ivBack.setTag(null);
        this.ivEditName.setTag(null);
        this.ivHeader.setTag(null);
        this.ivHeaderAdd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rgGender.setTag(null);
        this.tvArea.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCity.setTag(null);
        this.tvName.setTag(null);
        this.tvNext.setTag(null);
        this.tvProvince.setTag(null);
        setRootTag(root);
        // listeners
        mCallback524 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback520 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback525 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback521 = new com.velritra.run.intelligence.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback517 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback522 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback526 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback518 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback523 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback519 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Runs last so that the first binding pass sees fully built listeners and views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting value. Bit 0x800 is in
                // every mask that executeBindings tests, so this alone makes the next pass re-read
                // every field and attach every listener.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field, a new model or invalidation, means
            // executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false so the caller can tell it was not applied.
        boolean variableSet = true;
        if (com.velritra.run.intelligence.BR.viewModel == variableId) {
            setViewModel((com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every value mask, so a new model, or null, makes the next pass
            // re-read and re-register all ten fields. Listeners are not re-attached, because they
            // read mViewModel when they fire.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.velritra.run.intelligence.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers here match the updateRegistration calls in executeBindings. For
        // example, a change on the field registered in slot 3 (nameStr) reaches
        // onChangeViewModelNameStr. Unknown slots return false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProvinceId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelAreaStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBirthdayStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelNameStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelCityStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelGenderStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelAreaId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelProvinceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelCityId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProvinceId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelProvinceId, int fieldId) {
        // Reacts only to BR._all, the id an ObservableField reports when its value is set;
        // returning true tells the base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayStr(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthdayStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNameStr(androidx.databinding.ObservableField<java.lang.String> ViewModelNameStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCityStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelAreaId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvinceStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProvinceStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCityId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProvinceStrGet = null;
        java.lang.String viewModelAreaStrGet = null;
        java.lang.String viewModelNameStrGet = null;
        java.lang.String viewModelGenderStrGet = null;
        java.lang.String viewModelBirthdayStrGet = null;
        com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel viewModel = mViewModel;
        java.lang.Integer viewModelProvinceIdGet = null;
        java.lang.String viewModelCityStrGet = null;
        java.lang.String viewModelHeaderUrlGet = null;
        java.lang.Integer viewModelCityIdGet = null;
        java.lang.Integer viewModelAreaIdGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelProvinceId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthdayStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNameStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenderStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelAreaId = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCityId = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCityStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProvinceStr = null;

        // 0xfff covers bits 0 to 11. With none of them set, no model field is read, and the
        // view-update blocks below are skipped too.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xead is bits 0, 2, 3, 5, 7, 9, 10 and 11: the six fields that the tvNext adapter
            // uses, plus the model and invalidation bits. Example: a nameStr change sets 0x8, and
            // 0x8 & 0xead is non-zero, so all six are re-read; 0x8 & 0xc08 then updates tvName.
            // The blocks for area, city, header and province are skipped.
            if ((dirtyFlags & 0xeadL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.provinceId
                        viewModelProvinceId = viewModel.provinceId;
                        // read viewModel.birthdayStr
                        viewModelBirthdayStr = viewModel.birthdayStr;
                        // read viewModel.nameStr
                        viewModelNameStr = viewModel.nameStr;
                        // read viewModel.genderStr
                        viewModelGenderStr = viewModel.genderStr;
                        // read viewModel.areaId
                        viewModelAreaId = viewModel.areaId;
                        // read viewModel.cityId
                        viewModelCityId = viewModel.cityId;
                    }
                    // Re-points each slot at the field just read. When the model is null, every
                    // reference is null and the slot stops listening to its old field.
                    updateRegistration(0, viewModelProvinceId);
                    updateRegistration(2, viewModelBirthdayStr);
                    updateRegistration(3, viewModelNameStr);
                    updateRegistration(5, viewModelGenderStr);
                    updateRegistration(7, viewModelAreaId);
                    updateRegistration(9, viewModelCityId);

                    // A missing model or field leaves the value null, so the views below receive
                    // null rather than a stale value.
                    if (viewModelProvinceId != null) {
                        viewModelProvinceIdGet = viewModelProvinceId.get();
                    }
                    if (viewModelBirthdayStr != null) {
                        viewModelBirthdayStrGet = viewModelBirthdayStr.get();
                    }
                    if (viewModelNameStr != null) {
                        viewModelNameStrGet = viewModelNameStr.get();
                    }
                    if (viewModelGenderStr != null) {
                        viewModelGenderStrGet = viewModelGenderStr.get();
                    }
                    if (viewModelAreaId != null) {
                        viewModelAreaIdGet = viewModelAreaId.get();
                    }
                    if (viewModelCityId != null) {
                        viewModelCityIdGet = viewModelCityId.get();
                    }
            }
            // Each of the remaining blocks follows one field and uses its bit plus 0xc00 (model
            // and invalidation), so a single text change touches only its own view.
            if ((dirtyFlags & 0xc02L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaStr
                        viewModelAreaStr = viewModel.areaStr;
                    }
                    updateRegistration(1, viewModelAreaStr);

                    if (viewModelAreaStr != null) {
                        viewModelAreaStrGet = viewModelAreaStr.get();
                    }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityStr
                        viewModelCityStr = viewModel.cityStr;
                    }
                    updateRegistration(4, viewModelCityStr);

                    if (viewModelCityStr != null) {
                        viewModelCityStrGet = viewModelCityStr.get();
                    }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.headerUrl;
                    }
                    updateRegistration(6, viewModelHeaderUrl);

                    if (viewModelHeaderUrl != null) {
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provinceStr
                        viewModelProvinceStr = viewModel.provinceStr;
                    }
                    updateRegistration(8, viewModelProvinceStr);

                    if (viewModelProvinceStr != null) {
                        viewModelProvinceStrGet = viewModelProvinceStr.get();
                    }
            }
        }
        // Only invalidateAll sets 0x800, so listeners are attached once, on the first pass, and
        // not when the model changes.
        if ((dirtyFlags & 0x800L) != 0) {

            this.ivBack.setOnClickListener(mCallback517);
            this.ivEditName.setOnClickListener(mCallback520);
            this.ivHeader.setOnClickListener(mCallback518);
            this.ivHeaderAdd.setOnClickListener(mCallback519);
            // Passes a null inverse listener, so the checked state is only reported to the model
            // through callback 5 and never written back into a field by this binding.
            androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(this.rgGender, mCallback521, (androidx.databinding.InverseBindingListener)null);
            this.tvArea.setOnClickListener(mCallback525);
            this.tvBirthday.setOnClickListener(mCallback522);
            this.tvCity.setOnClickListener(mCallback524);
            this.tvNext.setOnClickListener(mCallback526);
            this.tvProvince.setOnClickListener(mCallback523);
        }
        // Uses the same mask as the block that read headerUrl, so the value passed here has just
        // been refreshed.
        if ((dirtyFlags & 0xc40L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivHeader, viewModelHeaderUrlGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAreaStrGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayStrGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityStrGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelNameStrGet);
        }
        // Receives all six values from the 0xead block together, which is why a change to any one
        // of them re-reads all six.
        if ((dirtyFlags & 0xeadL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setUserInfoNextViewClick(this.tvNext, viewModelNameStrGet, viewModelGenderStrGet, viewModelBirthdayStrGet, viewModelProvinceIdGet, viewModelCityIdGet, viewModelAreaIdGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvince, viewModelProvinceStrGet);
        }
    }
    /**
     * Wraps source id 5 and is handed to the RadioGroup adapter, which calls
     * _internalCallbackOnCheckedChanged.
     */
    private final android.widget.RadioGroup.OnCheckedChangeListener mCallback521;
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.RadioGroup callbackArg_0, int callbackArg_1) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel viewModel = mViewModel;



        // Copying mViewModel into a local first means a setViewModel call on another thread cannot
        // turn the checked value into null between the check and the call.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Passes the group and the checked button id through unchanged; a cleared selection
            // arrives here as whatever id the RadioGroup reports.
            viewModel.onGenderSelect(callbackArg_0, callbackArg_1);
        }
    }
    private final android.view.View.OnClickListener mCallback520;
    private final android.view.View.OnClickListener mCallback522;
    private final android.view.View.OnClickListener mCallback523;
    private final android.view.View.OnClickListener mCallback517;
    private final android.view.View.OnClickListener mCallback519;
    private final android.view.View.OnClickListener mCallback524;
    private final android.view.View.OnClickListener mCallback518;
    private final android.view.View.OnClickListener mCallback525;
    private final android.view.View.OnClickListener mCallback526;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel viewModel = mViewModel;



        // Every click id, 1 to 4 and 6 to 10, ends in the same viewModel.onClick(view), so the
        // model tells the views apart by the View it receives. An id not listed does nothing.
        switch(sourceId) {
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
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
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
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
            case 10: {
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
            case 7: {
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
        flag 0 (0x1L): viewModel.provinceId
        flag 1 (0x2L): viewModel.areaStr
        flag 2 (0x4L): viewModel.birthdayStr
        flag 3 (0x8L): viewModel.nameStr
        flag 4 (0x10L): viewModel.cityStr
        flag 5 (0x20L): viewModel.genderStr
        flag 6 (0x40L): viewModel.headerUrl
        flag 7 (0x80L): viewModel.areaId
        flag 8 (0x100L): viewModel.provinceStr
        flag 9 (0x200L): viewModel.cityId
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): null
    flag mapping end*/
}
