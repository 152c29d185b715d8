/*
 * Collects a reply text and up to three photos and submits them as feedback through the
 * activity-scoped StoreNotFoundViewModel. The fragment reacts to the ViewModel's observable event
 * fields through callbacks, which addEventListener attaches and removeEventListener detaches, and
 * it receives EventBus events from the point its view is created. Submission is a chain of bus
 * events handled in onSubscribe. Tag 21 compresses the selected photos and hands them to the
 * ViewModel for upload. Tag 22 joins any returned photo ids into the bean's file id and adds the
 * feedback, and tag 23 reports a failure. Tag 19 refreshes the photo list and thumbnails, and tag
 * 20 starts photo selection.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.google.gson.reflect.TypeToken;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityStoreNotFoundBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.tailgservice.feedback.bean.FeedBackBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel.StoreNotFoundViewModel;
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
 * Implements PermissionCallbacks so that the results forwarded from onRequestPermissionsResult
 * come back to onPermissionsGranted or onPermissionsDenied.
 */
public class StoreNotFoundFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Takes no arguments, because the fragment reads its input from the host activity's intent in
     * onCreateView rather than from a Bundle.
     */
    public static StoreNotFoundFragment getInstance(){
        return new StoreNotFoundFragment();
    }

    private ActivityStoreNotFoundBinding mBinding;//界面绑定
    private StoreNotFoundViewModel mViewModel;//ViewModel

    private View mRootView = null;
    private ImageButton mAddPhotoBtn = null;//添加图片按钮
    /**
     * Limits the selector and decides when the add button hides; the thumbnail switch in
     * onSubscribe handles only sizes 1 to 3, matching the three photo views.
     */
    private int mMaxSelectCount = 3;//最多选择的图片个数
    private ImageView mItemPhotoView1 = null;
    private ImageView mItemPhotoView2 = null;
    private ImageView mItemPhotoView3 = null;
    /**
     * Set only when the activity intent carries an IntentMsg extra; otherwise it stays null and
     * the ViewModel keeps whatever bean it already holds.
     */
    private FeedBackBean mFeedBackBean = null;//详情

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = ActivityStoreNotFoundBinding.inflate(inflater, container,false);
        // Getting the ViewModel through the activity rather than the fragment means the selected
        // photos and the feedback bean live as long as the activity's ViewModel store.
        mViewModel = ViewModelProviders.of(getActivity()).get(StoreNotFoundViewModel.class);
        mBinding.setViewModel(mViewModel);
        IntentMsg intentMsg = getActivity().getIntent().getParcelableExtra("IntentMsg");
        if(intentMsg!=null){//获取详情需要修改的消息
            // A Gson round trip yields a separate FeedBackBean, so resetting fields below does not
            // change the bean held by the intent message.
            mFeedBackBean = GsonUtils.fromJson(GsonUtils.toJson(intentMsg.feedBackBean), new TypeToken<FeedBackBean>() {}.getType());
            mFeedBackBean.setReplyContent("");//清空留言内容
            // Overwrites the flag and status on the copy before it is published in
            // feedBackBeanField, which doCommitEvent and case 22 later read and update.
            mFeedBackBean.setHeadFlag("0");
            mFeedBackBean.setFeedbackStatus("1");
            mViewModel.feedBackBeanField.set(mFeedBackBean);
        }
        // Paired with unregister in onDestroy rather than onDestroyView, so bus events are
        // received for the whole fragment lifetime.
        EventBus.getDefault().register(this);//订阅消息
        mRootView = mBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView relies on mRootView, which onCreateView has already assigned by this point.
        initView();
    }

    /**
     * Caches the add button and the three thumbnails; case 19 in onSubscribe toggles their
     * visibility, so it needs these lookups done first.
     */
    private void initView() {
        mAddPhotoBtn = mRootView.findViewById(R.id.btn_add_photo);
        mItemPhotoView1 = mRootView.findViewById(R.id.item_photo_view1);
        mItemPhotoView2 = mRootView.findViewById(R.id.item_photo_view2);
        mItemPhotoView3 = mRootView.findViewById(R.id.item_photo_view3);
    }

    /**
     * Each callback attached here is detached in removeEventListener through the same field, so
     * the two lists must change together.
     */
    @Override
    public void addEventListener() {
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.addOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.addOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.addOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.addOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.addOnPropertyChangedCallback(mCommitEventCallback);
    }

    @Override
    public void removeEventListener() {
        mViewModel.showMessageEvent.removeOnPropertyChangedCallback(mShowMsgEventCallback);
        mViewModel.startLoadingEvent.removeOnPropertyChangedCallback(mShowLoadingEventCallback);
        mViewModel.endLoadingEvent.removeOnPropertyChangedCallback(mHideLoadingEventCallback);
        mViewModel.goBackEvent.removeOnPropertyChangedCallback(mBackEventCallback);
        mViewModel.hintTextHasMaxLenEvent.removeOnPropertyChangedCallback(mHintTextHasMaxLenEventCallback);
        mViewModel.addPhotoEvent.removeOnPropertyChangedCallback(mAddPhotoEventCallback);
        mViewModel.againSelectPhotoEvent.removeOnPropertyChangedCallback(mAgainSelectPhotoEventCallback);
        mViewModel.commitEvent.removeOnPropertyChangedCallback(mCommitEventCallback);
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
            getActivity().finish();//关闭自己
        }
    };

    private Observable.OnPropertyChangedCallback mHintTextHasMaxLenEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // The limit shown is the literal 500 formatted into the hint text, not a value read
            // from the ViewModel.
            ToastUtils.showString(String.format(getString(R.string.toast_text_max_length_hint), "500"));
        }
    };

    private Observable.OnPropertyChangedCallback mAddPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doSelectPhotoEvent();
        }
    };

    private Observable.OnPropertyChangedCallback mAgainSelectPhotoEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Opens the selector directly, without the permission check that doSelectPhotoEvent
            // performs.
            initPhotoSelector();
        }
    };

    private Observable.OnPropertyChangedCallback mCommitEventCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            doCommitEvent();//提交内容和图片
        }
    };

    /**
     * 初始化图片选择器
     */
    private void initPhotoSelector() {
        // Builds the selector capped at mMaxSelectCount and starts it from the activity with
        // request code 18, so the activity receives the result.
        ImageSelector.ImageSelectorBuilder imageSelectorBuilder = ImageSelector.builder()
                .setMaxSelectCount(mMaxSelectCount);
        ArrayList<String> selectedPhotos = mViewModel.selectedPhotoUrlsField.get();
        // Preselects the current list so the user edits the earlier choice; a null or empty list
        // starts with nothing selected.
        if(selectedPhotos!=null && selectedPhotos.size()>0){
            imageSelectorBuilder.setSelected(selectedPhotos);//添加已经选中的图片
        }
        imageSelectorBuilder.start(getActivity(), 18);
    }

    /**
     * 选择图片
     */
    private void doSelectPhotoEvent() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If any of the camera, read and write storage permissions is missing, all three are
        // requested under code 17, and onPermissionsGranted opens the selector for that code.
        if(!EasyPermissions.hasPermissions(getContext(), permissions)){
            EasyPermissions.requestPermissions(this, getString(R.string.tv_camera_permission_open_hint), 17, permissions);
        }else{
            initPhotoSelector();
        }
    }

    /**
     * 权限被拒绝
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * 权限请求结果
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the result into granted and denied lists and calls the matching
        // callback on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);//把权限请求的处理交给easyPermission
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 17, the one doSelectPhotoEvent uses, opens the selector.
        if(requestCode==17){
            initPhotoSelector();//去选择图片
        }
    }

    private void doCommitEvent() {
        //点击提交按钮
        ArrayList<String> selectedPhotos = mViewModel.selectedPhotoUrlsField.get();
        // Submission needs at least one of reply text, an existing file id or a selected photo.
        // For example, empty text, no file id and no photos give the toast and return, while empty
        // text with one photo goes on. It assumes feedBackBeanField holds a bean.
        if(StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getReplyContent()) && StringUtils.isEmpty(mViewModel.feedBackBeanField.get().getFileId())
                && (selectedPhotos==null || selectedPhotos.isEmpty())){
            ToastUtils.showString(getString(R.string.toast_feed_back_photo_or_content_empty_hint));
            return;
        }
        //先上传图片，再添加反馈详情
        EventBus.getDefault().post(new BaseEvent(21));//提交反馈消息
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread, so posting 21 or 22 from inside this
     * handler schedules the next step instead of running it within the current call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)//界面刷新方式
    public void onSubscribe(BaseEvent baseEvent){
        ArrayList<String> selectedPhotos;
        switch (baseEvent.getTag()){
            case 19: //更新选中的图片列表
                // A null or empty list skips the whole block, leaving the previous selection and
                // views untouched.
                selectedPhotos = (ArrayList<String>)baseEvent.getObject();
                if(selectedPhotos!=null && selectedPhotos.size()>0){
                    mViewModel.selectedPhotoUrlsField.set(selectedPhotos);
                    //1.当前选中的图片数量是否大于等于 最大的数量，如果是，不显示添加图片按钮
                    if(selectedPhotos.size() >= mMaxSelectCount){
                        mAddPhotoBtn.setVisibility(View.GONE);
                    }else{
                        mAddPhotoBtn.setVisibility(View.VISIBLE);
                    }
                    //2.根据选中数量给图片赋值，并刷新图片的显示和隐藏
                    switch (selectedPhotos.size()){
                        case 1:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotos.get(0));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            // Hidden slots keep their earlier URL in the ViewModel; only their
                            // views are hidden.
                            mItemPhotoView2.setVisibility(View.GONE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 2:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotos.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotos.get(1));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.GONE);
                            break;
                        case 3:
                            mViewModel.selectedPhotoUrl1Field.set(selectedPhotos.get(0));
                            mViewModel.selectedPhotoUrl2Field.set(selectedPhotos.get(1));
                            mViewModel.selectedPhotoUrl3Field.set(selectedPhotos.get(2));
                            mItemPhotoView1.setVisibility(View.VISIBLE);
                            mItemPhotoView2.setVisibility(View.VISIBLE);
                            mItemPhotoView3.setVisibility(View.VISIBLE);
                            break;
                    }
                }
                break;
            case 20:
                doSelectPhotoEvent(); //进行图片选择
                break;
            case 21://提交反馈
                //先上传图片，再添加反馈详情---执行压缩
                selectedPhotos  = mViewModel.selectedPhotoUrlsField.get();
                if(selectedPhotos !=null && selectedPhotos.size()>0){//先上传图片
                    // Compression runs on the io scheduler and the result is observed on the main
                    // thread, where uploadSelectedPhotos gets the compressed files rather than the
                    // original paths.
                    FileCompressUtils.getInstance().executeFilesCompress(getContext(), selectedPhotos)
                            .subscribeOn(Schedulers.io())//在io线程进行图片压缩，防止anr
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<List<File>>() {
                                @Override
                                public void accept(List<File> files) throws Exception {
                                    for(File file:files){
                                        LogUtils.d("图片压缩成功"+file.getAbsolutePath()+",压缩后的文件大小"+FileUtils.getSize(file)+"原生文件大小："+file.length());
                                    }
                                    mViewModel.uploadSelectedPhotos(files);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // A compression failure is logged and reported to the user;
                                    // uploadSelectedPhotos is not called and no submission follows.
                                    throwable.printStackTrace();
                                    LogUtils.e("图片压缩出错--onError--》"+throwable.getMessage());
                                    ToastUtils.showRes(R.string.toast_feed_back_commit_failed_hint);
                                }
                            });
                }else{//没有图片，直接添加反馈
                    // Posting 22 with no object makes case 22 skip the id join and add the
                    // feedback with the file id already in the bean.
                    EventBus.getDefault().post(new BaseEvent(22));
                }
                break;
            case 22://上传图片成功
                LogUtils.d("图片上传成功");
                // An unchecked cast of the event object; a null or empty list leaves the bean's
                // file id as it was.
                List<PhotoBean> photoResultBeans = (List<PhotoBean>)baseEvent.getObject();
                if(photoResultBeans!=null && photoResultBeans.size()>0){
                    //组装图片的ID
                    String selectPhotoIds = "";
                    PhotoBean photoResultBean = null;
                    // Joins the avatar ids with commas and no trailing separator. For example, ids
                    // a, b and c give "a,b,c", a single id gives "a", and the result replaces any
                    // earlier file id.
                    for(int i=0;i<photoResultBeans.size();i++){
                        photoResultBean = photoResultBeans.get(i);
                        if(i==0){
                            selectPhotoIds = photoResultBean.getAvatarId();
                        }else{
                            selectPhotoIds = selectPhotoIds +","+photoResultBean.getAvatarId();
                        }
                    }
                    //完善添加反馈的参数
                    mViewModel.feedBackBeanField.get().setFileId(selectPhotoIds);
                }
                // Reached both with and without uploaded photos, so the feedback is added on
                // either path.
                mViewModel.addFeedBackDetail(getActivity());//添加反馈
                break;
            case 23:
                LogUtils.d("图片上传失败");
                // The selected photos are not cleared here, so the user can press submit again
                // with the same selection.
                ToastUtils.showString(getString(R.string.toast_feed_back_commit_failed_hint));
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied in onResume, so the title bar height and the status bar font setting are
        // reapplied each time the fragment returns to the foreground.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle, 48.0F);//设置标题栏高度
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView; leaving it out would let the bus keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);// 取消订阅
    }
}
