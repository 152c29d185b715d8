/*
 * Holds the views of the fragment_nfc_init layout and the QgjNfcListViewModel bound to them,
 * together with the static methods that produce an instance. Every inflate overload and both bind
 * overloads hand R.layout.fragment_nfc_init to ViewDataBinding, which returns the concrete
 * subclass for that layout. Its view set matches the add-card binding's except that it has no
 * tvClear.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentNfcInitBinding extends ViewDataBinding {
    /**
     * These fields are set once in the constructor from views the subclass has already resolved.
     * They never change for the life of the binding.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clContent;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNfcBg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNfcListBg;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPhoneBg;
    @NonNull
    public final Guideline gl050;
    @NonNull
    public final Guideline glvNfc050;
    @NonNull
    public final Guideline glvPhone050;
    @NonNull
    public final Guideline glvvNfc035;
    @NonNull
    public final Guideline glvvPhone035;
    @NonNull
    public final ImageView ivNfcBg;
    @NonNull
    public final ImageView ivPhoneBg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rlInitNfc;
    @NonNull
    public final TextView tvNfcTip;
    @NonNull
    public final TextView tvNfcTipRm;
    @NonNull
    public final TextView tvNfvTitle;
    @NonNull
    public final TextView tvPhoneTip;
    @NonNull
    public final TextView tvPhoneTipRm;
    @Bindable
    protected QgjNfcListViewModel mViewModel;

    /**
     * _localFieldCount tells ViewDataBinding how many observables the subclass will register. The
     * constructor itself only stores the views.
     */
    protected FragmentNfcInitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContent
        , androidx.constraintlayout.widget.ConstraintLayout clNfcBg
        , androidx.constraintlayout.widget.ConstraintLayout clNfcListBg
        , androidx.constraintlayout.widget.ConstraintLayout clPhoneBg
        , Guideline gl050
        , Guideline glvNfc050
        , Guideline glvPhone050
        , Guideline glvvNfc035
        , Guideline glvvPhone035
        , ImageView ivNfcBg
        , ImageView ivPhoneBg
        , androidx.recyclerview.widget.RecyclerView rlInitNfc
        , TextView tvNfcTip
        , TextView tvNfcTipRm
        , TextView tvNfvTitle
        , TextView tvPhoneTip
        , TextView tvPhoneTipRm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.clNfcBg = clNfcBg;
        this.clNfcListBg = clNfcListBg;
        this.clPhoneBg =clPhoneBg;
        this.gl050 = gl050;
        this.glvNfc050 = glvNfc050;
        this.glvPhone050 = glvPhone050;
        this.glvvNfc035 = glvvNfc035;
        this.glvvPhone035 = glvvPhone035;
        this.ivNfcBg = ivNfcBg;
        this.ivPhoneBg = ivPhoneBg;
        this.rlInitNfc = rlInitNfc;
        this.tvNfcTip = tvNfcTip;
        this.tvNfcTipRm = tvNfcTipRm;
        this.tvNfvTitle = tvNfvTitle;
        this.tvPhoneTip = tvPhoneTip;
        this.tvPhoneTipRm = tvPhoneTipRm;
    }
    /**
     * The subclass stores the model, marks it dirty and requests a rebind. This class does no view
     * work itself.
     */
    public abstract void setViewModel(@Nullable QgjNfcListViewModel viewModel);
    @Nullable
    public QgjNfcListViewModel getViewModel() {
        return mViewModel;
    }
    /**
     * Delegates with the default DataBindingComponent. With attachToRoot false the root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentNfcInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths end at inflateInternal with R.layout.fragment_nfc_init, which is how the
     * library chooses the binding class.
     */
    @NonNull
    @Deprecated
    public static FragmentNfcInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentNfcInitBinding>inflateInternal(inflater, R.layout.fragment_nfc_init, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the returned root is not attached to any
     * view group.
     */
    @NonNull
    public static FragmentNfcInitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentNfcInitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentNfcInitBinding>inflateInternal(inflater, R.layout.fragment_nfc_init, null, false, component);
    }
    /**
     * Binds a view already inflated from fragment_nfc_init, using the default component.
     */
    public static FragmentNfcInitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id passed here is the key for the lookup, so the view should come from
     * fragment_nfc_init.
     */
    @Deprecated
    public static FragmentNfcInitBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentNfcInitBinding)bind(component, view, R.layout.fragment_nfc_init);
    }
}
