/*
 * Drives a feedback form on top of a shared view model: the layout is bound to that view model,
 * and each user action arrives as a change on one of its observable fields that a callback here
 * turns into UI work. On start it loads the feedback-type dictionary into a grid of type buttons
 * and loads the list of car names for a bottom wheel picker. Photo picking depends on the Android
 * version: below 13 it uses a custom selector after a storage-permission check and stores file
 * paths (mode 1); on 13 and later it uses the system photo picker and stores Uris (mode 2). Picked
 * photos come back as EventBus events and fill up to three preview slots. On submit the form
 * checks the type and description, then either compresses the photos on an IO thread and hands the
 * files to uploadSelectedPhotos, or calls createNewFeedBack directly.
 */
package com.velritra.run.intelligence.model.tailgservice.feedback.feedback_fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.huangxiaoliang.popup.PopupCompat;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityFeedBackRevisionCommitBinding;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.adapter.FeedBackRevisionTypeBtnListAdapter;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.viewmodel.FeedBackRevisionViewModel;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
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
 * 描述 Android 13 以前选择图片调用方法，这里做兼容适配
 */

public class FeedBackRevisionCommitFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Created in onCreateView; it also carries the view model into the layout, so binding
     * expressions can raise the view model's events.
     */
    private ActivityFeedBackRevisionCommitBinding mBinding;
    /**
     * Created in setupRecyclerView and later filled by the dictionary callback; that callback
     * dereferences it, so the view must be set up before dictionary data arrives.
     */
    private FeedBackRevisionTypeBtnListAdapter adapter;
    /**
     * Only the one-argument constructor sets this; every callback, picker and submit step reads
     * and writes its fields, so it has to be present before onCreateView runs.
     */
    private FeedBackRevisionViewModel mViewModel;

    /**
     * Leaves mViewModel unset; the constructor below is the one that supplies the state the rest
     * of the class reads.
     */
    public FeedBackRevisionCommitFragment() {

    }

    public static FeedBackRevisionCommitFragment getInstance() {
        return new FeedBackRevisionCommitFragment();
    }

    /**
     * Keeps the passed view model so onCreateView can bind it and the callbacks can observe it.
     */
    public FeedBackRevisionCommitFragment(FeedBackRevisionViewModel feedBackRevisionViewModel) {
        mViewModel = feedBackRevisionViewModel;
    }

    public static FeedBackRevisionCommitFragment getInstance(FeedBackRevisionViewModel feedBackRevisionViewModel) {
        return new FeedBackRevisionCommitFragment(feedBackRevisionViewModel);
    }

    /**
     * Inflates the layout, binds the view model and registers for EventBus events; the
     * isRegistered guard matters because EventBus throws if the same subscriber registers twice,
     * and the view can be recreated while this instance lives on until onDestroy.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局
        mBinding = ActivityFeedBackRevisionCommitBinding.inflate(inflater, container, false);
        mBinding.setViewModel(mViewModel);
        //EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // setupRecyclerView runs before the two loads so the adapter exists by the time the
        // dictionary result fires its callback.
        super.onViewCreated(view, savedInstanceState);
        // recyclerView初始化
        setupRecyclerView();
        //调用网络请求，更新数据
        mViewModel.getMstFeedBackData();
        // Fills carNmListField, which the car-type callback reads when the picker is opened.
        mViewModel.getAllCarNmData();
    }

    /**
     * Each callback reacts to a change of one observable field on the view model, so these actions
     * run when the view model sets those fields.
     */
    @Override
    public void addEventListener() {
        //弹出提示toast
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The message text is read through getContentIfNotHandled on the event wrapper.
                VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });
        //显示加载提示Loading
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                showLoading();
            }
        });
        //隐藏加载提示Loading
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                hideLoading();
            }
        });
        //解析字典接口，更新类型标签页布局
        mViewModel.multipleTypeDictDataField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The unwrapped dictionary may be null; it and an empty feedback-type list are
                // both ignored, so the adapter keeps whatever items it already had.
                MultipleTypeDictBean multipleTypeDictBean = mViewModel.multipleTypeDictDataField.get().getContentIfNotHandled();
                //非空判断
                if (multipleTypeDictBean != null) {
                    //接口字典数据赋值,加载RecyclerView选择类型标签
                    if (multipleTypeDictBean.getFeedbackType() != null && multipleTypeDictBean.getFeedbackType().size() > 0) {
                        // Replaces the type-button items with the dictionary's feedback types.
                        adapter.setBeans(multipleTypeDictBean.getFeedbackType());
                    }
                }
            }
        });
        //车型选择事件监听
        mViewModel.carTypeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Read when the event fires; the same list is later handed to the wheel adapter
                // and indexed by the confirm button.
                List<String> carNmListField = mViewModel.carNmListField.get();
                if (carNmListField != null && carNmListField.size() > 0) {
                    // Resets the stored index to match setCurrentItem(0) below, so confirming
                    // without scrolling picks the first entry; for example, with names [A, B, C],
                    // opening and confirming at once sets carType to A.
                    mViewModel.carTypePosition.set(0);
                    //从底部弹出车型选择框
                    PopupCompat.get().asDialogActivity(getContext())
                            .themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_info_select_set_address).radiusSideTop(50).animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f)
                            .cancelable(true).cancelableOutside(true).gravity(Gravity.BOTTOM)
                            .clickListener(R.id.tv_submit, (dialog, view1, data) -> {
                                // 确认按钮点击事件
                                // 查询选中的位置索引
                                String carType = mViewModel.carNmListField.get().get(mViewModel.carTypePosition.get());
                                // 数据回传设置到实体类中
                                mViewModel.feedBackBeanField.get().setCarType(carType);
                                // 关闭弹窗
                                dialog.dismiss();
                            })
                            .clickListener(R.id.iv_cancel, (dialog, view1, data) -> {
                                // 关闭弹窗
                                dialog.dismiss();
                            })
                            .bindViewListener(viewHolder -> {
                                //组装复杂的（需要设置数据的）操作
                                TextView tvTip = (TextView) viewHolder.getView(R.id.tv_tip);
                                // The tip text and the wheel are looked up in the popup's own
                                // layout.
                                tvTip.setText("请选择设备");
                                // The wheel shows five rows, does not wrap, and starts at index 0.
                                WheelView wvAddress = (WheelView) viewHolder.getView(R.id.wv_address);
                                // 设置可见条目数量
                                wvAddress.setItemsVisibleCount(5);
                                // 是否循环滚动
                                wvAddress.setCyclic(false);
                                wvAddress.setCurrentItem(0);
                                // 选中项分割线的颜色
                                wvAddress.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                                // 设置间距倍数
                                wvAddress.setLineSpacingMultiplier(2f);
                                // 设置数据
                                ArrayWheelAdapter adapter = new ArrayWheelAdapter(carNmListField);
                                // The wheel shows carNmListField's entries in order, so wheel
                                // indexes match list indexes.
                                wvAddress.setAdapter(adapter);
                                // 滚轮选中事件
                                wvAddress.setOnItemSelectedListener(new OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(int index) {
                                        // Each scroll stop overwrites the stored index; the
                                        // confirm button reads it, so scrolling to index 2 and
                                        // confirming stores the third car name as carType.
                                        mViewModel.carTypePosition.set(index);
                                    }
                                });
                            })
                            .create().show();
                } else {
                    // A null or empty car list shows this toast and opens no dialog.
                    ToastUtils.showRes(R.string.tv_feed_back_immediately_no_car_type_data);
                }
            }
        });
        //添加图片点击事件
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Goes through doSelectPhotoEvent, which checks the storage permission below Android
            // 13; the reselect path below calls the pickers without that check.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // 设置选择图片的事件监听
                //Android 13 以前选择图片调用方法，这里做兼容适配
                doSelectPhotoEvent();
            }
        });
        //重新选择图片事件监听
        mViewModel.reSelectPhotoEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Re-opens the picker for the current Android version; each picker method sets
            // selectedPhotoType itself.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // 设置选择图片的事件监听
                //判断版本
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    //访问系统相册
                    //Android 13 以上选择图片调用方法
                    initPhotoSelectorSys();
                } else {
                    //访问自定义图片选择
                    //Android 13 以前选择图片调用方法
                    initPhotoSelector();
                }
            }
        });
        //提交事件监听
        mViewModel.commitEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Checks run in order and stop at the first failure, so an empty type is reported even
            // when the description is also empty.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //表单校验
                FeedBackBean feedBackBean = mViewModel.feedBackBeanField.get();

                // A null or zero-length feedback type blocks submission.
                if (feedBackBean.getFeedbackType() == null || (feedBackBean.getFeedbackType() != null && feedBackBean.getFeedbackType().length() == 0)) {
                    VelritraToast.show(getActivity(), "请选择反馈类型");
                    return;
                }

                // A null or zero-length description blocks submission in the same way.
                if (feedBackBean.getReplyContent() == null || (feedBackBean.getReplyContent() != null && feedBackBean.getReplyContent().length() == 0)) {
                    VelritraToast.show(getActivity(), "问题描述不能为空");
                    return;
                }
                //图片上传控制,没有图片则直接提交，有图片则先上传图片再提交
                if (mViewModel.selectedPhotoType.get() == 1){
                    //自定义图片选择
                    ArrayList<String> selectedPhotoUrls = mViewModel.selectedPhotoUrlsField.get();
                    // Mode 1 holds file-path strings; with at least one path they are compressed
                    // on an IO thread and the resulting files are delivered on the main thread,
                    // while an empty or null list skips compression and submits straight away.
                    if (selectedPhotoUrls!=null&&selectedPhotoUrls.size()>0) {
                        //开始压缩
                        FileCompressUtils.getInstance().executeFilesCompress(getContext(),selectedPhotoUrls)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<List<File>>() {
                                            @Override
                                            public void accept(List<File> files) throws Exception {
                                                //压缩成功
                                                //循环显示文件大小
                                                for (File file :files){
                                                    // Logs each compressed file's path and its size from
                                                    // both FileUtils.getSize and File.length.
                                                    LogUtils.d("图片压缩成功" + file.getAbsolutePath()+",压缩后的文件大小"+FileUtils.getSize(file)+ "原生文件大小："+file.length());
                                                }
                                                //开始上传图片
                                                mViewModel.uploadSelectedPhotos(files);
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            // If compression fails, nothing is uploaded or
                                            // submitted. The error is logged and the user
                                            // is shown a message.
                                            @Override
                                            public void accept(Throwable throwable) {
                                                // The error callback logs the trace and message,
                                                // then shows a retry toast, leaving the form as it
                                                // was.
                                                throwable.printStackTrace();
                                                //只要发生错误就回调这个方法
                                                LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                                toast("图片压缩失败，请重试");
                                            }
                                        }
                                );
                    }else{
                        //执行提交
                        mViewModel.createNewFeedBack();
                    }
                }else{
                    //系统图片Uri选择
                    ArrayList<Uri> selectedPhotoUrlsUri = mViewModel.selectedPhotoUrlsFieldUri.get();
                    // Any selectedPhotoType other than 1 takes this Uri branch; it mirrors the
                    // path branch but compresses from content Uris.
                    if (selectedPhotoUrlsUri!=null&&selectedPhotoUrlsUri.size()>0) {
                        //开始压缩
                        FileCompressUtils.getInstance().executeFilesCompressUri(getContext(),selectedPhotoUrlsUri)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        new Consumer<List<File>>() {
                                            @Override
                                            public void accept(List<File> files) throws Exception {
                                                //压缩成功
                                                //循环显示文件大小
                                                for (File file :files){
                                                    // Logs the same size details for files compressed
                                                    // from Uris before they are uploaded.
                                                    LogUtils.d("图片压缩成功" + file.getAbsolutePath()+",压缩后的文件大小"+FileUtils.getSize(file)+ "原生文件大小："+file.length());
                                                }
                                                //开始上传图片
                                                mViewModel.uploadSelectedPhotos(files);
                                            }
                                        },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                throwable.printStackTrace();
                                                //只要发生错误就回调这个方法
                                                LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                                // Shows the same retry toast as the path branch when
                                                // Uri compression fails.
                                                toast("图片压缩失败，请重试");
                                            }
                                        }
                                );
                    }
                    else {
                        //执行提交
                        mViewModel.createNewFeedBack();
                    }
                }
            }
        });
        //提交成功事件监听
        mViewModel.commitSuccEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // After the success toast the host activity is finished, which closes the form.
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                //弹窗提示成功;
                VelritraToast.commitSuccShow(getActivity(), "提交成功");
                //关闭页面
                getActivity().finish();
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // 初始化反馈页面数据组件
    public void setupRecyclerView() {
        // 问题类型列表RecyclerView数据初始化
        // 配置RecyclerView
        RecyclerViewUtils.initClockInGridRecyclerView(mActivity, mBinding.rvQuestionType, 10, R.color.white);
        // The adapter is given the activity and the view model; the grid itself is configured by
        // RecyclerViewUtils before the adapter is attached.
        adapter = new FeedBackRevisionTypeBtnListAdapter(mActivity,mViewModel);
        mBinding.rvQuestionType.setAdapter(adapter);
    }

    /**
     * On API 33 (TIRAMISU) or later it sets mode 2 and opens the system picker with no permission
     * request. Below that it sets mode 1 and opens the custom selector only once
     * READ_EXTERNAL_STORAGE is held. When the permission is missing, a dialog explains why;
     * confirming requests it with code 17, whose grant callback opens the selector.
     */
    private void doSelectPhotoEvent() {
        //Android 13 以前选择图片调用方法，这里做兼容适配
        //判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //访问系统相册
            mViewModel.selectedPhotoType.set(2);
            //Android 13 以上选择图片调用方法
            initPhotoSelectorSys();
        } else {
            //访问自定义图片选择
            mViewModel.selectedPhotoType.set(1);
            //Android 13 以前选择图片调用方法
            String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE};
            // EasyPermissions.hasPermissions checks every permission in the array; here there is
            // only the storage permission.
            if (!EasyPermissions.hasPermissions(getContext(), perm)) {
                // The explanation dialog closes itself after 10000 ms if neither button is
                // pressed.
                PopupCompat.get().asBottomSheetDialog(getActivity())
                        .themeStyle(R.style.MTPopup_Dialog).view(R.layout.dialog_pup_bottom_call_phone).radiusSideTop(50).animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT).height(ViewGroup.LayoutParams.WRAP_CONTENT).dimAmount(0.5f).cancelable(true)
                        .cancelableOutside(true).autoDismissTime(10000).gravity(Gravity.CENTER)
                        .clickListener(R.id.tv_cancel, (dialog, view1, data) -> dialog.dismiss())
                        .clickListener(R.id.tv_submit, (dialog, view1, data) -> {
                            //申请存储卡读取权限
                            requestPermissions(perm, 17);
                            // The dialog is dismissed after the request is sent, so the system
                            // permission prompt takes over.
                            dialog.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                            // Sets the dialog's message and button labels in code, overriding the
                            // layout's text.
                            viewHolder.setText(R.id.tv_content, "上传图片需要访问媒体权限");
                            viewHolder.setText(R.id.tv_cancel, "取消");
                            viewHolder.setText(R.id.tv_submit, "确认");
                        }).create().show();
            } else {
                // With the permission already held, the selector opens at once.
                initPhotoSelector();
            }
        }
    }

    /**
     * 自定义图片选择，多选图片
     */
    private void initPhotoSelector() {
        // Sets mode 1 here as well, so the reselect path, which skips doSelectPhotoEvent, still
        // records which list submission must read.
        mViewModel.selectedPhotoType.set(1);
        ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
        //图片选择界面配置
        builder.setMaxSelectCount(3);

        // Passing the earlier paths pre-checks them in the selector, within its limit of three.
        ArrayList<String> selectedPhotoUrls = mViewModel.selectedPhotoUrlsField.get();
        if (selectedPhotoUrls != null && selectedPhotoUrls.size() > 0) {
            builder.setSelected(selectedPhotoUrls);
        }
        // Started on the host activity with request code 18.
        builder.start(getActivity(), 18);
    }

    /**
     * 访问系统相册
     */
    private void initPhotoSelectorSys() {
        // Sets mode 2 so submission reads the Uri list.
        mViewModel.selectedPhotoType.set(2);
        // start multi-selection photo picker
        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
        // filter.
        intent.setType("image/*");
        //Selection limit
        intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 3);
        // Request code for starting the Activity.
        getActivity().startActivityForResult(intent, 407);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handing the result to EasyPermissions makes it call back onPermissionsGranted or
        // onPermissionsDenied on this class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only request code 17, the storage request from doSelectPhotoEvent, opens the custom
     * selector; other codes are ignored.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        //授权成功回调方法
        if (i == 17) {
            //打开自定义图片选择器
            initPhotoSelector();
        }
    }

    /**
     * A denial does nothing, so the user stays on the form without a selector.
     */
    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        //授权失败回调方法

    }

    //EventBus
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onSubscribe(BaseEvent baseEvent) {
        // The tag chooses the branch: 264 carries a list of path strings, 408 a list of Uris, and
        // any other tag is ignored.
        int tag = baseEvent.getTag();
        //添加图片回调处理方法,处理来着定义图片选择器回调
        if (tag == 264) {
            // The mode is set before the list check, so even an empty event switches submission to
            // the path list.
            mViewModel.selectedPhotoType.set(1);
            ArrayList<String> objectGs = (ArrayList<String>) baseEvent.getObject();
            // A null or empty list leaves the stored selection and previews unchanged.
            if ((objectGs != null && objectGs.size() > 0)) {
                //更新选择的图片数据
                mViewModel.selectedPhotoUrlsField.set(objectGs);
                // Three or more photos hide the add tile; with two, the add tile shows next to two
                // previews.
                if (objectGs.size() >= 3) {
                    mViewModel.addViewGone.set(true);
                } else {
                    mViewModel.addViewGone.set(false);
                }
                // Each case fills as many preview fields as there are photos and hides the rest; a
                // size above 3 matches no case and leaves the previews unchanged.
                switch (objectGs.size()) {
                    case 1:
                        mViewModel.selectedPhotoUrl1Field.set(objectGs.get(0));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(true);
                        mViewModel.img3ViewGone.set(true);
                        break;
                    case 2:
                        mViewModel.selectedPhotoUrl1Field.set(objectGs.get(0));
                        mViewModel.selectedPhotoUrl2Field.set(objectGs.get(1));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(false);
                        mViewModel.img3ViewGone.set(true);
                        break;
                    case 3:
                        mViewModel.selectedPhotoUrl1Field.set(objectGs.get(0));
                        mViewModel.selectedPhotoUrl2Field.set(objectGs.get(1));
                        mViewModel.selectedPhotoUrl3Field.set(objectGs.get(2));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(false);
                        mViewModel.img3ViewGone.set(false);
                        break;
                }
            }
        } else if (tag == 408) {
            //添加图片回调处理方法,来着系统图片选择器回调
            //Android 13 以上选择图片调用方法
            mViewModel.selectedPhotoType.set(2);
            // Same handling as the path branch, but the payload is a list of Uris and goes into
            // the Uri fields.
            ArrayList<Uri> objectGs = (ArrayList<Uri>) baseEvent.getObject();
            if ((objectGs != null && objectGs.size() > 0)) {
                //更新视图数据字段
                mViewModel.selectedPhotoUrlsFieldUri.set(objectGs);
                // As with paths, three or more Uris hide the add tile.
                if (objectGs.size() >= 3) {
                    mViewModel.addViewGone.set(true);
                } else {
                    mViewModel.addViewGone.set(false);
                }
                //设置预览图片
                switch (objectGs.size()) {
                    // Uri previews fill the same img1 to img3 visibility flags that the path
                    // branch uses.
                    case 1:
                        mViewModel.selectedPhotoUrl1FieldUri.set(objectGs.get(0));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(true);
                        mViewModel.img3ViewGone.set(true);
                        break;
                    case 2:
                        mViewModel.selectedPhotoUrl1FieldUri.set(objectGs.get(0));
                        mViewModel.selectedPhotoUrl2FieldUri.set(objectGs.get(1));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(false);
                        mViewModel.img3ViewGone.set(true);
                        break;
                    case 3:
                        mViewModel.selectedPhotoUrl1FieldUri.set(objectGs.get(0));
                        mViewModel.selectedPhotoUrl2FieldUri.set(objectGs.get(1));
                        mViewModel.selectedPhotoUrl3FieldUri.set(objectGs.get(2));
                        mViewModel.img1ViewGone.set(false);
                        mViewModel.img2ViewGone.set(false);
                        mViewModel.img3ViewGone.set(false);
                        break;
                }
            }
        }
    }

    //删除EventBus订阅事件
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here, not when the view is destroyed, pairs with the isRegistered guard in
        // onCreateView, so the subscription lasts for the fragment's whole life.
        EventBus.getDefault().unregister(this);
    }
}
