/*
 * Connects an inflated result layout to a SqpeelingViewModel. The constructor fills twelve view
 * slots through mapBindings, hands them to the parent class and creates one click callback.
 * invalidateAll sets flag 0x2, and the next executeBindings pass attaches that callback to
 * tvSearchSelectType. A tap lands in _internalCallbackOnClick, which forwards it to whatever view
 * model is current, so replacing the view model changes click handling without rebinding views.
 * mDirtyFlags holds the pending work, and every read or write of it is guarded by
 * synchronized(this).
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityPaypeelResultBindingImpl extends ActivityPaypeelResultBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps each layout id to its slot in the array that mapBindings fills. Slot 0 is the root
        // and slot 1 is the tagged text view, so the ids here use slots 2 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.cl_all, 4);
        sViewsWithIds.put(R.id.lav_load, 5);
        sViewsWithIds.put(R.id.tv_load, 6);
        sViewsWithIds.put(R.id.cl_pay, 7);
        sViewsWithIds.put(R.id.icon_staute, 8);
        sViewsWithIds.put(R.id.tv_staute, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_complete, 11);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback124;

    public ActivityPaypeelResultBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 must stay one more than the highest slot used, 11, or bindings[11] would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityPaypeelResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not index order. The 0 means
        // no observable fields are tracked, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[9]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the root and the clickable text view are cleared once they have been mapped
        // into slots 0 and 1.
        this.mboundView0.setTag(null);
        this.tvSearchSelectType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Runs last so that the listener already exists when the first executeBindings reads
        // mCallback124.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This replaces the field's all-ones starting value and
                // leaves only bit 0x2, the bit that makes executeBindings attach the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is still waiting for executeBindings to clear it: 0x1 from
            // setViewModel or 0x2 from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 114 is the only variable id accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller knows the value was not taken.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only bit 0x1 is set here, and executeBindings has no step for it. The click callback
            // reads mViewModel when the tap happens instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setViewModel call made during the pass
        // starts a new round instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel viewModel = mViewModel;
        // The listener is attached only on a full invalidation. For example, flags 0x1 after
        // setViewModel skip this block, while 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvSearchSelectType.setOnClickListener(mCallback124);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.home.activity.SqpeelingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The local copy keeps the null check and the call on the same object. A null view model
        // turns the tap into a no-op.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
