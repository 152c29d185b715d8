/*
 * Binds a user profile bean and a view model to a personal-info editing layout. Setters store the
 * bean or view model, set a bit in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits under the lock, replaces each null bean field with the unset string
 * resource, joins province, city and area into one address line, and pushes the texts, avatar and
 * gender to the views. Click listeners are attached only on a full rebind, and each of the
 * fourteen sends the clicked view through _internalCallbackOnClick to the current view model's
 * onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.util.ViewAdapter;

/**
 * Extends the base binding and also acts as the Listener that the numbered click callbacks report
 * to, which is how a click on any bound view reaches _internalCallbackOnClick.
 */
public class ActivityMineEditPersonalInfoBindingImpl extends ActivityMineEditPersonalInfoBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // Views that only need a field and have no binding expression are registered with fixed
        // slots. The bound views use 0 to 15, so these take 16 to 19.
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must agree with the indices cast in the private constructor: 16 is
        // the iv_bg_top ImageView, 17 the tv_title_tip TextView, and 18 and 19 the two
        // ConstraintLayouts passed first to the base constructor.
        sViewsWithIds.put(R.id.iv_bg_top, 16);
        sViewsWithIds.put(R.id.tv_title_tip, 17);
        sViewsWithIds.put(R.id.cl_question_msg_cuntomer, 18);
        sViewsWithIds.put(R.id.cl_title, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView rootScrollView;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The listeners are created once in the constructor and never replaced, and each reads
     * mViewModel only when a click arrives, so a later setViewModel needs no listener rebinding.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback6;

    /**
     * Public entry for an inflated root: mapBindings walks the view tree once and fills the array,
     * which the private constructor then unpacks by index.
     */
    public ActivityMineEditPersonalInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array: slot 0 is the root, 1 to 15 are the bound views,
        // and 16 to 19 come from sViewsWithIds. Adding a view to the layout changes this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMineEditPersonalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are positional, so each bindings index must line up with the base
        // constructor's parameter order; a wrong index either throws ClassCastException or quietly
        // wires a different view of the same type. The 0 means no observable fields are tracked,
        // which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views, so the views carry no
        // leftover marker.
        this.ivBack.setTag(null);
        this.ivHeader.setTag(null);
        this.ivHeaderUpload.setTag(null);
        // Slot 0 is the layout root, a NestedScrollView, kept here rather than in the base class.
        this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressDetail.setTag(null);
        this.tvAddressDetailValue.setTag(null);
        this.tvAddressValue.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvBirthdayValue.setTag(null);
        this.tvGender.setTag(null);
        this.tvGenderValue.setTag(null);
        this.tvNickName.setTag(null);
        this.tvNickNameValue.setTag(null);
        this.tvSignature.setTag(null);
        this.tvSignatureValue.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 11);
        // The second argument is the sourceId handed back to _internalCallbackOnClick: 1 ivBack, 2
        // ivHeaderUpload, 3 and 4 nick name label and value, 5 and 6 gender, 7 and 8 birthday, 9
        // and 10 address, 11 and 12 address detail, 13 and 14 signature.
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        mCallback7 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 12);
        mCallback8 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 8);
        mCallback13 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 13);
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 10);
        mCallback14 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 14);
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 6);
        // Runs last in the constructor, once the callbacks exist. It replaces the all-ones initial
        // value of mDirtyFlags with the full-rebind bit, so the first pass sets both listeners and
        // texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bean or view-model bits are dropped; no
                // update is lost, because 0x4 drives the listener block and also falls inside the
                // 0x5 mask that drives every text binding.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending, including the 0x2 view-model bit, which executeBindings
     * clears without touching a view.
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
     * Routes a variable id to its typed setter: 9 sets the bean and 106 sets the view model. Any
     * other id is ignored and reported with false, and a value of the wrong class for 9 or 106
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.home.bean.UserInfoBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is accepted: the next pass then shows the unset text in every value field and
     * hands null avatar and gender values to the ViewAdapter methods.
     */
    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.home.bean.UserInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed, then requestRebind schedules a
        // later executeBindings rather than binding at once.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * The 0x2 bit has no branch of its own in executeBindings. The view model is read only when a
     * click arrives, so a new one takes effect on the next click without any view being updated.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Always false, because the local field count is 0 and no observable field is ever registered,
     * so no field change can trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs one binding pass from a snapshot of the flags. Either 0x1 or 0x4 (mask 0x5) recomputes
     * and sets all value texts, the avatar and the gender, while 0x4 alone also sets the click
     * listeners. For example, after only setBean (0x1) the texts are refreshed and the listeners
     * are left as they are; after invalidateAll (0x4) both blocks run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter called while this pass runs
        // sets a fresh bit and gets its own later pass instead of being cleared here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean beanAddressJavaLangStringNull = false;
        java.lang.String beanAddress = null;
        // mBean is read once into a local, so the whole pass works on one bean even if setBean
        // replaces it meanwhile.
        com.velritra.run.intelligence.model.home.bean.UserInfoBean bean = mBean;
        java.lang.String beanAreaCN = null;
        com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
        java.lang.String beanCityCN = null;
        java.lang.String beanGender = null;
        boolean beanBirthdayJavaLangStringNull = false;
        java.lang.String beanProvinceCN = null;
        boolean beanProvinceCNJavaLangStringNull = false;
        boolean beanAreaCNJavaLangStringNull = false;
        boolean beanNickNameJavaLangStringNull = false;
        java.lang.String beanNickNameJavaLangStringNullViewModelNickNameValueViewModelUnsetString = null;
        java.lang.String beanBirthdayJavaLangStringNullViewModelBirthdayValueViewModelUnsetString = null;
        boolean beanSignatureJavaLangStringNull = false;
        java.lang.String beanSignatureJavaLangStringNullViewModelSignatureValueViewModelUnsetString = null;
        boolean beanCityCNJavaLangStringNull = false;
        java.lang.String beanNickName = null;
        java.lang.String beanAddressDetailValueJavaLangStringNullViewModelAddressDetailValueViewModelUnsetString = null;
        java.lang.String beanSignature = null;
        java.lang.String beanCityCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = null;
        java.lang.String beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCN = null;
        java.lang.String beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = null;
        java.lang.String beanBirthday = null;
        java.lang.String beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNline = null;
        java.lang.String beanAreaCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = null;
        java.lang.String beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSement = null;
        java.lang.String beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSementBean = null;
        java.lang.String avatarName = null;

        // Everything up to the listener block runs only when the bean or a full rebind is pending.
        // Otherwise the locals keep their defaults, and the final text block is skipped by the
        // same mask.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null bean every getter is skipped, so each field stays null and each null
                // check below comes out true.
                if (bean != null) {
                    // read bean.address
                    beanAddress = bean.getAddress();
                    // read bean.areaCN
                    beanAreaCN = bean.getAreaCN();
                    // read bean.cityCN
                    beanCityCN = bean.getCityCN();
                    // read bean.gender
                    beanGender = bean.getGender();
                    // read bean.provinceCN
                    beanProvinceCN = bean.getProvinceCN();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.signature
                    beanSignature = bean.getSignature();
                    // read bean.birthday
                    beanBirthday = bean.getBirthday();
                    // read bean.avatarName
                    avatarName = bean.getAvatarName();
                }


                // read bean.address == null
                beanAddressJavaLangStringNull = (beanAddress) == (null);
                // read bean.areaCN == null
                beanAreaCNJavaLangStringNull = (beanAreaCN) == (null);
                // read bean.cityCN == null
                beanCityCNJavaLangStringNull = (beanCityCN) == (null);
                // read bean.provinceCN == null
                beanProvinceCNJavaLangStringNull = (beanProvinceCN) == (null);
                // read bean.nickName == null
                beanNickNameJavaLangStringNull = (beanNickName) == (null);
                // read bean.signature == null
                beanSignatureJavaLangStringNull = (beanSignature) == (null);
                // read bean.birthday == null
                beanBirthdayJavaLangStringNull = (beanBirthday) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(beanProvinceCNJavaLangStringNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanAddressJavaLangStringNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanAreaCNJavaLangStringNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanNickNameJavaLangStringNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanCityCNJavaLangStringNull) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanSignatureJavaLangStringNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(beanBirthdayJavaLangStringNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // The fallback is tested on null only. Each value text is the bean field when it is
            // non-null, and otherwise the R.string.unset text looked up through the target view's
            // resources.
            if((dirtyFlags & 0x5L) != 0) {
                    beanNickNameJavaLangStringNullViewModelNickNameValueViewModelUnsetString = ((beanNickNameJavaLangStringNull) ? (tvNickNameValue.getResources().getString(R.string.unset)) : (beanNickName));
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanBirthdayJavaLangStringNullViewModelBirthdayValueViewModelUnsetString = ((beanBirthdayJavaLangStringNull) ? (tvBirthdayValue.getResources().getString(R.string.unset)) : (beanBirthday));
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanSignatureJavaLangStringNullViewModelSignatureValueViewModelUnsetString = ((beanSignatureJavaLangStringNull) ? (tvSignatureValue.getResources().getString(R.string.unset)) : (beanSignature));
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanAddressDetailValueJavaLangStringNullViewModelAddressDetailValueViewModelUnsetString = ((beanAddressJavaLangStringNull) ? (tvAddressDetailValue.getResources().getString(R.string.unset)) : (beanAddress));
            }
            // City, province and area each get their own fallback, so a partly filled address
            // still shows all three parts.
            if((dirtyFlags & 0x5L) != 0) {
                    beanCityCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = ((beanCityCNJavaLangStringNull) ? (tvAddressValue.getResources().getString(R.string.unset)) : (beanCityCN));
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = ((beanProvinceCNJavaLangStringNull) ? (tvAddressValue.getResources().getString(R.string.unset)) : (beanProvinceCN));
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanAreaCNJavaLangStringNullViewModelAddressValueViewModelUnsetString = ((beanAreaCNJavaLangStringNull) ? (tvAddressValue.getResources().getString(R.string.unset)) : (beanAreaCN));
            }
            // Builds the address line. For example, province "P", a null city and area "A" give
            // "P-", then the unset text, then "-A"; a null bean gives the unset text three times,
            // joined by "-".
            if((dirtyFlags & 0x5L) != 0) {
                    beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCN = beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetString + ("-");
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNline = beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCN + beanCityCNJavaLangStringNullViewModelAddressValueViewModelUnsetString;
            }
            if((dirtyFlags & 0x5L) != 0) {
                    beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSement = beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNline + ("-");
            }
            if((dirtyFlags & 0x5L) != 0) {
                    // Every step of the chain is guarded by the same 0x5 mask, so the finished
                    // string always exists when the text block below uses it.
                    beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSementBean = beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSement + beanAreaCNJavaLangStringNullViewModelAddressValueViewModelUnsetString;
            }
        }
        // Listeners are set only on a full rebind, first requested by invalidateAll in the
        // constructor. ivHeader, which shows the avatar, gets no listener; ivHeaderUpload does.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivBack.setOnClickListener(mCallback1);
            this.ivHeaderUpload.setOnClickListener(mCallback2);
            this.tvAddress.setOnClickListener(mCallback9);
            this.tvAddressDetail.setOnClickListener(mCallback11);
            this.tvAddressDetailValue.setOnClickListener(mCallback12);
            this.tvAddressValue.setOnClickListener(mCallback10);
            this.tvBirthday.setOnClickListener(mCallback7);
            this.tvBirthdayValue.setOnClickListener(mCallback8);
            this.tvGender.setOnClickListener(mCallback5);
            this.tvGenderValue.setOnClickListener(mCallback6);
            this.tvNickName.setOnClickListener(mCallback3);
            this.tvNickNameValue.setOnClickListener(mCallback4);
            this.tvSignature.setOnClickListener(mCallback13);
            this.tvSignatureValue.setOnClickListener(mCallback14);
        }
        // Values are applied even when null: the avatar name and gender go unchanged to the
        // ViewAdapter methods, and the texts already carry their unset fallback.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewAdapter.setGlideNetImage(this.ivHeader, avatarName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetailValue, beanAddressDetailValueJavaLangStringNullViewModelAddressDetailValueViewModelUnsetString);
            // tvAddressValue gets the joined province-city-area line, while tvAddressDetailValue
            // gets bean.address on its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressValue, beanProvinceCNJavaLangStringNullViewModelAddressValueViewModelUnsetStringBeanCityCNlineSementBean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthdayValue, beanBirthdayJavaLangStringNullViewModelBirthdayValueViewModelUnsetString);
            ViewAdapter.setGender(this.tvGenderValue, beanGender);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickNameValue, beanNickNameJavaLangStringNullViewModelNickNameValueViewModelUnsetString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignatureValue, beanSignatureJavaLangStringNullViewModelSignatureValueViewModelUnsetString);
        }
    }
    /**
     * Dispatches a click by sourceId. Every case does the same thing, passing the clicked view to
     * viewModel.onClick, so the view model tells the views apart by the View argument, not by the
     * id. With no view model set the click is dropped, and an id outside 1 to 14 matches no case
     * and does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag; 0x1L: bean, 0x2L: viewModel, 0x4L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
