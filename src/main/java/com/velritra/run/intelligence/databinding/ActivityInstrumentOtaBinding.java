/*
 * Declares the typed binding for the instrument OTA layout: seven view fields, among them a
 * RecyclerView, plus three bindable variables, which are a ProxyClick from InstrumentOtaActivity,
 * an InstrumentData and an InstrumentViewModel. Each variable has an abstract setter for a
 * subclass to implement and a getter that returns the stored value, or null until it is set. Every
 * inflate and bind overload resolves R.layout.activity_instrument_ota through ViewDataBinding, and
 * the non-deprecated ones supply DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.yyota.InstrumentOtaActivity;
import com.velritra.run.intelligence.yyota.ownner.data.InstrumentData;
import com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel;

public abstract class ActivityInstrumentOtaBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgTop;

    @NonNull
    public final ImageView ivUp;

    /**
     * Despite its prefix this field is a RecyclerView, not a layout.
     */
    @NonNull
    public final RecyclerView rlInitNfc;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleTip;

    /**
     * Click handler object from the activity; set through setClick.
     */
    @Bindable
    protected InstrumentOtaActivity.ProxyClick mClick;

    /**
     * Data object for the layout; set through setData.
     */
    @Bindable
    protected InstrumentData mData;

    /**
     * View model for the layout; set through setViewModel.
     */
    @Bindable
    protected InstrumentViewModel mViewModel;

    protected ActivityInstrumentOtaBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clTitle, ImageView ivBack, ImageView ivBgTop, ImageView ivUp,
        RecyclerView rlInitNfc, TextView tvTitle, TextView tvTitleTip) {
        // _localFieldCount is passed unchanged and tells the base class how many observable slots
        // a subclass may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.clTitle = clTitle;
        this.ivBack = ivBack;
        this.ivBgTop = ivBgTop;
        this.ivUp = ivUp;
        this.rlInitNfc = rlInitNfc;
        this.tvTitle = tvTitle;
        this.tvTitleTip = tvTitleTip;
    }

    public abstract void setClick(@Nullable InstrumentOtaActivity.ProxyClick click);

    @Nullable
    public InstrumentOtaActivity.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setData(@Nullable InstrumentData data);

    @Nullable
    public InstrumentData getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable InstrumentViewModel viewModel);

    @Nullable
    public InstrumentViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityInstrumentOtaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Unlike the other bindings, root is marked @NonNull here. To inflate with no parent, use
        // the single-argument inflate overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstrumentOtaBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true, and casts the
        // resulting binding.
        return ((ActivityInstrumentOtaBinding) (ViewDataBinding.<ActivityInstrumentOtaBinding>inflateInternal(inflater, R.layout.activity_instrument_ota, root, attachToRoot, component)));
    }

    @NonNull
    public static ActivityInstrumentOtaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityInstrumentOtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, so the returned root is detached and the caller must
        // add it.
        return ((ActivityInstrumentOtaBinding) (ViewDataBinding.<ActivityInstrumentOtaBinding>inflateInternal(inflater, R.layout.activity_instrument_ota, null, false, component)));
    }

    public static ActivityInstrumentOtaBinding bind(@NonNull View view) {
        // Delegates with the default binding component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityInstrumentOtaBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for a view that is already inflated with this layout,
        // and narrows the result.
        return (ActivityInstrumentOtaBinding)bind(component, view, R.layout.activity_instrument_ota);
    }
}
