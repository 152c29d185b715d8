/*
 * Binds the message-notification screen to a MessageNotificationViewModel. Three observable
 * strings feed the system-message hint, the circle-message hint and the circle-message count, and
 * an observable Boolean sets the visibility of the message list and its empty-state text.
 * setViewModel, onFieldChange and invalidateAll set bits in mDirtyFlags. executeBindings takes and
 * clears those bits under the lock, rereads and re-registers only the flagged observables, and
 * writes the results to views. Four click listeners are built in the constructor, attached on full
 * rebinds, and each forwards to the model's onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implementing the Listener lets the four OnClickListener wrappers report taps here with source
 * ids 1–4.
 */
public class ActivityMessageNotificationBindingImpl extends ActivityMessageNotificationBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 10–19 of the bindings array for views that have ids but no binding
        // expressions; slots 0–9 hold the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 10);
        sViewsWithIds.put(R.id.iv_about, 11);
        sViewsWithIds.put(R.id.tv_about, 12);
        sViewsWithIds.put(R.id.iv_about_right_m, 13);
        sViewsWithIds.put(R.id.iv_circle, 14);
        sViewsWithIds.put(R.id.tv_circle, 15);
        sViewsWithIds.put(R.id.iv_circle_right_m, 16);
        sViewsWithIds.put(R.id.tv_device_msg_title, 17);
        sViewsWithIds.put(R.id.srl_list, 18);
        sViewsWithIds.put(R.id.v_l, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    /**
     * mEmptyMsgText comes from slot 9 and has no field in the base class; it receives the negated
     * list-visibility value.
     */
    @NonNull
    private final TextView mEmptyMsgText;
    // listeners
    private final android.view.View.OnClickListener mBackClickListener;
    private final android.view.View.OnClickListener mSysMsgClickListener;
    private final android.view.View.OnClickListener mCircleMsgClickListener;
    /**
     * Source ids: 1 back, 2 settings, 3 system message, 4 circle message.
     */
    private final android.view.View.OnClickListener mSettingsClickListener;

    public ActivityMessageNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, covering slots 0–19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots, matching local field ids 0–3 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[19]
            );
        // Tags on the mapped views in slots 0–9 are cleared after each is taken from the bindings
        // array.
        this.clCircleMsg.setTag(null);
        this.clSysMsg.setTag(null);
        this.ivBack.setTag(null);
        this.ivSettings.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyMsgText = (android.widget.TextView) bindings[9];
        this.mEmptyMsgText.setTag(null);
        this.rvMsg.setTag(null);
        this.tvAboutHintM.setTag(null);
        this.tvCircleHintM.setTag(null);
        this.tvMsgNum.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mBackClickListener = new OnClickListener(this, 1);
        mSysMsgClickListener = new OnClickListener(this, 3);
        mCircleMsgClickListener = new OnClickListener(this, 4);
        mSettingsClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which is inside every read mask (0x31, 0x32, 0x34, 0x38) and the
                // listener mask, so this one bit rebinds everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A locked read of the same flags writers set, so pending work from another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106, the same id setViewModel announces, is accepted; any other id returns
        // false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel ViewModel) {
        // The model is stored before bit 0x10 is set; 0x10 is in 0x31, 0x32, 0x34 and 0x38, so all
        // four observables are reread and re-registered, but 0x20 is not set, so listeners are not
        // reattached.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map 0 circleMsgNum, 1 listViewGone, 2 circleMsgStr, 3 sysMsgStr; each handler sets
        // bit 1 << slot for BR._all, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCircleMsgNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelListViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCircleMsgStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelSysMsgStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCircleMsgNum(androidx.databinding.ObservableField<java.lang.String> ViewModelCircleMsgNum, int fieldId) {
        switch (fieldId) {
            // Only a whole-value change (BR._all) marks bit 0x1; other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        switch (fieldId) {
            // Bit 0x2 drives both the list and the empty-state text.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCircleMsgStr(androidx.databinding.ObservableField<java.lang.String> ViewModelCircleMsgStr, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSysMsgStr(androidx.databinding.ObservableField<java.lang.String> ViewModelSysMsgStr, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under one lock, so changes during this pass set new bits and
        // cause another pass rather than being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSysMsgStrGet = null;
        java.lang.String viewModelCircleMsgNumGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSysMsgStr = null;
        java.lang.Boolean viewModelListViewGoneGet = null;
        java.lang.String viewModelCircleMsgStrGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCircleMsgNum = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCircleMsgStr = null;
        boolean listViewShown = false;
        // The model is read once so every view in this pass sees the same instance.
        com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel viewModel = mViewModel;

        // 0x3f is the union of all six bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Bit 0x1 from circleMsgNum, 0x10 from a new model or 0x20 from invalidateAll each
                // rerun this branch.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.circleMsgNum
                            viewModelCircleMsgNum = viewModel.circleMsgNum;
                        }
                        updateRegistration(0, viewModelCircleMsgNum);


                        if (viewModelCircleMsgNum != null) {
                            // read viewModel.circleMsgNum.get()
                            viewModelCircleMsgNumGet = viewModelCircleMsgNum.get();
                        }
                }
                // Example: setting listViewGone to true marks 0x2; 0x2 & 0x32 = 0x2, so only this
                // branch runs, giving viewModelListViewGoneGet true and listViewShown false, while
                // 0x31, 0x34 and 0x38 each mask to 0.
                if ((dirtyFlags & 0x32L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.listViewGone
                            viewModelListViewGone = viewModel.listViewGone;
                        }
                        updateRegistration(1, viewModelListViewGone);


                        // When the model or field is null, viewModelListViewGoneGet stays null;
                        // safeUnbox then turns that into false, so listViewShown becomes true.
                        if (viewModelListViewGone != null) {
                            // read viewModel.listViewGone.get()
                            viewModelListViewGoneGet = viewModelListViewGone.get();
                        }


                        // read !viewModel.listViewGone.get()
                        listViewShown = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);
                }
                // Bit 0x4 from circleMsgStr, plus the model and full-rebind bits, selects this
                // read.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.circleMsgStr
                            viewModelCircleMsgStr = viewModel.circleMsgStr;
                        }
                        updateRegistration(2, viewModelCircleMsgStr);


                        if (viewModelCircleMsgStr != null) {
                            // read viewModel.circleMsgStr.get()
                            viewModelCircleMsgStrGet = viewModelCircleMsgStr.get();
                        }
                }
                // Bit 0x8 from sysMsgStr, plus the model and full-rebind bits, selects this read.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.sysMsgStr
                            viewModelSysMsgStr = viewModel.sysMsgStr;
                        }
                        updateRegistration(3, viewModelSysMsgStr);


                        if (viewModelSysMsgStr != null) {
                            // read viewModel.sysMsgStr.get()
                            viewModelSysMsgStrGet = viewModelSysMsgStr.get();
                        }
                }
        }
        // Only invalidateAll sets 0x20, so a new model or field change never reattaches the
        // listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clCircleMsg.setOnClickListener(mCircleMsgClickListener);
            this.clSysMsg.setOnClickListener(mSysMsgClickListener);
            this.ivBack.setOnClickListener(mBackClickListener);
            this.ivSettings.setOnClickListener(mSettingsClickListener);
        }
        // The empty text gets the negation of the value the list gets, so the two receive opposite
        // values, except that a null Boolean gives rvMsg null and the empty text true.
        if ((dirtyFlags & 0x32L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.mEmptyMsgText, listViewShown);
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvMsg, viewModelListViewGoneGet);
        }
        // The system-message hint is written only when its own bits 0x38 were read this pass.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAboutHintM, viewModelSysMsgStrGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCircleHintM, viewModelCircleMsgStrGet);
        }
        // The count string goes through ViewAdapter.setCircleMsgNumber instead of a plain setText.
        if ((dirtyFlags & 0x31L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setCircleMsgNumber(this.tvMsgNum, viewModelCircleMsgNumGet);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_message_notification.viewmodel.MessageNotificationViewModel viewModel = mViewModel;



        // All four sources call the same viewModel.onClick with the tapped view, so the model must
        // tell them apart by the view; with no model set, taps are ignored.
        switch(sourceId) {
            case 3: {
                // viewModel.onClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 4: {
                // viewModel.onClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 1: {
                // viewModel.onClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onClick(view);
                }
                break;
            }
            case 2: {
                // viewModel.onClick(view)
                viewModelNotNull = (viewModel) != (null);
                if (viewModelNotNull) {


                    viewModel.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.circleMsgNum
        flag 1 (0x2L): viewModel.listViewGone
        flag 2 (0x4L): viewModel.circleMsgStr
        flag 3 (0x8L): viewModel.sysMsgStr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
