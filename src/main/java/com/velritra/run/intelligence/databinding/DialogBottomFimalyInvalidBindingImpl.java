/*
 * Shows seven ObservableField<String> texts from FimalyInvalidBottomViewModel in the dialog's
 * seven TextViews and keeps them current. Each field is registered as local field 0 to 6. A change
 * to field n reaches onFieldChange, which sets bit 1<<n in mDirtyFlags and makes the base class
 * request a rebind. executeBindings takes and clears the flags, re-reads and re-registers only the
 * fields whose bit, the view-model bit 0x80 or the initial bit 0x100 is set, and writes only the
 * matching TextViews. Setting a new view model sets 0x80, which matches every mask, so all seven
 * fields are re-read and their listeners move to the new view model's fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;

public class DialogBottomFimalyInvalidBindingImpl extends DialogBottomFimalyInvalidBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_1, 8);
        sViewsWithIds.put(R.id.v_2, 9);
        sViewsWithIds.put(R.id.v_3, 10);
        sViewsWithIds.put(R.id.v_4, 11);
        sViewsWithIds.put(R.id.v_5, 12);
        sViewsWithIds.put(R.id.v_6, 13);
    }
    // 0x1-0x40: viewModel's observable strings, 0x80: viewModel, 0x100: initial binding
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBottomFimalyInvalidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogBottomFimalyInvalidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields, one slot per observable string, numbered as in onFieldChange and in
        // the updateRegistration calls.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tv6.setTag(null);
        this.tvCanel.setTag(null);
        setRootTag(root);
        // Schedules the first pass. Its 0x100 bit matches every mask, so all seven texts are read
        // and registered once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial bit is set; mask 0x1ff covers it along with the seven field
                // bits and the view-model bit.
                mDirtyFlags = 0x100L;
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
        // 106 is the only variable id this layout takes; any other id returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every per-field mask (0x181 through 0x1c0), so a new or null view
            // model refreshes all seven TextViews.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one string of the view model and to one dirty bit: 0 cancel
        // 0x1, 1 oneDay 0x2, 2 oneWeek 0x4, 3 oneMounth 0x8, 4 delete 0x10, 5 forever 0x20, 6
        // title 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelOneDayStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOneWeekStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOneMounthStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelDeleteStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelForeverStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelTitleStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCancelStr, int fieldId) {
        // ObservableField.set reports its change with BR._all. Returning true tells the base class
        // the binding is now dirty so it schedules a rebind; any other field id is ignored.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneDayStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOneDayStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneWeekStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOneWeekStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOneMounthStr(androidx.databinding.ObservableField<java.lang.String> ViewModelOneMounthStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeleteStr(androidx.databinding.ObservableField<java.lang.String> ViewModelDeleteStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForeverStr(androidx.databinding.ObservableField<java.lang.String> ViewModelForeverStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one locked step, so changes that arrive during this
        // pass set new bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCancelStrGet = null;
        java.lang.String viewModelOneDayStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCancelStr = null;
        com.velritra.run.intelligence.view.dialog.FimalyInvalidBottomViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleStrGet = null;
        java.lang.String viewModelOneWeekStrGet = null;
        java.lang.String viewModelDeleteStrGet = null;
        java.lang.String viewModelForeverStrGet = null;
        java.lang.String viewModelOneMounthStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOneDayStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOneWeekStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOneMounthStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeleteStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelForeverStr = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitleStr = null;

        // Skips every read when no bit from 0x1 to 0x100 is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the cancel field, the view model or the initial pass. A null view model
            // yields a null field, and updateRegistration then drops the listener on the previous
            // field.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read viewModel.cancelStr
                    viewModelCancelStr = viewModel != null ? viewModel.cancelStr : null;
                    // Moves the field-0 listener onto whichever field object is current, so a
                    // later set on it flags 0x1.
                    updateRegistration(0, viewModelCancelStr);


                if (viewModelCancelStr != null) {
                    // read viewModel.cancelStr.get()
                    viewModelCancelStrGet = viewModelCancelStr.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read viewModel.oneDayStr
                    viewModelOneDayStr = viewModel != null ? viewModel.oneDayStr : null;
                    updateRegistration(1, viewModelOneDayStr);


                if (viewModelOneDayStr != null) {
                    // read viewModel.oneDayStr.get()
                    viewModelOneDayStrGet = viewModelOneDayStr.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read viewModel.oneWeekStr
                    viewModelOneWeekStr = viewModel != null ? viewModel.oneWeekStr : null;
                    updateRegistration(2, viewModelOneWeekStr);


                if (viewModelOneWeekStr != null) {
                    // read viewModel.oneWeekStr.get()
                    viewModelOneWeekStrGet = viewModelOneWeekStr.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                    // read viewModel.oneMounthStr
                    viewModelOneMounthStr = viewModel != null ? viewModel.oneMounthStr : null;
                    updateRegistration(3, viewModelOneMounthStr);


                if (viewModelOneMounthStr != null) {
                    // read viewModel.oneMounthStr.get()
                    viewModelOneMounthStrGet = viewModelOneMounthStr.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read viewModel.deleteStr
                    viewModelDeleteStr = viewModel != null ? viewModel.deleteStr : null;
                    updateRegistration(4, viewModelDeleteStr);


                if (viewModelDeleteStr != null) {
                    // read viewModel.deleteStr.get()
                    viewModelDeleteStrGet = viewModelDeleteStr.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read viewModel.foreverStr
                    viewModelForeverStr = viewModel != null ? viewModel.foreverStr : null;
                    updateRegistration(5, viewModelForeverStr);


                if (viewModelForeverStr != null) {
                    // read viewModel.foreverStr.get()
                    viewModelForeverStrGet = viewModelForeverStr.get();
                }
            }
            // Example: titleStr.set("X") sets flags to 0x40. Only the 0x1c0 test matches here
            // (0x40 & 0x181 is 0), so titleStr alone is re-read and only tv1 changes below.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read viewModel.titleStr
                    viewModelTitleStr = viewModel != null ? viewModel.titleStr : null;
                    updateRegistration(6, viewModelTitleStr);


                if (viewModelTitleStr != null) {
                    // read viewModel.titleStr.get()
                    viewModelTitleStrGet = viewModelTitleStr.get();
                }
            }
        }
        // The text writes use the same masks as the reads above, so a view is written only when
        // its string was re-read. The order of writes is independent of the field order: tv5 takes
        // forever, tv6 takes delete.
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.tv1, viewModelTitleStrGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.tv2, viewModelOneDayStrGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tv3, viewModelOneWeekStrGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tv4, viewModelOneMounthStrGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tv5, viewModelForeverStrGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            TextViewBindingAdapter.setText(this.tv6, viewModelDeleteStrGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // A null field or a null value gives the TextView null text.
            TextViewBindingAdapter.setText(this.tvCanel, viewModelCancelStrGet);
        }
    }
}
