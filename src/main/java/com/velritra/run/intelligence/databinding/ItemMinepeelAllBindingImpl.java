/*
 * Shows a theme's preview image, its name, an installed frame and an update marker inside
 * item_minepeel_all. setBean stores the theme, sets dirty bit 0x1 and schedules a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes the flags under the lock. If either
 * bit is present, it reads name, url, install state and update state from the bean and writes all
 * four views in one pass. The image is set through ViewAdapter.setNetGlidePeel using the bean's
 * url.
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

public class ItemMinepeelAllBindingImpl extends ItemMinepeelAllBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding reports pending work from construction until the
     * first pass clears it.
     */
    private long mDirtyFlags = -1L;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_content has an id but no expression, so it is found by id and placed in slot 5 rather
        // than found by tag.
        sViewsWithIds.put(R.id.cl_content, 5);
    }
    /**
     * Holds the root and the update marker at slot 1; neither has a public field, so
     * executeBindings reaches them through these.
     */
    private final ConstraintLayout mboundView0;
    private final TextView mboundView1;

    public ItemMinepeelAllBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 come from binding tags in the layout, and slot 5 comes from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemMinepeelAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Each view found by tag has its tag cleared once resolved; clContent, found by id, is
        // left untouched.
        this.ivPeel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.peelname.setTag(null);
        this.tvFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 9 is also the id that setBean passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
            // ORs in the bean bit so that an invalidate bit still pending is kept.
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
            // Takes and zeroes the flags together under the lock, so a setBean that arrives during
            // the pass triggers a later one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytefen.thinkride.sdk.data.SQTheme bean = mBean;
        java.lang.String beanName = null;
        int frameVisibility = 0;
        java.lang.String beanUrl = null;
        int updateVisibility = 0;
        boolean beanInstall = false;
        boolean beanHasUpdate = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves name and url null and both flags false. The image then
                // receives a null url, the name is emptied, and the frame and marker are GONE.
                if (bean != null) {
                    // read bean.name
                    beanName = bean.getName();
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

            // Example: an installed theme with no update shows tvFrame and hides mboundView1.
            ViewAdapter.setNetGlidePeel(this.ivPeel, beanUrl);
            this.mboundView1.setVisibility(updateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.peelname, beanName);
            this.tvFrame.setVisibility(frameVisibility);
        }
    }
}
