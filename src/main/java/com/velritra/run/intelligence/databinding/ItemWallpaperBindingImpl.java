package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;

/**
 * Binds an SQWallpaper bean to a wallpaper item. The image URL goes to ivPeel through
 * setNetGlidePeel, and tvFrame is visible only when the bean is purchased.
 */
public class ItemWallpaperBindingImpl extends ItemWallpaperBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // cl_content has an id but no expression, so it is found by id and takes slot 3, after the
        // root at 0 and the bound views at 1 and 2.
        sViewsWithIds.put(R.id.cl_content, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public ItemWallpaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: root, ivPeel, tvFrame and cl_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemWallpaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag that mapBindings used to locate this view, so the tag is not left on the
        // view afterwards.
        this.ivPeel.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. executeBindings tests the mask 0x3, so either
                // this bit or the bean bit causes a full rebind.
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
        // 9: binding variable id of bean
        if (9 == variableId) {
            setBean((com.cytefen.thinkride.sdk.data.SQWallpaper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.cytefen.thinkride.sdk.data.SQWallpaper Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Marks flag 0 so that the next executeBindings picks up the new bean. A null bean
            // still counts as a change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setBean that arrives during binding then
        // sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytefen.thinkride.sdk.data.SQWallpaper bean = mBean;
        java.lang.String beanImage = null;
        boolean beanPurchased = false;
        int tvFrameVisibleGone = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, the image stays null and purchased stays false, so tvFrame is
                // GONE.
                if (bean != null) {
                    // read bean.purchased
                    beanPurchased = bean.isPurchased();
                    // read bean.image
                    beanImage = bean.getImage();
                }
            // 0x4 and 0x8 record which branch of the purchased ternary was taken. Nothing later in
            // this method reads them.
            if((dirtyFlags & 0x3L) != 0) {
                if(beanPurchased) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read bean.purchased ? View.VISIBLE : View.GONE
                tvFrameVisibleGone = ((beanPurchased) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlidePeel(this.ivPeel, beanImage);
            this.tvFrame.setVisibility(tvFrameVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
        flag 2 (0x4L): bean.purchased ? View.VISIBLE : View.GONE
        flag 3 (0x8L): bean.purchased ? View.VISIBLE : View.GONE
    flag mapping end*/
}
