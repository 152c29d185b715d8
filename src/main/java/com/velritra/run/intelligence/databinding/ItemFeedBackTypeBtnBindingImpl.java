/*
 * Binds one feedback-type Button to a DictBean and an ImmediatelyFeedBackViewModel, and styles it
 * through ViewAdapter.setBtnStyle from the bean's label and the view model's current feedback type
 * name. Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the instance lock, rereads every value
 * and moves its listeners onto the view model's current ObservableField and the FeedBackBean it
 * holds. Any dirty bit triggers the full recompute, so either variable may be set first.
 */
package com.velritra.run.intelligence.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemFeedBackTypeBtnBindingImpl extends ItemFeedBackTypeBtnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ItemFeedBackTypeBtnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree and collects the single bound view into slot 0; with
        // no included layouts and no id-only views, both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemFeedBackTypeBtnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Two observable slots are reserved, slot 0 for the FeedBackBean and slot 1 for the
        // ObservableField that holds it; bindings[0] is the Button.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[0]
            );
        // The tag was needed only to find the view during mapping, so it is cleared once the view
        // is held in a field.
        this.btnFeedBackType.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings styles the button even before any
        // variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is the full-invalidation bit; assigning it drops any other pending
                // bits, and 0x20 alone still passes the 0x3f check and forces every value to be
                // reread.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet consumed by executeBindings means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // variable ids: 9 = bean, 106 = viewModel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids other than 9 and 106 return false and leave both variables untouched, so a caller
        // can tell this layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            setBean((com.velritra.run.intelligence.model.bean.DictBean) variable);
        }
        else if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.velritra.run.intelligence.model.bean.DictBean Bean) {
        // Bit 0x4 records the new bean, notifyPropertyChanged(9) informs anything observing this
        // binding, and requestRebind schedules executeBindings.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel ViewModel) {
        // The new view model's ObservableField is not subscribed here; that happens on the next
        // executeBindings through updateRegistration.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number is the one passed to updateRegistration; returning true makes the base
        // class schedule a rebind, and false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFeedBackBeanFieldGet((com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean) object, fieldId);
            case 1 :
                return onChangeViewModelFeedBackBeanField((androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-bean change sets bit 0x1 and a change to property id 38 sets 0x10; any other
     * property id returns false and causes no rebind.
     */
    private boolean onChangeViewModelFeedBackBeanFieldGet(com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean ViewModelFeedBackBeanFieldGet, int fieldId) {
        // 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFeedBackBeanField(androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> ViewModelFeedBackBeanField, int fieldId) {
        // An ObservableField reports a replaced value with field id 0, and bit 0x2 makes the next
        // pass read and re-register the new FeedBackBean.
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
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a change that arrives while
            // the views update sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.velritra.run.intelligence.model.bean.DictBean bean = mBean;
        java.lang.String viewModelFeedBackBeanGetFeedBackTypeNm = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.ImmediatelyFeedBackViewModel viewModel = mViewModel;
        java.lang.String beanLabel = null;
        com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean viewModelFeedBackBeanGet = null;
        androidx.databinding.ObservableField<com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean> viewModelFeedBackBean = null;

        // Mask 0x3f covers all six bits, so any change recomputes both strings; for example,
        // setBean alone leaves 0x4, and 0x4 & 0x3f = 0x4 is nonzero.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (bean != null) {
                    // read bean.label
                    beanLabel = bean.getLabel();
                }


                if (viewModel != null) {
                    // read viewModel.feedBackBeanField
                    viewModelFeedBackBean = viewModel.feedBackBeanField;
                }
                // The field is registered in slot 1 before it is read, so the listener follows the
                // current view model; a null view model registers null, which drops the old
                // listener.
                updateRegistration(1, viewModelFeedBackBean);


                if (viewModelFeedBackBean != null) {
                    // read viewModel.feedBackBeanField.get()
                    viewModelFeedBackBeanGet = viewModelFeedBackBean.get();
                }
                // Moves slot 0 to whichever FeedBackBean the field now holds, so a replaced bean
                // stops driving this button and the new one starts.
                updateRegistration(0, viewModelFeedBackBeanGet);


                if (viewModelFeedBackBeanGet != null) {
                    // read viewModel.feedBackBeanField.get().feedbackTypeNm
                    viewModelFeedBackBeanGetFeedBackTypeNm = viewModelFeedBackBeanGet.getFeedbackTypeNm();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // A null bean or view model leaves the matching string null, and setBtnStyle receives
            // that null.
            com.velritra.run.intelligence.model.util.ViewAdapter.setBtnStyle(this.btnFeedBackType, beanLabel, viewModelFeedBackBeanGetFeedBackTypeNm);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
