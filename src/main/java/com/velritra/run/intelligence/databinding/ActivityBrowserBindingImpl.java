/*
 * Binds the browser screen to BrowserViewModel: it shows the view model's observable pageTitle in
 * securityLocationTitleTv and routes back-button clicks to the view model. Changes reach
 * executeBindings in two ways. setViewModel marks 0x2 directly, and a registration on pageTitle
 * makes the base class call onFieldChange, which marks 0x1. executeBindings then re-reads the
 * title, moves the registration to the current pageTitle object and sets the text. The click
 * listener is attached only on the initial pass.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

public class ActivityBrowserBindingImpl extends ActivityBrowserBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only three views are found by id. Slots 0 to 2 (the root LinearLayout, the back image
        // and the title text) are found by tag. The highest slot is 5, hence the 6 slots requested
        // from mapBindings.
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.pb, 4);
        sViewsWithIds.put(R.id.browser_webview, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public ActivityBrowserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBrowserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed-field slot, slot 0, which executeBindings
        // fills with pageTitle through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.tencent.smtt.sdk.WebView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.browserBackBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.securityLocationTitleTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding flag; because 0x7 covers it, the first pass both
                // reads the title and attaches the listener.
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
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the pageTitle registration; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPageTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPageTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelPageTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty; notifications with any other id return false and
        // trigger no rebind.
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
        com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPageTitle = null;
        java.lang.String viewModelPageTitleGet = null;

        // 0x7 covers every flag, so the title is re-read on the initial pass, on a new view model
        // and on a title change. With a null view model, viewModelPageTitle stays null,
        // updateRegistration drops any earlier listener, and the text is set to null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.pageTitle
                    viewModelPageTitle = viewModel.pageTitle;
                }
                // Must run on each pass so that set calls on the current field raise onFieldChange
                // for slot 0. Switching view models moves the listener from the old field to the
                // new one.
                updateRegistration(0, viewModelPageTitle);


                if (viewModelPageTitle != null) {
                    // read viewModel.pageTitle.get()
                    viewModelPageTitleGet = viewModelPageTitle.get();
                }
        }
        // Installed once, on the initial pass; the listener reads mViewModel at click time, so a
        // later view model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {

            this.browserBackBtn.setOnClickListener(mCallback2);
        }
        // Example: with a view model set, pageTitle.set("News") sends fieldId 0,
        // onChangeViewModelPageTitle sets 0x1, and the next pass passes "News" to setText.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.securityLocationTitleTv, viewModelPageTitleGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // When no view model is set, the click is ignored.
        com.velritra.run.intelligence.model.browser.viewmodel.BrowserViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
    // dirty flag: 0x1L viewModel.pageTitle changed, 0x2L viewModel changed, 0x4L initial binding
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
