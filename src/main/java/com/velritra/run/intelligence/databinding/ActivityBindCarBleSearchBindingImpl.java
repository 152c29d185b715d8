/*
 * Keeps the layout's views in step with a BindCarBleSearchViewModel. setViewModel, and changes to
 * the model's observable searchTypeStr and searchTimeStr fields, set bits in mDirtyFlags and ask
 * for a rebind. executeBindings then takes and clears those bits and updates only the views whose
 * inputs changed. The searchTypeStr value drives ten views through ViewAdapter calls, while
 * searchTimeStr followed by a string resource becomes tvTime's text. Six click callbacks, each
 * tagged with its own source id, all come back through _internalCallbackOnClick and are handed to
 * the model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Acting as the OnClickListener.Listener lets every callback object built in the constructor route
 * its clicks back to this instance by source id.
 */
public class ActivityBindCarBleSearchBindingImpl extends ActivityBindCarBleSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because there are no included layouts and no views looked up by id alone,
        // so mapBindings has no id table to consult when filling the 13 slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Pending-work bits: 0x1 means searchTypeStr changed, 0x2 means searchTimeStr changed, 0x4
     * means the view model was replaced and 0x8 means a full refresh. It starts at -1, with every
     * bit set, until the constructor's invalidateAll replaces it with 0x8. It is touched only
     * under synchronized(this) because the setters and field callbacks write it while
     * executeBindings reads and clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The click callbacks are created once in the constructor and never replaced, which is why
     * executeBindings attaches them only on a full refresh.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackTitle;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBack;
    @Nullable
    private final android.view.View.OnClickListener mCallbackSearch;
    @Nullable
    private final android.view.View.OnClickListener mCallbackBgTop;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTipContent;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTipTitle;

    public ActivityBindCarBleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's 13 views into an array, with index 0 holding the root
        // ConstraintLayout, and the private constructor then hands them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarBleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding watches, matching local ids 0 and
        // 1 used by updateRegistration and onFieldChange.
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
        // Clears the tag each view carried for lookup, now that the views are held in fields.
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
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallbackTitle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallbackBack = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallbackSearch = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // The integer given to each callback is the sourceId later passed to
        // _internalCallbackOnClick; for example, 6 belongs to the callback that executeBindings
        // attaches to clSearch.
        mCallbackBgTop = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallbackTipContent = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallbackTipTitle = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Sets the full-refresh bit and schedules the first executeBindings, so listeners and all
        // bound values are applied even before any view model is set.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8 rather than ORing it in. That one bit is enough, because the
     * masks 0xd and 0xe in executeBindings both include it, so every bound value is recomputed and
     * the listeners are reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit in mDirtyFlags is set, that is, from the moment a change is
     * recorded until executeBindings clears the flags.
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
     * Accepts only variable id 106, the same id setViewModel passes to notifyPropertyChanged. It
     * returns false for any other id so the caller knows the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4 before notifying and rebinding. The next executeBindings therefore rereads both
     * observable fields from the new model, because 0x4 falls inside 0xd and 0xe, but leaves the
     * listeners alone, because 0x4 is outside 0x8. A null model is allowed, and every ViewAdapter
     * call then receives null.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Dispatches a change from one of the two watched ObservableFields by the local id it was
     * registered under. Returning true makes the binding schedule a rebind, and any other id is
     * ignored.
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
     * Sets bit 0x1 only for fieldId 0, the id an ObservableField reports when its value is set.
     * Other field ids return false and trigger nothing.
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
     * Follows the same pattern with bit 0x2. Only the 0xe branches test that bit, so a time change
     * updates tvTime's text without touching the ten searchTypeStr views.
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

    /**
     * Each branch tests a mask built from the bits that affect it. For example, a lone
     * searchTimeStr change (0x2) passes 0xe but fails 0xd, so only tvTime's text is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change reported while the views are
        // being updated then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTypeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        java.lang.Integer viewModelSearchTimeStrGet = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        java.lang.String tipTimeStr = null;

        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchTypeStr
                    viewModelSearchTypeStr = viewModel.searchTypeStr;
                }
                // Registers this binding on the field under local id 0 so its later changes arrive
                // in onFieldChange. This is repeated on each pass, so a field belonging to a newly
                // set view model is watched in place of the old one.
                updateRegistration(0, viewModelSearchTypeStr);


                if (viewModelSearchTypeStr != null) {
                    // read viewModel.searchTypeStr.get()
                    viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    // Watches searchTimeStr under local id 1, which onFieldChange routes to
                    // onChangeViewModelSearchTimeStr.
                    updateRegistration(1, viewModelSearchTimeStr);


                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGet = viewModelSearchTimeStr.get();
                    }


                    // viewModel.searchTimeStr.get() followed by the tv_qgj_search_time_s suffix
                    tipTimeStr = ((viewModelSearchTimeStrGet) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s)));
            }
        }
        // All ten ViewAdapter calls receive the same searchTypeStr value, which is null when the
        // model or its field is null. On a full refresh or a new model, tvTime is handled both
        // here and by the setText block below, with this adapter call running first.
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
        // Only a full refresh attaches the listeners, and since the callback objects never change,
        // later passes need not touch them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallbackSearch);
            this.ivBack.setOnClickListener(mCallbackBack);
            this.ivBgTop.setOnClickListener(mCallbackBgTop);
            this.tvTipContent.setOnClickListener(mCallbackTipContent);
            this.tvTipTitle.setOnClickListener(mCallbackTipTitle);
            this.tvTitle.setOnClickListener(mCallbackTitle);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the new text equals what it
        // already shows.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, tipTimeStr);
        }
    }

    /**
     * Receives the source id of the callback that fired, along with the clicked view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // All six source ids do the same thing: they pass the clicked view to viewModel.onClick,
        // so the model must tell the views apart itself. Clicks made while no model is set are
        // dropped, and an unknown id does nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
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
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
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
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarBleSearchViewModel viewModel = mViewModel;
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
}
