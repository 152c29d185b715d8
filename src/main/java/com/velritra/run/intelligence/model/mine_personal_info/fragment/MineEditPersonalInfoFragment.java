/*
 * Hosts the personal-info screen and routes the ViewModel's events to pickers, the permission
 * prompt, the image selector and separate editor activities. The ViewModel is scoped to the host
 * activity, and each editor receives the current user bean wrapped in an IntentMsg. Birthday and
 * gender choices write into the bean and send the whole bean to updUserDetailInfo. Changing the
 * avatar takes several steps: a permission check with request 17, the image selector with request
 * 18, activityResult posting the chosen path as EventBus tag 21, then onSubscribe compressing it
 * on an IO thread and calling avatarUpload. The profile is reloaded on every resume, so edits made
 * in the launched editors show up on return.
 */
package com.velritra.run.intelligence.model.mine_personal_info.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProviders;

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
import com.velritra.run.intelligence.databinding.ActivityMineEditPersonalInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_personal_info.activity.AreaAddressActivity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.AutographModifyActivity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.DeatilAddressModifyActivity;
import com.velritra.run.intelligence.model.mine_personal_info.activity.NicknameModifyActivity;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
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

public class MineEditPersonalInfoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    private ActivityMineEditPersonalInfoBinding mBinding;
    private MineEditPersonalInfoViewModel mViewModel;
    /**
     * Reused each time the birthday picker opens, to carry the stored date into the picker.
     */
    private Calendar calendar = Calendar.getInstance();
    private OptionsPickerView<String> genderPicker;
    private TimePickerView timePickerView;
    /**
     * Holds the path list from the most recent image-selector result.
     */
    private ArrayList<String> seletedPhoto;
    public static MineEditPersonalInfoFragment getInstance() {
        return new MineEditPersonalInfoFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = ActivityMineEditPersonalInfoBinding.inflate(inflater, container, false);
        mViewModel = ViewModelProviders.of(getActivity()).get(MineEditPersonalInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        // The pickers are built here, before addEventListener attaches the events that show them.
        setupView();
        // Registration lets onSubscribe receive the tag-21 event that activityResult posts;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setupView() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        // On confirm, the chosen date is stored as yyyy-MM-dd, the same layout the birthday
        // handler parses back, and the full bean is sent for update.
        timePickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mViewModel.userInfoBean.get().setBirthday(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy-MM-dd"));
                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());

            }
        }).setType(new boolean[]{true, true, true, false, false, false})// year, month, day only
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setTitleText("生日选择")
                .build();

        // On confirm, the index of the first column is stored as the gender value and the full
        // bean is sent for update.
        genderPicker = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The index becomes a string, so picking the first entry stores "0" and the second
                // stores "1".
                mViewModel.userInfoBean.get().setGender(options1 + "");
                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
            }
        }).setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(R.color.c69)
                .setSubmitColor(R.color.c69)
                .setCancelColor(R.color.c69)
                .setTitleText("性别选择")
                .build();

    }

    @Override
    public void addEventListener() {
        // These callbacks are anonymous and not kept in fields, so the empty removeEventListener
        // has no references with which to detach them.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                toast(mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                getActivity().finish();
            }
        });
        // After the ViewModel refreshes the bean, the layout is rebound to it and tag 83 is posted
        // for other EventBus subscribers.
        mViewModel.beanEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                mBinding.setBean(mViewModel.userInfoBean.get());
                EventBus.getDefault().post(new BaseEvent(83));
            }
        });
        mViewModel.headerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // All three permissions must be held; if any is missing they are requested with
                // code 17, and the selector is opened later from onPermissionsGranted.
                if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    EasyPermissions.requestPermissions(MineEditPersonalInfoFragment.this, "上传头像需要相机，相册权限", 17,
                            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                    // Opens a single-image selector that allows the camera, crops to a 1:1 ratio
                    // and reports to the activity with request code 18.
                    ImageSelector.builder()
                            .useCamera(true)
                            .setCrop(true)
                            .setCropRatio(1.0f)
                            .setSingle(true)
                            .canPreview(true)
                            .start(getActivity(), 18);
                }
            }
        });
        mViewModel.nickNameEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each editor gets the current bean in an IntentMsg, which the editor fragments
                // read back from their intent and place in their own ViewModel.
                IntentMsg msg = new IntentMsg();
                msg.userInfoBean = mViewModel.userInfoBean.get();
                ActivityUtils.launchActivity(getActivity(), NicknameModifyActivity.class,msg);
            }
        });
        mViewModel.detailAddressEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.userInfoBean = mViewModel.userInfoBean.get();
                ActivityUtils.launchActivity(getActivity(), DeatilAddressModifyActivity.class,msg);
            }
        });
        mViewModel.autographEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.userInfoBean = mViewModel.userInfoBean.get();
                ActivityUtils.launchActivity(getActivity(), AutographModifyActivity.class,msg);
            }
        });
        mViewModel.genderEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The option list is reloaded from the ViewModel each time, so changes to
                // genderSelectBeans appear in the next picker.
                genderPicker.setPicker(mViewModel.genderSelectBeans.get());
                // The stored gender label decides the preselection: a match with the fixed label
                // selects row 0, and any other value selects row 1. getGenderCN must not be null
                // here.
                if(mViewModel.userInfoBean.get().getGenderCN().equals("女")){
                    genderPicker.setSelectOptions(0);
                }else{
                    genderPicker.setSelectOptions(1);
                }
                genderPicker.show();
            }
        });
        mViewModel.birthdayrEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Parses the fixed yyyy-MM-dd layout. For "1990-07-15" this gives year 1990, month
                // 7 - 1 = 6 (Calendar's zero-based July) and day 15.
                int year = Integer.parseInt(mViewModel.userInfoBean.get().getBirthday().substring(0, 4));
                int mouth = Integer.parseInt(mViewModel.userInfoBean.get().getBirthday().substring(5, 7)) - 1;
                int day = Integer.parseInt(mViewModel.userInfoBean.get().getBirthday().substring(8, 10));
                // Only year, month and day are set; the other fields keep their values from the
                // shared calendar.
                calendar.set(year, mouth, day);
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });

        mViewModel.areaAddressEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                IntentMsg msg = new IntentMsg();
                msg.userInfoBean = mViewModel.userInfoBean.get();
                ActivityUtils.launchActivity(getActivity(), AreaAddressActivity.class,msg);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        // Only tag 21, which carries an image path from activityResult, is handled here.
        if (baseEvent.getTag() == 21) {
            String compress = baseEvent.getObject().toString();
            if (compress != null && compress.length() > 0) {
                // Compression runs on an IO thread and results come back on the main thread, where
                // the ViewModel upload is started with the compressed file.
                FileCompressUtils.getInstance().executeSingleFileCompress(getContext(), compress)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file));
                                mViewModel.avatarUpload(file);
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                ToastUtils.showString("");
                                LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                            }
                        });
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtils.with(getActivity())
                .setTitleBarHeight(mBinding.clTitle, 48);
        StatusBarUtils.setStatusFont(getActivity(),true);
        // Refreshing here reloads the profile after returning from any editor activity launched by
        // this screen.
        mViewModel.getUserDetailInfo();
    }

    /**
     * Only request code 18 is handled. The first path from the selector's "select_result" list is
     * posted as tag 21, so compression and upload go through this fragment's own subscriber.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 18) {
            if (data != null) {
                data.getBooleanExtra("is_camera_image", false);
                seletedPhoto = data.getStringArrayListExtra("select_result");
                if (seletedPhoto.size() > 0) {
                    EventBus.getDefault().post(new BaseEvent(21, seletedPhoto.get(0)));
                }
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
        // Once the code-17 request is granted, the selector opens with the same settings and
        // request code as the direct path in the header event.
        if (requestCode == 17) {
            ImageSelector.builder()
                    .useCamera(true)
                    .setCrop(true)
                    .setCropRatio(1.0f)
                    .setSingle(true)
                    .canPreview(true)
                    .start(getActivity(), 18);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
