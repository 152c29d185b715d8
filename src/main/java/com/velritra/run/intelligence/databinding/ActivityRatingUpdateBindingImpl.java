/*
 * Binds the rating-update screen's views to a Row bean and a RatingUpdateViewModel. Setter calls
 * and observable-field changes become bits in mDirtyFlags, and executeBindings applies them. The
 * constructor captures the views from the mapped bindings array, creates nine click callbacks and
 * calls invalidateAll, whose flag makes the first pass wire every listener and fill every view.
 * setBean and setViewModel each set their own bit and request a rebind, while changes to the view
 * model's imgMsg and ratingNumber fields come back through onFieldChange as slots 0 and 1. Every
 * click goes through _internalCallbackOnClick to viewModel.onClick with the clicked view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityRatingUpdateBindingImpl extends ActivityRatingUpdateBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to fixed slots 19 to 26 of the bindings
     * array. The constructor reads those slots for cl_title, the four guidelines, v_l2, rv_rating
     * and tv_title_5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 19);
        sViewsWithIds.put(R.id.gl_02, 20);
        sViewsWithIds.put(R.id.gl_04, 21);
        sViewsWithIds.put(R.id.gl_06, 22);
        sViewsWithIds.put(R.id.gl_08, 23);
        sViewsWithIds.put(R.id.v_l2, 24);
        sViewsWithIds.put(R.id.rv_rating, 25);
        sViewsWithIds.put(R.id.tv_title_5, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Nine click listeners, each carrying a source id from 1 to 9 that _internalCallbackOnClick
     * switches on. The number in a field name is not its source id: mCallback148, for example,
     * carries 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback148;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback152;
    @Nullable
    private final android.view.View.OnClickListener mCallback149;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback150;
    @Nullable
    private final android.view.View.OnClickListener mCallback147;
    @Nullable
    private final android.view.View.OnClickListener mCallback151;


    /**
     * mapBindings fills a 27-slot array, indices 0 to 26, from the root's view tree, and the
     * private constructor then casts each slot to its view type.
     */
    public ActivityRatingUpdateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type the parent constructor expects, so a slot holding a different
     * view type throws ClassCastException here. The 2 is the number of observable slots this
     * binding watches: the 0 and 1 used by updateRegistration and onFieldChange.
     */
    private ActivityRatingUpdateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[24]
            );
        // Each tagged view is now held in a field, so its tag is reset to null.
        this.checkBoxNm.setTag(null);
        this.clRat.setTag(null);
        this.etMsg.setTag(null);
        this.ivBack.setTag(null);
        this.ivImgAdd.setTag(null);
        this.ivImgClose.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        // The root ConstraintLayout from slot 0 is kept privately and receives no values or
        // listeners of its own.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLength.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTip1.setTag(null);
        this.tvTip2.setTag(null);
        this.tvTip3.setTag(null);
        this.tvTip4.setTag(null);
        this.tvTip5.setTag(null);
        // Ties the root view to this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback148 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Listeners must exist before invalidateAll below, because the first executeBindings
        // attaches them. Source ids map to views as follows: ivBack 1, ivS1 to ivS5 are 2 to 6,
        // ivImgAdd 7, ivImgClose 8 and tvSubmit 9.
        mCallback144 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback152 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback149 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback145 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback146 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback150 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback147 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback151 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        // Schedules the first full pass; until that pass runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 rather than OR-ing it in. Because 0x10 is part of every mask
     * tested in executeBindings, this one bit re-reads every value and re-attaches all listeners.
     * The lock is the same one used for every other read and write of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, that is, from a change until the executeBindings pass that
     * clears the flags.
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
     * Routes a variable by id: 9 goes to setBean and 114 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. Any other id is ignored and returns false. A value of
     * the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before bit 0x4 is set, so the pass that reads mBean sees the new value.
     * Only the 0x14 block in executeBindings reacts, refreshing checkBoxNm, clRat, etMsg and
     * tvLength.
     */
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 matches both the 0x19 and 0x1a masks, so a new view model re-reads imgMsg and
     * ratingNumber and moves the slot 0 and 1 registrations onto its fields. Views driven by the
     * bean are not touched.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Receives changes from the observables registered through updateRegistration, where
     * localFieldId is the slot number: 0 for imgMsg and 1 for ratingNumber. Any other slot reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgMsg((androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess>) object, fieldId);
            case 1 :
                return onChangeViewModelRatingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports when it is set, marks bit
     * 0x1. Returning true tells the base class a rebind is needed; other ids return false and
     * leave the flags as they were.
     */
    private boolean onChangeViewModelImgMsg(androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> ViewModelImgMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for ratingNumber: fieldId 0 sets bit 0x2, which matches 0x1b and 0x1a but not
     * 0x19. The next pass therefore refreshes only the five stars and five tip texts.
     */
    private boolean onChangeViewModelRatingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block runs when its mask shares a bit with the snapshot. For example, after only an
     * imgMsg change the snapshot is 0x1, which passes 0x1b and 0x19 but not 0x1a or 0x14, so only
     * ivImgAdd and ivImgClose are refreshed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked step, so a change arriving while the views are
        // being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field
        java.lang.String javaLangStringViewModelRatingNumberPrimitive = null;
        // field
        java.lang.String viewModelImgMsgUrl = null;
        // variables
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.Row bean = mBean;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> viewModelImgMsg = null;
        com.velritra.run.intelligence.net.util.bean.OssSuccess ViewModelImgMsgJavaLangObjectNull = null;
        java.lang.String bEvaluateContent = null;
        com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateViewModel ViewModel = mViewModel;
        java.lang.String viewModelRatingNumberJavaLangObjectNullGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRatingNumber = null;

        // 0x14 covers a bean change or a full invalidate. A null bean leaves bEvaluateContent
        // null, and etMsg is then given null text.
        if ((dirtyFlags & 0x14L) != 0) {



                if (bean != null) {
                    // read bean.evaluateContent
                    bEvaluateContent = bean.getEvaluateContent();
                }
        }
        // 0x1b gathers every bit that needs the view model, so both inner blocks are skipped
        // together when only the bean changed.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.imgMsg
                        viewModelImgMsg = ViewModel.getImgMsg();
                    }

                    // Called even when the field is null, so slot 0 follows whatever the current
                    // view model holds. The url stays null when the view model, its imgMsg or that
                    // field's value is null.
                    updateRegistration(0, viewModelImgMsg);


                    if (viewModelImgMsg != null) {
                        // read viewModel.imgMsg.get()
                        ViewModelImgMsgJavaLangObjectNull = viewModelImgMsg.get();
                    }


                    if (ViewModelImgMsgJavaLangObjectNull != null) {
                        // read viewModel.imgMsg.get().url
                        viewModelImgMsgUrl = ViewModelImgMsgJavaLangObjectNull.getUrl();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {



                    if (ViewModel != null) {
                        // read viewModel.ratingNumber
                        viewModelRatingNumber = ViewModel.getRatingNumber();
                    }

                    // Slot 1 is re-registered the same way. A missing view model or field leaves
                    // the rating string null for the star and tip adapters.
                    updateRegistration(1, viewModelRatingNumber);


                    if (viewModelRatingNumber != null) {
                        // read viewModel.ratingNumber.get()
                        viewModelRatingNumberJavaLangObjectNullGet = viewModelRatingNumber.get();
                    }


                    javaLangStringViewModelRatingNumberPrimitive = viewModelRatingNumberJavaLangObjectNullGet;
            }
        }
        // checkBoxNm, clRat and tvLength are handed the whole bean, which may be null, and the
        // adapters decide what to show from it.
        if ((dirtyFlags & 0x14L) != 0) {

            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingIsCheck(this.checkBoxNm, bean);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingUpdateRatVis(this.clRat, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMsg, bEvaluateContent);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingContentLength(this.tvLength, bean);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and on later
        // full invalidations, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback144);
            this.ivImgAdd.setOnClickListener(mCallback150);
            this.ivImgClose.setOnClickListener(mCallback151);
            this.ivS1.setOnClickListener(mCallback145);
            this.ivS2.setOnClickListener(mCallback146);
            this.ivS3.setOnClickListener(mCallback147);
            this.ivS4.setOnClickListener(mCallback148);
            this.ivS5.setOnClickListener(mCallback149);
            this.tvSubmit.setOnClickListener(mCallback152);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Both image views receive the same url, which is null when no image message is
            // present.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingAddImg(this.ivImgAdd, viewModelImgMsgUrl);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingClearImg(this.ivImgClose, viewModelImgMsgUrl);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Every star and tip view gets the same rating string plus its own position from 1 to
            // 5. One ratingNumber change therefore refreshes all ten views in a single pass.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS1, javaLangStringViewModelRatingNumberPrimitive, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS2, javaLangStringViewModelRatingNumberPrimitive, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS3, javaLangStringViewModelRatingNumberPrimitive, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS4, javaLangStringViewModelRatingNumberPrimitive, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS5, javaLangStringViewModelRatingNumberPrimitive, 5);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip1, javaLangStringViewModelRatingNumberPrimitive, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip2, javaLangStringViewModelRatingNumberPrimitive, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip3, javaLangStringViewModelRatingNumberPrimitive, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip4, javaLangStringViewModelRatingNumberPrimitive, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip5, javaLangStringViewModelRatingNumberPrimitive, 5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.tailgservice.rating_update.RatingUpdateViewModel viewModel = mViewModel;



        // mViewModel is copied into a local before the switch, so a setViewModel call in between
        // cannot swap it between the null check and the call. All nine source ids do the same
        // thing: they call onClick with the clicked view only when a view model is set, so clicks
        // before setViewModel do nothing.
        switch(sourceId) {
            case 5: {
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.imgMsg
        flag 1 (0x2L): viewModel.ratingNumber
        flag 2 (0x4L): bean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
