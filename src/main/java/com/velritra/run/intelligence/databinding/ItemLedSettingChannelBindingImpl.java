/*
 * Concrete binding for the channel settings row. A static table assigns slots 1 to 16 to view ids,
 * and the constructor has mapBindings fill a seventeen-slot array, hands each slot to the
 * superclass in field order, and then queues a first pass. Neither setBean nor setViewModel sets a
 * dirty bit, and executeBindings only clears the flags. So the bean and view model are only stored
 * for getBean and getViewModel, and no view content is set from them here.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemLedSettingChannelBindingImpl extends ItemLedSettingChannelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the layout's id order, and the constructor reorders them. For example, slot
        // 5 (cl_brightness) becomes the first argument clBrightness, and slot 1 (tv_chan_name)
        // becomes tvChanName.
        sViewsWithIds.put(R.id.tv_chan_name, 1);
        sViewsWithIds.put(R.id.sw_channel, 2);
        sViewsWithIds.put(R.id.v_l2, 3);
        sViewsWithIds.put(R.id.cl_content, 4);
        sViewsWithIds.put(R.id.cl_brightness, 5);
        sViewsWithIds.put(R.id.tv_brightness_title, 6);
        sViewsWithIds.put(R.id.nifty_slider, 7);
        sViewsWithIds.put(R.id.tv_brightness_persent, 8);
        sViewsWithIds.put(R.id.cl_set_one, 9);
        sViewsWithIds.put(R.id.tv_set_one_name, 10);
        sViewsWithIds.put(R.id.tv_set_one_name_tag, 11);
        sViewsWithIds.put(R.id.sw_set_one, 12);
        sViewsWithIds.put(R.id.tv_setting_title, 13);
        sViewsWithIds.put(R.id.tv_setting_title_tag, 14);
        sViewsWithIds.put(R.id.rv_setting, 15);
        sViewsWithIds.put(R.id.v_l3, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLedSettingChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 covers the root in slot 0 plus the sixteen listed ids; the count must exceed the
        // highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemLedSettingChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.tornevan.slider.NiftySlider) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[16]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit ever set here, and it stays set until executeBindings clears
                // it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setBean and id 106 to setViewModel, each casting the argument; any other id
        // returns false.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.qgj.bean.ChannelSettingData Bean) {
        // Stores the bean without setting a dirty bit or notifying listeners, so no rebind
        // follows.
        this.mBean = Bean;
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.qgj.light.LedEffectSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind pass only resets the flags, which turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
