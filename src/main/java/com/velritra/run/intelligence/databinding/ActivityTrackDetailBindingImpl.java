/*
 * Binds the track detail screen's views to a DeviceTravelBean.Data record and a
 * TrackDetailViewModel. Setting either variable, or a change in the view model's startAddress or
 * endAddress observable fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes a snapshot of those bits and rewrites only the text views whose inputs changed. Bean
 * values fill the time, speed, mileage and duration views, while the two address views follow the
 * observable fields, whose listeners are re-registered in slots 0 and 1 on each pass. Each update
 * of mDirtyFlags is made inside synchronized(this).
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_historical_track.bean.DeviceTravelBean;
import com.velritra.run.intelligence.model.mine_historical_track.viewmodel.TrackDetailViewModel;

public class ActivityTrackDetailBindingImpl extends ActivityTrackDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings finds views only through sViewsWithIds and the
        // layout's tags.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 9 to 27 hold views that have
        // an id but no binding expression. Slots 1 to 8 hold the bound text views, and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map, 9);
        sViewsWithIds.put(R.id.v_l, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
        sViewsWithIds.put(R.id.tv_title_tip, 12);
        sViewsWithIds.put(R.id.tv_delete, 13);
        sViewsWithIds.put(R.id.iv_track_play, 14);
        sViewsWithIds.put(R.id.cl_add_bg, 15);
        sViewsWithIds.put(R.id.cl_content, 16);
        sViewsWithIds.put(R.id.gl_05, 17);
        sViewsWithIds.put(R.id.gl_033, 18);
        sViewsWithIds.put(R.id.tv_1, 19);
        sViewsWithIds.put(R.id.tv_2, 20);
        sViewsWithIds.put(R.id.tv_4, 21);
        sViewsWithIds.put(R.id.tv_3, 22);
        sViewsWithIds.put(R.id.cl_start_end, 23);
        sViewsWithIds.put(R.id.iv_start, 24);
        sViewsWithIds.put(R.id.iv_on, 25);
        sViewsWithIds.put(R.id.iv_end, 26);
        sViewsWithIds.put(R.id.cl_title, 27);
    }
    /**
     * The root view from slot 0. The constructor clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTrackDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the size of the bindings array. It must exceed the highest slot used here, which
        // is 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTrackDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, which matches the two observable fields that
        // executeBindings registers in slots 0 and 1. Each cast takes a view from the slot that
        // mapBindings filled, so a wrong index hands the superclass the wrong view, and a wrong
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[14]
            , (com.amap.api.maps.MapView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags of the root and of the eight bound text views in slots 0 to 8. These
        // views have no id in sViewsWithIds, so mapBindings can only have located them by those
        // tags.
        this.mboundView0.setTag(null);
        this.tvAddressEnd.setTag(null);
        this.tvAddressStart.setTag(null);
        this.tvDuration.setTag(null);
        this.tvFrequency.setTag(null);
        this.tvMileage.setTag(null);
        this.tvTimeEnd.setTag(null);
        this.tvTimeStart.setTag(null);
        this.tvTopSpeed.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Flag 0x10 is part of every mask tested in
                // executeBindings (0x14, 0x1b, 0x19 and 0x1a), so this bit alone forces all bound
                // views to be rewritten.
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. There are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 9 = bean, 106 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, which tells the caller the variable does not belong to
        // this layout. A value of the wrong type for id 9 or 106 throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((DeviceTravelBean.Data) variable);
        }
        else if (106 == variableId) {
            setViewModel((TrackDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable DeviceTravelBean.Data Bean) {
        // The field is written outside the lock. executeBindings copies mBean into a local, so one
        // pass works with one bean. Bit 0x4 is tested only by mask 0x14, which covers the
        // bean-driven views.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property listeners with id 9, the same id that setVariable maps to the bean.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TrackDetailViewModel ViewModel) {
        // Bit 0x8 appears in masks 0x19 and 0x1a but not in 0x14. A new view model therefore
        // rewrites only the two address views and re-registers their listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is startAddress and 1 is
        // endAddress. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelEndAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelStartAddress, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports.
        // Other ids mark nothing and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndAddress(androidx.databinding.ObservableField<java.lang.String> ViewModelEndAddress, int fieldId) {
        // Sets bit 0x2, which only masks 0x1a and 0x1b include, so only the end address view is
        // read and rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setter or field change that arrives
        // while views are being written sets new bits and causes another pass, so the change is
        // not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingAddAveSpeed = null;
        java.lang.String bindingAddGpsBordDurationSec = null;
        java.lang.String bindingAddStartTime = null;
        java.lang.String bindingAddAveFre = null;
        DeviceTravelBean.Data bean = mBean;
        java.lang.String bindingAddGpsBordDurationMin = null;
        java.lang.String viewModelStartAddressGet = null;
        java.lang.String viewModelEndAddressGet = null;
        java.lang.String bindingAddMaxSpeed = null;
        java.lang.String bindingAddGpsBordDurationHour = null;
        java.lang.String bindingAddEndTime = null;
        TrackDetailViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelEndAddress = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelStartAddress = null;

        // 0x14 combines the bean bit (0x4) with the full-rebind bit (0x10). With a null bean,
        // every bean string stays null, and those nulls are passed to the views below.
        if ((dirtyFlags & 0x14L) != 0) {



                if (bean != null) {
                    bindingAddGpsBordDurationSec = bean.getSec();
                    bindingAddEndTime = bean.getEndTime();
                    bindingAddAveSpeed = bean.getAverageSpeed();
                    bindingAddGpsBordDurationMin = bean.getMin();
                    bindingAddAveFre = bean.getMileage();
                    bindingAddGpsBordDurationHour = bean.getHours();
                    bindingAddMaxSpeed = bean.getMaxSpeed();
                    bindingAddStartTime = bean.getStartTime();
                }
        }
        // 0x1b is the union of both address bits, the view model bit and the full-rebind bit. It
        // only guards the two narrower checks inside. For example, endAddress.set leaves 0x2: 0x1b
        // and 0x1a match but 0x19 does not, so only the end address is read.
        if ((dirtyFlags & 0x1bL) != 0) {


                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.startAddress
                            viewModelStartAddress = viewModel.startAddress;
                        }
                        // Runs even when the field is null. This switches slot 0 from any
                        // previously observed field to the current one, so a replaced view model's
                        // field stops triggering rebinds.
                        updateRegistration(0, viewModelStartAddress);


                        if (viewModelStartAddress != null) {
                            // read viewModel.startAddress.get()
                            viewModelStartAddressGet = viewModelStartAddress.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.endAddress
                            viewModelEndAddress = viewModel.endAddress;
                        }
                        // Same handling for slot 1 and endAddress.
                        updateRegistration(1, viewModelEndAddress);


                        if (viewModelEndAddress != null) {
                            // read viewModel.endAddress.get()
                            viewModelEndAddressGet = viewModelEndAddress.get();
                        }
                }
        }
        // Each write uses the same mask as its read, so a view is only written in a pass that just
        // read its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressEnd, viewModelEndAddressGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressStart, viewModelStartAddressGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Each view gets a bean value that differs from its name: tvDuration gets the average
            // speed, tvFrequency the mileage, tvMileage the hours, minutes and seconds, and
            // tvTopSpeed the maximum speed, each formatted by a ViewAdapter method.
            com.velritra.run.intelligence.model.util.ViewAdapter.setAverageSpeed(this.tvDuration, bindingAddAveSpeed);
            com.velritra.run.intelligence.model.util.ViewAdapter.setHisListItemMilage(this.tvFrequency, bindingAddAveFre);
            com.velritra.run.intelligence.model.util.ViewAdapter.settravelDuration(this.tvMileage, bindingAddGpsBordDurationHour, bindingAddGpsBordDurationMin, bindingAddGpsBordDurationSec);
            // The start and end times are set as plain text, with no formatter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeEnd, bindingAddEndTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStart, bindingAddStartTime);
            com.velritra.run.intelligence.model.util.ViewAdapter.setAverageSpeed(this.tvTopSpeed, bindingAddMaxSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startAddress
        flag 1 (0x2L): viewModel.endAddress
        flag 2 (0x4L): bean
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
