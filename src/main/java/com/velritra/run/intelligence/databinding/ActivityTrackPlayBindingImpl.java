/*
 * Binds the track-playback screen's views to a DeviceTravelBean.Data record and a
 * TrackPlayViewModel. The setters and the observable-field callbacks record what changed as bits
 * in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits, reads
 * only the values whose bits are set, and pushes them into the views through ViewAdapter helpers
 * and TextViewBindingAdapter. Five ObservableFields on the view model are registered as local
 * fields 0-4, so their change notices reach onFieldChange. The three clickable views share one
 * callback path that hands the clicked view to the view model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityTrackPlayBindingImpl extends ActivityTrackPlayBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each listed view id to its slot (14-34) in the bindings array, so mapBindings can place
     * those views by id; slots 0-13 are not listed in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.map, 14);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_detail, 15);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_end, 16);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_start, 17);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_frequency_tip, 18);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_speed_tip, 19);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.chart, 20);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_show, 21);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_time, 22);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.cl_traveldetail, 23);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_05, 24);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_033, 25);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_066, 26);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.gl_075, 27);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_1, 28);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_2, 29);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_3, 30);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_4, 31);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.end, 32);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.end_km, 33);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_trackplayback, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Walks the inflated root once with mapBindings into a 35-slot array (indices 0-34) and hands
     * that array to the private constructor.
     */
    public ActivityTrackPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityTrackPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observable local fields, matching ids 0-4 used by
        // updateRegistration and onFieldChange; each cast takes a view from its slot in the
        // bindings array, in the order the parent constructor expects its fields.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.LineChart) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Guideline) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (androidx.constraintlayout.widget.Guideline) bindings[26]
            , (androidx.constraintlayout.widget.Guideline) bindings[27]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[34]
            , (com.amap.api.maps.MapView) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tags on the views this class updates and on the root, after mapBindings has
        // located them.
        this.ivBack.setTag(null);
        this.ivIcon.setTag(null);
        this.ivPlayTrack.setTag(null);
        // Slot 0 always holds the layout's root ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvFrequencymileage.setTag(null);
        this.tvMaxSpeed.setTag(null);
        this.tvMileage.setTag(null);
        this.tvName.setTag(null);
        this.tvSpeed.setTag(null);
        this.tvTrackSave.setTag(null);
        // Links the root view to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // Each listener carries its own source id (1, 2 or 3); _internalCallbackOnClick gets that
        // id, and because all three ids take the same branch, the view model tells the clicks
        // apart by the view it is passed.
        mCallback2 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 3);
        // Forces a complete first binding pass, including attaching the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit: every mask tested in executeBindings includes it,
                // so this one bit makes the next pass read every value and set the listeners.
                // Assigning rather than OR-ing also replaces the -1L starting value.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings instead of running it at once, so several changes made in a
        // row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or field change until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only two variable ids belong to this layout; any other id returns false so the caller
        // knows the variable was not accepted here.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data Bean) {
        // The field is stored before the flag is raised, so the pass that the flag triggers reads
        // the new bean.
        this.mBean = Bean;
        synchronized(this) {
            // Example: with only this bit set (0x20), executeBindings enters the 0xa0 blocks and
            // refreshes the four bean-driven views, but 0x20 & 0xdf is 0, so no view-model field
            // is read again.
            mDirtyFlags |= 0x20L;
        }
        // Notifies anyone observing this binding that the bean variable changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0), so a new view
            // model re-registers and re-reads all five of its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was passed to updateRegistration for that observable; any id
        // outside 0-4 returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfoBean((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean>) object, fieldId);
            case 2 :
                return onChangeViewModelStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelTrackStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSpeed(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentSpeed, int fieldId) {
        // Only the BR._all notice that an ObservableField sends when its value is set marks the
        // field dirty; a notice with any other property id returns false and triggers no rebind.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInfoBean(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean> ViewModelUserInfoBean, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelStartAddress, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelEndAddress, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackStr(androidx.databinding.ObservableField<java.lang.String> ViewModelTrackStr, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and gets its own later pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentSpeedGet = null;
        java.lang.String beanSec = null;
        java.lang.String beanMaxSpeed = null;
        java.lang.String viewModelUserInfoBeanNickName = null;
        java.lang.String beanAverageSpeed = null;
        java.lang.String beanMileage = null;
        // Variables are read into locals once, so a setter running at the same time cannot change
        // them partway through this pass.
        com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean.Data bean = mBean;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelTrackStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentSpeed = null;
        java.lang.String beanMin = null;
        java.lang.String beanHours = null;
        com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel viewModel = mViewModel;
        com.velritra.run.intelligence.model.home.bean.UserInfoBean viewModelUserInfoBeanGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.home.bean.UserInfoBean> viewModelUserInfoBean = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;
        java.lang.String viewModelUserInfoBeanAvatarName = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelStartAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelEndAddressGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTrackStr = null;

        // 0xa0 is the bean bit 0x20 plus the full-refresh bit 0x80. With a null bean every bean
        // value stays null, and the views below are given null.
        if ((dirtyFlags & 0xa0L) != 0) {



                if (bean != null) {
                    // read bean.averageSpeed
                    beanAverageSpeed = bean.getAverageSpeed();
                    // read bean.mileage
                    beanMileage = bean.getMileage();
                    // read bean.sec
                    beanSec = bean.getSec();
                    // read bean.min
                    beanMin = bean.getMin();
                    // read bean.hours
                    beanHours = bean.getHours();
                    // read bean.maxSpeed
                    beanMaxSpeed = bean.getMaxSpeed();
                }
        }
        // 0xdf covers bits 0x1 through 0x10 plus 0x40 and 0x80, that is, every bit except the bean
        // bit; each inner mask then narrows it to one field.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc1 is the currentSpeed bit 0x1 plus the view-model bit 0x40 and the full-refresh
            // bit 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSpeed
                        viewModelCurrentSpeed = viewModel.currentSpeed;
                    }
                    // Ties local field 0 to the current view model's field. If the view model is
                    // null, null is passed, which drops the listener on any earlier field so an
                    // old view model no longer triggers rebinds.
                    updateRegistration(0, viewModelCurrentSpeed);


                    if (viewModelCurrentSpeed != null) {
                        // read viewModel.currentSpeed.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentSpeedGet = viewModelCurrentSpeed.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userInfoBean
                        viewModelUserInfoBean = viewModel.userInfoBean;
                    }
                    updateRegistration(1, viewModelUserInfoBean);


                    if (viewModelUserInfoBean != null) {
                        // read viewModel.userInfoBean.get()
                        viewModelUserInfoBeanGet = viewModelUserInfoBean.get();
                    }


                    // The avatar and nickname are read only when the user bean is present;
                    // otherwise both stay null and are pushed to the views as null.
                    if (viewModelUserInfoBeanGet != null) {
                        // read viewModel.userInfoBean.get().avatarName
                        viewModelUserInfoBeanAvatarName = viewModelUserInfoBeanGet.getAvatarName();
                        // read viewModel.userInfoBean.get().nickName
                        viewModelUserInfoBeanNickName = viewModelUserInfoBeanGet.getNickName();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.startAddress
                        viewModelStartAddress = viewModel.startAddress;
                    }
                    updateRegistration(2, viewModelStartAddress);


                    if (viewModelStartAddress != null) {
                        // read viewModel.startAddress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelStartAddressGet = viewModelStartAddress.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.endAddress
                        viewModelEndAddress = viewModel.endAddress;
                    }
                    updateRegistration(3, viewModelEndAddress);


                    if (viewModelEndAddress != null) {
                        // read viewModel.endAddress.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelEndAddressGet = viewModelEndAddress.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.trackStr
                        viewModelTrackStr = viewModel.trackStr;
                    }
                    updateRegistration(4, viewModelTrackStr);


                    if (viewModelTrackStr != null) {
                        // read viewModel.trackStr.get()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelTrackStrGet = viewModelTrackStr.get();
                    }
            }
        }
        // Listeners are set only on a full refresh, because the callbacks never change; they look
        // up mViewModel when a click happens, so a new view model needs no new listener.
        if ((dirtyFlags & 0x80L) != 0) {

            this.ivBack.setOnClickListener(mCallback2);
            this.ivPlayTrack.setOnClickListener(mCallback1);
            this.tvTrackSave.setOnClickListener(mCallback3);
        }
        // The avatar image and the name share the userInfoBean mask 0xc2, so they are always
        // refreshed together.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setGlideNetImage(this.ivIcon, viewModelUserInfoBeanAvatarName);
            this.tvName.setText(viewModelUserInfoBeanNickName);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, androidxDatabindingViewDataBindingSafeUnboxViewModelEndAddressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, androidxDatabindingViewDataBindingSafeUnboxViewModelStartAddressGet);
        }
        // settravelDuration receives hours, min and sec together, so tvMileage is rebuilt from all
        // three whenever the bean changes.
        if ((dirtyFlags & 0xa0L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setspeedOnePiont(this.tvDuration, beanAverageSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemMilage(this.tvFrequencymileage, beanMileage);
            com.velritra.run.intelligence.model.util.ViewAdapter.setspeedOnePiont(this.tvMaxSpeed, beanMaxSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.settravelDuration(this.tvMileage, beanHours, beanMin, beanSec);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // 0xd0 is the trackStr bit 0x10 with the view-model and full-refresh bits.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTrackPlayMilage(this.tvFrequency, androidxDatabindingViewDataBindingSafeUnboxViewModelTrackStrGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // 0xc1 means tvSpeed is updated when currentSpeed is set, when the view model is
            // replaced, or on a full refresh.
            com.velritra.run.intelligence.model.util.ViewAdapter.setTrackPlaySpeed(this.tvSpeed, androidxDatabindingViewDataBindingSafeUnboxViewModelCurrentSpeedGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three click sources fall through to one branch; any other id does nothing.
        switch (sourceId) {
            case 1:
            case 2:
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackPlayViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // Copying mViewModel into a local means the null check and the call use the same
                // reference; with no view model the click is ignored.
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
//   flag 0 (0x1L): viewModel.currentSpeed
//   flag 1 (0x2L): viewModel.userInfoBean
//   flag 2 (0x4L): viewModel.startAddress
//   flag 3 (0x8L): viewModel.endAddress
//   flag 4 (0x10L): viewModel.trackStr
//   flag 5 (0x20L): bean
//   flag 6 (0x40L): viewModel
//   flag 7 (0x80L): null
// flag mapping end
