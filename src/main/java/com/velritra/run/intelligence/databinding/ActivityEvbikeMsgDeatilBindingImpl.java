/*
 * Binds the problem-detail screen: it finds 13 views in the inflated tree, keeps a dirty-flag
 * bitmask, and on each rebind copies the bean's problem name, problem content and solution into
 * three TextViews. setBean sets bit 0x1 and requests a rebind. executeBindings later snapshots and
 * clears the mask under the object lock, and writes the texts when bit 0x1 or the full-refresh bit
 * 0x4 is set. The view model is stored but feeds no view.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeMsgDeatilBindingImpl extends ActivityEvbikeMsgDeatilBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression go to slots 4 to 12 of the bindings
        // array; slots 0 to 3 hold the root and the three value TextViews that receive bean text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.cl_sys_msg, 6);
        sViewsWithIds.put(R.id.tv_problem_title, 7);
        sViewsWithIds.put(R.id.v_1, 8);
        sViewsWithIds.put(R.id.tv_describe_title, 9);
        sViewsWithIds.put(R.id.v_2, 10);
        sViewsWithIds.put(R.id.tv_ans_title, 11);
        sViewsWithIds.put(R.id.v_3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityEvbikeMsgDeatilBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and fills a 13-slot array, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeMsgDeatilBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the three bound TextViews once they have been mapped
        // into fields.
        this.mboundView0.setTag(null);
        this.tvAnsValue.setTag(null);
        this.tvDescribeValue.setTag(null);
        this.tvProblemValue.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills all three texts; if no bean has been
        // set by then, they become null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing into it; bit 0x4 alone is enough to pass
                // executeBindings' 0x5 test.
                mDirtyFlags = 0x4L;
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
        // Returns true only for id 9 (bean) and id 106 (view model); any other id changes nothing
        // and returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_message_notification.viewmodel.EVBikeMsgDeatilViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the same mask; for
            // example a mask of 0 becomes 0x1, and 0x1 & 0x5 is non-zero, so the next pass
            // rewrites the texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_message_notification.viewmodel.EVBikeMsgDeatilViewModel ViewModel) {
        // Only stores the reference: no bit is set, no rebind is requested, and executeBindings
        // never reads this field.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot then clear, so a setter that runs during this pass sets bits for the next
            // pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanAnswer = null;
        java.lang.String beanProContent = null;
        com.velritra.run.intelligence.model.mine_message_notification.bean.CarProblemDetailBean bean = mBean;
        java.lang.String beanProName = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null bean leaves all three strings null, which empties the TextViews instead
                // of keeping the old text.
                if (bean != null) {
                    beanAnswer = bean.getSolution();
                    beanProContent = bean.getProblemContent();
                    beanProName = bean.getProblemName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnsValue, beanAnswer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescribeValue, beanProContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProblemValue, beanProName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
