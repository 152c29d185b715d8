/*
 * Concrete binding for fragment_nfc_add that keeps three container layouts in step with the view
 * model's addCardType flag and sends taps on tvClear to the view model. Setting a view model, a
 * change of addCardType, or a full invalidation each set a bit in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views those bits cover. The addCardType observable is re-registered on every such pass, so
 * replacing the view model moves the observation to the new model's field.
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
public class FragmentNfcAddBindingImpl extends FragmentNfcAddBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout ids to slots 5 to 17 of the bindings array. Slots 0 to 4 hold the tagged views,
     * which are the ones whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 5);
        sViewsWithIds.put(R.id.tv_nfv_title, 6);
        sViewsWithIds.put(R.id.rl_init_nfc, 7);
        sViewsWithIds.put(R.id.glv_phone_050, 8);
        sViewsWithIds.put(R.id.glvv_phone_035, 9);
        sViewsWithIds.put(R.id.iv_phone_bg, 10);
        sViewsWithIds.put(R.id.tv_phone_tip, 11);
        sViewsWithIds.put(R.id.tv_phone_tip_rm, 12);
        sViewsWithIds.put(R.id.glv_nfc_050, 13);
        sViewsWithIds.put(R.id.glvv_nfc_035, 14);
        sViewsWithIds.put(R.id.iv_nfc_bg, 15);
        sViewsWithIds.put(R.id.tv_nfc_tip, 16);
        sViewsWithIds.put(R.id.tv_nfc_tip_rm, 17);
    }
    /**
     * Built once in the constructor and reused every time it is attached. It carries source id 1
     * back into _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback545;

    /**
     * 18 is the total slot count, one more than the highest index, 17, in sViewsWithIds.
     */
    public FragmentNfcAddBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow slot numbers, not parameter order: slot 4 is clNfcBg, slot 1 is clNfcListBg
     * and slot 2 is tvClear. Any change to the layout must keep the id map and these indices
     * matched.
     */
    private FragmentNfcAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        // Clears the tags of the five tagged views once their slots are filled. setRootTag then
        // marks the root so later bind calls can find this binding.
        this.clContent.setTag(null);
        this.clNfcBg.setTag(null);
        this.clNfcListBg.setTag(null);
        this.clPhoneBg.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback545 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Leaves only bit 2 set, so the first executeBindings both updates visibility and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, replacing whatever bits were set with bit 2 alone.
                // Because 0x4 & 0x7 is nonzero, every bound view is refreshed as well.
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
        // Only variable id 106 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id returns false and leaves the binding untouched.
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
            // Bit 1 passes the 0x7 test but not the 0x4 test, so a new model refreshes visibility
            // without re-attaching the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the addCardType observable registered in executeBindings. Any
                // other id returns false.
                return onChangeViewModelAddCardType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAddCardType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAddCardType, int fieldId) {
        // Only a change reported with BR._all marks bit 0 and returns true to ask for a rebind.
        // Other field ids are ignored.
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
            // Copying and clearing under the lock keeps a bit set during the view updates for the
            // next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean addCardTypeGetValue = null;
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelAddCardType = null;
        boolean viewModelAddCardTypeGetValueInv = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.addCardType
                    viewModelAddCardType = viewModel.addCardType;
                }
                // When the view model or its addCardType is null, this passes null, which drops
                // any earlier registration. A previous model's field then no longer triggers
                // rebinds.
                updateRegistration(0, viewModelAddCardType);


                if (viewModelAddCardType != null) {
                    // read viewModel.addCardType.get()
                    addCardTypeGetValue = viewModelAddCardType.get();
                }
                // read !ViewModelAddCardTypeGet
                viewModelAddCardTypeGetValueInv = !androidx.databinding.ViewDataBinding.safeUnbox(addCardTypeGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // clNfcBg and clPhoneBg get the inverted flag, while clNfcListBg gets the raw Boolean.
            // The raw value is null whenever the model, field or value is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcBg, viewModelAddCardTypeGetValueInv);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcListBg, addCardTypeGetValue);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clPhoneBg, viewModelAddCardTypeGetValueInv);
        }
        // Only bit 2 reaches this block, so the listener is set on the first pass and after
        // invalidateAll, but not after setViewModel or a field change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvClear.setOnClickListener(mCallback545);
        }
    }
    /**
     * sourceId is not checked because mCallback545 is the only callback. The model is read once so
     * the null test and the call use the same instance, and a tap with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.addCardType
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
