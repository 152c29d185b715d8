/*
 * Keeps the store detail screen's views in step with a StoreBean, a distance string and an
 * SODetailViewModel. Setters and observable-field callbacks mark bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and updates
 * only the views whose inputs changed, through binding adapters. Four ObservableFields read from
 * the view model are registered as local fields 0–3, so their changes re-enter through
 * onFieldChange. Seven click listeners made in the constructor all report to
 * _internalCallbackOnClick, which passes the clicked view to the view model.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivitySODetailBindingImpl extends ActivitySODetailBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts. sViewsWithIds gives slots 29–39 to views that have an id but no binding
     * expression, while slots 0–28 hold views located through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 29);
        sViewsWithIds.put(R.id.sales_outlets_item, 30);
        sViewsWithIds.put(R.id.v_l2, 31);
        sViewsWithIds.put(R.id.v_1, 32);
        sViewsWithIds.put(R.id.srl_list, 33);
        sViewsWithIds.put(R.id.nsv_content, 34);
        sViewsWithIds.put(R.id.gl_05, 35);
        sViewsWithIds.put(R.id.v_5, 36);
        sViewsWithIds.put(R.id.iv_1, 37);
        sViewsWithIds.put(R.id.tv_3, 38);
        sViewsWithIds.put(R.id.tv_4, 39);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback831;
    /**
     * Each listener is built once in the constructor and attached to its view only when bit 0x80
     * is set in executeBindings.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback827;
    @Nullable
    private final android.view.View.OnClickListener mCallback832;
    @Nullable
    private final android.view.View.OnClickListener mCallback828;
    @Nullable
    private final android.view.View.OnClickListener mCallback833;
    @Nullable
    private final android.view.View.OnClickListener mCallback829;
    @Nullable
    private final android.view.View.OnClickListener mCallback830;
    // dirty flags, see the flag mapping at the end of the file
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 40-slot array (indexes 0–39) with the views it finds; the
     * private constructor then casts each slot into its typed field.
     */
    public ActivitySODetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySODetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per ObservableField registered in executeBindings as
        // ids 0–3. The order of the casts must match the parent constructor's parameter order:
        // swapping two slots of the same view type would still compile but bind the wrong view.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[33]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[31]
            );
        // Clears the tags the layout used to mark these views for binding, so code that later
        // reads their tags sees null rather than a binding marker.
        this.cl2.setTag(null);
        this.clRating.setTag(null);
        this.itemSaleFeedbackIcon.setTag(null);
        this.itemSaleNavIcon.setTag(null);
        this.itemSaleTelIcon.setTag(null);
        this.ivBack.setTag(null);
        this.ivNone.setTag(null);
        this.ivS1.setTag(null);
        this.ivS2.setTag(null);
        this.ivS3.setTag(null);
        this.ivS4.setTag(null);
        this.ivS5.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvStores.setTag(null);
        this.tv6.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAll.setTag(null);
        this.tvDistance.setTag(null);
        this.tvName.setTag(null);
        this.tvNew.setTag(null);
        this.tvNoRecord.setTag(null);
        this.tvNoneRating.setTag(null);
        this.tvRat1.setTag(null);
        this.tvRatingCount.setTag(null);
        this.tvRatingCountAll.setTag(null);
        this.tvRatingRate.setTag(null);
        this.v2.setTag(null);
        this.v3.setTag(null);
        this.v4.setTag(null);
        // Ties this binding to the root view, so a later lookup or bind on that view finds this
        // instance instead of creating another.
        setRootTag(root);
        // listeners
        mCallback831 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        // Each listener carries a source id 1–7 that _internalCallbackOnClick switches on. From
        // the attachments in executeBindings, 1 is ivBack, 2 itemSaleNavIcon, 3
        // itemSaleFeedbackIcon, 4 itemSaleTelIcon, 5 tvNew, 6 tvAll and 7 tv6.
        mCallback827 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback832 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        mCallback828 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback833 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback829 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback830 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        // Must come after the listeners exist, because the first executeBindings pass attaches
        // them when it sees bit 0x80.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only bit 0x80. Every mask tested in
                // executeBindings includes 0x80, so this one bit makes the next pass refresh every
                // view and reattach all listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is due; executeBindings zeroes the flags, so this is true
            // only between a change and the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell the variable does not belong to this
        // layout; the casts assume the caller passes the matching type for each id.
        boolean variableSet = true;
        // 33: displayDistance, 9: bean, 114: viewModel
        if (33 == variableId) {
            setDisplayDistance((String) variable);
        }
        else if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean) variable);
        }
        else if (114 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDisplayDistance(@Nullable String DisplayDistance) {
        // The field is written before the bit is set, so the pass scheduled below reads the new
        // value; bit 0x10 appears only in mask 0x90, which drives tvDistance alone.
        this.mDisplayDistance = DisplayDistance;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding object itself, separate from the view refresh that
        // requestRebind schedules.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean Bean) {
        // Bit 0x20 appears only in mask 0xa0, so a new bean refreshes the name, address and rating
        // views and nothing driven by the view model.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel ViewModel) {
        // Bit 0x40 is in every view-model mask (0xc1, 0xc2, 0xc3, 0xc4, 0xc8), so a new view model
        // re-reads all four observable fields and updateRegistration moves each observed slot onto
        // the new fields.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(114);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; the boolean
        // tells the base class whether a rebind is needed, and any id other than 0–3 yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSelfType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelListType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPageStoreEvaluateInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean>) object, fieldId);
            case 3 :
                return onChangeViewModelEvaluateSort((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetSelfType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelGetSelfType, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its value is set; any other property
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 feeds masks 0xc1 and 0xc3: cl2 visibility and, together with
                    // listType, the visibility of v2, v3 and v4.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListType(androidx.databinding.ObservableField<java.lang.Integer> ViewModelListType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 feeds masks 0xc2 and 0xc3: ivNone, rvStores, tvNoRecord and the
                    // v2–v4 visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageStoreEvaluateInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean> ViewModelPageStoreEvaluateInfoBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 feeds only mask 0xc4, so a new evaluate-info value touches nothing
                    // but tvRatingCountAll.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEvaluateSort(androidx.databinding.ObservableField<java.lang.Integer> ViewModelEvaluateSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 feeds only mask 0xc8, which sets the state of tvAll and tvNew.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter or field change running during this
        // pass sets fresh bits for the next pass; a later clear cannot wipe them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so all views updated in this pass use the same
        // snapshot even if a setter runs meanwhile.
        java.lang.String displayDistance = mDisplayDistance;
        java.lang.String beanStoreName = null;
        java.lang.String beanStoreAddress = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean bean = mBean;
        java.lang.Integer viewModelGetSelfTypeGet = null;
        java.lang.Integer viewModelListTypeGet = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelGetSelfType = null;
        // Stays 0 whenever the view model, the field or its current value is null, so
        // tvRatingCountAll is given 0 rather than nothing.
        int androidxDatabindingViewDataBindingSafeUnboxViewModelPageStoreEvaluateInfoBeanGetTotal = 0;
        java.lang.Integer viewModelEvaluateSortGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelListType = null;
        com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean viewModelPageStoreEvaluateInfoBeanGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.PageStoreEvaluateInfoBean> viewModelPageStoreEvaluateInfoBean = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelEvaluateSort = null;

        // 0xa0 = 0x80 | 0x20, set by a full refresh or a new bean. A null bean leaves name and
        // address null, so those two text views are emptied.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (bean != null) {
                    // read bean.storeName
                    beanStoreName = bean.getStoreName();
                    // read bean.storeAddress
                    beanStoreAddress = bean.getStoreAddress();
                }
        }
        // 0xc3 = 0x80 | 0x40 | 0x2 | 0x1, so a change to either getSelfType or listType re-reads
        // both, because v2–v4 need both values together. Masks 0xc1 and 0xc2 below are subsets of
        // 0xc3, so whenever they fire these values have just been read.
        if ((dirtyFlags & 0xc3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSelfType
                    viewModelGetSelfType = viewModel.getGetSelfType();
                    // read viewModel.listType
                    viewModelListType = viewModel.getListType();
                }
                // Runs even when the view model is null and then passes null, so a field observed
                // from an earlier view model stops triggering onFieldChange.
                updateRegistration(0, viewModelGetSelfType);
                updateRegistration(1, viewModelListType);


                if (viewModelGetSelfType != null) {
                    // read viewModel.getSelfType.get()
                    viewModelGetSelfTypeGet = viewModelGetSelfType.get();
                }
                if (viewModelListType != null) {
                    // read viewModel.listType.get()
                    viewModelListTypeGet = viewModelListType.get();
                }
        }
        // 0xc4 = 0x80 | 0x40 | 0x4. Example: setting a new value into pageStoreEvaluateInfoBean
        // sets only bit 0x4, so dirtyFlags & 0xc4 is 0x4 and only this read and the
        // tvRatingCountAll update run.
        if ((dirtyFlags & 0xc4L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageStoreEvaluateInfoBean
                    viewModelPageStoreEvaluateInfoBean = viewModel.getPageStoreEvaluateInfoBean();
                }
                updateRegistration(2, viewModelPageStoreEvaluateInfoBean);


                if (viewModelPageStoreEvaluateInfoBean != null) {
                    // read viewModel.pageStoreEvaluateInfoBean.get()
                    viewModelPageStoreEvaluateInfoBeanGet = viewModelPageStoreEvaluateInfoBean.get();
                }


                if (viewModelPageStoreEvaluateInfoBeanGet != null) {
                    // read viewModel.pageStoreEvaluateInfoBean.get().getTotal()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPageStoreEvaluateInfoBeanGetTotal = viewModelPageStoreEvaluateInfoBeanGet.getTotal();
                }
        }
        // 0xc8 = 0x80 | 0x40 | 0x8, covering the evaluateSort field and the view model that owns
        // it.
        if ((dirtyFlags & 0xc8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.evaluateSort
                    viewModelEvaluateSort = viewModel.getEvaluateSort();
                }
                updateRegistration(3, viewModelEvaluateSort);


                if (viewModelEvaluateSort != null) {
                    // read viewModel.evaluateSort.get()
                    viewModelEvaluateSortGet = viewModelEvaluateSort.get();
                }
        }
        // Passes the getSelfType value read under 0xc3 straight to the adapter, including null
        // when the view model or its field is absent.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setGetSelfTypeVis(this.cl2, viewModelGetSelfTypeGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // Every rating adapter receives the whole bean, null included; the five star views
            // differ only in the index 1–5 passed with it.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingVis(this.clRating, bean);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating(this.ivS1, bean, 1);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating(this.ivS2, bean, 2);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating(this.ivS3, bean, 3);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating(this.ivS4, bean, 4);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSaleStoreRating(this.ivS5, bean, 5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, beanStoreAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, beanStoreName);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingTvVis(this.tvNoneRating, bean);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingTv(this.tvRat1, bean);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingNum3(this.tvRatingCount, bean);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingRate(this.tvRatingRate, bean);
        }
        // Only invalidateAll sets bit 0x80, so listeners are attached on the first pass and on
        // full refreshes, not on every variable change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.itemSaleFeedbackIcon.setOnClickListener(mCallback829);
            this.itemSaleNavIcon.setOnClickListener(mCallback828);
            this.itemSaleTelIcon.setOnClickListener(mCallback830);
            this.ivBack.setOnClickListener(mCallback827);
            this.tv6.setOnClickListener(mCallback833);
            this.tvAll.setOnClickListener(mCallback832);
            this.tvNew.setOnClickListener(mCallback831);
        }
        // ivNone, rvStores and tvNoRecord share one listType value read in the same pass, so they
        // never show states from different list types.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setImageViewSaleStoreCommentListType(this.ivNone, viewModelListTypeGet);
            com.velritra.run.intelligence.model.util.ViewAdapter.setRecyclerViewSaleStoreListType(this.rvStores, viewModelListTypeGet);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setTextViewSaleStoreCommentListType(this.tvNoRecord, viewModelListTypeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // tvAll and tvNew both get the same evaluateSort value, so their states are always set
            // together.
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setTVisAll(this.tvAll, viewModelEvaluateSortGet);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setTVisNew(this.tvNew, viewModelEvaluateSortGet);
        }
        // 0x90 = 0x80 | 0x10: only a new distance string or a full refresh rewrites tvDistance.
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, displayDistance);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setServiceSaleStoreRatingNum2(this.tvRatingCountAll, androidxDatabindingViewDataBindingSafeUnboxViewModelPageStoreEvaluateInfoBeanGetTotal);
        }
        // v2, v3 and v4 differ only in the index 1, 2, 3 passed to the adapter; each also gets the
        // current listType and getSelfType values from the 0xc3 block.
        if ((dirtyFlags & 0xc3L) != 0) {

            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSoDetailViewVis(this.v2, 1, viewModelListTypeGet, viewModelGetSelfTypeGet);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSoDetailViewVis(this.v3, 2, viewModelListTypeGet, viewModelGetSelfTypeGet);
            com.velritra.run.intelligence.model.tailgservice.adapter.ServiceViewAdapter.setSoDetailViewVis(this.v4, 3, viewModelListTypeGet, viewModelGetSelfTypeGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. Every case forwards the
        // clicked view to the same viewModel.onClick, so telling the sources apart is left to the
        // view passed in.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                // The view model is read at click time, so a click before setViewModel, or after
                // it is set to null, is dropped without effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Sources 5 and 6 are tvNew and tvAll, whose state executeBindings sets from
            // evaluateSort.
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            // Source 7 is tv6, the last of the seven listeners; ids above 7 match no case and do
            // nothing.
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.velritra.run.intelligence.model.tailgservice.salesoutlets.SODetailViewModel viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel.getSelfType
//   flag 1 (0x2L): viewModel.listType
//   flag 2 (0x4L): viewModel.pageStoreEvaluateInfoBean
//   flag 3 (0x8L): viewModel.evaluateSort
//   flag 4 (0x10L): displayDistance
//   flag 5 (0x20L): bean
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): null
// flag mapping end
