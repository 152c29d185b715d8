/*
 * Shows one feedback thread: it loads the thread's reply messages into a list and lets the user
 * send a reply with up to three photos. onCreateView reads the thread header from the host
 * activity's intent, and onViewCreated uses its id to load the messages. The view model raises
 * observable events that addEventListener maps to toasts, loading UI, navigation and photo
 * pickers. Picked photos come back as EventBus events and are stored in the view model as either
 * file paths (type 1) or content Uris (type 2). On commit, the stored list of the current type is
 * compressed and uploaded before the reply is added.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionDetailBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.activity.PublishEvaluateActivity;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackRevisionDetailMsgAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackDetailBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionDetailViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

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
 * Receives permission results through EasyPermissions and photo selections through the EventBus
 * subscriber registered in onCreateView.
 */
public class FeedBackRevisionDetailFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private ActivityFeedBackRevisionDetailBinding mBinding;
    private FeedBackRevisionDetailViewModel mViewModel;
    private FeedBackRevisionDetailMsgAdapter msgAdapter;   //列表adapter对象
    /**
     * Launch payload read from the host activity's intent in onCreateView; later code reads the
     * header from the view model, not from this field.
     */
    private IntentMsg intentMsg;

    /**
     * Passes no arguments bundle; all launch data is taken from the host activity's intent in
     * onCreateView.
     */
    public static FeedBackRevisionDetailFragment getInstance() {
        return new FeedBackRevisionDetailFragment();
    }


    @Override
    public void removeEventListener() {

    }

    @Override
    public void addEventListener() {
        // mViewModel is dereferenced when each callback is registered, so this method must run
        // only after onCreateView has assigned it.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Reads the message through getContentIfNotHandled and shows it as a toast.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showLoading();
            }
        });
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                hideLoading();
            }
        });
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<FeedBackDetailBean> list = mViewModel.beanEvent.get().getContentIfNotHandled();
                // A null or empty list is ignored, so the rows already shown stay in place.
                if (list != null && list.size() > 0) {
                    msgAdapter.setBeans(list);
                }
            }
        });

        mViewModel.photoBeanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                PhotoBean photoBean = mViewModel.photoBeanEvent.get().getContentIfNotHandled();
            }
        });

        mViewModel.feedAddEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only resets the view model's isFeed flag; the fragment does nothing else for
                // this event.
                mViewModel.isFeed.set(false);
            }
        });
        mViewModel.feedEndEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Sends the request to the view model; any result comes back through its other
                // events, such as showMessageEvent or backEvent.
                mViewModel.perfectSolvingFeedback();
            }
        });
        mViewModel.feedCommentEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // This local IntentMsg shadows the field; it carries only the thread id from the
                // current header bean to the evaluation screen.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.velritraUserFeedbackId = mViewModel.feedBackHeadBean.get().getVelritraUserFeedbackId();
                ActivityUtils.launchActivity(mActivity, PublishEvaluateActivity.class, intentMsg);
            }
        });
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                doSelectPhotoEvent();   //选择图片
            }
        });
        mViewModel.reSelectPhotoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Goes straight to the picker for the running SDK, and each picker method sets
                // selectedPhotoType itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //android13 以上系统，使用系统照片选择器
                    initPhotoSelectorSys();
                } else {
                    initPhotoSelector();
                }
            }
        });
        //用户提交时
        mViewModel.commitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                FeedBackBean bean = mViewModel.feedBackBeanField.get();
                // Blocks only null or zero-length replies: "" shows the toast, but " " has length
                // 1 and goes on to submit.
                if (bean.getReplyContent() == null || (bean.getReplyContent() != null && bean.getReplyContent().length() == 0)) {
                    VelritraToast.show(getActivity(), "问题描述不能为空");
                } else {
                    // Type 1 means the file-path list from ImageSelector; any other value takes
                    // the Uri branch below.
                    if (mViewModel.selectedPhotoType.get() == 1) {

                        // Only the list that matches the current type is sent; the list of the
                        // other type is left as it is.
                        ArrayList<String> selectPhotoList = mViewModel.selectedPhotoUrlsField.get();
                        if (selectPhotoList != null && selectPhotoList.size() > 0) {
                            //有提交图片，则要先上传图片，成功后再进行添加反馈详情
                            FileCompressUtils.getInstance().executeFilesCompress(getContext(), selectPhotoList)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<List<File>>() {
                                        @Override
                                        public void accept(List<File> files) throws Exception {
                                            for (File file : files
                                            ) {
                                                // Logs each compressed file's path with its size
                                                // from FileUtils.getSize and its length in bytes
                                                // from file.length(); both figures describe the
                                                // compressed file.
                                                LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) + "原生文件大小：" + file.length());
                                            }
                                            // 压缩成功后上传图片
                                            mViewModel.uploadSelectedPhotos(files);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // A compression failure is logged and shown to the
                                            // user. Nothing is uploaded and addFeedBackDetail is
                                            // not called.
                                            throwable.printStackTrace();
                                            LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                            toast("图片压缩失败，请重试");
                                        }
                                    });
                        } else {
                            // With no photos, the reply is added at once without compressing or
                            // uploading anything.
                            mViewModel.addFeedBackDetail();
                        }
                    } else {
                        //android13以上版本  Uri
                        ArrayList<Uri> selectPhotoUriList = mViewModel.selectedPhotoUrlsFieldUri.get();
                        // Same flow as the path branch, but executeFilesCompressUri reads the
                        // photos from content Uris.
                        if (selectPhotoUriList != null && selectPhotoUriList.size() > 0) {
                            //有提交图片，则要先上传图片，成功后再进行添加反馈详情
                            FileCompressUtils.getInstance().executeFilesCompressUri(getContext(), selectPhotoUriList)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<List<File>>() {
                                        @Override
                                        public void accept(List<File> files) throws Exception {
                                            for (File file : files
                                            ) {
                                                LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) + "原生文件大小：" + file.length());
                                            }
                                            // 压缩成功后上传图片
                                            mViewModel.uploadSelectedPhotos(files);
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) {
                                            // Failure is handled as in the path branch: logged, a
                                            // toast shown, and no upload or addFeedBackDetail.
                                            throwable.printStackTrace();
                                            LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                            toast("图片压缩失败，请重试");
                                        }
                                    });
                        } else {
                            // With no photos selected, the reply is added at once.
                            mViewModel.addFeedBackDetail();
                        }
                    }
                }
            }
        });
    }

    /**
     * Starts a new selection: it sets the photo type first and then opens the matching picker. On
     * Android 13 and later the system photo picker needs no runtime permission, so none is
     * requested there.
     */
    private void doSelectPhotoEvent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //android13 以上系统，使用系统照片选择器
            mViewModel.selectedPhotoType.set(2);
            initPhotoSelectorSys();
        } else {
            //android13以下系统
            mViewModel.selectedPhotoType.set(1);
            //1.判断是否获取了照相,存储权限
            String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // If any of the three permissions is missing, they are requested with code 326. The
            // result goes through onRequestPermissionsResult to EasyPermissions and then to
            // onPermissionsGranted, which opens the picker.
            if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                // Do not have permissions, request them now
                requestPermissions(perms, 326);
            } else {
                initPhotoSelector();
            }
        }
    }

    /**
     * Opens the ImageSelector library picker with a limit of three images, reporting file paths.
     * The fragment receives the selection only as EventBus tag 328 in onSubscribe.
     */
    private void initPhotoSelector() {
        mViewModel.selectedPhotoType.set(1);
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        builder.setMaxSelectCount(3);
        ArrayList<String> selectList = mViewModel.selectedPhotoUrlsField.get();
        // Pre-selects the current path list, so reopening the picker shows the earlier picks
        // ticked rather than starting empty.
        if (selectList != null && selectList.size() > 0) {
            //已经有选择的图片时，置入已选择的图片
            builder.setSelected(selectList);
        }
        // The picker is started from the host activity under request code 327, so the activity,
        // not this fragment, receives its result.
        builder.start(getActivity(), 327);
    }

    /**
     * Opens the Android 13 system photo picker for up to three images. No current selection is
     * passed in, so each pick replaces the earlier one when it arrives as EventBus tag 512.
     */
    private void initPhotoSelectorSys() {
        mViewModel.selectedPhotoType.set(2);
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        //设置媒体类型为图片
        intent.setType("image/*");
        //设置一次最多可以选择的图片数量
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 3);
        //启动
        getActivity().startActivityForResult(intent, 409);
    }


    //申请权限返回
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this object.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // EasyPermissions calls this whenever at least one permission was granted, so the picker
        // can open even if only some of the three were allowed.
        if (requestCode == 326) {
            initPhotoSelector();
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = ActivityFeedBackRevisionDetailBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        mViewModel = new ViewModelProvider(this).get(FeedBackRevisionDetailViewModel.class);
        mBinding.setViewModel(mViewModel);
        //获取是否跳转过来携带的数据
        Activity activity = getActivity();
        Intent intent = activity.getIntent();
        // Looked up under the key "IntentMsg"; if it is absent, feedBackHeadBean is left unset.
        intentMsg = intent.getParcelableExtra("IntentMsg");
        if (intentMsg != null) {
            mViewModel.feedBackHeadBean.set(intentMsg.GetFeedBackHeadBean);
        }
        // Registered here and removed in onDestroy, so picker results keep arriving while the
        // fragment exists.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the load below, because the beanEvent handler writes into
        // msgAdapter.
        setupRecyclerView();

        //更新数据
        mViewModel.getAllFeedBackDetailData(mViewModel.feedBackHeadBean.get().getVelritraUserFeedbackId());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied again on every resume, so the title bar height of 48 and the status bar font
        // setting hold after returning from the pickers or the evaluation screen.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(), true);
    }

    /**
     * 接收EventBus Fragment的接收函数必须是 public的，否则接收不到
     *
     * @param baseEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        int tag = baseEvent.getTag();
        switch (tag) {
            // Tag 328 carries an ArrayList of file paths from ImageSelector; the unchecked casts
            // assume that type.
            case 328:
                //本地图片选中
                mViewModel.selectedPhotoType.set(1);
                List<String> photoList = (ArrayList<String>) baseEvent.getObject();
                // For a null or empty list, only the photo type changes and the earlier selection
                // stays.
                if (photoList != null && photoList.size() > 0) {
                    mViewModel.selectedPhotoUrlsField.set((ArrayList<String>) photoList);
                    // The add button is hidden once three or more photos are chosen, for example
                    // with three paths, and shown again with one or two.
                    if (photoList.size() >= 3) {
                        //隐藏添加按钮
                        mViewModel.addViewGone.set(true);
                    } else {
                        //显示添加按钮
                        mViewModel.addViewGone.set(false);
                    }
                    // Fills the preview slots one by one: with two photos, url1 and url2 are set,
                    // img3 is hidden and the add button is shown. Sizes above three match no case,
                    // and unused slot fields keep old values, only hidden.
                    switch (photoList.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1Field.set(photoList.get(0));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(true);
                            mViewModel.img3ViewGone.set(true);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(photoList.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(photoList.get(1));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(false);
                            mViewModel.img3ViewGone.set(true);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(photoList.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(photoList.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(photoList.get(2));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(false);
                            mViewModel.img3ViewGone.set(false);
                            break;

                    }

                }
                break;
            // Tag 512 carries an ArrayList of Uris from the system picker. It mirrors tag 328, but
            // fills the Uri-typed slot fields.
            case 512:
                //系统图片选择器图片选中
                mViewModel.selectedPhotoType.set(2);
                ArrayList<Uri> photoUriList = (ArrayList<Uri>) baseEvent.getObject();
                if (photoUriList != null && photoUriList.size() > 0) {
                    mViewModel.selectedPhotoUrlsFieldUri.set(photoUriList);
                    // Same rule as for paths: three Uris hide the add button, and fewer show it.
                    if (photoUriList.size() >= 3) {
                        //隐藏添加按钮
                        mViewModel.addViewGone.set(true);
                    } else {
                        //显示添加按钮
                        mViewModel.addViewGone.set(false);
                    }
                    // For one Uri, only slot 1 is filled and slots 2 and 3 are hidden; Uri fields
                    // of unused slots keep earlier values.
                    switch (photoUriList.size()) {
                        case 1:
                            mViewModel.selectedPhotoUrl1FieldUri.set(photoUriList.get(0));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(true);
                            mViewModel.img3ViewGone.set(true);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1FieldUri.set(photoUriList.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(photoUriList.get(1));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(false);
                            mViewModel.img3ViewGone.set(true);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1FieldUri.set(photoUriList.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(photoUriList.get(1));
                            mViewModel.selectedPhotoUrl3FieldUri.set(photoUriList.get(2));
                            mViewModel.img1ViewGone.set(false);
                            mViewModel.img2ViewGone.set(false);
                            mViewModel.img3ViewGone.set(false);
                            break;

                    }
                }
                break;
        }
    }

    /**
     * 关闭EventBus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreateView, so the bus holds no reference to this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Public, but it must run after onCreateView, because it reads mBinding and passes mViewModel
     * to the adapter.
     */
    public void setupRecyclerView() {

        // The helper sets up a linear layout for rvMsg, given the spacing value 10.0f and the
        // color resource ceff0f5.
        RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvMsg, 10.0f, R.color.ceff0f5);
        // The adapter gets the view model as well as the context, so its rows can work with the
        // same view model.
        msgAdapter = new FeedBackRevisionDetailMsgAdapter(getContext(), mViewModel);
        mBinding.rvMsg.setAdapter(msgAdapter);
    }

}
