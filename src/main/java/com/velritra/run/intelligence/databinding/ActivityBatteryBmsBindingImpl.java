/*
 * Connects the battery BMS layout's views to the ProxyClick handler. Seven views each get a click
 * listener carrying a source id from 1 to 7, and _internalCallbackOnClick maps that id to one
 * ProxyClick method. Pending work lives in mDirtyFlags, a bit set guarded by synchronizing on
 * this: invalidateAll sets bit 0x4, setClick sets bit 0x1, and executeBindings takes and clears
 * the bits, attaching listeners only when 0x4 was set. Because the listeners read mClick at click
 * time, replacing the handler needs no re-attachment, and a null handler makes every tap do
 * nothing.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityBatteryBmsBindingImpl extends ActivityBatteryBmsBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 8 to 15 of the bindings array. Slots 0 to 7 hold the views
        // whose tags the constructor clears, and the constructor reads every slot by the same
        // index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tip, 9);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_battery, 10);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lt_battery, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lt_refresh, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_refresh, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.btn_refresh_battery, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.srl_list, 15);
    }
    /**
     * Slot 0, the layout root; it is kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener is built once in the constructor. The number in a field's name differs from
     * the source id it carries; for example, mCallback6 carries 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBatteryBmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the slot count, one past the highest index (15) registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBatteryBmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed as the local field count fits onFieldChange having no cases, so no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Tags on the views in slots 0 to 7 are reset to null once mapping has found them.
        this.ivBack.setTag(null);
        this.ivChangeNotice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBatteryChange.setTag(null);
        this.tvChangeBattery.setTag(null);
        this.tvLoopAbout.setTag(null);
        this.tvSoh.setTag(null);
        this.tvUsedBattery.setTag(null);
        setRootTag(root);
        // Source ids map as follows: 1 finish, 2 changeBatteryInfo, 3 refreshBatteryInfo, 4
        // changeBattery, 5 showPopupChangeView, 6 lookSoh, 7 lookLoop. Which view gets which
        // listener is decided in executeBindings.
        mCallback6 = new OnClickListener(this, 2);
        mCallback5 = new OnClickListener(this, 1);
        mCallback7 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 7);
        mCallback3 = new OnClickListener(this, 6);
        mCallback1 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 5);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and requests the first
        // rebind, and that rebind is what attaches the seven listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setClick is dropped; nothing
                // is lost, because executeBindings never tests 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. A setClick call alone reports pending work even
            // though executeBindings will change no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id setClick passes to notifyPropertyChanged. Any other unmatched id
        // leaves both variables untouched and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.battery.BmsBatteryTlvActivity.ProxyClick) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.battery.BatteryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.velritra.run.intelligence.model.battery.BmsBatteryTlvActivity.ProxyClick Click) {
        // The field is written before the bit is set and the change is notified, so observers and
        // the next pass both see the new handler.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.battery.BatteryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a setter running on another
        // thread during this pass sets bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.battery.BmsBatteryTlvActivity.ProxyClick click = mClick;

        // Only the full-invalidation bit attaches listeners. For example, after setClick alone
        // dirtyFlags is 0x1, so this block is skipped, and that is fine because the listeners
        // already read mClick when tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Trace: ivBack gets source 1 (finish), and tvUsedBattery gets source 3, so a tap on
            // tvUsedBattery reaches refreshBatteryInfo.
            this.ivBack.setOnClickListener(mCallback5);
            this.ivChangeNotice.setOnClickListener(mCallback2);
            this.tvBatteryChange.setOnClickListener(mCallback6);
            this.tvChangeBattery.setOnClickListener(mCallback1);
            this.tvLoopAbout.setOnClickListener(mCallback4);
            this.tvSoh.setOnClickListener(mCallback3);
            this.tvUsedBattery.setOnClickListener(mCallback7);
        }
    }
    /**
     * mClick is copied into a local once, so the null test and the call use the same object even
     * if setClick runs in between. A sourceId outside 1 to 7 matches no case and does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.velritra.run.intelligence.model.battery.BmsBatteryTlvActivity.ProxyClick click = mClick;



        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                // A null handler turns the tap into a no-op instead of throwing.
                if (clickJavaLangObjectNull) {




                    click.finish();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.changeBatteryInfo();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.refreshBatteryInfo();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.changeBattery();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.showPopupChangeView();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.lookSoh();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.lookLoop();
                }
                break;
            }
        }
    }
    /**
     * Every read and write above holds the lock on this; the all-ones start value is overwritten
     * by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
