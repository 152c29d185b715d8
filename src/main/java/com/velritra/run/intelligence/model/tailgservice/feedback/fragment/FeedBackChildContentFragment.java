/*
 * Handles the content part of a feedback form: text bound to a view model, plus up to three
 * attached photos. Photo picking starts from a view model event or an EventBus tag. It first
 * checks camera and storage permissions through EasyPermissions, then opens an image selector with
 * the current selection preselected; the selector is started on the host activity. A tag 19 event
 * carries a path list, which is stored in the view model and shown in three fixed image views,
 * with the add button hidden at the limit. Tag 21 compresses the stored photos on an io thread and
 * passes the files to the view model for upload.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragmentNew;
import com.velritra.run.intelligence.databinding.FragmentFeedBackContentBinding;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.PhotoViewListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackChildContentViewModel;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements the EasyPermissions callbacks so permission grants and denials forwarded from
 * onRequestPermissionsResult arrive here.
 */
public class FeedBackChildContentFragment extends BaseFragmentNew implements EasyPermissions.PermissionCallbacks {
    private static final String TAG = "FeedBackChildContentFragment";
    /**
     * Set only through the one-argument constructor; the constructor modifies this same object,
     * replacing a null reply content with an empty string.
     */
    private FeedBackBean mFeedBackBean = null;
    private FragmentFeedBackContentBinding mBinding = null;
    private FeedBackChildContentViewModel mViewModel = null;
    private View mRootView = null;
    private RecyclerView mPhotoRecyclerView = null;
    private ImageButton mAddPhotoBtn = null;
    /**
     * Limit of three matches the three fixed image views; the tag 19 switch fills slots only for
     * sizes 1 to 3.
     */
    private int mMaxSelectCount = 3;
    private PhotoViewListAdapter mPhotoAdapter;
    private GridLayoutManager mPhotoLayoutManager;
    private ImageView mItemPhotoView1 = null;
    private ImageView mItemPhotoView2 = null;
    private ImageView mItemPhotoView3 = null;

    public FeedBackChildContentFragment() {
    }

    /**
     * A null reply content is replaced with "" on the passed bean itself, so bindings reading it
     * through feedBackBeanField get an empty string.
     */
    public FeedBackChildContentFragment(FeedBackBean bean) {
        mFeedBackBean = bean;
        if (mFeedBackBean != null) {
            if (mFeedBackBean.getReplyContent() == null) {
                mFeedBackBean.setReplyContent("");
            }
        }
    }



    public static FeedBackChildContentFragment getInstance(FeedBackBean bean) {
        return new FeedBackChildContentFragment(bean);
    }

    @Override
    public void setEventListener() {
        // Reads mViewModel, which is created in onCreateView, so registration must run after the
        // view is created.
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.reSelectPhotoEvent.addOnPropertyChangedCallback(mReSelectPhotoEventCallback);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = FragmentFeedBackContentBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, and the bean is pushed into feedBackBeanField
        // each time the view is created.
        mViewModel = new ViewModelProvider(this).get(FeedBackChildContentViewModel.class);
        mViewModel.feedBackBeanField.set(mFeedBackBean);
        mBinding.setViewModel(mViewModel);
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView();
    }

