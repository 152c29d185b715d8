/*
 * Drives the first profile-completion screen: the user picks an avatar, gender, birthday and a
 * province, city and area, and each choice is written into a view model shared with the host
 * activity. The view model raises observable events, and addEventListener answers each one by
 * showing a picker, a loading state or a toast, or by leaving or moving to the next step. Region
 * choice has two phases: a province, city or area event records the level in addressSelectId and
 * asks the view model for data, then execAddressEvent opens the picker for that level. Avatar
 * selection runs through a permission check, the image selector's activity result, an EventBus
 * event and compression before upload.
 */
package com.velritra.run.intelligence.model.user_info.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityUserPerfectInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoActivity;
import com.velritra.run.intelligence.model.user_info.activity.UserPerfectInfoMoreActivity;
import com.velritra.run.intelligence.model.user_info.viewmodel.UserPerfectInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.KeyboardUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 完善个人信息
 */
public class UserPerfectInfoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks{

    /**
     * Set in onCreateView and read by every listener and picker callback below.
     */
    private ActivityUserPerfectInfoBinding mBinding;
    private UserPerfectInfoViewModel mViewModel;

    /**
     * Pickers are built once in setupView and reused; the gender and region pickers get their
     * option lists set again before each show.
     */
    private TimePickerView timePickerView;
    private OptionsPickerView<String> genderPicker;
    private OptionsPickerView<String> addressPicker;
    private OptionsPickerView<String> provincePicker;
    private OptionsPickerView<String> cityPicker;
    private OptionsPickerView<String> areaPicker;

