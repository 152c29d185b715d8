/*
 * Implements the binding by recording what changed in a bit mask and pushing view-model values
 * into the views on the next executeBindings pass. setViewModel, onFieldChange and invalidateAll
 * set bits in mDirtyFlags under the binding's lock and request a rebind; executeBindings snapshots
 * and clears the mask, then re-reads only the observable fields whose bit, or the model's bit, is
 * set. The searchTypeStr value feeds ten ViewAdapter calls, searchTimeStr feeds the tvTime text,
 * and six click listeners, attached once, route every tap back to the model's onClick with the
 * tapped view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Serves as the target of the numbered click wrappers, which call _internalCallbackOnClick with
 * their id.
 */
public class ActivityJlfbxwReplaceAlarmBindingImpl extends ActivityJlfbxwReplaceAlarmBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included and no extra id-only views need mapping, so mapBindings
        // relies on the view tags alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback803;
    @NonNull
    private final android.view.View.OnClickListener mCallback807;
    @NonNull
    private final android.view.View.OnClickListener mCallback805;
    @NonNull
    private final android.view.View.OnClickListener mCallback804;
    @NonNull
    private final android.view.View.OnClickListener mCallback802;
    @NonNull
    private final android.view.View.OnClickListener mCallback806;

    /**
     * mapBindings walks the root and fills a 13-slot array indexed by each view's binding tag;
     * slot 0 is the root ConstraintLayout.
     */
    public ActivityJlfbxwReplaceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 2 as the local field count because two observable fields get registration slots, 0
     * for searchTypeStr and 1 for searchTimeStr; the array indices must match the tags in the
     * layout, e.g. slot 9 is clSearch and slot 3 is tvTitle.
     */
    private ActivityJlfbxwReplaceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the binding tags once mapBindings has used them to locate each view.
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
        // Stores this binding on the root so a later bind on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback803 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries the id that the switch in _internalCallbackOnClick dispatches on: 1
        // ivBgTop, 2 ivBack, 3 tvTitle, 4 tvTipTitle, 5 tvTipContent, 6 clSearch.
        mCallback807 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback805 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback804 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback802 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback806 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Runs last so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones starting mask with just bit 0x8;
                // every mask executeBindings tests includes 0x8, so the next pass refreshes all
                // views and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still waiting for executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id used for viewModel here and in notifyPropertyChanged; any other
        // id is left untouched and reported as not set.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new model makes the next pass re-read and
            // re-register both of its observable fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself, then schedules the rebind that updates the
        // views.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings; returning true
     * marks the change as needing a rebind.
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
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // fieldId 0 is the notification an ObservableField sends when its value is set; only that
        // sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // Same rule for the time field, setting bit 0x2.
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
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so changes arriving during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeStrGet = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        // Reads the model once into a local so every step of this pass uses the same instance even
        // if setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeSViewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeS = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the type string is re-read when it changed, when the model
            // changed, or when everything was invalidated.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Registers slot 0 even when the field is null, which drops any listener left
                    // on a previous model's field; later sets on the new field reach onFieldChange
                    // as localFieldId 0.
                    updateRegistration(0, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule for the time field. Example: after
            // setViewModel alone the mask is 0x4, so both branches run while the listener block
            // guarded by 0x8 is skipped.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    // Slot 1 routes later changes to onChangeViewModelSearchTimeStr.
                    updateRegistration(1, viewModelSearchTimeStr);


                    // The value read here is concatenated with the tv_qgj_search_time_s string,
                    // e.g. 30 gives "30" followed by that resource's text.
                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                    }


                    // read (viewModel.searchTimeStr.get()) + (@string/tv_qgj_search_time_s)
                    viewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeSViewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeS = (viewModelSearchTimeStrGet) + (this.tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
            }
        }
        // Every view that depends on the type string goes through a ViewAdapter method, all
        // receiving the same value, which is null when the model or its field is null.
        if ((dirtyFlags & 0xdL) != 0) {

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
        // Listeners depend on nothing in the model, so only a full invalidate (bit 0x8) attaches
        // them; the wrappers read mViewModel at click time, so a later model swap needs no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback807);
            this.ivBack.setOnClickListener(mCallback803);
            this.ivBgTop.setOnClickListener(mCallback802);
            this.tvTipContent.setOnClickListener(mCallback806);
            this.tvTipTitle.setOnClickListener(mCallback805);
            this.tvTitle.setOnClickListener(mCallback804);
        }
        // Runs after the 0xd block, so when both are dirty this text reaches tvTime after
        // setSearchTypeTimeStr has run.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeSViewModelSearchTimeStrGetTvTimeResourcesGetStringTrueTvQgjSearchTimeS);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All six ids do the same thing: read mViewModel once into a local, and if it is non-null
        // call its onClick with the tapped view, so the model tells taps apart by the view; a tap
        // with no model set is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_jlfbxw_setting.replace_alarm.JlfbxwReplaceAlarmViewModel viewModel = mViewModel;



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
