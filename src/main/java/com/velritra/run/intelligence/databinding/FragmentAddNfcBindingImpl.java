/*
 * Concrete binding for fragment_add_nfc that watches one observable boolean on the view model and
 * routes taps on tvClear to the click proxy. The setters and the observable's change callback OR
 * bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits under the lock, then updates only the views whose bits are set. The single click callback
 * reads mClick at tap time, so changing the proxy needs no rebind.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class FragmentAddNfcBindingImpl extends FragmentAddNfcBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 17 of the bindings array; slots 0 to 4 hold the views located by
     * binding tags instead.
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
     * Created once in the constructor with source id 1 and reused; it forwards taps to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback833;

    public FragmentAddNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, covering slots 0 to 17 across tagged and id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentAddNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves the single observable slot used for
        // viewModel.leaveFactoryType; the bindings indices must line up with sViewsWithIds and the
        // tag order, e.g. slot 2 is tvClear and slot 4 is clNfcBg.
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
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tags that mapBindings used to locate these five views.
        this.clContent.setTag(null);
        this.clNfcBg.setTag(null);
        this.clNfcListBg.setTag(null);
        this.clPhoneBg.setTag(null);
        this.tvClear.setTag(null);
        setRootTag(root);
        // listeners
        mCallback833 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets flag 3 and schedules the first pass, which reads the view model and attaches the
        // tvClear listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 matches both the 0xd mask and the 0x8 mask in
                // executeBindings, so every update in it runs on the next pass.
                mDirtyFlags = 0x8L;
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
        // 23 and 106 are the variable ids for click and viewModel, the same ids the setters notify
        // with; any other id returns false so the caller knows it was not consumed.
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new click proxy leaves the views
            // untouched; the callback picks it up from mClick when tapped.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls in the 0xd mask, so the next pass re-reads leaveFactoryType from the
            // new view model and moves the registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, the leaveFactoryType field.
                return onChangeViewModelLeaveFactoryType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLeaveFactoryType(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLeaveFactoryType, int fieldId) {
        // Field id 0 is the whole-value change an ObservableField reports on set; only that marks
        // bit 0x1.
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
        // Copy and clear under the lock so changes arriving during this pass mark fresh bits for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment.ProxyClick click = mClick;
        com.velritra.run.intelligence.model.nfc.viewmodel.AddNfcViewModel viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLeaveFactoryType = null;
        java.lang.Boolean viewModelLeaveFactoryTypeGet = null;

        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.leaveFactoryType
                    viewModelLeaveFactoryType = viewModel.getLeaveFactoryType();
                }
                // Called even with null, which drops any listener left on a previous view model's
                // field.
                updateRegistration(0, viewModelLeaveFactoryType);


                if (viewModelLeaveFactoryType != null) {
                    // read viewModel.leaveFactoryType.get()
                    viewModelLeaveFactoryTypeGet = viewModelLeaveFactoryType.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.leaveFactoryType.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeaveFactoryTypeGet);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.leaveFactoryType.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType = !androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // clNfcBg and clPhoneBg get the negated flag while clNfcListBg gets the raw Boolean,
            // possibly null; with leaveFactoryType holding TRUE they receive false, TRUE and false
            // in that order.
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcBg, androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clNfcListBg, viewModelLeaveFactoryTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setClVisOrGo(this.clPhoneBg, androidxDatabindingViewDataBindingSafeUnboxViewModelLeaveFactoryType);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, because the listener object never changes.
            this.tvClear.setOnClickListener(mCallback833);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.velritra.run.intelligence.model.nfc.fragment.AddNfcFragment.ProxyClick click = mClick;



        // sourceId is not checked since callback 1 is the only one; a null click proxy makes the
        // tap a no-op.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {



            click.clearAddCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.leaveFactoryType
        flag 1 (0x2L): click
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
