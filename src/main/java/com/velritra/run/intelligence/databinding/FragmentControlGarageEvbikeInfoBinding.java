/*
 * Holds typed references to the views of the fragment_control_garage_evbike_info layout, one final
 * field for each view with an id, along with the EVBikeInfoViewModel that the layout's expressions
 * read. The static inflate and bind factories pass the layout resource to ViewDataBinding, which
 * builds the concrete subclass and fills these fields through the protected constructor. A caller
 * inflates or binds first and then passes a model to setViewModel. The subclass stores that model
 * in mViewModel and schedules the views to refresh from it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoViewModel;

/**
 * Abstract, so the data binding runtime can return a subclass that supplies setViewModel and the
 * code that updates the views.
 */
public abstract class FragmentControlGarageEvbikeInfoBinding extends ViewDataBinding {

    /**
     * A Guideline draws nothing itself; it only gives other views in the constraint layout a line
     * to attach to.
     */
    @NonNull
    public final Guideline gl025;

    @NonNull
    public final ImageView ivEvbike;

    @NonNull
    public final NestedScrollView nsvContent;

    /**
     * Pull-to-refresh container from the SmartRefreshLayout library; nothing in this class
     * attaches a refresh listener to it.
     */
    @NonNull
    public final SmartRefreshLayout srlList;

    /**
     * The fields come in label and value pairs: each ...Value view, plus tvNickName, has its text
     * rewritten from the view model by the subclass, while the unsuffixed partner is only looked
     * up by id and never written here.
     */
    @NonNull
    public final TextView tvBuyTime;

    @NonNull
    public final TextView tvBuyTimeValue;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvColorValue;

    @NonNull
    public final TextView tvConfigure;

    @NonNull
    public final TextView tvConfigureValue;

    @NonNull
    public final TextView tvFrameNumber;

    @NonNull
    public final TextView tvFrameNumberValue;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvGuidePhone;

    @NonNull
    public final TextView tvGuidePhoneValue;

    @NonNull
    public final TextView tvGuideValue;

    @NonNull
    public final TextView tvImei;

    @NonNull
    public final TextView tvImeiValue;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvMileageValue;

    @NonNull
    public final TextView tvMotorNumber;

    @NonNull
    public final TextView tvMotorNumberValue;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvSaleStore;

    @NonNull
    public final TextView tvSaleStoreValue;

    @NonNull
    public final TextView tvSerialNumber;

    @NonNull
    public final TextView tvSerialNumberValue;

    @NonNull
    public final TextView tvSpecifications;

    @NonNull
    public final TextView tvSpecificationsValue;

    @NonNull
    public final TextView tvTagTitle;

    /**
     * Typed as a plain View rather than TextView, so only View methods are available on it without
     * a cast.
     */
    @NonNull
    public final View tvV;

    @NonNull
    public final TextView tvVehicleModel;

    @NonNull
    public final TextView tvVehicleModelValue;

    @Bindable
    protected EVBikeInfoViewModel mViewModel;

    /**
     * Receives views the runtime has already located, and _localFieldCount tells the base class
     * how many observable registrations to reserve. The argument order must match the subclass's
     * super call exactly: most parameters share the TextView type, so a swap would still compile
     * but would wire the wrong view to a field.
     */
    protected FragmentControlGarageEvbikeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Guideline gl025, ImageView ivEvbike, NestedScrollView nsvContent, SmartRefreshLayout srlList,
        TextView tvBuyTime, TextView tvBuyTimeValue, TextView tvColor, TextView tvColorValue,
        TextView tvConfigure, TextView tvConfigureValue, TextView tvFrameNumber, TextView tvFrameNumberValue,
        TextView tvGuide, TextView tvGuidePhone, TextView tvGuidePhoneValue, TextView tvGuideValue,
        TextView tvImei, TextView tvImeiValue, TextView tvMileage, TextView tvMileageValue,
        TextView tvMotorNumber, TextView tvMotorNumberValue, TextView tvNickName, TextView tvSaleStore,
        TextView tvSaleStoreValue, TextView tvSerialNumber, TextView tvSerialNumberValue,
        TextView tvSpecifications, TextView tvSpecificationsValue, TextView tvTagTitle, View tvV,
        TextView tvVehicleModel, TextView tvVehicleModelValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gl025 = gl025;
        this.ivEvbike = ivEvbike;
        this.nsvContent = nsvContent;
        this.srlList = srlList;
        this.tvBuyTime = tvBuyTime;
        this.tvBuyTimeValue = tvBuyTimeValue;
        this.tvColor = tvColor;
        this.tvColorValue = tvColorValue;
        this.tvConfigure = tvConfigure;
        this.tvConfigureValue = tvConfigureValue;
        this.tvFrameNumber = tvFrameNumber;
        this.tvFrameNumberValue = tvFrameNumberValue;
        this.tvGuide = tvGuide;
        this.tvGuidePhone = tvGuidePhone;
        this.tvGuidePhoneValue = tvGuidePhoneValue;
        this.tvGuideValue = tvGuideValue;
        this.tvImei = tvImei;
        this.tvImeiValue = tvImeiValue;
        this.tvMileage = tvMileage;
        this.tvMileageValue = tvMileageValue;
        this.tvMotorNumber = tvMotorNumber;
        this.tvMotorNumberValue = tvMotorNumberValue;
        this.tvNickName = tvNickName;
        this.tvSaleStore = tvSaleStore;
        this.tvSaleStoreValue = tvSaleStoreValue;
        this.tvSerialNumber = tvSerialNumber;
        this.tvSerialNumberValue = tvSerialNumberValue;
        this.tvSpecifications = tvSpecifications;
        this.tvSpecificationsValue = tvSpecificationsValue;
        this.tvTagTitle = tvTagTitle;
        this.tvV = tvV;
        this.tvVehicleModel = tvVehicleModel;
        this.tvVehicleModelValue = tvVehicleModelValue;
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind; null is
     * accepted.
     */
    public abstract void setViewModel(@Nullable EVBikeInfoViewModel viewModel);

    /**
     * Returns the last model passed to setViewModel, or null if none has been set.
     */
    @Nullable
    public EVBikeInfoViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Inflates with no parent view, so the root's layout_ attributes are not resolved against any
     * container; uses the default DataBindingComponent.
     */
    @NonNull
    public static FragmentControlGarageEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated overload with an explicit component; inflateInternal inflates the layout resource
     * with a null root and attachToRoot false, and returns the matching binding instance.
     */
    @NonNull
    @Deprecated
    public static FragmentControlGarageEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentControlGarageEvbikeInfoBinding>inflateInternal(inflater, R.layout.fragment_control_garage_evbike_info, null, false, component);
    }

    /**
     * Passing the future parent with attachToRoot false resolves the root's layout params against
     * that parent without adding the view to it.
     */
    @NonNull
    public static FragmentControlGarageEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same as the three-argument form, but with a caller-supplied component, which is where
     * binding adapters declared as instance methods are looked up.
     */
    @NonNull
    @Deprecated
    public static FragmentControlGarageEvbikeInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentControlGarageEvbikeInfoBinding>inflateInternal(inflater, R.layout.fragment_control_garage_evbike_info, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one, using the
     * default component.
     */
    public static FragmentControlGarageEvbikeInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated variant with an explicit component; the binding found for this layout id is cast
     * to this type.
     */
    @Deprecated
    public static FragmentControlGarageEvbikeInfoBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentControlGarageEvbikeInfoBinding)bind(component, view, R.layout.fragment_control_garage_evbike_info);
    }
}
