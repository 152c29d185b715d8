/*
 * Concrete binding for the settings layout that resolves the views, wires fourteen click listeners
 * and keeps two text views in step with the model's cacheStr and versionNumberStr observable
 * fields. The methods share state through mDirtyFlags, a bit set guarded by synchronized(this).
 * Setters and field-change callbacks only set bits and ask for a rebind. executeBindings later
 * takes and clears the bits and applies only the parts they mark. Each listener carries a source
 * id and calls back into _internalCallbackOnClick, which forwards the click to the current model's
 * onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;

public class ActivitySettingRevisionBindingImpl extends ActivitySettingRevisionBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 17 to 22 are found through these ids.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_account, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_agree, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_po, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_more, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_about, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Each callback field is built once in the constructor and reused by every pass; its name
     * exceeds its source id by 602, e.g. mCallback611 carries id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback611;
    @Nullable
    private final android.view.View.OnClickListener mCallback613;
    @Nullable
    private final android.view.View.OnClickListener mCallback607;
    @Nullable
    private final android.view.View.OnClickListener mCallback609;
    @Nullable
    private final android.view.View.OnClickListener mCallback603;
    @Nullable
    private final android.view.View.OnClickListener mCallback615;
    @Nullable
    private final android.view.View.OnClickListener mCallback605;
    @Nullable
    private final android.view.View.OnClickListener mCallback610;
    @Nullable
    private final android.view.View.OnClickListener mCallback612;
    @Nullable
    private final android.view.View.OnClickListener mCallback608;
    @Nullable
    private final android.view.View.OnClickListener mCallback614;
    @Nullable
    private final android.view.View.OnClickListener mCallback604;
    @Nullable
    private final android.view.View.OnClickListener mCallback616;
    @Nullable
    private final android.view.View.OnClickListener mCallback606;

    /**
     * Allocates 23 slots, one for each view index from 0 to 22, the highest index read below.
     */
    public ActivitySettingRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the number of observable fields this binding can register, indices 0 and 1 in
     * onFieldChange; each bindings[i] cast must match the type of the view at that index or
     * construction throws ClassCastException.
     */
    private ActivitySettingRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the tags by which mapBindings found these views; views reached through
        // sViewsWithIds are not touched here.
        this.clAbout.setTag(null);
        this.clPo.setTag(null);
        this.ivBack.setTag(null);
        // bindings[0] is the root ConstraintLayout, and it is kept only in this private field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccount.setTag(null);
        this.tvClear.setTag(null);
        this.tvClearCacheValue.setTag(null);
        this.tvCms.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvLoginOut.setTag(null);
        this.tvLtpis.setTag(null);
        this.tvNeur.setTag(null);
        this.tvPmo.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserAgreement.setTag(null);
        this.tvVersion.setTag(null);
        this.tvVersionValue.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback611 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // Source ids 1 to 14 each get one listener, and _internalCallbackOnClick switches on that
        // id.
        mCallback613 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        mCallback607 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback609 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback603 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback615 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback605 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback610 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback612 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback608 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback614 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback604 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback616 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback606 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Must come last in the constructor: it sets the initial-bindings bit, which makes the
        // first pass attach the listeners and fill both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both 0xd and 0xe, so the next pass re-reads both fields; 0x4 & 0x8 is 0, so
     * the listeners are left alone. With a null model, that pass drops both field registrations
     * and passes null text to both views.
     */
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCacheStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVersionNumberStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all), which ObservableField.set reports, sets bit 0x1; a
     * true result makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelCacheStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCacheStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule with bit 0x2, which lies only in mask 0xe, so only tvVersionValue is refreshed;
     * e.g. flags 0x2 give 0x2 & 0xd == 0.
     */
    private boolean onChangeViewModelVersionNumberStr(androidx.databinding.ObservableField<java.lang.String> ViewModelVersionNumberStr, int fieldId) {
        if (fieldId == BR._all) {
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
        // Reads and clears the flags under the lock the setters use, so a change that arrives
        // during this pass sets fresh bits for another pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCacheStrGet = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVersionNumberStrGet = null;
        // The model is read once, so both blocks below use the same reference.
        com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCacheStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelVersionNumberStr = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers cacheStr (0x1), viewModel (0x4) and initial (0x8); e.g. after
            // setViewModel the flags are 0x4, 0x4 & 0xd is nonzero, and this block runs.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.cacheStr
                    viewModelCacheStr = viewModel.cacheStr;
                }
                // Runs even when the field is null. It moves slot 0's observer to the current
                // ObservableField, or drops it, so an old model's field no longer triggers rebinds
                // here.
                updateRegistration(0, viewModelCacheStr);


                if (viewModelCacheStr != null) {
                    // read viewModel.cacheStr.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCacheStrGet = viewModelCacheStr.get();
                }
            }
            // 0xe pairs versionNumberStr (0x2) with viewModel and initial; a cacheStr-only change
            // (0x1) skips this block because 0x1 & 0xe is 0.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.versionNumberStr
                        viewModelVersionNumberStr = viewModel.versionNumberStr;
                    }
                    updateRegistration(1, viewModelVersionNumberStr);


                    if (viewModelVersionNumberStr != null) {
                        // read viewModel.versionNumberStr.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVersionNumberStrGet = viewModelVersionNumberStr.get();
                    }
            }
        }
        // Listeners are attached only on an initial-bindings pass; they need no rebinding later
        // because each one reads mViewModel at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clAbout.setOnClickListener(mCallback615);
            this.clPo.setOnClickListener(mCallback611);
            this.ivBack.setOnClickListener(mCallback603);
            this.tvAccount.setOnClickListener(mCallback604);
            this.tvClear.setOnClickListener(mCallback612);
            this.tvCms.setOnClickListener(mCallback607);
            this.tvLanguage.setOnClickListener(mCallback613);
            this.tvLoginOut.setOnClickListener(mCallback616);
            this.tvLtpis.setOnClickListener(mCallback610);
            this.tvNeur.setOnClickListener(mCallback608);
            this.tvPmo.setOnClickListener(mCallback609);
            this.tvPrivacyPolicy.setOnClickListener(mCallback606);
            this.tvUserAgreement.setOnClickListener(mCallback605);
            this.tvVersion.setOnClickListener(mCallback614);
        }
        // Uses the same mask as the read above, so the text is set exactly when the value was
        // read.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClearCacheValue, androidxDatabindingViewDataBindingSafeUnboxViewModelCacheStrGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersionValue, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionNumberStrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // Reached from the listener built with the matching source id. All fourteen cases read
        // mViewModel once and, if it is not null, pass the clicked view to its onClick, so the
        // model must tell the views apart by that argument. An id with no case does nothing.
        switch(sourceId) {
            case 9: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel1 = mViewModel;



                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // With no model set, the tap is dropped and no error is raised.
                if (viewModelJavaLangObjectNull1) {



                    viewModel1.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel3 = mViewModel;



                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {



                    viewModel3.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull5 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel5 = mViewModel;



                viewModelJavaLangObjectNull5 = (viewModel5) != (null);
                if (viewModelJavaLangObjectNull5) {



                    viewModel5.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull7 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel7 = mViewModel;



                viewModelJavaLangObjectNull7 = (viewModel7) != (null);
                if (viewModelJavaLangObjectNull7) {



                    viewModel7.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull9 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel9 = mViewModel;



                viewModelJavaLangObjectNull9 = (viewModel9) != (null);
                if (viewModelJavaLangObjectNull9) {



                    viewModel9.onClick(callbackArg_0);
                }
                break;
            }
            // A tap on clAbout lands here, since clAbout holds mCallback615, which carries id 13.
            case 13: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull11 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel11 = mViewModel;



                viewModelJavaLangObjectNull11 = (viewModel11) != (null);
                if (viewModelJavaLangObjectNull11) {



                    viewModel11.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull13 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel13 = mViewModel;



                viewModelJavaLangObjectNull13 = (viewModel13) != (null);
                if (viewModelJavaLangObjectNull13) {



                    viewModel13.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull15 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel15 = mViewModel;



                viewModelJavaLangObjectNull15 = (viewModel15) != (null);
                if (viewModelJavaLangObjectNull15) {



                    viewModel15.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull17 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel17 = mViewModel;



                viewModelJavaLangObjectNull17 = (viewModel17) != (null);
                if (viewModelJavaLangObjectNull17) {



                    viewModel17.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull19 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel19 = mViewModel;



                viewModelJavaLangObjectNull19 = (viewModel19) != (null);
                if (viewModelJavaLangObjectNull19) {



                    viewModel19.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull21 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel21 = mViewModel;



                viewModelJavaLangObjectNull21 = (viewModel21) != (null);
                if (viewModelJavaLangObjectNull21) {



                    viewModel21.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull23 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel23 = mViewModel;



                viewModelJavaLangObjectNull23 = (viewModel23) != (null);
                if (viewModelJavaLangObjectNull23) {



                    viewModel23.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull25 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel25 = mViewModel;



                viewModelJavaLangObjectNull25 = (viewModel25) != (null);
                // tvLoginOut holds mCallback616, so its taps arrive here as id 14.
                if (viewModelJavaLangObjectNull25) {



                    viewModel25.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull27 = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_setting.viewmodel.SettingRevisionViewModel viewModel27 = mViewModel;



                viewModelJavaLangObjectNull27 = (viewModel27) != (null);
                if (viewModelJavaLangObjectNull27) {



                    viewModel27.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.cacheStr
        flag 1 (0x2L): viewModel.versionNumberStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial bindings
    flag mapping end*/
}
