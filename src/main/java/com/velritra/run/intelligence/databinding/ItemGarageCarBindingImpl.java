/*
 * Fills one garage car row from a UserCarBean, setting its photo, online-state line, names, two
 * counts and an in-use marker through ViewAdapter helpers and TextViewBindingAdapter. Only setBean
 * and invalidateAll mark the binding dirty. executeBindings takes and clears the flags under the
 * lock, reads all bean values once and updates every view together. No observable is registered,
 * so changes inside the bean reach the views only after another setBean or invalidateAll.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean;
import com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel;

public class ItemGarageCarBindingImpl extends ItemGarageCarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * tv_select_line has an id but no binding expression, so mapBindings finds it by id and stores
   * it at index 8.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.tv_select_line, 8);
  }

  /**
   * Bit 0x1 marks a new bean and 0x4 a full invalidation; -1 keeps every bit set until the
   * constructor narrows them.
   */
  private long mDirtyFlags = -1L;

  public ItemGarageCarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots, indices 0 to 8, one for each view passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ItemGarageCarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable slots are reserved, which matches onFieldChange ignoring every callback.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        );
    // The tags used to find views are cleared; tvSelectLine is skipped because it was located by
    // id.
    this.clContent.setTag(null);
    this.ivEvbike.setTag(null);
    this.tvLine.setTag(null);
    this.tvName.setTag(null);
    this.tvNickName.setTag(null);
    this.tvSelectAll.setTag(null);
    this.tvSelectSelect.setTag(null);
    this.tvUsed.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes the 0x5 mask, so the next executeBindings rereads the whole bean.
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

  // variable ids: 9 = bean, 106 = viewModel
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Unknown ids return false and leave both variables unchanged.
    boolean variableSet = true;
    if (9 == variableId) {
      setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean) variable);
    }
    else if (106 == variableId) {
      setViewModel((com.velritra.run.intelligence.model.mine_my_garage.viewmodel.GarageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable UserCarBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x1 plus requestRebind schedules the row to redraw with the new bean.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable GarageViewModel ViewModel) {
    // The view model is only stored: it sets no dirty bit, requests no rebind, and executeBindings
    // reads nothing from it.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no callback can cause a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step lets a setBean during the view pass leave its bit
      // for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarBean bean = mBean;
    java.lang.String beanCarNickName = null;
    java.lang.String beanCarPhoto = null;
    boolean beanIsUsing = false;
    java.lang.String beanOnline = null;
    java.lang.String beanSelectNumber = null;
    java.lang.Integer beanIsGps = null;
    java.lang.String beanAllNumber = null;
    java.lang.Integer beanModelType = null;
    java.lang.String beanIsTelligence = null;
    java.lang.String beanCarName = null;
    java.lang.Boolean beanUsing = null;

    // Mask 0x5 covers bits 0x1 and 0x4; after setBean the flags are 0x1, and 0x1 & 0x5 = 0x1, so
    // all values are reread.
    if ((dirtyFlags & 0x5L) != 0) {



      // With a null bean every value stays null, and safeUnbox turns the null using flag into
      // false.
      if (bean != null) {
        // read bean.carNickName
        beanCarNickName = bean.getCarNickName();
        // read bean.carPhoto
        beanCarPhoto = bean.getCarPhoto();
        // read bean.online
        beanOnline = bean.getOnline();
        // read bean.selectNumber
        beanSelectNumber = bean.getSelectNumber();
        // read bean.isGps
        beanIsGps = bean.getIsGps();
        // read bean.allNumber
        beanAllNumber = bean.getAllNumber();
        // read bean.modelType
        beanModelType = bean.getModelType();
        // read bean.isTelligence
        beanIsTelligence = bean.getIsTelligence();
        // read bean.carName
        beanCarName = bean.getCarName();
        // read bean.using
        beanUsing = bean.getUsing();
      }


      // read safeUnbox(bean.using)
      beanIsUsing = androidx.databinding.ViewDataBinding.safeUnbox(beanUsing);
    }
    if ((dirtyFlags & 0x5L) != 0) {

      com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, beanCarPhoto);
      // A literal true goes in with the bean's online, model type, GPS and intelligence values;
      // how they combine is decided inside setCarLineState.
      com.velritra.run.intelligence.model.util.ViewAdapter.setCarLineState(this.tvLine, true, beanOnline, beanModelType, beanIsGps, beanIsTelligence);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCarNickName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanCarName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectAll, beanAllNumber);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSelectSelect, beanSelectNumber);
      // tvUsed receives false when getUsing returned null or the bean was null.
      com.velritra.run.intelligence.model.util.ViewAdapter.setIsUsing(this.tvUsed, beanIsUsing);
    }
  }
}
