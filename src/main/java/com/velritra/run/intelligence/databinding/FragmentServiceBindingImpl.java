/*
 * Binds the service fragment layout to a HomeViewModel and a ServiceViewModel. The constructor
 * maps 32 views. The setters and the observable callbacks each OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock to
 * decide which groups of views to refresh. There are three groups: the three sale and flow panels
 * driven by the home model's CarControlInfoBean, the rating panel and title driven by the evaluate
 * info, and five star images driven by the selected rating. Listeners on the observable fields are
 * registered again on every relevant pass, so swapping a view model moves them to the new
 * instance's fields.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentServiceBindingImpl extends FragmentServiceBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 11–31 of the bindings array. Slots 0–10 hold the root and the views
     * that carry binding expressions, and mapBindings finds those by their layout tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_content, 11);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 12);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_banner, 13);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sale_left_m, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_name_m, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_hint_m, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sale_right_m, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sale_left, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_name, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_hint, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_flow_left, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_flow_name, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_flow_hint, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_close, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_l2, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_question_msg_cuntomer, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_operating_manual, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_after_sale, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_problem, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_opinion, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_customer, 31);
    }

    /**
     * mapBindings walks the root's hierarchy once and returns a 32-slot array, one slot per
     * indexed view, which the private constructor casts into the base class fields.
     */
    public FragmentServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots and matches registration ids 0–3 used by
        // updateRegistration and onFieldChange. Each cast must agree with the slot the view got
        // from sViewsWithIds or its tag, or a ClassCastException is thrown here.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[25]
            );
        // Clears the binding tags that mapBindings used to find these eleven views, so the tags do
        // not stay on the live views.
        this.clFlow.setTag(null);
        this.clRating.setTag(null);
        this.clSale.setTag(null);
        this.clSaleM.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.nsvContent.setTag(null);
        this.tvRatingTitle.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Sets only the 0x100 bit, which every branch mask in executeBindings includes, so the
        // first pass fills all three view groups.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x100 rather than ORing into them. That bit matches every group mask
     * (0x1da, 0x121, 0x124). A rebind is then scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Stays true from a setter or observable change until executeBindings clears the flags; this
     * layout has no included bindings to check as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter: 46 goes to setHomeViewModel and 106 to
     * setViewModel. Any other id returns false without touching state. A value of the wrong type
     * throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setHomeViewModel((com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks bit 0x10, which lies only in mask 0x1da, so only the sale and
     * flow panels refresh. It then notifies listeners of property 46 and asks for a rebind.
     */
    @Override
    public void setHomeViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x20 falls in masks 0x121 and 0x124, so a new ServiceViewModel refreshes the rating
     * panel, the title and the stars but not the sale and flow panels.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Dispatches a change callback by the slot given to updateRegistration: 0 is evaluateInfoBean,
     * 1 the CarControlInfoBean object itself, 2 ratingSelect, and 3 the field holding that bean.
     * Returning true tells the base class a rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEvaluateInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelCarControlInfoBeanFieldGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 2 :
                return onChangeViewModelRatingSelect((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeHomeViewModelCarControlInfoBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the field's whole value, counts. It sets 0x1, which mask 0x121
     * picks up.
     */
    private boolean onChangeViewModelEvaluateInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean> ViewModelEvaluateInfoBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * The bean itself is observed. A whole-object change (0) sets 0x2, and properties 76 and 58
     * set their own bits 0x40 and 0x80. All three bits lie in mask 0x1da, which refreshes the sale
     * and flow panels.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanFieldGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean HomeViewModelCarControlInfoBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Trace: a ratingSelect change sets bit 0x4. In executeBindings, 0x4 & 0x121 is 0, so the
     * evaluate block is skipped. 0x4 & 0x124 is nonzero, so the rating is read again and only the
     * five stars are rebound.
     */
    private boolean onChangeViewModelRatingSelect(androidx.databinding.ObservableField<java.lang.Integer> ViewModelRatingSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids 76 and 58 map to the same bits 0x40 and 0x80 as in the bean callback, and a new
     * value in the field sets 0x8. Every outcome lands in mask 0x1da.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> HomeViewModelCarControlInfoBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the current models, registers observables again and calls adapters only for the groups
     * whose mask overlaps the captured flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a change arriving mid-pass sets fresh bits
        // for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals below start null, so a missing model or an empty field passes nulls to the
        // adapters rather than keeping old values.
        com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel homeViewModel = mHomeViewModel;
        com.velritra.run.intelligence.model.home.viewmodel.ServiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> homeViewModelCarControlInfoBeanField = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean homeViewModelCarControlInfoBeanFieldGet = null;
        java.lang.Integer homeViewModelCarControlInfoBeanFieldGetIsGps = null;
        java.lang.Integer homeViewModelCarControlInfoBeanFieldGetModelType = null;
        java.lang.Boolean homeViewModelCarControlInfoBeanFieldGetBindingCar = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean> viewModelEvaluateInfoBean = null;
        com.velritra.run.intelligence.model.home.bean.EvaluateInfoBean viewModelEvaluateInfoBeanGet = null;
        java.lang.String viewModelEvaluateInfoBeanGetEvaluateTitle = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelRatingSelect = null;
        java.lang.Integer viewModelRatingSelectGet = null;

        // Mask 0x1da = 0x100 | 0x80 | 0x40 | 0x10 | 0x8 | 0x2: invalidateAll, the two bean
        // properties, a new HomeViewModel, a new field value, or a whole-bean change.
        if ((dirtyFlags & 0x1daL) != 0) {
            if (homeViewModel != null) {
                homeViewModelCarControlInfoBeanField = homeViewModel.carControlInfoBeanField;
            }
            // Moves the slot-3 listener to the current field, or drops it when the field is null,
            // so an old HomeViewModel stops triggering rebinds.
            updateRegistration(3, homeViewModelCarControlInfoBeanField);
            if (homeViewModelCarControlInfoBeanField != null) {
                homeViewModelCarControlInfoBeanFieldGet = homeViewModelCarControlInfoBeanField.get();
            }
            // Slot 1 follows the bean object inside the field, so when the field gets a new bean
            // the listener moves to it.
            updateRegistration(1, homeViewModelCarControlInfoBeanFieldGet);
            if (homeViewModelCarControlInfoBeanFieldGet != null) {
                homeViewModelCarControlInfoBeanFieldGetIsGps = homeViewModelCarControlInfoBeanFieldGet.getIsGps();
                homeViewModelCarControlInfoBeanFieldGetModelType = homeViewModelCarControlInfoBeanFieldGet.getModelType();
                homeViewModelCarControlInfoBeanFieldGetBindingCar = homeViewModelCarControlInfoBeanFieldGet.getBindingCar();
            }
        }
        // The outer mask 0x125 is the union of the two inner masks and only lets both be skipped
        // at once.
        if ((dirtyFlags & 0x125L) != 0) {
            if ((dirtyFlags & 0x121L) != 0) {
                if (viewModel != null) {
                    viewModelEvaluateInfoBean = viewModel.evaluateInfoBean;
                }
                updateRegistration(0, viewModelEvaluateInfoBean);
                if (viewModelEvaluateInfoBean != null) {
                    viewModelEvaluateInfoBeanGet = viewModelEvaluateInfoBean.get();
                }
                if (viewModelEvaluateInfoBeanGet != null) {
                    viewModelEvaluateInfoBeanGetEvaluateTitle = viewModelEvaluateInfoBeanGet.getEvaluateTitle();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {
                if (viewModel != null) {
                    viewModelRatingSelect = viewModel.ratingSelect;
                }
                updateRegistration(2, viewModelRatingSelect);
                if (viewModelRatingSelect != null) {
                    viewModelRatingSelectGet = viewModelRatingSelect.get();
                }
            }
        }
        // The three panels share the same three bean values; only the trailing constant differs, 2
        // for clFlow and clSale and 1 for clSaleM.
        if ((dirtyFlags & 0x1daL) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceFollowSale(this.clFlow, homeViewModelCarControlInfoBeanFieldGetModelType, homeViewModelCarControlInfoBeanFieldGetIsGps, homeViewModelCarControlInfoBeanFieldGetBindingCar, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceFollowSale(this.clSale, homeViewModelCarControlInfoBeanFieldGetModelType, homeViewModelCarControlInfoBeanFieldGetIsGps, homeViewModelCarControlInfoBeanFieldGetBindingCar, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceFollowSale(this.clSaleM, homeViewModelCarControlInfoBeanFieldGetModelType, homeViewModelCarControlInfoBeanFieldGetIsGps, homeViewModelCarControlInfoBeanFieldGetBindingCar, 1);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            // The rating panel receives the whole bean, which may be null, while the title gets
            // only its evaluateTitle string.
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceFragmentRatingVis(this.clRating, viewModelEvaluateInfoBeanGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingTitle, viewModelEvaluateInfoBeanGetEvaluateTitle);
        }
        if ((dirtyFlags & 0x124L) != 0) {
            // Each star receives the same selected value plus its own position from 1 to 5, and
            // the adapter compares the two.
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceRating(this.ivS1, viewModelRatingSelectGet, 1);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceRating(this.ivS2, viewModelRatingSelectGet, 2);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceRating(this.ivS3, viewModelRatingSelectGet, 3);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceRating(this.ivS4, viewModelRatingSelectGet, 4);
            com.velritra.run.intelligence.model.util.ViewAdapter.setServiceRating(this.ivS5, viewModelRatingSelectGet, 5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
}
