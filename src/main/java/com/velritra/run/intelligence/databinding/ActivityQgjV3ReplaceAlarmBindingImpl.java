/*
 * Keeps the replace-alarm screen's views in step with a QgjV3ReplaceAlarmViewModel and routes six
 * click targets back to it. Setters and observable-field callbacks only set bits in mDirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits, then refreshes only
 * the groups of views whose bits were set. searchTypeStr drives ten views through ViewAdapter
 * helpers, searchTimeStr drives the tvTime text, and one bit installs the click listeners. Each
 * listener carries an id that _internalCallbackOnClick uses to pick a case, and every case hands
 * the clicked view to viewModel.onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityQgjV3ReplaceAlarmBindingImpl extends ActivityQgjV3ReplaceAlarmBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and every mapped view is found
        // by its binding marker, not by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout from bindings[0]; it has no public field and is held so its tag
     * can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener is built once with a fixed id and reused across rebinds; the id, not the field
     * name, decides which case of _internalCallbackOnClick runs.
     */
    private final View.OnClickListener mCallback706;
    private final View.OnClickListener mCallback708;
    private final View.OnClickListener mCallback704;
    private final View.OnClickListener mCallback707;
    private final View.OnClickListener mCallback709;
    private final View.OnClickListener mCallback705;

    public ActivityQgjV3ReplaceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 13-slot array: slot 0 holds the root and
        // slots 1 to 12 hold the marked views, which the private constructor then picks out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQgjV3ReplaceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of watched observable fields, searchTypeStr in listener slot 0 and
        // searchTimeStr in slot 1.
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
        // Clearing each tag removes the marker mapBindings used to locate the view, which leaves
        // the tag free for other code.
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
        // Stores this binding on the root so it can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback706 = new OnClickListener(this, 3);
        mCallback708 = new OnClickListener(this, 5);
        mCallback704 = new OnClickListener(this, 1);
        mCallback707 = new OnClickListener(this, 4);
        mCallback709 = new OnClickListener(this, 6);
        mCallback705 = new OnClickListener(this, 2);
        // Called last so that all views and listener objects exist before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the listener bit 0x8 is set, but it also matches the 0xd and 0xe masks in
                // executeBindings. A full invalidation therefore refreshes the search-type views,
                // the tvTime text and the listeners. Assigning instead of OR-ing drops earlier
                // bits, which this bit covers anyway.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is still waiting for executeBindings to consume it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the variable id this binding maps to the view model. Any other id is left unset
        // and reported as false, so the caller can tell it was not consumed.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both the 0xd and 0xe masks, so a new model refreshes every view
            // group and re-registers both field listeners. Click listeners are left alone because
            // they read mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. The casts
        // below hold only while slot 0 watches searchTypeStr and slot 1 watches searchTimeStr.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // fieldId 0 is the whole-value notice that ObservableField sends from set; returning true
        // tells the base class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // Same rule, but it marks bit 0x2, which only the 0xe mask matches, so only tvTime's text
        // is recomputed.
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
        synchronized(this) {
            // The flags are read and zeroed under the lock, so a change that arrives while views
            // are being updated sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeStrGet = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        java.lang.String stringValueOfViewModelSearchTimeStr = null;
        com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is bits 0x1, 0x4 and 0x8: a searchTypeStr change, a new model or a full
            // invalidation. For example, a new model alone gives 0x4, and 0x4 & 0xd is 0x4, so
            // this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Pointing slot 0 at the current field keeps that field's later changes
                    // flowing to onFieldChange. With no model, both the field and the value passed
                    // to the adapters stay null.
                    updateRegistration(0, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                    }
            }
            // Mask 0xe is bits 0x2, 0x4 and 0x8, the cases that can change tvTime's text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    updateRegistration(1, viewModelSearchTimeStr);


                    // The text is the Integer followed by the tv_qgj_search_time_s string, so 30
                    // becomes "30" plus that suffix. When the model or the field is missing,
                    // string concatenation renders the value as null.
                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                    }

                // read (viewModel.searchTimeStr.get()) + (@string/tv_qgj_search_time_s)
                stringValueOfViewModelSearchTimeStr = (viewModelSearchTimeStrGet) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
            }
        }
        // All ten views receive the same search-type string, possibly null, and the ViewAdapter
        // methods decide how each view reacts to it.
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
        // Only a full invalidation sets 0x8, so listeners are attached after construction or
        // invalidateAll, not on every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback709);
            this.ivBack.setOnClickListener(mCallback705);
            this.ivBgTop.setOnClickListener(mCallback704);
            this.tvTipContent.setOnClickListener(mCallback708);
            this.tvTipTitle.setOnClickListener(mCallback707);
            this.tvTitle.setOnClickListener(mCallback706);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs only for the 0xe cases; when only searchTypeStr changed, the text is not set
            // here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringValueOfViewModelSearchTimeStr);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to views as wired in executeBindings: 1 ivBgTop, 2 ivBack, 3 tvTitle, 4
        // tvTipTitle, 5 tvTipContent, 6 clSearch. Every case does the same work, and the view
        // model gets only the clicked view as input.
        switch(sourceId) {
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



                // With no model set, the click is ignored.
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
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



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
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.qgj.replace_alarm_v3.QgjV3ReplaceAlarmViewModel viewModel = mViewModel;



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
