/*
 * Binds the tire-pressure device search screen's views to a click handler and a view model, and
 * sends five view clicks back to them. Setters and field-change events set bits in mDirtyFlags and
 * request a rebind, and executeBindings clears those bits and applies only the work they call for.
 * The view model's searchTimeStr field is watched as local field 0. When it changes, the time
 * label is rebuilt from its value followed by a string resource. Each click listener carries an id
 * that _internalCallbackOnClick uses to pick either the view model's onClick or the handler's
 * startSearch.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityTpbleSearchBindingImpl extends ActivityTpbleSearchBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have ids but no binding tags their slots 7 to 11 in the bindings array;
        // slots 0 to 6 come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_device, 7);
        sViewsWithIds.put(R.id.iv_tv_no_device_tip, 8);
        sViewsWithIds.put(R.id.lav_search, 9);
        sViewsWithIds.put(R.id.tv_start, 10);
        sViewsWithIds.put(R.id.iv_load, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback742;
    @NonNull
    private final android.view.View.OnClickListener mCallback743;
    @NonNull
    private final android.view.View.OnClickListener mCallback744;
    @NonNull
    private final android.view.View.OnClickListener mCallback740;
    @NonNull
    private final android.view.View.OnClickListener mCallback741;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 12-slot array, one slot for each view that the private constructor
     * reads, index 0 being the root ConstraintLayout.
     */
    public ActivityTpbleSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityTpbleSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which matches the single searchTimeStr
        // registration with local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the binding tags that were set during mapping leaves those views' tags free
        // after binding.
        this.clSearch.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTime.setTag(null);
        this.tvTipContent.setTag(null);
        this.tvTipTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback742 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // The number passed to each listener becomes sourceId in _internalCallbackOnClick, so
        // these ids and the switch cases there must stay in step.
        mCallback743 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback744 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback740 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback741 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x8 alone, and executeBindings treats 0x8 as a
     * full pass that sets the listeners and the text.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit is still set, that is, whenever executeBindings has not
     * yet run since the last change.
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
     * Variable id 23 routes to setClick and 114 to setViewModel. A value of the wrong type throws
     * ClassCastException at the cast, and any other id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.tire_pressure.TPBleSearchFragment.ProxyClick) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is in neither mask that executeBindings tests, so a new handler changes no view; it
     * is read from mClick only when a click arrives.
     */
    public void setClick(@Nullable com.velritra.run.intelligence.model.tire_pressure.TPBleSearchFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xd, so the next pass reads searchTimeStr from the new view model
     * and moves the field registration to it.
     */
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    /**
     * Local field 0 is the searchTimeStr observable registered in executeBindings; any other id
     * returns false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchTimeStr((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only notification id 0 sets bit 0x1 and returns true, which requests a rebind of the time
     * text; other ids are ignored.
     */
    private boolean onChangeViewModelSearchTimeStr(androidx.databinding.ObservableField<java.lang.Integer> ViewModelSearchTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them inside the lock, so changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchTimeStrTvTimeResourcesGetStringRTqgjSearchTimeSViewModelSearchTimeStrGetAccessor1 = null;
        com.velritra.run.intelligence.model.tire_pressure.TPBleSearchFragment.ProxyClick click = mClick;
        java.lang.Integer viewModelSearchTimeStrGetAccessor0 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelSearchTimeStr = null;
        com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel viewModel = mViewModel;

        // Mask 0xd is 0x1 (field changed), 0x4 (view model set) and 0x8 (full pass); a change to
        // the click handler alone skips the text work.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.searchTimeStr
                    viewModelSearchTimeStr = viewModel.getSearchTimeStr();
                }
                // Moves the listener for local field 0 to the current observable, or drops it when
                // the view model or its field is null.
                updateRegistration(0, viewModelSearchTimeStr);


                // For example, if get() returns 30, the label becomes "30" followed by the
                // tv_qgj_search_time_s string.
                if (viewModelSearchTimeStr != null) {
                    // read viewModel.searchTimeStr.get()
                    viewModelSearchTimeStrGetAccessor0 = viewModelSearchTimeStr.get();
                }


                // read (viewModel.searchTimeStr.get()) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s))
                viewModelSearchTimeStrTvTimeResourcesGetStringRTqgjSearchTimeSViewModelSearchTimeStrGetAccessor1 = (viewModelSearchTimeStrGetAccessor0) + (tvTime.getResources().getString(R.string.tv_qgj_search_time_s));
        }
        // Listeners are fixed objects, so they are attached only on the full pass that
        // invalidateAll triggers, not on each later change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clSearch.setOnClickListener(mCallback744);
            this.ivBack.setOnClickListener(mCallback741);
            this.ivBgTop.setOnClickListener(mCallback740);
            this.tvTipContent.setOnClickListener(mCallback743);
            this.tvTipTitle.setOnClickListener(mCallback742);
        }
        // Uses the same mask as the read above, so the text is written only when it was just
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelSearchTimeStrTvTimeResourcesGetStringRTqgjSearchTimeSViewModelSearchTimeStrGetAccessor1);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // click
        com.velritra.run.intelligence.model.tire_pressure.TPBleSearchFragment.ProxyClick click = mClick;
        // viewModel
        com.velritra.run.intelligence.model.tire_pressure.TPBleSearchViewModel viewModel = mViewModel;



        // Source ids 1 to 4 (ivBgTop, ivBack, tvTipTitle, tvTipContent) all call the view model's
        // onClick with the clicked view, and id 5 (clSearch) calls startSearch. mClick and
        // mViewModel were copied into locals first, so each case checks the same reference it then
        // calls.
        switch(sourceId) {
            case 1: {
                // viewModel.onClick(view)

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the click is dropped silently.
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel.onClick(view)

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel.onClick(view)

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel.onClick(view)

                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // click.startSearch()

                boolean clickJavaLangObjectNull = false;


                clickJavaLangObjectNull = (click) != (null);
                // With no click handler set, tapping clSearch does nothing.
                if (clickJavaLangObjectNull) {


                    click.startSearch();
                }
                break;
            }
        }
    }
}
