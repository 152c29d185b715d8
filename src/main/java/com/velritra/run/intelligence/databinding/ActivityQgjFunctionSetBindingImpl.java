/*
 * Connects a settings screen layout to a QgjFunctionSetViewModel, turning its observable fields
 * into switch icons, row visibility and one text, and routing taps back to the model. The
 * constructor maps the inflated views into a 34-slot array, hands the typed views to the base
 * class and creates seven click listeners numbered 1 to 7. Each ObservableField read from the
 * model is registered under a local id from 0 to 18; a change to it sets bit 1 << id in
 * mDirtyFlags and asks for a rebind. executeBindings takes and clears those bits, re-reads only
 * the fields they cover and passes the values to ViewAdapter static methods. Every click goes
 * through _internalCallbackOnClick to viewModel.onClick with the tapped view.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing OnClickListener.Listener lets each callback object built in the constructor call
 * back into _internalCallbackOnClick with its own source id. That is how seven separate view
 * listeners share one dispatch method here.
 */
public class ActivityQgjFunctionSetBindingImpl extends ActivityQgjFunctionSetBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings gets no include information to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids of the remaining views to slots 20 to 33 of the bindings array, after
     * slots 0 to 19. For example, cl_net_setting lands in slot 21 and is passed as the fifth
     * ConstraintLayout argument to the super constructor. Slot 20 (cl_title) is passed as the
     * eighth.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_title, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_net_setting, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_k_s, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_k_s, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ls, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ls, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_hl, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_hl, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_k, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_k, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ss, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_ss, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_pd, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_pd, 33);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mboundView4, 7, 10, 13, 16 and 19 are held here only because executeBindings sets their
     * visibility from isBleLogin. mboundView0, the root ConstraintLayout, only has its tag
     * cleared.
     */
    @NonNull
    private final android.view.View mboundView10;
    @NonNull
    private final android.view.View mboundView13;
    @NonNull
    private final android.view.View mboundView16;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView7;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback423;
    /**
     * Each listener wraps this binding and a source id. mCallback418 is id 1 (ivBack), 419 is 2
     * (clKS), 420 is 3 (ivLsSwitch), 421 is 4 (ivHlSwitch), 422 is 5 (ivKSwitch), 423 is 6
     * (ivSsSwitch) and 424 is 7 (ivPdSwitch). They are final and never replaced, so the views keep
     * them across view-model changes.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback419;
    @Nullable
    private final android.view.View.OnClickListener mCallback424;
    @Nullable
    private final android.view.View.OnClickListener mCallback420;
    @Nullable
    private final android.view.View.OnClickListener mCallback421;
    @Nullable
    private final android.view.View.OnClickListener mCallback422;
    @Nullable
    private final android.view.View.OnClickListener mCallback418;

    /**
     * mapBindings walks the view tree under root and returns a 34-element array, indices 0 to 33,
     * holding the layout's views. The size must cover the highest index used below (33) or the
     * casts in the private constructor would go out of bounds.
     */
    public ActivityQgjFunctionSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    /**
     * The 19 passed to the base class is the number of local observable field ids this binding can
     * register, 0 through 18. It has to match the cases in onFieldChange and the ids given to
     * updateRegistration. The array indices that follow are in the base class's field order, not
     * layout order.
     */
    private ActivityQgjFunctionSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            );
        // Tags on the mapped views are reset to null once the views are found, so no binding
        // marker stays behind for code that later reads View.getTag on them.
        this.clHl.setTag(null);
        this.clK.setTag(null);
        this.clKS.setTag(null);
        this.clLs.setTag(null);
        this.clPd.setTag(null);
        this.clSs.setTag(null);
        this.ivBack.setTag(null);
        this.ivHlSwitch.setTag(null);
        this.ivKSwitch.setTag(null);
        this.ivLsSwitch.setTag(null);
        this.ivPdSwitch.setTag(null);
        this.ivSsSwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView13 = (android.view.View) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (android.view.View) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.tvEnergyRecoveryTime.setTag(null);
        // Stores this binding on the root view so the data binding library can look up the binding
        // from the view later.
        setRootTag(root);
        // listeners
        mCallback423 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // The second constructor argument is the sourceId that _internalCallbackOnClick switches
        // on. Reordering these ids without changing the switch would send taps to the wrong case.
        mCallback419 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback424 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback420 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback421 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback422 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback418 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Starts from a full refresh so the first executeBindings reads every field and attaches
        // the click listeners.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: the flags become exactly bit 20 (0x100000). Any pending bits are
     * dropped safely because every mask in executeBindings includes 0x100000, so the next pass
     * re-reads and re-applies everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations before
        // the pass lead to one read of the model.
        requestRebind();
    }

    /**
     * True while any bit of mDirtyFlags is set, meaning a field change, a new view model or a full
     * refresh is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 106, the one setViewModel reports through notifyPropertyChanged, is
     * accepted. Any other id returns false so the caller can tell that this layout has no such
     * variable. Passing an object of another type for 106 fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel ViewModel) {
        // A null model is allowed. The next pass reads null for every field, unregisters each
        // observer through updateRegistration and hands null or false values to the adapters.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 (0x80000) appears in every read mask, so a new model forces every field block
            // to re-read and re-register against the new model's ObservableFields.
            mDirtyFlags |= 0x80000L;
        }
        // Tells callbacks registered on this binding for property 106 that the model changed,
        // before the rebind is queued.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, and each case sets
     * bit 1 << id. For example, ek1 is registered as 13 and sets 0x2000. The cast in each case
     * relies on that id having been registered with a field of that type. An unknown id returns
     * false, which means no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSupportLightSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelEk2((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelSupportPostureDetection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsBleLogin((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelSupportSeatSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPostureDetection((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelSeatSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelSupportHandlebarLock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelHandlebarLock((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelSupportKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelIsTempleInduction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelIsCushionInduction((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelIsEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeViewModelEk1((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelModelType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelEk3((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelLightSensor((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelSupportEnhancedKickstand((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // Reached for ids outside 0 to 18. No flag changes and no rebind is requested.
        return false;
    }
    /**
     * Every handler follows this pattern: only a notification with BR._all, which ObservableField
     * sends on set(), marks its bit and returns true so the base class requests a rebind. Any
     * other field id is ignored and returns false. This one sets bit 0, the only field bit in mask
     * 0x180001, which drives clLs visibility.
     */
    private boolean onChangeViewModelSupportLightSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportLightSensor, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ek2 sets bit 1. In executeBindings it is read together with ek1 (bit 13) and ek3 (bit 15),
     * so any one of them changing re-reads all three for tvEnergyRecoveryTime.
     */
    private boolean onChangeViewModelEk2(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk2, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives clPd visibility through the 0x180004 blocks.
     */
    private boolean onChangeViewModelSupportPostureDetection(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportPostureDetection, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds the 0x180008 blocks, where one isBleLogin value sets the visibility of all six
     * mboundView views.
     */
    private boolean onChangeViewModelIsBleLogin(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 is in mask 0x184810, so a change re-reads supportSeatSensor, isCushionInduction and
     * modelType before clSs visibility is recomputed.
     */
    private boolean onChangeViewModelSupportSeatSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportSeatSensor, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 drives only the ivPdSwitch icon, through mask 0x180020.
     */
    private boolean onChangeViewModelPostureDetection(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPostureDetection, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 drives only the ivSsSwitch icon, through mask 0x180040.
     */
    private boolean onChangeViewModelSeatSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeatSensor, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 drives clHl visibility through mask 0x180080.
     */
    private boolean onChangeViewModelSupportHandlebarLock(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportHandlebarLock, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 drives the ivHlSwitch icon through mask 0x180100.
     */
    private boolean onChangeViewModelHandlebarLock(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHandlebarLock, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 is in mask 0x184600 with bit 10 and modelType's bit 14, the three inputs to clK
     * visibility.
     */
    private boolean onChangeViewModelSupportKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportKickstand, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 shares mask 0x184600 with supportKickstand, so both are re-read whenever either
     * changes.
     */
    private boolean onChangeViewModelIsTempleInduction(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTempleInduction, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 shares mask 0x184810 with supportSeatSensor and modelType for clSs.
     */
    private boolean onChangeViewModelIsCushionInduction(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCushionInduction, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 shares mask 0x1c5000 with bit 18 and bit 14, the three inputs to clKS visibility.
     */
    private boolean onChangeViewModelIsEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 sits in mask 0x18a002 with ek2 and ek3.
     */
    private boolean onChangeViewModelEk1(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk1, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 appears in masks 0x184810, 0x184600 and 0x1c5000, so a modelType change recomputes
     * clSs, clK and clKS together.
     */
    private boolean onChangeViewModelModelType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 sits in mask 0x18a002 with ek1 and ek2.
     */
    private boolean onChangeViewModelEk3(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk3, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 drives the ivLsSwitch icon through mask 0x190000.
     */
    private boolean onChangeViewModelLightSensor(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLightSensor, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 drives the ivKSwitch icon through mask 0x1a0000.
     */
    private boolean onChangeViewModelKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelKickstand, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 is the only field bit above 16 in mask 0x1c5000, which is why that mask starts with
     * 0x1c rather than 0x18.
     */
    private boolean onChangeViewModelSupportEnhancedKickstand(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in two phases. First it reads every field whose mask matches the dirty bits, then it
     * applies values to views using the same masks. A view is only touched when one of its inputs
     * changed, the model was replaced or a full refresh was requested.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A field that changes while this pass
        // runs sets a fresh bit for the next pass instead of being wiped by a later clear.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a setViewModel call during the pass cannot mix
        // fields from two models.
        com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportLightSensor = null;
        java.lang.Boolean ViewModelSupportLightSensorGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk2 = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelEk3 = null;
        java.lang.Integer ViewModelEk1Get = null;
        java.lang.Integer ViewModelEk2Get = null;
        java.lang.Integer ViewModelEk3Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportPostureDetection = null;
        java.lang.Boolean ViewModelSupportPostureDetectionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsBleLogin = null;
        java.lang.Boolean ViewModelIsBleLoginGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportSeatSensor = null;
        java.lang.Boolean ViewModelSupportSeatSensorGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsCushionInduction = null;
        java.lang.Boolean ViewModelIsCushionInductionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelPostureDetection = null;
        java.lang.Boolean ViewModelPostureDetectionGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPostureDetectionGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSeatSensor = null;
        java.lang.Boolean ViewModelSeatSensorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSeatSensorGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportHandlebarLock = null;
        java.lang.Boolean ViewModelSupportHandlebarLockGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHandlebarLock = null;
        java.lang.Boolean ViewModelHandlebarLockGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHandlebarLockGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportKickstand = null;
        java.lang.Boolean ViewModelSupportKickstandGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsTempleInduction = null;
        java.lang.Boolean ViewModelIsTempleInductionGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsEnhancedKickstand = null;
        java.lang.Boolean ViewModelIsEnhancedKickstandGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelSupportEnhancedKickstand = null;
        java.lang.Boolean ViewModelSupportEnhancedKickstandGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> ViewModelModelType = null;
        java.lang.Integer ViewModelModelTypeGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLightSensor = null;
        java.lang.Boolean ViewModelLightSensorGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLightSensorGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> ViewModelKickstand = null;
        java.lang.Boolean ViewModelKickstandGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelKickstandGet = false;

        // 0x1fffff covers bits 0 to 20. With no bit set, nothing is read, and every apply mask
        // below fails as well.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // Mask 0x180001 is bit 0 plus bit 19 (new model) plus bit 20 (full refresh). For
            // example, if only supportLightSensor changed, dirtyFlags is 0x1 and this block runs
            // while blocks without bit 0 skip.
            if ((dirtyFlags & 0x180001L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportLightSensor
                        ViewModelSupportLightSensor = viewModel.supportLightSensor;
                    }
                    // Moves the observer for local id 0 onto the current field object, or drops it
                    // when the field is null. Later set() calls on it then reach onFieldChange
                    // case 0, and a replaced model's old field stops triggering rebinds.
                    updateRegistration(0, ViewModelSupportLightSensor);


                    // When the model or field is null, the value stays null and is passed as null
                    // to the adapter below.
                    if (ViewModelSupportLightSensor != null) {
                        // read viewModel.supportLightSensor.get()
                        ViewModelSupportLightSensorGet = ViewModelSupportLightSensor.get();
                    }
            }
            // 0x18a002 = 0x100000 + 0x80000 + 0x8000 + 0x2000 + 0x2, the bits of ek3, ek1 and ek2.
            // The three are read together because setEKStr takes all of them at once.
            if ((dirtyFlags & 0x18a002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ek2
                        ViewModelEk2 = viewModel.ek2;
                        // read viewModel.ek1
                        ViewModelEk1 = viewModel.ek1;
                        // read viewModel.ek3
                        ViewModelEk3 = viewModel.ek3;
                    }
                    updateRegistration(1, ViewModelEk2);
                    updateRegistration(13, ViewModelEk1);
                    updateRegistration(15, ViewModelEk3);


                    if (ViewModelEk2 != null) {
                        // read viewModel.ek2.get()
                        ViewModelEk2Get = ViewModelEk2.get();
                    }
                    if (ViewModelEk1 != null) {
                        // read viewModel.ek1.get()
                        ViewModelEk1Get = ViewModelEk1.get();
                    }
                    if (ViewModelEk3 != null) {
                        // read viewModel.ek3.get()
                        ViewModelEk3Get = ViewModelEk3.get();
                    }
            }
            // Mask 0x180004 covers supportPostureDetection only, plus the model and full-refresh
            // bits.
            if ((dirtyFlags & 0x180004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportPostureDetection
                        ViewModelSupportPostureDetection = viewModel.supportPostureDetection;
                    }
                    updateRegistration(2, ViewModelSupportPostureDetection);


                    if (ViewModelSupportPostureDetection != null) {
                        // read viewModel.supportPostureDetection.get()
                        ViewModelSupportPostureDetectionGet = ViewModelSupportPostureDetection.get();
                    }
            }
            // The single isBleLogin value read here is reused for six views in the apply phase.
            if ((dirtyFlags & 0x180008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isBleLogin
                        ViewModelIsBleLogin = viewModel.isBleLogin;
                    }
                    updateRegistration(3, ViewModelIsBleLogin);


                    if (ViewModelIsBleLogin != null) {
                        // read viewModel.isBleLogin.get()
                        ViewModelIsBleLoginGet = ViewModelIsBleLogin.get();
                    }
            }
            // 0x184810 holds bits 4, 11 and 14. modelType's own block (mask 0x1c5e10) also matches
            // these bits, so clSs is always given a freshly read modelType.
            if ((dirtyFlags & 0x184810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportSeatSensor
                        ViewModelSupportSeatSensor = viewModel.supportSeatSensor;
                        // read viewModel.isCushionInduction
                        ViewModelIsCushionInduction = viewModel.isCushionInduction;
                    }
                    updateRegistration(4, ViewModelSupportSeatSensor);
                    updateRegistration(11, ViewModelIsCushionInduction);


                    if (ViewModelSupportSeatSensor != null) {
                        // read viewModel.supportSeatSensor.get()
                        ViewModelSupportSeatSensorGet = ViewModelSupportSeatSensor.get();
                    }
                    if (ViewModelIsCushionInduction != null) {
                        // read viewModel.isCushionInduction.get()
                        ViewModelIsCushionInductionGet = ViewModelIsCushionInduction.get();
                    }
            }
            // safeUnbox turns a null Boolean into false. An unset field or a missing model
            // therefore shows the switch in its false state instead of failing on unboxing.
            if ((dirtyFlags & 0x180020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postureDetection
                        ViewModelPostureDetection = viewModel.postureDetection;
                    }
                    updateRegistration(5, ViewModelPostureDetection);


                    if (ViewModelPostureDetection != null) {
                        // read viewModel.postureDetection.get()
                        ViewModelPostureDetectionGet = ViewModelPostureDetection.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.postureDetection.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPostureDetectionGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelPostureDetectionGet);
            }
            // Same unboxing pattern as postureDetection: a null seatSensor becomes false for
            // ivSsSwitch.
            if ((dirtyFlags & 0x180040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seatSensor
                        ViewModelSeatSensor = viewModel.seatSensor;
                    }
                    updateRegistration(6, ViewModelSeatSensor);


                    if (ViewModelSeatSensor != null) {
                        // read viewModel.seatSensor.get()
                        ViewModelSeatSensorGet = ViewModelSeatSensor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.seatSensor.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSeatSensorGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelSeatSensorGet);
            }
            // supportHandlebarLock stays a boxed Boolean. Unlike the switch states, it is passed
            // to the adapter without safeUnbox, so null can reach it.
            if ((dirtyFlags & 0x180080L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportHandlebarLock
                        ViewModelSupportHandlebarLock = viewModel.supportHandlebarLock;
                    }
                    updateRegistration(7, ViewModelSupportHandlebarLock);


                    if (ViewModelSupportHandlebarLock != null) {
                        // read viewModel.supportHandlebarLock.get()
                        ViewModelSupportHandlebarLockGet = ViewModelSupportHandlebarLock.get();
                    }
            }
            // handlebarLock is unboxed, so null becomes false for ivHlSwitch.
            if ((dirtyFlags & 0x180100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.handlebarLock
                        ViewModelHandlebarLock = viewModel.handlebarLock;
                    }
                    updateRegistration(8, ViewModelHandlebarLock);


                    if (ViewModelHandlebarLock != null) {
                        // read viewModel.handlebarLock.get()
                        ViewModelHandlebarLockGet = ViewModelHandlebarLock.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.handlebarLock.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHandlebarLockGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelHandlebarLockGet);
            }
            // 0x184600 holds bits 9, 10 and 14, the inputs to clK visibility.
            if ((dirtyFlags & 0x184600L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.supportKickstand
                        ViewModelSupportKickstand = viewModel.supportKickstand;
                        // read viewModel.isTempleInduction
                        ViewModelIsTempleInduction = viewModel.isTempleInduction;
                    }
                    updateRegistration(9, ViewModelSupportKickstand);
                    updateRegistration(10, ViewModelIsTempleInduction);


                    if (ViewModelSupportKickstand != null) {
                        // read viewModel.supportKickstand.get()
                        ViewModelSupportKickstandGet = ViewModelSupportKickstand.get();
                    }
                    if (ViewModelIsTempleInduction != null) {
                        // read viewModel.isTempleInduction.get()
                        ViewModelIsTempleInductionGet = ViewModelIsTempleInduction.get();
                    }
            }
            // 0x1c5000 holds bits 12, 14 and 18, the inputs to clKS visibility.
            if ((dirtyFlags & 0x1c5000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnhancedKickstand
                        ViewModelIsEnhancedKickstand = viewModel.isEnhancedKickstand;
                        // read viewModel.supportEnhancedKickstand
                        ViewModelSupportEnhancedKickstand = viewModel.supportEnhancedKickstand;
                    }
                    updateRegistration(12, ViewModelIsEnhancedKickstand);
                    updateRegistration(18, ViewModelSupportEnhancedKickstand);


                    if (ViewModelIsEnhancedKickstand != null) {
                        // read viewModel.isEnhancedKickstand.get()
                        ViewModelIsEnhancedKickstandGet = ViewModelIsEnhancedKickstand.get();
                    }
                    if (ViewModelSupportEnhancedKickstand != null) {
                        // read viewModel.supportEnhancedKickstand.get()
                        ViewModelSupportEnhancedKickstandGet = ViewModelSupportEnhancedKickstand.get();
                    }
            }
            // 0x1c5e10 is the union of masks 0x184810, 0x184600 and 0x1c5000. modelType is
            // therefore re-read whenever any of the three rows that depend on it will be updated.
            if ((dirtyFlags & 0x1c5e10L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.modelType
                        ViewModelModelType = viewModel.modelType;
                    }
                    updateRegistration(14, ViewModelModelType);


                    if (ViewModelModelType != null) {
                        // read viewModel.modelType.get()
                        ViewModelModelTypeGet = ViewModelModelType.get();
                    }
            }
            // 0x190000 is lightSensor's bit 16 plus the model and full-refresh bits.
            if ((dirtyFlags & 0x190000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lightSensor
                        ViewModelLightSensor = viewModel.lightSensor;
                    }
                    updateRegistration(16, ViewModelLightSensor);


                    if (ViewModelLightSensor != null) {
                        // read viewModel.lightSensor.get()
                        ViewModelLightSensorGet = ViewModelLightSensor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lightSensor.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLightSensorGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLightSensorGet);
            }
            // 0x1a0000 is kickstand's bit 17 plus bits 19 and 20.
            if ((dirtyFlags & 0x1a0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.kickstand
                        ViewModelKickstand = viewModel.kickstand;
                    }
                    updateRegistration(17, ViewModelKickstand);


                    if (ViewModelKickstand != null) {
                        // read viewModel.kickstand.get()
                        ViewModelKickstandGet = ViewModelKickstand.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.kickstand.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelKickstandGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelKickstandGet);
            }
        }
        // Each apply check reuses the mask of the block that read its inputs. A local that was not
        // read here is still null or false, but its own mask is then also unset, so stale defaults
        // never reach a view.
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // Receives the unboxed kickstand state; false when the field is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivKSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelKickstandGet);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivHlSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelHandlebarLockGet);
        }
        if ((dirtyFlags & 0x184600L) != 0) {

            // clK visibility depends on modelType, supportKickstand and isTempleInduction, all
            // possibly null, and is recomputed when any of them changes.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFunVis(this.clK, ViewModelModelTypeGet, ViewModelSupportKickstandGet, ViewModelIsTempleInductionGet);
        }
        // All six views share isBleLogin, so they change visibility together whenever that field,
        // the model or a full refresh is flagged.
        if ((dirtyFlags & 0x180008L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView10, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView13, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView16, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView19, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView4, ViewModelIsBleLoginGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBleLoginViewVis(this.mboundView7, ViewModelIsBleLoginGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // Receives the boxed supportLightSensor, which may be null when the model or field is
            // missing.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clLs, ViewModelSupportLightSensorGet);
        }
        if ((dirtyFlags & 0x184810L) != 0) {

            // clSs uses the same adapter as clK and clKS, with supportSeatSensor and
            // isCushionInduction as its two flags.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFunVis(this.clSs, ViewModelModelTypeGet, ViewModelSupportSeatSensorGet, ViewModelIsCushionInductionGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivSsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelSeatSensorGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivPdSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelPostureDetectionGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clPd, ViewModelSupportPostureDetectionGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjIVSettingType(this.ivLsSwitch, androidxDatabindingViewDataBindingSafeUnboxViewModelLightSensorGet);
        }
        if ((dirtyFlags & 0x18a002L) != 0) {

            // The text is built from three Integers read in the same pass, any of which may be
            // null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setEKStr(this.tvEnergyRecoveryTime, ViewModelEk1Get, ViewModelEk2Get, ViewModelEk3Get);
        }
        if ((dirtyFlags & 0x1c5000L) != 0) {

            // clKS visibility takes supportEnhancedKickstand and isEnhancedKickstand alongside
            // modelType.
            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjFunVis(this.clKS, ViewModelModelTypeGet, ViewModelSupportEnhancedKickstandGet, ViewModelIsEnhancedKickstandGet);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setQgjSettingElectricControlVis(this.clHl, ViewModelSupportHandlebarLockGet);
        }
        // Listeners are attached only on a full refresh (bit 20), which the constructor triggers
        // through invalidateAll. They look up mViewModel at click time, so replacing the model
        // needs no re-attachment.
        if ((dirtyFlags & 0x100000L) != 0) {

            this.clKS.setOnClickListener(mCallback419);
            this.ivBack.setOnClickListener(mCallback418);
            this.ivHlSwitch.setOnClickListener(mCallback421);
            this.ivKSwitch.setOnClickListener(mCallback422);
            this.ivLsSwitch.setOnClickListener(mCallback420);
            this.ivPdSwitch.setOnClickListener(mCallback424);
            this.ivSsSwitch.setOnClickListener(mCallback423);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All seven ids behave the same: read the current model and forward the tapped view. The
        // View argument is what tells the buttons apart inside onClick.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                // A tap arriving before setViewModel, or after it was set to null, is dropped
                // without any call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from clKS through mCallback419.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from ivLsSwitch through mCallback420.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from ivHlSwitch through mCallback421.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from ivKSwitch through mCallback422.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from ivSsSwitch through mCallback423.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from ivPdSwitch through mCallback424. Any id outside 1 to 7 matches no
            // case and does nothing.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.mine_evbike_setting.qgj_function_set.QgjFunctionSetViewModel viewModel = mViewModel;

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
        flag 0 (0x1L): viewModel.supportLightSensor
        flag 1 (0x2L): viewModel.ek2
        flag 2 (0x4L): viewModel.supportPostureDetection
        flag 3 (0x8L): viewModel.isBleLogin
        flag 4 (0x10L): viewModel.supportSeatSensor
        flag 5 (0x20L): viewModel.postureDetection
        flag 6 (0x40L): viewModel.seatSensor
        flag 7 (0x80L): viewModel.supportHandlebarLock
        flag 8 (0x100L): viewModel.handlebarLock
        flag 9 (0x200L): viewModel.supportKickstand
        flag 10 (0x400L): viewModel.isTempleInduction
        flag 11 (0x800L): viewModel.isCushionInduction
        flag 12 (0x1000L): viewModel.isEnhancedKickstand
        flag 13 (0x2000L): viewModel.ek1
        flag 14 (0x4000L): viewModel.modelType
        flag 15 (0x8000L): viewModel.ek3
        flag 16 (0x10000L): viewModel.lightSensor
        flag 17 (0x20000L): viewModel.kickstand
        flag 18 (0x40000L): viewModel.supportEnhancedKickstand
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): null
    flag mapping end*/
}
