/*
 * Binds a FamilyListBean to a family-sharing row that shows an avatar, a status icon, a vehicle
 * nickname, a line joining the user nickname and phone, and a sharing period. setBean and
 * invalidateAll record dirty bits and request a rebind. executeBindings takes and clears those
 * bits under the lock, reads seven getters, joins the nickname and phone, and passes the rest to
 * ViewAdapter helpers and TextViewBindingAdapter. Unlike ItemMineFamilyListBindingImpl, it passes
 * the two times unjoined to a single helper, and the status drives an image instead of text.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMineFamilyListRevisionBindingImpl extends ItemMineFamilyListRevisionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * iv_more is found by id and placed in slot 6. Slots 0 to 5 hold the six bound views, whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 6);
    }

    public ItemMineFamilyListRevisionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, one for each view handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMineFamilyListRevisionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.clContent.setTag(null);
        this.ivHeader.setTag(null);
        this.ivType.setTag(null);
        this.tvCarType.setTag(null);
        this.tvNick.setTag(null);
        this.tvShareRequestTime.setTag(null);
        setRootTag(root);
        // This runs after the tags have been cleared and the root tag set, so the first full bind
        // finds every view in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones starting value with 0x2. Any bit within 0x3 makes
                // executeBindings rebind every view.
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
        // 9 is the id of the "bean" variable
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean) variable);
        }
        else {
            // Any id other than 9 returns false, meaning this layout declares no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the lock so it cannot fall between executeBindings reading the
            // flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property are told about the change before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, because the local field count is zero, so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one lock means a setBean during the pass leaves a bit behind
            // and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanCarNickName = null;
        java.lang.String beanStatus = null;
        java.lang.String beanInvalidTime = null;
        java.lang.String beanPhone = null;
        java.lang.String nickJavaLangObjectNull = null;
        java.lang.String beanShareRequestTime = null;
        java.lang.String beanAvatarName = null;
        com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean bean = mBean;
        // This variable is reused. It first holds the raw nickname, then nickname plus a space
        // plus phone, and that joined value is what tvNick shows.
        java.lang.String beanNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: nickName "Ann" and phone "abc" give "Ann abc". A null bean still runs
                // the join and gives "null null", because concatenation writes null as the text
                // "null".
                if (bean != null) {
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.status
                    beanStatus = bean.getStatus();
                    // read bean.invalidTime
                    beanInvalidTime = bean.getInvalidTime();
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.shareRequestTime
                    beanShareRequestTime = bean.getShareRequestTime();
                    // read bean.avatarName
                    beanAvatarName = bean.getAvatarName();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                }


                // read (bean.nickName) + (" ")
                nickJavaLangObjectNull = (beanNickName) + (" ");


                // read ((bean.nickName) + (" ")) + (bean.phone)
                beanNickName = (nickJavaLangObjectNull) + (beanPhone);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivHeader, beanAvatarName);
            // The status goes to the ivType image through this helper rather than to a text view.
            com.velritra.run.intelligence.model.util.ViewAdapter.setIvGrantType(this.ivType, beanStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarType, beanCarNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, beanNickName);
            // The start time and the end time are passed separately, so this helper decides how
            // the period is formatted.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewFamilyStartEndTime(this.tvShareRequestTime, beanShareRequestTime, beanInvalidTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
