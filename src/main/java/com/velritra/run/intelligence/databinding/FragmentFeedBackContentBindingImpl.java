/*
 * Binds the feedback-content layout to FeedBackChildContentViewModel: three observable photo URLs
 * fill the three image slots, the reply content of an observable feedback bean drives the length
 * label, and the view model's text watcher goes onto the edit field. Each change only sets a bit
 * in mDirtyFlags. executeBindings later takes and clears those bits and refreshes only the views
 * whose masks they hit. Observables are watched through updateRegistration, and their local ids 0
 * to 4 come back into onFieldChange, which turns them into dirty bits. The four clickable views
 * share one callback path that hands the click to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing the callback Listener lets all four click listeners route back into
 * _internalCallbackOnClick with their own source id.
 */
public class FragmentFeedBackContentBindingImpl extends FragmentFeedBackContentBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds every view through its
     * binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Label at bindings[3], set once to "500", the same figure used as the edit field's maximum
     * length.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final View.OnClickListener mCallback552;
    /**
     * The names do not follow the source ids in order: 552 carries id 1, 553 id 2, 554 id 3 and
     * 555 id 4.
     */
    private final View.OnClickListener mCallback554;
    private final View.OnClickListener mCallback555;
    private final View.OnClickListener mCallback553;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings collects the 8 tagged views of the inflated layout into an array indexed 0 to 7.
     */
    public FragmentFeedBackContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFeedBackContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables this binding can register, matching local ids 0 to 4 in
        // onFieldChange; the array indexes pick the views: 7 add-photo button, 1 edit field, 4 to
        // 6 photo slots, 2 length label.
        super(bindingComponent, root, 5
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.btnAddPhoto.setTag(null);
        this.editContent.setTag(null);
        this.itemPhotoView1.setTag(null);
        this.itemPhotoView2.setTag(null);
        this.itemPhotoView3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvContentLength.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root view returns
        // this object.
        setRootTag(root);
        // listeners
        mCallback552 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback554 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback555 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback553 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Starts with everything dirty, so the first pass sets the listeners and the 500 limit as
        // well as every bound value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value; 0x80 is part of every mask in
                // executeBindings and is the only bit that reaches the one-time listener and limit
                // block.
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id this layout accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in every mask except the 0x80-only block, so a new view model refreshes the
            // photos, the length label and the watcher, but the click listeners stay as they are.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 to 2 are the
        // photo URL fields, 3 the bean field and 4 the bean itself; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedPhotoUrl1Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedPhotoUrl2Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedPhotoUrl3Field((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
            case 4 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedPhotoUrl1Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl1Field, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; bit 0x1 lies only
        // in mask 0xa1, so only itemPhotoView1 reloads.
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
    private boolean onChangeViewModelSelectedPhotoUrl2Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl2Field, int fieldId) {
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
    private boolean onChangeViewModelSelectedPhotoUrl3Field(androidx.databinding.ObservableField<java.lang.String> ViewModelSelectedPhotoUrl3Field, int fieldId) {
        // Bit 0x4 lies only in mask 0xa4, so a new third URL reloads only itemPhotoView3.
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
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        // Putting a new bean in the field sets 0x8, which lies only in 0xf8, so the next pass
        // moves slot 4 to the new bean and reads its reply content again.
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
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        // A whole-object change (0) sets 0x10 and property id 91 sets 0x40; both lie only in 0xf8,
        // so either one refreshes just the length label, while other ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 91: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for a later pass and is not lost. Bits: 0x1 to 0x4 photo URL
        // fields, 0x8 bean field, 0x10 and 0x40 bean changes, 0x20 new view model, 0x80 full
        // refresh.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl1FieldViewModelSelectedPhotoUrl1 = null;
        java.lang.String viewModelSelectedPhotoUrl1Field = null;
        java.lang.String viewModelSelectedPhotoUrl3Field = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl2FieldViewModelSelectedPhotoUrl2 = null;
        java.lang.String viewModelSelectedPhotoUrl2Field = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBeanFieldGet = null;
        android.text.TextWatcher viewModelFeedBackContentWatcher = null;
        java.lang.String viewModelFeedBackBeanFieldGetReplyContent = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanField = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSelectedPhotoUrl3FieldViewModelSelectedPhotoUrl3 = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel viewModel = mViewModel;

        // 0xa1 is 0x80 | 0x20 | 0x1: a full refresh, a new view model or a new first URL.
        if ((dirtyFlags & 0xa1L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl1Field
                    viewModelSelectedPhotoUrl1FieldViewModelSelectedPhotoUrl1 = viewModel.selectedPhotoUrl1Field;
                }
                // Moves slot 0 onto the current field and drops the old one; with no view model,
                // null is passed and the slot is simply unregistered.
                updateRegistration(0, viewModelSelectedPhotoUrl1FieldViewModelSelectedPhotoUrl1);


                if (viewModelSelectedPhotoUrl1FieldViewModelSelectedPhotoUrl1 != null) {
                    // read viewModel.selectedPhotoUrl1Field.get()
                    viewModelSelectedPhotoUrl1Field = viewModelSelectedPhotoUrl1FieldViewModelSelectedPhotoUrl1.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl2Field
                    viewModelSelectedPhotoUrl2FieldViewModelSelectedPhotoUrl2 = viewModel.selectedPhotoUrl2Field;
                }
                updateRegistration(1, viewModelSelectedPhotoUrl2FieldViewModelSelectedPhotoUrl2);


                if (viewModelSelectedPhotoUrl2FieldViewModelSelectedPhotoUrl2 != null) {
                    // read viewModel.selectedPhotoUrl2Field.get()
                    viewModelSelectedPhotoUrl2Field = viewModelSelectedPhotoUrl2FieldViewModelSelectedPhotoUrl2.get();
                }
        }
        // 0xf8 covers 0x80, 0x40, 0x20, 0x10 and 0x8, so a change anywhere along view model,
        // field, bean and reply content lands here.
        if ((dirtyFlags & 0xf8L) != 0) {


                if (viewModel != null) {
                    // read viewModel.feedBackBeanField
                    viewModelFeedBackBeanFieldGet = viewModel.feedBackBeanField;
                }
                // Slot 3 watches the field so that a replaced bean is noticed, and then slot 4 is
                // moved to whatever bean the field now holds.
                updateRegistration(3, viewModelFeedBackBeanFieldGet);


                if (viewModelFeedBackBeanFieldGet != null) {
                    // read viewModel.feedBackBeanField.get()
                    viewModelFeedBackBeanField = viewModelFeedBackBeanFieldGet.get();
                }
                // If the field is empty, slot 4 is unregistered and the reply content stays null.
                updateRegistration(4, viewModelFeedBackBeanField);


                if (viewModelFeedBackBeanField != null) {
                    // read viewModel.feedBackBeanField.get().replyContent
                    viewModelFeedBackBeanFieldGetReplyContent = viewModelFeedBackBeanField.getReplyContent();
                }
        }
        if ((dirtyFlags & 0xa4L) != 0) {


                if (viewModel != null) {
                    // read viewModel.selectedPhotoUrl3Field
                    viewModelSelectedPhotoUrl3FieldViewModelSelectedPhotoUrl3 = viewModel.selectedPhotoUrl3Field;
                }
                updateRegistration(2, viewModelSelectedPhotoUrl3FieldViewModelSelectedPhotoUrl3);


                if (viewModelSelectedPhotoUrl3FieldViewModelSelectedPhotoUrl3 != null) {
                    // read viewModel.selectedPhotoUrl3Field.get()
                    viewModelSelectedPhotoUrl3Field = viewModelSelectedPhotoUrl3FieldViewModelSelectedPhotoUrl3.get();
                }
        }
        if ((dirtyFlags & 0xa0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.feedBackContentWatcher
                    viewModelFeedBackContentWatcher = viewModel.feedBackContentWatcher;
                }
        }
        // Bit 0x80 comes only from invalidateAll, which the constructor calls, so listeners and
        // the limit are applied once per full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnAddPhoto.setOnClickListener(mCallback555);
            // The string "500" is parsed and unboxed into the int maximum length, the same figure
            // written to mboundView3.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editContent, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Integer.valueOf("500")));
            this.itemPhotoView1.setOnClickListener(mCallback552);
            this.itemPhotoView2.setOnClickListener(mCallback553);
            this.itemPhotoView3.setOnClickListener(mCallback554);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, "500");
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Attaches the view model's watcher each time this block runs, that is after every new
            // view model and every full refresh.
            this.editContent.addTextChangedListener(viewModelFeedBackContentWatcher);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // A null URL, from a missing view model or an empty field, is passed on to
            // setGlideNetPhoto as it is.
            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetPhoto(this.itemPhotoView1, viewModelSelectedPhotoUrl1Field);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetPhoto(this.itemPhotoView2, viewModelSelectedPhotoUrl2Field);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetPhoto(this.itemPhotoView3, viewModelSelectedPhotoUrl3Field);
        }
        if ((dirtyFlags & 0xf8L) != 0) {

            // Receives null when the view model, the field or the bean is missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextDefaultLength(this.tvContentLength, viewModelFeedBackBeanFieldGetReplyContent);
        }
    }
    // callback impls: sources 1 to 4 all forward the click to the view model
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Following the constructor, sources 1 to 3 are the photo slots and 4 is the add-photo
        // button; any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Read once into a local so the null check and the onClick call see the same
                // object.
                com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The view model gets the clicked view itself, and that view is the only thing
                    // that tells the four sources apart.
                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
