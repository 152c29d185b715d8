/*
 * Binds a layout's views to a ReplaceAlarmNoGpsViewModel by observing its searchTypeStr and
 * searchTimeStr fields. Each change to either field, the view model or the whole binding sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then consumes the bits and re-reads
 * only the values those bits cover. searchTypeStr feeds ten views through ViewAdapter static
 * methods, while searchTimeStr feeds only the tvTime text. Six click listeners are attached on the
 * pass that follows invalidateAll, and each click comes back through _internalCallbackOnClick to
 * the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback listener interface so each click listener built in the constructor can
 * report its click back here with a source id.
 */
@SuppressWarnings("unchecked")
public class ActivityReplaceAlarmNoGpsBindingImpl extends ActivityReplaceAlarmNoGpsBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to add;
     * every one of its 13 slots is a view this class binds or keeps as the root.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback556;
    /**
     * One listener per clickable view. The numeric suffix is not the source id; the constructor
     * shows which id each one carries.
     */
    private final android.view.View.OnClickListener mCallback558;
    private final android.view.View.OnClickListener mCallback560;
    private final android.view.View.OnClickListener mCallback557;
    private final android.view.View.OnClickListener mCallback561;
    private final android.view.View.OnClickListener mCallback559;

    /**
     * mapBindings walks the inflated root once and returns 13 view slots that the private
     * constructor casts by index, with slot 0 as the root ConstraintLayout.
     */
    public ActivityReplaceAlarmNoGpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReplaceAlarmNoGpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots, matching ids 0 and 1 in
        // updateRegistration and onFieldChange. The view arguments are picked by slot index in an
        // order that differs from the parameter order, so a layout change must be checked against
        // both.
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
        // Resets each mapped view's tag to null so the tag values from the layout do not stay on
        // the views after mapping.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback556 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback558 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback560 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback557 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback561 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback559 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit before first use; the rebind it requests is what first fills
        // the views and attaches the listeners.
        invalidateAll();
    }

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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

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
     * ObservableField reports a new value with field id 0. Only that id sets 0x1, which refreshes
     * the searchTypeStr views and leaves tvTime alone.
     */
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Id 0 sets 0x2, which only the tvTime path tests, so a new time value does not touch the ten
     * searchTypeStr views.
     */
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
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
        // Copies the flags and zeroes them under the lock before doing any work. A change that
        // arrives during the pass sets fresh bits for a later pass instead of being wiped by this
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeStrGet = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
        java.lang.String viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;

        // 0xf covers all four bits; when none is set, no field is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is searchTypeStr (0x1), the view model (0x4) or a full refresh (0x8). For
            // example, a new searchTypeStr value sets only 0x1: it passes this test but fails the
            // 0xe test below, so the tvTime text is not rebuilt.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTypeStr
                    viewModelSearchTypeStr = viewModel.searchTypeStr;
                }
                // Moves slot 0's listener to the field the current view model holds, or drops it
                // when that is null, so a replaced view model's field no longer triggers rebinds
                // here.
                updateRegistration(0, viewModelSearchTypeStr);


                if (viewModelSearchTypeStr != null) {
                    // read viewModel.searchTypeStr.get()
                    viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                }
            }
            // 0xe is searchTimeStr (0x2), the view model (0x4) or a full refresh (0x8). The tvTime
            // text is the Integer followed by the tv_qgj_search_time_s resource string; for a
            // value of 30 it is "30" with that string appended.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                updateRegistration(1, viewModelSearchTimeStr);


                if (viewModelSearchTimeStr != null) {
                    // read viewModel.searchTimeStr.get()
                    viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                }


                // read viewModel.searchTimeStr.get() + @string/tv_qgj_search_time_s
                viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStr = (viewModelSearchTimeStrGet) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // All ten adapters get the same searchTypeStr value, which is null when the view model
            // or its field is null; how each view reacts is decided in ViewAdapter.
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
        // Only invalidateAll sets 0x8, so listeners are not re-set on ordinary field changes. They
        // read mViewModel when clicked, so they keep working after setViewModel swaps it.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback561);
            this.ivBack.setOnClickListener(mCallback557);
            this.ivBgTop.setOnClickListener(mCallback556);
            this.tvTipContent.setOnClickListener(mCallback560);
            this.tvTipTitle.setOnClickListener(mCallback559);
            this.tvTitle.setOnClickListener(mCallback558);
        }
        // Uses the same 0xe mask that gated building the string, so the text is only set when it
        // was just rebuilt.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeSViewModelSearchTimeStr);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
        // Every source id does the same thing: it reads mViewModel at click time and, if one is
        // set, passes the clicked view to its onClick. The view model must tell ivBgTop, ivBack,
        // tvTitle, tvTipTitle, tvTipContent and clSearch (ids 1 to 6) apart by that view. A click
        // before any view model is set is ignored.
        switch(sourceId) {
            case 1: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 3: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 5: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            case 6: {
                com.velritra.run.intelligence.model.ble_replace.ReplaceAlarmNoGpsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClick(view);
                }
                break;
            }
            default:
                break;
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
