/*
 * Binds a layout holding a web view, a loading animation, status texts and a pull-to-refresh
 * container to a CircleInitViewModel. Two observable fields of the view model, pageTitle and
 * fullScreen, are watched. Their changes set bits in mDirtyFlags, and executeBindings reads and
 * clears those bits so it pushes only the changed values into securityLocationTitleTv and clTitle.
 * A back-button click goes through a numbered OnClickListener back into _internalCallbackOnClick,
 * which forwards it to the view model's onClick when one is set. The listener is attached only on
 * a pass where invalidateAll has set flag 0x8, as the constructor does.
 */
package com.velritra.run.intelligence.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class FragmentOwnnerBindingImpl extends FragmentOwnnerBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by resource ID and placed in slots 4 to 9.
        // Slots 0 to 3 hold the tagged views that the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.browser_webview, 4);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.lav_load, 5);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_load, 6);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.iv_unload, 7);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_unload, 8);
        sViewsWithIds.put(com.velritra.run.intelligence.R.id.tv_load_again, 9);
    }
    // variables
    private final android.view.View.OnClickListener mCallback894;

    public FragmentOwnnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover the four tagged views plus the six ID-mapped views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentOwnnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches the two observable slots registered by
        // updateRegistration(0, ...) and updateRegistration(1, ...). Each cast must match the slot
        // that mapBindings filled for that view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // The tags were needed only so mapBindings could place these views. Clearing them leaves
        // the views' tags free for other code.
        this.browserBackBtn.setTag(null);
        this.clTitle.setTag(null);
        this.securityLocationTitleTv.setTag(null);
        this.srlList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback894 = new OnClickListener(this, 1);
        // This schedules the first binding pass, which attaches the back-button listener and reads
        // both fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than OR-ing them. Bit 0x8 falls inside every
                // mask that executeBindings tests (0xd, 0xe, 0x8), so this one bit forces a full
                // rebind.
                mDirtyFlags = 0x8L;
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
        // Only id 106 is handled, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, so the caller learns the variable is
        // not part of this layout.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in both the 0xd and 0xe masks. A new view model therefore re-reads and
            // re-registers both pageTitle and fullScreen, but does not re-attach the click
            // listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values 0 and 1 are the registration slots that executeBindings passes
        // to updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFullScreen((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only a whole-object change (BR._all) marks the title dirty. Returning true reports that
        // the change affects this binding.
        if (fieldId == com.velritra.run.intelligence.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullScreen(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFullScreen, int fieldId) {
        if (fieldId == com.velritra.run.intelligence.BR._all) {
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
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass. For example, setViewModel followed by a
            // title change leaves 0x5. Then 0x5&0xd re-reads the title, 0x5&0xe re-reads
            // fullScreen, and 0x5&0x8 is 0, so the listener is left as it was.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPageTitleGet = null;
        java.lang.Boolean viewModelFullScreenGet = null;
        com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFullScreen = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // This runs even when the field is null. Slot 0's observer then moves off any
                // previous view model's field.
                updateRegistration(0, viewModelPageTitle);


                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.get()
                    viewModelPageTitleGet = viewModelPageTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.fullScreen
                    viewModelFullScreen = viewModel.fullScreen;
                }
                updateRegistration(1, viewModelFullScreen);


                if (viewModelFullScreen != null) {
                    // read viewModel.fullScreen.get()
                    viewModelFullScreenGet = viewModelFullScreen.get();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.browserBackBtn.setOnClickListener(mCallback894);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no view model or no field, the adapter receives a null Boolean.
            com.velritra.run.intelligence.model.util.ViewAdapter.setCircleOwnnerBackTitleVis(this.clTitle, viewModelFullScreenGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A missing view model or field passes a null title to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityLocationTitleTv, viewModelPageTitleGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velritra.run.intelligence.model.browser.viewmodel.CircleInitViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local. When it is null the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pageTitle
        flag 1 (0x2L): viewModel.fullScreen
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
