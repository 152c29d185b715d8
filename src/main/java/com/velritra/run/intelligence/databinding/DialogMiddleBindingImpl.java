/*
 * Keeps the dialog_middle views in step with a MiddleDialogViewModel: five ObservableFields drive
 * the title, content, cancel and confirm text and the title's visibility, and both buttons forward
 * clicks to the view model's onClick. Each field owns one dirty bit from 0x1 to 0x10, replacing
 * the model sets 0x20, and invalidateAll sets 0x40. onFieldChange and setViewModel set bits and
 * request a rebind. executeBindings then takes and clears the bits under the lock and refreshes
 * only the views whose bits are set, re-registering each field in slots 0 to 4.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;
import com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel;

public class DialogMiddleBindingImpl extends DialogMiddleBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two plain Views are found by id, at slots 5 and 6; the four TextViews fill slots 1
    // to 4 from tags the constructor later clears, and the array size 7 adds the root at slot 0.
    sViewsWithIds.put(R.id.v_line1, 5);
    sViewsWithIds.put(R.id.v_line2, 6);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  private final android.view.View.OnClickListener cancelClickListener;

  @NonNull
  private final android.view.View.OnClickListener confirmClickListener;

  public DialogMiddleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DialogMiddleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // These casts follow the superclass parameter order: slot 3 is tvCancel, 4 tvConfirm, 2
    // tvContent and 1 tvTitle. The 5 is the number of observable slots used by updateRegistration.
    super(bindingComponent, root, 5
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[5]
        , (android.view.View) bindings[6]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvCancel.setTag(null);
    this.tvConfirm.setTag(null);
    this.tvContent.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // listeners
    cancelClickListener = new OnClickListener(this, 1);
    // Each listener carries a source id, 1 for cancel and 2 for confirm, that
    // _internalCallbackOnClick switches on; they are attached to the views only in a pass where
    // bit 0x40 is set.
    confirmClickListener = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 alone is enough because every mask tested in executeBindings includes it, so all
      // text, visibility and click listeners are refreshed on the next pass.
      mDirtyFlags = 0x40L;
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
    // Only id 106, the same id setViewModel notifies with, is accepted; for any other id nothing
    // is stored and false is returned.
    if (106 == variableId) {
      setViewModel((com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MiddleDialogViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x20 is in every field mask, so a new model makes all five fields be re-read and
      // re-registered in their slots, replacing the old model's fields.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(106);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 contentStr, 1
    // cancelStr, 2 titleVisibility, 3 confirmStr and 4 titleStr; each cast relies on that pairing.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelContentStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelCancelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelTitleVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelConfirmStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelContentStr(
      androidx.databinding.ObservableField<java.lang.String> ViewModelContentStr,
      int fieldId) {
    // ObservableField reports a new value with field id 0; any other id is ignored, and returning
    // false asks for no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCancelStr(
      androidx.databinding.ObservableField<java.lang.String> ViewModelCancelStr, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTitleVisibility(
      androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTitleVisibility,
      int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelConfirmStr(
      androidx.databinding.ObservableField<java.lang.String> ViewModelConfirmStr, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelTitleStr(
      androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means that changes arriving during this pass
    // set fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelContentStrGet = null;
    java.lang.String viewModelCancelStrGet = null;
    boolean viewModelTitleVisibilityGet = false;
    java.lang.String viewModelConfirmStrGet = null;
    com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel viewModel = mViewModel;
    java.lang.String viewModelTitleStrGet = null;

    // 0x7f is the union of all seven bits, and each inner mask pairs one field's own bit with 0x20
    // and 0x40. For example, if only titleStr changed, the flags are 0x10, so only the 0x70 block
    // runs and only tvTitle's text is set.
    if ((dirtyFlags & 0x7fL) != 0) {

      if ((dirtyFlags & 0x61L) != 0) {
        ObservableField<String> viewModelContentStr = null;
        if (viewModel != null) {
          // read viewModel.contentStr
          viewModelContentStr = viewModel.contentStr;
        }
        // With no view model, null is registered, which empties the slot, and the text stays null.
        updateRegistration(0, viewModelContentStr);
        if (viewModelContentStr != null) {
          viewModelContentStrGet = viewModelContentStr.get();
        }
      }

      if ((dirtyFlags & 0x62L) != 0) {
        ObservableField<String> viewModelCancelStr = null;
        if (viewModel != null) {
          // read viewModel.cancelStr
          viewModelCancelStr = viewModel.cancelStr;
        }
        updateRegistration(1, viewModelCancelStr);
        if (viewModelCancelStr != null) {
          viewModelCancelStrGet = viewModelCancelStr.get();
        }
      }

      if ((dirtyFlags & 0x64L) != 0) {
        ObservableField<Boolean> viewModelTitleVisibility = null;
        if (viewModel != null) {
          // read viewModel.titleVisibility
          viewModelTitleVisibility = viewModel.titleVisibility;
        }
        updateRegistration(2, viewModelTitleVisibility);
        // safeUnbox turns a missing field or a null value into false, so tvTitle's visibility is
        // then set from false.
        viewModelTitleVisibilityGet = androidx.databinding.ViewDataBinding.safeUnbox(
            viewModelTitleVisibility != null ? viewModelTitleVisibility.get() : null);
      }

      if ((dirtyFlags & 0x68L) != 0) {
        ObservableField<String> viewModelConfirmStr = null;
        if (viewModel != null) {
          // read viewModel.confirmStr
          viewModelConfirmStr = viewModel.confirmStr;
        }
        updateRegistration(3, viewModelConfirmStr);
        if (viewModelConfirmStr != null) {
          viewModelConfirmStrGet = viewModelConfirmStr.get();
        }
      }

      if ((dirtyFlags & 0x70L) != 0) {
        ObservableField<String> viewModelTitleStr = null;
        if (viewModel != null) {
          // read viewModel.titleStr
          viewModelTitleStr = viewModel.titleStr;
        }
        updateRegistration(4, viewModelTitleStr);
        if (viewModelTitleStr != null) {
          viewModelTitleStrGet = viewModelTitleStr.get();
        }
      }
    }
    // Listeners are set only on a full invalidation, not on each field change, because they read
    // mViewModel only when clicked.
    if ((dirtyFlags & 0x40L) != 0) {

      this.tvCancel.setOnClickListener(cancelClickListener);
      this.tvConfirm.setOnClickListener(confirmClickListener);
    }
    if ((dirtyFlags & 0x62L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCancel, viewModelCancelStrGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvConfirm, viewModelConfirmStrGet);
    }
    if ((dirtyFlags & 0x61L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelContentStrGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitleStrGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      // Visibility has its own bit, 0x4, so toggling titleVisibility leaves the title text as it
      // is.
      com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTitle, viewModelTitleVisibilityGet);
    }
  }
  // Listener Stub Implementations
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Both source ids end in the same viewModel.onClick call, so the view model tells cancel from
    // confirm by the View passed in; with no view model, a click does nothing.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.view.dialog.MiddleDialogViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.contentStr
      flag 1 (0x2L): viewModel.cancelStr
      flag 2 (0x4L): viewModel.titleVisibility
      flag 3 (0x8L): viewModel.confirmStr
      flag 4 (0x10L): viewModel.titleStr
      flag 5 (0x20L): viewModel
      flag 6 (0x40L): null
  flag mapping end*/
}
