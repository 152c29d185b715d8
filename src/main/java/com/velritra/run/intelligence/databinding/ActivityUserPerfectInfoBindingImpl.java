/*
 * Binds a user-info form screen to a UserPerfectInfoViewModel. Six ObservableField<String> values
 * feed a header image and five text views, a TextWatcher from the view model is attached to the
 * name field, and eight views pass their clicks to the view model. Setting the view model, or a
 * change in one of its fields, only sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits, rereads just the affected fields,
 * re-registers their observers and updates the matching views. Click listeners are wired only on
 * the full invalidation that the constructor triggers.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener interface so that the click listeners created in the
 * constructor can route each click back here with its source id.
 */
public class ActivityUserPerfectInfoBindingImpl extends ActivityUserPerfectInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each view id that has no binding expression a fixed slot, 11 to 23, in the 24-slot
        // array that mapBindings fills. Slots 0 to 10 hold the root and the ten views that
        // bindings or clicks touch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tv_tag, 13);
        sViewsWithIds.put(R.id.tv_name_tag, 14);
        sViewsWithIds.put(R.id.v_line1, 15);
        sViewsWithIds.put(R.id.tv_gender_tag, 16);
        sViewsWithIds.put(R.id.v_line2, 17);
        sViewsWithIds.put(R.id.tv_birthday_tag, 18);
        sViewsWithIds.put(R.id.v_line3, 19);
        sViewsWithIds.put(R.id.tv_address_tag, 20);
        sViewsWithIds.put(R.id.ll_address, 21);
        sViewsWithIds.put(R.id.v_line4, 22);
        sViewsWithIds.put(R.id.v_view, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    @Nullable
    private android.text.TextWatcher mBoundNameWatcher;
    /**
     * Each listener below carries a source id for _internalCallbackOnClick, and the digit in the
     * field name differs from that id (mCallback6 carries 4). Every id from 1 to 8 takes the same
     * path, so the id does not change what a click does.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings walks root and fills a 24-entry array with the views it finds by their tags and
     * by the ids in sViewsWithIds, then hands that array to the private constructor.
     */
    public ActivityUserPerfectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityUserPerfectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the six cases in onFieldChange and the
        // six updateRegistration calls. The array entries are passed by position, so their order
        // must match the superclass constructor's parameters.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            );
        // Clears the view tags now that the views are held in fields.
        this.etName.setTag(null);
        this.ivBack.setTag(null);
        this.ivHeader.setTag(null);
        this.ivHeaderAdd.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvArea.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvCity.setTag(null);
        this.tvGender.setTag(null);
        this.tvNext.setTag(null);
        this.tvProvince.setTag(null);
        // Stores this binding on the root view, so a later lookup on that root returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback7 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        // Marks everything dirty, so the first executeBindings wires the click listeners and reads
        // the view model, which is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x80 is set, but every mask tested in executeBindings includes 0x80
                // (for example 0xc1 = 0x80 | 0x40 | 0x1). This one bit therefore makes every block
                // run.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id for viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and reported as not set. A value of the
        // wrong type throws ClassCastException from the cast.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is in every field mask, so swapping the view model rereads all six fields
            // and the text watcher on the next pass. The click listeners, gated by 0x80 alone, are
            // left as they are.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that viewModel changed, then schedules
        // executeBindings.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is city, 1
        // gender, 2 header URL, 3 area, 4 birthday and 5 province. Returning true tells the caller
        // a rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCityStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGenderStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeaderUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelAreaStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelBirthdayStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelProvinceStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCityStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCityStr, int fieldId) {
        // Only fieldId 0, which ObservableField sends when its value is set, marks the city bit;
        // any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenderStr(androidx.databinding.ObservableField<java.lang.String> ViewModelGenderStr, int fieldId) {
        // Same rule as the city handler, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHeaderUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelHeaderUrl, int fieldId) {
        // Same rule, setting bit 0x4 for the header URL.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAreaStr(androidx.databinding.ObservableField<java.lang.String> ViewModelAreaStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthdayStr(androidx.databinding.ObservableField<java.lang.String> ViewModelBirthdayStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProvinceStr(androidx.databinding.ObservableField<java.lang.String> ViewModelProvinceStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A change that arrives while the
            // views are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null, so with no view model every text view is set to null and no watcher
        // is attached.
        java.lang.String viewModelProvinceStrGet = null;
        android.text.TextWatcher androidDatabindingAdapterTextViewDataBindingTextAttrChanged = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelBirthdayStr = null;
        java.lang.String viewModelCityStrGet = null;
        java.lang.String viewModelHeaderUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProvinceStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCityStr = null;
        java.lang.String viewModelBirthdayStrGet = null;
        com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelGenderStr = null;
        java.lang.String viewModelAreaStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeaderUrl = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAreaStr = null;
        java.lang.String viewModelGenderStrGet = null;

        // 0xff covers all eight flags, so with no bit set nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            // Runs when the city field changed (0x1), the view model was replaced (0x40) or
            // everything was invalidated (0x80). Example: after a city change alone the bits are
            // 0x1; 0x1 & 0xc1 is nonzero but 0x1 & 0xc2 is zero, so only city is reread.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityStr
                        viewModelCityStr = viewModel.cityStr;
                    }
                    // Registration happens even when the field is null. Slot 0 then follows the
                    // current view model's cityStr, and a null drops any observer left on the
                    // previous one.
                    updateRegistration(0, viewModelCityStr);


                    if (viewModelCityStr != null) {
                        // read viewModel.cityStr.get()
                        viewModelCityStrGet = viewModelCityStr.get();
                    }
            }
            // The watcher depends only on the view model reference, not on any observable, so it
            // is reread only on 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.nameEditTextWatcher
                        androidDatabindingAdapterTextViewDataBindingTextAttrChanged = viewModel.nameEditTextWatcher;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genderStr
                        viewModelGenderStr = viewModel.genderStr;
                    }
                    updateRegistration(1, viewModelGenderStr);


                    if (viewModelGenderStr != null) {
                        // read viewModel.genderStr.get()
                        viewModelGenderStrGet = viewModelGenderStr.get();
                    }
            }
            // 0xc4 = 0x80 | 0x40 | 0x4. The same mask gates the image update further down, so
            // reading the URL and applying it stay in step.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.headerUrl
                        viewModelHeaderUrl = viewModel.headerUrl;
                    }
                    updateRegistration(2, viewModelHeaderUrl);


                    if (viewModelHeaderUrl != null) {
                        // read viewModel.headerUrl.get()
                        viewModelHeaderUrlGet = viewModelHeaderUrl.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.areaStr
                        viewModelAreaStr = viewModel.areaStr;
                    }
                    updateRegistration(3, viewModelAreaStr);


                    if (viewModelAreaStr != null) {
                        // read viewModel.areaStr.get()
                        viewModelAreaStrGet = viewModelAreaStr.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.birthdayStr
                        viewModelBirthdayStr = viewModel.birthdayStr;
                    }
                    updateRegistration(4, viewModelBirthdayStr);


                    if (viewModelBirthdayStr != null) {
                        // read viewModel.birthdayStr.get()
                        viewModelBirthdayStrGet = viewModelBirthdayStr.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.provinceStr
                        viewModelProvinceStr = viewModel.provinceStr;
                    }
                    updateRegistration(5, viewModelProvinceStr);


                    if (viewModelProvinceStr != null) {
                        // read viewModel.provinceStr.get()
                        viewModelProvinceStrGet = viewModelProvinceStr.get();
                    }
            }
        }
        // The previous watcher is removed first. With a null view model, no watcher is attached.
        if ((dirtyFlags & 0xc0L) != 0) {

            if (mBoundNameWatcher != null) {
                this.etName.removeTextChangedListener(mBoundNameWatcher);
            }
            // mBoundNameWatcher keeps the attached instance, so the next pass removes exactly that
            // one. Without it, each view model change would add another watcher to etName.
            mBoundNameWatcher = androidDatabindingAdapterTextViewDataBindingTextAttrChanged;
            if (mBoundNameWatcher != null) {
                this.etName.addTextChangedListener(mBoundNameWatcher);
            }
        }
        // The listeners are fixed objects, so they are set only on the 0x80 full pass and not when
        // the view model is swapped.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.ivHeaderAdd.setOnClickListener(mCallback4);
            this.tvArea.setOnClickListener(mCallback3);
            this.tvBirthday.setOnClickListener(mCallback6);
            this.tvCity.setOnClickListener(mCallback8);
            this.tvGender.setOnClickListener(mCallback5);
            this.tvNext.setOnClickListener(mCallback2);
            this.tvProvince.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Passes the header URL text to ViewAdapter.setGlideNetImage; the text is null when
            // the view model or its field is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivHeader, viewModelHeaderUrlGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Each setText uses the value read above. A view is touched only when its own mask
            // matches, so fields that did not change keep their text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, viewModelAreaStrGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, viewModelBirthdayStrGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, viewModelCityStrGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGender, viewModelGenderStrGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProvince, viewModelProvinceStrGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight source ids take the same path. The view model is read once into a local, and
        // if it is null the click is dropped. Otherwise the clicked view is passed to
        // viewModel.onClick, which has to tell the views apart itself.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel viewModel = mViewModel;
                // viewModel.onClick(view)
                boolean viewModelOnClickViewJavaLangObjectNull = false;
                // viewModel
                viewModelOnClickViewJavaLangObjectNull = (viewModel) != (null);
                if (viewModelOnClickViewJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cityStr
        flag 1 (0x2L): viewModel.genderStr
        flag 2 (0x4L): viewModel.headerUrl
        flag 3 (0x8L): viewModel.areaStr
        flag 4 (0x10L): viewModel.birthdayStr
        flag 5 (0x20L): viewModel.provinceStr
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/
}