    /**
     * Returns a new instance on every call, with no arguments set.
     */
    public static UserPerfectInfoFragment getInstance(){
        return new UserPerfectInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the root is returned for the fragment framework to attach.
        mBinding = ActivityUserPerfectInfoBinding.inflate(inflater,container,false);

        // Fetched through the host activity so that the fragment and the activity share one view
        // model instance.
        mViewModel = UserPerfectInfoActivity.obtainViewMode(getActivity());

        mBinding.setViewModel(mViewModel);

        // Pickers are built only after mViewModel is set, since their selection callbacks write
        // into it.
        setupView();

        // Registration is undone in onDestroy; without it the compressed-avatar flow in
        // onSubscribe would never receive the tag 21 event.
        EventBus.getDefault().register(this);

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wires each view-model event to its UI action; the pickers it opens are created in setupView,
     * so it relies on onCreateView having run first.
     */
    @Override
    public void addEventListener() {
        // 消息提示
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change of showMessageEvent shows a toast with the content returned by
                // getContentIfNotHandled.
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        // 开启loading
        mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The loading overlay is driven by two separate events, started here and ended by
                // endLoadingEvent.
                showLoading();
            }
        });

        // 结束loading
        mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
               hideLoading();
            }
        });

        // 退出
        mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Finishing the host activity ends this step without passing data on.
                getActivity().finish();
            }
        });

        // 下一步
        mViewModel.nextEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Copies the collected fields, including the uploaded avatar id and the three
                // region ids, into an IntentMsg handed to the second step's activity.
                IntentMsg msg =  new IntentMsg();
                msg.userPerfectName = mViewModel.nameStr.get();
                msg.userPerfectGender = mViewModel.genderStr.get();
                msg.userPerfectGenderId = mViewModel.genderId.get();
                msg.userPerfectBirthday = mViewModel.birthdayStr.get();
                msg.obsAvatarId = mViewModel.obsAvatarId.get();
                msg.userPerfectProvinceId = mViewModel.provinceId.get();
                msg.userPerfectCityId = mViewModel.cityId.get();
                msg.userPerfectAreaId = mViewModel.areaId.get();
                ActivityUtils.launchActivity(getActivity(), UserPerfectInfoMoreActivity.class,msg);
            }
        });

        // 添加性别选择
        mViewModel.genderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The soft keyboard is hidden first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(getActivity());
                // Options are set again on each show so the picker reflects the current contents
                // of genderSelectBeans.
                genderPicker.setPicker(mViewModel.genderSelectBeans.get());
                genderPicker.show();
            }
        });

        // 生日
        mViewModel.birthdayEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KeyboardUtils.hideSoftInput(getActivity());
                timePickerView.show();
            }
        });

        // 头像添加
        mViewModel.addHeaderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KeyboardUtils.hideSoftInput(getActivity());
                // All three permissions must be held; if any is missing the request uses code 17,
                // which onPermissionsGranted matches to open the selector afterwards.
                if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(UserPerfectInfoFragment.this, "上传头像需要相机，相册权限", 17, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Single image, camera allowed, cropped to a 1:1 ratio; the result goes to the
                    // activity with request code 18, and the activity forwards it to
                    // activityResult.
                    ImageSelector.builder().useCamera(true).setCrop(true).setCropRatio(1).setSingle(true).canPreview(true).start(getActivity(), 18);
                }
            }
        });

        // 地址选择
        mViewModel.addressEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

            }
        });

        // 省份选择
        mViewModel.provinceEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KeyboardUtils.hideSoftInput(getActivity());
                // 加载省份信息
                mViewModel.addressSelectId.set(0);

                // addressSelectId is set before exeRegin so that execAddressEvent knows which
                // picker to open; level 0 needs no parent id, hence the empty string.
                mViewModel.exeRegin(0,"");
            }
        });

        // 城市选择
        mViewModel.cityEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KeyboardUtils.hideSoftInput(getActivity());
                // 加载城市信息
                mViewModel.addressSelectId.set(1);
                // Level 1 uses the selected province id, as text, as the parent for the city
                // lookup.
                mViewModel.exeRegin(1,mViewModel.provinceId.get().toString());
            }
        });

        // 区县选择
        mViewModel.areaEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                KeyboardUtils.hideSoftInput(getActivity());
                // 加载区县信息
                mViewModel.addressSelectId.set(2);

                // Level 2 is looked up under the selected city id, which the province picker
                // resets to 0 whenever a new province is chosen.
                mViewModel.exeRegin(2,mViewModel.cityId.get().toString());
            }
        });

        // 地址选择
        mViewModel.execAddressEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Opens the picker for the level recorded by the last province, city or area
                // event; any other value shows nothing. Example: tapping city sets 1, so cityList
                // is loaded into cityPicker and shown.
                switch (mViewModel.addressSelectId.get()){
                    case 0: //省份
                        provincePicker.setPicker(mViewModel.provinceList.get());
                        provincePicker.show();
                        break;
                    case 1: //城市
                        cityPicker.setPicker(mViewModel.cityList.get());
                        cityPicker.show();
                        break;
                    case 2: //区县
                        areaPicker.setPicker(mViewModel.areaList.get());
                        areaPicker.show();
                        break;
                }

            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    /**
     * Builds every picker once; each picker's callback writes its choice into the view model, from
     * which the nextEvent handler later copies the values out.
     */
    public void setupView(){
        // 生日选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this sets the earliest selectable date to 1 February
        // 1900.
        startDate.set(1900,1,1);

        // Shows only the year, month and day columns, limited from startDate to today and opening
        // on today.
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the picked date as yyyy-MM-dd text; the time of day is dropped.
                mViewModel.birthdayStr.set(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(),"yyyy-MM-dd"));
            }
        }).setType(new boolean[]{true,true,true,false,false,false})
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setRangDate(startDate,Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setTitleText("生日选择")
                .build();
        // 性别选择器
        genderPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                mViewModel.genderStr.set(mViewModel.genderSelectBeans.get().get(options1));
                // genderSelectBeans supplies the labels shown, and the same position indexes
                // genderBeans for the id, so both lists must keep the same order and length.
                mViewModel.genderId.set(mViewModel.genderBeans.get().get(options1).getValue());
            }
        })
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("性别选择")
                .build();

        // 地址选择器
        addressPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

            }
        })
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("地址选择")
                .build();

        // 省份选择器
        provincePicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Choosing a province clears the city and area names, ids and lists, so no city or
                // area from the previous province stays selected. Example: picking index 2 stores
                // the name and id of provinceBeans entry 2 and resets cityId and areaId to 0.
                mViewModel.provinceStr.set(mViewModel.provinceBeans.get().get(options1).getName());
                mViewModel.cityStr.set("");
                mViewModel.areaStr.set("");
                mViewModel.provinceId.set(mViewModel.provinceBeans.get().get(options1).getId());
                mViewModel.cityId.set(0);
                mViewModel.areaId.set(0);

                mViewModel.cityBeans.set(null);
                mViewModel.areaBeans.set(null);
            }
        })
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("省份选择")
                .build();

        // 城市选择器
        cityPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // A new city clears only the area level; the province stays as chosen.
                mViewModel.cityStr.set(mViewModel.cityBeans.get().get(options1).getName());
                mViewModel.areaStr.set("");
                mViewModel.cityId.set(mViewModel.cityBeans.get().get(options1).getId());
                mViewModel.areaId.set(0);
                mViewModel.areaBeans.set(null);
            }
        })
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("城市选择")
                .build();

        // 区县选择
        areaPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Area is the last level, so nothing below it needs resetting.
                mViewModel.areaStr.set(mViewModel.areaBeans.get().get(options1).getName());
                mViewModel.areaId.set(mViewModel.areaBeans.get().get(options1).getId());
            }
        })
                .setBgColor(-1)
                .setTitleBgColor(-1)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText("区县选择")
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status-bar styling is reapplied on every resume and uses mBinding, which exists only
        // after onCreateView.
        StatusBarUtils.with(getActivity()).setTitleBarHeight(mBinding.clTitle,48);
        StatusBarUtils.setStatusFont(getActivity(),true);
    }

    /**
     * Paths returned by the image selector; only the first is used.
     */
    private ArrayList<String> seletedPhoto;

    /**
     * Called by the host activity; handles only request code 18 with a non-null intent and
     * forwards the first selected entry as a tag 21 event rather than using this instance's own
     * state.
     */
    public void activityResult(int requestCode, int resultCode, Intent data){

        if (requestCode == 18&&data!=null){
            data.getBooleanExtra("is_camera_image", false);
            seletedPhoto = data.getStringArrayListExtra("select_result");
            if (seletedPhoto.size()>0){
                EventBus.getDefault().post(new BaseEvent(21,seletedPhoto.get(0)));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Reacts when EasyPermissions reports granted permissions for code 17 and opens the same
        // selector as the avatar handler.
        if (requestCode == 17){
            ImageSelector.builder().useCamera(true).setCrop(true).setCropRatio(1).setSingle(true).canPreview(true).start(getActivity(), 18);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Delivered on the main thread; only tag 21, a picked image path, is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent event) {
        if (event.getTag()==21){
            String fileStr =event.getObject().toString();

            if (fileStr!=null&&fileStr.length()>0){
                // Compression runs on the io scheduler and its result is observed on the main
                // thread, where the compressed file is passed to avatarUpload; on failure the
                // error is logged and no upload happens.
                FileCompressUtils.getInstance().executeSingleFileCompress(getContext(), fileStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                LogUtils.d("图片压缩成功"+file.getAbsolutePath()+",压缩后的文件大小"+ FileUtils.getSize(file));
                                mViewModel.avatarUpload(file);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                e.printStackTrace();
                                ToastUtils.showString("");
                                LogUtils.e("图片压缩出错--onError--》"+e.getMessage());
                            }
                        });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
