/*
 * Binds a SalesOutletsViewModel to the sales-outlets screen's views and tracks what needs
 * redrawing with one bit per watched value in mDirtyFlags. A bit is set, and a rebind requested,
 * when the model is set, when everything is invalidated, or when one of five observables reports a
 * change through onFieldChange. executeBindings later takes and clears the bits under the lock. It
 * then re-reads only the values whose mask matches, re-registers listeners on the observables it
 * read, and pushes the results to the views through ViewAdapter and TextViewBindingAdapter. The
 * bit layout must agree across invalidateAll, setViewModel, the onChange handlers and the masks in
 * executeBindings.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import com.velritra.run.intelligence.R;

public class ActivitySalesOutletsBindingImpl extends ActivitySalesOutletsBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to fill in.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id that has no expression to its slot in the bindings array; slots 9 to
        // 20 are these views, while slots 0 to 8 hold the root and the views this class writes to,
        // which are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg_top, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.tv_title_tip, 11);
        sViewsWithIds.put(R.id.gl_050, 12);
        sViewsWithIds.put(R.id.tv_1, 13);
        sViewsWithIds.put(R.id.v_1, 14);
        sViewsWithIds.put(R.id.tv_go, 15);
        sViewsWithIds.put(R.id.tv_call, 16);
        sViewsWithIds.put(R.id.et_name, 17);
        sViewsWithIds.put(R.id.srl_list, 18);
        sViewsWithIds.put(R.id.v_l, 19);
        sViewsWithIds.put(R.id.cl_title, 20);
    }
    /**
     * Root layout from slot 0; it is kept only so its tag can be cleared.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * ImageView from slot 6 that reflects the list type through setImageViewSaleStoreListType.
     */
    private final android.widget.ImageView mboundView6;
    /**
     * Bits: 0x1 the CityBean object, 0x2 storeSetailBean, 0x4 listType, 0x8 buyStoreVis, 0x10 the
     * cityBean field, 0x20 the view model, 0x40 full refresh. It holds all ones until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySalesOutletsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 21 is the length of the bindings array, slots 0 to 20. It must stay above the highest
        // index in sViewsWithIds (20).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySalesOutletsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0 to 4 in onFieldChange and
        // the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (com.velritra.run.intelligence.view.ClearableEditText) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Clears the tags that the layout put on the views this class writes to so that
        // mapBindings could locate them.
        this.clStoreBuy.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.rvStores.setTag(null);
        this.tvCitySelect.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvStore1.setTag(null);
        this.tvStore2.setTag(null);
        this.tvStoreName.setTag(null);
        // Attaches this binding to the root view's tag.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask used by executeBindings, so all
                // bindings run and any narrower bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x40 full-refresh bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 106 is the same id setViewModel announces through notifyPropertyChanged; any other id
        // returns false so the caller knows this layout has no such variable.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in all four masks, so a new model, or null, makes every group re-read
            // its field and re-register or drop its listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is the
        // CityBean object and 1 to 4 are the four ObservableFields. Returning true lets the base
        // class schedule a rebind; false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCityBeanGet((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean) object, fieldId);
            case 1 :
                return onChangeViewModelStoreSetailBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean>) object, fieldId);
            case 2 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelBuyStoreVis((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelCityBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCityBeanGet(com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean ViewModelCityBeanGet, int fieldId) {
        // Only a change reported with fieldId 0 marks 0x1, which reruns the city group so the name
        // is read again; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStoreSetailBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean> ViewModelStoreSetailBean, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; marking 0x2 makes
        // the three store-detail labels rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        // Marks 0x4, which only the list-type group's 0x64 mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyStoreVis(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBuyStoreVis, int fieldId) {
        // Marks 0x8, which only the clStoreBuy group's 0x68 mask includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCityBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean> ViewModelCityBean, int fieldId) {
        // Marks 0x10; the city group's mask 0x71 also covers 0x1, so either a new CityBean in the
        // field or a change inside the current one reruns it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags under the lock so that a change arriving while views are being
        // set adds fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCityBeanGetName = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean viewModelStoreSetailBeanGet = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean viewModelCityBeanGet = null;
        java.lang.Integer viewModelListTypeGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreSetailBean> viewModelStoreSetailBean = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelBuyStoreVisGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelBuyStoreVisGet = false;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean> viewModelCityBean = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBuyStoreVis = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelListType = null;

        // 0x7f covers every bit, and each block below tests 0x40, 0x20 and its own value bits.
        // Example: if only listType changed, dirtyFlags is 0x4. Then 0x62, 0x68 and 0x71 give 0,
        // and only the 0x64 block runs, later calling just the three list-type adapters.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.storeSetailBean
                        viewModelStoreSetailBean = viewModel.storeSetailBean;
                    }
                // Registers slot 1 on the field read now; with a null model it passes null, which
                // drops any earlier listener, and the bean stays null for the adapters.
                updateRegistration(1, viewModelStoreSetailBean);


                if (viewModelStoreSetailBean != null) {
                    // read viewModel.storeSetailBean.get()
                    viewModelStoreSetailBeanGet = viewModelStoreSetailBean.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listType
                        viewModelListType = viewModel.listType;
                    }
                updateRegistration(2, viewModelListType);


                if (viewModelListType != null) {
                    // read viewModel.listType.get()
                    viewModelListTypeGet = viewModelListType.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.buyStoreVis
                        viewModelBuyStoreVis = viewModel.buyStoreVis;
                    }
                updateRegistration(3, viewModelBuyStoreVis);


                if (viewModelBuyStoreVis != null) {
                    // read viewModel.buyStoreVis.get()
                    viewModelBuyStoreVisGet = viewModelBuyStoreVis.get();
                }


                // safeUnbox turns a null Boolean, whether from a null model, field or value, into
                // false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelBuyStoreVisGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBuyStoreVisGet);
            }
            if ((dirtyFlags & 0x71L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cityBean
                        viewModelCityBean = viewModel.cityBean;
                    }
                updateRegistration(4, viewModelCityBean);


                if (viewModelCityBean != null) {
                    // read viewModel.cityBean.get()
                    viewModelCityBeanGet = viewModelCityBean.get();
                }
                // Also watches the CityBean object itself in slot 0, so a change inside it reaches
                // onChangeViewModelCityBeanGet and the name is read again.
                updateRegistration(0, viewModelCityBeanGet);


                if (viewModelCityBeanGet != null) {
                    // read viewModel.cityBean.get().getName()
                    viewModelCityBeanGetName = viewModelCityBeanGet.getName();
                }
            }
        }
        // View writes use the same masks as the reads above, so each value pushed here was read in
        // this same pass.
        if ((dirtyFlags & 0x68L) != 0) {
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewBindCl(this.clStoreBuy, androidxDatabindingViewDataBindingSafeUnboxViewModelBuyStoreVisGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // One listType value, possibly null, drives the icon, the list and the empty-record
            // text together.
            com.velritra.run.intelligence.model.util.ViewAdapter.setImageViewSaleStoreListType(this.mboundView6, viewModelListTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setRecyclerViewSaleStoreListType(this.rvStores, viewModelListTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSaleStoreListType(this.tvNoRecord, viewModelListTypeGet);
        }
        if ((dirtyFlags & 0x71L) != 0) {
            // A null model, field, CityBean or name passes null as the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCitySelect, viewModelCityBeanGetName);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            // All three store labels receive the same StoreSetailBean, which is null when the
            // model, field or value is null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreDetailJuli(this.tvStore1, viewModelStoreSetailBeanGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreDetailAddress(this.tvStore2, viewModelStoreSetailBeanGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setBindStoreDetailName(this.tvStoreName, viewModelStoreSetailBeanGet);
        }
    }
}
