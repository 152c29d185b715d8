/*
 * Declares the abstract binding for the activity_pile_pay layout: twenty-three final view fields,
 * a protected bindable PilePayViewModel, and static factories that inflate or bind that layout.
 * The inflate and bind overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or bind with the
 * layout id. A concrete subclass fills the fields through the protected constructor and implements
 * setViewModel. getViewModel only reads mViewModel.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPilePayBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cl3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPay;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTitle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clV1;
    @NonNull
    public final android.widget.ImageView ivBack;
    /**
     * The two RadioButton fields and the RadioGroup rgPay are held only as references. Nothing in
     * this class reads or changes which button is checked.
     */
    @NonNull
    public final android.widget.RadioButton rbAlipay;
    @NonNull
    public final android.widget.RadioButton rbWechat;
    @NonNull
    public final android.widget.RadioGroup rgPay;
    /**
     * This class sets no adapter or layout manager on either RecyclerView.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv1;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv2;
    @NonNull
    public final android.widget.TextView tv21;
    @NonNull
    public final android.widget.TextView tv3;
    @NonNull
    public final android.widget.TextView tv4;
    @NonNull
    public final android.widget.TextView tvAlipay;
    @NonNull
    public final android.widget.TextView tvErro;
    @NonNull
    public final android.widget.TextView tvPay;
    @NonNull
    public final android.widget.TextView tvPayTypeTitle;
    @NonNull
    public final android.widget.TextView tvWechat;
    /**
     * These four fields are typed as plain View, so callers get only View methods unless they
     * cast.
     */
    @NonNull
    public final android.view.View v21;
    @NonNull
    public final android.view.View vL1;
    @NonNull
    public final android.view.View vL2;
    @NonNull
    public final android.view.View vL3;
    /**
     * Null until setViewModel stores a value. getViewModel returns it as is.
     */
    @Bindable
    protected com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel mViewModel;

    /**
     * Stores each view argument in the same-named final field. _localFieldCount is passed on to
     * ViewDataBinding as the number of observable fields it should track.
     */
    protected ActivityPilePayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout cl2, androidx.constraintlayout.widget.ConstraintLayout cl3, androidx.constraintlayout.widget.ConstraintLayout clPay, androidx.constraintlayout.widget.ConstraintLayout clTitle, androidx.constraintlayout.widget.ConstraintLayout clV1, android.widget.ImageView ivBack, android.widget.RadioButton rbAlipay, android.widget.RadioButton rbWechat, android.widget.RadioGroup rgPay, androidx.recyclerview.widget.RecyclerView rv1, androidx.recyclerview.widget.RecyclerView rv2, android.widget.TextView tv21, android.widget.TextView tv3, android.widget.TextView tv4, android.widget.TextView tvAlipay, android.widget.TextView tvErro, android.widget.TextView tvPay, android.widget.TextView tvPayTypeTitle, android.widget.TextView tvWechat, android.view.View v21, android.view.View vL1, android.view.View vL2, android.view.View vL3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl2 = cl2;
        this.cl3 = cl3;
        this.clPay = clPay;
        this.clTitle = clTitle;
        this.clV1 = clV1;
        this.ivBack = ivBack;
        this.rbAlipay = rbAlipay;
        this.rbWechat = rbWechat;
        this.rgPay = rgPay;
        this.rv1 = rv1;
        this.rv2 = rv2;
        this.tv21 = tv21;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tvAlipay = tvAlipay;
        this.tvErro = tvErro;
        this.tvPay = tvPay;
        this.tvPayTypeTitle = tvPayTypeTitle;
        this.tvWechat = tvWechat;
        this.v21 = v21;
        this.vL1 = vL1;
        this.vL2 = vL2;
        this.vL3 = vL3;
    }


    /**
     * Abstract, so each concrete binding decides how a new view model is stored and rebound.
     */
    public abstract void setViewModel(@Nullable com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel viewModel);

    @Nullable
    public com.velritra.run.intelligence.model.charging_station.pay.PilePayViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPilePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPilePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal being asked for activity_pile_pay, the layout this
        // binding type is declared for.
        return (ActivityPilePayBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_pile_pay, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityPilePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPilePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attach, so no parent layout parameters are applied
        // and the caller must add the view to a hierarchy.
        return (ActivityPilePayBinding)ViewDataBinding.inflateInternal(inflater, com.velritra.run.intelligence.R.layout.activity_pile_pay, null, false, component);
    }
    public static ActivityPilePayBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated rather than creating one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPilePayBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first here, matching ViewDataBinding.bind, followed by the view and
        // the layout id.
        return (ActivityPilePayBinding)bind(component, view, com.velritra.run.intelligence.R.layout.activity_pile_pay);
    }
}
