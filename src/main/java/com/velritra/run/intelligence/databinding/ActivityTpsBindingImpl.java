/*
 * Binds a screen layout to a TPSViewModel. The constructor collects 29 view slots, passes them to
 * ActivityTpsBinding, builds four click listeners and requests a first pass. All state changes
 * meet in mDirtyFlags, which is guarded by synchronized(this). setViewModel and the
 * onChangeViewModel handlers set bits, and executeBindings takes and clears them. That pass
 * re-reads only the ObservableFields whose bits are set, re-registers on them, and pushes their
 * values into text views and TPViewAdapter setters. Clicks on four views come back through
 * _internalCallbackOnClick and go to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ActivityTpsBindingImpl extends ActivityTpsBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android id but no binding expression get fixed slots 17 to 28. Slots
        // 0 to 16 hold the root and the bound views, so this table, the size 29 given to
        // mapBindings and the casts in the private constructor must change together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 17);
        sViewsWithIds.put(R.id.srl_list, 18);
        sViewsWithIds.put(R.id.cl_3, 19);
        sViewsWithIds.put(R.id.gl_01, 20);
        sViewsWithIds.put(R.id.gl_02, 21);
        sViewsWithIds.put(R.id.v_1_1, 22);
        sViewsWithIds.put(R.id.v_2_1, 23);
        sViewsWithIds.put(R.id.v_1_1_1, 24);
        sViewsWithIds.put(R.id.tv_1_cel_t, 25);
        sViewsWithIds.put(R.id.v_2_1_1, 26);
        sViewsWithIds.put(R.id.tv_2_cel_t, 27);
        sViewsWithIds.put(R.id.tv_tip, 28);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback285;
    /**
     * Together with mCallback285 above, these hold the listeners built in the constructor with
     * source ids 4, 1, 2 and 3. executeBindings attaches them to tv2, ivBack, ivCar and tv1
     * respectively.
     */
    private final android.view.View.OnClickListener mCallback282;
    private final android.view.View.OnClickListener mCallback283;
    private final android.view.View.OnClickListener mCallback284;
    /**
     * Bits 0 to 7 match local field ids 0 to 7, bit 8 (0x100) a new view model and bit 9 (0x200) a
     * full refresh. The all-ones start value never reaches executeBindings, because the
     * constructor's invalidateAll overwrites it with 0x200.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityTpsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an array of 29 views, indexed by the numbers
        // in sViewsWithIds and by the layout's binding tags; the private constructor unpacks that
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityTpsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the count of local observable fields, matching cases 0 to 7 in onFieldChange
        // and the updateRegistration ids in executeBindings. The views follow the parameter order
        // of the superclass constructor, not slot order.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[26]
            );
        // Clearing the tags removes the markers mapBindings used to find these bound views.
        this.ivBack.setTag(null);
        this.ivCar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv1Bar.setTag(null);
        this.tv1BarT.setTag(null);
        this.tv1Cel.setTag(null);
        this.tv2.setTag(null);
        this.tv2Bar.setTag(null);
        this.tv2BarT.setTag(null);
        this.tv2Cel.setTag(null);
        this.tvBack.setTag(null);
        this.tvFront.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTime.setTag(null);
        this.v1.setTag(null);
        this.v2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback285 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback282 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback283 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback284 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Runs last so that every view field and listener is assigned before the first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by
                // 0x200. Every mask in executeBindings includes 0x200, so this one bit still makes
                // the pass re-read all fields and reattach the click listeners.
                mDirtyFlags = 0x200L;
        }
        // Only schedules executeBindings; the views are not updated inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setViewModel or a field change, means a
            // pass has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 114 is accepted, and its value is cast to TPSViewModel, so a value of
        // another type throws ClassCastException. Any other id changes nothing and returns false.
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tire_pressure.TPSViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tire_pressure.TPSViewModel ViewModel) {
        // The field is stored before the bit is set, so the next pass reads the new model. Bit
        // 0x100 passes every field mask but not the listener mask 0x200, so fields are re-read and
        // re-registered while the click listeners are left in place.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding that variable 114 changed, before the rebind is
        // requested.
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, so case n handles
        // the field registered under n and sets bit 1 << n. For example, tp1Bar is registered
        // under 3 and sets 0x8. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTp1Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTp1Cel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelTp2Status((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelTp1Bar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelUpTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUpTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTp2Bar((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTp2Cel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChangeViewModel handler has this shape with its own bit. It sets the bit and returns
     * true only for BR._all, the whole-object change, which lets the base class request a rebind;
     * any other fieldId returns false and leaves the views alone.
     */
    private boolean onChangeViewModelTp1Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTp1Status, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTp1Cel(androidx.databinding.ObservableField<java.lang.String> ViewModelTp1Cel, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTp2Status(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTp2Status, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTp1Bar(androidx.databinding.ObservableField<java.lang.String> ViewModelTp1Bar, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpTimeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelUpTimeStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpTime(androidx.databinding.ObservableField<java.lang.String> ViewModelUpTime, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTp2Bar(androidx.databinding.ObservableField<java.lang.String> ViewModelTp2Bar, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTp2Cel(androidx.databinding.ObservableField<java.lang.String> ViewModelTp2Cel, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step. A change that arrives while the views
        // are being written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelTp1StatusGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTp1Status = null;
        java.lang.String viewModelTp1CelGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTp1Cel = null;
        java.lang.String viewModelUpTimeStrGet = null;
        java.lang.String viewModelTp1BarGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTp1Bar = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpTime = null;
        int viewModelTp1StatusGet1 = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelUpTimeStr = null;
        java.lang.String viewModelUpTimeGet = null;
        java.lang.String viewModelTp2CelGet = null;
        java.lang.Integer viewModelTp2StatusGet = null;
        int viewModelTp2StatusGet1 = 0;
        java.lang.String viewModelTp2BarGet = null;
        // mViewModel is read once into a local, so one pass works against a single view model even
        // if setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.tire_pressure.TPSViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTp2Status = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTp2Cel = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTp2Bar = null;

        // 0x3ff covers all ten bits. Each inner block runs when its own field bit, 0x100 or 0x200
        // is set. For example, a tp1Cel change sets only 0x2, so only the 0x302 read block and the
        // tv1Cel setter run.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Both status fields share one block under mask 0x305, which is bits 0 and 2 plus
            // 0x300, so a change to either re-reads both. With no view model, both stay null.
            if ((dirtyFlags & 0x305L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tp1Status
                    viewModelTp1Status = viewModel.getTp1Status();
                    // read viewModel.tp2Status
                    viewModelTp2Status = viewModel.getTp2Status();
                }
                // Registering under ids 0 and 2 routes later changes of these fields to cases 0
                // and 2 of onFieldChange. Passing null when there is no view model drops the
                // earlier registration.
                updateRegistration(0, viewModelTp1Status);
                updateRegistration(2, viewModelTp2Status);

                if (viewModelTp1Status != null) {
                    // read viewModel.tp1Status.get()
                    viewModelTp1StatusGet = viewModelTp1Status.get();
                }
                if (viewModelTp2Status != null) {
                    // read viewModel.tp2Status.get()
                    viewModelTp2StatusGet = viewModelTp2Status.get();
                }

                // safeUnbox turns a null Integer into 0, so a missing view model or an empty
                // status field reaches the adapters as status 0.
                viewModelTp1StatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTp1StatusGet);
                viewModelTp2StatusGet1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTp2StatusGet);
            }
            if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tp1Cel
                    viewModelTp1Cel = viewModel.getTp1Cel();
                }
                updateRegistration(1, viewModelTp1Cel);

                if (viewModelTp1Cel != null) {
                    // read viewModel.tp1Cel.get()
                    viewModelTp1CelGet = viewModelTp1Cel.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tp1Bar
                    viewModelTp1Bar = viewModel.getTp1Bar();
                }
                updateRegistration(3, viewModelTp1Bar);

                if (viewModelTp1Bar != null) {
                    // read viewModel.tp1Bar.get()
                    viewModelTp1BarGet = viewModelTp1Bar.get();
                }
            }
            // upTime and upTimeStr share a block because tvTime shows them joined, with
            // viewModelUpTimeGet reused to hold the result. For example, "3" and "h" give "3h". A
            // null part is written as the text null by Java string concatenation.
            if ((dirtyFlags & 0x330L) != 0) {

                if (viewModel != null) {
                    // read viewModel.upTimeStr
                    viewModelUpTimeStr = viewModel.getUpTimeStr();
                    // read viewModel.upTime
                    viewModelUpTime = viewModel.getUpTime();
                }
                updateRegistration(4, viewModelUpTimeStr);
                updateRegistration(5, viewModelUpTime);


                if (viewModelUpTimeStr != null) {
                    // read viewModel.upTimeStr.get()
                    viewModelUpTimeStrGet = viewModelUpTimeStr.get();
                }
                if (viewModelUpTime != null) {
                    // read viewModel.upTime.get()
                    viewModelUpTimeGet = viewModelUpTime.get();
                }


                // read (viewModel.upTime.get()) + (viewModel.upTimeStr.get())
                viewModelUpTimeGet = (viewModelUpTimeGet) + (viewModelUpTimeStrGet);
            }
            if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tp2Bar
                    viewModelTp2Bar = viewModel.getTp2Bar();
                }
                updateRegistration(6, viewModelTp2Bar);

                if (viewModelTp2Bar != null) {
                    // read viewModel.tp2Bar.get()
                    viewModelTp2BarGet = viewModelTp2Bar.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tp2Cel
                    viewModelTp2Cel = viewModel.getTp2Cel();
                }
                updateRegistration(7, viewModelTp2Cel);

                if (viewModelTp2Cel != null) {
                    // read viewModel.tp2Cel.get()
                    viewModelTp2CelGet = viewModelTp2Cel.get();
                }
            }
        }

        // Only a full refresh reattaches the click listeners. They are fixed objects, and the
        // click handler reads mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x200L) != 0) {

            this.ivBack.setOnClickListener(mCallback282);
            this.ivCar.setOnClickListener(mCallback283);
            this.tv1.setOnClickListener(mCallback284);
            this.tv2.setOnClickListener(mCallback285);
        }
        // Uses viewModelTp1StatusGet1, which is computed under mask 0x305. Any flags that pass
        // 0x301 also pass 0x305, so the value is always filled before it is used here.
        if ((dirtyFlags & 0x301L) != 0) {

            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsColorView(this.tv1Bar, viewModelTp1StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsColorView(this.tv1BarT, viewModelTp1StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsStatusTv(this.tvFront, viewModelTp1StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsStatusView(this.v1, viewModelTp1StatusGet1);
        }
        // tv1Bar is written by two blocks: its colour follows tp1Status under 0x301, and its text
        // follows tp1Bar under 0x308, each on its own bit.
        if ((dirtyFlags & 0x308L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1Bar, viewModelTp1BarGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1Cel, viewModelTp1CelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2Bar, viewModelTp2BarGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsColorView(this.tv2Bar, viewModelTp2StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsColorView(this.tv2BarT, viewModelTp2StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsStatusTv(this.tvBack, viewModelTp2StatusGet1);
            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsStatusView(this.v2, viewModelTp2StatusGet1);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2Cel, viewModelTp2CelGet);
        }
        // tvStatus depends on both statuses, so it uses the combined mask 0x305 and the
        // two-argument setTpTpsStatusTv.
        if ((dirtyFlags & 0x305L) != 0) {

            com.velritra.run.intelligence.model.tire_pressure.adapter.TPViewAdapter.setTpTpsStatusTv(this.tvStatus, viewModelTp1StatusGet1, viewModelTp2StatusGet1);
        }
        if ((dirtyFlags & 0x330L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, viewModelUpTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound listeners (source ids 1 to 4) forward their clicks
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.tire_pressure.TPSViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is dropped. Every accepted source id calls the same
        // onClick, passing the clicked view as its argument.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.tp1Status
        flag 1 (0x2L): viewModel.tp1Cel
        flag 2 (0x4L): viewModel.tp2Status
        flag 3 (0x8L): viewModel.tp1Bar
        flag 4 (0x10L): viewModel.upTimeStr
        flag 5 (0x20L): viewModel.upTime
        flag 6 (0x40L): viewModel.tp2Bar
        flag 7 (0x80L): viewModel.tp2Cel
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
