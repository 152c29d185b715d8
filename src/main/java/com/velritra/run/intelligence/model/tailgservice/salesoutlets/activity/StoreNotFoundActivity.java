/*
 * Collects a "store not found" feedback with optional text and up to three photos, then uploads
 * the photos and submits the feedback. The incoming feedback bean is copied and reset, then bound
 * through the ViewModel. Photos come from the ImageSelector library below Android 13, after a
 * read-storage permission check, or from the system photo picker on 13 and above. The two sources
 * give path strings and content URIs, which are kept in separate ViewModel lists. Most steps talk
 * through EventBus BaseEvent tags: 19 and 513 carry picked photos, 21 starts submission, 22 passes
 * uploaded photo records on to addFeedBackDetail, and 23 reports an upload failure.
 * selectedPhotoType, 1 for paths and 2 for URIs, decides which list gets compressed.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.reflect.TypeToken;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityStoreNotFoundBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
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
 * <pre>
 *     desc   : 未找到门店反馈页面
 * </pre>
 */
public class StoreNotFoundActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    private ActivityStoreNotFoundBinding mBinding;

    private StoreNotFoundViewModel mViewModel;

    private View mRootView = null;

    private ImageButton mAddPhotoBtn = null;

    //设定每次可选择的图片数量
    private int mMaxSelectCount = 3;
    /**
     * The three preview slots are filled in order; the event 19 and 513 handlers set their
     * visibility from the count of picked photos.
     */
    private ImageView mItemPhotoView1 = null;
    private ImageView mItemPhotoView2 = null;
    private ImageView mItemPhotoView3 = null;

    /**
     * Holds a copy of the incoming bean, not the instance carried by the intent.
     */
    private FeedBackBean mFeedBackBean = null;

    /**
     * Holds the compression subscriptions so onDestroy can dispose them and stop their callbacks
     * from reaching a destroyed activity.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Checked only below Android 13, before launching the ImageSelector; the system picker path
     * asks for no permission.
     */
    String[] perms = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // As in the other feedback pages, binding and ViewModel are created before super.onCreate
        // so the base setup hooks find them non-null.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_store_not_found);
        mViewModel = new ViewModelProvider(this).get(StoreNotFoundViewModel.class);
        mBinding.setViewModel(mViewModel);
        IntentMsg intentMsg = getIntent().getParcelableExtra("IntentMsg");
        if (null != intentMsg) {
            // The Gson round trip builds a separate FeedBackBean object. The reply text, head flag
            // and status below are then reset without touching the bean held by the incoming
            // IntentMsg.
            mFeedBackBean = GsonUtils.fromJson(GsonUtils.toJson(intentMsg.feedBackBean), new TypeToken<FeedBackBean>() {
            }.getType());
            mFeedBackBean.setReplyContent("");//清空反馈内容
            mFeedBackBean.setHeadFlag("0");
            mFeedBackBean.setFeedbackStatus("1");
            mViewModel.feedBackBeanField.set(mFeedBackBean);
        }
        mRootView = mBinding.getRoot();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        initView();
    }

    @Override
    public void setEventListener() {
        // These five registrations are mirrored one to one by the removals in onDestroy.
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.addOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    /**
     * The add button and slot views found here are shown and hidden by the event 19 and 513
     * handlers.
     */
    private void initView() {
        mAddPhotoBtn = (ImageButton) mRootView.findViewById(R.id.btn_add_photo);
        mItemPhotoView1 = mRootView.findViewById(R.id.item_photo_view1);
        mItemPhotoView2 = mRootView.findViewById(R.id.item_photo_view2);
        mItemPhotoView3 = mRootView.findViewById(R.id.item_photo_view3);
    }

    private Observable.OnPropertyChangedCallback mShowMsgEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
        }
    };

    private Observable.OnPropertyChangedCallback mBackEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            finish();
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The limit of 500 is passed as text to String.format, so the resource's placeholder
            // must accept a String argument.
            String hintMsg = getString(R.string.toast_text_max_length_hint);
            hintMsg = String.format(hintMsg, "500");// 此处注意要转化为Object,如果是基础类型要转为其对应包装类
            ToastUtils.showString(hintMsg);
        }
    };

    /**
     * 初始化图片选择框
     */
    private void initPhotoSelector() {
        //类型1 图片选取器
        mViewModel.selectedPhotoType.set(1);
        // The type is set to 1 before launch so that a later submit compresses the path list. Any
        // earlier picks are preselected so the user edits rather than restarts the selection, and
        // the result comes back under request code 18.
        ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder();
        imageSelectorBuilder.setMaxSelectCount(mMaxSelectCount);// 设置最大选择图片数目
        ArrayList<String> list = mViewModel.selectedPhotoUrlsField.get();
        // A null or empty list skips preselection, so the selector opens with nothing checked.
        if (null != list && list.size() > 0) {
            imageSelectorBuilder.setSelected(list);
        }
        imageSelectorBuilder.start(mActivity, 18);
    }

    /**
     * 跳转系统相册
     */
    private void initPhotoSelectorSys() {
        //类型2 系统相册
        mViewModel.selectedPhotoType.set(2);
        // This is the platform photo picker action; the 3 in the max extra matches mMaxSelectCount
        // only by value, and the picked URIs come back under request code 514 as ClipData.
        Intent intent = new Intent("android.provider.action.PICK_IMAGES");
        intent.setType("image/*");    //设置选择图片的类型
        intent.putExtra("android.provider.extra.PICK_IMAGES_MAX", 3);//设置选择最大数量
        mActivity.startActivityForResult(intent, 514);//打开相册
    }

    /**
     * 执行选择图片操作
     */
    private void doSelectPhotoEvent() {
        //判断安卓版本
        //执行选择图片操作
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On API 33 (TIRAMISU) and above the system picker is opened straight away with no
            // permission check; below that, the storage permission decides between the dialog and
            // the selector.
            mViewModel.selectedPhotoType.set(2);
            //高版本安卓调用系统相册
            initPhotoSelectorSys();
        } else {
            //低版本安卓调用图片选择器
            mViewModel.selectedPhotoType.set(1);
            //判断系统权限
            //没有权限则进行申请
            if (!EasyPermissions.hasPermissions(mActivity, perms)) {
                // A bottom sheet explains the request first. Cancel only dismisses it, while
                // confirm calls requestPermissions with code 17. The sheet also closes itself
                // after 10000 ms, which is 10 seconds.
                PopupCompat.get()
                        .asBottomSheetDialog(this)
                        .themeStyle(R.style.MTPopup_Dialog)//dialog 的style 写入主题以保留拥有dialog的特性
                        .view(R.layout.dialog_pup_bottom_call_phone)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)//点击背景作用，点击空白处如果为false不会取消
                        .autoDismissTime(10000L)
                        .gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (popupInterface, view, holder) -> {
                            popupInterface.dismiss();
                        })
                        .clickListener(R.id.tv_submit, (popupInterface, view, holder) -> {
                            //执行权限申请操作
                            requestPermissions(perms, 17);
                            // The framework returns the result to onRequestPermissionsResult,
                            // which hands it to EasyPermissions; a grant under code 17 then opens
                            // the selector.
                            popupInterface.dismiss();
                        })
                        .bindViewListener(holder -> {
                            // The prompt and button texts are set in code here rather than in the
                            // dialog layout.
                            holder.setText(R.id.tv_content, "上传图片需要访问媒体权限");
                            holder.setText(R.id.tv_cancel, "取消");
                            holder.setText(R.id.tv_submit, "确认");
                        })
                        .create().show();
            } else {
                //初始化图片选择框
                initPhotoSelector();
            }
        }
    }

    private Observable.OnPropertyChangedCallback mAddPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Adding a photo goes through the version and permission check, so a missing
            // permission brings up the explanation dialog again.
            doSelectPhotoEvent();
        }
    };

    private Observable.OnPropertyChangedCallback mAgainSelectPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        // Re-selecting skips the permission check and opens the picker for this Android version
        // directly; both picker methods set selectedPhotoType themselves.
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            //判断安卓版本
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                //高版本安卓调用系统相册
                initPhotoSelectorSys();
            } else {
                //低版本安卓调用图片选择器
                initPhotoSelector();
            }
        }
    };

    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();
        }
    };

    /**
     * 提交反馈信息事件
     */
    private void doCommitEvent() {
        //处理反馈问题的内容和图片是否都为空提交校验
        FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();
        // Submitting needs reply text, a file id or a selected photo. Null and empty strings both
        // count as missing. The file id is set only in the tag 22 handler.
        String content = feedBackBean.getReplyContent();
        String fileId = mViewModel.feedBackBeanField.get().getFileId();
        ArrayList<String> paths = mViewModel.selectedPhotoUrlsField.get();
        ArrayList<Uri> uris = mViewModel.selectedPhotoUrlsFieldUri.get();
        // All four sources must be empty to block the submit. For example, content "", fileId
        // null, an empty path list and a null URI list show the hint toast. Text alone, or a
        // single picked photo, is enough to post tag 21, which starts compression or submission in
        // onSubscribe.
        if (StringUtils.isEmpty(content) && StringUtils.isEmpty(fileId)
                && (paths == null || paths.isEmpty()) && (uris == null || uris.isEmpty())) {
            ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
        } else {
            //提交事件
            EventBus.getDefault().post(new BaseEvent(21));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here, so the previous selection and the preview slots
        // stay as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 18:
                //图片选取器的回调
                //是否是拍照返回
                if (data != null) {
                    // The selector's "select_result" list is posted unchanged as tag 19, whose
                    // handler shows it in the preview slots.
                    boolean isCameraImage = data.getBooleanExtra("is_camera_image", false);
                    //获取选择器返回的数据
                    ArrayList<String> images = data.getStringArrayListExtra("select_result");
                    //发送选择的图片信息,给消息赋值
                    EventBus.getDefault().post(new BaseEvent(19, images));
                }
                break;
            case 514:
                //系统相册的回调
                if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                    LogUtil.i("zxumqtt", "--------------------------------- onActivityResult:" + data.getClipData().getItemCount());
                    ClipData clipData = data.getClipData();
                    ArrayList<Uri> uris = new ArrayList<>();
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        uris.add(item.getUri());
                    }
                    //发送选择的图片信息,给消息赋值
                    EventBus.getDefault().post(new BaseEvent(513, uris));
                }
                break;
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread through a queue, so a tag 22 posted while tag 21 is
     * handled runs only after the current call returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            // Tag 20 reruns the same version and permission check as the add button.
            case 20:
                //弹框提示申请文件读写权限，用于选择图片
                doSelectPhotoEvent();
                break;
            case 19:
                //显示已选择的图片
                mViewModel.selectedPhotoType.set(1);
                ArrayList<String> selectedPhotoUrls = (ArrayList<String>) baseEvent.getObject();
                // A null or empty payload leaves the stored list, slot fields and views untouched.
                if (null != selectedPhotoUrls && selectedPhotoUrls.size() > 0) {
                    mViewModel.selectedPhotoUrlsField.set(selectedPhotoUrls);
                    //计算要显示"添加按钮"的存在性
                    //设定最大的上传图片数量，超过该数的话不能再显示添加图片的按钮
                    if (selectedPhotoUrls.size() >= mMaxSelectCount) {
                        // The add button hides once the count reaches mMaxSelectCount. For
                        // example, 3 picks hide it and 2 picks show it.
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    // Slot fields are set for the first count entries and the remaining views are
                    // hidden. Slot fields above the count keep old values, but their views are
                    // GONE. A list longer than 3 hits default, so the list is stored and the
                    // button hidden while slots stay as before.
                    switch (selectedPhotoUrls.size()) {
                        case 1:
                            //修改绑定的路径
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            //设置显示条目数量
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotoUrls.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotoUrls.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotoUrls.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(selectedPhotoUrls.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 513:
                //显示已选择的图片
                mViewModel.selectedPhotoType.set(2);
                ArrayList<Uri> selectedPhotoUrlsUri = (ArrayList<Uri>) baseEvent.getObject();
                // Mirrors tag 19 for URIs from the system picker, except that the button threshold
                // is the literal 3 rather than mMaxSelectCount; both equal 3 here.
                if (null != selectedPhotoUrlsUri && selectedPhotoUrlsUri.size() > 0) {
                    mViewModel.selectedPhotoUrlsFieldUri.set(selectedPhotoUrlsUri);
                    //计算要显示"添加按钮"的存在性
                    //设定最大的上传图片数量，超过该数的话不能再显示添加图片的按钮
                    if (selectedPhotoUrlsUri.size() >= 3) {
                        mAddPhotoBtn.setVisibility(View.GONE);
                    } else {
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    switch (selectedPhotoUrlsUri.size()) {
                        case 1:
                            //修改绑定的路径
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrlsUri.get(0));
                            //设置显示条目数量
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrlsUri.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(selectedPhotoUrlsUri.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1FieldUri.set(selectedPhotoUrlsUri.get(0));
                            mViewModel.selectedPhotoUrl2FieldUri.set(selectedPhotoUrlsUri.get(1));
                            mViewModel.selectedPhotoUrl3FieldUri.set(selectedPhotoUrlsUri.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 21:
                // activityWeakReference is inherited from the base class; when its referent is
                // gone, nothing is compressed or submitted.
                if (activityWeakReference.get() == null) {
                    return;
                }
                // Type 1 compresses the path list; any other value, which the pickers set to 2,
                // compresses the URI list. The type follows the picker used most recently, so only
                // that picker's list is uploaded.
                if (mViewModel.selectedPhotoType.get() == 1) {
                    //上传图片
                    //压缩处理已选图片
                    ArrayList<String> originPhotoPathList = mViewModel.selectedPhotoUrlsField.get();

                    //判断照片路径是否为空，不为空则压缩上传
                    if (null != originPhotoPathList && originPhotoPathList.size() > 0) {
                        // Compression runs on the io scheduler and the upload starts on the main
                        // thread. A compression error is logged and reported, and no feedback is
                        // submitted in that case.
                        mCompositeDisposable.add(FileCompressUtils.getInstance()
                                .executeFilesCompress(mActivity, originPhotoPathList)
                                .subscribeOn(Schedulers.io())               // 子线程压缩
                                .observeOn(AndroidSchedulers.mainThread())  //回调到主线程
                                .subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(List<File> files) throws Exception {
                                        // Each compressed file is logged, then the whole list goes
                                        // to uploadSelectedPhotos in one call on the main thread.
                                        for (File file : files) {
                                            LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) +
                                                    "原生文件大小：" + file.length());
                                        }
                                        // 开始上传图片
                                        mViewModel.uploadSelectedPhotos(files);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        // On a compression failure only a failure toast is shown;
                                        // the selection is kept, so the user can submit again.
                                        LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                        ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                                    }
                                }));
                    } else {
                        //无需上传文件，直接调取反馈接口
                        EventBus.getDefault().post(new BaseEvent(22));
                    }
                } else {
                    //上传图片
                    //压缩处理已选图片
                    ArrayList<Uri> originPhotoPathList = mViewModel.selectedPhotoUrlsFieldUri.get();

                    //判断照片路径是否为空，不为空则压缩上传
                    if (null != originPhotoPathList && originPhotoPathList.size() > 0) {
                        // Same pipeline as the path branch, but executeFilesCompressUri reads the
                        // system picker's content URIs instead of file paths.
                        mCompositeDisposable.add(FileCompressUtils.getInstance()
                                .executeFilesCompressUri(mActivity, originPhotoPathList)
                                .subscribeOn(Schedulers.io())               // 子线程压缩
                                .observeOn(AndroidSchedulers.mainThread())  //回调到主线程
                                .subscribe(new Consumer<List<File>>() {
                                    @Override
                                    public void accept(List<File> files) throws Exception {
                                        for (File file : files) {
                                            LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file) +
                                                    "原生文件大小：" + file.length());
                                        }
                                        // 开始上传图片
                                        mViewModel.uploadSelectedPhotos(files);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                        ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                                    }
                                }));
                    } else {
                        //无需上传文件，直接调取反馈接口
                        EventBus.getDefault().post(new BaseEvent(22));
                    }
                }
                break;
            case 22:
                //图片上传成功
                LogUtils.d("图片上传成功");
                //获取附件记录id集合
                List<PhotoBean> upLoadSuccessPhotoBeans = (List<PhotoBean>) baseEvent.getObject();
                // A null payload, as posted when there are no photos, or an empty list keeps the
                // bean's fileId. Otherwise the avatar ids are joined with commas in list order;
                // ids "11", "12", "13" become "11,12,13".
                if (upLoadSuccessPhotoBeans != null && upLoadSuccessPhotoBeans.size() > 0) {
                    String fileIds = "";// 文件id
                    for (int i = 0; i < upLoadSuccessPhotoBeans.size(); i++) {
                        PhotoBean photoBean = upLoadSuccessPhotoBeans.get(i);
                        if (i == 0) {
                            fileIds = photoBean.getAvatarId();
                        } else {
                            fileIds = fileIds + "," + photoBean.getAvatarId();
                        }
                    }
                    // The joined ids go into the ViewModel's bean. addFeedBackDetail is called
                    // after this block, whether or not any photos were uploaded.
                    mViewModel.feedBackBeanField.get().setFileId(fileIds);
                }
                //提交
                mViewModel.addFeedBackDetail(mActivity);
                break;
            case 23:
                //图片上传失败
                LogUtils.d("图片上传失败");
                // The upload failure only shows a toast; the feedback is not submitted and the
                // picked photos stay selected.
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 17, sent from the explanation dialog, opens the selector after a
        // grant.
        if (requestCode == 17) {
            //获得权限后
            //弹框列出手机内可使用的相册
            initPhotoSelector();
        }
    }

    /**
     * A denial does nothing; tapping add again repeats the check and shows the explanation dialog
     * once more.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Disposing first stops pending compression callbacks from calling uploadSelectedPhotos or
        // showing toasts after destroy; the removals below match the registrations in
        // setEventListener.
        mCompositeDisposable.dispose();
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.removeOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.removeOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
        super.onDestroy();
    }

}
