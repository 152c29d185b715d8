/*
 * Fills the battery information screen from a BatteryInfoViewModel and sends its taps to a
 * BatteryInfoTlvActivity.ProxyClick. Eight MutableLiveData fields of the view model are observed
 * under local ids 0–7. A change to one of them sets one bit in a shared dirty mask.
 * executeBindings later reads the mask, rereads only the matching values and writes them into text
 * views or into the visibility of two panels. Nine click wrappers share one callback that switches
 * on a source id and forwards to whichever ProxyClick is current at tap time.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.velritra.run.intelligence.model.battery.BatteryInfoViewModel;

/**
 * Implementing this Listener lets each click wrapper built in the constructor call back into
 * _internalCallbackOnClick with its own source id.
 */
public class ActivityBatteryInfoAllBindingImpl extends ActivityBatteryInfoAllBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots, 19–47, in the bindings
     * array. Slots 0–18 are filled by mapBindings without this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg_top, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_title_tip, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_battery, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lt_battery, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lt_refresh, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_refresh, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.btn_refresh_battery, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_used, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_050, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_075, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_12, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_13, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_2, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_3, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_v_tag, 34);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.line_4, 35);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_remaining_battery_tag, 36);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_info, 37);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_05, 38);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gv_05_info, 39);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_used_power, 40);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_today_used_power, 41);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_circulate, 42);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_circulate, 43);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_now_temputure, 44);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_now_temputure_tip, 45);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_score, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_circulate_tip, 47);
    }
    /**
     * Bit layout, in local-id order: 0x1 str3, 0x2 str1, 0x4 category, 0x8 strValeu2, 0x10 str2,
     * 0x20 strValeu3, 0x40 strValeu1, 0x80 isShowOpenSoc. Then 0x100 is the click handler, 0x200
     * the view model and 0x400 a full rebind. Every read and write of the field itself happens
     * under synchronized(this). The all-ones start value is replaced by invalidateAll before the
     * constructor returns.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    private final android.widget.ScrollView scrollView;
    // listeners
    private final android.view.View.OnClickListener changeBatteryInfoClick;
    /**
     * The listener fields each wrap this binding with a fixed source id: backClick 1,
     * changeBatteryInfoClick 2, refreshBatteryInfoClick 3, openSocClick 4, changeBatteryClick 5,
     * showPopupChangeClick 6, noticeClick 7, noticeBmsClick 8, lookLoopClick 9.
     */
    private final android.view.View.OnClickListener showPopupChangeClick;
    private final android.view.View.OnClickListener refreshBatteryInfoClick;
    private final android.view.View.OnClickListener noticeClick;
    private final android.view.View.OnClickListener openSocClick;
    private final android.view.View.OnClickListener noticeBmsClick;
    private final android.view.View.OnClickListener backClick;
    private final android.view.View.OnClickListener changeBatteryClick;
    private final android.view.View.OnClickListener lookLoopClick;

    /**
     * mapBindings walks the inflated tree and fills a 48-slot array. Slots 19–47 are found through
     * sViewsWithIds and the rest through the layout itself. The array is then handed to the
     * private constructor.
     */
    public  ActivityBatteryInfoAllBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private  ActivityBatteryInfoAllBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable local fields the base class tracks, matching local ids
        // 0–7 in onFieldChange. Each cast assigns one array slot to a typed view field of the
        // parent class, so slot order and cast types must stay in step with the layout.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.Guideline) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[38]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[39]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[35]
            , (com.airbnb.lottie.LottieAnimationView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[34]
            );
        // The tags that let mapBindings locate these views are cleared once each view is held in a
        // field.
        this.clNowTemputure.setTag(null);
        this.clScore.setTag(null);
        this.ivBack.setTag(null);
        this.ivChangeNotice.setTag(null);
        // Slot 0 is the root ScrollView.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.tvBatteryAll.setTag(null);
        this.tvBatteryChange.setTag(null);
        this.tvChangeBattery.setTag(null);
        this.tvCirculateValueValue.setTag(null);
        this.tvLoopAbout.setTag(null);
        this.tvNotice.setTag(null);
        this.tvNoticebms.setTag(null);
        this.tvNowTemputureValue.setTag(null);
        this.tvOpenSoc.setTag(null);
        this.tvRemainingAll.setTag(null);
        this.tvScoreValue.setTag(null);
        this.tvTodayUsedPowerValue.setTag(null);
        this.tvUsedBattery.setTag(null);
        this.tvVAll.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        changeBatteryInfoClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // The wrappers must exist before invalidateAll. The first executeBindings pass attaches
        // them to their views, and a null field there would attach no listener.
        showPopupChangeClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        refreshBatteryInfoClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        noticeClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        openSocClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        noticeBmsClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        backClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        changeBatteryClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        lookLoopClick = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        // Queues the first full pass, so every view gets its initial value and its listener.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x400 rather than OR-ing it in. Every block mask in executeBindings
     * includes 0x400, so this single bit forces every value to be reread and every listener to be
     * attached. For example, 0x400 & 0x601 = 0x400, which is nonzero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means at least one view write is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets a layout variable by its numeric id. 23 is the click handler and 106 is the view model,
     * the same ids those setters pass to notifyPropertyChanged. Any other id changes nothing and
     * returns false. A value of the wrong type fails with ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setClick((com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity.ProxyClick) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.battery.BatteryInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and marks 0x100. No block in executeBindings tests 0x100, because 0x6ff
     * leaves it out, so no view is rewritten. The wrappers read mClick at tap time, so a new
     * handler takes effect on the next click.
     */
    @Override
    public void setClick(com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Marks 0x200, which is part of all eight field masks (0x601 through 0x680). The next pass
     * therefore rereads every field from the new model and moves every observer to its LiveData. A
     * null model clears all seven texts and hides both panels.
     */
    @Override
    public void setViewModel(BatteryInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * The base class calls this when a LiveData observed under a local id reports a change, and it
     * dispatches on that id. An id outside 0–7 returns false, which leaves the mask as it is and
     * schedules no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStr3((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelStr1((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCategory((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStrValeu2((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelStr2((MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeViewModelStrValeu3((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelStrValeu1((MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsShowOpenSoc((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Same pattern for all eight handlers: only fieldId 0 sets the field's own bit and returns
     * true, which asks the base class to rebind. Any other field id is ignored and returns false.
     * str3 owns bit 0x1.
     */
    private boolean onChangeViewModelStr3(MutableLiveData<String> ViewModelStr3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStr1(MutableLiveData<String> ViewModelStr1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategory(MutableLiveData<String> ViewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrValeu2(MutableLiveData<String> ViewModelStrValeu2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStr2(MutableLiveData<String> ViewModelStr2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrValeu3(MutableLiveData<String> ViewModelStrValeu3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStrValeu1(MutableLiveData<String> ViewModelStrValeu1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * isShowOpenSoc owns 0x80, the only bit that drives visibility rather than text.
     */
    private boolean onChangeViewModelIsShowOpenSoc(MutableLiveData<Boolean> ViewModelIsShowOpenSoc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset happen together under the lock. A change that arrives while the
        // views are being written then sets a fresh bit and triggers another pass, instead of
        // being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null text, false, 0) are what the views receive when the model or one of
        // its fields is null.
        int viewModelIsShowOpenSocViewVISIBLEViewGONE = 0;
        com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity.ProxyClick click = mClick;
        MutableLiveData<java.lang.String> viewModelStr3 = null;
        java.lang.String viewModelStr3GetValue = null;
        MutableLiveData<java.lang.String> viewModelStr1 = null;
        java.lang.String viewModelStr1GetValue = null;
        MutableLiveData<java.lang.String> viewModelCategory = null;
        java.lang.String viewModelCategoryGetValue = null;
        com.velritra.run.intelligence.model.battery.BatteryInfoViewModel viewModel = mViewModel;
        MutableLiveData<java.lang.String> viewModelStrValeu2 = null;
        java.lang.String viewModelStrValeu2GetValue = null;
        MutableLiveData<java.lang.String> viewModelStr2 = null;
        java.lang.String viewModelStr2GetValue = null;
        MutableLiveData<java.lang.String> viewModelStrValeu3 = null;
        java.lang.String viewModelStrValeu3GetValue = null;
        MutableLiveData<java.lang.String> viewModelStrValeu1 = null;
        java.lang.String viewModelStrValeu1GetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelIsShowOpenSoc = null;
        boolean viewModelIsShowOpenSocGetValue = false;

        // 0x6ff covers the full rebind bit, the model bit and all eight field bits. Only the click
        // bit 0x100 is outside it.
        if ((dirtyFlags & 0x6ffL) != 0) {


                // Each block's mask is 0x400 | 0x200 | its own field bit. Example: if only str1
                // changed, the mask is 0x2. Then 0x2 & 0x601 = 0, so str3 is skipped, while 0x2 &
                // 0x602 = 0x2, so only str1 is reread and only tvRemainingAll is rewritten below.
                if ((dirtyFlags & 0x601L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.str3
                        viewModelStr3 = viewModel.getStr3();
                    }
                    // Observes the current LiveData under id 0 and drops any earlier one held
                    // under that id. When the model is null, or its getter returns null, null is
                    // passed, which simply ends the observation.
                    updateLiveDataRegistration(0, viewModelStr3);


                    if (viewModelStr3 != null) {
                        // read viewModel.str3.getValue()
                        viewModelStr3GetValue = viewModelStr3.getValue();
                    }
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.str1
                        viewModelStr1 = viewModel.getStr1();
                    }
                    updateLiveDataRegistration(1, viewModelStr1);


                    if (viewModelStr1 != null) {
                        // read viewModel.str1.getValue()
                        viewModelStr1GetValue = viewModelStr1.getValue();
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.category
                        viewModelCategory = viewModel.getCategory();
                    }
                    updateLiveDataRegistration(2, viewModelCategory);


                    if (viewModelCategory != null) {
                        // read viewModel.category.getValue()
                        viewModelCategoryGetValue = viewModelCategory.getValue();
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.strValeu2
                        viewModelStrValeu2 = viewModel.getStrValeu2();
                    }
                    updateLiveDataRegistration(3, viewModelStrValeu2);


                    if (viewModelStrValeu2 != null) {
                        // read viewModel.strValeu2.getValue()
                        viewModelStrValeu2GetValue = viewModelStrValeu2.getValue();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.str2
                        viewModelStr2 = viewModel.getStr2();
                    }
                    updateLiveDataRegistration(4, viewModelStr2);


                    if (viewModelStr2 != null) {
                        // read viewModel.str2.getValue()
                        viewModelStr2GetValue = viewModelStr2.getValue();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.strValeu3
                        viewModelStrValeu3 = viewModel.getStrValeu3();
                    }
                    updateLiveDataRegistration(5, viewModelStrValeu3);


                    if (viewModelStrValeu3 != null) {
                        // read viewModel.strValeu3.getValue()
                        viewModelStrValeu3GetValue = viewModelStrValeu3.getValue();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.strValeu1
                        viewModelStrValeu1 = viewModel.getStrValeu1();
                    }
                    updateLiveDataRegistration(6, viewModelStrValeu1);


                    if (viewModelStrValeu1 != null) {
                        // read viewModel.strValeu1.getValue()
                        viewModelStrValeu1GetValue = viewModelStrValeu1.getValue();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if(viewModel != null) {
                        // read viewModel.isShowOpenSoc
                        viewModelIsShowOpenSoc = viewModel.isShowOpenSoc();
                    }
                    // Keeps the two panels in step with isShowOpenSoc by observing it under id 7.
                    updateLiveDataRegistration(7, viewModelIsShowOpenSoc);


                    // read viewModel.isShowOpenSoc.getValue(), null counts as false
                    viewModelIsShowOpenSocGetValue = ViewDataBinding.safeUnbox(viewModelIsShowOpenSoc != null ? viewModelIsShowOpenSoc.getValue() : null);
                    if ((dirtyFlags & 0x680L) != 0) {
                        if (viewModelIsShowOpenSocGetValue) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.isShowOpenSoc ? View.VISIBLE : View.GONE
                    viewModelIsShowOpenSocViewVISIBLEViewGONE = ((viewModelIsShowOpenSocGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Both panels share one visibility. They are VISIBLE only when isShowOpenSoc holds true. A
        // false value, a null value, a null LiveData or a null model all give GONE.
        if ((dirtyFlags & 0x680L) != 0) {
            this.clNowTemputure.setVisibility(viewModelIsShowOpenSocViewVISIBLEViewGONE);
            this.clScore.setVisibility(viewModelIsShowOpenSocViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind (0x400), which the constructor triggers
        // once. Later calls to setViewModel or setClick leave the attached wrappers in place.
        if ((dirtyFlags & 0x400L) != 0) {
            this.ivBack.setOnClickListener(backClick);
            this.ivChangeNotice.setOnClickListener(showPopupChangeClick);
            this.tvBatteryChange.setOnClickListener(changeBatteryInfoClick);
            this.tvChangeBattery.setOnClickListener(changeBatteryClick);
            this.tvLoopAbout.setOnClickListener(lookLoopClick);
            this.tvNotice.setOnClickListener(noticeClick);
            this.tvNoticebms.setOnClickListener(noticeBmsClick);
            this.tvOpenSoc.setOnClickListener(openSocClick);
            this.tvUsedBattery.setOnClickListener(refreshBatteryInfoClick);
        }
        // The write blocks use the same masks as the reads above, so a view is written exactly
        // when its value was reread in this pass. The mapping is: str3 to tvBatteryAll, category
        // to tvCirculateValueValue, strValeu3 to tvNowTemputureValue, str1 to tvRemainingAll,
        // strValeu2 to tvScoreValue, strValeu1 to tvTodayUsedPowerValue and str2 to tvVAll.
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBatteryAll, viewModelStr3GetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // category goes through the project's setBmsBatteryType adapter instead of plain
            // setText, so that adapter decides what the view shows.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBmsBatteryType(this.tvCirculateValueValue, viewModelCategoryGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowTemputureValue, viewModelStrValeu3GetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemainingAll, viewModelStr1GetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScoreValue, viewModelStrValeu2GetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // strValeu1 likewise goes through the project's setBatteryStaute adapter rather than
            // being set as plain text.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBatteryStaute(this.tvTodayUsedPowerValue, viewModelStrValeu1GetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVAll, viewModelStr2GetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.velritra.run.intelligence.model.battery.BatteryInfoTlvActivity.ProxyClick click = mClick;
        // mClick is read once, so every case tests and calls the same handler even if setClick
        // runs meanwhile. The flag holds true only when a handler is set, and without one a tap
        // does nothing.
        boolean clickJavaLangObjectNull = false;

        // The source id comes from the wrapper each view received during the full rebind. For
        // example, tvUsedBattery carries id 3, so tapping it calls refreshBatteryInfo. An id with
        // no case does nothing.
        switch(sourceId) {
            case 1: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    // Id 1 belongs to ivBack.
                    click.finish();
                }
                break;
            }
            case 2: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.changeBatteryInfo();
                }
                break;
            }
            case 3: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.refreshBatteryInfo();
                }
                break;
            }
            case 4: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.openSoc();
                }
                break;
            }
            case 5: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.changeBattery();
                }
                break;
            }
            case 6: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showPopupChangeView();
                }
                break;
            }
            // Ids 7 (tvNotice) and 8 (tvNoticebms) both end in showPopupAboveView with no
            // argument, so the tapped view is not passed on to the handler.
            case 7: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showPopupAboveView();
                }
                break;
            }
            case 8: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.showPopupAboveView();
                }
                break;
            }
            // Id 9 belongs to tvLoopAbout.
            case 9: {
                    clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {


                    click.lookLoop();
                }
                break;
            }
        }
    }
}
