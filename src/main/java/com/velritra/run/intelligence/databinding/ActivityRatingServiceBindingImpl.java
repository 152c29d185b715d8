/*
 * Binds the rating-service layout to a GetSelfEvaluateInfoBean and a RatingServiceViewModel, and
 * routes nine click listeners to the view model's onClick. Setters and changes to the view model's
 * imgMsg and ratingNumber observables set bits in mDirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, and reads only the data whose bits
 * are set. It then pushes that data into the views through ServiceViewAdapter and
 * TextViewBindingAdapter. The constructor must end with invalidateAll so that the first pass
 * attaches the listeners and fills every view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implementing OnClickListener.Listener lets each generated OnClickListener call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class ActivityRatingServiceBindingImpl extends ActivityRatingServiceBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * This stays null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 17 to 27 are
        // these id-only views, which have no binding expressions. Slots 0 to 16 hold the views
        // whose tags the constructor clears.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback536;
    private final View.OnClickListener mCallback540;
    private final View.OnClickListener mCallback541;
    private final View.OnClickListener mCallback537;
    private final View.OnClickListener mCallback542;
    private final View.OnClickListener mCallback538;
    private final View.OnClickListener mCallback535;
    private final View.OnClickListener mCallback543;
    private final View.OnClickListener mCallback539;

    public ActivityRatingServiceBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 28 is the array size, covering slots 0 through 27, the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityRatingServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two observable slots used by
        // updateRegistration and onFieldChange (0 for imgMsg, 1 for ratingNumber).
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
        // mapBindings used these tags only to locate the views, so clearing them leaves each
        // view's tag free for other code.
        this.ivBack.setTag(null);
        this.ivImgAdd.setTag(null);
        this.ivImgClose.setTag(null);
        this.ivReward.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvSubmit.setTag(null);
        this.tvTip1.setTag(null);
        this.tvTip2.setTag(null);
        this.tvTip3.setTag(null);
        this.tvTip4.setTag(null);
        this.tvTip5.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback536 = new OnClickListener(this, 2);
        mCallback540 = new OnClickListener(this, 6);
        mCallback541 = new OnClickListener(this, 7);
        mCallback537 = new OnClickListener(this, 3);
        mCallback542 = new OnClickListener(this, 8);
        mCallback538 = new OnClickListener(this, 4);
        mCallback535 = new OnClickListener(this, 1);
        mCallback543 = new OnClickListener(this, 9);
        mCallback539 = new OnClickListener(this, 5);
        // Forces the first full pass, because the listeners are attached only when flag 0x10 is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. That is enough because 0x10 falls inside every
                // mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x14, 0x10), so it redraws
                // everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a concurrent update is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 9 and 114 are the variable ids handled here. For any other id the method returns false,
        // which tells the caller this layout has no such variable.
        boolean variableSet = true;
        // 9: bean, 114: viewModel
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean Bean) {
        // Sets only flag 2 (0x4). Only the 0x14 block, which covers reward visibility and the
        // title text, reruns, and the view-model reads are skipped.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel ViewModel) {
        // Flag 3 (0x8) is inside the masks 0x1b, 0x19 and 0x1a, so a new view model re-reads and
        // re-registers both imgMsg and ratingNumber. The bean outputs and the listeners are left
        // alone. The listeners need no reattaching because they read mViewModel at click time.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Returning true
        // tells the base class that a rebind is needed, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelImgMsg((androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess>) object, fieldId);
            case 1 :
                return onChangeViewModelRatingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImgMsg(androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> ViewModelImgMsg, int fieldId) {
        // An ObservableField reports a set() with field id 0. Any other id leaves the flags
        // unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRatingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelRatingNumber, int fieldId) {
        // This works the same as onChangeViewModelImgMsg, but marks flag 1 (0x2), which reruns
        // only the star and tip block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking the snapshot and clearing under the lock means a change arriving mid-bind sets
        // fresh bits for a later pass rather than being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ratingNumberViewModelGet = null;
        com.velritra.run.intelligence.net.util.bean.OssSuccess imgMsgViewModelGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.net.util.bean.OssSuccess> viewModelImgMsg = null;
        java.lang.String ratingServiceViewModelUrl = null;
        java.lang.String beanEvaluateTitle = null;
        com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelRatingNumber = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.GetSelfEvaluateInfoBean bean = mBean;

        // 0x1b is flags 0, 1, 3 and 4, meaning any change touching the view model. The inner masks
        // split it into imgMsg (0x19) and ratingNumber (0x1a).
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imgMsg
                        viewModelImgMsg = viewModel.getImgMsg();
                    }
                    // This runs even when viewModel is null. Registering null drops the old field,
                    // so a replaced view model's field no longer triggers rebinds, and registering
                    // the current field routes its sets to onFieldChange case 0.
                    updateRegistration(0, viewModelImgMsg);


                    if (viewModelImgMsg != null) {
                        // read viewModel.imgMsg.get()
                        imgMsgViewModelGet = viewModelImgMsg.get();
                    }


                    // The url stays null if the view model, the field or its value is null, and
                    // the image adapters then receive null.
                    if (imgMsgViewModelGet != null) {
                        // read viewModel.imgMsg.get().url
                        ratingServiceViewModelUrl = imgMsgViewModelGet.getUrl();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ratingNumber
                        viewModelRatingNumber = viewModel.getRatingNumber();
                    }
                    // Slot 1 ties ratingNumber's sets to onFieldChange case 1, and re-registering
                    // on each pass follows the view model when it is swapped.
                    updateRegistration(1, viewModelRatingNumber);


                    if (viewModelRatingNumber != null) {
                        // read viewModel.ratingNumber.get()
                        ratingNumberViewModelGet = viewModelRatingNumber.get();
                    }
            }
        }
        // 0x14 is the bean flag or invalidateAll. A null bean leaves beanEvaluateTitle null, so
        // the title is set to null.
        if ((dirtyFlags & 0x14L) != 0) {

            if (bean != null) {
                // read bean.evaluateTitle
                beanEvaluateTitle = bean.getEvaluateTitle();
            }
        }
        // The listeners are final and never change, so they are attached only on a full
        // invalidation and not on later data changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback535);
            this.ivImgAdd.setOnClickListener(mCallback541);
            this.ivImgClose.setOnClickListener(mCallback542);
            this.ivS1.setOnClickListener(mCallback536);
            this.ivS2.setOnClickListener(mCallback537);
            this.ivS3.setOnClickListener(mCallback538);
            this.ivS4.setOnClickListener(mCallback539);
            this.ivS5.setOnClickListener(mCallback540);
            this.tvSubmit.setOnClickListener(mCallback543);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // For example, imgMsg.set(x) sets 0x1. Since 0x1 & 0x19 is nonzero, both image
            // adapters rerun with the new url, and 0x1 & 0x1a being 0 skips the star updates.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingAddImg(this.ivImgAdd, ratingServiceViewModelUrl);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setNetGlideRatingClearImg(this.ivImgClose, ratingServiceViewModelUrl);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The whole bean, possibly null, is passed to the adapter, which decides the reward
            // icon's visibility from it.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingExistAwardVis(this.ivReward, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanEvaluateTitle);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Each star and each tip receives the same rating string plus its position from 1 to
            // 5. For example, ratingNumber.set("3") sets 0x2, so all ten calls rerun with "3" and
            // positions 1 through 5, while the image adapters (0x19) are skipped.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS1, ratingNumberViewModelGet, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS2, ratingNumberViewModelGet, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS3, ratingNumberViewModelGet, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS4, ratingNumberViewModelGet, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRating(this.ivS5, ratingNumberViewModelGet, 5);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip1, ratingNumberViewModelGet, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip2, ratingNumberViewModelGet, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip3, ratingNumberViewModelGet, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip4, ratingNumberViewModelGet, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setRatingTv(this.tvTip5, ratingNumberViewModelGet, 5);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case works the same way: it copies mViewModel into a local once, then passes the
        // clicked View to viewModel.onClick. A click with no view model set does nothing, and the
        // view model gets the View rather than the source id.
        switch(sourceId) {
            // Id 2 comes from mCallback536, which is attached to ivS1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mCallback540, which is attached to ivS5.
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mCallback541, which is attached to ivImgAdd.
            case 7: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mCallback542, which is attached to ivImgClose.
            case 8: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from mCallback535, which is attached to ivBack.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from mCallback543, which is attached to tvSubmit.
            case 9: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.rating_service.RatingServiceViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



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
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
