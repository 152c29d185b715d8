/*
 * Keeps the search screen's views in step with QgjSearchBleViewModel. Changes are recorded as bits
 * in mDirtyFlags: 0x1 when searchTypeStr changes, 0x2 when searchTimeStr changes, 0x4 when a view
 * model is set, and 0x8 on invalidateAll. requestRebind then leads to executeBindings, which reads
 * and clears the bits and updates only the views whose inputs changed. searchTypeStr drives ten
 * ViewAdapter calls and searchTimeStr drives the tvTime text. Six click callbacks all forward to
 * the view model's onClick through _internalCallbackOnClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityQgjSearchBleBindingImpl extends ActivityQgjSearchBleBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both of these are null, so mapBindings gets no included layouts and no views to find by id
     * alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * This is the root ConstraintLayout taken from index 0 of the bindings array, and it has no
     * public field in the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each callback carries a source id from 1 to 6 that _internalCallbackOnClick receives. The
     * ids only tell the clicks apart, since every case forwards to the same onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener ivBgTopClickCallback;
    @Nullable
    private final android.view.View.OnClickListener tvTipContentClickCallback;
    @Nullable
    private final android.view.View.OnClickListener tvTitleClickCallback;
    @Nullable
    private final android.view.View.OnClickListener ivBackClickCallback;
    @Nullable
    private final android.view.View.OnClickListener clSearchClickCallback;
    @Nullable
    private final android.view.View.OnClickListener tvTipTitleClickCallback;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 13-slot array, with index 0 as the root and indexes 1 to 12 as the named
     * views, which the private constructor below casts to their types.
     */
    public ActivityQgjSearchBleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQgjSearchBleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed as the local field count matches the two observable fields registered in
        // executeBindings, in slots 0 and 1.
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
        // The views have already been located through mapBindings, so their tags are cleared here.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivLoad.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rvDevice.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTipTitle.setTag(null);
        this.tvTitle.setTag(null);
        // This stores the binding on the root view so that a later bind or getBinding on that view
        // can return it.
        setRootTag(root);
        // listeners
        ivBgTopClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        tvTipContentClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        tvTitleClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        ivBackClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        clSearchClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        tvTipTitleClickCallback = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // This starts with bit 0x8, so the first executeBindings sets the listeners and reads both
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x8 rather than ORing it in. That is enough because every mask in
                // executeBindings includes 0x8, so all views are rebound.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true while any change bit is still waiting for executeBindings to clear
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted, which is the same id setViewModel reports. Any other
        // id returns false and leaves the binding unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel ViewModel) {
        // Null is allowed; executeBindings then leaves both slots unregistered and passes null
        // values to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both masks 0xd and 0xe, so the next pass re-reads searchTypeStr
            // and searchTimeStr from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for searchTypeStr and 1 for
        // searchTimeStr. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
        // ObservableField reports a value change with BR._all. Any other field id returns false,
        // so no rebind is requested.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // This follows the same rule as above but marks bit 0x2, so only the tvTime text is
        // recomputed.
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
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets new bits and is bound in the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        java.lang.String viewModelSearchTypeStrGet = null;
        java.lang.String tvTimeAndroidStringTvQgjSearchTimeS = null;
        java.lang.String viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeS = null;

        // 0xf covers all four bits, so any change leads into the reads below.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8, meaning a searchTypeStr change, a new view model or
            // invalidateAll. A searchTimeStr change alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTypeStr
                    viewModelSearchTypeStr = viewModel.searchTypeStr;
                }
                // This registers for changes on the current field in slot 0, replacing any earlier
                // field. When the field is null, the slot is left unregistered.
                updateRegistration(0, viewModelSearchTypeStr);


                if (viewModelSearchTypeStr != null) {
                    // read viewModel.searchTypeStr.get()
                    viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                }
            }
            // 0xe is 0x2, 0x4 and 0x8, so a searchTypeStr change alone (0x1) skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTimeStr
                    viewModelSearchTimeStr = viewModel.searchTimeStr;
                }
                // Slot 1 is registered the same way, so onFieldChange receives searchTimeStr
                // changes with id 1.
                updateRegistration(1, viewModelSearchTimeStr);


                // For example, a value of 30 gives "30" followed by the tv_qgj_search_time_s text.
                // A null field or value gives "null" followed by that text, because Java string
                // concatenation prints null.
                if (viewModelSearchTimeStr != null) {
                    // read viewModel.searchTimeStr.get()
                    viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                }


                // read tvTime.getResources().getString(R.string.tv_qgj_search_time_s)
                tvTimeAndroidStringTvQgjSearchTimeS = tvTime.getResources().getString(R.string.tv_qgj_search_time_s);


                // read (viewModelSearchTimeStrGet) + (tvTimeAndroidStringTvQgjSearchTimeS)
                viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeS = viewModelSearchTimeStrGet + tvTimeAndroidStringTvQgjSearchTimeS;
            }
        }
        // Each adapter receives the same searchTypeStr value. That value may be null when there is
        // no view model or the field holds nothing, so every ViewAdapter method here must accept
        // null.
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
        // Listeners are set only when 0x8 is set, which in this code happens only through
        // invalidateAll, first called from the constructor.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(clSearchClickCallback);
            this.ivBack.setOnClickListener(ivBackClickCallback);
            this.ivBgTop.setOnClickListener(ivBgTopClickCallback);
            this.tvTipContent.setOnClickListener(tvTipContentClickCallback);
            this.tvTipTitle.setOnClickListener(tvTipTitleClickCallback);
            this.tvTitle.setOnClickListener(tvTitleClickCallback);
        }
        // tvTime is updated under the same mask used to build its text, so the text is never set
        // from values that were not read in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSearchTimeStrGetTvTimeAndroidStringTvQgjSearchTimeS);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjSearchBleViewModel viewModel = mViewModel;

        // mViewModel is read once into a local before the switch. Each case drops the click when
        // that local is null, for example a tap before setViewModel, and otherwise passes the
        // clicked view to onClick.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg);
                }
                break;
            }
        }
    }
}
