/*
 * Binds the NFC screen's layout to an NfcViewModel and a NfcMethodActivity.ProxyClick handler. The
 * setters and the observable callback record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and updates only the views they cover.
 * Four shared click listeners carry source ids 1–4 and send taps back through
 * _internalCallbackOnClick. The view model's maxSize observable is registered as local field 0, so
 * its changes set bit 0x1 and update the visibility of clAddBg.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityNfcBindingImpl extends ActivityNfcBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that need a field but have no binding expression get fixed slots 6–9 here; slots
        // 0–5 are found by mapBindings from the layout's binding tags, which the constructor then
        // clears with setTag(null).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tip, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tl_tab, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.vp2_fragment, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback866;
    @Nullable
    private final android.view.View.OnClickListener mCallback865;
    @Nullable
    private final android.view.View.OnClickListener mCallback864;
    @Nullable
    private final android.view.View.OnClickListener mCallback863;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityNfcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each index 0–9 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNfcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration(0, ...)
        // in executeBindings; each cast takes its view from the slot index that mapBindings
        // filled.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        this.clAddBg.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAdd.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback866 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback865 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback864 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback863 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Bit 0x8 falls inside both the 0xd and 0x8 masks, so the first executeBindings reads
        // maxSize and attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x8 alone already selects every block
                // in executeBindings.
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
        // Any variable id other than the two handled returns false, which tells the caller this
        // layout has no such variable.
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick Click) {
        // Bit 0x2 is in neither mask that executeBindings tests, so a new handler updates no view;
        // the listeners read mClick only at tap time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside the 0xd mask, so the next pass reads the new model's maxSize and
            // moves the observable registration to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the maxSize observable registered in executeBindings; any other
                // id returns false and causes no rebind.
                return onChangeViewModelMaxSize((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMaxSize(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMaxSize, int fieldId) {
        // A change reported with field id 0 covers the whole value; returning true lets the base
        // class schedule a rebind.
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
            // Copy and clear under the lock so that changes arriving during the pass set new bits
            // for the next pass and are not wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMaxSizeGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMaxSize = null;
        com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel viewModel = mViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewModel, dirtyFlags is 0x4 and 0x4 & 0xd
        // is 0x4, so maxSize is read again.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
                // read viewModel.maxSize
                viewModelMaxSize = viewModel.getMaxSize();
            }
            // When the view model is null this registers null, which drops the listener on any
            // observable that was registered before.
            updateRegistration(0, viewModelMaxSize);


            if (viewModelMaxSize != null) {
                // read viewModel.maxSize.get()
                viewModelMaxSizeGet = viewModelMaxSize.get();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelMaxSizeGet stays null when the view model, its maxSize field or the stored
            // value is null, and the adapter receives that null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjAddCardVisOrGo(this.clAddBg, viewModelMaxSizeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBack.setOnClickListener(mCallback864);
            this.ivBgTop.setOnClickListener(mCallback863);
            this.tvAdd.setOnClickListener(mCallback866);
            this.tvTitle.setOnClickListener(mCallback865);
        }
    }
    /**
     * Each case copies the field into a local and checks it for null, so a tap before the handler
     * or model is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.nfc.viewmodel.NfcViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Only the ivBgTop tap goes to the view model, and it passes the tapped view;
                    // the other three go to ProxyClick methods.
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.finish();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.nfcHelpNotice();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.nfc.activity.NfcMethodActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.startAddMothed();
                }
                break;
            }
        }
    }
}