    private void initView() {


        // Looked up from mRootView once the view exists; the tag 19 handler changes their
        // visibility and so relies on this having run.
        mAddPhotoBtn = mRootView.findViewById(R.id.btn_add_photo);
        mItemPhotoView1 = mRootView.findViewById(R.id.item_photo_view1);
        mItemPhotoView2 = mRootView.findViewById(R.id.item_photo_view2);
        mItemPhotoView3 = mRootView.findViewById(R.id.item_photo_view3);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            getActivity().finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            String strMax = getString(R.string.toast_text_max_length_hint);

            // Inserts the limit of 500 into the localized hint before showing it.
            strMax = String.format(strMax, "500");

            ToastUtils.showString(strMax);

        }
    };

    private Observable.OnPropertyChangedCallback mAddPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable observable, int i) {
            doSelectPhotoEvent();
        }
    };

    /**
     * Reselecting opens the selector directly, without the permission check done by
     * doSelectPhotoEvent.
     */
    private Observable.OnPropertyChangedCallback mReSelectPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override

        public void onPropertyChanged(Observable observable, int i) {
            initPhotoSelector();
        }
    };

    private void initPhotoSelector() {
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        //最大可选图片数量
        builder.setMaxSelectCount(mMaxSelectCount);

        // Passing the current paths preselects them, so the user edits the existing set rather
        // than starting over; a null or empty list is not passed.
        ArrayList<String> selectedList = mViewModel.selectedPhotoUrlsField.get();
        if (selectedList != null && selectedList.size() > 0) {
            builder.setSelected(selectedList);
        }

        //开始进入图片选择器，由 Activity 接收返回值
        //requestCode控制startActivityForResult后，返回到onActivityResult方法的值。
        builder.start(this.getActivity(), 18);
    }

    private void doSelectPhotoEvent() {
        String[] perms = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // All three permissions are checked together; if any is missing they are requested with
        // code 17, which onPermissionsGranted matches to open the selector.
        if (!EasyPermissions.hasPermissions(getContext(), perms)) {
            // Do not have permissions, request them now

            // 获取摄像头权限
            EasyPermissions.requestPermissions(this, getString(R.string.tv_camera_permission_open_hint)
                    , 17, perms);
        } else {
            initPhotoSelector();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(final BaseEvent event) {
        // MAIN_ORDERED delivery queues each event on the main thread, so the view and view model
        // updates below run there.
        switch (event.getTag()) {
            case 19: {
                Object obj = event.getObject();
                // Unchecked cast of the event payload; a null or empty list is ignored, so the
                // previous selection and slots stay as they were.
                ArrayList<String> photos = (ArrayList<String>) obj;
                if (photos != null && photos.size() > 0) {
                    mViewModel.selectedPhotoUrlsField.set(photos);
                    // For example, two photos leave the add button visible, while three hide it,
                    // since the limit is reached.
                    if (photos.size() >= mMaxSelectCount) {
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }

                    // Slots are filled in order; a shorter list hides the later views but leaves
                    // their earlier URL fields unchanged.
                    switch (photos.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1Field.set(photos.get(0));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(photos.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(photos.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(photos.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(photos.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(photos.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                        // A list longer than three updates only the stored list and the add
                        // button, not the image slots.
                        default:

                            break;
                    }
                }
            }
            break;
            case 20: {
                // Photo selection is offered only when the bean exists and has no velritra user
                // feedback id. Otherwise the event is ignored.
                if (mFeedBackBean != null && mFeedBackBean.getVelritraUserFeedbackId() == null) {

                    doSelectPhotoEvent();
                }

            }
            break;
            case 21: {
                // Compresses the whole stored selection, not only the slots that are visible.
                ArrayList<String> toCompressFileList = mViewModel.selectedPhotoUrlsField.get();

                if (toCompressFileList != null && toCompressFileList.size() > 0) {
                    // Compression runs on the io scheduler and results are observed on the main
                    // thread, because the callbacks touch the view model and EventBus.
                    FileCompressUtils.getInstance()
                            .executeFilesCompress(getContext(), toCompressFileList)
                            .subscribeOn(Schedulers.io())               //在io线程进行压缩
                            .observeOn(AndroidSchedulers.mainThread())  //在主线程回调
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) throws Exception {
                                    // Logs each compressed file's path and its sizes before
                                    // upload.
                                    for (File file : files) {
                                        LogUtils.d("图片压缩成功" + file.getAbsolutePath() +
                                                ",压缩后的文件大小" + FileUtils.getSize(file) + "原生文件大小：" + file.length());
                                    }
                                    // The upload receives the compressed files rather than the
                                    // original selected paths.
                                    mViewModel.uploadSelectedPhotos(files);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A compression error is logged and reported as an upload
                                    // failure (tag 23), which the host shows to the user.
                                    throwable.printStackTrace();

                                    LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());

                                    EventBus.getDefault().post(new BaseEvent(23));
                                }
                            });
                } else {
                    // With nothing selected, tag 22 is posted instead of compressing or uploading.
                    EventBus.getDefault().post(new BaseEvent(22));
                }
            }
            break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding is needed for EasyPermissions to call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 获取权限成功回调
        if (requestCode == 17) {
            // Only the request coded 17 in doSelectPhotoEvent leads to the selector opening.
            initPhotoSelector();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

@Override
public void init() {

}
}
