/*
 * Concrete binding for activity_family_list that copies three observable strings of
 * FamilyListViewModel into tvContent, tvNumber and tvTag. Pending work is kept as bits in
 * mDirtyFlags. setViewModel and the onChange handlers set bits, and requestRebind leads to
 * executeBindings. executeBindings takes and clears the bits under the lock and refreshes only the
 * text views whose mask matches. Each pass also re-registers observers on the model's current
 * contentStr, numberStr and titleStr in local slots 0 to 2. As a result, a later set() on any of
 * those fields comes back through onFieldChange and sets the matching bit.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityFamilyListBindingImpl extends ActivityFamilyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to indexes in the array built by mapBindings, which the constructor reads by
     * position. Index 0 is the root, and indexes 1 to 3 hold the three text views that receive
     * data; those are not listed here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.cl_add, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
        sViewsWithIds.put(R.id.srl_list, 8);
        sViewsWithIds.put(R.id.rv_family, 9);
    }
    /**
     * Root layout from index 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings gathers 10 views, indexes 0 to 9, from root; the private constructor then casts
     * them.
     */
    public ActivityFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the observable slot count, matching slots 0 to 2 used by onFieldChange and
        // executeBindings. Array indexes are passed in the base constructor's parameter order, so
        // index 6 becomes clAdd, 4 becomes clTitle, and 1 becomes tvTag.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the three text views that receive data have their tags cleared.
        // setRootTag then links root to this binding.
        this.mboundView0.setTag(null);
        this.tvContent.setTag(null);
        this.tvNumber.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Makes sure the first executeBindings writes all three texts, even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is a catch-all bit contained in every text mask (0x19, 0x1a, 0x1c), so all
                // three views refresh. Assignment rather than OR drops any narrower bits already
                // pending.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only the dirty bits are checked, since sIncludes is null and this binding holds no child
     * bindings.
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
     * Only variable id 106 is accepted; it is routed to setViewModel. Any other id returns false
     * and changes nothing. A value of the wrong type under id 106 throws ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 sits in all three masks, so a new model, or null, refreshes every text view.
            mDirtyFlags |= 0x8L;
        }
        // Listeners of this binding hear that the model changed. The rebind itself is scheduled
        // rather than run here.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNumberStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1; any other property id is ignored and returns false.
     */
    private boolean onChangeViewModelContentStr(androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as contentStr, but it marks bit 0x2 for tvNumber.
     */
    private boolean onChangeViewModelNumberStr(androidx.databinding.ObservableField<java.lang.String> ViewModelNumberStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking bit 0x4, which drives tvTag.
     */
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelContentStrGet = null;
        java.lang.String viewModelNumberStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNumberStr = null;
        java.lang.String viewModelTitleStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelContentStr = null;
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.FamilyListViewModel viewModel = mViewModel;

        // 0x1f is the union of all five bits; if none is set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Worked example: if only contentStr changed, dirtyFlags is 0x1. 0x1 & 0x19 is
            // nonzero, while 0x1 & 0x1a and 0x1 & 0x1c are zero, so only tvContent is read and
            // set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.contentStr
                        viewModelContentStr = viewModel.contentStr;
                    }
                    // Replaces any earlier observer in slot 0 with the current field. With a null
                    // model, null is registered, which drops the old observer.
                    updateRegistration(0, viewModelContentStr);


                    // A null model or null field leaves the value null, so tvContent is cleared.
                    if (viewModelContentStr != null) {
                        // read viewModel.contentStr.get()
                        viewModelContentStrGet = viewModelContentStr.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberStr
                        viewModelNumberStr = viewModel.numberStr;
                    }
                    updateRegistration(1, viewModelNumberStr);


                    if (viewModelNumberStr != null) {
                        // read viewModel.numberStr.get()
                        viewModelNumberStrGet = viewModelNumberStr.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleStr
                        viewModelTitleStr = viewModel.titleStr;
                    }
                    updateRegistration(2, viewModelTitleStr);


                    if (viewModelTitleStr != null) {
                        // read viewModel.titleStr.get()
                        viewModelTitleStrGet = viewModelTitleStr.get();
                    }
            }
        }
        // Writes use the same masks as the reads above, so a view is set only in a pass that just
        // read its value.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentStrGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNumber, viewModelNumberStrGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, viewModelTitleStrGet);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x10. The bit
     * meanings are listed below.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.contentStr
        flag 1 (0x2L): viewModel.numberStr
        flag 2 (0x4L): viewModel.titleStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
