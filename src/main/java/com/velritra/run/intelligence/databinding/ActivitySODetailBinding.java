/*
 * Declares the typed handle for the activity_s_o_detail layout. It holds one final field per
 * exposed view, plus three bindable variables: a distance string, a StoreBean and an
 * SODetailViewModel. Their setters are abstract, and the subclass stores the value and schedules
 * the matching view updates. All static inflate and bind overloads route into ViewDataBinding for
 * that one layout id and return the concrete subclass. Callers then set the variables to fill the
 * screen.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;

public abstract class ActivitySODetailBinding extends ViewDataBinding {
    /**
     * View fields are assigned once in the constructor and never reassigned; each is marked
     * non-null, so code holding a binding may use them without null checks.
     */
    @NonNull
    public final ConstraintLayout cl2;
    @NonNull
    public final ConstraintLayout clRating;
    @NonNull
    public final ConstraintLayout clTitle;
    @NonNull
    public final Guideline gl05;
    @NonNull
    public final ImageButton itemSaleFeedbackIcon;
    @NonNull
    public final ImageButton itemSaleNavIcon;
    @NonNull
    public final ImageButton itemSaleTelIcon;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivNone;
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
    public final NestedScrollView nsvContent;
    @NonNull
    public final RecyclerView rvStores;
    @NonNull
    public final ConstraintLayout salesOutletsItem;
    @NonNull
    public final SmartRefreshLayout srlList;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv6;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvAll;
    @NonNull
    public final TextView tvDistance;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNew;
    @NonNull
    public final TextView tvNoRecord;
    @NonNull
    public final TextView tvNoneRating;
    @NonNull
    public final TextView tvRat1;
    @NonNull
    public final TextView tvRatingCount;
    @NonNull
    public final TextView tvRatingCountAll;
    @NonNull
    public final TextView tvRatingRate;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    @NonNull
    public final View v3;
    @NonNull
    public final View v4;
    @NonNull
    public final View v5;
    @NonNull
    public final View vL2;
    /**
     * Backing fields for the bindable variables: the subclass setters write them and the getters
     * below read them directly, so each getter returns null until its setter has run.
     */
    @Bindable
    protected String mDisplayDistance;
    @Bindable
    protected StoreBean mBean;
    @Bindable
    protected SODetailViewModel mViewModel;

    /**
     * Receives views already located and cast by the subclass and stores each one;
     * _localFieldCount tells the base class how many observable fields the subclass may register
     * for change tracking.
     */
    protected ActivitySODetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout cl2, ConstraintLayout clRating, ConstraintLayout clTitle
        , Guideline gl05, ImageButton itemSaleFeedbackIcon, ImageButton itemSaleNavIcon
        , ImageButton itemSaleTelIcon, ImageView iv1, ImageView ivBack, ImageView ivNone
        , ImageView ivS1, ImageView ivS2, ImageView ivS3, ImageView ivS4, ImageView ivS5
        , NestedScrollView nsvContent, RecyclerView rvStores, ConstraintLayout salesOutletsItem
        , SmartRefreshLayout srlList, TextView tv3, TextView tv4, TextView tv6, TextView tvAddress
        , TextView tvAll, TextView tvDistance, TextView tvName, TextView tvNew, TextView tvNoRecord
        , TextView tvNoneRating, TextView tvRat1, TextView tvRatingCount, TextView tvRatingCountAll
        , TextView tvRatingRate, View v1, View v2, View v3, View v4, View v5, View vL2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl2 = cl2;
        this.clRating = clRating;
        this.clTitle = clTitle;
        this.gl05 = gl05;
        this.itemSaleFeedbackIcon = itemSaleFeedbackIcon;
        this.itemSaleNavIcon = itemSaleNavIcon;
        this.itemSaleTelIcon = itemSaleTelIcon;
        this.iv1 = iv1;
        this.ivBack = ivBack;
        this.ivNone = ivNone;
        this.ivS1 = ivS1;
        this.ivS2 = ivS2;
        this.ivS3 = ivS3;
        this.ivS4 = ivS4;
        this.ivS5 = ivS5;
        this.nsvContent = nsvContent;
        this.rvStores = rvStores;
        this.salesOutletsItem = salesOutletsItem;
        this.srlList = srlList;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv6 = tv6;
        this.tvAddress = tvAddress;
        this.tvAll = tvAll;
        this.tvDistance = tvDistance;
        this.tvName = tvName;
        this.tvNew = tvNew;
        this.tvNoRecord = tvNoRecord;
        this.tvNoneRating = tvNoneRating;
        this.tvRat1 = tvRat1;
        this.tvRatingCount = tvRatingCount;
        this.tvRatingCountAll = tvRatingCountAll;
        this.tvRatingRate = tvRatingRate;
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
        this.v5 = v5;
        this.vL2 = vL2;
    }

    /**
     * Implemented in the subclass, which stores the string and schedules a rebind that rewrites
     * only the distance text.
     */
    public abstract void setDisplayDistance(@Nullable String DisplayDistance);

    @Nullable
    public String getDisplayDistance() {
        return mDisplayDistance;
    }

    /**
     * Implemented in the subclass; a new bean refreshes the store name, address and rating views
     * but leaves view-model-driven views alone.
     */
    public abstract void setBean(@Nullable StoreBean Bean);

    @Nullable
    public StoreBean getBean() {
        return mBean;
    }

    /**
     * Implemented in the subclass; replacing the view model re-reads and re-observes every field
     * the layout takes from it, and clicks are forwarded to it.
     */
    public abstract void setViewModel(@Nullable SODetailViewModel ViewModel);

    @Nullable
    public SODetailViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; when attachToRoot is true the inflated hierarchy is
     * added to root, otherwise root only supplies layout parameters for the new root view.
     */
    @NonNull
    public static ActivitySODetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySODetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the overload below, always with
        // R.layout.activity_s_o_detail, so the returned instance always matches this class's
        // fields.
        return ViewDataBinding.<ActivitySODetailBinding>inflateInternal(inflater, R.layout.activity_s_o_detail, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root view is detached and gets no layout parameters
     * from a container.
     */
    @NonNull
    public static ActivitySODetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySODetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false, which is what the single-argument overload relies on.
        return ViewDataBinding.<ActivitySODetailBinding>inflateInternal(inflater, R.layout.activity_s_o_detail, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from this layout instead of inflating a new one.
     */
    public static ActivitySODetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySODetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by the activity_s_o_detail layout id, so view should be the root of
        // that layout for the cast to this type to hold.
        return (ActivitySODetailBinding)bind(component, view, R.layout.activity_s_o_detail);
    }
}
