/*
 * Keeps the add-key adding screen in step with its view model: it builds a countdown tip text from
 * the model's cunDownNum field and hands back-button clicks to the model's onClick. Three bits in
 * mDirtyFlags record what changed: 0x1 for the cunDownNum value, 0x2 for the model itself and 0x4
 * for a full refresh. Every change path sets its bit under the object lock and then asks for a
 * rebind. executeBindings later takes and clears the bits, does only the work they call for, and
 * re-registers on cunDownNum so that field's updates come back through onFieldChange.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeAltSettingAddKeyAddingBindingImpl extends ActivityEvbikeAltSettingAddKeyAddingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id into array slots 3 to 5; the root and
        // the two bound views take slots 0 to 2 through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.tv_title_c, 4);
        sViewsWithIds.put(R.id.lav_add, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout boundRoot;
    /**
     * The one click callback, with source id 1, built once in the constructor and attached to
     * ivBack on full refreshes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x4 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityEvbikeAltSettingAddKeyAddingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the length of the array mapBindings fills: the root at 0, ivBack at 1, tvTitleTip
        // at 2 and the id-mapped views at 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeAltSettingAddKeyAddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot; slot 0 holds the cunDownNum field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that were used to find the bound views; setRootTag then ties the
        // root to this binding.
        this.ivBack.setTag(null);
        this.boundRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRoot.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Marks a full refresh so the first pass both sets the text and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; because the 0x7 mask also matches 0x4, one full pass
                // covers the text and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any change until executeBindings zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id of the viewModel variable
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingViewModel ViewModel) {
        // Stored before the bit is set so the scheduled pass reads the new model; if only this
        // call ran, the pass sees 0x2, rebuilds the text (0x2 & 0x7 is nonzero) and skips the
        // listener (0x2 & 0x4 is 0).
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // ObservableField reports a set with field id 0; any other id leaves the flags alone and
        // returns false, so no rebind follows.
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
            // Reading and zeroing the flags under the lock means a change made during this pass
            // sets a fresh bit and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;
        java.lang.String textViewAndroidStringTvQgjAddKeyCutdownC39Stri = null;
        java.lang.String viewModelCunDownNumGetTvQgjAddKeyCutdownC39Str = null;
        com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCunDownNumGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cunDownNum
                    viewModelCunDownNum = viewModel.cunDownNum;
                }
                // Moves slot 0's observer to the current field; a null field leaves nothing
                // observed, so a replaced model's old field stops causing rebinds.
                updateRegistration(0, viewModelCunDownNum);


                // If the model, the field or its value is null, the count is joined in as the text
                // "null"; a count of 5 gives the c39 string, then 5, then the s string.
                if (viewModelCunDownNum != null) {
                    // read viewModel.cunDownNum.get()
                    viewModelCunDownNumGet = viewModelCunDownNum.get();
                }


                // read tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39) + viewModel.cunDownNum.get()
                textViewAndroidStringTvQgjAddKeyCutdownC39Stri = ((java.lang.String)tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39)) + (viewModelCunDownNumGet);
                // append tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s)
                viewModelCunDownNumGetTvQgjAddKeyCutdownC39Str = (textViewAndroidStringTvQgjAddKeyCutdownC39Stri) + ((java.lang.String)tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s));
        }
        // Only on full refreshes, since mCallback1 never changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
        }
        // Runs for any of the three bits and pushes the text built above.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTip, viewModelCunDownNumGetTvQgjAddKeyCutdownC39Str);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at click time, so a model set later still gets clicks; sourceId goes
        // unchecked because only callback 1 exists.
        com.velritra.run.intelligence.model.mine_setting_alt.add_key.EVBikeAltSettingAddKeyAddingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the click is dropped.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClick(callbackArg_0);
        }
    }
}
