/*
 * Creates the dialog_led_mode_set binding by walking the inflated tree once, gathering 37 views
 * into a 38-slot array and passing them, cast to their types, to the parent constructor. The
 * static map fixes which slot each id lands in, and the cast list must read the same slots.
 * Because the layout has no variables or observable fields, binding work reduces to a dirty flag:
 * invalidateAll sets it and schedules a pass, executeBindings clears it, and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class DialogLedModeSetBindingImpl extends DialogLedModeSetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots run from 1 to 37 in the order below and slot 0 is kept for the root, so adding a view
    // means a new slot here, a larger array size and a new cast.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_content, 1);
    sViewsWithIds.put(R.id.tv_tip, 2);
    sViewsWithIds.put(R.id.iv_cancel, 3);
    sViewsWithIds.put(R.id.cl_1, 4);
    sViewsWithIds.put(R.id.tv_1_1, 5);
    sViewsWithIds.put(R.id.rg_mode, 6);
    sViewsWithIds.put(R.id.rb_1, 7);
    sViewsWithIds.put(R.id.rb_2, 8);
    sViewsWithIds.put(R.id.rb_3, 9);
    sViewsWithIds.put(R.id.rb_4, 10);
    sViewsWithIds.put(R.id.cl_2, 11);
    sViewsWithIds.put(R.id.tv_1_2, 12);
    sViewsWithIds.put(R.id.iv_1_count, 13);
    sViewsWithIds.put(R.id.tv_1_count, 14);
    sViewsWithIds.put(R.id.nifty_slider_1, 15);
    sViewsWithIds.put(R.id.cl_3, 16);
    sViewsWithIds.put(R.id.tv_1_3, 17);
    sViewsWithIds.put(R.id.iv_1_speed, 18);
    sViewsWithIds.put(R.id.tv_1_speed, 19);
    sViewsWithIds.put(R.id.nifty_slider_2, 20);
    sViewsWithIds.put(R.id.cl_4, 21);
    sViewsWithIds.put(R.id.tv_c_1, 22);
    sViewsWithIds.put(R.id.tv_c_1_color, 23);
    sViewsWithIds.put(R.id.iv_nsbg_1, 24);
    sViewsWithIds.put(R.id.ns_1, 25);
    sViewsWithIds.put(R.id.cl_5, 26);
    sViewsWithIds.put(R.id.tv_c_2, 27);
    sViewsWithIds.put(R.id.tv_c_2_color, 28);
    sViewsWithIds.put(R.id.iv_nsbg_2, 29);
    sViewsWithIds.put(R.id.ns_2, 30);
    sViewsWithIds.put(R.id.cl_6, 31);
    sViewsWithIds.put(R.id.tv_c_3, 32);
    sViewsWithIds.put(R.id.tv_c_3_color, 33);
    sViewsWithIds.put(R.id.iv_nsbg_3, 34);
    sViewsWithIds.put(R.id.ns_3, 35);
    sViewsWithIds.put(R.id.tv_submit, 36);
    sViewsWithIds.put(R.id.v_1, 37);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * All bits set until the constructor calls invalidateAll, which narrows it to 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public DialogLedModeSetBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 38 is the array size: the root plus 37 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }
  private DialogLedModeSetBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument reads the slot its id was given: nifty_slider_1 maps to 15 and tv_tip to 2, so
    // niftySlider1 is bindings[15] and tvTip, the second-to-last argument, is bindings[2].
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[24]
        , (android.widget.ImageView) bindings[29]
        , (android.widget.ImageView) bindings[34]
        , (com.tornevan.slider.NiftySlider) bindings[15]
        , (com.tornevan.slider.NiftySlider) bindings[20]
        , (com.tornevan.slider.NiftySlider) bindings[25]
        , (com.tornevan.slider.NiftySlider) bindings[30]
        , (com.tornevan.slider.NiftySlider) bindings[35]
        , (android.widget.RadioButton) bindings[7]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioGroup) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[32]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[36]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[37]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The tree walk located the root by its tag; clearing it frees the tag before setRootTag
    // stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * The lock keeps the flag consistent when invalidation and the rebind pass run on different
   * threads; requestRebind then schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the count passed up is 0, so there is never a
    // change to react to.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing, since the layout declares no variables, and reports true for any id.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view is updated, and hasPendingBindings turns
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
