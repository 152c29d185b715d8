/*
 * Connects the layout's views to eight observable fields of EVBikeInfoDetailViewModel, using the
 * bit flags in mDirtyFlags to decide which parts to refresh. Each observable has a listener slot
 * from 0 to 7 and one dirty bit. A change to an observable, a new view model, or invalidateAll
 * sets bits and requests a rebind. executeBindings then takes a snapshot of the bits and clears
 * them, re-reads and re-registers only the affected fields, and writes text or visibility to the
 * matching views. The two Boolean fields control the visibility of the two containers and of
 * tvAll, tvAllBt and vL7, and the six String fields fill the value text views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel;

public class FragmentEvbikeDetailInsureMsgBindingImpl extends FragmentEvbikeDetailInsureMsgBinding {

  /**
   * Null because the layout includes no other binding layouts.
   */
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view id that has no binding expression to its index in the bindings array, using
   * indices 12 to 30. Indices 0 to 11 belong to the views whose tags the constructor clears, so no
   * index is used twice.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_wading_title, 12);
    sViewsWithIds.put(R.id.v_221, 13);
    sViewsWithIds.put(R.id.tv_wading_number, 14);
    sViewsWithIds.put(R.id.v_l1, 15);
    sViewsWithIds.put(R.id.tv_wading_time, 16);
    sViewsWithIds.put(R.id.v_l2, 17);
    sViewsWithIds.put(R.id.tv_wading_end, 18);
    sViewsWithIds.put(R.id.v_l3, 19);
    sViewsWithIds.put(R.id.tv_velritra_title, 20);
    sViewsWithIds.put(R.id.v_222, 21);
    sViewsWithIds.put(R.id.tv_velritra_number, 22);
    sViewsWithIds.put(R.id.v_l4, 23);
    sViewsWithIds.put(R.id.tv_velritra_time, 24);
    sViewsWithIds.put(R.id.v_l5, 25);
    sViewsWithIds.put(R.id.tv_velritra_end, 26);
    sViewsWithIds.put(R.id.v_l6, 27);
    sViewsWithIds.put(R.id.tv_title_tag, 28);
    sViewsWithIds.put(R.id.v_line1, 29);
    sViewsWithIds.put(R.id.v_2, 30);
  }

  public FragmentEvbikeDetailInsureMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills an array of 31 slots; the size must be one more than
    // the highest index used, which is 30.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Casts each slot of the bindings array to its view type; each index must line up with the
   * superclass parameter in the same position, e.g. bindings[5] becomes clVelritra and bindings[1]
   * becomes clWading.
   */
  private FragmentEvbikeDetailInsureMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 here must match the eight listener slots that onFieldChange dispatches on (0 to 7).
    super(bindingComponent, root, 8
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[12]
      , (android.view.View) bindings[30]
      , (android.view.View) bindings[13]
      , (android.view.View) bindings[21]
      , (android.view.View) bindings[15]
      , (android.view.View) bindings[17]
      , (android.view.View) bindings[19]
      , (android.view.View) bindings[23]
      , (android.view.View) bindings[25]
      , (android.view.View) bindings[27]
      , (android.view.View) bindings[11]
      , (android.view.View) bindings[29]
      );
    // Clears the tags on the twelve views that carry expressions, since those tags were only
    // needed while mapBindings located them.
    this.clVelritra.setTag(null);
    this.clWading.setTag(null);
    this.srlList.setTag(null);
    this.tvAll.setTag(null);
    this.tvAllBt.setTag(null);
    this.tvVelritraEndValue.setTag(null);
    this.tvVelritraNumberValue.setTag(null);
    this.tvVelritraTimeValue.setTag(null);
    this.tvWadingEndValue.setTag(null);
    this.tvWadingNumberValue.setTag(null);
    this.tvWadingTimeValue.setTag(null);
    this.vL7.setTag(null);
    // Stores this binding on the root view so that later lookups on that root return it.
    setRootTag(root);
    // Sets flag 9, which every mask includes, so the first binding pass runs every block even
    // before a view model is set.
    invalidateAll();
  }

  /**
   * Assigns 0x200 instead of ORing it in. No bit is lost this way, because flag 9 is part of every
   * mask in executeBindings: 0x200 & 0x301 is nonzero, 0x200 & 0x380 is nonzero, and so on.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  /**
   * Reports true while any bit is set. The check happens under the same lock that the setters and
   * executeBindings use when they modify mDirtyFlags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Accepts only variable id 106 and returns false for any other id so the caller can tell the
   * variable is not part of this layout. An object with id 106 that is not an
   * EVBikeInfoDetailViewModel fails the cast.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (106 == variableId) {
      setViewModel((EVBikeInfoDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets flag 8, which every mask includes, so the next pass re-reads all eight fields from the
   * new model and moves every listener to it. With a null model, every text view gets null and
   * every visibility call gets false.
   */
  @Override
  public void setViewModel(@Nullable EVBikeInfoDetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    // Uses the same id 106 that setVariable accepts, so observers of this binding learn the view
    // model changed.
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  /**
   * The localFieldId is the slot that updateRegistration assigned to the observable. Each handler
   * returns true only when it marked something dirty, and a true result leads to a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelVelritraNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelIsWading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onChangeViewModelIsVelritra((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onChangeViewModelWadingNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 4 :
            return onChangeViewModelVelritraEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 5 :
            return onChangeViewModelVelritraStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 6 :
            return onChangeViewModelWadingEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        case 7 :
            return onChangeViewModelWadingStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, the id an ObservableField uses when its value is set, marks flag 0; any other
   * id is ignored and returns false. The next seven handlers follow the same pattern with their
   * own bit.
   */
  private boolean onChangeViewModelVelritraNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelVelritraNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsWading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsWading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsVelritra(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsVelritra, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWadingNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelWadingNumber, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVelritraEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelVelritraEndTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVelritraStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelVelritraStartTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWadingEndTime(androidx.databinding.ObservableField<java.lang.String> ViewModelWadingEndTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelWadingStartTime(androidx.databinding.ObservableField<java.lang.String> ViewModelWadingStartTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copying the bits and resetting them inside one lock means that a change arriving while views
   * are being updated sets a fresh bit and causes another pass instead of being wiped out.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelVelritraNumberGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVelritraNumber = null;
    boolean viewModelIsWadingGetValue = false;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsWading = null;
    java.lang.String viewModelWadingNumberGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelWadingNumber = null;
    com.velritra.run.intelligence.model.control_evbike_info.viewmodel.EVBikeInfoDetailViewModel viewModel = mViewModel;
    java.lang.String viewModelVelritraEndTimeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVelritraEndTime = null;
    java.lang.Boolean viewModelIsWadingGet = null;
    java.lang.String viewModelWadingEndTimeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelWadingEndTime = null;
    java.lang.Boolean viewModelIsVelritraGet = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsVelritra = null;
    java.lang.String viewModelWadingStartTimeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelWadingStartTime = null;
    java.lang.String viewModelVelritraStartTimeGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVelritraStartTime = null;
    boolean viewModelIsVelritraGetValue = false;

    // 0x3ff covers all ten flags, so this skips every read when nothing is dirty.
    if ((dirtyFlags & 0x3ffL) != 0) {


        // 0x301 is flag 0, velritraNumber, plus flag 8 (view model replaced) and flag 9
        // (invalidateAll); each later mask follows the same pattern.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.velritraNumber
                    viewModelVelritraNumber = viewModel.velritraNumber;
                }
                // Moves listener slot 0 to the current observable; passing null unregisters it, so
                // fields of a replaced view model stop triggering rebinds here.
                updateRegistration(0, viewModelVelritraNumber);

                if (viewModelVelritraNumber != null) {
                    // read viewModel.velritraNumber.get()
                    viewModelVelritraNumberGet = viewModelVelritraNumber.get();
                }
        }
        // isWading and isVelritra are read together because tvAll, tvAllBt and vL7 depend on both:
        // 0x306 is flags 1, 2, 8 and 9.
        if ((dirtyFlags & 0x306L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isWading
                    viewModelIsWading = viewModel.isWading;
                    // read viewModel.isVelritra
                    viewModelIsVelritra = viewModel.isVelritra;
                }
                // Both Boolean fields are re-registered and re-read when either one is dirty,
                // because the three-argument visibility calls below need both values together.
                updateRegistration(1, viewModelIsWading);
                updateRegistration(2, viewModelIsVelritra);

                if (viewModelIsWading != null) {
                    // read viewModel.isWading.get()
                    viewModelIsWadingGet = viewModelIsWading.get();
                }
                if (viewModelIsVelritra != null) {
                    // read viewModel.isVelritra.get()
                    viewModelIsVelritraGet = viewModelIsVelritra.get();
                }


                // read safeUnbox(viewModel.isWading.get())
                viewModelIsWadingGetValue = ViewDataBinding.safeUnbox(viewModelIsWadingGet);
                // read safeUnbox(viewModel.isVelritra.get())
                viewModelIsVelritraGetValue = ViewDataBinding.safeUnbox(viewModelIsVelritraGet);
        }
        // 0x308 is flag 3 (wadingNumber) plus flags 8 and 9.
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wadingNumber
                    viewModelWadingNumber = viewModel.wadingNumber;
                }
                updateRegistration(3, viewModelWadingNumber);

                if (viewModelWadingNumber != null) {
                    // read viewModel.wadingNumber.get()
                    viewModelWadingNumberGet = viewModelWadingNumber.get();
                }
        }
        // 0x310 is flag 4 (velritraEndTime) plus flags 8 and 9.
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.velritraEndTime
                    viewModelVelritraEndTime = viewModel.velritraEndTime;
                }
                updateRegistration(4, viewModelVelritraEndTime);

                if (viewModelVelritraEndTime != null) {
                    // read viewModel.velritraEndTime.get()
                    viewModelVelritraEndTimeGet = viewModelVelritraEndTime.get();
                }
        }
        // 0x340 is flag 6 (wadingEndTime); the blocks run in a different order from the flag
        // numbers, which is harmless because each one reads a separate field.
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wadingEndTime
                    viewModelWadingEndTime = viewModel.wadingEndTime;
                }
                updateRegistration(6, viewModelWadingEndTime);

                if (viewModelWadingEndTime != null) {
                    // read viewModel.wadingEndTime.get()
                    viewModelWadingEndTimeGet = viewModelWadingEndTime.get();
                }
        }
        // 0x320 is flag 5 (velritraStartTime) plus flags 8 and 9.
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.velritraStartTime
                    viewModelVelritraStartTime = viewModel.velritraStartTime;
                }
                updateRegistration(5, viewModelVelritraStartTime);

                if (viewModelVelritraStartTime != null) {
                    // read viewModel.velritraStartTime.get()
                    viewModelVelritraStartTimeGet = viewModelVelritraStartTime.get();
                }
        }
        // 0x380 is flag 7 (wadingStartTime) plus flags 8 and 9.
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.wadingStartTime
                    viewModelWadingStartTime = viewModel.wadingStartTime;
                }
                updateRegistration(7, viewModelWadingStartTime);

                if (viewModelWadingStartTime != null) {
                    // read viewModel.wadingStartTime.get()
                    viewModelWadingStartTimeGet = viewModelWadingStartTime.get();
                }
        }
    }
    // clVelritra depends only on isVelritra (flag 2, 0x4).
    if ((dirtyFlags & 0x304L) != 0) {

        // 0x304 is a subset of 0x306, so whenever this runs the read block above has already
        // computed a fresh isVelritra value.
        com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.clVelritra, viewModelIsVelritraGetValue);
    }
    // Likewise 0x302 is within 0x306, so the isWading value used here is always fresh. For
    // example, if only isWading changed (0x2), this block and the 0x306 block run while the
    // clVelritra block is skipped.
    if ((dirtyFlags & 0x302L) != 0) {

        com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.clWading, viewModelIsWadingGetValue);
    }
    if ((dirtyFlags & 0x306L) != 0) {

        // The same two values drive tvAll, tvAllBt and vL7, so a change to either field refreshes
        // all three views.
        com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvAll, viewModelIsWadingGetValue, viewModelIsVelritraGetValue);
        com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvAllBt, viewModelIsWadingGetValue, viewModelIsVelritraGetValue);
        com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.vL7, viewModelIsWadingGetValue, viewModelIsVelritraGetValue);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        // Each text write uses the same mask as the read block that filled its value, so it never
        // writes a stale or never-read value; a missing model or field gives null text.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVelritraEndValue, viewModelVelritraEndTimeGet);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVelritraNumberValue, viewModelVelritraNumberGet);
    }
    // The start time of velritra is shown in tvVelritraTimeValue.
    if ((dirtyFlags & 0x320L) != 0) {

        // Uses mask 0x320, the same as the velritraStartTime read block, so the value written is
        // the one just read.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVelritraTimeValue, viewModelVelritraStartTimeGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        // Flag 6 feeds tvWadingEndValue.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWadingEndValue, viewModelWadingEndTimeGet);
    }
    if ((dirtyFlags & 0x308L) != 0) {

        // Flag 3 feeds tvWadingNumberValue.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWadingNumberValue, viewModelWadingNumberGet);
    }
    if ((dirtyFlags & 0x380L) != 0) {

        // The wading start time goes into tvWadingTimeValue, mirroring the velritra start time and
        // tvVelritraTimeValue.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWadingTimeValue, viewModelWadingStartTimeGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.velritraNumber
      flag 1 (0x2L): viewModel.isWading
      flag 2 (0x4L): viewModel.isVelritra
      flag 3 (0x8L): viewModel.wadingNumber
      flag 4 (0x10L): viewModel.velritraEndTime
      flag 5 (0x20L): viewModel.velritraStartTime
      flag 6 (0x40L): viewModel.wadingEndTime
      flag 7 (0x80L): viewModel.wadingStartTime
      flag 8 (0x100L): viewModel
      flag 9 (0x200L): null
    flag mapping end*/
}
