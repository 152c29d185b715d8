/*
 * Implements the NFC screen binding. It maps views into an indexed array, records changed inputs
 * in a bit mask, and on each binding pass pushes the view model's leaveFactoryType flag to one
 * container and its negation to two others. setViewModel and changes to the observed
 * leaveFactoryType field set dirty bits and request a rebind. executeBindings then takes and
 * clears the mask under a lock, re-registers the observable and calls ViewAdapter.setClVisOrGo.
 * The bits are 0x1 for the observed field, 0x4 for the view model and 0x8 for invalidateAll;
 * setting the click handler sets no bit.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class FragmentFactoryNfcBindingImpl extends FragmentFactoryNfcBinding {

    /**
     * null because this layout pulls in no included binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 4 to 16 come from this map,
        // while mapBindings fills slots 0 to 3 from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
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

    public FragmentFactoryNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size, one slot for each index from 0 to 16. It must stay in step with
        // the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentFactoryNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local observable slot count, matching updateRegistration(0, ...) in
        // executeBindings. Each cast picks its view by index; for example, clNfcBg is slot 3 and
        // clNfcListBg is slot 1.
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
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags that mapBindings used to find these four views, so they keep no
        // leftover tag.
        this.clContent.setTag(null);
        this.clNfcBg.setTag(null);
        this.clNfcListBg.setTag(null);
        this.clPhoneBg.setTag(null);
        // Stores this binding on the root view so data binding can look it up from that view
        // later.
        setRootTag(root);
        // Forces a first binding pass, so the containers get values even if no variable is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 outright, replacing the all-ones initial value. 0x8 falls inside the
                // 0xd mask, so the next pass recomputes every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means executeBindings still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, so callers can detect that they
        // passed the wrong variable.
        boolean variableSet = true;
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick Click) {
        // Only stores the reference. There is no dirty bit, no notification and therefore no
        // rebind, and executeBindings never reads mClick.
        this.mClick = Click;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd mask, so the next pass reads leaveFactoryType from the new
            // model and moves the registration to that model's field.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the leaveFactoryType field of the current view
        // model.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLeaveFactoryType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeaveFactoryType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLeaveFactoryType, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed; any other id is ignored.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType = false;
        com.velritra.run.intelligence.model.nfc.viewmodel.FactoryNfcViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelLeaveFactoryType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryTypeViewModelLeaveFactoryType = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLeaveFactoryType1 = null;

        // 0xd is 0x1 | 0x4 | 0x8, so this runs when the observed field changed, the view model
        // changed, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.leaveFactoryType
                    viewModelLeaveFactoryType1 = viewModel.getLeaveFactoryType();
                }
                // Registering on every pass moves the listener to the current model's field. With
                // a null model it passes null, which drops the earlier registration.
                updateRegistration(0, viewModelLeaveFactoryType1);


                // If there is no model or no field, the value stays null and safeUnbox turns it
                // into false below.
                if (viewModelLeaveFactoryType1 != null) {
                    // read viewModel.leaveFactoryType.get()
                    viewModelLeaveFactoryType = viewModelLeaveFactoryType1.get();
                }


                // read ViewModelLeaveFactoryType.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeaveFactoryType);

                // read !ViewModelLeaveFactoryType.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryTypeViewModelLeaveFactoryType = !androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType;
        }
        // Worked example: if leaveFactoryType is true, clNfcListBg gets true and clNfcBg and
        // clPhoneBg get false. If it is false, null or unreachable, the unboxed value is false, so
        // those two get true.
        if ((dirtyFlags & 0xdL) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcBg, androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryTypeViewModelLeaveFactoryType);
            // clNfcListBg receives the boxed Boolean itself, so it gets null rather than false
            // when no value is present.
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcListBg, viewModelLeaveFactoryType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clPhoneBg, androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryTypeViewModelLeaveFactoryType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
