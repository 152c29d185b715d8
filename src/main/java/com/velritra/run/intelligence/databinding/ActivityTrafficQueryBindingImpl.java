/*
 * Fills the text views of a traffic-query screen from a FlowInfoBean held in the view model's
 * ObservableField, and refreshes them when the view model, that field or the bean changes. The
 * constructor takes its views from the array built by mapBindings, clears their tags and calls
 * invalidateAll, so the first pass writes every view. setViewModel and the two change handlers
 * only set bits in mDirtyFlags. executeBindings takes and clears those bits under the lock,
 * re-registers listeners on the field and bean it reads, and pushes each bean string into its
 * view; any of the four bits rewrites all ten views.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityTrafficQueryBindingImpl extends ActivityTrafficQueryBinding {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these ids get the fixed slots 11 to 16 in the bindings array; mapBindings
        // fills slots 0 to 10 from the layout's other marked views, as the casts in the private
        // constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 11);
        sViewsWithIds.put(R.id.traffic_query_back_btn, 12);
        sViewsWithIds.put(R.id.tv_recharge_record, 13);
        sViewsWithIds.put(R.id.srl_list, 14);
        sViewsWithIds.put(R.id.flow_circle_progress, 15);
        sViewsWithIds.put(R.id.tv_go_pay, 16);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * These bound views have no public field, so they are kept here for executeBindings to write.
     */
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView7;

    public ActivityTrafficQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 is the array length and must exceed the highest slot used, which is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityTrafficQueryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, numbered 0 and 1, that match the updateRegistration
        // calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.yhd.circleprogress.CircleProgressView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag mapBindings used to find each bound view, so the view's tag is free for
        // other code.
        this.flowActiveDate.setTag(null);
        this.flowCurrMonthUsed.setTag(null);
        this.flowCurrMonthUsedUnit.setTag(null);
        this.flowCurrPackage.setTag(null);
        this.flowEffectiveDate.setTag(null);
        this.flowExpirationDate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass fills the views even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because executeBindings tests the whole mask 0xf.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags, so a caller can tell that a
            // rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 106 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel ViewModel) {
        // The field is assigned before the flag is raised, so the pass that follows reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Tells anyone observing this binding that the property with id 106 changed, then queues a
        // rebind.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bean and slot 1 is the ObservableField, matching the slot numbers passed
        // to updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlowInfoBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean) object, fieldId);
            case 1 :
                return onChangeViewModelFlowInfoBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlowInfoBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean ViewModelFlowInfoBeanFieldGet, int fieldId) {
        // Only a whole-object notification (id 0) marks the bean dirty; a notification carrying
        // any other property id returns false and triggers no rebind.
        switch (fieldId) {
            // 0 is BR._all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelFlowInfoBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean> ViewModelFlowInfoBeanField, int fieldId) {
        switch (fieldId) {
            // 0 is BR._all
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change that arrives during
            // this pass sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelFlowInfoBeanGetTotalFlow = null;
        java.lang.String viewModelFlowInfoBeanGetExpiredTime = null;
        java.lang.String viewModelFlowInfoBeanGetLeftFlow = null;
        java.lang.String viewModelFlowInfoBeanGetCurrentPackage = null;
        java.lang.String viewModelFlowInfoBeanGetUsedFlow = null;
        java.lang.String viewModelFlowInfoBeanGetActiveTime = null;
        com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean viewModelFlowInfoBeanGet = null;
        java.lang.String viewModelFlowInfoBeanGetEffectiveTime = null;
        java.lang.String viewModelFlowInfoBeanGetStatus = null;
        com.velritra.run.intelligence.model.tailgservice.flow.viewmodel.TrafficQueryViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.flow.bean.FlowInfoBean> viewModelFlowInfoBeanField = null;

        // The mask 0xf covers all four flags, so any single change re-reads the whole chain, from
        // the view model down to each bean getter.
        if ((dirtyFlags & 0xfL) != 0) {



                if (viewModel != null) {
                    // read viewModel.flowInfoBeanField
                    viewModelFlowInfoBeanField = viewModel.flowInfoBeanField;
                }
                // Runs even when the field is null, so a listener on an old field is dropped and
                // one on the current field is added on each pass.
                updateRegistration(1, viewModelFlowInfoBeanField);


                if (viewModelFlowInfoBeanField != null) {
                    // read viewModel.flowInfoBeanField.get()
                    viewModelFlowInfoBeanGet = viewModelFlowInfoBeanField.get();
                }
                // Registering the bean at slot 0 routes its change notifications to the handler
                // that sets 0x1.
                updateRegistration(0, viewModelFlowInfoBeanGet);


                // With a null view model, field or bean, every string stays null. For example,
                // when no view model is set, all ten views below are given null text.
                if (viewModelFlowInfoBeanGet != null) {
                    // read viewModel.flowInfoBeanField.get().currentPackage
                    viewModelFlowInfoBeanGetCurrentPackage = viewModelFlowInfoBeanGet.getCurrentPackage();
                    // read viewModel.flowInfoBeanField.get().status
                    viewModelFlowInfoBeanGetStatus = viewModelFlowInfoBeanGet.getStatus();
                    // read viewModel.flowInfoBeanField.get().expiredTime
                    viewModelFlowInfoBeanGetExpiredTime = viewModelFlowInfoBeanGet.getExpiredTime();
                    // read viewModel.flowInfoBeanField.get().totalFlow
                    viewModelFlowInfoBeanGetTotalFlow = viewModelFlowInfoBeanGet.getTotalFlow();
                    // read viewModel.flowInfoBeanField.get().activeTime
                    viewModelFlowInfoBeanGetActiveTime = viewModelFlowInfoBeanGet.getActiveTime();
                    // read viewModel.flowInfoBeanField.get().effectiveTime
                    viewModelFlowInfoBeanGetEffectiveTime = viewModelFlowInfoBeanGet.getEffectiveTime();
                    // read viewModel.flowInfoBeanField.get().leftFlow
                    viewModelFlowInfoBeanGetLeftFlow = viewModelFlowInfoBeanGet.getLeftFlow();
                    // read viewModel.flowInfoBeanField.get().usedFlow
                    viewModelFlowInfoBeanGetUsedFlow = viewModelFlowInfoBeanGet.getUsedFlow();
                }
        }
        // Uses the same mask as the read step, so the views are always written with the values
        // just read, nulls included.
        if ((dirtyFlags & 0xfL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowActiveDate, viewModelFlowInfoBeanGetActiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowCurrMonthUsed, viewModelFlowInfoBeanGetUsedFlow);
            // The unit label is driven by the same used-flow string as the number beside it, so
            // the two stay in step; mboundView2 is paired with the left-flow string the same way.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibleFlowUnit(this.flowCurrMonthUsedUnit, viewModelFlowInfoBeanGetUsedFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowCurrPackage, viewModelFlowInfoBeanGetCurrentPackage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowEffectiveDate, viewModelFlowInfoBeanGetEffectiveTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.flowExpirationDate, viewModelFlowInfoBeanGetExpiredTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelFlowInfoBeanGetLeftFlow);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibleFlowUnit(this.mboundView2, viewModelFlowInfoBeanGetLeftFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelFlowInfoBeanGetTotalFlow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelFlowInfoBeanGetStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.flowInfoBeanField.get()
        flag 1 (0x2L): viewModel.flowInfoBeanField
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
