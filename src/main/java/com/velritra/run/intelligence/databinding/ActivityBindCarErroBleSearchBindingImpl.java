/*
 * Keeps the views of the activity_bind_car_erro_ble_search layout in step with two observable
 * values on BindCarErroBleSearchViewModel, searchTypeStr and searchTimeStr, and forwards six
 * clicks to that view model. Setting the view model flags bit 0x4. A change inside either
 * observable arrives through onFieldChange and flags 0x1 or 0x2, and the constructor's
 * invalidateAll sets 0x8. executeBindings clears the flags under the lock, re-registers the
 * observables it reads, and applies only the updates whose masks overlap the dirty bits. Ten
 * ViewAdapter setters are driven by searchTypeStr alone, while tvTime's text combines
 * searchTimeStr with a string resource.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Receives clicks from six OnClickListener objects, each created with its own source id from 1 to
 * 6.
 */
public class ActivityBindCarErroBleSearchBindingImpl extends ActivityBindCarErroBleSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because every one of the 13 views is found through its binding tag; none is located
        // by id alone.
        sViewsWithIds = null;
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback811;
    private final android.view.View.OnClickListener mCallback809;
    private final android.view.View.OnClickListener mCallback813;
    private final android.view.View.OnClickListener mCallback810;
    private final android.view.View.OnClickListener mCallback812;
    private final android.view.View.OnClickListener mCallback808;

    public ActivityBindCarErroBleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots hold the root at index 0 and the twelve views at indexes 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarErroBleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable-field slots: slot 0 for searchTypeStr and slot 1 for
        // searchTimeStr. These match the ids used with updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivLoad.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTipTitle.setTag(null);

        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback811 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback809 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback813 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback810 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback812 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback808 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Sets only 0x8. Because 0x8 lies in both 0xd and 0xe, the next pass reads both observables
     * and also attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // 106: viewModel
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so a new view model makes the next pass re-read and
     * re-register both of its observables.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. localFieldId is the slot given to
     * updateRegistration, 0 or 1, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x1.
     * Returning true tells the base class that a rebind is needed.
     */
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the searchTypeStr handler, but marks bit 0x2 for slot 1.
     */
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // 0: any property changed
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
        // Copies and zeroes the flags in one locked step, so a change that arrives mid-pass sets a
        // fresh bit and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        java.lang.String javaLangStringViewModelSearchTimeStrIntS = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTypeStrGet = null;

        // 0xf is the union of all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines 0x1, 0x4 and 0x8: a searchTypeStr change, a new view model or the first
            // pass. For example, with flags of 0x2 alone, 0x2 & 0xd is 0, so a time change skips
            // this read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Called even when the field is null. With no view model, or no observable on
                    // it, the listener on the previous instance is dropped; otherwise the listener
                    // moves to whichever instance is current.
                    updateRegistration(0, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
            // 0xe combines 0x2, 0x4 and 0x8, the searchTimeStr counterpart of the mask above.
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    updateRegistration(1, viewModelSearchTimeStr);


                    // The Integer becomes text through string concatenation, with the resource
                    // string appended; a value of 30 gives "30" followed by that resource text.
                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                    }


                    // read (viewModel.searchTimeStr.get()) + (@string/tv_qgj_search_time_s)
                    javaLangStringViewModelSearchTimeStrIntS = (viewModelSearchTimeStrGet) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // Every adapter here receives the same searchTypeStr value, so one change updates the
            // background, images, animation, list and texts together. With no view model they all
            // receive null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeBgStr(this.clSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeStr(this.ivLoad, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.searchTypeTopContentImg(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchDeviceListVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTipStr(this.tvStart, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTimeStr(this.tvTime, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopContentStr(this.tvTipContent, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopTipStr(this.tvTipTitle, viewModelSearchTypeStrGet);

            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchHelpVis(this.tvTitle, viewModelSearchTypeStrGet);
        }
        // Listeners are attached only on the first pass, when bit 0x8 is set; later passes leave
        // them in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback813);
            this.ivBack.setOnClickListener(mCallback809);
            this.ivBgTop.setOnClickListener(mCallback808);
            this.tvTipContent.setOnClickListener(mCallback812);
            this.tvTipTitle.setOnClickListener(mCallback811);

            this.tvTitle.setOnClickListener(mCallback810);
        }
        // Runs after the searchTypeStr adapters above, so on a pass with both bits set, this
        // setText comes after setSearchTypeTimeStr has been applied to the same view.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, javaLangStringViewModelSearchTimeStrIntS);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.bind_car.bind_erro.BindCarErroBleSearchViewModel viewModel = mViewModel;


        // The view model was copied before the switch, so each branch checks and calls the same
        // reference. Every id from 1 to 6 passes the clicked view to onClick, and a click with no
        // view model set is ignored.
        switch(sourceId) {
            // Source id 4 comes from tvTipTitle.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2 comes from ivBack.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6 comes from clSearch.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3 comes from tvTitle.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5 comes from tvTipContent.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 1 comes from ivBgTop.
            case 1: {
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
        flag 0 (0x1L): viewModel.searchTypeStr
        flag 1 (0x2L): viewModel.searchTimeStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
