/*
 * Binds the views of the FragmentMineBinding layout to a HomeViewModel and a MineViewModel. The
 * constructor collects the views into a 64-slot array, hands most of them to the superclass, and
 * marks everything dirty. Each observable the layout reads gets a local id from 0 to 9. A change
 * on one reaches onFieldChange, which sets a bit in mDirtyFlags; setting either view model sets a
 * bit of its own. A later executeBindings takes and clears those bits under the lock, re-reads
 * only the values whose masks match, and updates only the views that depend on them. The 0x40000
 * bit set by invalidateAll is in every mask, so it refreshes all views at once.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The superclass holds the view fields. This class adds the dirty-bit bookkeeping, the two
 * variable setters, the change listeners and the pass that writes values into views.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding  {


    /**
     * Passed to mapBindings as the description of included layouts. Null means no included layout
     * is resolved into the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its fixed slot in the bindings array. These are views that the
     * binding reaches by id, and they take slots 26 through 63.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts and passes to
        // the superclass. Moving a view to another slot means changing both places together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_050, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_040, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_060, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bg, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_settings, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_bell, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_1, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_0133, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_0166, 34);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_0150, 35);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_1, 36);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_2, 37);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_posted_name, 38);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_follow_name, 39);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_fans_name, 40);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_2_points, 41);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_0250, 42);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2_points_mine, 43);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2_points_mine_content, 44);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_2_sigin, 45);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gh_0350, 46);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3_sigin_mine, 47);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3_sigin_mine_content, 48);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_evbike_add_bg, 49);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_my_guage, 50);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_my_guage_add, 51);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_evbike_bg, 52);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_rent_car, 53);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_function_center, 54);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_fc_title, 55);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_collect, 56);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_ride_sta, 57);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_sale_name_m, 58);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_sale_right_m, 59);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_scan, 60);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_account, 61);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_about_scan_watch, 62);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.v_bottom, 63);
    }
    /**
     * The root NestedScrollView from slot 0. The superclass constructor does not take it, so this
     * class keeps it in its own field.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 64 slots, indices 0 to 63.
     * Slots 26 to 63 come from sViewsWithIds; the lower slots hold the root and the views that
     * carry binding expressions.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * The 10 passed to super is the count of local observable ids, which matches cases 0 to 9 in
     * onFieldChange. The superclass assigns the cast views to its fields by position, so the order
     * of the array reads below must follow its parameter order.
     */
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[60]
            , (androidx.constraintlayout.widget.Guideline) bindings[35]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (androidx.constraintlayout.widget.Guideline) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[34]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[28]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[37]
            , (android.view.View) bindings[63]
            , (android.view.View) bindings[1]
            );
        // Clears the tag on each view that has a binding expression, so those views do not keep
        // the tag values that mapBindings read.
        this.cl2.setTag(null);
        this.cl3.setTag(null);
        this.clRideSta.setTag(null);
        this.ivEvbike.setTag(null);
        this.ivEvbikeUn.setTag(null);
        this.ivHeader.setTag(null);
        // Slot 0 is the root of the layout and the one bound view that is not passed to the
        // superclass.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAutograph.setTag(null);
        this.tvBattery.setTag(null);
        this.tvBatteryAllow.setTag(null);
        this.tvBatteryTag.setTag(null);
        this.tvCarName.setTag(null);
        this.tvFansNumber.setTag(null);
        this.tvFollowNumber.setTag(null);
        this.tvInvite.setTag(null);
        this.tvName.setTag(null);
        this.tvOrder.setTag(null);
        this.tvPostedNumber.setTag(null);
        this.tvTask.setTag(null);
        this.tvTrip.setTag(null);
        this.tvTripAllow.setTag(null);
        this.tvTripTag.setTag(null);
        this.tvUnbindCar.setTag(null);
        this.tvUnbindCarTip.setTag(null);
        this.tvUse.setTag(null);
        this.vLineMsg.setTag(null);
        // Links this binding to the root view so the data binding library can find the binding
        // from that view.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every bound view.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing into them. Any finer bits already pending are
     * dropped, but 0x40000 is in every mask in executeBindings, so nothing is missed. For example,
     * 0x40401 & 0x40000 is nonzero, so the taskCenterCustomer read and the tvTask update both run.
     */
    @Override
    public void invalidateAll() {
        // The listeners and the setters write mDirtyFlags, and executeBindings reads and clears
        // it. Every access goes through this object's monitor.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment any bit is set until executeBindings clears the flags. That
     * includes the gap between a change and the rebind it requests.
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
     * Routes a layout variable id to its typed setter; only 46 and 106 are accepted. Any other id
     * returns false and leaves the binding unchanged. A value of the wrong type fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setHomeViewModel((com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.home.viewmodel.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new view model and sets 0x400. Every HomeViewModel read mask contains 0x400, for
     * example 0x40401 and 0x7f502. So the next pass re-reads all of its observables, and
     * updateRegistration moves each listener from the old view model's fields to the new ones. A
     * null view model leaves every derived value at null or false.
     */
    @Override
    public void setHomeViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel HomeViewModel) {
        this.mHomeViewModel = HomeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding that variable 46 changed. super.requestRebind then
        // schedules the pass that applies the new value.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Sets 0x800. Only the 0x40808 masks contain it, so a new MineViewModel re-reads just the
     * social statistics and updates the three counter texts.
     */
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.home.viewmodel.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    /**
     * Dispatches by the local id given to updateRegistration in executeBindings, for example 3 for
     * getUserSocialStatisticsBean. A true result means a bit was set and a rebind is needed. An
     * unknown local id, or a property id a handler does not track, returns false and marks
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHomeViewModelTaskCenterCustomer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeHomeViewModelCarControlInfoBeanFieldGet((com.velritra.run.intelligence.model.home.bean.CarControlInfoBean) object, fieldId);
            case 2 :
                return onChangeHomeViewModelSignInCenterCustomer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelGetUserSocialStatisticsBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean>) object, fieldId);
            case 4 :
                return onChangeHomeViewModelUserInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean>) object, fieldId);
            case 5 :
                return onChangeHomeViewModelMyOrderCustomer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeHomeViewModelMyPointsCustomer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeHomeViewModelInviteFriendsCustomer((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeHomeViewModelCarControlInfoBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean>) object, fieldId);
            case 9 :
                return onChangeHomeViewModelPushMsgReceive((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object change that ObservableField reports when its value is set.
     * Only that id marks bit 0x1, which drives the tvTask visibility.
     */
    private boolean onChangeHomeViewModelTaskCenterCustomer(androidx.databinding.ObservableField<java.lang.String> HomeViewModelTaskCenterCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the CarControlInfoBean itself, which is registered as local id 1.
     * Id 0 marks the whole bean with 0x2. Each tracked property id sets its own bit, and that bit
     * appears only in the masks of the values built from that property.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanFieldGet(com.velritra.run.intelligence.model.home.bean.CarControlInfoBean HomeViewModelCarControlInfoBeanFieldGet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x4, which the cl3 visibility depends on.
     */
    private boolean onChangeHomeViewModelSignInCenterCustomer(androidx.databinding.ObservableField<java.lang.String> HomeViewModelSignInCenterCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only observable taken from MineViewModel. Bit 0x8 joins 0x800 and 0x40000 in mask
     * 0x40808.
     */
    private boolean onChangeViewModelGetUserSocialStatisticsBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean> ViewModelGetUserSocialStatisticsBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x10, which makes the next pass re-read the nickname, signature and avatar together.
     */
    private boolean onChangeHomeViewModelUserInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean> HomeViewModelUserInfoBean, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x20, which the tvOrder visibility depends on.
     */
    private boolean onChangeHomeViewModelMyOrderCustomer(androidx.databinding.ObservableField<java.lang.String> HomeViewModelMyOrderCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x40, which the cl2 visibility depends on.
     */
    private boolean onChangeHomeViewModelMyPointsCustomer(androidx.databinding.ObservableField<java.lang.String> HomeViewModelMyPointsCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x80, which the tvInvite visibility depends on.
     */
    private boolean onChangeHomeViewModelInviteFriendsCustomer(androidx.databinding.ObservableField<java.lang.String> HomeViewModelInviteFriendsCustomer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the ObservableField that holds the bean. Replacing its value (id 0) marks 0x100,
     * which re-reads every car value and re-registers local id 1 on the new bean. Ids 76 and 58
     * set the same bits as they do on the bean itself.
     */
    private boolean onChangeHomeViewModelCarControlInfoBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> HomeViewModelCarControlInfoBeanField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 58) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks 0x200, which only the vLineMsg adapter depends on.
     */
    private boolean onChangeHomeViewModelPushMsgReceive(androidx.databinding.ObservableField<java.lang.Boolean> HomeViewModelPushMsgReceive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass in two phases. It first reads every value whose mask matches the dirty bits,
     * moving listeners as it goes, and then calls the view adapters under the same masks. A value
     * whose bits are clear stays at its null or false default, but its view is also skipped, so
     * the view keeps its previous content.
     */
    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the two view model fields once into locals, so a setter called mid-pass cannot mix
        // values from an old and a new view model.
        com.velritra.run.intelligence.model.home.viewmodel.HomeViewModel homeViewModel = mHomeViewModel;
        com.velritra.run.intelligence.model.home.viewmodel.MineViewModel viewModel = mViewModel;
        // Each local starts at null or false. That is the value a view receives when the view
        // model, the observable or the bean along the chain is null.
        java.lang.String homeViewModelTaskCenterCustomerGet = null;
        java.lang.String homeViewModelSignInCenterCustomerGet = null;
        java.lang.String homeViewModelMyOrderCustomerGet = null;
        com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean viewModelGetUserSocialStatisticsBean = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelMyOrderCustomer = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelMyPointsCustomer = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelInviteFriendsCustomer = null;
        java.lang.String homeViewModelInviteFriendsCustomerGet = null;
        com.velritra.run.intelligence.model.home.bean.CarControlInfoBean homeViewModelCarControlInfoBeanFieldGet = null;
        java.lang.String homeViewModelMyPointsCustomerGet = null;
        boolean homeViewModelCarControlInfoBeanFieldEC = false;
        java.lang.String userInfoBeanNickName = null;
        java.lang.Boolean homeViewModelPushMsgReceiveGetBoolean0 = null;
        java.lang.String carControlInfoBeanFieldGetElectricQuantity = null;
        androidx.databinding.ObservableField<java.lang.Boolean> homeViewModelPushMsgReceive = null;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelSignInCenterCustomer = null;
        java.lang.Boolean homeViewModelCarControlInfoBeanFieldGetBindingCar = null;
        boolean carControlInfoBeanFieldGetBindingCar = false;
        androidx.databinding.ObservableField<java.lang.String> homeViewModelTaskCenterCustomer = null;
        java.lang.String userInfoBeanAvatarName = null;
        java.lang.String getUserSocialStatisticsBeanFansUserNum = null;
        java.lang.String userInfoBeanSignature = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.CarControlInfoBean> homeViewModelCarControlInfoBeanField = null;
        java.lang.String carControlInfoBeanFieldGetCarNickName = null;
        java.lang.Integer carControlInfoBeanFieldModelType = null;
        com.velritra.run.intelligence.model.home.bean.UserInfoBean homeViewModelUserInfoBeanGet = null;
        java.lang.String carControlInfoBeanFieldGetMileage = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean> userInfoBean = null;
        java.lang.String getUserSocialStatisticsBeanTrendNum = null;
        java.lang.Integer carControlInfoBeanFieldIsGps = null;
        java.lang.String homeViewModelCarControlInfoBeanFieldGetCarPhoto = null;
        java.lang.String getUserSocialStatisticsBeanFollowUserNum = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.GetUserSocialStatisticsBean> getUserSocialStatisticsBean = null;

        // 0x7f7f7 contains every bit except 0x8 and 0x800, so this outer block covers all values
        // read from HomeViewModel.
        if ((dirtyFlags & 0x7f7f7L) != 0) {


            // Runs on a full refresh (0x40000), a new HomeViewModel (0x400) or a
            // taskCenterCustomer change (0x1).
            if ((dirtyFlags & 0x40401L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.taskCenterCustomer
                        homeViewModelTaskCenterCustomer = homeViewModel.taskCenterCustomer;
                    }
                    // Attaches the change listener for local id 0 to this observable and detaches
                    // it from whatever was registered under that id before. With null it only
                    // detaches.
                    updateRegistration(0, homeViewModelTaskCenterCustomer);


                    if (homeViewModelTaskCenterCustomer != null) {
                        // read homeViewModel.taskCenterCustomer.get()
                        homeViewModelTaskCenterCustomerGet = homeViewModelTaskCenterCustomer.get();
                    }
            }
            // Mask 0x40404 is full refresh, a new view model, or signInCenterCustomer (0x4).
            if ((dirtyFlags & 0x40404L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.signInCenterCustomer
                        homeViewModelSignInCenterCustomer = homeViewModel.signInCenterCustomer;
                    }
                    updateRegistration(2, homeViewModelSignInCenterCustomer);


                    if (homeViewModelSignInCenterCustomer != null) {
                        // read homeViewModel.signInCenterCustomer.get()
                        homeViewModelSignInCenterCustomerGet = homeViewModelSignInCenterCustomer.get();
                    }
            }
            // Mask 0x40410 groups the user info. A change to the holder re-reads all three strings
            // even if only one of them differs.
            if ((dirtyFlags & 0x40410L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.userInfoBean
                        userInfoBean = homeViewModel.userInfoBean;
                    }
                    updateRegistration(4, userInfoBean);


                    if (userInfoBean != null) {
                        // read homeViewModel.userInfoBean.get()
                        homeViewModelUserInfoBeanGet = userInfoBean.get();
                    }


                    // A null UserInfoBean leaves the nickname, signature and avatar as null for
                    // the adapters below.
                    if (homeViewModelUserInfoBeanGet != null) {
                        // read homeViewModel.userInfoBean.get().getNickName()
                        userInfoBeanNickName = homeViewModelUserInfoBeanGet.getNickName();
                        // read homeViewModel.userInfoBean.get().getSignature()
                        userInfoBeanSignature = homeViewModelUserInfoBeanGet.getSignature();
                        // read homeViewModel.userInfoBean.get().getAvatarName()
                        userInfoBeanAvatarName = homeViewModelUserInfoBeanGet.getAvatarName();
                    }
            }
            // Mask 0x40420 is for myOrderCustomer (0x20).
            if ((dirtyFlags & 0x40420L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.myOrderCustomer
                        homeViewModelMyOrderCustomer = homeViewModel.myOrderCustomer;
                    }
                    updateRegistration(5, homeViewModelMyOrderCustomer);


                    if (homeViewModelMyOrderCustomer != null) {
                        // read homeViewModel.myOrderCustomer.get()
                        homeViewModelMyOrderCustomerGet = homeViewModelMyOrderCustomer.get();
                    }
            }
            // Mask 0x40440 is for myPointsCustomer (0x40).
            if ((dirtyFlags & 0x40440L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.myPointsCustomer
                        homeViewModelMyPointsCustomer = homeViewModel.myPointsCustomer;
                    }
                    updateRegistration(6, homeViewModelMyPointsCustomer);


                    if (homeViewModelMyPointsCustomer != null) {
                        // read homeViewModel.myPointsCustomer.get()
                        homeViewModelMyPointsCustomerGet = homeViewModelMyPointsCustomer.get();
                    }
            }
            // Mask 0x40480 is for inviteFriendsCustomer (0x80).
            if ((dirtyFlags & 0x40480L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.inviteFriendsCustomer
                        homeViewModelInviteFriendsCustomer = homeViewModel.inviteFriendsCustomer;
                    }
                    updateRegistration(7, homeViewModelInviteFriendsCustomer);


                    if (homeViewModelInviteFriendsCustomer != null) {
                        // read homeViewModel.inviteFriendsCustomer.get()
                        homeViewModelInviteFriendsCustomerGet = homeViewModelInviteFriendsCustomer.get();
                    }
            }
            // 0x7f502 is the union of the holder bit 0x100, the whole-bean bit 0x2, every bean
            // property bit from 0x1000 to 0x20000, 0x400 and 0x40000. Any of them requires
            // fetching the current bean.
            if ((dirtyFlags & 0x7f502L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.carControlInfoBeanField
                        homeViewModelCarControlInfoBeanField = homeViewModel.carControlInfoBeanField;
                    }
                    // Listens on the holder as local id 8, so replacing the bean marks 0x100.
                    updateRegistration(8, homeViewModelCarControlInfoBeanField);


                    if (homeViewModelCarControlInfoBeanField != null) {
                        // read homeViewModel.carControlInfoBeanField.get()
                        homeViewModelCarControlInfoBeanFieldGet = homeViewModelCarControlInfoBeanField.get();
                    }
                    // Also listens on the bean itself as local id 1, so its property notifications
                    // reach onChangeHomeViewModelCarControlInfoBeanFieldGet. Re-registering here
                    // moves that listener off the previous bean when the holder's value changes.
                    updateRegistration(1, homeViewModelCarControlInfoBeanFieldGet);


                // Mask 0x70502 covers the three values the ride and trip visibility depends on.
                // Property bits 0x10000 and 0x20000 lead here, but the other property bits do not.
                if ((dirtyFlags & 0x70502L) != 0) {

                        if (homeViewModelCarControlInfoBeanFieldGet != null) {
                            // read homeViewModel.carControlInfoBeanField.get().getBindingCar()
                            homeViewModelCarControlInfoBeanFieldGetBindingCar = homeViewModelCarControlInfoBeanFieldGet.getBindingCar();
                            // read homeViewModel.carControlInfoBeanField.get().getIsGps()
                            carControlInfoBeanFieldIsGps = homeViewModelCarControlInfoBeanFieldGet.getIsGps();
                            // read homeViewModel.carControlInfoBeanField.get().getModelType()
                            carControlInfoBeanFieldModelType = homeViewModelCarControlInfoBeanFieldGet.getModelType();
                        }


                        // a missing bindingCar counts as not bound
                        carControlInfoBeanFieldGetBindingCar = ViewDataBinding.safeUnbox(homeViewModelCarControlInfoBeanFieldGetBindingCar);
                    // The negated flag is only needed by the setVisibility block, which shares
                    // mask 0x40502. For example, a bean with a null bindingCar unboxes to false,
                    // so this flag becomes true.
                    if((dirtyFlags & 0x40502L) != 0) {
                        // read !homeViewModel.carControlInfoBeanField.get().getBindingCar()
                        homeViewModelCarControlInfoBeanFieldEC = ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!carControlInfoBeanFieldGetBindingCar));
                    }
                }
                // Mask 0x41502 gates the car photo. Property bit 0x1000 alone triggers it.
                if ((dirtyFlags & 0x41502L) != 0) {

                        if (homeViewModelCarControlInfoBeanFieldGet != null) {
                            // read homeViewModel.carControlInfoBeanField.get().getCarPhoto()
                            homeViewModelCarControlInfoBeanFieldGetCarPhoto = homeViewModelCarControlInfoBeanFieldGet.getCarPhoto();
                        }
                }
                // Mask 0x42502 gates the car nickname through property bit 0x2000.
                if ((dirtyFlags & 0x42502L) != 0) {

                        if (homeViewModelCarControlInfoBeanFieldGet != null) {
                            // read homeViewModel.carControlInfoBeanField.get().getCarNickName()
                            carControlInfoBeanFieldGetCarNickName = homeViewModelCarControlInfoBeanFieldGet.getCarNickName();
                        }
                }
                // Mask 0x48502 gates the mileage through property bit 0x8000.
                if ((dirtyFlags & 0x48502L) != 0) {

                        if (homeViewModelCarControlInfoBeanFieldGet != null) {
                            // read homeViewModel.carControlInfoBeanField.get().getMileage()
                            carControlInfoBeanFieldGetMileage = homeViewModelCarControlInfoBeanFieldGet.getMileage();
                        }
                }
                // Mask 0x44502 gates the electric quantity through property bit 0x4000.
                if ((dirtyFlags & 0x44502L) != 0) {

                        if (homeViewModelCarControlInfoBeanFieldGet != null) {
                            // read homeViewModel.carControlInfoBeanField.get().getElectricQuantity()
                            carControlInfoBeanFieldGetElectricQuantity = homeViewModelCarControlInfoBeanFieldGet.getElectricQuantity();
                        }
                }
            }
            // Mask 0x40600 covers pushMsgReceive (0x200). The Boolean is passed on unboxed, so it
            // may reach the adapter as null.
            if ((dirtyFlags & 0x40600L) != 0) {

                    if (homeViewModel != null) {
                        // read homeViewModel.pushMsgReceive
                        homeViewModelPushMsgReceive = homeViewModel.pushMsgReceive;
                    }
                    updateRegistration(9, homeViewModelPushMsgReceive);


                    if (homeViewModelPushMsgReceive != null) {
                        // read homeViewModel.pushMsgReceive.get()
                        homeViewModelPushMsgReceiveGetBoolean0 = homeViewModelPushMsgReceive.get();
                    }
            }
        }
        // Mask 0x40808 covers MineViewModel: full refresh, a new view model (0x800), or the
        // statistics holder (0x8).
        if ((dirtyFlags & 0x40808L) != 0) {


            if ((dirtyFlags & 0x40808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getUserSocialStatisticsBean
                        getUserSocialStatisticsBean = viewModel.getUserSocialStatisticsBean;
                    }
                    // Listens on the statistics holder as local id 3, replacing any listener left
                    // on the previous MineViewModel's holder.
                    updateRegistration(3, getUserSocialStatisticsBean);


                    if (getUserSocialStatisticsBean != null) {
                        // read viewModel.getUserSocialStatisticsBean.get()
                        viewModelGetUserSocialStatisticsBean = getUserSocialStatisticsBean.get();
                    }


                    // A null statistics bean leaves all three counter strings null, and the
                    // counter TextViews are set to those nulls.
                    if (viewModelGetUserSocialStatisticsBean != null) {
                        // read viewModel.getUserSocialStatisticsBean.get().getFansUserNum()
                        getUserSocialStatisticsBeanFansUserNum = viewModelGetUserSocialStatisticsBean.getFansUserNum();
                        // read viewModel.getUserSocialStatisticsBean.get().getTrendNum()
                        getUserSocialStatisticsBeanTrendNum = viewModelGetUserSocialStatisticsBean.getTrendNum();
                        // read viewModel.getUserSocialStatisticsBean.get().getFollowUserNum()
                        getUserSocialStatisticsBeanFollowUserNum = viewModelGetUserSocialStatisticsBean.getFollowUserNum();
                    }
            }
        }
        // From here on each view is written under the same mask that guarded the read of its
        // value, so a view is only touched when its input was recomputed.
        if ((dirtyFlags & 0x40440L) != 0) {

            // cl2 follows the myPointsCustomer string and cl3 follows the signInCenterCustomer
            // string, both through setMineVisGone.
            com.velritra.run.intelligence.model.util.ViewAdapter.setMineVisGone(this.cl2, homeViewModelMyPointsCustomerGet);
        }
        if ((dirtyFlags & 0x40404L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMineVisGone(this.cl3, homeViewModelSignInCenterCustomerGet);
        }
        if ((dirtyFlags & 0x70502L) != 0) {

            // The ride station view's visibility is computed from the unboxed bindingCar together
            // with the raw modelType and isGps values, which may be null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setMineRideVis(this.clRideSta, carControlInfoBeanFieldGetBindingCar, carControlInfoBeanFieldModelType, carControlInfoBeanFieldIsGps);
            // tvTrip, tvTripAllow and tvTripTag also get a setVisibility call under mask 0x40502.
            // When both blocks run, the mileage call comes first and the bindingCar call is made
            // after it.
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvTrip, carControlInfoBeanFieldModelType, carControlInfoBeanFieldIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvTripAllow, carControlInfoBeanFieldModelType, carControlInfoBeanFieldIsGps);
            com.velritra.run.intelligence.model.util.ViewAdapter.setControlMileageVis(this.tvTripTag, carControlInfoBeanFieldModelType, carControlInfoBeanFieldIsGps);
        }
        // Reloads the bound car image only when the photo value was recomputed.
        if ((dirtyFlags & 0x41502L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setNetGlideEVBike1(this.ivEvbike, homeViewModelCarControlInfoBeanFieldGetCarPhoto);
        }
        if ((dirtyFlags & 0x40502L) != 0) {

            // Views for a bound car take bindingCar. ivEvbikeUn, tvUnbindCar and tvUnbindCarTip
            // take its negation, so the two groups always receive opposite values in the same
            // pass.
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.ivEvbike, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.ivEvbikeUn, homeViewModelCarControlInfoBeanFieldEC);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvBattery, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvBatteryAllow, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvBatteryTag, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvCarName, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTrip, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTripAllow, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvTripTag, carControlInfoBeanFieldGetBindingCar);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvUnbindCar, homeViewModelCarControlInfoBeanFieldEC);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvUnbindCarTip, homeViewModelCarControlInfoBeanFieldEC);
            com.velritra.run.intelligence.model.util.ViewAdapter.setVisibility(this.tvUse, carControlInfoBeanFieldGetBindingCar);
        }
        // The avatar, the signature and the nickname update together because they come from one
        // UserInfoBean read. tvName is set directly with setText.
        if ((dirtyFlags & 0x40410L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivHeader, userInfoBeanAvatarName);
            com.velritra.run.intelligence.model.util.ViewAdapter.setSignature(this.tvAutograph, userInfoBeanSignature);
            this.tvName.setText(userInfoBeanNickName);
        }
        if ((dirtyFlags & 0x44502L) != 0) {

            // tvBattery shows the electric quantity through setTextViewSetValue. Its visibility is
            // set separately in the 0x40502 block.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvBattery, carControlInfoBeanFieldGetElectricQuantity);
        }
        if ((dirtyFlags & 0x42502L) != 0) {

            // TextViewBindingAdapter.setText returns without touching the view when the new text
            // equals what the TextView already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, carControlInfoBeanFieldGetCarNickName);
        }
        // The three social counters are written together from the single statistics bean read
        // under 0x40808.
        if ((dirtyFlags & 0x40808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFansNumber, getUserSocialStatisticsBeanFansUserNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowNumber, getUserSocialStatisticsBeanFollowUserNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPostedNumber, getUserSocialStatisticsBeanTrendNum);
        }
        // tvInvite, tvOrder and tvTask each follow their own string through setMineVisInvis, each
        // gated by its own single bit plus the full-refresh and view model bits.
        if ((dirtyFlags & 0x40480L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMineVisInvis(this.tvInvite, homeViewModelInviteFriendsCustomerGet);
        }
        if ((dirtyFlags & 0x40420L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMineVisInvis(this.tvOrder, homeViewModelMyOrderCustomerGet);
        }
        if ((dirtyFlags & 0x40401L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setMineVisInvis(this.tvTask, homeViewModelTaskCenterCustomerGet);
        }
        // Writes the mileage text into tvTrip. This view is also handled by both visibility blocks
        // above.
        if ((dirtyFlags & 0x48502L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setTextViewSetValue(this.tvTrip, carControlInfoBeanFieldGetMileage);
        }
        // vLineMsg follows the pushMsgReceive Boolean, which may be null when the view model or
        // the observable is null.
        if ((dirtyFlags & 0x40600L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setPushMsgReceive(this.vLineMsg, homeViewModelPushMsgReceiveGetBoolean0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
