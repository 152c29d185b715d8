/*
 * Defines the binding contract for the smart-service-renewal screen. It holds public references to
 * the layout's views, including a refresh layout and a recycler list, and four bindable variables:
 * car info, a SIM package data entry, SIM flow info and the renewal view model. Each variable has
 * a getter that returns the stored field and an abstract setter left to a subclass. Static
 * factories inflate activity_smart_service_renewal or bind an existing view of it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public abstract class ActivitySmartServiceRenewalBinding extends ViewDataBinding {


    /**
     * Every view field is final and set once in the constructor, so it points at the same view for
     * the whole life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clBase;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRecommend;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;

    /**
     * The guideline is exposed like the other views, although a guideline only positions its
     * siblings and draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline gl05;

    @NonNull
    public final android.widget.ImageView ivBack;

    @NonNull
    public final android.widget.ImageView ivEvbike;

    @NonNull
    public final android.widget.ImageView ivRecommendBg;

    @NonNull
    public final android.widget.ImageView ivTopBg;

    /**
     * This class sets no adapter on rvBase and no refresh handling on srlList; any such wiring
     * happens outside it.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBase;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlList;

    @NonNull
    public final android.widget.TextView tvBaseHint;

    @NonNull
    public final android.widget.TextView tvHowMoney;

    @NonNull
    public final android.widget.TextView tvHowMoneyOld;

    @NonNull
    public final android.widget.TextView tvHowTime;

    @NonNull
    public final android.widget.TextView tvNickName;

    @NonNull
    public final android.widget.TextView tvPackageName;

    @NonNull
    public final android.widget.TextView tvRecommend;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.view.View v1;


    @Bindable
    protected com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean mBean;

    /**
     * Holds one entry of SimPackageBean's nested Data type, not the package bean itself.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data mDataBean;

    @Bindable
    protected com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean mSimBean;

    @Bindable
    protected com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel mViewModel;

    /**
     * The view parameters follow the field order. _localFieldCount goes straight to the base class
     * and is used nowhere else here.
     */
    protected ActivitySmartServiceRenewalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clBase
        , androidx.constraintlayout.widget.ConstraintLayout clRecommend
        , androidx.constraintlayout.widget.ConstraintLayout clTitle
        , androidx.constraintlayout.widget.Guideline gl05
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivEvbike
        , android.widget.ImageView ivRecommendBg
        , android.widget.ImageView ivTopBg
        , androidx.recyclerview.widget.RecyclerView rvBase
        , com.scwang.smart.refresh.layout.SmartRefreshLayout srlList
        , android.widget.TextView tvBaseHint
        , android.widget.TextView tvHowMoney
        , android.widget.TextView tvHowMoneyOld
        , android.widget.TextView tvHowTime
        , android.widget.TextView tvNickName
        , android.widget.TextView tvPackageName
        , android.widget.TextView tvRecommend
        , android.widget.TextView tvTime
        , android.view.View v1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clBase = clBase;
        this.clRecommend = clRecommend;
        this.clTitle = clTitle;
        this.gl05 = gl05;
        this.ivBack = ivBack;
        this.ivEvbike = ivEvbike;
        this.ivRecommendBg = ivRecommendBg;
        this.ivTopBg = ivTopBg;
        this.rvBase = rvBase;
        this.srlList = srlList;
        this.tvBaseHint = tvBaseHint;
        this.tvHowMoney = tvHowMoney;
        this.tvHowMoneyOld = tvHowMoneyOld;
        this.tvHowTime = tvHowTime;
        this.tvNickName = tvNickName;
        this.tvPackageName = tvPackageName;
        this.tvRecommend = tvRecommend;
        this.tvTime = tvTime;
        this.v1 = v1;
    }


    public com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean getBean() {
        return mBean;
    }

    
    /**
     * Abstract, so how storing the bean leads to a view refresh is decided by the concrete
     * binding.
     */
    public abstract void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.CarInfoBean Bean);

    public com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data getDataBean() {
        return mDataBean;
    }

    
    /**
     * Like setBean, this is left to the concrete binding.
     */
    public abstract void setDataBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data DataBean);

    public com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean getSimBean() {
        return mSimBean;
    }

    
    /**
     * Also abstract; getSimBean returns only what an implementation has stored.
     */
    public abstract void setSimBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimFlowInfoBean SimBean);

    public com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel getViewModel() {
        return mViewModel;
    }

    
    /**
     * Also abstract; this class never assigns mViewModel itself.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.control_evbike_info.viewmodel.SmartServiceRenewalViewModel ViewModel);

    /**
     * Uses the default binding component. root supplies layout parameters and becomes the parent
     * only when attachToRoot is true.
     */
    @NonNull
    public static ActivitySmartServiceRenewalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmartServiceRenewalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends in inflateInternal with the same layout id, so they differ
        // only in parent, attachment and component.
        return ViewDataBinding.<ActivitySmartServiceRenewalBinding>inflateInternal(inflater, R.layout.activity_smart_service_renewal, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySmartServiceRenewalBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmartServiceRenewalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attachment, the layout's root gets no parent layout
        // parameters.
        return ViewDataBinding.<ActivitySmartServiceRenewalBinding>inflateInternal(inflater, R.layout.activity_smart_service_renewal, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_smart_service_renewal; the cast assumes
     * the view came from that layout.
     */
    public static ActivitySmartServiceRenewalBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySmartServiceRenewalBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (ActivitySmartServiceRenewalBinding)bind(component, view, R.layout.activity_smart_service_renewal);
    }
}
