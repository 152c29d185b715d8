/*
 * Binds the bike-detail screen to its view model. It loads the bike image from the observable
 * evbikeUrl and builds the tag title from selectPosition and the three title strings, and
 * back-icon clicks go to the view model. Each of the five observed fields has its own dirty bit
 * (0x1 to 0x10), setViewModel sets 0x20 and invalidateAll sets 0x40. executeBindings splits the
 * work into a title group under mask 0x7b and an image group under mask 0x64. A change then
 * rereads and resets only the views that depend on it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

public class ActivityEvbikeInfoDetailBindingImpl extends ActivityEvbikeInfoDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three views without expressions take slots 4 to 6, the root takes slot 0, and the
        // bound views take 1 to 3. That gives an array of 7.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tl_tab, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.vp2_fragment, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback801;

    public ActivityEvbikeInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are title3Str, title1Str, evbikeUrl, selectPosition and title2Str, in
        // slots 0 to 4. The casts pick slots 1, 4, 2, 5, 3, 6 to follow the superclass parameter
        // order.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTagTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback801 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 lies inside both the 0x7b and 0x64 masks. A full invalidation therefore
                // recomputes the title and the image as well as attaching the listener.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is also in both masks, so a new view model refreshes the title and image but
            // does not attach the listener again.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number matches the slot passed to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle3Str((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle1Str((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelEvbikeUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle2Str((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle3Str(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle3Str, int fieldId) {
        // Only field id 0, a whole-value change, sets a bit. Bit 0x1 lies only in the title mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle1Str(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle1Str, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvbikeUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl, int fieldId) {
        // Bit 0x4 lies only in the 0x64 mask, so a new URL reloads the image and leaves the title
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectPosition(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 lies in the title mask, since selectPosition feeds
                    // setCarInfoDetailTitle.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle2Str(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle2Str, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear happen together under the lock. A change during the pass sets a new
            // bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle3StrGet = null;
        java.lang.String viewModelEvbikeUrlGet = null;
        java.lang.String viewModelTitle1StrGet = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle3Str = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle1Str = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectPosition = null;
        java.lang.Integer viewModelSelectPositionGet = null;
        java.lang.String viewModelTitle2StrGet = null;
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> ViewModelEvbikeUrl = null;
        androidx.databinding.ObservableField<java.lang.String> ViewModelTitle2Str = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // Worked case: a title2Str change gives dirtyFlags 0x10. 0x10 & 0x7b is nonzero, so
            // this group runs. 0x10 & 0x64 is zero, so evbikeUrl is not reread and the image
            // setter below is skipped.
            if ((dirtyFlags & 0x7bL) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.title3Str
                        ViewModelTitle3Str = ViewModel.title3Str;
                        // read ViewModel.title1Str
                        ViewModelTitle1Str = ViewModel.title1Str;
                        // read ViewModel.selectPosition
                        ViewModelSelectPosition = ViewModel.selectPosition;
                        // read ViewModel.title2Str
                        ViewModelTitle2Str = ViewModel.title2Str;
                    }
                    // With a null view model these register null and drop listeners on an earlier
                    // model's fields. Otherwise each field's changes reach onFieldChange under its
                    // slot.
                    updateRegistration(0, ViewModelTitle3Str);
                    updateRegistration(1, ViewModelTitle1Str);
                    updateRegistration(3, ViewModelSelectPosition);
                    updateRegistration(4, ViewModelTitle2Str);


                    if (ViewModelTitle3Str != null) {
                        // read ViewModel.title3Str.get()
                        viewModelTitle3StrGet = ViewModelTitle3Str.get();
                    }
                    if (ViewModelTitle1Str != null) {
                        // read ViewModel.title1Str.get()
                        viewModelTitle1StrGet = ViewModelTitle1Str.get();
                    }
                    if (ViewModelSelectPosition != null) {
                        // read ViewModel.selectPosition.get()
                        viewModelSelectPositionGet = ViewModelSelectPosition.get();
                    }
                    if (ViewModelTitle2Str != null) {
                        // read ViewModel.title2Str.get()
                        viewModelTitle2StrGet = ViewModelTitle2Str.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.evbikeUrl
                        ViewModelEvbikeUrl = ViewModel.evbikeUrl;
                    }
                    // Registered apart from the title fields, so a URL change only marks 0x4.
                    updateRegistration(2, ViewModelEvbikeUrl);


                    if (ViewModelEvbikeUrl != null) {
                        // read ViewModel.evbikeUrl.get()
                        viewModelEvbikeUrlGet = ViewModelEvbikeUrl.get();
                    }
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // mCallback801 never changes, so it is attached only on full invalidation.
            this.ivBack.setOnClickListener(mCallback801);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Gets the URL value, which is null when the view model, field or value is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, viewModelEvbikeUrlGet);
        }
        if ((dirtyFlags & 0x7bL) != 0) {

            // Gets all four values from the same pass, so a change to any one of them resets the
            // title using the current values of the others.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarInfoDetailTitle(this.tvTagTitle, viewModelSelectPositionGet, viewModelTitle1StrGet, viewModelTitle2StrGet, viewModelTitle3StrGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel ViewModel = mViewModel;


        // Clicks are ignored until a view model is set.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title3Str
        flag 1 (0x2L): viewModel.title1Str
        flag 2 (0x4L): viewModel.evbikeUrl
        flag 3 (0x8L): viewModel.selectPosition
        flag 4 (0x10L): viewModel.title2Str
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
