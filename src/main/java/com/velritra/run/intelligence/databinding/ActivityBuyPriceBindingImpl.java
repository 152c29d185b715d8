/*
 * Connects BuyPriceViewModel to the activity_buy_price views through a bitmask of dirty flags:
 * setViewModel and changes to the observable typeName and specName fields set bits, requestRebind
 * schedules a pass, and executeBindings clears the mask and updates only the views whose bits were
 * set. typeName feeds tv4V, specName feeds tv5V, the view model's text watcher is added to etId,
 * and five click listeners built once in the constructor all forward to viewModel.onClick. The
 * mask is read and changed only inside synchronized(this), so bits set from another thread are not
 * lost between a read and the reset.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements OnClickListener.Listener so each of the five click callbacks reports its source id
 * back to _internalCallbackOnClick.
 */
public class ActivityBuyPriceBindingImpl extends ActivityBuyPriceBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; sViewsWithIds gives slots 9 to 14 to views located by id rather
        // than by a binding tag, so mapBindings can place them in the bindings array.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_3, 9);
        sViewsWithIds.put(R.id.tv_4, 10);
        sViewsWithIds.put(R.id.tv_5, 11);
        sViewsWithIds.put(R.id.tv_1, 12);
        sViewsWithIds.put(R.id.tv_1_2, 13);
        sViewsWithIds.put(R.id.tv_2, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback168;
    private final View.OnClickListener mCallback170;
    private final View.OnClickListener mCallback169;
    private final View.OnClickListener mCallback167;
    private final View.OnClickListener mCallback171;

    /**
     * mapBindings fills a 15-slot array: slot 0 holds the outer ConstraintLayout kept as
     * mboundView0, slots 1 to 8 come from tagged views, and slots 9 to 14 from sViewsWithIds.
     */
    public ActivityBuyPriceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityBuyPriceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields tracked, matching local field ids 0 (typeName)
        // and 1 (specName) in onFieldChange; the slot order must match the parent constructor's
        // parameter order, so tv1 is bindings[12] and tv4V is bindings[4].
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find slots 0 to 8.
        this.cl1.setTag(null);
        this.cl2.setTag(null);
        this.etId.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv4V.setTag(null);
        this.tv5V.setTag(null);
        this.tvCommit.setTag(null);
        // Records this binding on the root view so the root can be traced back to it.
        setRootTag(root);
        // listeners
        mCallback168 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source ids as wired in executeBindings: 1 is ivBgTop, 2 ivBack, 3 cl1, 4 cl2, 5
        // tvCommit; dispatch uses only this id.
        mCallback170 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback169 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback167 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback171 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Replaces the initial all-ones mask with 0x8 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 alone reaches every branch of executeBindings,
                // because 0xc, 0xd and 0xe all include it.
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
        // Only variable id 114 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.buy_price.BuyPriceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.buy_price.BuyPriceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read the text watcher, typeName and specName from the
            // new model but does not reset click listeners, which only 0x8 does; the listeners
            // read mViewModel at click time, so they follow the new model anyway.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, 0 for typeName and 1 for specName;
        // returning true marks the binding dirty so a rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSpecName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTypeName(androidx.databinding.ObservableField<java.lang.String> ViewModelTypeName, int fieldId) {
        // fieldId 0 is the notice ObservableField sends when its value is replaced; other ids are
        // ignored. Bit 0x1 reaches only the 0xd branch, so only tv4V is updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSpecName(androidx.databinding.ObservableField<java.lang.String> ViewModelSpecName, int fieldId) {
        // Same as typeName but with bit 0x2, which reaches only the 0xe branch and tv5V.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the mask under the lock, so a change arriving during the pass sets
        // fresh bits and asks for another pass instead of being dropped. Example: after
        // setViewModel alone dirtyFlags is 0x4; 0xc, 0xd and 0xe all match, so the watcher, both
        // texts and both registrations are refreshed, while 0x8 does not match and the click
        // listeners stay as they are.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTypeNameGet = null;
        com.velritra.run.intelligence.model.bind_car.buy_price.BuyPriceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSpecName = null;
        java.lang.String viewModelSpecNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTypeName = null;
        android.text.TextWatcher viewModelTextWatcher = null;

        // 0xf covers all four bits; any set bit means at least one value must be read from the
        // view model.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xcL) != 0) {
                    // read viewModel.textWatcher
                    viewModelTextWatcher = ((viewModel != null) ? viewModel.getTextWatcher() : null);
            }
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeName
                        viewModelTypeName = viewModel.getTypeName();
                    }
                    // Runs even when viewModelTypeName is null, which drops the listener on a
                    // previous model's field; with a new field it starts listening, so later set()
                    // calls reach onFieldChange with local id 0.
                    updateRegistration(0, viewModelTypeName);


                    // A null view model or null field leaves the text null, so tv4V is cleared.
                    if (viewModelTypeName != null) {
                        // read viewModel.typeName.get()
                        viewModelTypeNameGet = viewModelTypeName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.specName
                        viewModelSpecName = viewModel.getSpecName();
                    }
                    // Registers slot 1 the same way, so specName changes reach
                    // onChangeViewModelSpecName.
                    updateRegistration(1, viewModelSpecName);


                    if (viewModelSpecName != null) {
                        // read viewModel.specName.get()
                        viewModelSpecNameGet = viewModelSpecName.get();
                    }
            }
        }
        // 0x8 is set only by invalidateAll, so in the normal flow the five click listeners are
        // attached on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cl1.setOnClickListener(mCallback169);
            this.cl2.setOnClickListener(mCallback170);
            this.ivBack.setOnClickListener(mCallback168);
            this.ivBgTop.setOnClickListener(mCallback167);
            this.tvCommit.setOnClickListener(mCallback171);
        }
        // Runs when the model is new (0x4) or on invalidateAll (0x8).
        if ((dirtyFlags & 0xcL) != 0) {

            this.etId.addTextChangedListener(viewModelTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4V, viewModelTypeNameGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5V, viewModelSpecNameGet);
        }
    }
    /**
     * Every source id from 1 to 5 calls the same viewModel.onClick with the clicked view, so
     * BuyPriceViewModel can tell the five views apart only by that argument; when no view model is
     * set the click is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velritra.run.intelligence.model.bind_car.buy_price.BuyPriceViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel != null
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
        flag 0 (0x1L): viewModel.typeName
        flag 1 (0x2L): viewModel.specName
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
