/*
 * Binds a CSPErroReportViewModel to a layout with three photo slots, an add-photo button, a
 * message field, a back icon and a scan label. Each observable field read from the view model is
 * registered under a slot id from 0 to 10, and a change to it sets the matching bit in
 * mDirtyFlags; setViewModel sets bit 11 and invalidateAll sets bit 12. executeBindings takes and
 * clears those bits, re-reads only the values whose masks they hit, and then writes them into the
 * views through ViewAdapter. Clicks on six views pass through OnClickListener objects with source
 * ids 1–6 into _internalCallbackOnClick, which forwards them to whatever view model is set at
 * click time.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the six callbacks built in the constructor can call
 * back into _internalCallbackOnClick with their source id.
 */
public class ActivityCspErroReportBindingImpl extends ActivityCspErroReportBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that have an id but no binding expression their slots, 8 to 16, in the bindings
     * array. Slots 0 to 7 hold the root and the seven views that carry expressions. Each index
     * here must match the cast at the same index in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_c_s_bg_2, 8);
        sViewsWithIds.put(R.id.tv_title_tip, 9);
        sViewsWithIds.put(R.id.iv_bg_top, 10);
        sViewsWithIds.put(R.id.cl_3, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.tv_2, 13);
        sViewsWithIds.put(R.id.ll_img, 14);
        sViewsWithIds.put(R.id.tv_3, 15);
        sViewsWithIds.put(R.id.cl_scan, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * 17 is one past the highest slot used (16). It covers the root at 0, seven bound views at 1
     * to 7 and nine id-only views at 8 to 16.
     */
    public ActivityCspErroReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCspErroReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable slots, ids 0 to 10, used by updateRegistration and
        // onFieldChange. The view arguments must stay in the order the parent constructor expects,
        // and each cast must match the view type found at that array index.
        super(bindingComponent, root, 11
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the tags that marked these views for lookup, now that they have been mapped into
        // the bindings array.
        this.btnAddPhoto.setTag(null);
        this.etMsg.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvScan.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallbackItemPhotoView3 = new OnClickListener(this, 4);
        mCallbackBtnAddPhoto = new OnClickListener(this, 5);
        mCallbackIvBack = new OnClickListener(this, 1);
        mCallbackTvScan = new OnClickListener(this, 6);
        mCallbackItemPhotoView1 = new OnClickListener(this, 2);
        mCallbackItemPhotoView2 = new OnClickListener(this, 3);
        // Sets bit 12 and requests a rebind, so the first executeBindings runs every block,
        // including the one that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites the flags instead of OR-ing into them. Bit 12 is in every mask that
        // executeBindings tests, so one pass re-reads and re-applies everything. The lock guards
        // mDirtyFlags against the change handlers, which set bits under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true while any dirty bit is set, that is, until executeBindings has taken and
        // cleared the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel ViewModel) {
        // The reference is stored before bit 11 is marked, so the rebind reads the new model. Bit
        // 11 is in every read mask, so all fields are re-read and re-registered on the new model,
        // but not in the click-listener mask; the listeners read mViewModel only when clicked. A
        // null model makes every read produce null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot id passed to updateRegistration in executeBindings. Each case
        // casts to the type registered in that slot and calls a handler that sets that slot's bit.
        // An unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImg1ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelAddViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPhotoUrl1FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectedPhotoType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelImg3ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelSelectedPhotoUrl2FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedPhotoUrl3FieldUri((androidx.databinding.ObservableField<android.net.Uri>) object, fieldId);
            case 10 :
                return onChangeViewModelImg2ViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImg1ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg1ViewGone, int fieldId) {
        // Sets bit 0 only when fieldId is 0, the one id these handlers react to. Any other id
        // returns false and causes no rebind. The handlers below follow the same pattern, each
        // with its own bit from the flag table.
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
    private boolean onChangeViewModelSelectedPhotoType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSelectedPhotoType, int fieldId) {
        // Bit 3 appears in all three photo-image masks, so a change of photo type redraws the
        // image in every slot.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg3ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg3ViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl2FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl2FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl3FieldUri(androidx.databinding.ObservableField<android.net.Uri> ViewModelSelectedPhotoUrl3FieldUri, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImg2ViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelImg2ViewGone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null. A block whose mask misses, or a null view model, leaves its
        // values null. A value skipped here is never applied, because the write phase tests the
        // same mask as the read.
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg1ViewGone = null;
        java.lang.Boolean viewModelImg1ViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddViewGone = null;
        java.lang.Boolean viewModelAddViewGoneGet = null;
        java.lang.Integer viewModelSelectedPhotoTypeGet = null;
        android.net.Uri viewModelSelectedPhotoUrl1FieldUriGet = null;
        com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
        java.lang.String viewModelSelectedPhotoUrl2FieldGet = null;
        java.lang.String viewModelSelectedPhotoUrl1FieldGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl1FieldUri = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSelectedPhotoType = null;
        android.net.Uri viewModelSelectedPhotoUrl3FieldUriGet = null;
        java.lang.String viewModelSelectedPhotoUrl3FieldGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1Field = null;
        android.net.Uri viewModelSelectedPhotoUrl2FieldUriGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl3FieldUri = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3Field = null;
        java.lang.Boolean viewModelImg3ViewGoneGet = null;
        androidx.databinding.ObservableField<android.net.Uri> viewModelSelectedPhotoUrl2FieldUri = null;
        java.lang.Boolean viewModelImg2ViewGoneGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg3ViewGone = null;
        android.text.TextWatcher viewModelMsgEditTextWatcher = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelImg2ViewGone = null;

        // 0x1fff covers bits 0 to 12, so this read phase runs whenever any bit is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // 0x1801 is bit 0 plus bits 11 and 12, so it matches a change to img1ViewGone, a new
            // view model or a full invalidate. The field is registered before get(), so later
            // changes to it come back through onFieldChange.
            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img1ViewGone
                        viewModelImg1ViewGone = viewModel.getImg1ViewGone();
                    }
                    updateRegistration(0, viewModelImg1ViewGone);


                    if (viewModelImg1ViewGone != null) {
                        // read viewModel.img1ViewGone.get()
                        viewModelImg1ViewGoneGet = viewModelImg1ViewGone.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addViewGone
                        viewModelAddViewGone = viewModel.getAddViewGone();
                    }
                    updateRegistration(1, viewModelAddViewGone);


                    if (viewModelAddViewGone != null) {
                        // read viewModel.addViewGone.get()
                        viewModelAddViewGoneGet = viewModelAddViewGone.get();
                    }
            }
            // 0x181c is 0x1000 + 0x800 + 0x10 + 0x8 + 0x4, which is bits 2, 3, 4, 11 and 12. Slot
            // 1's URL string and Uri are read here. Bit 3, the photo type, is included because
            // setFeedBackImg for slot 1 also takes the type, which is read in the next block.
            if ((dirtyFlags & 0x181cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri
                        viewModelSelectedPhotoUrl1FieldUri = viewModel.getSelectedPhotoUrl1FieldUri();
                        // read viewModel.selectedPhotoUrl1Field
                        viewModelSelectedPhotoUrl1Field = viewModel.getSelectedPhotoUrl1Field();
                    }
                    updateRegistration(2, viewModelSelectedPhotoUrl1FieldUri);
                    updateRegistration(4, viewModelSelectedPhotoUrl1Field);


                    if (viewModelSelectedPhotoUrl1FieldUri != null) {
                        // read viewModel.selectedPhotoUrl1FieldUri.get()
                        viewModelSelectedPhotoUrl1FieldUriGet = viewModelSelectedPhotoUrl1FieldUri.get();
                    }
                    if (viewModelSelectedPhotoUrl1Field != null) {
                        // read viewModel.selectedPhotoUrl1Field.get()
                        viewModelSelectedPhotoUrl1FieldGet = viewModelSelectedPhotoUrl1Field.get();
                    }
            }
            // 0x1b7c is the union of the three photo masks 0x181c, 0x1928 and 0x1a48, which is
            // bits 2 to 6, 8, 9, 11 and 12. The type is therefore read whenever any slot's image
            // will be redrawn.
            if ((dirtyFlags & 0x1b7cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPhotoType
                        viewModelSelectedPhotoType = viewModel.getSelectedPhotoType();
                    }
                    updateRegistration(3, viewModelSelectedPhotoType);


                    if (viewModelSelectedPhotoType != null) {
                        // read viewModel.selectedPhotoType.get()
                        viewModelSelectedPhotoTypeGet = viewModelSelectedPhotoType.get();
                    }
            }
            // 0x1928 is bits 3, 5, 8, 11 and 12. If only selectedPhotoUrl2FieldUri changes, bit 8
            // (0x100) is set. That bit hits this mask and 0x1b7c but not 0x181c or 0x1a48, so only
            // the type and slot 2 are read, and only itemPhotoView2's image is rewritten.
            if ((dirtyFlags & 0x1928L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl2Field
                        viewModelSelectedPhotoUrl2Field = viewModel.getSelectedPhotoUrl2Field();
                        // read viewModel.selectedPhotoUrl2FieldUri
                        viewModelSelectedPhotoUrl2FieldUri = viewModel.getSelectedPhotoUrl2FieldUri();
                    }
                    updateRegistration(5, viewModelSelectedPhotoUrl2Field);
                    updateRegistration(8, viewModelSelectedPhotoUrl2FieldUri);


                    if (viewModelSelectedPhotoUrl2Field != null) {
                        // read viewModel.selectedPhotoUrl2Field.get()
                        viewModelSelectedPhotoUrl2FieldGet = viewModelSelectedPhotoUrl2Field.get();
                    }
                    if (viewModelSelectedPhotoUrl2FieldUri != null) {
                        // read viewModel.selectedPhotoUrl2FieldUri.get()
                        viewModelSelectedPhotoUrl2FieldUriGet = viewModelSelectedPhotoUrl2FieldUri.get();
                    }
            }
            // 0x1a48 is bits 3, 6, 9, 11 and 12: slot 3's URL string and Uri, plus the shared
            // photo type.
            if ((dirtyFlags & 0x1a48L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedPhotoUrl3Field
                        viewModelSelectedPhotoUrl3Field = viewModel.getSelectedPhotoUrl3Field();
                        // read viewModel.selectedPhotoUrl3FieldUri
                        viewModelSelectedPhotoUrl3FieldUri = viewModel.getSelectedPhotoUrl3FieldUri();
                    }
                    updateRegistration(6, viewModelSelectedPhotoUrl3Field);
                    updateRegistration(9, viewModelSelectedPhotoUrl3FieldUri);


                    if (viewModelSelectedPhotoUrl3Field != null) {
                        // read viewModel.selectedPhotoUrl3Field.get()
                        viewModelSelectedPhotoUrl3FieldGet = viewModelSelectedPhotoUrl3Field.get();
                    }
                    if (viewModelSelectedPhotoUrl3FieldUri != null) {
                        // read viewModel.selectedPhotoUrl3FieldUri.get()
                        viewModelSelectedPhotoUrl3FieldUriGet = viewModelSelectedPhotoUrl3FieldUri.get();
                    }
            }
            // 0x1880 is bit 7 plus bits 11 and 12.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img3ViewGone
                        viewModelImg3ViewGone = viewModel.getImg3ViewGone();
                    }
                    updateRegistration(7, viewModelImg3ViewGone);


                    if (viewModelImg3ViewGone != null) {
                        // read viewModel.img3ViewGone.get()
                        viewModelImg3ViewGoneGet = viewModelImg3ViewGone.get();
                    }
            }
            // 0x1c00 is bit 10 plus bits 11 and 12.
            if ((dirtyFlags & 0x1c00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.img2ViewGone
                        viewModelImg2ViewGone = viewModel.getImg2ViewGone();
                    }
                    updateRegistration(10, viewModelImg2ViewGone);


                    if (viewModelImg2ViewGone != null) {
                        // read viewModel.img2ViewGone.get()
                        viewModelImg2ViewGoneGet = viewModelImg2ViewGone.get();
                    }
            }
            // The text watcher comes from a plain getter and is not registered, so it is read
            // again only for a new view model or a full invalidate.
            if ((dirtyFlags & 0x1800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getMsgEditTextWatcher()
                    viewModelMsgEditTextWatcher = viewModel.getMsgEditTextWatcher();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1802L) != 0) {

            // Write phase. Each view update is guarded by the same mask as the read that produced
            // its value, so views whose inputs did not change are not touched. setViewGone
            // receives null when the view model or its field is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.btnAddPhoto, viewModelAddViewGoneGet);
        }
        // The click listeners depend on bit 12 alone. They are attached on the first pass and on
        // invalidateAll but not when a new view model is set, because the callbacks look up
        // mViewModel at click time.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallbackBtnAddPhoto);
            this.itemPhotoView1.setOnClickListener(mCallbackItemPhotoView1);
            this.itemPhotoView2.setOnClickListener(mCallbackItemPhotoView2);
            this.itemPhotoView3.setOnClickListener(mCallbackItemPhotoView3);
            this.ivBack.setOnClickListener(mCallbackIvBack);
            this.tvScan.setOnClickListener(mCallbackTvScan);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            // Runs for a new view model or a full invalidate, using the watcher read above, which
            // is null when no view model is set.
            this.etMsg.addTextChangedListener(viewModelMsgEditTextWatcher);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView1, viewModelImg1ViewGoneGet);
        }
        if ((dirtyFlags & 0x181cL) != 0) {

            // All three slots pass the same viewModelSelectedPhotoTypeGet together with their own
            // URL string and Uri.
            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView1, viewModelSelectedPhotoUrl1FieldGet, viewModelSelectedPhotoUrl1FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView2, viewModelImg2ViewGoneGet);
        }
        if ((dirtyFlags & 0x1928L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView2, viewModelSelectedPhotoUrl2FieldGet, viewModelSelectedPhotoUrl2FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.itemPhotoView3, viewModelImg3ViewGoneGet);
        }
        if ((dirtyFlags & 0x1a48L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setFeedBackImg(this.itemPhotoView3, viewModelSelectedPhotoUrl3FieldGet, viewModelSelectedPhotoUrl3FieldUriGet, viewModelSelectedPhotoTypeGet);
        }
    }

    // Every bound click source forwards to the view model's onClick
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Each case copies mViewModel into a local and null-checks it, so a click before a view
        // model is set, or after it is cleared, does nothing. Every id calls the same onClick, so
        // the view passed along is what tells the sources apart. Ids outside 1 to 6 fall to
        // default and are ignored.
        switch (sourceId) {
            case 1: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                com.velritra.run.intelligence.model.charging_station.erro.CSPErroReportViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(callbackArg);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Created once in the constructor with fixed source ids and attached to their views only in
     * the bit-12 block of executeBindings.
     */
    private final android.view.View.OnClickListener mCallbackItemPhotoView3;
    private final android.view.View.OnClickListener mCallbackBtnAddPhoto;
    private final android.view.View.OnClickListener mCallbackIvBack;
    private final android.view.View.OnClickListener mCallbackTvScan;
    private final android.view.View.OnClickListener mCallbackItemPhotoView1;
    private final android.view.View.OnClickListener mCallbackItemPhotoView2;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.img1ViewGone
        flag 1 (0x2L): viewModel.addViewGone
        flag 2 (0x4L): viewModel.selectedPhotoUrl1FieldUri
        flag 3 (0x8L): viewModel.selectedPhotoType
        flag 4 (0x10L): viewModel.selectedPhotoUrl1Field
        flag 5 (0x20L): viewModel.selectedPhotoUrl2Field
        flag 6 (0x40L): viewModel.selectedPhotoUrl3Field
        flag 7 (0x80L): viewModel.img3ViewGone
        flag 8 (0x100L): viewModel.selectedPhotoUrl2FieldUri
        flag 9 (0x200L): viewModel.selectedPhotoUrl3FieldUri
        flag 10 (0x400L): viewModel.img2ViewGone
        flag 11 (0x800L): viewModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
