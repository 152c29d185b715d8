/*
 * Binds the add-key screen to its view model. It keeps one title text in step with the view
 * model's observable cunDownNum and passes back-icon clicks to the view model. A long of dirty
 * bits records what changed: a cunDownNum change sets 0x1, setViewModel sets 0x2 and invalidateAll
 * sets 0x4. After each change requestRebind is called, and the binding pass in executeBindings
 * takes and clears the bits under the object lock. It then updates only the views whose bits are
 * set. Clicks come back through _internalCallbackOnClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivityEvbikeBeuozbSettingAddKeyBleAddingBindingImpl extends ActivityEvbikeBeuozbSettingAddKeyBleAddingBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions go to slots 3 to 5 of the bindings array. The
        // root and the two bound views take slots 0 to 2, which is why mapBindings is asked for 6
        // entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_c, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_add, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback187;

    public ActivityEvbikeBeuozbSettingAddKeyBleAddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 6-slot array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEvbikeBeuozbSettingAddKeyBleAddingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, here only cunDownNum in slot 0. The casts
        // must follow the parameter order of the superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that was used to find this view while the bindings array was being
        // filled.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitleTip.setTag(null);
        setRootTag(root);
        // listeners
        mCallback187 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Sets the dirty bits so that the first pass attaches the click listener and builds the
        // title text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, but it falls inside the 0x7 mask in executeBindings. A full
                // invalidation therefore also rereads cunDownNum and rewrites the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings has cleared the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleAddingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleAddingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit is ORed in rather than assigned, so a pending cunDownNum change is not lost.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the cunDownNum field registered in executeBindings by
                // updateRegistration(0, ...).
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        // Field id 0 is taken as a change to the whole value. Any other id returns false, so no
        // rebind is requested.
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
            // The bits are copied and cleared in one locked step. A change that arrives during the
            // pass sets a new bit and leads to another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer ViewModelCunDownNum = null;
        java.lang.String tvTitleTipAndroidStringTvQgjAddKeyCutdownC39 = null;
        java.lang.String tvTitleTipAndroidStringTvQgjAddKeyCutdownS = null;
        java.lang.String viewModelCunDownNumToString = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum1 = null;
        com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleAddingViewModel ViewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (ViewModel != null) {
                    // read ViewModel.cunDownNum
                    ViewModelCunDownNum1 = ViewModel.cunDownNum;
                }
                // When the view model is null this registers null, which drops the listener on any
                // earlier field. Otherwise later changes of the new field reach onFieldChange.
                updateRegistration(0, ViewModelCunDownNum1);


                if (ViewModelCunDownNum1 != null) {
                    // read ViewModel.cunDownNum.get()
                    ViewModelCunDownNum = ViewModelCunDownNum1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(ViewModelCunDownNum != null) {
                    // read (ViewModel.cunDownNum.get()).toString()
                    viewModelCunDownNumToString = ViewModelCunDownNum.toString();
                }
                    // Builds the text as prefix string + number + suffix string, so a count of 15
                    // gives prefix + "15" + suffix. If the view model, the field or its value is
                    // null, Java concatenation puts in the text null.
                    tvTitleTipAndroidStringTvQgjAddKeyCutdownC39 = tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_c39) + viewModelCunDownNumToString;
                    tvTitleTipAndroidStringTvQgjAddKeyCutdownS = tvTitleTipAndroidStringTvQgjAddKeyCutdownC39 + tvTitleTip.getResources().getString(R.string.tv_qgj_add_key_cutdown_s);
            }
        }
        // mCallback187 never changes, so the listener is attached only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback187);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTip, tvTitleTipAndroidStringTvQgjAddKeyCutdownS);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // ViewModel != null
        boolean ViewModelJavaLangObjectNull = false;
        // ViewModel
        com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble.EVBikeBeuozbSettingAddKeyBleAddingViewModel ViewModel = mViewModel;


        // A click that comes before any view model has been set does nothing.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.onClick(callbackArg_0);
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
