/*
 * Binds a SimPackageBean.Data to a row of two text views: the amount with a ￥ prefix, and the
 * total flow placed between two string resources. setBean or setVariable stores the bean, sets bit
 * 0x1 of mDirtyFlags and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings
 * later takes and clears the flags under the object lock and, if either bit is set, rebuilds both
 * strings and sets them on the views. The constructor ends with invalidateAll, so a new binding
 * always has one pass pending, even before any bean is set.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ItemControlGarageFlowFragmentBindingImpl extends ItemControlGarageFlowFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gl_v_05, 3);
        sViewsWithIds.put(R.id.gl_h_05, 4);
    }

    public ItemControlGarageFlowFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemControlGarageFlowFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views; setRootTag then links
        // the root view to this binding.
        this.clMuch.setTag(null);
        this.tvContent.setTag(null);
        this.tvMuch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending bean bit is replaced by 0x2. That bit
                // is still inside the 0x3 mask, so the next pass rebinds everything.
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
        // Only id 9 is accepted; any other id returns false, which tells the caller the variable
        // is not part of this layout.
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data Bean) {
        this.mBean = Bean;
        synchronized(this) {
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
        // Copying and then zeroing under the lock means a setBean that runs during this pass sets
        // its bit afterwards and queues another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowPackageUnit1 = null;
        java.lang.String androidStringTvFlowCompany = null;
        com.velritra.run.intelligence.model.control_evbike_info.bean.SimPackageBean.Data bean = mBean;
        java.lang.String TotalFlow = null;
        java.lang.String Amount = null;
        java.lang.String tvFlowMuch = null;
        java.lang.String androidStringTvFlowPackageUnit1 = null;
        java.lang.String androidStringTvFlowCompanyJavaLangStringTotalFlow = null;
        java.lang.String androidStringTvFlowPackageUnit = null;

        // Example: amount "25" and totalFlow "10" give tvMuch the text ￥25, and tvContent the
        // tv_flow_company text, then 10, then the tv_flow_package_unit1 text. Both resources are
        // read through tvContent, so its context chooses the locale.
        if ((dirtyFlags & 0x3L) != 0) {



                if (bean != null) {
                    // read bean.totalFlow
                    TotalFlow = bean.getTotalFlow();
                    // read bean.amount
                    Amount = bean.getAmount();
                }


                // read ("￥") + (bean.amount)
                tvFlowMuch = ("￥") + (Amount);
                // read @string/tv_flow_company
                androidStringTvFlowCompany = tvContent.getResources().getString(R.string.tv_flow_company);
                // read (@string/tv_flow_company) + (bean.totalFlow)
                androidStringTvFlowCompanyJavaLangStringTotalFlow = (androidStringTvFlowCompany) + (TotalFlow);
                // read @string/tv_flow_package_unit1
                androidStringTvFlowPackageUnit1 = tvContent.getResources().getString(R.string.tv_flow_package_unit1);
                // read ((@string/tv_flow_company) + (bean.totalFlow)) + (@string/tv_flow_package_unit1)
                androidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowPackageUnit1 = (androidStringTvFlowCompanyJavaLangStringTotalFlow) + (androidStringTvFlowPackageUnit1);


                // This only renames the full concatenation; tvContent receives the same string.
                androidStringTvFlowPackageUnit = (androidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowCompanyJavaLangStringTotalFlowAndroidStringTvFlowPackageUnit1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so repeated passes with unchanged data leave the views alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, androidStringTvFlowPackageUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMuch, tvFlowMuch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
