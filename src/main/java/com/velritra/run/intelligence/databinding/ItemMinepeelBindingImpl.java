/*
 * Shows a theme's preview image, an installed frame and an update marker inside item_minepeel;
 * unlike item_minepeel_all, it has no name text. Bit 0x1 of mDirtyFlags means the bean changed and
 * bit 0x2 means everything is invalid, and executeBindings acts when either bit is set. It reads
 * install state, update state and url from the bean. It then turns the two booleans into VISIBLE
 * or GONE and writes three views in one pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ViewAdapter;

public class ItemMinepeelBindingImpl extends ItemMinepeelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits are set at the start, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_content carries only an id, so it fills slot 4 by id; slots 0 to 3 come from binding
        // tags.
        sViewsWithIds.put(R.id.cl_content, 4);
    }
    /**
     * Holds the root and the update marker at slot 2, neither of which has a public field.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView2;

    public ItemMinepeelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: four tagged views plus cl_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMinepeelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        this.ivPeel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFrame.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and queues a rebind, so the first frame shows the default state even
        // without a bean.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, because 0x2 alone triggers every write.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted, matching the id setBean announces; any other id returns false.
        if (9 == variableId) {
            setBean((com.cytefen.thinkride.sdk.data.SQTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBean(@Nullable com.cytefen.thinkride.sdk.data.SQTheme Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The OR keeps bit 0x2 if an invalidate is still pending.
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
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent setBean is picked up by the
            // next scheduled pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytefen.thinkride.sdk.data.SQTheme bean = mBean;
        boolean beanHasUpdate = false;

        java.lang.String beanUrl = null;
        int frameVisibility = 0;
        boolean beanInstall = false;
        int updateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, url stays null and both booleans stay false, so the marker and
                // frame are GONE.
                if (bean != null) {
                    // read bean.isInstall()
                    beanInstall = bean.isInstall();
                    // read bean.hasUpdate()
                    beanHasUpdate = bean.hasUpdate();
                    // read bean.url
                    beanUrl = bean.getUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanInstall) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(beanHasUpdate) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // the frame shows only for an installed theme, the update mark only when an update exists
                frameVisibility = beanInstall ? View.VISIBLE : View.GONE;
                updateVisibility = beanHasUpdate ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: hasUpdate true and isInstall false make mboundView2 VISIBLE and tvFrame
            // GONE.
            ViewAdapter.setNetGlidePeel(this.ivPeel, beanUrl);
            this.mboundView2.setVisibility(updateVisibility);
            this.tvFrame.setVisibility(frameVisibility);
        }
    }
}
