/*
 * Binds the smart service renewal layout to four variables (a SIM flow bean, a car info bean, a
 * view model and a package data bean) and pushes their values into text and image views. Each
 * setter stores its variable, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock and refreshes only the view groups whose inputs
 * changed. Bit 0x10 marks a full pass, so click listeners are attached only on passes that follow
 * invalidateAll. Clicks on the back image and the recommended-package layout return through
 * _internalCallbackOnClick, which forwards both to the view model when one is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivitySmartServiceRenewalBindingImpl extends ActivitySmartServiceRenewalBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only by id are mapped to slots 11 to 20 of the bindings array; slots 0
        // to 10 are filled from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.srl_list, 12);
        sViewsWithIds.put(R.id.iv_top_bg, 13);
        sViewsWithIds.put(R.id.iv_recommend_bg, 14);
        sViewsWithIds.put(R.id.tv_recommend, 15);
        sViewsWithIds.put(R.id.gl_05, 16);
        sViewsWithIds.put(R.id.cl_base, 17);
        sViewsWithIds.put(R.id.tv_base_hint, 18);
        sViewsWithIds.put(R.id.rv_base, 19);
        sViewsWithIds.put(R.id.v_1, 20);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.TextView mboundView6;
    // listeners
    private final View.OnClickListener mCallback617;
    private final View.OnClickListener mCallback618;

    public ActivitySmartServiceRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 21 slots, so every index the private constructor reads
        // must be below 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySmartServiceRenewalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[20]
            );
        // The lookup tags on tagged views are cleared once their slots are filled, so the tags do
        // not stay on the views.
        this.clRecommend.setTag(null);
        this.ivBack.setTag(null);
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvHowMoney.setTag(null);
        this.tvHowMoneyOld.setTag(null);
        this.tvHowTime.setTag(null);
        this.tvNickName.setTag(null);
        this.tvPackageName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback617 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback618 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Schedules the first binding pass so the views and listeners are set up even before any
        // variable is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone satisfies every group mask (0x11, 0x12,
                // 0x18, 0x10), so the next pass refreshes all views and re-attaches listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; nothing else is checked because this
            // binding has no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // An unknown variable id leaves variableSet false, so the caller learns the variable does
        // not belong to this layout.
        if (97 == variableId) {
            setSimBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean) variable);
        }
        else if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel) variable);
        }
        else if (29 == variableId) {
            setDataBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSimBean(com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean SimBean) {
        // Only the flag update is locked; the field write happens before it, and executeBindings
        // reads the field after taking the flags.
        this.mSimBean = SimBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change first, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Override
    public void setBean(com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }
    @Override
    public void setDataBean(com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data DataBean) {
        this.mDataBean = DataBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a setter that runs during this pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied into locals so a concurrent setter cannot change them midway
        // through the pass.
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean simBean = mSimBean;
        java.lang.String stringToString = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean bean = mBean;
        // The view model is copied but never read in this pass; clicks read mViewModel when they
        // happen, so setting it (bit 0x4) refreshes no views.
        com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data dataBean = mDataBean;
        java.lang.String carPhoto = null;
        java.lang.String stringAmountAmount = null;
        java.lang.String stringOriginalAmount = null;
        java.lang.String simBeanExpiredTime = null;
        java.lang.String beanCarNickName = null;
        java.lang.String dataBeanTotalFlow = null;
        java.lang.String dataBeanAmount = null;
        java.lang.String dataBeanOriginalAmount = null;
        java.lang.String dataBeanDurationNm = null;

        // Each mask joins a variable's bit with 0x10; for example setSimBean alone leaves flags
        // 0x1, and 0x1 & 0x11 is non-zero, so only the expiry time is read.
        if ((dirtyFlags & 0x11L) != 0) {



                if (simBean != null) {
                    // read simBean.expiredTime
                    simBeanExpiredTime = simBean.getExpiredTime();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (bean != null) {
                    // read bean.carPhoto
                    carPhoto = bean.getCarPhoto();
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                }
        }
        // The concatenations below run even when dataBean is null; Java concatenation renders a
        // null value as the text "null", so tvHowMoney would then read "￥null".
        if ((dirtyFlags & 0x18L) != 0) {



                if (dataBean != null) {
                    // read dataBean.totalFlow
                    dataBeanTotalFlow = dataBean.getTotalFlow();
                    // read dataBean.amount
                    dataBeanAmount = dataBean.getAmount();
                    // read dataBean.originalAmount
                    dataBeanOriginalAmount = dataBean.getOriginalAmount();
                    // read dataBean.durationNm
                    dataBeanDurationNm = dataBean.getDurationNm();
                }

                // total flow followed by the package unit
                stringToString = dataBeanTotalFlow + tvPackageName.getResources().getString(R.string.tv_flow_package_unit);
                // read @{"￥"+dataBean.amount}
                stringAmountAmount = "￥"+dataBeanAmount;
                // read @{"￥"+dataBean.originalAmount}
                stringOriginalAmount = "￥"+dataBeanOriginalAmount;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both amounts go to ViewAdapter.setAmount for mboundView6, so that view updates only
            // with the dataBean group.
            com.velritra.run.intelligence.model.util.ViewAdapter.setAmount(this.mboundView6, dataBeanAmount, dataBeanOriginalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHowMoney, stringAmountAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHowMoneyOld, stringOriginalAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHowTime, dataBeanDurationNm);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPackageName, stringToString);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setExpiredTime(this.tvTime, simBeanExpiredTime);
        }
        // Listeners are attached only when bit 0x10 is set; individual setters never re-attach
        // them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.clRecommend.setOnClickListener(mCallback618);
            this.ivBack.setOnClickListener(mCallback617);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The car photo value is handed as-is, possibly null, to ViewAdapter.setNetGlideEVBike
            // for ivEvbike.
            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike(this.ivEvbike, carPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanCarNickName);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // both the back button (1) and the recommended package (2) are handled by the view model
        switch (sourceId) {
            // The view model is read once into a local so the null check and the call use the same
            // reference; with no view model the click is ignored.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Same as source id 1: the clicked view is passed along, so the view model's onClick
            // must tell clRecommend from ivBack itself.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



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
        flag 0 (0x1L): SimBean
        flag 1 (0x2L): bean
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): dataBean
        flag 4 (0x10L): null
    flag mapping end*/
}
