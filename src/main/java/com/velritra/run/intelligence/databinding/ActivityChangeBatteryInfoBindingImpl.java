/*
 * Connects the activity_change_battery_info views to a click proxy. A back image and the tvLimit
 * text each get a listener that calls finish or setBattery on the proxy current at tap time.
 * Setting the proxy marks a dirty bit and requests a rebind, but executeBindings acts only on the
 * initial-binding bit, which attaches the two listeners. The view model is stored but read by no
 * binding or callback here.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityChangeBatteryInfoBindingImpl extends ActivityChangeBatteryInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id rather than by tag and get no bound values. They fill
        // slots 3 to 6 of the seven-slot array.
        sViewsWithIds.put(R.id.iv_bg_top, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.iv_tv_no_device_tip, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback644;
    private final View.OnClickListener mCallback645;

    public ActivityChangeBatteryInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns seven slots: 0 is the root ConstraintLayout, and 1 and 2 are the two
        // clickable views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityChangeBatteryInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing is registered and onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views located by binding tags are cleared here; the four views mapped by id are
        // left as they are.
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLimit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback644 = new OnClickListener(this, 1);
        mCallback645 = new OnClickListener(this, 2);
        // Runs after the callbacks exist, so the first pass sees 0x4 and attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 goes to setClick and 106 to setViewModel, each through a cast that throws on a wrong
        // non-null type. Any other id returns false.
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.battery.ChangeBatteryActivity.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.battery.ChangeBatteryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.velritra.run.intelligence.model.battery.ChangeBatteryActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 triggers a pass, but executeBindings checks only 0x4, so a new proxy changes
            // no views. Taps still use the new proxy because the callback reads mClick when
            // clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.battery.ChangeBatteryViewModel ViewModel) {
        // Only the field is written: no dirty bit, no property notification and no rebind. No
        // binding here reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are swapped out under the lock, so a setter running during the pass starts a
            // new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.battery.ChangeBatteryActivity.ProxyClick click = mClick;
        // Only the first pass after invalidateAll does work here. Passes started by setClick find
        // 0x4 clear and change nothing.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback644);
            this.tvLimit.setOnClickListener(mCallback645);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.velritra.run.intelligence.model.battery.ChangeBatteryActivity.ProxyClick click = mClick;



        // sourceId 1 comes from the back image and calls finish; 2 comes from tvLimit and calls
        // setBattery. The proxy is read once into a local, and when it is null the tap does
        // nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.finish();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.setBattery();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): initial binding
    flag mapping end*/
}
