/*
 * Connects the activity_pile_p_succ layout to a PilePSuccViewModel. The constructor gathers
 * fourteen view slots through mapBindings, hands them to ActivityPilePSuccBinding and creates four
 * click callbacks numbered 1 to 4. The first executeBindings after invalidateAll attaches them to
 * ivBack, tv1, tv2 and tvFinish. Every tap lands in _internalCallbackOnClick, which passes the
 * clicked View to the current view model's onClick, so the view model must tell the four views
 * apart by the View it receives. mDirtyFlags, guarded by synchronized(this), records pending work.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityPilePSuccBindingImpl extends ActivityPilePSuccBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slots 5 to 13 go to views reached by id. Slots 1 to 4 are the tagged clickable views and
        // slot 0 is the root, which together fill the array of 14 given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.cl_2, 6);
        sViewsWithIds.put(R.id.gl_050, 7);
        sViewsWithIds.put(R.id.tv_3, 8);
        sViewsWithIds.put(R.id.cl_3, 9);
        sViewsWithIds.put(R.id.tv2_3, 10);
        sViewsWithIds.put(R.id.tv2_3_value, 11);
        sViewsWithIds.put(R.id.tv2_5, 12);
        sViewsWithIds.put(R.id.tv2_5_value, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback698;
    private final android.view.View.OnClickListener mCallback699;
    private final android.view.View.OnClickListener mCallback700;
    private final android.view.View.OnClickListener mCallback701;

    public ActivityPilePSuccBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 must stay one more than the highest slot the constructor uses, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityPilePSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not index order. For example, tv3 is
        // bindings[8] but comes twelfth, just before tvFinish from bindings[4].
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
        );
        // The tags of the root and the four clickable views are cleared once they have been mapped
        // into slots 0 to 4.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvFinish.setTag(null);
        setRootTag(root);
        // listeners
        mCallback698 = new OnClickListener(this, 1);
        mCallback699 = new OnClickListener(this, 2);
        mCallback700 = new OnClickListener(this, 3);
        mCallback701 = new OnClickListener(this, 4);
        // Runs after all four callbacks exist, so the first binding pass attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones field value and leaves only bit 0x2, the bit that
                // attaches the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 114 selects the view model. Any other id returns false and changes nothing.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone only asks for a rebind, and executeBindings has no step for it,
            // because clicks read mViewModel at tap time.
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
        synchronized(this) {
            // Reads and resets the flags together under the lock, so changes made during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel viewModel = mViewModel;
        // Listeners are attached only when bit 0x2 is set. Flags 0x1 skip this block, while flags
        // 0x2 or 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback698);
            this.tv1.setOnClickListener(mCallback699);
            this.tv2.setOnClickListener(mCallback700);
            this.tvFinish.setOnClickListener(mCallback701);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four source ids share one body, so they behave the same, and any other id falls
        // through with no effect.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.charging_station.pay.PilePSuccViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The local copy keeps the null check and the call on the same object. A null view
                // model makes the tap a no-op.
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
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
