/*
 * Connects the feedback revision detail layout to a FeedBackRevisionDetailViewModel. It keeps
 * typed references to the layout's views, listens to fifteen observable values of the view model,
 * and pushes them into visibility, image, text and click state. Each observable change comes in
 * through onFieldChange and sets one bit in mDirtyFlags. setViewModel and invalidateAll set wider
 * bits, and each of them then schedules a rebind. executeBindings later takes and clears the whole
 * bit set at once, re-reads and re-registers only the values whose masks intersect it, and then
 * applies the view adapters. Six click listeners are wired only on full invalidation, and all of
 * them lead through _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the callback Listener so that each OnClickListener built with this binding and a
 * source id can call _internalCallbackOnClick with that id.
 */
public class ActivityFeedBackRevisionDetailBindingImpl extends ActivityFeedBackRevisionDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout includes no nested layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression, so mapBindings can still find them.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 13 follow the slots used for the expression-bound views; the root is 0 and
        // the bound views are 1 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_msg, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_car_type_tip, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_img_tip, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click callbacks
    @Nullable
    private final View.OnClickListener mCallbackPhoto3;
    @Nullable
    private final View.OnClickListener mCallbackBack;
    @Nullable
    private final View.OnClickListener mCallbackAddPhoto;
    @Nullable
    private final View.OnClickListener mCallbackPhoto1;
    @Nullable
    private final View.OnClickListener mCallbackCommit;
    @Nullable
    private final View.OnClickListener mCallbackPhoto2;

    public ActivityFeedBackRevisionDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 14-slot array: slot 0 is the root, slots 1
        // to 9 are the bound views and slots 10 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFeedBackRevisionDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the number of observable local fields, ids 0 to 14, which matches the cases in
        // onFieldChange. The casts must follow the base constructor's parameter order, so each
        // array index has to match the view type in that position.
        super(bindingComponent, root, 15
            , (android.widget.ImageButton) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate the bound views, so those markers do not
        // stay on the views.
        this.btnAddPhoto.setTag(null);
        this.clCarType.setTag(null);
        this.etMsg.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommit.setTag(null);
        this.tvMsgLength.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallbackPhoto3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackAddPhoto = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallbackPhoto1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackCommit = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallbackPhoto2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Runs last so the first executeBindings pass sees bit 17, which attaches the listeners
        // and reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because mDirtyFlags is written from change callbacks and
        // read-and-cleared in executeBindings. Assigning instead of OR-ing is enough because bit
        // 17 is in every mask that executeBindings tests, so any other pending bits are covered.
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No other binding is involved, so a pending rebind depends only on this binding's own
            // dirty bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the same id that setViewModel announces, so it identifies the viewModel variable;
        // any other id returns false to tell the caller the variable was not taken.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel ViewModel) {
        // The field is assigned before the bit is set so that a rebind triggered right away reads
        // the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 15 is part of every read mask in executeBindings, so all view-model values are
            // re-read and re-registered. The listener block tests only bit 17, so it does not run
            // for this bit.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings. Returning true
        // marks this binding for a rebind, while false means the notification changed nothing
        // bound here.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg1ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAddViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPhotoUrl1FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsFeed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedPhotoType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelImg3ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedPhotoUrl2FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 11 :
                return onChangeViewModelSelectedPhotoUrl3FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 12 :
                return onChangeViewModelImg2ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelMsgLengthStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImg1ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg1ViewGone, int fieldId) {
        // ObservableField.set notifies with property id 0, so only a whole-value change sets the
        // bit and any other id is ignored. The other single-bit handlers below follow the same
        // pattern.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAddViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl1FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFeed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsFeed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedPhotoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg3ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg3ViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl2FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl3FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg2ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg2ViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgLengthStr(androidx.databinding.ObservableField<java.lang.String> ViewModelMsgLengthStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean itself is observed under local id 14. Id 0 means the whole bean changed and sets
     * bit 14. Id 91 sets bit 16, which the flag mapping labels as replyContent. Both bits are in
     * the 0x3c008 mask, so either one causes the reply content to be re-read.
     */
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 91) {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and zeroed in one locked step, so a change that arrives during the
        // rest of this pass sets fresh bits for the next rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single local copy keeps the whole pass on one model even if setViewModel runs
        // concurrently. When it is null, every value below stays null and the adapters receive
        // null.
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelImg1ViewGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddViewGone = null;
        java.lang.Boolean viewModelAddViewGoneGet = null;
        java.lang.Boolean viewModelIsFeed = null;
        java.lang.Integer viewModelSelectedPhotoType = null;
        android.net.Uri viewModelSelectedPhotoUrl1FieldUri = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1Field = null;
        java.lang.String viewModelSelectedPhotoUrl1FieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl2Field = null;
        android.net.Uri viewModelSelectedPhotoUrl2FieldUri = null;
        java.lang.String viewModelFeedBackBeanFieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl3Field = null;
        java.lang.Boolean viewModelImg3ViewGone = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg1ViewGone1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2Field1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPhotoType1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg3ViewGone1 = null;
        android.net.Uri viewModelSelectedPhotoUrl3FieldUri = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanField = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl1FieldUri1 = null;
        java.lang.Boolean viewModelImg2ViewGone = null;
        android.text.TextWatcher viewModelMsgEditTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsFeed1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg2ViewGone1 = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl3FieldUri1 = null;
        java.lang.String viewModelMsgLengthStrGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl2FieldUri1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3Field1 = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanField1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMsgLengthStr = null;

        // 0x3ffff covers bits 0 to 17, so any set bit opens the read phase.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // Each read mask combines bit 17 (full invalidation), bit 15 (new view model) and the
            // value's own bit. Here 0x28001 adds bit 0 for img1ViewGone.
            if ((dirtyFlags & 0x28001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.img1ViewGone
                        viewModelImg1ViewGone1 = viewModel.img1ViewGone;
                    }
                    // Moves the listener under id 0 to the current field instance; passing null,
                    // when there is no model, drops the registration.
                    updateRegistration(0, viewModelImg1ViewGone1);


                    if (viewModelImg1ViewGone1 != null) {
                        // read viewModel.img1ViewGone.get()
                        viewModelImg1ViewGone = viewModelImg1ViewGone1.get();
                    }
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.addViewGone
                        viewModelAddViewGone = viewModel.addViewGone;
                    }
                    updateRegistration(1, viewModelAddViewGone);


                    if (viewModelAddViewGone != null) {
                        // read viewModel.addViewGone.get()
                        viewModelAddViewGoneGet = viewModelAddViewGone.get();
                    }
            }
            // Mask 0x28064 adds bits 2, 5 and 6, which are the uri, the photo type and the url
            // string that photo 1 depends on. The type itself is read by the block at 420, whose
            // mask also contains bits 2 and 6, so it is fresh whenever this block runs.
            if ((dirtyFlags & 0x28064L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri
                        viewModelSelectedPhotoUrl1FieldUri1 = viewModel.selectedPhotoUrl1FieldUri;
                        // read viewModel.selectedPhotoUrl1Field
                        viewModelSelectedPhotoUrl1Field = viewModel.selectedPhotoUrl1Field;
                    }
                    updateRegistration(2, viewModelSelectedPhotoUrl1FieldUri1);
                    updateRegistration(6, viewModelSelectedPhotoUrl1Field);


                    if (viewModelSelectedPhotoUrl1FieldUri1 != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri.get()
                        viewModelSelectedPhotoUrl1FieldUri = viewModelSelectedPhotoUrl1FieldUri1.get();
                    }
                    if (viewModelSelectedPhotoUrl1Field != null) {
                        // read viewModel.selectedPhotoUrl1Field.get()
                        viewModelSelectedPhotoUrl1FieldGet = viewModelSelectedPhotoUrl1Field.get();
                    }
            }
            // Mask 0x3c008 adds bit 3 (bean replaced), bit 14 (bean notified a whole change) and
            // bit 16 (reply content changed).
            if ((dirtyFlags & 0x3c008L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.feedBackBeanField
                        viewModelFeedBackBeanField1 = viewModel.feedBackBeanField;
                    }
                    // The field holding the bean is registered under id 3, so assigning a new bean
                    // to it is reported.
                    updateRegistration(3, viewModelFeedBackBeanField1);


                    if (viewModelFeedBackBeanField1 != null) {
                        // read viewModel.feedBackBeanField.get()
                        viewModelFeedBackBeanField = viewModelFeedBackBeanField1.get();
                    }
                    // The bean object is registered under id 14, so replacing the bean moves the
                    // listener from the old object to the new one.
                    updateRegistration(14, viewModelFeedBackBeanField);


                    // If either the field or its bean is null, the reply content stays null and
                    // the commit adapter receives null.
                    if (viewModelFeedBackBeanField != null) {
                        // read viewModel.feedBackBeanField.get().getReplyContent()
                        viewModelFeedBackBeanFieldGet = viewModelFeedBackBeanField.getReplyContent();
                    }
            }
            if ((dirtyFlags & 0x28010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFeed
                        viewModelIsFeed1 = viewModel.isFeed;
                    }
                    updateRegistration(4, viewModelIsFeed1);


                    if (viewModelIsFeed1 != null) {
                        // read viewModel.isFeed.get()
                        viewModelIsFeed = viewModelIsFeed1.get();
                    }
            }
            // Mask 0x28de4 covers bits 2, 5, 6, 7, 8, 10 and 11, because all three setFeedBackImg
            // calls take the type. For example, if only bit 7 (url2) is set, 0x80 & 0x28de4 is
            // non-zero, so the type is read, and the photo 2 block runs, while 0x80 & 0x28064 is
            // 0, so photo 1 is left alone.
            if ((dirtyFlags & 0x28de4L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoType
                        viewModelSelectedPhotoType1 = viewModel.selectedPhotoType;
                    }
                    updateRegistration(5, viewModelSelectedPhotoType1);


                    if (viewModelSelectedPhotoType1 != null) {
                        // read viewModel.selectedPhotoType.get()
                        viewModelSelectedPhotoType = viewModelSelectedPhotoType1.get();
                    }
            }
            // Mask 0x284a0 adds bit 7 (url2 string), bit 10 (url2 uri) and bit 5 (type), which are
            // the inputs of photo 2.
            if ((dirtyFlags & 0x284a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl2Field
                        viewModelSelectedPhotoUrl2Field1 = viewModel.selectedPhotoUrl2Field;
                        // read viewModel.selectedPhotoUrl2FieldUri
                        viewModelSelectedPhotoUrl2FieldUri1 = viewModel.selectedPhotoUrl2FieldUri;
                    }
                    updateRegistration(7, viewModelSelectedPhotoUrl2Field1);
                    updateRegistration(10, viewModelSelectedPhotoUrl2FieldUri1);


                    if (viewModelSelectedPhotoUrl2Field1 != null) {
                        // read viewModel.selectedPhotoUrl2Field.get()
                        viewModelSelectedPhotoUrl2Field = viewModelSelectedPhotoUrl2Field1.get();
                    }
                    if (viewModelSelectedPhotoUrl2FieldUri1 != null) {
                        // read viewModel.selectedPhotoUrl2FieldUri.get()
                        viewModelSelectedPhotoUrl2FieldUri = viewModelSelectedPhotoUrl2FieldUri1.get();
                    }
            }
            // Mask 0x28920 adds bit 8 (url3 string), bit 11 (url3 uri) and bit 5 (type), which are
            // the inputs of photo 3.
            if ((dirtyFlags & 0x28920L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl3Field
                        viewModelSelectedPhotoUrl3Field1 = viewModel.selectedPhotoUrl3Field;
                        // read viewModel.selectedPhotoUrl3FieldUri
                        viewModelSelectedPhotoUrl3FieldUri1 = viewModel.selectedPhotoUrl3FieldUri;
                    }
                    updateRegistration(8, viewModelSelectedPhotoUrl3Field1);
                    updateRegistration(11, viewModelSelectedPhotoUrl3FieldUri1);


                    if (viewModelSelectedPhotoUrl3Field1 != null) {
                        // read viewModel.selectedPhotoUrl3Field.get()
                        viewModelSelectedPhotoUrl3Field = viewModelSelectedPhotoUrl3Field1.get();
                    }
                    if (viewModelSelectedPhotoUrl3FieldUri1 != null) {
                        // read viewModel.selectedPhotoUrl3FieldUri.get()
                        viewModelSelectedPhotoUrl3FieldUri = viewModelSelectedPhotoUrl3FieldUri1.get();
                    }
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.img3ViewGone
                        viewModelImg3ViewGone1 = viewModel.img3ViewGone;
                    }
                    updateRegistration(9, viewModelImg3ViewGone1);


                    if (viewModelImg3ViewGone1 != null) {
                        // read viewModel.img3ViewGone.get()
                        viewModelImg3ViewGone = viewModelImg3ViewGone1.get();
                    }
            }
            if ((dirtyFlags & 0x29000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.img2ViewGone
                        viewModelImg2ViewGone1 = viewModel.img2ViewGone;
                    }
                    updateRegistration(12, viewModelImg2ViewGone1);


                    if (viewModelImg2ViewGone1 != null) {
                        // read viewModel.img2ViewGone.get()
                        viewModelImg2ViewGone = viewModelImg2ViewGone1.get();
                    }
            }
            if ((dirtyFlags & 0x2a000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.msgLengthStr
                        viewModelMsgLengthStr = viewModel.msgLengthStr;
                    }
                    updateRegistration(13, viewModelMsgLengthStr);


                    if (viewModelMsgLengthStr != null) {
                        // read viewModel.msgLengthStr.get()
                        viewModelMsgLengthStrGet = viewModelMsgLengthStr.get();
                    }
            }
            // The text watcher is not observable, so it is read only when the model is replaced or
            // the binding is fully invalidated.
            if ((dirtyFlags & 0x28000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.msgEditTextWatcher
                        viewModelMsgEditTextWatcher = viewModel.msgEditTextWatcher;
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x28002L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.btnAddPhoto, viewModelAddViewGoneGet);
        }
        // The callback objects are final and never change, so they are attached only on full
        // invalidation.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallbackAddPhoto);
            this.itemPhotoView1.setOnClickListener(mCallbackPhoto1);
            this.itemPhotoView2.setOnClickListener(mCallbackPhoto2);
            this.itemPhotoView3.setOnClickListener(mCallbackPhoto3);
            this.ivBack.setOnClickListener(mCallbackBack);
            this.tvCommit.setOnClickListener(mCallbackCommit);
        }
        if ((dirtyFlags & 0x28010L) != 0) {

            // The same isFeed value drives both the car-type container and the commit button.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.clCarType, viewModelIsFeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.tvCommit, viewModelIsFeed);
        }
        if ((dirtyFlags & 0x28000L) != 0) {

            // The watcher read in this pass is added to etMsg under the same bits that read it.
            this.etMsg.addTextChangedListener(viewModelMsgEditTextWatcher);
        }
        if ((dirtyFlags & 0x28001L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView1, viewModelImg1ViewGone);
        }
        if ((dirtyFlags & 0x28064L) != 0) {

            // For example, when only selectedPhotoType changes (bit 5), masks 0x28064, 0x284a0 and
            // 0x28920 all match, so all three photos are redrawn with the new type.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView1, viewModelSelectedPhotoUrl1FieldGet, viewModelSelectedPhotoUrl1FieldUri, viewModelSelectedPhotoType);
        }
        if ((dirtyFlags & 0x29000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView2, viewModelImg2ViewGone);
        }
        if ((dirtyFlags & 0x284a0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView2, viewModelSelectedPhotoUrl2Field, viewModelSelectedPhotoUrl2FieldUri, viewModelSelectedPhotoType);
        }
        if ((dirtyFlags & 0x28200L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView3, viewModelImg3ViewGone);
        }
        if ((dirtyFlags & 0x28920L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView3, viewModelSelectedPhotoUrl3Field, viewModelSelectedPhotoUrl3FieldUri, viewModelSelectedPhotoType);
        }
        if ((dirtyFlags & 0x3c008L) != 0) {

            // The commit button's state is derived from the bean's reply content string.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewFeedBackCanClick(this.tvCommit, viewModelFeedBackBeanFieldGet);
        }
        if ((dirtyFlags & 0x2a000L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so
            // rebinding the same length string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgLength, viewModelMsgLengthStrGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Every case forwards the clicked view to the same viewModel.onClick, so the view model
        // has to tell back, photos, add photo and commit apart by the view it receives.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same model; with no model the click is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Back button, source id 1.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Add-photo button, source id 5.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Photo 1, source id 2.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Commit button, source id 6.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Photo 2, source id 3.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.img1ViewGone
        flag 1 (0x2L): viewModel.addViewGone
        flag 2 (0x4L): viewModel.selectedPhotoUrl1FieldUri
        flag 3 (0x8L): viewModel.feedBackBeanField
        flag 4 (0x10L): viewModel.isFeed
        flag 5 (0x20L): viewModel.selectedPhotoType
        flag 6 (0x40L): viewModel.selectedPhotoUrl1Field
        flag 7 (0x80L): viewModel.selectedPhotoUrl2Field
        flag 8 (0x100L): viewModel.selectedPhotoUrl3Field
        flag 9 (0x200L): viewModel.img3ViewGone
        flag 10 (0x400L): viewModel.selectedPhotoUrl2FieldUri
        flag 11 (0x800L): viewModel.selectedPhotoUrl3FieldUri
        flag 12 (0x1000L): viewModel.img2ViewGone
        flag 13 (0x2000L): viewModel.msgLengthStr
        flag 14 (0x4000L): viewModel.feedBackBeanField.get()
        flag 15 (0x8000L): viewModel
        flag 16 (0x10000L): viewModel.feedBackBeanField.get().replyContent
        flag 17 (0x20000L): null
    flag mapping end*/
}
