/*
 * Binds the instrument OTA screen's views to a click proxy, an InstrumentViewModel and an
 * InstrumentData value. Setters store a variable, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates only the views the set bits
 * affect. The view model's modelStatus ObservableField is observed as local field 0, so its
 * changes come back through onFieldChange as dirty bit 0x1. Clicks from five views reach
 * _internalCallbackOnClick by source id and go to whichever click proxy or view model is held at
 * click time.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityInstrumentOtaBindingImpl extends ActivityInstrumentOtaBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression are looked up by id into slots 6 and 7
        // of the bindings array; slots 0 to 5 hold the views the layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 6);
        sViewsWithIds.put(R.id.rl_init_nfc, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback903;
    private final android.view.View.OnClickListener mCallback902;
    private final android.view.View.OnClickListener mCallback901;
    private final android.view.View.OnClickListener mCallback900;
    private final android.view.View.OnClickListener mCallback904;

    public ActivityInstrumentOtaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated hierarchy into an 8-slot array, which the private constructor then
        // casts slot by slot into the base class fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInstrumentOtaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single modelStatus
        // registration under id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to find the bound views during mapping; setRootTag
        // afterwards stores this binding on the root view.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivUp.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback903 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback902 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback901 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback900 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback904 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-rebind bit 0x10 stays, and it is inside
                // both masks tested in executeBindings, so the next pass attaches listeners and
                // re-reads modelStatus.
                mDirtyFlags = 0x10L;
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
        // Ids 23, 114 and 29 select the three setters; any other id returns false so the caller
        // knows this layout has no such variable, while a value of the wrong type for a known id
        // fails the cast.
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.yyota.InstrumentOtaActivity.ProxyClick) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel) variable);
        }
        else if (29 == variableId) {
            setData((com.velritra.run.intelligence.yyota.ownner.data.InstrumentData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.yyota.InstrumentOtaActivity.ProxyClick Click) {
        // The proxy is read when a click arrives, not during executeBindings, so a new one takes
        // effect on the next click; no branch of executeBindings tests bit 0x2.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel ViewModel) {
        // Bit 0x4 is inside the 0x15 mask, so a new view model makes the next pass read
        // modelStatus from it and move the field listener to that ObservableField.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.velritra.run.intelligence.yyota.ownner.data.InstrumentData Data) {
        // Only stores the value: no dirty bit, property notification or rebind follows, and
        // nothing in this class reads mData.
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelModelStatus((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelModelStatus(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelStatus, int fieldId) {
        // Field id 0 is what an ObservableField reports when its value is set; setting bit 0x1 and
        // returning true lets the base class schedule a rebind.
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
        // Copying and clearing the bits under the lock means a change that arrives mid-pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.yyota.InstrumentOtaActivity.ProxyClick click = mClick;
        com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelModelStatus = null;
        java.lang.Integer viewModelModelStatusGet = null;

        // 0x15 covers a status change (0x1), a new view model (0x4) and a full rebind (0x10); e.g.
        // after only setViewModel the bits are 0x4, so this block runs but the 0x10 listener block
        // is skipped.
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.modelStatus
                    viewModelModelStatus = viewModel.getModelStatus();
                }
                // Called even when the field is null, so a listener left on an earlier view
                // model's field is dropped.
                updateRegistration(0, viewModelModelStatus);


                if (viewModelModelStatus != null) {
                    // read viewModel.modelStatus.get()
                    viewModelModelStatusGet = viewModelModelStatus.get();
                }
        }
        // Listeners are attached only on a full rebind; they need no refresh later because they
        // look up mClick and mViewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivBack.setOnClickListener(mCallback900);
            this.ivBgTop.setOnClickListener(mCallback902);
            this.ivUp.setOnClickListener(mCallback903);
            this.tvTitle.setOnClickListener(mCallback904);
            this.tvTitleTip.setOnClickListener(mCallback901);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // A missing view model or field passes a null status; the trailing 0 goes to the
            // adapter unchanged.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFirmWareUpdateView(this.tvTitle, viewModelModelStatusGet, 0);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 (ivBack) calls the click proxy with no argument; ids 2 to 5 (tvTitleTip, ivBgTop,
        // ivUp, tvTitle) all call the view model's onClick with the clicked view, so the view
        // model must tell them apart by that view. A click while the target is null does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.velritra.run.intelligence.yyota.InstrumentOtaActivity.ProxyClick click = mClick;



                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.onClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel
                com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel
                com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // viewModel
                com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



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
}
