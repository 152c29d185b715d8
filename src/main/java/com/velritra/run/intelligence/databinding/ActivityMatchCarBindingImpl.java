/*
 * Binds the car-matching screen's name, phone and car-number views to three observable strings on
 * a BindCarInputInfoViewModel. It also routes taps on the back, take-photo and next views to that
 * model's onClick. setViewModel, changes to the watched fields and invalidateAll each set bits in
 * mDirtyFlags. executeBindings later takes and clears those bits under the instance lock, rereads
 * only the affected fields and writes them into the views. Click listeners are built once in the
 * constructor and attached only when the full-rebind bit 0x10 is set.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.BR;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each of the three OnClickListener wrappers calls back
 * into _internalCallbackOnClick with its own source id.
 */
public class ActivityMatchCarBindingImpl extends ActivityMatchCarBinding implements OnClickListener.Listener {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 7–10 of the bindings array for views that have ids but no binding
        // expressions; slots 0–6 hold the views the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 7);
        sViewsWithIds.put(R.id.name_text_before, 8);
        sViewsWithIds.put(R.id.phone_text_before, 9);
        sViewsWithIds.put(R.id.car_number_text_before, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // listeners
    private final android.view.View.OnClickListener mNextClickListener;
    /**
     * The three wrappers carry source ids 3, 2 and 1, which _internalCallbackOnClick switches on.
     */
    private final android.view.View.OnClickListener mTakePhotoClickListener;
    private final android.view.View.OnClickListener mBackClickListener;

    /**
     * 11 is the size of the bindings array, matching slots 0–10 read by the private constructor.
     */
    public ActivityMatchCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMatchCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots this binding can watch, matching local field ids 0–2
        // used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Tags on the mapped views are cleared once each has been assigned from the bindings
        // array.
        this.carNumberEdit.setTag(null);
        this.carNumberTakePhoto.setTag(null);
        this.ivBack.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.tvNext.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mNextClickListener = new OnClickListener(this, 3);
        mTakePhotoClickListener = new OnClickListener(this, 2);
        mBackClickListener = new OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; 0x10 alone is enough because every mask in
                // executeBindings (0x19, 0x1a, 0x1c, 0x10) contains it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that writers use, so a bit set on another
            // thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 106 is the only variable id accepted, the same id setViewModel announces; any other id
        // returns false and changes nothing.
        if (106 == variableId) {
            setViewModel((com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel ViewModel) {
        // The model is stored before bit 0x8 is set, so the next pass reads it; 0x8 is in 0x19,
        // 0x1a and 0x1c, so all three texts are reread and re-registered against the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding are told the model changed, then a binding pass is scheduled.
        notifyPropertyChanged(106);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration (0 userName, 1 phone, 2 carNumber);
        // true tells the base class a rebind is needed, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelCarNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(androidx.databinding.ObservableField<java.lang.String> ViewModelUserName, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the id reported for a whole-value change of an ObservableField, sets
            // bit 0x1; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            // Same rule as for userName, setting bit 0x2 for phone.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelCarNumber(androidx.databinding.ObservableField<java.lang.String> ViewModelCarNumber, int fieldId) {
        switch (fieldId) {
            // Same rule again, setting bit 0x4 for carNumber.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserNameGet = null;
        // mViewModel is read once, so every view in this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel viewModel = mViewModel;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelCarNumberGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarNumber = null;

        // 0x1f is the union of all five bits; with none set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


                // Example: a userName change sets 0x1, and 0x1 & 0x19 = 0x1, so only this branch
                // and the name-text write run; 0x1 & 0x1a and 0x1 & 0x1c are both 0.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.userName
                            viewModelUserName = viewModel.userName;
                        }
                        // With a null model this registers null, which stops watching the previous
                        // model's field; the name text is then set to null.
                        updateRegistration(0, viewModelUserName);


                        if (viewModelUserName != null) {
                            // read viewModel.userName.get()
                            viewModelUserNameGet = viewModelUserName.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.phone
                            viewModelPhone = viewModel.phone;
                        }
                        updateRegistration(1, viewModelPhone);


                        if (viewModelPhone != null) {
                            // read viewModel.phone.get()
                            viewModelPhoneGet = viewModelPhone.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.carNumber
                            viewModelCarNumber = viewModel.carNumber;
                        }
                        updateRegistration(2, viewModelCarNumber);


                        if (viewModelCarNumber != null) {
                            // read viewModel.carNumber.get()
                            viewModelCarNumberGet = viewModelCarNumber.get();
                        }
                }
        }
        // Each view write uses the same mask as its read, so a view is touched only when its value
        // was just recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carNumberEdit, viewModelCarNumberGet);
        }
        // Only invalidateAll sets 0x10, so listeners are attached on the first pass and after full
        // invalidations, not on field or model changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.carNumberTakePhoto.setOnClickListener(mTakePhotoClickListener);
            this.ivBack.setOnClickListener(mBackClickListener);
            this.tvNext.setOnClickListener(mNextClickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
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
        com.velritra.run.intelligence.model.bind_car_new.viewmodel.BindCarInputInfoViewModel viewModel = mViewModel;



        // All three sources call the same viewModel.onClick with the tapped view, so the model
        // must tell the buttons apart by the view; with no model set, a tap does nothing.
        switch(sourceId) {
            case 3: {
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
            case 1: {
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
        flag 0 (0x1L): viewModel.userName
        flag 1 (0x2L): viewModel.phone
        flag 2 (0x4L): viewModel.carNumber
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
