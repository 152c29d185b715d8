/*
 * Binds a feedback-revision form layout to a FeedBackRevisionViewModel: it locates seventeen
 * views, listens to the view model's observable fields and pushes their values into those views. A
 * change reaches onFieldChange, which sets one bit per source in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits under the instance lock and re-reads
 * only the sources and views whose masks overlap them. Clicks on six views come back through
 * _internalCallbackOnClick and all go to the view model's onClick. The view model must be supplied
 * through setViewModel or setVariable; until then every read yields null and clicks do nothing.
 */
package com.velritra.run.intelligence.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener so that one dispatch method can serve every click callback,
 * telling the clicked views apart by the integer source id each callback was built with.
 */
public class ActivityFeedBackRevisionCommitBindingImpl extends ActivityFeedBackRevisionCommitBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 9 to 16 of the bindings array; these views carry no binding
     * expressions and are found by id, while slots 0 to 8 hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor reads, for example
        // cl_car_type at 12 becomes the third ConstraintLayout argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_question_type, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_question_type_title, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.rv_question_type, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_car_type, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_car_type_title, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_car_type_tip, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_img_tip, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_add_bg, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback70;
    /**
     * Six click listeners, one per clickable view; the numeric suffix does not match the source
     * id, for example mCallback68 carries id 1 and is attached to tvCarTypeSelect.
     */
    private final android.view.View.OnClickListener mCallback68;
    private final android.view.View.OnClickListener mCallback71;
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback72;
    private final android.view.View.OnClickListener mCallback73;

    /**
     * mapBindings fills an array of 17 slots, one for the root at 0 plus the sixteen views passed
     * to the superclass, which is why the highest slot in sViewsWithIds is 16.
     */
    public ActivityFeedBackRevisionCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootView) {
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the views to the superclass in the order its constructor declares them, which is not
     * slot order: bindings[7] (btnAddPhoto) comes first and bindings[1] (tvCarTypeSelect) tenth.
     */
    private ActivityFeedBackRevisionCommitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootView, Object[] bindings) {
        // The 14 is the number of observable local fields this binding tracks, matching
        // localFieldId values 0 to 13 in onFieldChange and updateRegistration.
        super(bindingComponent, rootView, 14
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the layout tags on the bound views once they have been located, so the tags are
        // no longer needed to find them.
        this.btnAddPhoto.setTag(null);
        this.etMsg.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept here rather than in the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCarTypeSelect.setTag(null);
        this.tvCommit.setTag(null);
        this.tvMsgLength.setTag(null);
        // Links the binding to its root view so it can be looked up from that view later.
        setRootTag(rootView);
        // listeners
        mCallback70 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Source ids run 1 to 6 and must match the cases in _internalCallbackOnClick; reusing an
        // id would send two views to the same case.
        mCallback68 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback72 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback73 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Starts with a full pass so every view is filled and the click listeners are attached
        // before the first frame; it replaces the all-ones field initializer with the single
        // full-pass bit.
        invalidateAll();
    }

    /**
     * Marks everything stale with bit 17 (0x20000), which every mask in executeBindings includes,
     * so the next pass re-reads all sources and rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are dropped because bit 17 already covers
                // them.
                mDirtyFlags = 0x20000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the next pass cost one pass.
        requestRebind();
    }

    /**
     * Reports pending work as any non-zero dirty bit; reading the field under the lock keeps it
     * consistent with writers that also hold the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry for setting a variable by its id; only the view model id 106, the same id
     * setViewModel notifies, is accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel) variable);
        }
        else {
            // Any other id is ignored and reported as not set so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets bit 14 (0x4000); since every source mask includes that
     * bit, the next pass re-reads every field from the new instance and re-registers listeners on
     * it.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel ViewModel) {
        // Written before the dirty bit so a pass triggered by that bit sees this instance.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Lets observers of this binding see that the viewModel variable, id 106, changed.
        notifyPropertyChanged(106);
        // Requests a rebind immediately, so the views catch up without an explicit
        // executePendingBindings call.
        super.requestRebind();
    }

    /**
     * Routes a change from a registered observable to its handler by the local field id passed to
     * updateRegistration, where 0 to 12 are the view model's ObservableFields and 13 is the
     * FeedBackBean held inside feedBackBeanField.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on each id having been registered only with the matching type;
        // registering another observable under a used id would throw ClassCastException here.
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
                return onChangeViewModelSelectedPhotoType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelImg3ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedPhotoUrl2FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 10 :
                return onChangeViewModelSelectedPhotoUrl3FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 11 :
                return onChangeViewModelImg2ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelMsgLengthStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        // An unknown id reports no change, so no rebind is requested.
        return false;
    }
    /**
     * Each single-field handler has the same shape: when the whole observable changed, it sets
     * that field's bit, here bit 0 (0x1), and returns true so the base class requests a rebind.
     */
    private boolean onChangeViewModelImg1ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg1ViewGone, int fieldId) {
        // An ObservableField signals a new value with BR._all; any other field id is ignored and
        // reports no change.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is tested only by mask 0x24002, so this change updates only btnAddPhoto's
     * visibility.
     */
    private boolean onChangeViewModelAddViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAddViewGone, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl1FieldUri, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) appears in all three photo masks (0x24034, 0x24250, 0x24490), so a new photo
     * type re-renders all three thumbnails.
     */
    private boolean onChangeViewModelSelectedPhotoType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedPhotoType, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg3ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg3ViewGone, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl2FieldUri, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl3FieldUri, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg2ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg2ViewGone, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMsgLengthStr(androidx.databinding.ObservableField<java.lang.String> ViewModelMsgLengthStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean is observed for individual properties as well as as a whole, so a change to one
     * property can refresh only the views that use it.
     */
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // Field id 21 sets bit 15, which the flag map lists as carType; only mask 0x2e008 and
            // the wider 0x3e008 contain it.
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 91) {
            // Field id 91 sets bit 16, which the flag map lists as replyContent; only mask 0x36008
            // and the wider 0x3e008 contain it.
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        // Any other bean property change is ignored, so properties the layout does not read cause
        // no rebind.
        return false;
    }

    /**
     * Applies the pending changes in two phases: first it reads each dirty source into locals and
     * refreshes its listener registration, then it writes only the views whose masks overlap the
     * snapshot.
     */
    @Override
    protected void executeBindings() {
        // Takes the dirty bits and zeroes the field in one locked step, so a change that lands
        // during this pass sets a fresh bit and schedules another pass instead of being cleared
        // unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelImg1ViewGoneGet = null;
        // Read once into a local so the whole pass uses a single view model even if setViewModel
        // runs meanwhile.
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelAddViewGoneGet = null;
        android.net.Uri viewModelSelectedPhotoUrl1FieldUriGet = null;
        java.lang.String viewModelFeedBackBeanFieldReplyContent = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg1ViewGone = null;
        android.text.TextWatcher viewModelMsgEditTextWatcher = null;
        java.lang.Integer viewModelSelectedPhotoTypeGet = null;
        java.lang.String viewModelSelectedPhotoUrl2FieldGet = null;
        android.net.Uri viewModelSelectedPhotoUrl3FieldUriGet = null;
        java.lang.String viewModelMsgLengthStrGet = null;
        java.lang.Boolean viewModelImg3ViewGoneGet = null;
        java.lang.String viewModelSelectedPhotoUrl3FieldGet = null;
        java.lang.String viewModelFeedBackBeanFieldCarType = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanFieldGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg2ViewGone = null;
        android.net.Uri viewModelSelectedPhotoUrl2FieldUriGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl3FieldUri = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg3ViewGone = null;
        java.lang.String viewModelSelectedPhotoUrl1FieldGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPhotoType = null;
        java.lang.Boolean viewModelImg2ViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddViewGone = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl1FieldUri = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMsgLengthStr = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanField = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl2FieldUri = null;

        // Mask 0x24002 is bit 17 (full pass), bit 14 (new view model) and bit 1 (addViewGone);
        // each read block below follows the same pattern with its own source bits.
        if ((dirtyFlags & 0x24002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.addViewGone
                    viewModelAddViewGone = viewModel.addViewGone;
                }
                // Moves the listener for local field 1 to the current observable; with a null view
                // model this passes null, which drops the old registration.
                updateRegistration(1, viewModelAddViewGone);


                if (viewModelAddViewGone != null) {
                    // read viewModel.addViewGone.get()
                    viewModelAddViewGoneGet = viewModelAddViewGone.get();
                }
        }
        // With a null view model or a null field the Boolean stays null and is still passed to
        // setViewGone.
        if ((dirtyFlags & 0x24001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img1ViewGone
                    viewModelImg1ViewGone = viewModel.img1ViewGone;
                }
                updateRegistration(0, viewModelImg1ViewGone);


                if (viewModelImg1ViewGone != null) {
                    // read viewModel.img1ViewGone.get()
                    viewModelImg1ViewGoneGet = viewModelImg1ViewGone.get();
                }
        }
        if ((dirtyFlags & 0x24100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img3ViewGone
                    viewModelImg3ViewGone = viewModel.img3ViewGone;
                }
                updateRegistration(8, viewModelImg3ViewGone);


                if (viewModelImg3ViewGone != null) {
                    // read viewModel.img3ViewGone.get()
                    viewModelImg3ViewGoneGet = viewModelImg3ViewGone.get();
                }
        }
        if ((dirtyFlags & 0x24800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.img2ViewGone
                    viewModelImg2ViewGone = viewModel.img2ViewGone;
                }
                updateRegistration(11, viewModelImg2ViewGone);


                if (viewModelImg2ViewGone != null) {
                    // read viewModel.img2ViewGone.get()
                    viewModelImg2ViewGoneGet = viewModelImg2ViewGone.get();
                }
        }
        // Mask 0x24034 covers url1Field (0x20), url1 Uri (0x4) and photo type (0x10); the photo
        // type itself is read in the block with mask 0x246f4.
        if ((dirtyFlags & 0x24034L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl1FieldUri
                    viewModelSelectedPhotoUrl1FieldUri = viewModel.selectedPhotoUrl1FieldUri;
                    // read viewModel.selectedPhotoUrl1Field
                    viewModelSelectedPhotoUrl1Field = viewModel.selectedPhotoUrl1Field;
                }
                updateRegistration(2, viewModelSelectedPhotoUrl1FieldUri);
                updateRegistration(5, viewModelSelectedPhotoUrl1Field);


                if (viewModelSelectedPhotoUrl1FieldUri != null) {
                    // read viewModel.selectedPhotoUrl1FieldUri.get()
                    viewModelSelectedPhotoUrl1FieldUriGet = viewModelSelectedPhotoUrl1FieldUri.get();
                }
                if (viewModelSelectedPhotoUrl1Field != null) {
                    // read viewModel.selectedPhotoUrl1Field.get()
                    viewModelSelectedPhotoUrl1FieldGet = viewModelSelectedPhotoUrl1Field.get();
                }
        }
        // Mask 0x246f4 joins the bits of every url and Uri field with the type bit, so the type is
        // read whenever any thumbnail will be redrawn; for example url2Field alone (0x40) matches
        // here and in 0x24250 but not 0x24034.
        if ((dirtyFlags & 0x246f4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPhotoType
                    viewModelSelectedPhotoType = viewModel.selectedPhotoType;
                }
                updateRegistration(4, viewModelSelectedPhotoType);


                if (viewModelSelectedPhotoType != null) {
                    // read viewModel.selectedPhotoType.get()
                    viewModelSelectedPhotoTypeGet = viewModelSelectedPhotoType.get();
                }
        }
        // Mask 0x24250 covers url2Field (0x40), url2 Uri (0x200) and photo type (0x10).
        if ((dirtyFlags & 0x24250L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl2Field
                    viewModelSelectedPhotoUrl2Field = viewModel.selectedPhotoUrl2Field;
                    // read viewModel.selectedPhotoUrl2FieldUri
                    viewModelSelectedPhotoUrl2FieldUri = viewModel.selectedPhotoUrl2FieldUri;
                }
                updateRegistration(6, viewModelSelectedPhotoUrl2Field);
                updateRegistration(9, viewModelSelectedPhotoUrl2FieldUri);


                if (viewModelSelectedPhotoUrl2Field != null) {
                    // read viewModel.selectedPhotoUrl2Field.get()
                    viewModelSelectedPhotoUrl2FieldGet = viewModelSelectedPhotoUrl2Field.get();
                }
                if (viewModelSelectedPhotoUrl2FieldUri != null) {
                    // read viewModel.selectedPhotoUrl2FieldUri.get()
                    viewModelSelectedPhotoUrl2FieldUriGet = viewModelSelectedPhotoUrl2FieldUri.get();
                }
        }
        // Mask 0x3e008 is the union of the two bean masks below, so the bean is fetched whenever
        // either text that depends on it must be redrawn.
        if ((dirtyFlags & 0x3e008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.feedBackBeanField
                    viewModelFeedBackBeanField = viewModel.feedBackBeanField;
                }
                // Listens to the ObservableField holding the bean, so replacing the bean sets bit
                // 3.
                updateRegistration(3, viewModelFeedBackBeanField);


                // May yield null, in which case both bean-derived strings stay null.
                if (viewModelFeedBackBeanField != null) {
                    // read viewModel.feedBackBeanField.get()
                    viewModelFeedBackBeanFieldGet = viewModelFeedBackBeanField.get();
                }
                // Also listens to the bean's own properties under id 13, so edits inside the
                // current bean arrive through onChangeViewModelFeedBackBeanFieldGet.
                updateRegistration(13, viewModelFeedBackBeanFieldGet);

                // Mask 0x36008 omits the carType bit, so a carType-only change (0x8000) skips
                // reading replyContent.
                if ((dirtyFlags & 0x36008L) != 0) {
                    // read viewModel.feedBackBeanField.get().replyContent
                    if (viewModelFeedBackBeanFieldGet != null) {
                        viewModelFeedBackBeanFieldReplyContent = viewModelFeedBackBeanFieldGet.getReplyContent();
                    }
                }
                // Mask 0x2e008 omits the replyContent bit; for example a replyContent-only change
                // (0x10000) matches 0x3e008 and 0x36008 but not this mask.
                if ((dirtyFlags & 0x2e008L) != 0) {
                    // read viewModel.feedBackBeanField.get().carType
                    if (viewModelFeedBackBeanFieldGet != null) {
                        viewModelFeedBackBeanFieldCarType = viewModelFeedBackBeanFieldGet.getCarType();
                    }
                }
        }
        // Mask 0x24490 covers url3Field (0x80), url3 Uri (0x400) and photo type (0x10).
        if ((dirtyFlags & 0x24490L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl3Field
                    viewModelSelectedPhotoUrl3Field = viewModel.selectedPhotoUrl3Field;
                    // read viewModel.selectedPhotoUrl3FieldUri
                    viewModelSelectedPhotoUrl3FieldUri = viewModel.selectedPhotoUrl3FieldUri;
                }
                updateRegistration(7, viewModelSelectedPhotoUrl3Field);
                updateRegistration(10, viewModelSelectedPhotoUrl3FieldUri);


                if (viewModelSelectedPhotoUrl3Field != null) {
                    // read viewModel.selectedPhotoUrl3Field.get()
                    viewModelSelectedPhotoUrl3FieldGet = viewModelSelectedPhotoUrl3Field.get();
                }
                if (viewModelSelectedPhotoUrl3FieldUri != null) {
                    // read viewModel.selectedPhotoUrl3FieldUri.get()
                    viewModelSelectedPhotoUrl3FieldUriGet = viewModelSelectedPhotoUrl3FieldUri.get();
                }
        }
        // Mask 0x25000 covers msgLengthStr (0x1000) plus full pass and new view model.
        if ((dirtyFlags & 0x25000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.msgLengthStr
                    viewModelMsgLengthStr = viewModel.msgLengthStr;
                }
                updateRegistration(12, viewModelMsgLengthStr);


                if (viewModelMsgLengthStr != null) {
                    // read viewModel.msgLengthStr.get()
                    viewModelMsgLengthStrGet = viewModelMsgLengthStr.get();
                }
        }
        // The text watcher is a plain field rather than an observable, so it is re-read only on a
        // full pass or a new view model.
        if ((dirtyFlags & 0x24000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.msgEditTextWatcher
                    viewModelMsgEditTextWatcher = viewModel.msgEditTextWatcher;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x24002L) != 0) {
            // Writes start here; each uses the same mask as its read block, so a view is touched
            // only when the values it needs were just read.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.btnAddPhoto, viewModelAddViewGoneGet);
        }
        // Bit 17 is set only by invalidateAll, so the click listeners are attached on full passes
        // only; the callbacks read mViewModel at click time and need no rebinding when the view
        // model changes.
        if ((dirtyFlags & 0x20000L) != 0) {
            this.btnAddPhoto.setOnClickListener(mCallback72);
            this.itemPhotoView1.setOnClickListener(mCallback69);
            this.itemPhotoView2.setOnClickListener(mCallback70);
            this.itemPhotoView3.setOnClickListener(mCallback71);
            this.tvCarTypeSelect.setOnClickListener(mCallback68);
            this.tvCommit.setOnClickListener(mCallback73);
        }
        // Adds the view model's watcher to etMsg on a full pass or a new view model.
        if ((dirtyFlags & 0x24000L) != 0) {
            this.etMsg.addTextChangedListener(viewModelMsgEditTextWatcher);
        }
        if ((dirtyFlags & 0x24001L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView1, viewModelImg1ViewGoneGet);
        }
        if ((dirtyFlags & 0x24034L) != 0) {
            // Each thumbnail gets both its string and Uri sources plus the shared photo type,
            // leaving ViewAdapter.setFeedBackImg to decide which to show.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView1, viewModelSelectedPhotoUrl1FieldGet, viewModelSelectedPhotoUrl1FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x24800L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView2, viewModelImg2ViewGoneGet);
        }
        if ((dirtyFlags & 0x24250L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView2, viewModelSelectedPhotoUrl2FieldGet, viewModelSelectedPhotoUrl2FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x24100L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView3, viewModelImg3ViewGoneGet);
        }
        if ((dirtyFlags & 0x24490L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView3, viewModelSelectedPhotoUrl3FieldGet, viewModelSelectedPhotoUrl3FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        // Only the car-type text depends on carType, so this runs on 0x2e008 and not for a
        // reply-only change.
        if ((dirtyFlags & 0x2e008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarTypeSelect, viewModelFeedBackBeanFieldCarType);
        }
        if ((dirtyFlags & 0x36008L) != 0) {
            // ViewAdapter.setTextViewFeedBackCanClick receives the reply content, so tvCommit is
            // refreshed whenever the reply text or the bean changes.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewFeedBackCanClick(this.tvCommit, viewModelFeedBackBeanFieldReplyContent);
        }
        // tvMsgLength shows the view model's prepared length string as is; a null string passes
        // through unchanged.
        if ((dirtyFlags & 0x25000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgLength, viewModelMsgLengthStrGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // The source id identifies which view was clicked: 1 tvCarTypeSelect, 2 to 4 the three
        // photo views, 5 btnAddPhoto, 6 tvCommit.
        switch(sourceId) {
            // Every case does the same thing; the view model tells the sources apart by the view
            // argument, not by this id.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click before a view model is set, or after it is cleared, is silently dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Passes the clicked view itself, so the view model's onClick must handle
                    // every one of the six views.
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            // Case 6 is tvCommit's listener.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                // Unknown source ids fall through the switch and do nothing.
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
        flag 4 (0x10L): viewModel.selectedPhotoType
        flag 5 (0x20L): viewModel.selectedPhotoUrl1Field
        flag 6 (0x40L): viewModel.selectedPhotoUrl2Field
        flag 7 (0x80L): viewModel.selectedPhotoUrl3Field
        flag 8 (0x100L): viewModel.img3ViewGone
        flag 9 (0x200L): viewModel.selectedPhotoUrl2FieldUri
        flag 10 (0x400L): viewModel.selectedPhotoUrl3FieldUri
        flag 11 (0x800L): viewModel.img2ViewGone
        flag 12 (0x1000L): viewModel.msgLengthStr
        flag 13 (0x2000L): viewModel.feedBackBeanField.get()
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): viewModel.feedBackBeanField.get().carType
        flag 16 (0x10000L): viewModel.feedBackBeanField.get().replyContent
        flag 17 (0x20000L): null
    flag mapping end*/
}
