/*
 * Binds a QgjReplaceAlarmViewModel to a layout of thirteen mapped views. It pushes the model's
 * searchTypeStr text into ten ViewAdapter calls, shows searchTimeStr followed by a unit string in
 * tvTime, and routes clicks from six views back to the model. Changes arrive as bits in
 * mDirtyFlags, set by invalidateAll, setViewModel and the two field observers behind
 * onFieldChange. executeBindings later takes those bits under a lock and refreshes only the views
 * whose inputs changed. Clicks travel through OnClickListener wrappers tagged with ids 1 to 6,
 * which call back into _internalCallbackOnClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener so each click wrapper built in the constructor can hand its id
 * and the clicked view back to this object.
 */
public class ActivityQgjReplaceAlarmBindingImpl extends ActivityQgjReplaceAlarmBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Both static tables are null, so mapBindings gets no included layouts and no extra id-only
     * views to collect.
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
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback358;
    /**
     * Each click wrapper is final and built once in the constructor. The number in a field name is
     * not the id it carries: mCallback358 above carries id 2 and is set on ivBack, and this one
     * carries id 4 and is set on tvTipTitle.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback360;
    /**
     * Carries id 6 and is set on clSearch.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback362;
    /**
     * Carries id 1 and is set on ivBgTop.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback357;
    /**
     * Carries id 3 and is set on tvTitle.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback359;
    /**
     * Carries id 5 and is set on tvTipContent.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback361;

    /**
     * Walks the inflated tree into a 13-slot array, indexes 0 to 12, and hands it to the private
     * constructor.
     */
    public ActivityQgjReplaceAlarmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Array indexes fix which view lands in which handle. The 2 passed to super is the count of
     * observable slots, matching the slots 0 and 1 that executeBindings registers.
     */
    private ActivityQgjReplaceAlarmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the layout tags that mapping used to locate each view, so the views carry no
        // leftover tag values.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivLoad.setTag(null);
        this.ivTvNoDeviceTip.setTag(null);
        this.lavSearch.setTag(null);
        // Index 0 is the root layout, which the superclass does not take, so it is held here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvStart.setTag(null);
        this.tvTime.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTipTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding so later lookups on that view find it.
        setRootTag(root);
        // listeners
        mCallback358 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // The second argument is the sourceId that _internalCallbackOnClick later switches on.
        mCallback360 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback362 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback357 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback359 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback361 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Runs last, after every handle and wrapper exists, because the first executeBindings pass
        // uses all of them.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x8 rather than OR-ing into it. 0x8 lies inside
     * the masks 0xd, 0xe and 0xf, so the next pass runs every block. For example, 0x8 & 0xd = 0x8,
     * which is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that the setters and observers use to write, so a half-set
        // flag is never seen. Any non-zero bit means a refresh is owed.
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
            // A value of another type makes this cast throw ClassCastException.
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which is inside both 0xd and 0xe. The next pass therefore re-reads both fields
     * from the new model and moves both registrations to them.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel ViewModel) {
        // Stored before the flag is raised, so a pass triggered by the flag already sees the new
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewModel property changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateRegistration: 0 for searchTypeStr and 1 for
     * searchTimeStr. Any other slot returns false and requests no rebind.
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
        // Only a change reported as BR._all marks the flag. Any other fieldId returns false and
        // leaves the views as they are.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        // Same rule as for the type field, but this one raises bit 0x2.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the flags and clears them in one locked step. A change arriving mid-pass then sets
     * fresh bits and earns its own later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, so when the model or one of its fields is missing, the
        // adapters and tvTime receive null.
        java.lang.String viewModelSearchTypeStrJavaLangObjectNull = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;
        java.lang.String viewModelSearchTimeStrText = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        java.lang.Integer viewModelSearchTimeStrGetValue = null;
        java.lang.String viewModelSearchTypeStrGetValue = null;

        // 0xf is the union of all four bits, so this skips the reads entirely when nothing is
        // dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8, so the type string is re-read when its field changed, the model
            // was replaced, or everything was invalidated. A lone searchTimeStr change (0x2) gives
            // 0x2 & 0xd = 0 and skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTypeStr
                        viewModelSearchTypeStr = viewModel.searchTypeStr;
                    }
                    // Points slot 0 at the current field object, so its later changes come back
                    // through onFieldChange. A replaced model stops feeding the old field.
                    updateRegistration(0, viewModelSearchTypeStr);


                    if (viewModelSearchTypeStr != null) {
                        // read viewModel.searchTypeStr.get()
                        viewModelSearchTypeStrGetValue = viewModelSearchTypeStr.get();
                    }
                    viewModelSearchTypeStrJavaLangObjectNull = viewModelSearchTypeStrGetValue;
            }
            // 0xe = 0x2|0x4|0x8, the same rule for the time field. A lone type change (0x1) gives
            // 0x1 & 0xe = 0 and skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.searchTimeStr
                        viewModelSearchTimeStr = viewModel.searchTimeStr;
                    }
                    // Slot 1 watches searchTimeStr, matching case 1 in onFieldChange.
                    updateRegistration(1, viewModelSearchTimeStr);


                    if (viewModelSearchTimeStr != null) {
                        // read viewModel.searchTimeStr.get()
                        viewModelSearchTimeStrGetValue = viewModelSearchTimeStr.get();
                    }
                    // search time followed by its unit text
                    viewModelSearchTimeStrText = viewModelSearchTimeStrGetValue + tvTime.getResources().getString(R.string.tv_qgj_search_time_s);
            }
        }
        // Uses the same mask as the read above, so the adapters run only when the string was just
        // recomputed. All ten receive the same value, keeping the views in step.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeBgStr(this.clSearch, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeStr(this.ivLoad, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.searchTypeTopContentImg(this.ivTvNoDeviceTip, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchLAVVis(this.lavSearch, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchDeviceListVis(this.rvDevice, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTipStr(this.tvStart, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTimeStr(this.tvTime, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopContentStr(this.tvTipContent, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchTypeTopTipStr(this.tvTipTitle, viewModelSearchTypeStrJavaLangObjectNull);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSearchHelpVis(this.tvTitle, viewModelSearchTypeStrJavaLangObjectNull);
        }
        // Only bit 0x8 attaches listeners, and only invalidateAll sets it. setViewModel does not
        // need to re-attach them, because each click reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback362);
            this.ivBack.setOnClickListener(mCallback358);
            this.ivBgTop.setOnClickListener(mCallback357);
            this.tvTipContent.setOnClickListener(mCallback361);
            this.tvTipTitle.setOnClickListener(mCallback360);
            this.tvTitle.setOnClickListener(mCallback359);
        }
        // Text is pushed only when the time field, the model, or everything changed.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSearchTimeStrText);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each wrapper in the constructor. All six cases do the same
        // thing, and an unknown id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The null check and the call below use the same local reference. A concurrent
                // setViewModel(null) between them cannot cause a NullPointerException.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Case 1 comes from ivBgTop. From this side, the passed view is the only thing
                    // that tells the six sources apart in onClick.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 2 comes from ivBack.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 3 comes from tvTitle.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 4 comes from tvTipTitle.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 5 comes from tvTipContent.
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.qgj.viewmodel.QgjReplaceAlarmViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Case 6 comes from clSearch. No click reaches the model while mViewModel is null.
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
