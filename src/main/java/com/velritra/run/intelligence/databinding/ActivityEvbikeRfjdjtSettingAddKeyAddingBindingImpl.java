/*
 * Binds a layout's views to its view model. It observes the view model's cunDownNum field and, on
 * each rebind, sets tvTitleTip to the string tv_qgj_add_key_cutdown_c39, then the number, then the
 * string tv_qgj_add_key_cutdown_s. setViewModel, the field callback and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits and updates only
 * what they call for. A tap on ivBack reaches the view model's onClick through a click listener
 * numbered 1.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * @备注 添加key添加中
 */
public class ActivityEvbikeRfjdjtSettingAddKeyAddingBindingImpl extends ActivityEvbikeRfjdjtSettingAddKeyAddingBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold views found by id. Slot 0 is the root and slots 1 and 2 are the tagged
        // ivBack and tvTitleTip, giving the 6 slots asked of mapBindings.
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.tv_title_c, 4);
        sViewsWithIds.put(R.id.lav_add, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout clRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mBackClickListener;
    // state
    private long mDirtyFlags = -1L;


    public ActivityEvbikeRfjdjtSettingAddKeyAddingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeRfjdjtSettingAddKeyAddingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is filled with cunDownNum in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivBack.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 drops any other pending bits, yet every step of executeBindings
                // still runs because both of its masks include 0x4.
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
        // Only variable id 106 is applied, through setViewModel; any other id changes nothing and
        // returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingViewModel ViewModel) {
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
                // Slot 0 is the only observed field, so any other slot returns false and schedules
                // no rebind.
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // Only fieldId 0, which an ObservableField reports when its value is set, marks bit 0x1;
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
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change that arrives mid-bind
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingViewModel viewModel = mViewModel;
        java.lang.String viewModelTvQgjAddKeyCutdownC39 = null;
        java.lang.String tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownS = null;
        java.lang.Integer viewModelCunDownNumGet = null;
        java.lang.String tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownCharacter39 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;
        android.content.res.Resources tvTitleTipGetResources = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cunDownNum
                    viewModelCunDownNum = viewModel.cunDownNum;
                }
                // Registering even a null field drops the observation of a previous view model's
                // field, so that old field no longer triggers rebinds here.
                updateRegistration(0, viewModelCunDownNum);


                if (viewModelCunDownNum != null) {
                    // read viewModel.cunDownNum.get()
                    viewModelCunDownNumGet = viewModelCunDownNum.get();
                }
                // read tvTitleTip.getResources()
                tvTitleTipGetResources = this.tvTitleTip.getResources();
                // read tvTitleTip.getResources().getString(com.velritra.run.intelligence.R.string.tv_qgj_add_key_cutdown_c39)
                tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownCharacter39 = tvTitleTipGetResources.getString(com.velritra.run.intelligence.R.string.tv_qgj_add_key_cutdown_c39);
                // read tvTitleTip.getResources().getString(com.velritra.run.intelligence.R.string.tv_qgj_add_key_cutdown_c39) + (viewModel.cunDownNum.get())
                viewModelTvQgjAddKeyCutdownC39 = tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownCharacter39 + (viewModelCunDownNumGet);
                // read tvTitleTip.getResources()
                tvTitleTipGetResources = this.tvTitleTip.getResources();
                // read ... + (viewModel.cunDownNum.get()) + tvTitleTip.getResources().getString(com.velritra.run.intelligence.R.string.tv_qgj_add_key_cutdown_s)
                tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownS =  viewModelTvQgjAddKeyCutdownC39 + tvTitleTipGetResources.getString(com.velritra.run.intelligence.R.string.tv_qgj_add_key_cutdown_s);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on a full invalidation, not on a view model or count
            // change.
            this.ivBack.setOnClickListener(mBackClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The text is rewritten whenever any of the three bits is set, including after a count
            // change.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTip, tvTitleTipGetResourcesViewModelCunDownNumGetTvQgjAddKeyCutdownS);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.mine_rfjdjt_setting.add_key.EVBikeRfjdjtSettingAddKeyAddingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so a concurrent setViewModel cannot change it
        // between the check and the call; with no view model the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
