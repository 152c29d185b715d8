/*
 * Binds one garage list row: a UserCarPageDataBean passed in through setBean or setVariable is
 * read on the next rebind and written into ten views through ViewAdapter and
 * TextViewBindingAdapter calls. The shared state is the mDirtyFlags bit set. setBean sets bit 0x1
 * and invalidateAll sets bit 0x4, and executeBindings takes and clears both under the lock before
 * it reads the bean. The constructor resolves every view once from the inflated root and then
 * calls invalidateAll, so a first full bind is scheduled before any bean arrives.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

public class ItemGarageV2BindingImpl extends ItemGarageV2Binding {

    /**
     * The layout includes no nested binding layouts, so mapBindings gets nothing to inflate for
     * includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // cl_content and tv_change_name are found by id and placed in slots 11 and 12 of the
        // bindings array, because no expression writes to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 11);
        sViewsWithIds.put(R.id.tv_change_name, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView10;

    public ItemGarageV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: slots 0 to 10 are views found through their binding tags, and
        // slots 11 and 12 are the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemGarageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Each tag used to find a view during mapping is cleared here, which leaves setTag free
        // for other code.
        this.ivEvbike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.tvDel.setTag(null);
        this.tvFrame.setTag(null);
        this.tvLine.setTag(null);
        this.tvName.setTag(null);
        this.tvNickName.setTag(null);
        this.tvOwner.setTag(null);
        this.tvShare.setTag(null);
        this.tvUsed.setTag(null);
        // Storing this binding on the root lets a later DataBindingUtil lookup on the same view
        // return this instance.
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x4, which still passes the 0x5 test in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so a pending 0x1 is dropped, but 0x4
                // alone already makes executeBindings reread the whole bean.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any setter until the next executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setBean reports through notifyPropertyChanged. Any id other than 9 or
        // 106 returns false, so the caller knows the layout has no such variable.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean Bean) {
        this.mBean = Bean;
        // The bit is set under the same monitor that executeBindings uses to read and clear
        // mDirtyFlags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next frame are bound in a single pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_my_garage.GarageV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and zeroing the flags in one locked step means a setBean that
        // arrives during the pass sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCarPhoto = null;
        java.lang.Integer beanIsGps = null;
        java.lang.Boolean beanEnd = null;
        java.lang.Integer beanModelType = null;
        boolean beanUsing = false;
        java.lang.Boolean beanOnline = null;
        java.lang.String beanOnlineString = null;
        java.lang.Boolean beanUsingBoolean = null;
        java.lang.Boolean beanShareCarFlag = null;
        java.lang.String beanShareCarFlagString = null;
        java.lang.String beanCarNickName = null;
        java.lang.String beanIsTelligence = null;
        java.lang.Integer beanShareCount = null;
        java.lang.String beanCarName = null;
        com.velritra.run.intelligence.model.mine_my_garage.bean.UserCarPageDataBean bean = mBean;

        // 0x5 is the bean bit 0x1 ORed with the invalidate bit 0x4. For example, after setBean the
        // flags are 0x1, and 0x1 & 0x5 = 1, so every getter is called again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean, every local keeps its default of null, and safeUnbox turns the
                // null using flag into false before it reaches tvUsed.
                if (bean != null) {
                    // read bean.isGps
                    beanIsGps = bean.getIsGps();
                    // read bean.isTelligence
                    beanIsTelligence = bean.getIsTelligence();
                    // read bean.carPhoto
                    beanCarPhoto = bean.getCarPhoto();
                    // read bean.using
                    beanUsingBoolean = bean.getUsing();
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.online
                    beanOnline = bean.getOnline();
                    // read bean.shareCarFlag
                    beanShareCarFlag = bean.getShareCarFlag();
                    // read bean.modelType
                    beanModelType = bean.getModelType();
                    // read bean.shareCount
                    beanShareCount = bean.getShareCount();
                    // read bean.end
                    beanEnd = bean.getEnd();
                    // read bean.carName
                    beanCarName = bean.getCarName();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(bean.getUsing())
                beanUsing = androidx.databinding.ViewDataBinding.safeUnbox(beanUsingBoolean);
                // read (bean.online)?(bean.online.toString()):(null)
                if (beanOnline != null) {
                    // Boolean.toString yields "true" or "false". A null online value leaves the
                    // string null for setCarLineState.
                    beanOnlineString = beanOnline.toString();
                }
                // read (bean.shareCarFlag)?(bean.shareCarFlag.toString()):(null)
                if (beanShareCarFlag != null) {
                    // tvOwner receives this string form, while tvDel and tvFrame receive the
                    // Boolean itself.
                    beanShareCarFlagString = beanShareCarFlag.toString();
                }
        }
        // The views are rewritten even when the bean is null, so every adapter below must accept
        // null arguments.
        if ((dirtyFlags & 0x5L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, beanCarPhoto);
            com.velritra.run.intelligence.model.util.ViewAdapter.setGarageEndViewInvisible(this.mboundView10, beanEnd);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewInvisible(this.tvDel, beanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewInvisible(this.tvFrame, beanShareCarFlag);
            com.velritra.run.intelligence.model.util.ViewAdapter.setCarLineState(this.tvLine, true, beanOnlineString, beanModelType, beanIsGps, beanIsTelligence);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanCarNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, beanCarName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setContorlGrageIVIsOwner(this.tvOwner, beanShareCarFlagString);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTVGarageShareCount(this.tvShare, beanShareCount);
            // tvUsed gets the unboxed primitive, so a missing using value reaches it as false.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIsUsing(this.tvUsed, beanUsing);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
