/*
 * Binds the share-success screen: the view model's observable share nickname fills tvContent, and
 * clicks on the back icon and the back text go to the view model's onClick. mDirtyFlags gets 0x1
 * when the nickname field changes, 0x2 when a model is set and 0x4 on a full refresh.
 * executeBindings takes and clears the bits, re-reads and re-registers the nickname on any bit,
 * and attaches both click listeners only on a full refresh.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityShareSuccBindingImpl extends ActivityShareSuccBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 7 hold views found by id; slots 0 to 3 hold the root and the tagged views
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.iv_img, 5);
        sViewsWithIds.put(R.id.tv_succ, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
    }
    /**
     * The initial -1 marks every bit as pending until the constructor's invalidateAll replaces it
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityShareSuccBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 reaches the highest slot used, 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityShareSuccBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single slot 0 used for the nickname field.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.ivBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBack.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mTvBackClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 2);
        // Source id 1 belongs to ivBack and 2 to tvBack; both reach _internalCallbackOnClick.
        mIvBackClickListener = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks tested in executeBindings (0x7 and 0x4), so a full
            // refresh redoes every step.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 106 is known to this layout; any other id returns false.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Example: with nothing else pending this leaves 0x2. Then 0x2 & 0x7 is non-zero, so the
        // nickname is re-read into tvContent, while 0x2 & 0x4 is zero, so the listeners are not
        // re-attached.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShareNickName(androidx.databinding.ObservableField<java.lang.String> ViewModelShareNickName, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true to request a rebind; other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change that arrives mid-pass queue the next pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel viewModel = mViewModel;
        java.lang.String viewModelShareNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelShareNickName = null;

        // 0x7 matches every bit, so any rebind re-reads the nickname.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shareNickName
                    viewModelShareNickName = viewModel.shareNickName;
                }
                // Moves slot 0 onto the current nickname field, or onto null when the model or the
                // field is null, so the field that was registered before no longer triggers
                // rebinds.
                updateRegistration(0, viewModelShareNickName);


                if (viewModelShareNickName != null) {
                    // read viewModel.shareNickName.get()
                    viewModelShareNickNameGet = viewModelShareNickName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mIvBackClickListener);
            this.tvBack.setOnClickListener(mTvBackClickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the model or the field is null, the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, viewModelShareNickNameGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.mine_family_sharing.viewmodel.ShareSuccViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click with no view model set is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // source 1 is the back icon, source 2 the back text
        if ((sourceId == 1 || sourceId == 2) && viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // Listeners
    private final View.OnClickListener mTvBackClickListener;
    private final View.OnClickListener mIvBackClickListener;
}
