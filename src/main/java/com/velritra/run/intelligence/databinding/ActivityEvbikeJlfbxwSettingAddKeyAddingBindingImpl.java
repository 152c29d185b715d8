/*
 * Binds the key-adding screen's layout to its view model. The back image gets a click callback
 * that passes the clicked view to the view model's onClick, and the tip text shows a string
 * resource, the view model's cunDownNum value, then a second string resource. mDirtyFlags holds
 * three bits: the observable value, the view model reference, and an initial pass. setViewModel,
 * onChangeViewModelCunDownNum and invalidateAll set these bits and ask for a rebind.
 * executeBindings takes the bits and clears them under the instance lock, then updates only the
 * views those bits affect.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeJlfbxwSettingAddKeyAddingBindingImpl extends ActivityEvbikeJlfbxwSettingAddKeyAddingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with no binding expressions are listed, each with its slot in the bindings
        // array. Slots 0 to 2 (root, ivBack, tvTitleTip) are absent because those views are found
        // by their binding tags, which the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.tv_title_c, 4);
        sViewsWithIds.put(R.id.lav_add, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback90;

    public ActivityEvbikeJlfbxwSettingAddKeyAddingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array, slots 0 to 5, and 5 is the highest index used
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeJlfbxwSettingAddKeyAddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observables this binding tracks, which is only cunDownNum as
        // local field 0. The view arguments follow the base constructor's parameter order, not
        // slot order: ivBack is slot 1, ivBgTop 3, lavAdd 5, tvTitleC 4, tvTitleTip 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with the initial-pass bit, so the
        // first executeBindings both attaches the click listener and fills in the tip text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the flag mapped to null, meaning a full first pass. executeBindings tests
                // 0x7, so this bit alone also recomputes the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, whether from the model, the field or the initial pass, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the id this layout uses for its viewModel variable. Any other id changes nothing
        // and returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingViewModel ViewModel) {
        // The reference is stored before the flag is raised, so the pass started by requestRebind
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the cunDownNum observable registered in executeBindings.
                // Changes from any other id are ignored.
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // ObservableField reports a new value with field id 0. Only that id marks the value bit
        // 0x1 and returns true.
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
        // The flags are copied and zeroed in one locked step. A change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelCunDownNumGet = null;
        java.lang.String javaLangStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdownC39ViewModelCunDownNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingViewModel viewModel = mViewModel;

        // 0x7 covers the value, the model and the initial-pass bits, so any of them recomputes the
        // tip string.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model, viewModelCunDownNum stays null, and the registration below
                // then drops any earlier observable.
                if (viewModel != null) {
                    // read viewModel.cunDownNum
                    viewModelCunDownNum = viewModel.cunDownNum;
                }
                // Calling this on every pass moves the change listener onto the current model's
                // field. When the model is replaced, updates from the old field stop.
                updateRegistration(0, viewModelCunDownNum);


                // A null field or null value is concatenated as the text "null". For example, a
                // value of 5 gives prefix + "5" + suffix, while a missing value gives prefix +
                // "null" + suffix.
                if (viewModelCunDownNum != null) {
                    // read viewModel.cunDownNum.get()
                    viewModelCunDownNumGet = viewModelCunDownNum.get();
                }


                // read tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39) + viewModel.cunDownNum.get()
                javaLangStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdownC39ViewModelCunDownNum = (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39)) + (viewModelCunDownNumGet);
                // read (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39) + viewModel.cunDownNum.get()) + (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s))
                javaLangStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdownC39ViewModelCunDownNum = (javaLangStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdownC39ViewModelCunDownNum) + (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s));
        }
        // The listener is attached only on the initial pass. This is enough because the callback
        // reads mViewModel only when a click happens.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs under the same 0x7 test as the computation above, so the string built there is
            // always the one applied.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTip, javaLangStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdownC39ViewModelCunDownNum);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key.EVBikeJlfbxwSettingAddKeyAddingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read into a local once, so a concurrent setViewModel cannot change it
        // between the check and the call. A click with no model does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is not checked because this binding creates only one callback, with id 1.
            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cunDownNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
