/*
 * Binds a temperature-check screen to a TemperatureInfoBean and a TempCheckViewModel. It fills
 * eleven rows, each a container plus a value text from the bean and a spinner plus text driven by
 * a view-model index field and a shared countdown, and two tip texts, all through ViewAdapter.
 * Setters and observable-field callbacks only set bits in one shared mDirtyFlags mask under a lock
 * and request a rebind; executeBindings later snapshots and clears that mask and updates just the
 * views whose bits are set. Bits 0x1 to 0x1000 track the thirteen view-model ObservableFields,
 * 0x2000 the bean, 0x4000 the view model and 0x8000 a full invalidation. Clicks on the two top
 * images are routed back through _internalCallbackOnClick to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

/**
 * Implements the Listener interface so the two OnClickListener instances built in the constructor
 * can call back into _internalCallbackOnClick with their source id.
 */
public class ActivityTempCheckBindingImpl extends ActivityTempCheckBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by a binding
     * tag; slots 0 to 37 are left for the tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 38 through 54 are filled here, so the highest slot is 54 and the array built in
        // the public constructor needs 55 entries.
        sViewsWithIds.put(R.id.srl_list, 38);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 39);
        sViewsWithIds.put(R.id.tv_after_sale, 40);
        sViewsWithIds.put(R.id.v_top, 41);
        sViewsWithIds.put(R.id.v_l1, 42);
        sViewsWithIds.put(R.id.tv_t1, 43);
        sViewsWithIds.put(R.id.tv_t2, 44);
        sViewsWithIds.put(R.id.tv_t3, 45);
        sViewsWithIds.put(R.id.tv_t4, 46);
        sViewsWithIds.put(R.id.tv_t5, 47);
        sViewsWithIds.put(R.id.tv_t6, 48);
        sViewsWithIds.put(R.id.tv_t7, 49);
        sViewsWithIds.put(R.id.tv_t8, 50);
        sViewsWithIds.put(R.id.tv_t9, 51);
        sViewsWithIds.put(R.id.tv_t10, 52);
        sViewsWithIds.put(R.id.tv_t11, 53);
        sViewsWithIds.put(R.id.v_bot, 54);
    }
    // dirty flag
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback136;
    /**
     * Click listener with source id 2, attached to ivBgTop; mCallback136 above carries id 1 and is
     * attached to ivBack.
     */
    private final android.view.View.OnClickListener mCallback137;

    /**
     * Inflation entry point: mapBindings walks the root view once and returns an Object[] of found
     * views, which the private constructor then casts into the typed fields.
     */
    public ActivityTempCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 55 must stay one above the largest slot used, whether by sViewsWithIds or by a
        // layout tag, or mapBindings would index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the mapped views and wires them up; each cast must match the real view class in the
     * layout, or a ClassCastException is thrown here during inflation.
     */
    private ActivityTempCheckBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the count of observable fields this binding can watch, matching localFieldId 0 to
        // 12 in onFieldChange and the slot ids passed to updateRegistration in executeBindings.
        super(bindingComponent, root, 13
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[7]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[34]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[37]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[10]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[13]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[16]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[19]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[22]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[25]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[28]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[31]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[54]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[41]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that the lookup is
        // done.
        this.cl1.setTag(null);
        this.cl10.setTag(null);
        this.cl11.setTag(null);
        this.cl2.setTag(null);
        this.cl3.setTag(null);
        this.cl4.setTag(null);
        this.cl5.setTag(null);
        this.cl6.setTag(null);
        this.cl7.setTag(null);
        this.cl8.setTag(null);
        this.cl9.setTag(null);
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only in this class, since no
        // expression binds to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sk1.setTag(null);
        this.sk10.setTag(null);
        this.sk11.setTag(null);
        this.sk2.setTag(null);
        this.sk3.setTag(null);
        this.sk4.setTag(null);
        this.sk5.setTag(null);
        this.sk6.setTag(null);
        this.sk7.setTag(null);
        this.sk8.setTag(null);
        this.sk9.setTag(null);
        this.tv1.setTag(null);
        this.tv10.setTag(null);
        this.tv11.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tv7.setTag(null);
        this.tv8.setTag(null);
        this.tv9.setTag(null);
        this.tvTip.setTag(null);
        this.tvTipContent.setTag(null);
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback136 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Both callbacks are built after super so this binding can act as their listener; they are
        // attached to views only during the first executeBindings.
        mCallback137 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Leaves only the 0x8000 bit set. Every mask in executeBindings contains 0x8000, so the
        // first pass reads both variables and attaches the click listeners.
        invalidateAll();
    }

    /**
     * Marks everything stale. It assigns rather than ORs, so pending bits are replaced by 0x8000
     * alone, which still covers them because every test in executeBindings includes 0x8000.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock guards mDirtyFlags against the setters and field callbacks, which
                // update it under the same monitor.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings, where the flag is consumed and cleared.
        requestRebind();
    }

    /**
     * True while any dirty bit is set. mDirtyFlags starts at -1 and the constructor sets it to
     * 0x8000, so a fresh binding reports pending work until its first executeBindings clears the
     * mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reading under the lock keeps this check consistent with the snapshot-and-clear in
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter for variables by numeric id: 9 goes to setBean and 106 to setViewModel, the same ids
     * each setter passes to notifyPropertyChanged.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            // The cast throws ClassCastException if a value of another type is supplied under id
            // 9.
            setBean((com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel) variable);
        }
        else {
            // Unknown ids are ignored and reported with false rather than throwing.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean and marks bit 0x2000, which only the two 0xa000 blocks in executeBindings
     * test. A new bean rebinds the eleven containers and value texts, but not the spinners or
     * tips. Null is accepted: the getters are skipped and every adapter call receives null.
     */
    @Override
    public void setBean(com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // ORs in the bean bit so bits already pending from field changes are kept for the same
            // pass.
            mDirtyFlags |= 0x2000L;
        }
        // Notifies observers of this binding that variable 9 changed, before the rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the view model and marks bit 0x4000, which is in every view-model mask. All thirteen
     * ObservableFields are then fetched again, and their listener registrations move to the new
     * instance's fields.
     */
    @Override
    public void setViewModel(com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any bean or field bits that are already pending.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Called when a registered ObservableField reports a change. localFieldId is the slot given to
     * updateRegistration, so each case must keep the same number as its registration in
     * executeBindings; for example, slot 3 is viewModel.v1 and sets bit 0x8.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each unchecked cast is sound only while slots 0 to 12 are registered with
        // ObservableField<Integer> objects, as executeBindings does.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMiddleTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelFrontWiringHarnessTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelEcuTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelChargerTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCheckType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelBms2TempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelInstrumentTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelCunDownNum((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelBms1TempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMotorTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelRearWiringHarnessTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelBms0TempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onChangeViewModelControllerTempIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // A slot outside 0 to 12 triggers no rebind.
        return false;
    }
    /**
     * Slot 0 (viewModel.v11) sets bit 0x1, which the 0xc081 blocks test, so only sk11 and tv11 are
     * refreshed.
     */
    private boolean onChangeViewModelMiddleTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMiddleTempIndex, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableField.set reports; any other
        // property id is not treated as a change here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the framework a rebind is needed.
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (viewModel.v9) sets bit 0x2, which drives the sk9/tv9 pair through mask 0xc082.
     */
    private boolean onChangeViewModelFrontWiringHarnessTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelFrontWiringHarnessTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 (viewModel.v5) sets bit 0x4 for the sk5/tv5 pair through mask 0xc084.
     */
    private boolean onChangeViewModelEcuTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEcuTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 (viewModel.v1) sets bit 0x8 for the sk1/tv1 pair through mask 0xc088.
     */
    private boolean onChangeViewModelChargerTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelChargerTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 (viewModel.checkType) sets bit 0x10. This is the only field bit outside 0xdfef, so a
     * change re-reads checkType and updates tvTip and tvTipContent without fetching cunDownNum
     * again.
     */
    private boolean onChangeViewModelCheckType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCheckType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 (viewModel.v8) sets bit 0x20 for the sk8/tv8 pair through mask 0xc0a0.
     */
    private boolean onChangeViewModelBms2TempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBms2TempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 (viewModel.v4) sets bit 0x40 for the sk4/tv4 pair through mask 0xc0c0.
     */
    private boolean onChangeViewModelInstrumentTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelInstrumentTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 (viewModel.cunDownNum) sets bit 0x80, which appears in all eleven per-row masks, so
     * one change re-reads every index field and rebinds all eleven spinner and text pairs.
     */
    private boolean onChangeViewModelCunDownNum(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCunDownNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 (viewModel.v7) sets bit 0x100 for the sk7/tv7 pair through mask 0xc180.
     */
    private boolean onChangeViewModelBms1TempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBms1TempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 (viewModel.v3) sets bit 0x200 for the sk3/tv3 pair through mask 0xc280.
     */
    private boolean onChangeViewModelMotorTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelMotorTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 (viewModel.v10) sets bit 0x400 for the sk10/tv10 pair through mask 0xc480.
     */
    private boolean onChangeViewModelRearWiringHarnessTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRearWiringHarnessTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 (viewModel.v6) sets bit 0x800 for the sk6/tv6 pair through mask 0xc880.
     */
    private boolean onChangeViewModelBms0TempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelBms0TempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 (viewModel.v2) sets bit 0x1000 for the sk2/tv2 pair through mask 0xd080.
     */
    private boolean onChangeViewModelControllerTempIndex(androidx.databinding.ObservableField<java.lang.Integer> ViewModelControllerTempIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in three phases. It reads bean values, then reads view-model fields
     * and re-registers their listeners, then calls ViewAdapter for each view group whose mask
     * matches. Every value goes into a local first, so all views see one snapshot even if a
     * variable changes mid-pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock: a field change that arrives during the rest of this
            // pass sets a fresh bit and leads to another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies so a concurrent setBean or setViewModel cannot swap objects partway through
        // the pass.
        com.velritra.run.intelligence.model.home.bean.TemperatureInfoBean bean = mBean;
        com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMiddleTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelFrontWiringHarnessTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEcuTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelChargerTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCheckType = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBms2TempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelInstrumentTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCunDownNum = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBms1TempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelMotorTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRearWiringHarnessTempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelBms0TempIndex = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelControllerTempIndex = null;
        java.lang.Integer viewModelMiddleTempIndexGet = null;
        java.lang.Integer controllerTempStatus = null;
        java.lang.Integer viewModelFrontWiringHarnessTempIndexGet = null;
        java.lang.Integer viewModelEcuTempIndexGet = null;
        java.lang.Integer viewModelChargerTempIndexGet = null;
        java.lang.Integer bms2TempStatus = null;
        java.lang.Integer viewModelCheckTypeGet = null;
        java.lang.Integer bms2TempIndexGet = null;
        java.lang.Integer instrumentTempStatus = null;
        java.lang.String instrumentTemp = null;
        java.lang.Integer viewModelInstrumentTempIndexGet = null;
        java.lang.Integer cunDownNumGet = null;
        java.lang.Integer bms0TempStatus = null;
        java.lang.Integer bms1TempStatus = null;
        java.lang.Integer ecuTempStatus = null;
        java.lang.String bms1Temp = null;
        java.lang.Integer bms1TempIndexGet = null;
        java.lang.String ecuTemp = null;
        java.lang.Integer middleTempStatus = null;
        java.lang.String middleTemp = null;
        java.lang.String bms0Temp = null;
        java.lang.Integer motorTempStatus = null;
        java.lang.Integer viewModelMotorTempIndexGet = null;
        java.lang.Integer viewModelRearWiringHarnessTempIndexGet = null;
        java.lang.String chargerTemp = null;
        java.lang.String rearWiringHarnessTemp = null;
        java.lang.Integer rearWiringHarnessTempStatus = null;
        java.lang.Integer chargerTempStatus = null;
        java.lang.String bms2Temp = null;
        java.lang.String controllerTemp = null;
        java.lang.String motorTemp = null;
        java.lang.Integer bms0TempIndexGet = null;
        java.lang.String frontWiringHarnessTemp = null;
        java.lang.Integer viewModelControllerTempIndexGet = null;
        java.lang.Integer frontWiringHarnessTempStatus = null;

        // 0xa000 is the bean bit plus full invalidation, so a view-model change alone skips
        // reading the bean.
        if ((dirtyFlags & 0xa000L) != 0) {



                // With a null bean every value and status stays null and is still passed to the
                // adapters below; the row updates are not skipped.
                if (bean != null) {
                    // read bean.controllerTempStatus
                    controllerTempStatus = bean.getControllerTempStatus();
                    // read bean.bms2TempStatus
                    bms2TempStatus = bean.getBms2TempStatus();
                    // read bean.bms1TempStatus
                    bms1TempStatus = bean.getBms1TempStatus();
                    // read bean.instrumentTemp
                    instrumentTemp = bean.getInstrumentTemp();
                    // read bean.bms0TempStatus
                    bms0TempStatus = bean.getBms0TempStatus();
                    // read bean.ecuTempStatus
                    ecuTempStatus = bean.getEcuTempStatus();
                    // read bean.bms1Temp
                    bms1Temp = bean.getBms1Temp();
                    // read bean.ecuTemp
                    ecuTemp = bean.getEcuTemp();
                    // read bean.rearWiringHarnessTempStatus
                    rearWiringHarnessTempStatus = bean.getRearWiringHarnessTempStatus();
                    // read bean.middleTempStatus
                    middleTempStatus = bean.getMiddleTempStatus();
                    // read bean.middleTemp
                    middleTemp = bean.getMiddleTemp();
                    // read bean.bms0Temp
                    bms0Temp = bean.getBms0Temp();
                    // read bean.chargerTemp
                    chargerTemp = bean.getChargerTemp();
                    // read bean.motorTempStatus
                    motorTempStatus = bean.getMotorTempStatus();
                    // read bean.rearWiringHarnessTemp
                    rearWiringHarnessTemp = bean.getRearWiringHarnessTemp();
                    // read bean.instrumentTempStatus
                    instrumentTempStatus = bean.getInstrumentTempStatus();
                    // read bean.chargerTempStatus
                    chargerTempStatus = bean.getChargerTempStatus();
                    // read bean.bms2Temp
                    bms2Temp = bean.getBms2Temp();
                    // read bean.controllerTemp
                    controllerTemp = bean.getControllerTemp();
                    // read bean.frontWiringHarnessTempStatus
                    frontWiringHarnessTempStatus = bean.getFrontWiringHarnessTempStatus();
                    // read bean.motorTemp
                    motorTemp = bean.getMotorTemp();
                    // read bean.frontWiringHarnessTemp
                    frontWiringHarnessTemp = bean.getFrontWiringHarnessTemp();
                }
        }
        // 0xdfff is every bit except the bean's, so any view-model-related change enters here;
        // each inner block then checks its own mask.
        if ((dirtyFlags & 0xdfffL) != 0) {


                // Mask 0xc081 is full (0x8000) + viewModel (0x4000) + cunDownNum (0x80) + v11
                // (0x1). The same mask gates the sk11/tv11 update further down, so a field is read
                // exactly when its views will be rebound.
                if ((dirtyFlags & 0xc081L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v11
                        viewModelMiddleTempIndex = viewModel.v11;
                    }
                    // Registers a listener on the current v11 under slot 0 and drops any listener
                    // on an earlier field object; with a null view model, passing null just
                    // unregisters it.
                    updateRegistration(0, viewModelMiddleTempIndex);
                    // A null field leaves the value null, and that null is handed to the adapter.
                    if (viewModelMiddleTempIndex != null) {
                        // read viewModel.v11.get()
                        viewModelMiddleTempIndexGet = viewModelMiddleTempIndex.get();
                    }
                }
                // Same pattern for v9 under slot 1; only the low bit of the mask differs from the
                // block above.
                if ((dirtyFlags & 0xc082L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v9
                        viewModelFrontWiringHarnessTempIndex = viewModel.v9;
                    }
                    updateRegistration(1, viewModelFrontWiringHarnessTempIndex);
                    if (viewModelFrontWiringHarnessTempIndex != null) {
                        // read viewModel.v9.get()
                        viewModelFrontWiringHarnessTempIndexGet = viewModelFrontWiringHarnessTempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc084L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v5
                        viewModelEcuTempIndex = viewModel.v5;
                    }
                    updateRegistration(2, viewModelEcuTempIndex);
                    if (viewModelEcuTempIndex != null) {
                        // read viewModel.v5.get()
                        viewModelEcuTempIndexGet = viewModelEcuTempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc088L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v1
                        viewModelChargerTempIndex = viewModel.v1;
                    }
                    updateRegistration(3, viewModelChargerTempIndex);
                    if (viewModelChargerTempIndex != null) {
                        // read viewModel.v1.get()
                        viewModelChargerTempIndexGet = viewModelChargerTempIndex.get();
                    }
                }
                // checkType uses mask 0xc010 and does not include the countdown bit, since it
                // feeds only the two tip views.
                if ((dirtyFlags & 0xc010L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.checkType
                        viewModelCheckType = viewModel.checkType;
                    }
                    updateRegistration(4, viewModelCheckType);
                    if (viewModelCheckType != null) {
                        // read viewModel.checkType.get()
                        viewModelCheckTypeGet = viewModelCheckType.get();
                    }
                }
                // Mask 0xc0a0 mixes v8's bit 0x20 with the countdown bit 0x80, as every row mask
                // does.
                if ((dirtyFlags & 0xc0a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v8
                        viewModelBms2TempIndex = viewModel.v8;
                    }
                    updateRegistration(5, viewModelBms2TempIndex);
                    if (viewModelBms2TempIndex != null) {
                        // read viewModel.v8.get()
                        bms2TempIndexGet = viewModelBms2TempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc0c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v4
                        viewModelInstrumentTempIndex = viewModel.v4;
                    }
                    updateRegistration(6, viewModelInstrumentTempIndex);
                    if (viewModelInstrumentTempIndex != null) {
                        // read viewModel.v4.get()
                        viewModelInstrumentTempIndexGet = viewModelInstrumentTempIndex.get();
                    }
                }
                // 0xdfef is every bit except bean (0x2000) and checkType (0x10). cunDownNum is
                // passed to every row adapter, so it must be re-read whenever any row index
                // changes, or those calls would get null. For example, a change to v1 sets 0x8;
                // 0x8 & 0xdfef is non-zero, so cunDownNum is fetched along with v1.
                if ((dirtyFlags & 0xdfefL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.cunDownNum
                        viewModelCunDownNum = viewModel.cunDownNum;
                    }
                    // Re-registering here also keeps slot 7 listening after the view model is
                    // replaced.
                    updateRegistration(7, viewModelCunDownNum);
                    if (viewModelCunDownNum != null) {
                        // read viewModel.cunDownNum.get()
                        cunDownNumGet = viewModelCunDownNum.get();
                    }
                }
                if ((dirtyFlags & 0xc180L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v7
                        viewModelBms1TempIndex = viewModel.v7;
                    }
                    updateRegistration(8, viewModelBms1TempIndex);
                    if (viewModelBms1TempIndex != null) {
                        // read viewModel.v7.get()
                        bms1TempIndexGet = viewModelBms1TempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc280L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v3
                        viewModelMotorTempIndex = viewModel.v3;
                    }
                    updateRegistration(9, viewModelMotorTempIndex);
                    if (viewModelMotorTempIndex != null) {
                        // read viewModel.v3.get()
                        viewModelMotorTempIndexGet = viewModelMotorTempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc480L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v10
                        viewModelRearWiringHarnessTempIndex = viewModel.v10;
                    }
                    updateRegistration(10, viewModelRearWiringHarnessTempIndex);
                    if (viewModelRearWiringHarnessTempIndex != null) {
                        // read viewModel.v10.get()
                        viewModelRearWiringHarnessTempIndexGet = viewModelRearWiringHarnessTempIndex.get();
                    }
                }
                if ((dirtyFlags & 0xc880L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v6
                        viewModelBms0TempIndex = viewModel.v6;
                    }
                    updateRegistration(11, viewModelBms0TempIndex);
                    if (viewModelBms0TempIndex != null) {
                        // read viewModel.v6.get()
                        bms0TempIndexGet = viewModelBms0TempIndex.get();
                    }
                }
                // v2 uses bit 0x1000, so its mask is 0xd080 rather than the 0xc0 pattern of the
                // lower slots.
                if ((dirtyFlags & 0xd080L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.v2
                        viewModelControllerTempIndex = viewModel.v2;
                    }
                    updateRegistration(12, viewModelControllerTempIndex);
                    if (viewModelControllerTempIndex != null) {
                        // read viewModel.v2.get()
                        viewModelControllerTempIndexGet = viewModelControllerTempIndex.get();
                    }
                }
        }

        // Refreshes all eleven containers and value texts together, pairing each status with its
        // value in the same row order as the calls below: row 1 charger, row 2 controller, through
        // row 11 middle.
        if ((dirtyFlags & 0xa000L) != 0) {

            // Each container gets the status of its own row; this order must stay aligned with the
            // tv calls below.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl1, chargerTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl10, rearWiringHarnessTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl11, middleTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl2, controllerTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl3, motorTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl4, instrumentTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl5, ecuTempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl6, bms0TempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl7, bms1TempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl8, bms2TempStatus);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTemperatureInfoCLViewVis(this.cl9, frontWiringHarnessTempStatus);
            // tv1 to tv11 are also passed to setTempCheckTV further down; on a full pass both run,
            // with this call first.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv1, chargerTempStatus, chargerTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv10, rearWiringHarnessTempStatus, rearWiringHarnessTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv11, middleTempStatus, middleTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv2, controllerTempStatus, controllerTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv3, motorTempStatus, motorTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv4, instrumentTempStatus, instrumentTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv5, ecuTempStatus, ecuTemp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv6, bms0TempStatus, bms0Temp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv7, bms1TempStatus, bms1Temp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv8, bms2TempStatus, bms2Temp);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckData(this.tv9, frontWiringHarnessTempStatus, frontWiringHarnessTemp);
        }
        // The listeners are fixed objects, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8000L) != 0) {

            // ivBack carries source id 1 and ivBgTop id 2; both end in the same viewModel.onClick.
            this.ivBack.setOnClickListener(mCallback136);
            this.ivBgTop.setOnClickListener(mCallback137);
        }
        // Row 1 pairs the countdown with charger index v1 and uses the same 0xc088 mask that read
        // v1 above.
        if ((dirtyFlags & 0xc088L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk1, cunDownNumGet, viewModelChargerTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv1, cunDownNumGet, viewModelChargerTempIndexGet);
        }
        // Row 10 uses rear index v10 under mask 0xc480.
        if ((dirtyFlags & 0xc480L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk10, cunDownNumGet, viewModelRearWiringHarnessTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv10, cunDownNumGet, viewModelRearWiringHarnessTempIndexGet);
        }
        // Row 11 uses middle index v11 under mask 0xc081.
        if ((dirtyFlags & 0xc081L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk11, cunDownNumGet, viewModelMiddleTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv11, cunDownNumGet, viewModelMiddleTempIndexGet);
        }
        // Row 2 uses controller index v2 under mask 0xd080.
        if ((dirtyFlags & 0xd080L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk2, cunDownNumGet, viewModelControllerTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv2, cunDownNumGet, viewModelControllerTempIndexGet);
        }
        if ((dirtyFlags & 0xc280L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk3, cunDownNumGet, viewModelMotorTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv3, cunDownNumGet, viewModelMotorTempIndexGet);
        }
        if ((dirtyFlags & 0xc0c0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk4, cunDownNumGet, viewModelInstrumentTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv4, cunDownNumGet, viewModelInstrumentTempIndexGet);
        }
        if ((dirtyFlags & 0xc084L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk5, cunDownNumGet, viewModelEcuTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv5, cunDownNumGet, viewModelEcuTempIndexGet);
        }
        // Row 6 uses v6, whose value was read into bms0TempIndexGet.
        if ((dirtyFlags & 0xc880L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk6, cunDownNumGet, bms0TempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv6, cunDownNumGet, bms0TempIndexGet);
        }
        if ((dirtyFlags & 0xc180L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk7, cunDownNumGet, bms1TempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv7, cunDownNumGet, bms1TempIndexGet);
        }
        if ((dirtyFlags & 0xc0a0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk8, cunDownNumGet, bms2TempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv8, cunDownNumGet, bms2TempIndexGet);
        }
        if ((dirtyFlags & 0xc082L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckSK(this.sk9, cunDownNumGet, viewModelFrontWiringHarnessTempIndexGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTV(this.tv9, cunDownNumGet, viewModelFrontWiringHarnessTempIndexGet);
        }
        // The tip texts depend only on checkType, so countdown or index changes leave them
        // untouched.
        if ((dirtyFlags & 0xc010L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTip(this.tvTip, viewModelCheckTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTempCheckTipContent(this.tvTipContent, viewModelCheckTypeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // sourceId is the id given when the callbacks were built: 1 for ivBack and 2 for ivBgTop.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is read once into a local, so the null check and the call use the
                // same object; a click before setViewModel does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The view model gets the clicked view and has to tell the two sources apart
                    // itself, since both cases make the same call.
                    viewModel.onClick(view);
                }
                break;
            }
            // Same handling as case 1, for clicks on ivBgTop.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_temp.temp.TempCheckViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
}
