/*
 * Connects the replace-alarm screen to a ReplaceAlarmViewModel. The observable search-type string
 * drives ten view adapters that set the images, texts and visibility of the search panel. The
 * observable search-time value is shown in tvTime followed by a suffix string, and six views send
 * clicks through numbered callbacks to the view model's onClick. Changes only set bits in
 * mDirtyFlags and request a rebind; executeBindings takes the bits once, re-registers both
 * observed fields and refreshes only the views tied to the bits that were set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityReplaceAlarmBindingImpl extends ActivityReplaceAlarmBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every one of the 13 views is found by its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityReplaceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at index 0 and the twelve views at the indices the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReplaceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable fields can be watched: slot 0 for searchTypeStr and slot 1 for
        // searchTimeStr.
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
        mCallback942 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback940 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback944 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback943 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback941 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback939 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x8; masks 0xd and 0xe both include it, so the first pass also runs every
        // adapter and fills the time text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces the all-ones starting value with just the full-invalidation
                // bit.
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
        // 106 is the only variable id accepted here; any other id leaves the binding unchanged and
        // returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes both field blocks re-read from the new view model, while the 0x8-only
            // listener block stays skipped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration slots: 0 is searchTypeStr and 1 is
        // searchTimeStr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // Only a whole-object BR._all notification sets bit 0x1; any other field id is ignored.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // Bit 0x2 is tested only by the 0xe blocks, so a new time value refreshes tvTime without
        // re-running the ten search-type adapters.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets changes made during this pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeStrGet = null;
        java.lang.Integer viewModelSearchTimeStrGet1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        java.lang.String tvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel viewModel = mViewModel;

        // 0xf covers all four bits, so this block runs whenever any field, the view model or full
        // invalidation is pending.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. For example, a searchTypeStr change sets 0x1, and 0x1 & 0xd is
            // 0x1, so this block runs while the 0xe block is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Moves the slot-0 listener onto the current field, or drops it when the field
                    // is null, so later set calls reach onFieldChange.
                    updateRegistration(0, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8: a time change, a new view model, or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    updateRegistration(1, viewModelSearchTimeStr);


                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet1 = viewModelSearchTimeStr.get();
                    }

                    // read (viewModel.searchTimeStr.get())+(tvTime.getResources().getString(R.string.tv_qgj_search_time_s))
                    tvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStrGet = (viewModelSearchTimeStrGet1)
                        + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
            }
        }
        // All ten adapters receive the same search-type string, which is null when there is no
        // view model, no field or no value.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeBgStr(this.clSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeStr(this.ivLoad, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.searchTypeTopContentImg(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchDeviceListVis(this.rvDevice, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTipStr(this.tvStart, viewModelSearchTypeStrGet);
            // tvTime is also given text below under 0xe; when both blocks run in one pass, that
            // setText comes after this adapter call.
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTimeStr(this.tvTime, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopContentStr(this.tvTipContent, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopTipStr(this.tvTipTitle, viewModelSearchTypeStrGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchHelpVis(this.tvTitle, viewModelSearchTypeStrGet);
        }
        // Listeners attach only on full invalidation, because they are fixed objects that do not
        // depend on the view model.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback944);
            this.ivBack.setOnClickListener(mCallback940);
            this.ivBgTop.setOnClickListener(mCallback939);
            this.tvTipContent.setOnClickListener(mCallback943);
            this.tvTipTitle.setOnClickListener(mCallback942);
            this.tvTitle.setOnClickListener(mCallback941);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStrGet);
        }
    }
    // callback impls
    private final View.OnClickListener mCallback942;
    private final View.OnClickListener mCallback940;
    private final View.OnClickListener mCallback944;
    private final View.OnClickListener mCallback943;
    private final View.OnClickListener mCallback941;
    private final View.OnClickListener mCallback939;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.ReplaceAlarmViewModel callbackViewModel = null;

        // Each case reads mViewModel into the local once, so the null check and the call use the
        // same instance; any id outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                callbackViewModel = mViewModel;
                if (callbackViewModel != null) {
                    callbackViewModel.onClick(callbackArg_0);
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
