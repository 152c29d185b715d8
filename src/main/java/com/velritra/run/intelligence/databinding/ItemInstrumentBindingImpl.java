/*
 * Binds an InstrumentItem into item_instrument, writing its remark, full version name and version
 * name into three text views. Each setter stores its variable, marks a bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears those flags under the object lock, and it
 * writes the views only when a relevant bit is set. Bit 0x4 means invalidate everything and bit
 * 0x2 means data changed, so the mask 0x6 covers both. The view model is stored, but no expression
 * here reads it.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemInstrumentBindingImpl extends ItemInstrumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression, with their slot in the bindings
        // array: iv_alarm_ble goes to slot 4 and tv_update to slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_alarm_ble, 4);
        sViewsWithIds.put(R.id.tv_update, 5);
    }

    public ItemInstrumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a six-slot array: slots 0 to 3 come from
        // binding tags and slots 4 and 5 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemInstrumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to find these views; only the root and
        // views with expressions carry such tags.
        this.clInstrumentBg.setTag(null);
        this.tvContent.setTag(null);
        this.tvUpTip.setTag(null);
        this.tvVersion.setTag(null);
        setRootTag(root);
        // Marks every binding dirty, so the first pass writes all views even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already makes executeBindings treat
                // everything as changed.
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

    /**
     * Maps numeric variable ids to setters: 114 goes to setViewModel and 29 to setData. Any other
     * id returns false and leaves state alone, and a value of the wrong type fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel) variable);
        }
        else if (29 == variableId) {
            setData((com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value only: it sets no dirty bit and requests no rebind, so the views do not
     * change on this call.
     */
    public void setViewModel(@Nullable com.velritra.run.intelligence.yyota.ownner.viewmodel.InstrumentViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setData(@Nullable com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable maps to setData, so listeners on that property hear of
        // the change before the rebind is queued.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags in one locked step, so a setter running meanwhile sets
            // bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataVersionName = null;
        java.lang.String dataRemark = null;
        com.velritra.run.intelligence.yyota.ownner.data.InstrumentItem data = mData;
        java.lang.String dataVersionFullName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With data null, all three strings stay null and the text views are set to null,
                // which empties them.
                if (data != null) {
                    // read data.versionName
                    dataVersionName = data.getVersionName();
                    // read data.remark
                    dataRemark = data.getRemark();
                    // read data.versionFullName
                    dataVersionFullName = data.getVersionFullName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpTip, dataVersionFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, dataVersionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
