/*
 * Implements the login-third-code binding. The constructor maps the layout's 23 view slots, hands
 * them to the superclass, creates seven click listeners numbered 1 to 7, and calls invalidateAll.
 * Shared state is the bitmask mDirtyFlags. The variable setters and the two observable-field
 * callbacks OR bits into it and request a rebind. executeBindings then takes and clears the mask
 * under a lock and updates only the views whose mask bits are set. Every click, from any of the
 * seven listeners, arrives at _internalCallbackOnClick and is forwarded with its view to
 * viewModel.onClick.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;
import com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel;
import com.velritra.run.intelligence.model.util.ViewAdapter;
import com.velritra.run.intelligence.view.RightPicClickEditText;

public class ActivityLoginThirdCodeBindingImpl extends ActivityLoginThirdCodeBinding implements OnClickListener.Listener {

    /**
     * This layout has no include tags, so mapBindings receives no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array for views with an id and no expression,
     * which are slots 10 to 22. mapBindings fills slots 0 to 9 from the bound views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.gl_025, 10);
        sViewsWithIds.put(R.id.gl_05, 11);
        sViewsWithIds.put(R.id.gl_075, 12);
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.tv_welcome_tag, 14);
        sViewsWithIds.put(R.id.tv_phone, 15);
        sViewsWithIds.put(R.id.et_phone, 16);
        sViewsWithIds.put(R.id.v_line, 17);
        sViewsWithIds.put(R.id.tv_read, 18);
        sViewsWithIds.put(R.id.tv_and, 19);
        sViewsWithIds.put(R.id.tv_other, 20);
        sViewsWithIds.put(R.id.v_line_left, 21);
        sViewsWithIds.put(R.id.v_line_right, 22);
    }

    /**
     * Slot 0 is the layout's root ConstraintLayout. It has no public field, so it is kept here.
     */
    private final ConstraintLayout mboundView0;
    /**
     * The seven listeners are created once in the constructor. Each one carries the source id that
     * _internalCallbackOnClick switches on.
     */
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    /**
     * Starts at all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * the first binding pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginThirdCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the total slot count, 0 to 22, which covers both the tagged views and the id-only
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityLoginThirdCodeBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // 2 local fields means two observable registrations: id 0 for viewModel.phoneNumber and id
        // 1 for viewModel.isAgree, which onFieldChange switches on.
        super(bindingComponent, root, 2
                , (CheckBox) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (RightPicClickEditText) bindings[16]
                , (Guideline) bindings[10]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (ImageView) bindings[8]
                , (ImageView) bindings[1]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (TextView) bindings[19]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[20]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[18]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (View) bindings[17]
                , (View) bindings[21]
                , (View) bindings[22]
        );
        // Once mapping has read the tags on these bound views, they are reset to null.
        this.cbRead.setTag(null);
        this.ivAlipay.setTag(null);
        this.ivBack.setTag(null);
        this.ivWechat.setTag(null);
        this.ivWeibo.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBindTag.setTag(null);
        this.tvMsg.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvUserProtocol.setTag(null);
        // Stores this binding on the root view so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Must run after the listeners exist, because the first executeBindings pass attaches
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, because 0x10 is contained in every mask executeBindings
            // tests (0x1b, 0x1a, 0x10 and 0x14), so this alone refreshes every view.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is still set, meaning a change has been recorded but
            // executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 10 and 106 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // leaves the binding unchanged and returns false, so a caller can tell that the variable
        // does not belong to this layout.
        if (10 == variableId) {
            setBindTagLabel((String) variable);
        } else if (106 == variableId) {
            setViewModel((LoginThirdCodeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBindTagLabel(@Nullable String BindTagLabel) {
        this.mBindTagLabel = BindTagLabel;
        synchronized (this) {
            // 0x4 falls inside only the 0x14 mask, so a new label refreshes just tvBindTag.
            mDirtyFlags |= 0x4L;
        }
        // Observers are notified first, and requestRebind then defers the actual view update to
        // executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginThirdCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x8 falls inside the 0x1b and 0x1a masks, so a new model causes both fields to be
            // re-read and re-registered and the checkbox and tvMsg to be refreshed.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for phoneNumber and 1 for
        // isAgree. An unknown index reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsAgree((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        // Only fieldId 0, which ObservableField reports for a whole-value change, marks the field
        // dirty. Any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls inside the 0x1b mask only, so a phone number change re-runs the
                // ViewAdapter call for tvMsg but leaves the checkbox alone.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsAgree(ObservableField<Boolean> ViewModelIsAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x2 falls inside both 0x1a and 0x1b, so an agreement change updates cbRead and
                // re-runs the ViewAdapter call.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a change that arrives
            // during this pass sets fresh bits and is handled on the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindTagLabel = mBindTagLabel;
        java.lang.String viewModelPhoneNumberGet = null;
        boolean viewModelIsAgreeGet = false;
        com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
        java.lang.Boolean viewModelIsAgreeGetRoot = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelIsAgree = null;

        // 0x1b covers phoneNumber, isAgree, viewModel and full invalidation. For example, if only
        // the label changed the mask is 0x4, 0x4 & 0x1b is 0, and both fields are neither read nor
        // re-registered.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (viewModel != null) {
                // read viewModel.phoneNumber
                viewModelPhoneNumber = viewModel.phoneNumber;
                // read viewModel.isAgree
                viewModelIsAgree = viewModel.isAgree;
            }
            // When the model is null, both arguments are null, which drops any registration left
            // over from a previous model.
            updateRegistration(0, viewModelPhoneNumber);
            updateRegistration(1, viewModelIsAgree);


            if (viewModelPhoneNumber != null) {
                // read viewModel.phoneNumber.get()
                viewModelPhoneNumberGet = viewModelPhoneNumber.get();
            }
            if (viewModelIsAgree != null) {
                // read viewModel.isAgree.get()
                viewModelIsAgreeGetRoot = viewModelIsAgree.get();
            }

            // safeUnbox turns a null Boolean into false, so a missing model or a field that was
            // never set leaves the checkbox unchecked.
            viewModelIsAgreeGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAgreeGetRoot);
        }
        // 0x1a omits the phoneNumber bit. A mask of 0x1 gives 0x1 & 0x1a = 0, so typing a number
        // never touches the checkbox.
        if ((dirtyFlags & 0x1aL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.cbRead, viewModelIsAgreeGet);
        }
        // Runs only on a full invalidate. The listeners are attached to the seven views once and
        // survive later partial passes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivAlipay.setOnClickListener(mCallback6);
            // Listener-to-view mapping: 1 ivBack, 2 tvUserProtocol, 3 tvPrivacyPolicy, 4 tvMsg, 5
            // ivWechat, 6 ivAlipay, 7 ivWeibo.
            this.ivBack.setOnClickListener(mCallback1);
            this.ivWechat.setOnClickListener(mCallback5);
            this.ivWeibo.setOnClickListener(mCallback7);
            this.tvMsg.setOnClickListener(mCallback4);
            this.tvPrivacyPolicy.setOnClickListener(mCallback3);
            this.tvUserProtocol.setOnClickListener(mCallback2);
        }
        // 0x14 is the label bit plus full invalidation, so the label is pushed on the first pass
        // and again after each setBindTagLabel.
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBindTag, bindTagLabel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Receives the current phone text and agreement flag together, so this call must stay
            // under the same 0x1b mask that reads both values.
            com.velritra.run.intelligence.model.util.ViewAdapter.setViewClick(this.tvMsg, viewModelPhoneNumberGet, viewModelIsAgreeGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mViewModel into a local once, skips the call if it is null, and
        // otherwise passes the clicked view to viewModel.onClick. The view argument, not sourceId,
        // is what the model receives, so clicks before setViewModel are dropped.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.velritra.run.intelligence.model.login.viewmodel.LoginThirdCodeViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
//flag mapping
//flag 0 (0x1L): viewModel.phoneNumber
//flag 1 (0x2L): viewModel.isAgree
//flag 2 (0x4L): bindTagLabel
//flag 3 (0x8L): viewModel
//flag 4 (0x10L): null
//flag mapping end
