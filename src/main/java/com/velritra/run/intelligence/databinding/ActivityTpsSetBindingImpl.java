/*
 * Connects the activity_tps_set layout to a TPSSetViewModel through clicks only. It maps 21 view
 * slots, attaches four listeners on a full-refresh pass, and forwards every click on ivBack, iv1,
 * tvConfirm or tvDel to the view model's onClick. No view reads a view-model value, so
 * onFieldChange always returns false, and a new view model only sets bit 0x1, which
 * executeBindings never tests. The bits in mDirtyFlags are shared under synchronized(this) between
 * invalidateAll, setViewModel and executeBindings.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityTpsSetBindingImpl extends ActivityTpsSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 20 are the id-only views, slots 1 to 4 the four clickable views and slot 0
        // the root. Together they are the 21 entries mapBindings is told to create.
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.tv_1, 6);
        sViewsWithIds.put(R.id.tv_2, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.cl_3, 9);
        sViewsWithIds.put(R.id.gl_01, 10);
        sViewsWithIds.put(R.id.v_1, 11);
        sViewsWithIds.put(R.id.tv_min_value, 12);
        sViewsWithIds.put(R.id.tv_min_value_tp, 13);
        sViewsWithIds.put(R.id.tv_min_value_title, 14);
        sViewsWithIds.put(R.id.tv_max_value, 15);
        sViewsWithIds.put(R.id.tv_max_value_tp, 16);
        sViewsWithIds.put(R.id.tv_max_value_title, 17);
        sViewsWithIds.put(R.id.trsb_progress, 18);
        sViewsWithIds.put(R.id.tv_min, 19);
        sViewsWithIds.put(R.id.tv_max, 20);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback65;
    /**
     * Together with mCallback65 above, these are built in the constructor with source ids 4, 3, 1
     * and 2, and attached to tvDel, tvConfirm, ivBack and iv1 respectively.
     */
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    /**
     * Bit 0 marks a new view model and bit 1 a full refresh. The constructor's invalidateAll
     * replaces the all-ones start value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityTpsSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityTpsSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is ever registered, which matches
        // onFieldChange ignoring every change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.velritra.run.intelligence.view.TpRangeSeekBar) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[11]
            );
        this.iv1.setTag(null);
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvDel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback62 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Called last so the listeners exist before the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so a full refresh is what attaches
                // the listeners.
                mDirtyFlags = 0x2L;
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
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 114 and returns false for any other id. A value of the wrong
        // type fails the cast with ClassCastException.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tire_pressure.set.TPSSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tire_pressure.set.TPSSetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 keeps hasPendingBindings true, and a pass still runs, but it changes no
            // view. Clicks still reach the new model because the callback reads mViewModel when it
            // is invoked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No layout expression observes a view-model field, so every change notification is
        // ignored and no pass is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so bits set during the pass are left for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.tire_pressure.set.TPSSetViewModel viewModel = mViewModel;

        // Runs on the first pass and after each invalidateAll. The listener objects never change,
        // so attaching them on a full refresh is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.iv1.setOnClickListener(mCallback63);
            this.ivBack.setOnClickListener(mCallback62);
            this.tvConfirm.setOnClickListener(mCallback64);
            this.tvDel.setOnClickListener(mCallback65);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound listeners (source ids 1 to 4) forward their clicks
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.tire_pressure.set.TPSSetViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before setViewModel, or after it is set to null, is dropped. Otherwise all four
        // source ids call the same onClick with the clicked view.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
