/*
 * Fills a car detail screen from a CarInfoBean and sends three clicks to a BindCarDetailViewModel.
 * The constructor maps 33 views from the inflated root, hands them to the base-class fields,
 * creates three click callbacks and calls invalidateAll. Setters record what changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * instance lock and pushes bean values into the views through ViewAdapter helpers. The view model
 * is never read while binding; a click reads the current mViewModel at the moment it fires.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

/**
 * Implements the callback Listener so each of the three OnClickListener objects can hand its click
 * back here, marked with its own source id.
 */
public class ActivityBindCarDetailBindingImpl extends ActivityBindCarDetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // Views with ids
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots for views that have an id but no binding expression. Slots 0 to
        // 13 belong to the views found by binding tag, and these take 14 to 32, giving 33 slots in
        // all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_050, 14);
        sViewsWithIds.put(R.id.iv_top_bg, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tv_color_title, 17);
        sViewsWithIds.put(R.id.tv_product_code_title, 18);
        sViewsWithIds.put(R.id.v_l1, 19);
        sViewsWithIds.put(R.id.tv_name_title, 20);
        sViewsWithIds.put(R.id.tv_type_title, 21);
        sViewsWithIds.put(R.id.v_l2, 22);
        sViewsWithIds.put(R.id.tv_frame_title, 23);
        sViewsWithIds.put(R.id.tv_motor_title, 24);
        sViewsWithIds.put(R.id.v_l3, 25);
        sViewsWithIds.put(R.id.tv_serial_title, 26);
        sViewsWithIds.put(R.id.tv_size_title, 27);
        sViewsWithIds.put(R.id.v_l4, 28);
        sViewsWithIds.put(R.id.tv_main_title, 29);
        sViewsWithIds.put(R.id.v_l5, 30);
        sViewsWithIds.put(R.id.v_l6, 31);
        sViewsWithIds.put(R.id.v_l7, 32);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback787;
    private final android.view.View.OnClickListener mCallback788;
    private final android.view.View.OnClickListener mCallback789;

    public ActivityBindCarDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 33 must exceed the highest index used, 32, or the last id-mapped view
        // would not fit in the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityBindCarDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. Each slot is cast to the type of the field it
        // fills, so the argument order must match the base constructor's parameter order exactly.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            );
        // Clears the tags that mapBindings used to find each bound view; once the views are held
        // in fields the tags play no further part.
        this.ivBack.setTag(null);
        this.ivBgTop.setTag(null);
        this.ivCarInfo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBind.setTag(null);
        this.tvColor.setTag(null);
        this.tvFrame.setTag(null);
        this.tvMain.setTag(null);
        this.tvMotor.setTag(null);
        this.tvName.setTag(null);
        this.tvProductCode.setTag(null);
        this.tvSerial.setTag(null);
        this.tvSize.setTag(null);
        this.tvType.setTag(null);
        // Stores this binding on the root view so later lookups from that root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback787 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Ids 1, 2 and 3 are the source ids that _internalCallbackOnClick receives. In
        // executeBindings, 1 goes on ivBgTop, 2 on ivBack and 3 on tvBind.
        mCallback788 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback789 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Sets the first-pass bit, so the first executeBindings both reads the bean and attaches
        // the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than ORing it in. Because 0x4 lies inside the 0x5 mask,
     * this one bit makes the next pass refresh every bean-driven view as well as attach the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set, that is, between a setter or invalidateAll
     * and the next executeBindings.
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
     * Routes a variable by its numeric id: 9 for the bean and 106 for the view model. Any other id
     * returns false so the caller knows it was not taken, and a value of the wrong type for a
     * known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9: bean, 106: viewModel
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the bean before flagging 0x1, so the pass that the flag triggers reads the new
     * reference. notifyPropertyChanged(9) then tells this binding's property observers that the
     * bean changed.
     */
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Flags 0x2, but 0x2 lies outside both masks tested in executeBindings (0x5 and 0x4). A new
     * view model alone therefore changes no view; it only takes effect when a click reads
     * mViewModel.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Always false, because no observable field is registered (the field count passed to super is
     * 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringBeanGetFrame = null;
        java.lang.String javaLangStringBeanGetModel = null;
        java.lang.String javaLangStringBeanGetImage = null;
        java.lang.String javaLangStringBeanGetCarName = null;
        java.lang.String javaLangStringBeanGetCoding = null;
        java.lang.String javaLangStringBeanGetMotor = null;
        java.lang.String javaLangStringBeanGetColor = null;
        // Reads mBean once into a local, so every getter below uses the same object even if
        // setBean runs meanwhile.
        com.velritra.run.intelligence.model.bind_car_new.bean.CarInfoBean Bean = mBean;
        java.lang.String javaLangStringBeanGetCarDesc = null;
        com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel ViewModel = mViewModel;
        java.lang.String javaLangStringBeanGetSerial = null;
        java.lang.String javaLangStringBeanGetSpecifications = null;

        // True for 0x1 (new bean) or 0x4 (first pass). With a null bean every string stays null,
        // and those nulls are still passed to the setters below.
        if ((dirtyFlags & 0x5L) != 0) {



                if (Bean != null) {
                    // read bean.frame
                    javaLangStringBeanGetFrame = Bean.getFrame();
                    // read bean.model
                    javaLangStringBeanGetModel = Bean.getModel();
                    // read bean.image
                    javaLangStringBeanGetImage = Bean.getImage();
                    // read bean.carName
                    javaLangStringBeanGetCarName = Bean.getCarName();
                    // read bean.coding
                    javaLangStringBeanGetCoding = Bean.getCoding();
                    // read bean.motor
                    javaLangStringBeanGetMotor = Bean.getMotor();
                    // read bean.color
                    javaLangStringBeanGetColor = Bean.getColor();
                    // read bean.carDesc
                    javaLangStringBeanGetCarDesc = Bean.getCarDesc();
                    // read bean.serial
                    javaLangStringBeanGetSerial = Bean.getSerial();
                    // read bean.specifications
                    javaLangStringBeanGetSpecifications = Bean.getSpecifications();
                }
        }
        // Only the first-pass bit attaches the click listeners. After setBean alone the flags are
        // 0x1, 0x1 & 0x4 is 0, and the listeners attached earlier stay in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback788);
            this.ivBgTop.setOnClickListener(mCallback787);
            this.tvBind.setOnClickListener(mCallback789);
        }
        // The text views get single strings, while tvBind gets the whole bean, so
        // setBindCarDetailToBind works from the bean object itself rather than from one field.
        if ((dirtyFlags & 0x5L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivCarInfo, javaLangStringBeanGetImage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailToBind(this.tvBind, Bean);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvColor, javaLangStringBeanGetColor);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvFrame, javaLangStringBeanGetFrame);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvMain, javaLangStringBeanGetCarDesc);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvMotor, javaLangStringBeanGetMotor);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvName, javaLangStringBeanGetCarName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvProductCode, javaLangStringBeanGetCoding);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvSerial, javaLangStringBeanGetSerial);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvSize, javaLangStringBeanGetSpecifications);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindCarDetailText(this.tvType, javaLangStringBeanGetModel);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three source ids share one branch, so ivBgTop, ivBack and tvBind all call the same
        // viewModel.onClick. The clicked view passed along is the only thing that tells them
        // apart.
        switch(sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.bind_car.viewmodel.BindCarDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model was copied to a local first, so the null check and the call see
                // the same reference; with no view model set, a click does nothing.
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
        flag 0 (0x1L): bean
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
