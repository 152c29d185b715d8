/*
 * Implements the GPS search scan binding. It keeps a bit set of stale inputs, rebuilds view state
 * from AltGpsSearchScanViewModel in executeBindings, and routes clicks on seven views back to that
 * view model. Setting the view model, or a change to its tipStr or searchTypeStr ObservableField,
 * sets a bit and requests a rebind. executeBindings then takes and clears the bits and refreshes
 * only the views tied to them. searchTypeStr drives the visibility of most views and the failure
 * text, while tipStr fills tvTip. The click listeners are built once in the constructor and
 * attached on the first full bind.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Implementing Listener lets the shared click listener objects call back into
 * _internalCallbackOnClick with their own id.
 */
public class ActivityAltGpsSearchScanBindingImpl extends ActivityAltGpsSearchScanBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both are null, so mapBindings gets no included layouts and no id-only view table, and it
    // locates each view through its binding tag.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // all bindings start dirty
  private long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final View.OnClickListener mCallback269;
  /**
   * There are seven listeners, one for each clickable view. The number in a field's name does not
   * match its source id, which is set in the constructor; for example, mCallback263 has id 1.
   */
  private final View.OnClickListener mCallback267;
  private final View.OnClickListener mCallback265;
  private final View.OnClickListener mCallback263;
  private final View.OnClickListener mCallback268;
  private final View.OnClickListener mCallback266;
  private final View.OnClickListener mCallback264;

  /**
   * The 15 is the size of the array that mapBindings fills from the root's tagged views; the
   * private constructor below reads slots 0 to 14.
   */
  public ActivityAltGpsSearchScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityAltGpsSearchScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is the number of observable fields this binding can watch. It matches local ids 0
    // (tipStr) and 1 (searchTypeStr), which are used by updateRegistration and onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[11]
        , (com.airbnb.lottie.LottieAnimationView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    // The binding tags are cleared once mapping is done. Slot 0 is the root ConstraintLayout,
    // which is kept privately and has no public field.
    this.ivBack.setTag(null);
    this.ivBgTop.setTag(null);
    this.ivTvNoDeviceFaildTip.setTag(null);
    this.ivTvNoDeviceTip.setTag(null);
    this.lavSearch.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.rvDevice.setTag(null);
    this.tvFaildTip.setTag(null);
    this.tvFindTip.setTag(null);
    this.tvNoDeviceTip.setTag(null);
    this.tvScan.setTag(null);
    this.tvScanAgain.setTag(null);
    this.tvSearchAgain.setTag(null);
    this.tvTip.setTag(null);
    this.tvTipBle.setTag(null);
    // Links the root view back to this binding, so a later lookup on the same view finds this
    // instance.
    setRootTag(root);
    // listeners
    mCallback269 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
    mCallback267 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
    mCallback265 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
    mCallback263 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
    mCallback268 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
    mCallback266 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
    mCallback264 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
    // Without this call the click listeners would never be attached. They are set only under bit
    // 0x8, and only invalidateAll sets that bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x8 is set here, but that is enough for a full refresh. In executeBindings, 0x8
        // & 0xd and 0x8 & 0xe are both nonzero, so both fields are re-read, and 0x8 also gates the
        // listener setup. This value replaces the all-ones start value before the first bind.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending work while any bit is still set, including bit 0x8 right after
        // construction.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Generic setter by variable id. Only the id that setViewModel also announces is accepted; any
    // other id returns false and changes nothing. A value of the wrong type throws
    // ClassCastException at the cast.
    if (106 == variableId) {
      setViewModel((com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanViewModel ViewModel) {
    // A null model is accepted, in which case the views are fed null values. Bit 0x4 makes
    // executeBindings re-read both fields (0x4 & 0xd and 0x4 & 0xe are both nonzero) and move the
    // field registrations to the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration: 0 for tipStr and 1 for searchTypeStr.
    // Returning true tells the base class to request a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelTipStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelSearchTypeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelTipStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTipStr, int fieldId) {
    // ObservableField reports a set() with field id 0, and only that id sets bit 0x1. A tipStr
    // change then reruns just the tvTip text, because 0x1 & 0xd = 0x1 while 0x1 & 0xe = 0.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelSearchTypeStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSearchTypeStr, int fieldId) {
    // Bit 0x2 reruns the visibility and failure-text adapters, because 0x2 & 0xe = 0x2, and it
    // leaves tvTip alone, because 0x2 & 0xd = 0.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives during this pass
    // sets fresh bits for the next rebind and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTipStrGet = null;
    com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanViewModel viewModel = mViewModel;
    java.lang.String viewModelSearchTypeStrGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelTipStr = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelSearchTypeStr = null;

    // The mask 0xf covers all four bits. 0xd selects tipStr, the view model and a full refresh,
    // and 0xe selects searchTypeStr, the view model and a full refresh.
    if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.tipStr
                    viewModelTipStr = viewModel.tipStr;
                }
                // Registering slot 0 with the current field, or with null, detaches the listener
                // from any earlier field, so an old view model's tipStr no longer triggers
                // rebinds.
                updateRegistration(0, viewModelTipStr);

                // With a null view model or field, viewModelTipStrGet stays null, and tvTip is
                // given null.
                if (viewModelTipStr != null) {
                    // read viewModel.tipStr.get()
                    viewModelTipStrGet = viewModelTipStr.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.searchTypeStr
                    viewModelSearchTypeStr = viewModel.searchTypeStr;
                }
                // Slot 1 follows the same rule for searchTypeStr, so a replaced view model's field
                // stops notifying this binding.
                updateRegistration(1, viewModelSearchTypeStr);

                if (viewModelSearchTypeStr != null) {
                    // read viewModel.searchTypeStr.get()
                    viewModelSearchTypeStrGet = viewModelSearchTypeStr.get();
                }
            }
    }
    // Only a full invalidation attaches the listeners; setViewModel alone sets 0x4, which does not
    // pass this test.
    if ((dirtyFlags & 0x8L) != 0) {
        this.ivBack.setOnClickListener(mCallback264);
        this.ivBgTop.setOnClickListener(mCallback263);
        this.tvScan.setOnClickListener(mCallback265);
        this.tvScanAgain.setOnClickListener(mCallback269);
        this.tvSearchAgain.setOnClickListener(mCallback268);
        this.tvTip.setOnClickListener(mCallback266);
        this.tvTipBle.setOnClickListener(mCallback267);
    }
    // Every view in this block gets the same searchTypeStr value. ivTvNoDeviceFaildTip and
    // tvFaildTip share one visibility adapter, as do other pairs, and tvFaildTip also takes its
    // text from that value.
    if ((dirtyFlags & 0xeL) != 0) {
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.ivTvNoDeviceFaildTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.ivTvNoDeviceTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchLAVVis(this.lavSearch, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.rvDevice, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchConnectFaildViewVis(this.tvFaildTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setTvIntelligenceControlSearchConnectFaildStr(this.tvFaildTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvFindTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainViewVis(this.tvNoDeviceTip, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindScanViewVis(this.tvScan, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvScanAgain, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchSearchAgainAndScanViewVis(this.tvSearchAgain, viewModelSearchTypeStrGet);
        com.velritra.run.intelligence.model.util.ViewAdapter.setIntelligenceControlSearchFindViewVis(this.tvTipBle, viewModelSearchTypeStrGet);
    }
    // Runs on a tipStr change, a new view model or a full refresh. Of all the views, tvTip is the
    // only one whose text comes from tipStr.
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTip, viewModelTipStrGet);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View view) {
    // The view model is read at click time, so a click arriving while it is null is dropped. Every
    // case passes the clicked view to the same onClick, so the view itself tells the seven sources
    // apart.
    com.velritra.run.intelligence.model.mine_setting_alt.networking.AltGpsSearchScanViewModel viewModel = mViewModel;

    switch(sourceId) {
      case 1: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 2: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 3: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 4: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 5: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 6: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
      case 7: {
        if (viewModel != null) {
          viewModel.onClick(view);
        }
        break;
      }
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.tipStr
      flag 1 (0x2L): viewModel.searchTypeStr
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
