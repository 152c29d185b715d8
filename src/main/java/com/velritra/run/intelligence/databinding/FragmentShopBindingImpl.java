/*
 * Concrete shop binding. The constructor locates seven views, six by id and the root refresh
 * layout in slot 0 by its tag, and passes them to the base class with zero observable slots. No
 * view is bound to an expression, so setViewModel only stores the model and executeBindings only
 * clears the dirty flags.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentShopBindingImpl extends FragmentShopBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Fills slots 1–6; slot 0 holds the root SmartRefreshLayout, which mapBindings finds by
        // its layout tag.
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.browser_webview, 1);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_load, 2);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_load, 3);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_unload, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_unload, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_load_again, 6);
    }

    public FragmentShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots because nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tag that identified the root during mapping.
        this.srlList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets, so hasPendingBindings stays true from here
                // until executeBindings runs.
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
        // Only id 106 is accepted; other ids return false and leave the model unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Leaves mDirtyFlags alone and requests no rebind; executeBindings reads no model, so there
     * would be nothing to refresh.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to apply; resetting the flags ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
