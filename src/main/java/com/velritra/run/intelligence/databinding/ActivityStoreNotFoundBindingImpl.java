/*
 * Binds the store-not-found screen to a StoreNotFoundViewModel. The constructor locates the views
 * once, and after that the views follow the view model's observable fields through a bitmask of
 * dirty flags. setViewModel, invalidateAll and the onChange handlers only set bits in mDirtyFlags
 * and ask for a rebind. executeBindings later takes and clears those bits under the object lock,
 * then refreshes just the views whose masks they hit, so each photo slot, the store name, the
 * reply length and the text watcher updates on its own. The six click listeners all route through
 * _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel;

/**
 * Acting as OnClickListener.Listener lets each shared click listener call back into this object
 * with its own source id.
 */
public class ActivityStoreNotFoundBindingImpl extends ActivityStoreNotFoundBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings treats no views as included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to fixed slots in the bindings array that mapBindings fills: cl_title
        // to slot 11 and cl_add_bg to slot 12. The constructor reads those slots back as
        // ConstraintLayouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.cl_add_bg, 12);
    }
    /**
     * One bit per reason to rebind: 0x1 is the photo type, 0x2 to 0x40 are the six photo fields,
     * 0x80 is feedBackBeanField, 0x100 is the bean itself, 0x200 is a new view model, 0x400 and
     * 0x800 are two bean properties, and 0x1000 is a full invalidation. The field starts with all
     * bits set, but the constructor's invalidateAll replaces that with 0x1000 before any binding
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView storeNameView;
    @Nullable
    private final android.widget.EditText contentEditText;
    @Nullable
    private final TextView maxLengthText;
    // listeners
    private final android.view.View.OnClickListener mCallback459;
    /**
     * Six listeners, built once in the constructor with source ids 1 to 6. They are attached to
     * the back button, the three photo views, the add-photo button and the commit text, but only
     * during a full rebind.
     */
    private final android.view.View.OnClickListener mCallback463;
    private final android.view.View.OnClickListener mCallback461;
    private final android.view.View.OnClickListener mCallback458;
    private final android.view.View.OnClickListener mCallback460;
    private final android.view.View.OnClickListener mCallback462;

    public ActivityStoreNotFoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 13 covers indices 0 to 12: slot 0 is the root ConstraintLayout, and
        // slots 11 and 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoreNotFoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed on is the number of local observable slots, matching the ids 0 to 8 that
        // onFieldChange handles and updateRegistration uses.
        super(bindingComponent, root, 9
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Tags are reset to null once each view is held in a field, so later code can use view
        // tags freely.
        this.btnAddPhoto.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        // Slots 0, 2, 7 and 9 are kept in private fields here; the other nine slots were handed to
        // the parent constructor above.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.storeNameView = (android.widget.TextView) bindings[2];
        this.storeNameView.setTag(null);
        this.contentEditText = (android.widget.EditText) bindings[7];
        this.contentEditText.setTag(null);
        this.maxLengthText = (android.widget.TextView) bindings[9];
        this.maxLengthText.setTag(null);
        this.storeNotFoundBackBtn.setTag(null);
        this.tvContentLength.setTag(null);
        this.tvStoreNotFoundCommit.setTag(null);
        // Records this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback459 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // The ids 1 to 6 follow the numeric suffixes 458 to 463, so mCallback458 is id 1 and
        // mCallback463 is id 6.
        mCallback463 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback461 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback458 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback460 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback462 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Called last so the first rebind finds every view and listener already assigned. It sets
        // only the full-invalidation bit, which every mask in executeBindings contains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x1000 alone is enough because every mask in
                // executeBindings includes it, so one pass re-reads every field and re-applies the
                // fixed settings.
                mDirtyFlags = 0x1000L;
        }
        // Schedules executeBindings instead of running it now, so several calls made before that
        // pass share it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags, so a bit set on another thread is seen
        // here. Any nonzero value, including the initial -1, reports pending work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 106 is accepted, and its value must be a StoreNotFoundViewModel or null; a
     * wrong type throws ClassCastException from the cast. Any other id returns false and leaves
     * the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((StoreNotFoundViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StoreNotFoundViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200 is in every mask that reads the view model, so a swap re-reads and
            // re-registers every field and re-adds the text watcher. Click listeners are not
            // re-attached, since they read mViewModel at click time.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding that variable 106 changed, using the same id setVariable
        // accepts.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Slot 0 is the
        // photo type, 1 to 3 are the string photo fields, 4 to 6 are the Uri fields in the order
        // url2, url1, url3, 7 is feedBackBeanField and 8 is the bean it holds.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPhotoType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedPhotoUrl2FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedPhotoUrl1FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPhotoUrl3FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 7 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
            case 8 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Only fieldId 0 counts, which data binding uses for a change of the whole ObservableField;
     * other ids are ignored. Slots 1 to 7 below follow the same shape, each with its own bit.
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
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl2FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl1FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl3FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean is observed directly, so three ids matter. 0 sets 0x100, which refreshes both the
     * store name and the reply length. 102 sets 0x400, which only the store-name mask 0x1780
     * holds. 91 sets 0x800, which only the reply-length mask 0x1b80 holds.
     */
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads view-model values only for groups whose mask hits the snapshot of dirty bits, then
     * writes only to views whose mask hits. Example: a change to selectedPhotoUrl2FieldUri sets
     * 0x10, and 0x127f and 0x1215 match, so the type and both url2 fields are re-read and only
     * itemPhotoView2 is redrawn. Masks 0x1223 and 0x1249 miss, so views 1 and 3 are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits and zeroing them under the lock means a change arriving during this pass
        // sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value defaults to null, so a null view model or a null observable leads to null
        // being passed to the setters below.
        java.lang.Integer viewModelSelectedPhotoTypeGet = null;
        java.lang.String viewModelSelectedPhotoUrl1FieldGet = null;
        android.net.Uri viewModelSelectedPhotoUrl2FieldUriGet = null;
        android.net.Uri viewModelSelectedPhotoUrl3FieldUriGet = null;
        java.lang.String viewModelFeedBackBeanFieldGetStoreName = null;
        android.text.TextWatcher viewModelFeedBackContentWatcher = null;
        java.lang.String viewModelFeedBackBeanFieldGetReplyContent = null;
        java.lang.String viewModelSelectedPhotoUrl2FieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl3FieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3Field = null;
        android.net.Uri viewModelSelectedPhotoUrl1FieldUriGet = null;
        // Read once, so the whole pass works against one view model; a setViewModel call meanwhile
        // sets 0x200 and triggers another pass.
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1Field = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanFieldGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2Field = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl3FieldUri = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPhotoType = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl2FieldUri = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl1FieldUri = null;

        // 0x1fff covers every bit from 0x1 to 0x1000, so any dirty bit enters the read phase.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x127f is the type bit plus the six photo bits up to 0x40, plus 0x200 and 0x1000.
            // The type is read whenever any photo slot may be redrawn, because all three
            // setFeedBackImg calls take it.
            if ((dirtyFlags & 0x127fL) != 0) {
            // read viewModel != null ? viewModel.selectedPhotoType : null
                viewModelSelectedPhotoType = ((viewModel != null) ? viewModel.selectedPhotoType : null);

                // Moves the slot-0 listener onto the current observable, so a later set on it
                // comes back through onFieldChange with slot 0. Passing null drops the listener.
                updateRegistration(0, viewModelSelectedPhotoType);


                if (viewModelSelectedPhotoType != null) {
                    // read viewModel.selectedPhotoType.get()
                    viewModelSelectedPhotoTypeGet = viewModelSelectedPhotoType.get();
                }
            }
            // 0x1223 is the type 0x1, the url1 string 0x2 and the url1 Uri 0x20, plus 0x200 and
            // 0x1000. Those two url1 fields sit in slots 1 and 5.
            if ((dirtyFlags & 0x1223L) != 0) {

                    // read viewModel != null ? viewModel.selectedPhotoUrl1Field : null
                    viewModelSelectedPhotoUrl1Field = ((viewModel != null) ? viewModel.selectedPhotoUrl1Field : null);
                    // read viewModel != null ? viewModel.selectedPhotoUrl1FieldUri : null
                    viewModelSelectedPhotoUrl1FieldUri = ((viewModel != null) ? viewModel.selectedPhotoUrl1FieldUri : null);

                    updateRegistration(1, viewModelSelectedPhotoUrl1Field);
                    updateRegistration(5, viewModelSelectedPhotoUrl1FieldUri);


                    if (viewModelSelectedPhotoUrl1Field != null) {
                        // read viewModel.selectedPhotoUrl1Field.get()
                        viewModelSelectedPhotoUrl1FieldGet = viewModelSelectedPhotoUrl1Field.get();
                    }
                    if (viewModelSelectedPhotoUrl1FieldUri != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri.get()
                        viewModelSelectedPhotoUrl1FieldUriGet = viewModelSelectedPhotoUrl1FieldUri.get();
                    }
            }
            // 0x1215 groups the type bit with the url2 string 0x4 and the url2 Uri 0x10, which are
            // registered in slots 2 and 4.
            if ((dirtyFlags & 0x1215L) != 0) {

                    // read viewModel != null ? viewModel.selectedPhotoUrl2Field : null
                    viewModelSelectedPhotoUrl2Field = ((viewModel != null) ? viewModel.selectedPhotoUrl2Field : null);
                    // read viewModel != null ? viewModel.selectedPhotoUrl2FieldUri : null
                    viewModelSelectedPhotoUrl2FieldUri = ((viewModel != null) ? viewModel.selectedPhotoUrl2FieldUri : null);

                    updateRegistration(2, viewModelSelectedPhotoUrl2Field);
                    updateRegistration(4, viewModelSelectedPhotoUrl2FieldUri);


                    if (viewModelSelectedPhotoUrl2Field != null) {
                        // read viewModel.selectedPhotoUrl2Field.get()
                        viewModelSelectedPhotoUrl2FieldGet = viewModelSelectedPhotoUrl2Field.get();
                    }
                    if (viewModelSelectedPhotoUrl2FieldUri != null) {
                        // read viewModel.selectedPhotoUrl2FieldUri.get()
                        viewModelSelectedPhotoUrl2FieldUriGet = viewModelSelectedPhotoUrl2FieldUri.get();
                    }
            }
            // 0x1249 groups the type bit with the url3 string 0x8 and the url3 Uri 0x40, which are
            // registered in slots 3 and 6.
            if ((dirtyFlags & 0x1249L) != 0) {

                    // read viewModel != null ? viewModel.selectedPhotoUrl3Field : null
                    viewModelSelectedPhotoUrl3Field = ((viewModel != null) ? viewModel.selectedPhotoUrl3Field : null);
                    // read viewModel != null ? viewModel.selectedPhotoUrl3FieldUri : null
                    viewModelSelectedPhotoUrl3FieldUri = ((viewModel != null) ? viewModel.selectedPhotoUrl3FieldUri : null);

                    updateRegistration(3, viewModelSelectedPhotoUrl3Field);
                    updateRegistration(6, viewModelSelectedPhotoUrl3FieldUri);


                    if (viewModelSelectedPhotoUrl3Field != null) {
                        // read viewModel.selectedPhotoUrl3Field.get()
                        viewModelSelectedPhotoUrl3FieldGet = viewModelSelectedPhotoUrl3Field.get();
                    }
                    if (viewModelSelectedPhotoUrl3FieldUri != null) {
                        // read viewModel.selectedPhotoUrl3FieldUri.get()
                        viewModelSelectedPhotoUrl3FieldUriGet = viewModelSelectedPhotoUrl3FieldUri.get();
                    }
            }
            // The text watcher is a plain field, not an observable, so it is read only when the
            // view model is replaced (0x200) or on a full invalidation (0x1000).
            if ((dirtyFlags & 0x1200L) != 0) {

                    // read viewModel != null ? viewModel.feedBackContentWatcher : null
                    viewModelFeedBackContentWatcher = ((viewModel != null) ? viewModel.feedBackContentWatcher : null);
            }
            // 0x1f80 covers the holder field 0x80, the whole-bean bit 0x100 and the bean property
            // bits 0x400 and 0x800, plus 0x200 and 0x1000.
            if ((dirtyFlags & 0x1f80L) != 0) {

                    // read viewModel != null ? viewModel.feedBackBeanField : null
                    viewModelFeedBackBeanField = ((viewModel != null) ? viewModel.feedBackBeanField : null);

                    updateRegistration(7, viewModelFeedBackBeanField);


                    if (viewModelFeedBackBeanField != null) {
                        // read viewModel.feedBackBeanField.get()
                        viewModelFeedBackBeanFieldGet = viewModelFeedBackBeanField.get();
                    }

                    // The bean taken from the field is registered in slot 8, so switching to a new
                    // bean moves the property listener onto it. A null bean clears the slot.
                    updateRegistration(8, viewModelFeedBackBeanFieldGet);


                    // Reply content is re-read unless 0x400 is the only bean bit set, since 0x1b80
                    // omits that bit.
                    if ((dirtyFlags & 0x1b80L) != 0) {
                        if (viewModelFeedBackBeanFieldGet != null) {
                            // read viewModel.feedBackBeanField.get().replyContent
                            viewModelFeedBackBeanFieldGetReplyContent = viewModelFeedBackBeanFieldGet.getReplyContent();
                        }
                    }
                    // The store name is re-read unless 0x800 is the only bean bit set, since
                    // 0x1780 omits that bit.
                    if ((dirtyFlags & 0x1780L) != 0) {
                        if (viewModelFeedBackBeanFieldGet != null) {
                            // read viewModel.feedBackBeanField.get().storeName
                            viewModelFeedBackBeanFieldGetStoreName = viewModelFeedBackBeanFieldGet.getStoreName();
                        }
                    }
            }
        }
        // Only a full invalidation reaches this block. Click listeners and the length limit are
        // therefore set once after construction and again only on invalidateAll, not on
        // setViewModel.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback462);
            this.itemPhotoView1.setOnClickListener(mCallback459);
            this.itemPhotoView2.setOnClickListener(mCallback460);
            this.itemPhotoView3.setOnClickListener(mCallback461);
            // Parses "500" to 500 and caps the content box at that many characters; the next line
            // shows the same 500 in maxLengthText.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.contentEditText, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf("500")));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.maxLengthText, "500");
            this.storeNotFoundBackBtn.setOnClickListener(mCallback458);
            this.tvStoreNotFoundCommit.setOnClickListener(mCallback463);
        }
        // Redraws the first photo from its string value, its Uri value and the shared photo type.
        if ((dirtyFlags & 0x1223L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView1, viewModelSelectedPhotoUrl1FieldGet, viewModelSelectedPhotoUrl1FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        // Same as above for the second photo, driven by the url2 pair.
        if ((dirtyFlags & 0x1215L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView2, viewModelSelectedPhotoUrl2FieldGet, viewModelSelectedPhotoUrl2FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        // Same as above for the third photo, driven by the url3 pair.
        if ((dirtyFlags & 0x1249L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView3, viewModelSelectedPhotoUrl3FieldGet, viewModelSelectedPhotoUrl3FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        // Sets the store name, or null when the view model, its field or the bean is null.
        if ((dirtyFlags & 0x1780L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeNameView, viewModelFeedBackBeanFieldGetStoreName);
        }
        if ((dirtyFlags & 0x1200L) != 0) {

            // Runs on each new view model or full invalidation with whatever watcher was read,
            // which may be null.
            this.contentEditText.addTextChangedListener(viewModelFeedBackContentWatcher);
        }
        if ((dirtyFlags & 0x1b80L) != 0) {

            // Runs when the bean changes or bit 0x800 is set, handing the current reply content,
            // possibly null, to the length text.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextDefaultLength(this.tvContentLength, viewModelFeedBackBeanFieldGetReplyContent);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mViewModel at click time and calls the same onClick with the clicked
        // view, so a click with no view model is dropped. Source ids: 1 is the back button, 2 to 4
        // are photo views one to three, 5 is add photo and 6 is commit.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // The view passed in is the only value that differs between the six cases.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }

            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }

            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }

            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }

            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }

            // Id 6 is mCallback463, attached to tvStoreNotFoundCommit. Ids outside 1 to 6 match no
            // case and do nothing.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
