/*
 * Binds a LocationErrorViewModel to the location-error screen: a store name, an address, three
 * photo slots, a content field capped at 500 characters, and six clickable views. Observable
 * fields of the view model, and the FeedBackBean one of them holds, report changes through
 * onFieldChange, which sets bits in mDirtyFlags. setViewModel and invalidateAll set their own bits
 * and ask for a rebind. executeBindings later takes and clears the flags under the object lock,
 * reads only the values whose masks match, re-registers observers and pushes the values into the
 * views. Clicks on all six views come back through _internalCallbackOnClick and go to the view
 * model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel;

/**
 * Implements the callback Listener so that each OnClickListener built with a source id calls back
 * into _internalCallbackOnClick with that id.
 */
public class ActivityLocationErrorBindingImpl extends ActivityLocationErrorBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are found by id and stored at these
        // indices of the bindings array, after the tagged views at 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 12);
        sViewsWithIds.put(R.id.location_error_map_view, 13);
        sViewsWithIds.put(R.id.cl_add_bg, 14);
    }
    /**
     * Bits 0x1 to 0x200 mark observable slots 0 to 9, 0x400 a new view model, 0x800 and 0x1000 two
     * property changes on the FeedBackBean, and 0x2000 a full invalidation. Starts at -1L (all
     * bits set), and the constructor's invalidateAll replaces that with 0x2000.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView10 shows the fixed text "500" and mboundView8 is the content input capped at 500
     * characters; mboundView2 and mboundView3 show the store name and the address.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.EditText mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback217;
    /**
     * Source ids carried by these listeners: 213 is 1 (back button), 214 to 216 are 2 to 4 (photo
     * slots 1 to 3), 217 is 5 (add-photo button) and 218 is 6 (commit).
     */
    private final android.view.View.OnClickListener mCallback215;
    private final android.view.View.OnClickListener mCallback213;
    private final android.view.View.OnClickListener mCallback216;
    private final android.view.View.OnClickListener mCallback214;
    private final android.view.View.OnClickListener mCallback218;

    /**
     * mapBindings walks the root view once and fills a 15-slot array (indices 0 to 14) with the
     * tagged views and the three id-only views.
     */
    public ActivityLocationErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLocationErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one slot for each observable registered in
        // executeBindings (slots 0 to 9).
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.amap.api.maps.MapView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The tags were only needed to find views during mapBindings, so they are cleared;
        // setRootTag then ties this binding to the root view.
        this.btnAddPhoto.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        this.locationErrorBackBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.EditText) bindings[8];
        this.mboundView8.setTag(null);
        this.tvContentLength.setTag(null);
        this.tvLocationErrorCommit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback217 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback215 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback213 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback216 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback214 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback218 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Sets only the full-invalidation bit and schedules the first executeBindings, which
        // attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask in executeBindings
                // includes 0x2000, so this one bit makes every read and every view update run.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is accepted and cast to LocationErrorViewModel, so a value of another type
        // under that id throws ClassCastException. Any other id returns false and leaves the state
        // unchanged.
        if (106 == variableId) {
            setViewModel((LocationErrorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LocationErrorViewModel ViewModel) {
        // The field is stored before the bit is set, so the rebind that follows sees the new
        // object. The views change only on the next executeBindings, not here. A null view model
        // leaves every read value null, and its observers are unregistered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called for the observable registered at slot localFieldId; returning true tells the base
        // class a rebind is needed. The casts match the types registered at each slot in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPhotoType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelLocationAddressField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedPhotoUrl2FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPhotoUrl1FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedPhotoUrl3FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 8 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
            case 9 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        return false;
    }
    /**
     * Each slot handler reacts only to fieldId 0, the id an ObservableField reports from set. It
     * ORs its own bit, here 0x1, into mDirtyFlags under the lock so that a concurrent
     * executeBindings cannot lose it.
     */
    private boolean onChangeViewModelSelectedPhotoType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedPhotoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; only the address mask 0x2402 and the outer 0x3fff test include it.
     */
    private boolean onChangeViewModelLocationAddressField(androidx.databinding.ObservableField<java.lang.String> ViewModelLocationAddressField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 2 to 4 set bits 0x4, 0x8 and 0x10 for the string field of photos 1, 2 and 3.
     */
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slots 5 to 7 set 0x20, 0x40 and 0x80 for the Uri fields of photos 2, 1 and 3; the order does
     * not follow the photo number.
     */
    private boolean onChangeViewModelSelectedPhotoUrl2FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl2FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl1FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl3FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 watches the field that holds the bean. Replacing the bean sets 0x100, which makes
     * both bean-derived texts re-read.
     */
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean itself is observed as slot 9. fieldId 0 sets 0x200 and refreshes both derived
     * texts; 102 sets 0x800, which only the store-name mask 0x2f00 contains; 91 sets 0x1000, which
     * only the reply-content mask 0x3700 contains. Any other id returns false, and no rebind
     * follows.
     */
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags in one locked step, so a change reported while the views
        // are being updated sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel is read once into a local so that every expression in this pass sees the same
        // object.
        LocationErrorViewModel viewModel = mViewModel;
        // These stay null when the view model or an observable is null, and those nulls are what
        // the views then receive.
        java.lang.Integer viewModelSelectedPhotoTypeGet = null;
        java.lang.String viewModelLocationAddressFieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl1FieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl2FieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl3FieldGet = null;
        android.net.Uri viewModelSelectedPhotoUrl2FieldUriGet = null;
        android.net.Uri viewModelSelectedPhotoUrl1FieldUriGet = null;
        android.net.Uri viewModelSelectedPhotoUrl3FieldUriGet = null;
        android.text.TextWatcher viewModelFeedBackContentWatcher = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanFieldGet = null;
        java.lang.String viewModelFeedBackBeanFieldGetReplyContent = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanField = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPhotoType = null;
        java.lang.String viewModelFeedBackBeanFieldGetStoreName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelLocationAddressField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3Field = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl2FieldUri = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl1FieldUri = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl3FieldUri = null;

        if ((dirtyFlags & 0x3fffL) != 0) {


            // 0x24fd is 0x2000 and 0x400 plus bits 0x1, 0x4, 0x8, 0x10, 0x20, 0x40 and 0x80. The
            // photo type is read whenever any photo string or Uri changes, because all three
            // setFeedBackImg calls take it; only the address bit 0x2 is left out.
            if ((dirtyFlags & 0x24fdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoType
                        viewModelSelectedPhotoType = viewModel.selectedPhotoType;
                    }
                    // Re-registers slot 0 on the current observable. With a null argument the old
                    // listener is removed, so a replaced or cleared view model stops driving this
                    // binding.
                    updateRegistration(0, viewModelSelectedPhotoType);
                    if (viewModelSelectedPhotoType != null) {
                        // read viewModel.selectedPhotoType.get
                        viewModelSelectedPhotoTypeGet = viewModelSelectedPhotoType.get();
                    }
            }


            if ((dirtyFlags & 0x2402L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.locationAddressField
                        viewModelLocationAddressField = viewModel.locationAddressField;
                    }
                    updateRegistration(1, viewModelLocationAddressField);
                    if (viewModelLocationAddressField != null) {
                        // read viewModel.locationAddressField.get
                        viewModelLocationAddressFieldGet = viewModelLocationAddressField.get();
                    }
            }


            // 0x2445 is 0x2000, 0x400, 0x40 (photo 1 Uri), 0x4 (photo 1 string) and 0x1 (type), so
            // both fields of photo 1 are read together and registered at slots 2 and 6.
            if ((dirtyFlags & 0x2445L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl1Field
                        viewModelSelectedPhotoUrl1Field = viewModel.selectedPhotoUrl1Field;
                        // read viewModel.selectedPhotoUrl1FieldUri
                        viewModelSelectedPhotoUrl1FieldUri = viewModel.selectedPhotoUrl1FieldUri;
                    }
                    updateRegistration(2, viewModelSelectedPhotoUrl1Field);
                    updateRegistration(6, viewModelSelectedPhotoUrl1FieldUri);
                    if (viewModelSelectedPhotoUrl1Field != null) {
                        // read viewModel.selectedPhotoUrl1Field.get
                        viewModelSelectedPhotoUrl1FieldGet = viewModelSelectedPhotoUrl1Field.get();
                    }
                    if (viewModelSelectedPhotoUrl1FieldUri != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri.get
                        viewModelSelectedPhotoUrl1FieldUriGet = viewModelSelectedPhotoUrl1FieldUri.get();
                    }
            }


            // 0x2429 covers photo 2: the string at slot 3 (0x8), the Uri at slot 5 (0x20), and the
            // type (0x1).
            if ((dirtyFlags & 0x2429L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl2Field
                        viewModelSelectedPhotoUrl2Field = viewModel.selectedPhotoUrl2Field;
                        // read viewModel.selectedPhotoUrl2FieldUri
                        viewModelSelectedPhotoUrl2FieldUri = viewModel.selectedPhotoUrl2FieldUri;
                    }
                    updateRegistration(3, viewModelSelectedPhotoUrl2Field);
                    updateRegistration(5, viewModelSelectedPhotoUrl2FieldUri);
                    if (viewModelSelectedPhotoUrl2Field != null) {
                        // read viewModel.selectedPhotoUrl2Field.get
                        viewModelSelectedPhotoUrl2FieldGet = viewModelSelectedPhotoUrl2Field.get();
                    }
                    if (viewModelSelectedPhotoUrl2FieldUri != null) {
                        // read viewModel.selectedPhotoUrl2FieldUri.get
                        viewModelSelectedPhotoUrl2FieldUriGet = viewModelSelectedPhotoUrl2FieldUri.get();
                    }
            }


            // 0x2491 covers photo 3: the string at slot 4 (0x10), the Uri at slot 7 (0x80), and
            // the type (0x1).
            if ((dirtyFlags & 0x2491L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl3Field
                        viewModelSelectedPhotoUrl3Field = viewModel.selectedPhotoUrl3Field;
                        // read viewModel.selectedPhotoUrl3FieldUri
                        viewModelSelectedPhotoUrl3FieldUri = viewModel.selectedPhotoUrl3FieldUri;
                    }
                    updateRegistration(4, viewModelSelectedPhotoUrl3Field);
                    updateRegistration(7, viewModelSelectedPhotoUrl3FieldUri);
                    if (viewModelSelectedPhotoUrl3Field != null) {
                        // read viewModel.selectedPhotoUrl3Field.get
                        viewModelSelectedPhotoUrl3FieldGet = viewModelSelectedPhotoUrl3Field.get();
                    }
                    if (viewModelSelectedPhotoUrl3FieldUri != null) {
                        // read viewModel.selectedPhotoUrl3FieldUri.get
                        viewModelSelectedPhotoUrl3FieldUriGet = viewModelSelectedPhotoUrl3FieldUri.get();
                    }
            }


            // The watcher is not observed; it is read only when the view model is set or on a full
            // invalidation.
            if ((dirtyFlags & 0x2400L) != 0 && viewModel != null) {
                    // read viewModel.feedBackContentWatcher
                    viewModelFeedBackContentWatcher = viewModel.feedBackContentWatcher;
            }


            // 0x3f00 is every bean-related bit (0x100 to 0x1000) plus the view-model and full
            // bits, so any of them re-reads the holder and the bean.
            if ((dirtyFlags & 0x3f00L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feedBackBeanField
                        viewModelFeedBackBeanField = viewModel.feedBackBeanField;
                    }
                    updateRegistration(8, viewModelFeedBackBeanField);
                    if (viewModelFeedBackBeanField != null) {
                        // read viewModel.feedBackBeanField.get
                        viewModelFeedBackBeanFieldGet = viewModelFeedBackBeanField.get();
                    }
                    // Registers the bean as slot 9 so that its own property notifications reach
                    // onChangeViewModelFeedBackBeanFieldGet. When the holder gets a new bean, this
                    // call moves the registration to that bean.
                    updateRegistration(9, viewModelFeedBackBeanFieldGet);

                    // Example: a store-name change (0x800) fails this test because 0x3700 lacks
                    // 0x800, so replyContent is not re-read; a reply-content change (0x1000)
                    // passes it.
                    if ((dirtyFlags & 0x3700L) != 0 && viewModelFeedBackBeanFieldGet != null) {
                            // read viewModel.feedBackBeanField.get.replyContent
                            viewModelFeedBackBeanFieldGetReplyContent = viewModelFeedBackBeanFieldGet.getReplyContent();
                    }
                    if ((dirtyFlags & 0x2f00L) != 0 && viewModelFeedBackBeanFieldGet != null) {
                            // read viewModel.feedBackBeanField.get.storeName
                            viewModelFeedBackBeanFieldGetStoreName = viewModelFeedBackBeanFieldGet.getStoreName();
                    }
            }
        }
        // These do not depend on the view model, so they are set only on a full invalidation and
        // not on setViewModel. safeUnbox of Integer.valueOf("500") gives the max length 500.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback217);
            this.itemPhotoView1.setOnClickListener(mCallback214);
            this.itemPhotoView2.setOnClickListener(mCallback215);
            this.itemPhotoView3.setOnClickListener(mCallback216);
            this.locationErrorBackBtn.setOnClickListener(mCallback213);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, "500");
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.mboundView8, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf("500")));
            this.tvLocationErrorCommit.setOnClickListener(mCallback218);
        }
        // Each photo slot is redrawn from its string, its Uri and the shared photo type, under the
        // same mask that read them.
        if ((dirtyFlags & 0x2445L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView1, viewModelSelectedPhotoUrl1FieldGet, viewModelSelectedPhotoUrl1FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x2429L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView2, viewModelSelectedPhotoUrl2FieldGet, viewModelSelectedPhotoUrl2FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x2491L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView3, viewModelSelectedPhotoUrl3FieldGet, viewModelSelectedPhotoUrl3FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        // The store name is pushed to mboundView2 under 0x2f00, which skips reply-content-only
        // changes.
        if ((dirtyFlags & 0x2f00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelFeedBackBeanFieldGetStoreName);
        }
        // The address text follows only the address field, the view model and a full invalidation.
        if ((dirtyFlags & 0x2402L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelLocationAddressFieldGet);
        }
        if ((dirtyFlags & 0x2400L) != 0) {

            // Attaches the view model's watcher to the content input whenever 0x2400 fires.
            this.mboundView8.addTextChangedListener(viewModelFeedBackContentWatcher);
        }
        if ((dirtyFlags & 0x3700L) != 0) {

            // The text for tvContentLength is recomputed from replyContent under 0x3700, which
            // skips store-name-only changes.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextDefaultLength(this.tvContentLength, viewModelFeedBackBeanFieldGetReplyContent);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six ids do the same thing: pass the clicked view to viewModel.onClick. If no view
        // model is set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.LocationErrorViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

}
