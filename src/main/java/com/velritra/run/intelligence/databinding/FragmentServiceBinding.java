/*
 * Declares the binding for the fragment_service layout. It exposes thirty-two views:
 * ConstraintLayout sections, a Guideline, banner and icon ImageViews, a NestedScrollView,
 * TextViews and a plain View. It has two bindable slots, one for a HomeViewModel and one for a
 * ServiceViewModel. The static inflate and bind overloads all resolve to inflateInternal or bind
 * with R.layout.fragment_service, using DataBindingUtil's default component when none is passed. A
 * subclass implements both setters, and the getters return what was last stored.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel;
import com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel;

public abstract class FragmentServiceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clFlow;
    @NonNull
    public final ConstraintLayout clQuestionMsgCuntomer;
    @NonNull
    public final ConstraintLayout clRating;
    @NonNull
    public final ConstraintLayout clSale;
    @NonNull
    public final ConstraintLayout clSaleM;
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivFlowLeft;
    @NonNull
    public final ImageView ivS1;
    @NonNull
    public final ImageView ivS2;
    @NonNull
    public final ImageView ivS3;
    @NonNull
    public final ImageView ivS4;
    @NonNull
    public final ImageView ivS5;
    @NonNull
    public final ImageView ivSaleLeft;
    @NonNull
    public final ImageView ivSaleLeftM;
    @NonNull
    public final ImageView ivSaleRightM;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final TextView tvAfterSale;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvFlowHint;
    @NonNull
    public final TextView tvFlowName;
    @NonNull
    public final TextView tvOperatingManual;
    @NonNull
    public final TextView tvOpinion;
    @NonNull
    public final TextView tvProblem;
    @NonNull
    public final TextView tvRatingTitle;
    @NonNull
    public final TextView tvSaleHint;
    @NonNull
    public final TextView tvSaleHintM;
    @NonNull
    public final TextView tvSaleName;
    @NonNull
    public final TextView tvSaleNameM;
    @NonNull
    public final View vL2;
    /**
     * This is set only through the subclass's setHomeViewModel and is null until then.
     */
    @Bindable
    protected HomeViewModel mHomeViewModel;
    /**
     * This slot is separate from mHomeViewModel, so the layout can use both models at once.
     */
    @Bindable
    protected ServiceViewModel mViewModel;

    /**
     * The views arrive as final references in the order of the parameter list. A subclass must
     * pass them in exactly this order, because several parameters share a type, so a swap would
     * still compile. _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, ConstraintLayout clFlow,
        ConstraintLayout clQuestionMsgCuntomer, ConstraintLayout clRating, ConstraintLayout clSale,
        ConstraintLayout clSaleM, Guideline gl050, ImageView ivBanner, ImageView ivClose,
        ImageView ivFlowLeft, ImageView ivS1, ImageView ivS2, ImageView ivS3, ImageView ivS4,
        ImageView ivS5, ImageView ivSaleLeft, ImageView ivSaleLeftM, ImageView ivSaleRightM,
        NestedScrollView nsvContent, TextView tvAfterSale, TextView tvCustomer,
        TextView tvFlowHint, TextView tvFlowName, TextView tvOperatingManual, TextView tvOpinion,
        TextView tvProblem, TextView tvRatingTitle, TextView tvSaleHint, TextView tvSaleHintM,
        TextView tvSaleName, TextView tvSaleNameM, View vL2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clFlow = clFlow;
        this.clQuestionMsgCuntomer = clQuestionMsgCuntomer;
        this.clRating = clRating;
        this.clSale = clSale;
        this.clSaleM = clSaleM;
        this.gl050 = gl050;
        this.ivBanner = ivBanner;
        this.ivClose = ivClose;
        this.ivFlowLeft = ivFlowLeft;
        this.ivS1 = ivS1;
        this.ivS2 = ivS2;
        this.ivS3 = ivS3;
        this.ivS4 = ivS4;
        this.ivS5 = ivS5;
        this.ivSaleLeft = ivSaleLeft;
        this.ivSaleLeftM = ivSaleLeftM;
        this.ivSaleRightM = ivSaleRightM;
        this.nsvContent = nsvContent;
        this.tvAfterSale = tvAfterSale;
        this.tvCustomer = tvCustomer;
        this.tvFlowHint = tvFlowHint;
        this.tvFlowName = tvFlowName;
        this.tvOperatingManual = tvOperatingManual;
        this.tvOpinion = tvOpinion;
        this.tvProblem = tvProblem;
        this.tvRatingTitle = tvRatingTitle;
        this.tvSaleHint = tvSaleHint;
        this.tvSaleHintM = tvSaleHintM;
        this.tvSaleName = tvSaleName;
        this.tvSaleNameM = tvSaleNameM;
        this.vL2 = vL2;
    }

    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated layout is added to root. Otherwise root only
        // provides layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here or in the parentless variant below, so the layout ID is
        // fixed as R.layout.fragment_service.
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, root, attachToRoot, component);
    }

    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // The layout is inflated without a parent, so the returned root is not attached anywhere.
        return ViewDataBinding.<FragmentServiceBinding>inflateInternal(inflater, R.layout.fragment_service, null, false, component);
    }

    public static FragmentServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentServiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_service layout.
        return (FragmentServiceBinding)bind(component, view, R.layout.fragment_service);
    }

    /**
     * The implementation stores the model in mHomeViewModel. getHomeViewModel returns it
     * unchanged.
     */
    public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return mHomeViewModel;
    }

    /**
     * The implementation stores the model in mViewModel. getViewModel returns it unchanged.
     */
    public abstract void setViewModel(@Nullable ServiceViewModel viewModel);

    @Nullable
    public ServiceViewModel getViewModel() {
        return mViewModel;
    }
}
