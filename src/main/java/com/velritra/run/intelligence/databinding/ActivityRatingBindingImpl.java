/*
 * Keeps the rating screen's views in step with an EvaluateInfoBean and a RatingViewModel, and
 * sends nine clicks back to the view model. Setters and observed-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then refreshes only the views whose masks match. The view model's imgMsg and
 * ratingNumber fields are watched through local field slots 0 and 1, while the bean is read again
 * only when it is replaced. Click listeners are attached on a full invalidation and look up the
 * current view model each time a click fires.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean;
import com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel;

/**
 * Implements the callback Listener so that each click wrapper built in the constructor reports
 * back here with its own source id.
 */
public class ActivityRatingBindingImpl extends ActivityRatingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts exist, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that take part in no binding expression are found by their ids and stored at slots
        // 17 to 27 of the bindings array. The constructor casts those slots back by the same
        // numbers, so a slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 17);
        sViewsWithIds.put(R.id.gl_02, 18);
        sViewsWithIds.put(R.id.gl_04, 19);
        sViewsWithIds.put(R.id.gl_06, 20);
        sViewsWithIds.put(R.id.gl_08, 21);
        sViewsWithIds.put(R.id.v_l2, 22);
        sViewsWithIds.put(R.id.rv_rating, 23);
        sViewsWithIds.put(R.id.et_msg, 24);
        sViewsWithIds.put(R.id.tv_length, 25);
        sViewsWithIds.put(R.id.check_box_nm, 26);
        sViewsWithIds.put(R.id.tv_title_5, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    private final android.widget.TextView tvEvaluateTitle;
    // listeners
    private final View.OnClickListener ivImgAddClickListener;
    private final View.OnClickListener ivS2ClickListener;
    private final View.OnClickListener ivImgCloseClickListener;
    private final View.OnClickListener ivS3ClickListener;
    private final View.OnClickListener ivBackClickListener;
    private final View.OnClickListener tvSubmitClickListener;
    private final View.OnClickListener ivS4ClickListener;
    private final View.OnClickListener ivS1ClickListener;
    private final View.OnClickListener ivS5ClickListener;

    public ActivityRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills 28 slots: slot 0 holds the root, slots 1
        // to 16 hold the views whose tags are cleared below, and slots 17 to 27 are filled from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching slots 0 and 1 used by
        // updateRegistration and onFieldChange. The casts after it must follow the superclass
        // constructor's parameter order. A slot of the wrong type fails with ClassCastException,
        // and a slot of the same type silently wires the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.view.View) bindings[22]
            );
        // Each bound view's tag is cleared once its reference is held, so the tag no longer
        // carries the layout's lookup marker.
        this.ivBack.setTag(null);
        this.ivImgAdd.setTag(null);
        this.ivImgClose.setTag(null);
        this.ivReward.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvEvaluateTitle = (android.widget.TextView) bindings[2];
        this.tvEvaluateTitle.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTip1.setTag(null);
        this.tvTip2.setTag(null);
        this.tvTip3.setTag(null);
        this.tvTip4.setTag(null);
        this.tvTip5.setTag(null);
        // Registers this binding on the root view, so DataBindingUtil can find the existing
        // binding for that view later.
        setRootTag(root);
        // listeners
        ivImgAddClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        ivS2ClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        ivImgCloseClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        ivS3ClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        ivBackClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        tvSubmitClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        ivS4ClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        ivS1ClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        ivS5ClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // The field initializer set every bit, but this call replaces them with 0x10. The first
        // executeBindings therefore runs every block, including the one that attaches the
        // listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of OR-ing it in. Every mask in executeBindings includes 0x10, so this
     * one bit forces a full refresh, and requestRebind schedules it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Dispatches on the variable id: 9 goes to setBean and 114 goes to setViewModel. Any other id
     * returns false and changes nothing. A non-null value of the wrong type for 9 or 114 throws
     * ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((EvaluateInfoBean) variable);
        }
        else if (114 == variableId) {
            setViewModel((RatingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x4, so the next pass refreshes the title and the reward icon but not the
     * stars or the image. The bean is never passed to updateRegistration, so changes made inside
     * the same bean object do not trigger a rebind from this class.
     */
    public void setBean(@Nullable EvaluateInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 takes part in masks 0x1b, 0x19 and 0x1a. A new view model therefore makes the next
     * pass re-read both observed fields and move slots 0 and 1 onto the new model's fields. Clicks
     * need no rebinding, because the callbacks read mViewModel when they fire.
     */
    public void setViewModel(@Nullable RatingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration: 0 for imgMsg and 1 for ratingNumber. Returning true asks for a rebind,
     * and any other slot returns false.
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
    private boolean onChangeViewModelImgMsg(androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> ViewModelImgMsg, int fieldId) {
        // Field id 0 is the whole-value change that ObservableField reports on set, so only that
        // id marks bit 0x1 and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingNumber, int fieldId) {
        // Same rule as for imgMsg, but it marks the ratingNumber bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes by testing the snapshot of dirty bits against masks built from the
     * flag map. Example: an imgMsg change leaves 0x1, which matches 0x1b and 0x19 only. The image
     * URL is re-read and the add and close images are reset, while the title, reward and stars
     * stay untouched. After setViewModel, 0x8 matches 0x1b, 0x19 and 0x1a, but not 0x14 or 0x10.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared in one locked step. A change that arrives during this pass
        // sets fresh bits and is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindValue = null;
        com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean bean = mBean;
        com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;
        java.lang.String viewModelImgMsgGetUrl = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> viewModelImgMsg = null;
        java.lang.String unwrapObservableFieldViewModelRatingNumbe = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRatingNumber = null;
        com.velritra.run.intelligence.net.util.bean.OssSuccess viewModelImgMsgGet = null;

        // 0x14 means a bean change or a full refresh. With a null bean the title is bound to null.
        if ((dirtyFlags & 0x14L) != 0) {
            // read bean != null
            boolean beanJavaLangObjectNull = false;
            // read bean != null ? bean.evaluateTitle : null
            java.lang.String beanEvaluateTitle = null;

            beanJavaLangObjectNull = (bean) != (null);
            if (beanJavaLangObjectNull) {


                // read bean.evaluateTitle
                beanEvaluateTitle = bean.getEvaluateTitle();
            }
            if (beanJavaLangObjectNull) {
                // read bean != null ? bean.evaluateTitle : null

                bindValue = beanEvaluateTitle;
            }
        }
        // 0x1b covers every bit that can affect the view model's two fields, and the inner checks
        // split it by field.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgMsg
                        viewModelImgMsg = viewModel.getImgMsg();
                    }
                    // Registration runs even when the field is null, which drops any listener left
                    // on a previous view model's field. With a non-null field, its later set calls
                    // reach onFieldChange with slot 0.
                    updateRegistration(0, viewModelImgMsg);


                    if (viewModelImgMsg != null) {
                        // read viewModel.imgMsg.get()
                        viewModelImgMsgGet = viewModelImgMsg.get();
                    }


                    // A null view model, field or field value leaves the URL null, and the image
                    // adapters below still run with that null.
                    if (viewModelImgMsgGet != null) {
                        // read viewModel.imgMsg.get().getUrl()
                        viewModelImgMsgGetUrl = viewModelImgMsgGet.getUrl();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingNumber
                        viewModelRatingNumber = viewModel.getRatingNumber();
                    }
                    // Slot 1 follows the same registration rules for ratingNumber, so a swapped
                    // view model moves the listener to the new field.
                    updateRegistration(1, viewModelRatingNumber);


                    if (viewModelRatingNumber != null) {
                        // read viewModel.ratingNumber.get()
                        unwrapObservableFieldViewModelRatingNumbe = viewModelRatingNumber.get();
                    }
            }
        }
        // Listeners are attached only when bit 0x10 is set, that is after invalidateAll. They are
        // fixed objects that read the view model on each click, so other changes never need to
        // reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(ivBackClickListener);
            this.ivImgAdd.setOnClickListener(ivImgAddClickListener);
            this.ivImgClose.setOnClickListener(ivImgCloseClickListener);
            this.ivS1.setOnClickListener(ivS1ClickListener);
            this.ivS2.setOnClickListener(ivS2ClickListener);
            this.ivS3.setOnClickListener(ivS3ClickListener);
            this.ivS4.setOnClickListener(ivS4ClickListener);
            this.ivS5.setOnClickListener(ivS5ClickListener);
            this.tvSubmit.setOnClickListener(tvSubmitClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The add and close images both receive the same URL, so they always change together.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingAddImg(this.ivImgAdd, viewModelImgMsgGetUrl);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingClearImg(this.ivImgClose, viewModelImgMsgGetUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The reward adapter receives the whole bean, which may be null.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingRewardTipVis(this.ivReward, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateTitle, bindValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each star and each tip receives the same rating string plus its position from 1 to
            // 5, so the adapter decides per position. A null view model or field passes null to
            // all ten calls.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS1, unwrapObservableFieldViewModelRatingNumbe, (int) 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS2, unwrapObservableFieldViewModelRatingNumbe, (int) 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS3, unwrapObservableFieldViewModelRatingNumbe, (int) 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS4, unwrapObservableFieldViewModelRatingNumbe, (int) 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS5, unwrapObservableFieldViewModelRatingNumbe, (int) 5);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip1, unwrapObservableFieldViewModelRatingNumbe, (int) 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip2, unwrapObservableFieldViewModelRatingNumbe, (int) 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip3, unwrapObservableFieldViewModelRatingNumbe, (int) 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip4, unwrapObservableFieldViewModelRatingNumbe, (int) 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip5, unwrapObservableFieldViewModelRatingNumbe, (int) 5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Every source id from 1 to 9 does the same thing: it forwards the clicked view to the
        // current view model's onClick. Which button was hit must therefore be told from the view
        // itself. A null view model turns the click into a no-op, and an id outside 1 to 9 matches
        // no case.
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                // mViewModel is read once into a local. A setViewModel(null) from another thread
                // between the null check and the call therefore cannot cause a
                // NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            // Submit takes the same path as the star, image and back clicks, with no extra step
            // here.
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating.RatingViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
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
        flag 4 (0x10L): all (invalidateAll)
    flag mapping end*/
}
