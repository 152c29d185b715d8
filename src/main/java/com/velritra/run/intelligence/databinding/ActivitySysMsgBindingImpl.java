/*
 * Keeps the system-message screen in step with a SysMsgViewModel. One observable flag,
 * listViewGone, decides whether the message list or the empty-state text is shown, and the back
 * button forwards its click to the view model. Changes only set bits in mDirtyFlags and request a
 * rebind, and executeBindings later takes those bits under the lock and applies them.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgViewModel;

public class ActivitySysMsgBindingImpl extends ActivitySysMsgBinding implements com.velritra.run.intelligence.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three view ids go to fixed slots 4, 5 and 6 of the 7-slot bindings array; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.cl_title, 4);
        sViewsWithIds.put(R.id.srl_list, 5);
        sViewsWithIds.put(R.id.v_l, 6);
    }
    /**
     * Bit 0x1 is the listViewGone field, 0x2 a new view model and 0x4 a full invalidation. It
     * starts as -1, and the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView emptyStateView;
    // listeners
    private final android.view.View.OnClickListener mCallback447;

    public ActivitySysMsgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySysMsgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, slot 0, which holds listViewGone.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.ivBack.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyStateView = (android.widget.TextView) bindings[3];
        this.emptyStateView.setTag(null);
        this.rvMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback447 = new com.velritra.run.intelligence.generated.callback.OnClickListener(this, 1);
        // The single listener uses source id 1, and _internalCallbackOnClick ignores the id since
        // there is only one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts only id 106 as a SysMsgViewModel; any other id returns false.
        if (106 == variableId) {
            setViewModel((SysMsgViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SysMsgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is inside mask 0x7, so a new view model re-reads and re-registers listViewGone.
            // The back listener is tied to 0x4, so it is not set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelListViewGone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelListViewGone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelListViewGone, int fieldId) {
        // Only a whole-field change (fieldId 0) marks bit 0x1; other ids are ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelListViewGoneGet = null;
        boolean notViewModelListViewGoneGet = false;
        com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelListViewGone = null;

        // Mask 0x7 holds all three bits, so any change re-reads listViewGone. A null view model or
        // a null value unboxes to false, which makes the negation true.
        if ((dirtyFlags & 0x7L) != 0) {


                // read viewModel != null ? viewModel.listViewGone : null
                viewModelListViewGone = ((viewModel != null) ? viewModel.listViewGone : null);

                updateRegistration(0, viewModelListViewGone);


                if (viewModelListViewGone != null) {
                    // read viewModel.listViewGone.get()
                    viewModelListViewGoneGet = viewModelListViewGone.get();
                }


                // read !viewModel.listViewGone.get()
                notViewModelListViewGoneGet = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelListViewGoneGet);
        }
        // Only a full invalidation attaches the back listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback447);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The two views get opposite flags. When listViewGone holds true, the list gets true
            // and the empty-state text gets false; a null flag gives the list null and the text
            // true. ViewAdapter.setViewGone turns each flag into visibility.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.emptyStateView, notViewModelListViewGoneGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.velritra.run.intelligence.model.util.ViewAdapter.setViewGone(this.rvMsg, viewModelListViewGoneGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.velritra.run.intelligence.model.mine_message_notification.viewmodel.SysMsgViewModel viewModel = mViewModel;



        // mViewModel is read at click time, so a click before any view model is set, or after it
        // is set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick(callbackArg_0);
        }
    }
}
