/*
 * Binds one feedback-type TextView to a DictBean and a FeedBackRevisionViewModel, and styles it
 * through ViewAdapter.setRevisionBtnStyle from the bean's label and the view model's current
 * feedback type name. Setters and observable callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the instance lock, rereads every
 * value and moves its listeners onto the current ObservableField and the FeedBackBean it holds.
 * Any dirty bit causes the full recompute.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;

public class ItemFeedBackTypeBtnRevisionBindingImpl extends ItemFeedBackTypeBtnRevisionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;

  /**
   * Six bits are used: 0x1 for a whole FeedBackBean change, 0x2 for a replaced field value, 0x4
   * for the bean, 0x8 for the view model, 0x10 for bean property 38 and 0x20 for full
   * invalidation; -1 sets them all until the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemFeedBackTypeBtnRevisionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemFeedBackTypeBtnRevisionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observable slots are reserved, slot 0 tracking the FeedBackBean and slot 1 the
    // ObservableField; bindings[0] is the TextView.
    super(bindingComponent, root, 2
        , (android.widget.TextView) bindings[0]
        );
    // The mapping tag is no longer needed once the view is held in a field.
    this.btnFeedBackType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning replaces earlier bits, which is enough because 0x20 alone forces every value
        // to be reread.
        mDirtyFlags = 0x20L;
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
    // Ids other than 9 and 106 return false without touching any state.
    boolean variableSet = true;
    if (9 == variableId) {
      setBean((com.velritra.run.intelligence.model.bean.DictBean) variable);
    }
    else if (106 == variableId) {
      setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBean(@Nullable DictBean Bean) {
    this.mBean = Bean;
    synchronized(this) {
      // Bit 0x4 marks the bean, notifyPropertyChanged informs observers of this binding, and
      // requestRebind schedules executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable FeedBackRevisionViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // The new view model's field is subscribed only on the next executeBindings, not here.
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateRegistration calls in executeBindings; true schedules a rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
      case 1 :
        return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
    }
    return false;
  }

  /**
   * A whole-bean change sets 0x1 and property id 38 sets 0x10; other ids return false and cause no
   * rebind.
   */
  private boolean onChangeViewModelFeedBackBeanFieldGet(
      FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
    // 0 means every property changed
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 38) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelFeedBackBeanField(
      ObservableField<FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
    // Field id 0 from the ObservableField signals that its value was replaced.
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
    synchronized(this) {
      // Reading and clearing in one lock keeps updates that arrive during the view pass for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.velritra.run.intelligence.model.bean.DictBean bean = mBean;
    java.lang.String viewModelFeedBackBeanGetFeedBackTypeNm = null;
    com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel viewModel = mViewModel;
    java.lang.String beanLabel = null;
    com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanGet = null;
    ObservableField<FeedBackBean> viewModelFeedBackBean = null;

    // For example, a change to property 38 gives 0x10 & 0x3f = 0x10, so both the label and the
    // type name are reread even though only one input changed.
    if ((dirtyFlags & 0x3fL) != 0) {



      if (bean != null) {
        // read bean.label
        beanLabel = bean.getLabel();
      }


      if (viewModel != null) {
        // read viewModel.feedBackBeanField
        viewModelFeedBackBean = viewModel.feedBackBeanField;
      }
      // Registration comes before get() so the listener follows the current view model; null
      // removes the old listener.
      updateRegistration(1, viewModelFeedBackBean);


      if (viewModelFeedBackBean != null) {
        // read viewModel.feedBackBeanField.get()
        viewModelFeedBackBeanGet = viewModelFeedBackBean.get();
      }
      // Moves slot 0 to the bean now in the field and detaches the previous one.
      updateRegistration(0, viewModelFeedBackBeanGet);


      if (viewModelFeedBackBeanGet != null) {
        // read viewModel.feedBackBeanField.get().feedbackTypeNm
        viewModelFeedBackBeanGetFeedBackTypeNm = viewModelFeedBackBeanGet.getFeedbackTypeNm();
      }
    }
    if ((dirtyFlags & 0x3fL) != 0) {

      // A null bean or view model reaches setRevisionBtnStyle as a null string.
      com.velritra.run.intelligence.model.util.ViewAdapter.setRevisionBtnStyle(this.btnFeedBackType, beanLabel, viewModelFeedBackBeanGetFeedBackTypeNm);
    }
  }
}
