/*
 * Binds the key-adding screen: it shows a countdown line and forwards back-button clicks to the
 * view model. The view model's cunDownNum observable is registered in local slot 0, so a change to
 * it sets dirty bit 0x1; setViewModel sets 0x2 and invalidateAll sets 0x4. Any of these three bits
 * makes executeBindings rebuild the tip text from two string resources around the current count.
 * The click listener is created once in the constructor and is attached only on the full-refresh
 * pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeQgjSettingAddKeyAddingBindingImpl extends ActivityEvbikeQgjSettingAddKeyAddingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding go to slots 3 to 5; slots 0 to 2 are the root, the back
        // button and the tip TextView, which are the views the bindings touch.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.tv_title_c, 4);
        sViewsWithIds.put(R.id.lav_add, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback450;

    public ActivityEvbikeQgjSettingAddKeyAddingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the highest index used here, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeQgjSettingAddKeyAddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which is used for cunDownNum.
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
        mCallback450 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x7 text test and the 0x4 listener test, so the
                // first pass does all the work.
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
        // Only id 106 is accepted; any other id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel ViewModel) {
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
                // Slot 0 is the only registered slot, so any other localFieldId returns false.
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // fieldId 0 means the whole value changed; only then is bit 0x1 set and true returned,
        // which makes ViewDataBinding request a rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvTitleTipViewModelCunDownNumGet = null;
        java.lang.Object tvTitleTipViewModelCunDownNumGetViewTvTitleTipResourcesGetStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdown = null;
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;
        java.lang.Integer viewModelCunDownNumGet = null;

        // Any of the three bits rebuilds the text as tv_qgj_add_key_cutdown + count +
        // tv_qgj_add_key_cutdown_s; for a count of 5, that is the first string, then "5", then the
        // second string. A missing view model or an unset count joins in as the text "null".
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cunDownNum
                    viewModelCunDownNum = viewModel.cunDownNum;
                }
                // Slot 0 is registered again on every text pass, so replacing the view model moves
                // observation to the new cunDownNum; a null view model passes null and leaves slot
                // 0 unobserved.
                updateRegistration(0, viewModelCunDownNum);


                if (viewModelCunDownNum != null) {
                    // read viewModel.cunDownNum.get()
                    viewModelCunDownNumGet = viewModelCunDownNum.get();
                }


                // read (@string/tv_qgj_add_key_cutdown) + (viewModel.cunDownNum.get())
                tvTitleTipViewModelCunDownNumGetViewTvTitleTipResourcesGetStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdown = (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown)) + (viewModelCunDownNumGet);
                // read ((@string/tv_qgj_add_key_cutdown) + (viewModel.cunDownNum.get())) + (@string/tv_qgj_add_key_cutdown_s)
                tvTitleTipViewModelCunDownNumGet = (tvTitleTipViewModelCunDownNumGetViewTvTitleTipResourcesGetStringTvTitleTipResourcesGetStringTvQgjAddKeyCutdown) + (tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on the full-refresh pass; the same listener keeps working after later
            // view model changes because the click handler reads mViewModel at click time.
            this.ivBack.setOnClickListener(mCallback450);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Shares the 0x7 test with the computation above, so the string written here is always
            // the one just built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTip, tvTitleTipViewModelCunDownNumGet);
        }
    }
    /**
     * Reads mViewModel when the click happens, so a click reaches the current view model, and a
     * click made before one is set does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.velritra.run.intelligence.model.mine_evbike_setting.viewmodel.EVBikeQgjSettingAddKeyAddingViewModel viewModel = mViewModel;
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
        flag 0 (0x1L): viewModel.cunDownNum
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
