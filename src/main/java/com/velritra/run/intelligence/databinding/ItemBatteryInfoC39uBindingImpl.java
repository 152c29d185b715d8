/*
 * Fills the battery item from a DetailData bean by writing its soh, soc, temperature and voltage
 * values into four text views. Pending work is tracked in one dirty-flag word: setBean ORs in 0x1
 * and invalidateAll sets 0x2. executeBindings takes and clears that word under the lock, reads the
 * bean once, then writes all four views if either bit was set. The constructor maps the view tree
 * into a 15-slot array, hands the views to the base class in a fixed order and schedules the first
 * pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean;

public class ItemBatteryInfoC39uBindingImpl extends ItemBatteryInfoC39uBinding {

    /**
     * No included sub-layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array, covering slots 5 to 14. Slots 0 to 4 go to
        // the root and the four bound text views, whose tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_028, 5);
        sViewsWithIds.put(R.id.tv_score_persent, 6);
        sViewsWithIds.put(R.id.v_l1, 7);
        sViewsWithIds.put(R.id.cl_voltage, 8);
        sViewsWithIds.put(R.id.tv_voltage_persent, 9);
        sViewsWithIds.put(R.id.tv_voltage_title, 10);
        sViewsWithIds.put(R.id.cl_temperature, 11);
        sViewsWithIds.put(R.id.tv_temperature_persent, 12);
        sViewsWithIds.put(R.id.tv_temperature_title, 13);
        sViewsWithIds.put(R.id.gl_080, 14);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemBatteryInfoC39uBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 15 slots, one for each index from 0 to 14
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemBatteryInfoC39uBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because this binding observes no fields, which matches
        // onFieldChange always returning false. Each cast must match the view type actually stored
        // in that slot.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        // Clears the tags used to find these bound views during mapping, then tags root with this
        // binding so a later bind(view) can find it.
        this.clCon.setTag(null);
        this.tvScore.setTag(null);
        this.tvScoreValue.setTag(null);
        this.tvTemperatureValue.setTag(null);
        this.tvVoltageValue.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get filled even if setBean is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x2 by itself still passes the 0x3 test in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the variable id this binding uses for bean. Any other id returns false, which tells
        // the caller that the variable does not belong to this layout.
        if (9 == variableId) {
            setBean((BmsBatteryInfoBean.DetailData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable BmsBatteryInfoBean.DetailData Bean) {
        // The field write happens outside the lock; only the flag update is synchronized.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks for id 9, then requests the rebind that will later
        // run executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setBean arriving after this point sets
        // the bit again and causes another pass, not a lost update.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String batteryTemperatureBeanBatteryTemperature = null;
        java.lang.String beanCurrentBatteryVoltage = null;
        String averageBeanSoc = null;
        java.lang.String tvScoreAndroidStringTvBmsBatteryScore = null;
        java.lang.String tvScoreAndroidStringTvBmsBatteryScoreTvScoreAndroidStringTvBmsBatteryScoreUnit = null;
        java.lang.String averageBeanSoh = null;
        com.velritra.run.intelligence.model.mine_battery_information.bean.BmsBatteryInfoBean.DetailData bean = mBean;

        // 0x3 covers both flag bits. For example, after setBean alone the flags are 0x1, and 0x1 &
        // 0x3 = 1, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // When bean is null, all four values stay null. The score text is still built:
                // Java string concatenation turns the null soh into the text "null" between the
                // two string resources.
                if (bean != null) {
                    // read bean.currentBatteryVoltage
                    beanCurrentBatteryVoltage = bean.getCurrentBatteryVoltage();
                    // read bean.batteryTemperature
                    batteryTemperatureBeanBatteryTemperature = bean.getBatteryTemperature();
                    // read bean.soc
                    averageBeanSoc = bean.getSoc();
                    // read bean.soh
                    averageBeanSoh = bean.getSoh();
                }


                // read @{R.string.tv_bms_battery_score} + bean.soh
                tvScoreAndroidStringTvBmsBatteryScore = tvScore.getResources().getString(com.velritra.run.intelligence.R.string.tv_bms_battery_score) + averageBeanSoh;
                // read @{R.string.tv_bms_battery_score} + bean.soh + @{R.string.tv_bms_battery_score_unit}
                tvScoreAndroidStringTvBmsBatteryScoreTvScoreAndroidStringTvBmsBatteryScoreUnit = tvScoreAndroidStringTvBmsBatteryScore + tvScore.getResources().getString(com.velritra.run.intelligence.R.string.tv_bms_battery_score_unit);
        }
        // Same mask as above, so the views are written exactly when the values were recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text has the same contents
            // as the current text, which avoids needless relayouts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScore, tvScoreAndroidStringTvBmsBatteryScoreTvScoreAndroidStringTvBmsBatteryScoreUnit);
            // The raw soc string, which may be null, is passed to the app's ViewAdapter to
            // display.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBmsBatteryAverage(this.tvScoreValue, averageBeanSoc);
            // The temperature string is set as is, with no unit added here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTemperatureValue, batteryTemperatureBeanBatteryTemperature);
            // The voltage string, which may be null, is passed to the app's ViewAdapter.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryVoltage(this.tvVoltageValue, beanCurrentBatteryVoltage);
        }
    }
}
