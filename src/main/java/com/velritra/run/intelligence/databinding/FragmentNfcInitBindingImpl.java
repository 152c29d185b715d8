/*
 * Concrete binding for fragment_nfc_init that shows or hides three container layouts from the view
 * model's leaveFactoryType flag. Assigning a view model sets bit 1, a change of the observed flag
 * sets bit 0, and invalidateAll sets bit 2. Each of these requests a rebind, and executeBindings
 * later reads and clears the bits under the lock. Any of the three bits leads to the same single
 * update, because this layout has no listener to attach.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

@SuppressWarnings("unchecked")
public class FragmentNfcInitBindingImpl extends FragmentNfcInitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 4 to 16 hold views found by id. Slots 0 to 3 are the tagged containers whose tags the
     * constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 4);
        sViewsWithIds.put(R.id.tv_nfv_title, 5);
        sViewsWithIds.put(R.id.rl_init_nfc, 6);
        sViewsWithIds.put(R.id.glv_phone_050, 7);
        sViewsWithIds.put(R.id.glvv_phone_035, 8);
        sViewsWithIds.put(R.id.iv_phone_bg, 9);
        sViewsWithIds.put(R.id.tv_phone_tip, 10);
        sViewsWithIds.put(R.id.tv_phone_tip_rm, 11);
        sViewsWithIds.put(R.id.glv_nfc_050, 12);
        sViewsWithIds.put(R.id.glvv_nfc_035, 13);
        sViewsWithIds.put(R.id.iv_nfc_bg, 14);
        sViewsWithIds.put(R.id.tv_nfc_tip, 15);
        sViewsWithIds.put(R.id.tv_nfc_tip_rm, 16);
    }

    /**
     * 17 slots, one past the highest index, 16, in sViewsWithIds.
     */
    public FragmentNfcInitBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Here clNfcBg comes from slot 3 and clPhoneBg from slot 2. The indices follow neither
     * parameter order nor the add layout, so they must be kept in step with sViewsWithIds.
     */
    private FragmentNfcInitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (ImageView) bindings[14]
            , (ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.clContent.setTag(null);
        this.clNfcBg.setTag(null);
        this.clNfcListBg.setTag(null);
        this.clPhoneBg.setTag(null);
        // Marks the root view so a later bind call on it finds this binding.
        setRootTag(root);
        // Schedules the first pass, which sets the initial visibility of all three containers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 has no block of its own in this class. It only satisfies the 0x7 test so
                // the views are refreshed.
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
        boolean variableSet = true;
        // Only variable id 106 is handled, matching the id setViewModel reports. Any other id
        // yields false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any set bit keeps hasPendingBindings true until the next executeBindings clears it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the leaveFactoryType observable that executeBindings registers.
                // Any other id is ignored.
                return onChangeViewModelLeaveFactoryType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeaveFactoryType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLeaveFactoryType, int fieldId) {
        // Only a BR._all notification sets bit 0 and asks for a rebind by returning true.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the bits and zeroing them under the lock lets a change that arrives during
            // the update set a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean boolValue = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLeaveFactoryType = null;
        boolean viewModelLeaveFactoryTypeGetValueInv = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.leaveFactoryType
                    viewModelLeaveFactoryType = viewModel.leaveFactoryType;
                }
                // A null model or field registers null, which drops the previous subscription. An
                // old model's flag then no longer triggers rebinds.
                updateRegistration(0, viewModelLeaveFactoryType);


                if (viewModelLeaveFactoryType != null) {
                    // read viewModel.leaveFactoryType.get()
                    boolValue = viewModelLeaveFactoryType.get();
                }
                // read !ViewModelLeaveFactoryTypeGet
                viewModelLeaveFactoryTypeGetValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(boolValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // clNfcBg and clPhoneBg take the inverted flag, while clNfcListBg takes the raw
            // Boolean, which is null when nothing could be read.
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcBg, viewModelLeaveFactoryTypeGetValueInv);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcListBg, boolValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clPhoneBg, viewModelLeaveFactoryTypeGetValueInv);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leaveFactoryType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
