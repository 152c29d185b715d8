/*
 * Binds one FamilyListBean to a family-sharing row. The row shows an avatar, a vehicle nickname, a
 * user nickname, the phone in parentheses, a sharing period and a status label. setBean and
 * invalidateAll only record dirty bits and request a rebind. executeBindings then takes and clears
 * those bits under the lock, reads eight bean getters, builds two composite strings and writes
 * everything to the views. mBean and mDirtyFlags are the only state shared between the setters and
 * the binding pass.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemMineFamilyListBindingImpl extends ItemMineFamilyListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_more is looked up by id, into slot 7. Slots 0 to 6 hold the seven bound views, whose
     * tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_more, 7);
    }

    public ItemMineFamilyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, which covers slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemMineFamilyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.clContent.setTag(null);
        this.ivHeader.setTag(null);
        this.tvCarType.setTag(null);
        this.tvNick.setTag(null);
        this.tvPhone.setTag(null);
        this.tvShareRequestTime.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set. invalidateAll replaces that with 0x2 and
        // schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 asks for a full rebind and bit 0x1 marks a changed bean. executeBindings
                // handles both the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been written to the views.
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
            // Any id other than 9 returns false so the caller can tell that this layout declares
            // no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bit is set under the lock so it cannot be lost between executeBindings reading
            // the flags and clearing them.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bean property hear of the change before the views are rebound.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable field is registered and no field change
        // can cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen in one lock, so a setBean during the pass leaves a new
            // bit behind and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String beanInvalidTime = null;
        java.lang.String beanPhone = null;
        java.lang.String beanNickName = null;
        java.lang.String beanCarNickName = null;
        java.lang.String phoneJavaLangObjectNull = null;
        java.lang.String beanStatusNm = null;
        java.lang.String beanStatus = null;
        java.lang.String beanShareRequestTime = null;
        java.lang.String stringDashInvalidTime = null;
        java.lang.String beanPhoneJavaLangObjectNull = null;
        java.lang.String beanAvatarName = null;
        java.lang.String beanShareRequestTimeStringDash = null;
        // The bean is copied once so that all views in this pass use the same bean.
        com.velritra.run.intelligence.model.mine_family_sharing.bean.FamilyListBean bean = mBean;

        // Either of the two bits leads to a full read of every property, because there is no
        // per-property dirty tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // Example: phone "abc" becomes "(abc)", and shareRequestTime "t1" with invalidTime
                // "t2" becomes "t1~t2". Java string concatenation writes null as the text "null",
                // so a null bean still runs the joins and yields "(null)" and "null~null".
                if (bean != null) {
                    // read bean.invalidTime
                    beanInvalidTime = bean.getInvalidTime();
                    // read bean.phone
                    beanPhone = bean.getPhone();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.carNickName
                    beanCarNickName = bean.getCarNickName();
                    // read bean.statusNm
                    beanStatusNm = bean.getStatusNm();
                    // read bean.status
                    beanStatus = bean.getStatus();
                    // read bean.shareRequestTime
                    beanShareRequestTime = bean.getShareRequestTime();
                    // read bean.avatarName
                    beanAvatarName = bean.getAvatarName();
                }


                // read ("(") + (bean.phone)
                phoneJavaLangObjectNull = ("(") + (beanPhone);


                // read bean.shareRequestTime + "~"
                beanShareRequestTimeStringDash = (beanShareRequestTime) + ("~");


                // read (("(") + (bean.phone)) + (")")
                beanPhoneJavaLangObjectNull = (phoneJavaLangObjectNull) + (")");


                // read (beanShareRequestTimeStringDash) + (bean.invalidTime)
                stringDashInvalidTime = (beanShareRequestTimeStringDash) + (beanInvalidTime);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar and the status go through ViewAdapter helpers, and the plain texts go
            // through TextViewBindingAdapter.setText.
            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivHeader, beanAvatarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarType, beanCarNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNick, beanNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, beanPhoneJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShareRequestTime, stringDashInvalidTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, beanStatusNm);
            // This runs after tvType's text has been set to statusNm, so whatever setGrantType
            // changes on tvType is applied last.
            com.velritra.run.intelligence.model.util.ViewAdapter.setGrantType(this.tvType, beanStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
