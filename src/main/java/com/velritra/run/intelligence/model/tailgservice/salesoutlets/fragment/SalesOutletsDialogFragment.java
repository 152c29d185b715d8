/*
 * Shows a store feedback dialog that shares its ViewModel with the host activity and turns
 * ViewModel events into feedback drafts or navigation. Two events each build an IntentMsg naming a
 * next page and a FeedBackBean filled from the store given by setStoreBean, then hand both to
 * createNewFeedBack. A success event launches FeedBackCommitActivity with the returned IntentMsg.
 * Callbacks are added in onViewCreated and removed in onDestroy.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.FragmentSalesDialogBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity.FeedBackCommitActivity;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.StoreBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.SalesOutletsDialogViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;

/**
* @Description: 销售网点反馈弹窗
*/
public class SalesOutletsDialogFragment extends AppCompatDialogFragment {

    private FragmentSalesDialogBinding mBinding = null;
    private SalesOutletsDialogViewModel mViewModel = null;

    private StoreBean mStoreBean;
    /**
     * Set by the Context constructor or, failing that, in onAttach; it is used for string lookups
     * and for launching activities.
     */
    private Context mContext;

    /**
     * The system rebuilds fragments through this no-argument constructor, so here mContext starts
     * null and is filled in onAttach.
     */
    public SalesOutletsDialogFragment(){
    }

    public SalesOutletsDialogFragment(Context context){
       mContext = context;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps a Context passed to the constructor; otherwise it falls back to the attaching one,
        // so getString and launches still work after re-creation.
        if (mContext == null) {
            mContext = context;
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        // A window feature must be requested before the dialog's content is added, which is why it
        // is set here before any view is attached.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //依靠activity,fragment复用一个ViewModel
        mBinding = FragmentSalesDialogBinding.inflate(inflater, container,false);
        // Scoped to the activity, so the activity and this dialog observe the same event fields.
        mViewModel = ViewModelProviders.of(getActivity()).get(SalesOutletsDialogViewModel.class);
        mBinding.setViewModel(mViewModel);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addEventListener();
    }

    private void addEventListener(){
        // The callbacks are kept in fields so the same instances can be removed later; otherwise
        // the activity-scoped ViewModel would keep them, and this fragment, reachable.
        mViewModel.closeDialogEvent.addOnPropertyChangedCallback(mCloseDialogEventCallback);
        mViewModel.locationErrorEvent.addOnPropertyChangedCallback(mLocationErrorEventCallback);
        mViewModel.addressNoFindEvent.addOnPropertyChangedCallback(mAddressNoFindEventCallback);
        mViewModel.feedBackCommitSucceedEvent.addOnPropertyChangedCallback(mFeedBackCommitSucceedEventCallback);
    }

    private void removeEventListener(){
        mViewModel.closeDialogEvent.removeOnPropertyChangedCallback(mCloseDialogEventCallback);
        mViewModel.locationErrorEvent.removeOnPropertyChangedCallback(mLocationErrorEventCallback);
        mViewModel.addressNoFindEvent.removeOnPropertyChangedCallback(mAddressNoFindEventCallback);
        mViewModel.feedBackCommitSucceedEvent.removeOnPropertyChangedCallback(mFeedBackCommitSucceedEventCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must run when the fragment is destroyed, because the ViewModel lives as long as the
        // activity.
        removeEventListener();
    }

    private Observable.OnPropertyChangedCallback mCloseDialogEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            // Guards against the case where no dialog exists.
            if (getDialog() != null)
                getDialog().dismiss();
        }
    };

    private Observable.OnPropertyChangedCallback mLocationErrorEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            IntentMsg intentMsg = new IntentMsg();
            // Marks this draft for the location-error flow; the bean values "1", "1" and "s1" are
            // passed as they stand.
            intentMsg.turn2NextPageNm = "LocationErrorActivity";

            FeedBackBean bean = new FeedBackBean();

            bean.setHeadFlag("1");
            bean.setFeedbackStatus("1");
            bean.setFeedbackType("s1");

            bean.setReplyContent(mContext.getString(R.string.tv_location_error_content));

            // Without a store set, the coordinates, store name and old address stay unset and the
            // draft is still sent.
            if (mStoreBean != null) {
                intentMsg.longitude = mStoreBean.getStoreLongitude();
                intentMsg.latitude = mStoreBean.getStoreLatitude();

                bean.setStoreName(mStoreBean.getStoreName());
                bean.setOldAddr(mStoreBean.getStoreAddress());
            }

            mViewModel.createNewFeedBack(intentMsg, bean);
        }
    };

    private Observable.OnPropertyChangedCallback mAddressNoFindEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            IntentMsg intentMsg = new IntentMsg();
            // Same draft as the location-error case, but with type "s2", the not-found page name
            // and no coordinates.
            intentMsg.turn2NextPageNm = "StoreNotFoundActivity";

            FeedBackBean bean = new FeedBackBean();

            bean.setHeadFlag("1");
            bean.setFeedbackStatus("1");
            bean.setFeedbackType("s2");

            bean.setReplyContent(mContext.getString(R.string.tv_sales_no_find_describe));

            if (mStoreBean != null){
                bean.setStoreName(mStoreBean.getStoreName());
                bean.setOldAddr(mStoreBean.getStoreAddress());
            }
            mViewModel.createNewFeedBack(intentMsg, bean);
        }
    };

    private Observable.OnPropertyChangedCallback mFeedBackCommitSucceedEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
            // If the content is null or has no page name, the launch is skipped, but the dialog is
            // still dismissed.
            IntentMsg intentMsg = mViewModel.feedBackCommitSucceedEvent.get().getContentIfNotHandled();

            if (intentMsg != null && intentMsg.turn2NextPageNm != null){
                ActivityUtils.launchActivity(mContext, FeedBackCommitActivity.class, intentMsg);
            }

            if (getDialog() != null)
                getDialog().dismiss();
        }
    };

    /**
     * Call this before the events fire, because the callbacks read mStoreBean at the moment they
     * run.
     */
    public void setStoreBean(StoreBean storeBean) {
        mStoreBean = storeBean;
    }
}
