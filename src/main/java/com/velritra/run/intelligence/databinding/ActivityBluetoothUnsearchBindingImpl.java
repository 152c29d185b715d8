/*
 * Connects the unsearch screen's layout to its view model. The constructor collects the views into
 * an indexed array, stores the ones the base class exposes, creates two click callbacks and
 * schedules a first bind. executeBindings runs after requestRebind; it reads and clears the dirty
 * flags and installs the callbacks only when the initial-binding flag is set. Clicks on the back
 * image and on the search-again text both come back through _internalCallbackOnClick, which hands
 * the clicked view to the view model's onClick. The mDirtyFlags word is the shared state, and
 * every method here touches it under the instance lock.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityBluetoothUnsearchBindingImpl extends ActivityBluetoothUnsearchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to their slot in the bindings array. Slots 0 to 2 (the root, ivBack and
     * tvSearchAgain) are absent because those views are found through their tags. The highest slot
     * is 17, which is why mapBindings is asked for 18 slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.gl_08, 4);
        sViewsWithIds.put(R.id.tv_tag, 5);
        sViewsWithIds.put(R.id.tv_bind_show, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.tv_1_content, 8);
        sViewsWithIds.put(R.id.v_1, 9);
        sViewsWithIds.put(R.id.tv_2, 10);
        sViewsWithIds.put(R.id.tv_2_content, 11);
        sViewsWithIds.put(R.id.v_2, 12);
        sViewsWithIds.put(R.id.tv_3, 13);
        sViewsWithIds.put(R.id.tv_3_content, 14);
        sViewsWithIds.put(R.id.v_3, 15);
        sViewsWithIds.put(R.id.tv_4, 16);
        sViewsWithIds.put(R.id.tv_4_content, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback2 carries source id 2 and is attached to tvSearchAgain, while mCallback1 carries id
     * 1 and goes to ivBack; these ids are the cases handled in _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityBluetoothUnsearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the base constructor expects, for example slot 1 to ivBack
     * and slot 2 to tvSearchAgain. The 0 passed as local field count means no observable fields
     * are watched, which is why onFieldChange handles no case.
     */
    private ActivityBluetoothUnsearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            );
        // These views were located by their tags, so the tags are cleared once the views are
        // stored.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSearchAgain.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Sets the initial-binding flag and requests a rebind, so the listeners get attached on
        // the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone is enough because it is the only flag
                // executeBindings checks.
                mDirtyFlags = 0x2L;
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
        // 106 is the only id accepted, and it is the same id that setViewModel passes to
        // notifyPropertyChanged; any other id leaves state untouched and returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel ViewModel) {
        // The field is written before the flag, so the value is in place when a rebind reads
        // mViewModel. Because executeBindings checks only 0x2, setting a view model refreshes no
        // views. The listeners read mViewModel at click time, so they reach the new model without
        // being replaced.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a change flagged while views are updating
        // is kept for the next pass. For example, after construction the flags are 0x2, so both
        // listeners are set. A later setViewModel leaves 0x1, which this method consumes without
        // touching any view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivBack.setOnClickListener(mCallback1);
            this.tvSearchAgain.setOnClickListener(mCallback2);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 1 comes from ivBack and case 2 from tvSearchAgain. Both pass the clicked view on,
        // so the view model tells the two apart by the view. When no view model is set, the click
        // is dropped.
        switch(sourceId) {
            case 1: {
                com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.velritra.run.intelligence.model.bind_car.viewmodel.BluetoothUnSearchViewModel viewModel = mViewModel;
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
    // dirty flag: 0x1L viewModel changed, 0x2L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
