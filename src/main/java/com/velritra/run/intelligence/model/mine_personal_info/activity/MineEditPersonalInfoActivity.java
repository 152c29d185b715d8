/*
 * Runs the screen where a user edits their profile: avatar, nickname, detailed address, signature,
 * gender, birthday and area. The view model exposes observable event fields, and each one this
 * activity listens to opens a dialog or picker whose submit writes the value into the view model's
 * user bean and sends the whole bean through updUserDetailInfo. A picked avatar image travels from
 * onActivityResult through activityResult, is re-posted on the default EventBus as tag 21 (a file
 * path) or 406 (a Uri), and reaches onSubscribe, which compresses it off the main thread and
 * uploads the result. Callbacks are added with listen so onDestroy can remove them all. onResume
 * reloads the profile each time the screen returns to the foreground, and the bean event rebinds
 * the layout.
 */
package com.velritra.run.intelligence.model.mine_personal_info.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.huangxiaoliang.popup.PopupCompat;
import com.renlatec.util.StatusBarUtil;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseActivityNew;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.databinding.ActivityMineEditPersonalInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.mine_personal_info.viewmodel.MineEditPersonalInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.TimeUtil;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.view.ClearableEditText;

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
 * 个人信息
 */
public class MineEditPersonalInfoActivity extends BaseActivityNew implements EasyPermissions.PermissionCallbacks {

    // 切换性别
    private OptionsPickerView<String> genderPicker;
    // 出生日期
    private TimePickerView timePickerView;
    private Calendar calendar = Calendar.getInstance();

    /**
     * Data-binding object for the layout. It receives the view model once in onCreate and a fresh
     * bean each time beanEvent fires.
     */
    private ActivityMineEditPersonalInfoBinding mBinding;
    /**
     * Activity-scoped view model. It holds the user bean, the scratch strings for the edit
     * dialogs, the birthday fields and every event this screen reacts to.
     */
    private MineEditPersonalInfoViewModel mViewModel;
    /**
     * Path list from the most recent request-18 image selector result. Only its first entry is
     * forwarded for upload.
     */
    private ArrayList<String> seletedPhoto;
    /**
     * Permission set requested with code 17 when the avatar flow runs below Android 13 without
     * storage access.
     */
    String[] perms = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Removes the callbacks this activity added to view-model observables.
     */
    private final List<Runnable> callbackRemovers = new ArrayList<>();

    /**
     * Adds the callback and records a matching remover, so onDestroy can detach it.
     * ViewModelProvider(this) keeps the same view model across configuration changes, so a
     * callback left attached would keep pointing at a destroyed activity and fire into it.
     */
    private void listen(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        callbackRemovers.add(() -> observable.removeOnPropertyChangedCallback(callback));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created and given the view model before setupView runs, because setupView
        // and the later callbacks read mViewModel and mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_mine_edit_personal_info);
        // Scoping the provider to this activity returns the existing instance after a
        // configuration change instead of creating a new one.
        mViewModel = new ViewModelProvider(this).get(MineEditPersonalInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        setupView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is routed to activityResult, which picks out only the image-picker
        // codes.
        activityResult(requestCode, resultCode, data);
    }

    /**
     * Receives the tags posted by activityResult on the main thread. Both cases compress the
     * chosen image first and upload only the compressed file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        switch (baseEvent.getTag()) {
            // Tag 21 comes from request 18, the image selector used below Android 13, and carries
            // the chosen file's path as its object.
            case 21://相册获取结果  Andriod 12 及以下
                String imgPath = baseEvent.getObject().toString();
                if (imgPath != null && imgPath.length() > 0) {
                    // Compression is subscribed on the io scheduler and observed on the main
                    // thread, so the file work stays off the UI thread and avatarUpload is called
                    // on the main thread.
                    FileCompressUtils.getInstance().executeSingleFileCompress(mActivity, imgPath)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Exception {
                                    LogUtils.d("图片压缩成功" + file.getAbsolutePath() + ",压缩后的文件大小" + FileUtils.getSize(file));
                                    // Uploads the compressed output, not the original path, so the
                                    // upload size is the size logged on the line above.
                                    mViewModel.avatarUpload(file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                    // When compression fails, the error is logged and no upload is
                                    // attempted, so the avatar stays unchanged.
                                    e.printStackTrace();
                                    ToastUtils.showString("");
                                    LogUtils.e("图片压缩出错--onError--》" + e.getMessage());
                                }
                            });
                }
                break;
            // Tag 406 comes from request 405, the system photo picker used from Android 13, and
            // carries a content Uri instead of a path.
            case 406://相册获取结果  Andriod 12 以上
                Uri uri = (Uri) baseEvent.getObject();
                if (uri != null) {
                    // Uses the Uri-based compressor because a picker Uri gives no file path. The
                    // threading and upload steps match the tag 21 branch.
                    FileCompressUtils.getInstance().executeSingleFileCompressUri(mActivity, uri)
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
                                public void accept(Throwable e) {
                                    e.printStackTrace();
                                    ToastUtils.showString("");
                                    LogUtils.e("图片压缩出错--onError--》" + e.getMessage());
                                }
                            });
                }
                break;
            default:
        }
    }

    /**
     * Each callback below reacts to any property change on its event observable and ignores the
     * property id it is given. Each one reads current state from the view model when it runs.
     */
    @Override
    public void setEventListener() {
        listen(mViewModel.showMessageEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Reads the message at the moment the callback fires and shows it as a toast.
                VelritraToast.show(MineEditPersonalInfoActivity.this, mViewModel.showMessageEvent.get().getContentIfNotHandled());
            }
        });

        listen(mViewModel.backEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any change to backEvent closes the screen.
                mActivity.finish();
            }
        });

        listen(mViewModel.beanEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // If the activity has already been released, this returns before touching the
                // binding or posting anything.
                if (activityWeakReference.get() == null) {
                    return;
                }
                // Rebinding the bean refreshes every layout field that reads from it. Tag 83 is
                // then posted on the default bus for any subscriber that tracks profile changes.
                mBinding.setBean(mViewModel.userInfoBean.get());
                EventBus.getDefault().post(new BaseEvent(83));
            }
        });


        listen(mViewModel.headerEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // From API 33 the system photo picker is used, which needs no storage permission.
                // Its result arrives with request code 405.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {//android 13 版本开始禁用READ_EXTERNAL_STORAGE
                    Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                    intent.setType("image/*");
                    startActivityForResult(intent, 405);
                } else {//android 12 及以下
                    // Below API 33 the selector needs READ_EXTERNAL_STORAGE. Without it, an
                    // explanatory sheet is shown first, and only its confirm button asks for the
                    // permission.
                    if (!EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        PopupCompat.get()
                                .asBottomSheetDialog(MineEditPersonalInfoActivity.this)
                                .themeStyle(R.style.MTPopup_Dialog)
                                .view(R.layout.dialog_pup_bottom_magin_l_r)
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(-1)
                                .height(-2)
                                .dimAmount(0.5f)
                                .cancelable(true)
                                .cancelableOutside(true)
                                .autoDismissTime(10000)
                                .gravity(17)
                                .clickListener(R.id.tv_cancel, (jmDialog, view, viewHolder) -> {
                                    jmDialog.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                                    // The request uses code 17. The platform delivers the answer
                                    // to onRequestPermissionsResult, which hands it to
                                    // EasyPermissions, and a grant opens the selector in
                                    // onPermissionsGranted.
                                    requestPermissions(perms, 17);
                                    jmDialog.dismiss();
                                })
                                .bindViewListener(popViewHolder -> {
                                    popViewHolder.setText(R.id.tv_content, "上传头像需要访问媒体权限");
                                    popViewHolder.setText(R.id.tv_cancel, "取消");
                                    popViewHolder.setText(R.id.tv_submit, "确认");
                                })
                                .create().show();
                    } else {
                        // When the permission is already held, the selector opens directly with
                        // crop and preview disabled. The post-grant path at onPermissionsGranted
                        // enables both. Either way the result comes back as request 18.
                        ImageSelector.builder().useCamera(false)
                                .setCrop(false)
                                .setCropRatio(1)
                                .setSingle(true).canPreview(false).start(mActivity, 18);
                    }
                }
            }
        });

        // 修改昵称
        listen(mViewModel.nickNameEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Seeds nameStr with the current nickname. If the user submits without typing, the
                // unchanged nickname is sent again, and the same value is shown as the hint.
                mViewModel.nameStr.set(mViewModel.userInfoBean.get().getNickName());
                PopupCompat.get()
                        .asDialogActivity(MineEditPersonalInfoActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_name_max)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                            // Submit accepts only a non-null, non-empty name. Otherwise the dialog
                            // stays open and a prompt toast is shown.
                            if ((mViewModel.nameStr.get() != null) && (!"".equals(mViewModel.nameStr.get()))) {
                                jmDialog.dismiss();
                                // The bean is changed in place and then sent whole, so every other
                                // field goes out with the value it currently holds.
                                mViewModel.userInfoBean.get().setNickName(mViewModel.nameStr.get());
                                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                            } else {
                                VelritraToast.show(MineEditPersonalInfoActivity.this, "请输入昵称");
                            }
                        })
                        .clickListener(R.id.iv_cancel, (jmDialog, view, viewHolder) -> {
                            jmDialog.dismiss();
                        })
                        .bindViewListener(popViewHolder -> {
                            popViewHolder.setText(R.id.tv_tip, "修改昵称");
                            ClearableEditText et_name = (ClearableEditText) popViewHolder.getView(R.id.et_name);
                            // The current value is shown only as a hint, and the field itself
                            // starts empty. nameStr keeps the old value until the first edit fires
                            // afterTextChanged.
                            if (StringUtils.isNotEmptyString(mViewModel.nameStr.get())) {
                                et_name.setHint(mViewModel.nameStr.get());
                            } else {
                                et_name.setHint("请输入昵称");
                            }
                            // Filters run in order. The first rejects an entire insertion if any
                            // character is outside ASCII letters, ASCII digits and the CJK range
                            // U+4E00 to U+9FA5; returning an empty string drops the insertion and
                            // null keeps it. Pasting "ab_c" inserts nothing, while "ab12" goes
                            // through. The second filter then caps the text at 12 characters.
                            et_name.setFilters(new InputFilter[]{new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                    for (int i = start; i < end; i++) {
                                        if (!isChineseAndEnglishAndNumber(source.charAt(i))) {
                                            return "";
                                        }
                                    }
                                    return null;
                                }

                                private boolean isChineseAndEnglishAndNumber(char c) {
                                    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') ||
                                            (c >= '\u4e00' && c <= '\u9fa5') || (c >= '0' && c <= '9');
                                }
                            }, new InputFilter.LengthFilter(12)});
                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {


                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // Copies every edit into nameStr, including a fully cleared
                                    // field, which sets it to an empty string that the submit
                                    // check rejects.
                                    mViewModel.nameStr.set(s.toString());
                                }
                            });
                        })
                        .create().show();
            }
        });

        // 修改详细地址
        listen(mViewModel.detailAddressEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Unlike the nickname dialog, addressStr is not reseeded from the bean here, so
                // the dialog starts from whatever addressStr currently holds.
                PopupCompat.get()
                        .asDialogActivity(MineEditPersonalInfoActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_content_max)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                            // Submit accepts only a non-null, non-empty address. The bean is then
                            // updated and sent whole.
                            if ((mViewModel.addressStr.get() != null) && (!"".equals(mViewModel.addressStr.get()))) {
                                jmDialog.dismiss();
                                mViewModel.userInfoBean.get().setAddress(mViewModel.addressStr.get());
                                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                            } else {
                                VelritraToast.show(MineEditPersonalInfoActivity.this, "请输入详细地址");
                            }
                        })
                        .clickListener(R.id.iv_cancel, (jmDialog, view, viewHolder) -> {
                            jmDialog.dismiss();
                        })
                        .bindViewListener(popViewHolder -> {
                            popViewHolder.setText(R.id.tv_tip, "详细地址");
                            ClearableEditText et_name = (ClearableEditText) popViewHolder.getView(R.id.et_name);
                            TextView tv_length = (TextView) popViewHolder.getView(R.id.tv_length);
                            // As with the nickname, the stored value appears only as a hint and
                            // the field starts empty.
                            if (StringUtils.isNotEmptyString(mViewModel.addressStr.get())) {
                                et_name.setHint(mViewModel.addressStr.get());
                            } else {
                                et_name.setHint("请输入详细地址");
                            }

                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {


                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    // afterTextChanged sets addressStr first, so the counter reads
                                    // the new length. With 12 characters typed it shows "12/30".
                                    // The counter changes only after the first edit.
                                    mViewModel.addressStr.set(s.toString());
                                    tv_length.setText(mViewModel.addressStr.get().length() + "/30");
                                }
                            });
                        })
                        .create().show();
            }
        });

        // 编辑签名
        listen(mViewModel.autographEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Shares the address dialog's layout and differs only in title, hint and the
                // backing field signatureStr.
                PopupCompat.get()
                        .asDialogActivity(MineEditPersonalInfoActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_content_max)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(false)
                        .cancelableOutside(false)
                        .gravity(Gravity.BOTTOM)
                        .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                            // Submit accepts only a non-null, non-empty signature before writing
                            // it into the bean and sending the bean.
                            if ((mViewModel.signatureStr.get() != null) && (!"".equals(mViewModel.signatureStr.get()))) {
                                jmDialog.dismiss();
                                mViewModel.userInfoBean.get().setSignature(mViewModel.signatureStr.get());
                                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                            } else {
                                VelritraToast.show(MineEditPersonalInfoActivity.this, "请输入签名");
                            }
                        })
                        .clickListener(R.id.iv_cancel, (jmDialog, view, viewHolder) -> {
                            jmDialog.dismiss();
                        })
                        .bindViewListener(popViewHolder -> {
                            popViewHolder.setText(R.id.tv_tip, "个性签名设置");
                            ClearableEditText et_name = (ClearableEditText) popViewHolder.getView(R.id.et_name);
                            TextView tv_length = (TextView) popViewHolder.getView(R.id.tv_length);
                            if (StringUtils.isNotEmptyString(mViewModel.signatureStr.get())) {
                                et_name.setHint(mViewModel.signatureStr.get());
                            } else {
                                et_name.setHint("给自己写个签名吧~");
                            }

                            et_name.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {


                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    mViewModel.signatureStr.set(s.toString());
                                    // Same counter as the address dialog. A 7-character signature
                                    // shows "7/30".
                                    tv_length.setText(mViewModel.signatureStr.get().length() + "/30");
                                }
                            });
                        })
                        .create().show();
            }
        });


        // 切换性别
        listen(mViewModel.genderEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The gender sheet can be dismissed by back or an outside tap, and dismissing it
                // that way sends nothing.
                PopupCompat.get()
                        .asBottomSheetDialog(MineEditPersonalInfoActivity.this)
                        .themeStyle(R.style.MTPopup_Dialog)
                        .view(R.layout.dialog_info_select_set_gender)
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(-1)
                        .height(-2)
                        .dimAmount(0.5f)
                        .cancelable(true)
                        .cancelableOutside(true)
                        .gravity(17)
                        .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                            jmDialog.dismiss();
                            // Sends genderStr as the bean's gender. This value is "1" or "0" once
                            // the sheet's binding has run.
                            mViewModel.userInfoBean.get().setGender(mViewModel.genderStr.get());
                            mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                        })
                        .clickListener(R.id.iv_cancel, (jmDialog, view, viewHolder) -> {
                            jmDialog.dismiss();
                        })
                        .bindViewListener(popViewHolder -> {
                            popViewHolder.setText(R.id.tv_tip, "选择性别");
                            RadioGroup rg = (RadioGroup) popViewHolder.getView(R.id.rg_gender);
                            // Preselects the radio button from genderStr: "0" checks rb_2, and any
                            // other non-empty value checks rb_1. An empty value checks rb_1 and
                            // sets genderStr to "1".
                            if (StringUtils.isNotEmptyString(mViewModel.genderStr.get())) {
                                if ((mViewModel.genderStr.get() == "0") || ("0".equals(mViewModel.genderStr.get()))) {
                                    rg.check(R.id.rb_2);
                                } else {
                                    rg.check(R.id.rb_1);
                                }
                            } else {
                                rg.check(R.id.rb_1);
                                mViewModel.genderStr.set("1");
                            }
                            // genderStr is written when the selection changes ("1" for rb_1,
                            // "0" for rb_2). Submitting without a change sends the value genderStr
                            // already held, or "1" if it was empty.
                            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                                    if (i == R.id.rb_1) {
                                        mViewModel.genderStr.set("1");
                                    } else if (i == R.id.rb_2) {
                                        mViewModel.genderStr.set("0");
                                    }
                                }
                            });

                        })
                        .create().show();
            }
        });

        // 设置出生日期
        listen(mViewModel.birthdayrEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // With a stored birthday, birthday(false) opens the picker and its submit adds a
                // second confirmation through birthdayConfir. Without one, a notice sheet comes
                // first, and confirming it opens the picker with birthday(true), which saves
                // directly.
                if (mViewModel.userInfoBean.get().getBirthday() != null) {
                    birthday(false);
                } else {
                    PopupCompat.get()
                            .asBottomSheetDialog(MineEditPersonalInfoActivity.this)
                            .themeStyle(R.style.MTPopup_Dialog)
                            .view(R.layout.dialog_pup_bottom_magin_l_r)
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(-1)
                            .height(-2)
                            .dimAmount(0.5f)
                            .cancelable(true)
                            .cancelableOutside(true)
                            .autoDismissTime(10000)
                            .gravity(17)
                            .clickListener(R.id.tv_cancel, (jmDialog, view, viewHolder) -> {
                                // Cancelling the notice sheet leaves the birthday unset and opens
                                // no picker.
                                jmDialog.dismiss();
                            })
                            .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                                birthday(true);
                                jmDialog.dismiss();
                            })
                            .bindViewListener(popViewHolder -> {
                                popViewHolder.setText(R.id.tv_content, "部分车辆仪表生日祝福需要先获取生日");
                                popViewHolder.setText(R.id.tv_cancel, "取消");
                                popViewHolder.setText(R.id.tv_submit, "确认");
                            })
                            .create().show();
                }

            }
        });

        // 所在区域
        listen(mViewModel.areaAddressEvent, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Hands the current bean to the area screen through IntentMsg. On return, onResume
                // reloads the profile from the view model.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.userInfoBean = mViewModel.userInfoBean.get();
                ActivityUtils.launchActivity(mActivity, AreaAddressActivity.class, intentMsg);
            }
        });
    }

    /**
     * Opens the date sheet; bool selects whether submit saves at once (true) or goes through
     * birthdayConfir (false). The bean is captured when the sheet opens, and its remaining-change
     * count gates submit.
     */
    void birthday(Boolean bool) {
        UserInfoBean userInfoBean = mViewModel.userInfoBean.get();
        // 获取当前日期
        Calendar c = Calendar.getInstance();
        // Picker state starts at today. The month is stored zero-based as Calendar gives it, so
        // March is held as 2.
        mViewModel.iyear.set(c.get(Calendar.YEAR));
        mViewModel.imonthOfYear.set(c.get(Calendar.MONTH));
        mViewModel.idayOfMonth.set(c.get(Calendar.DAY_OF_MONTH));
        PopupCompat.get()
                .asBottomSheetDialog(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_info_select_set_date)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(17)
                .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                    // Submit needs a non-null remaining count above zero. When the count is null
                    // or zero, a toast is shown and the sheet stays open, so nothing is saved.
                    if ((userInfoBean.getBirthdayRemainingCount() != null) && (userInfoBean.getBirthdayRemainingCount() > 0)) {
                        jmDialog.dismiss();
                        if (bool) {
                            // 月份是从零开始，必须给月份+1
                            if (mViewModel.imonthOfYear.get() < 9) {
                                if (mViewModel.idayOfMonth.get() < 10) {
                                    mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + "0" + (mViewModel.imonthOfYear.get() + 1) + "-" + "0" + mViewModel.idayOfMonth.get());
                                } else {
                                    mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + "0" + (mViewModel.imonthOfYear.get() + 1) + "-" + mViewModel.idayOfMonth.get());
                                }
                            } else {
                                if (mViewModel.idayOfMonth.get() < 10) {
                                    mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + (mViewModel.imonthOfYear.get() + 1) + "-" + "0" + mViewModel.idayOfMonth.get());

                                } else {
                                    mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + (mViewModel.imonthOfYear.get() + 1) + "-" + mViewModel.idayOfMonth.get());
                                }
                            }
                            // The birthday is stored in the bean before the whole bean is sent.
                            mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                        } else {
                            // The existing-birthday path saves nothing here. birthdayConfir
                            // formats and sends the same picked values only if the user confirms
                            // again.
                            birthdayConfir();
                        }
                    } else {
                        VelritraToast.show(this, "已达到修改上限");
                    }
                })
                .clickListener(R.id.iv_cancel, (jmDialog, view, viewHolder) -> {
                    jmDialog.dismiss();
                })
                .bindViewListener(popViewHolder -> {
                    TextView tv_tip2 = (TextView) popViewHolder.getView(R.id.tv_tip2);
                    tv_tip2.setVisibility(View.VISIBLE);
                    DatePicker dp_birthday = (DatePicker) popViewHolder.getView(R.id.dp_birthday);
                    // Capping the picker at the current instant keeps future dates from being
                    // chosen.
                    dp_birthday.setMaxDate(c.getTimeInMillis());
                    // The picker opens on today's date, and every change is written back into the
                    // three view-model fields that submit and birthdayConfir later read.
                    dp_birthday.init(mViewModel.iyear.get(), mViewModel.imonthOfYear.get(), mViewModel.idayOfMonth.get(), new DatePicker.OnDateChangedListener() {
                        @Override
                        public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            mViewModel.iyear.set(year);
                            mViewModel.imonthOfYear.set(monthOfYear);
                            mViewModel.idayOfMonth.set(dayOfMonth);
                        }
                    });
                })
                .create().show();

    }

    // 生日修改结果
    void birthdayConfir() {
        // Shows the points-reward warning before a birthday change. This sheet cannot be dismissed
        // by back or an outside tap, so the user must pick cancel or continue.
        PopupCompat.get()
                .asBottomSheetDialog(this)
                .themeStyle(R.style.MTPopup_Dialog)
                .view(R.layout.dialog_pup_bottom_magin_l_r)
                .radiusSideTop(50)
                .animStyle(R.style.main_menu_animStyle)
                .width(-1)
                .height(-2)
                .dimAmount(0.5f)
                .cancelable(false)
                .cancelableOutside(false)
                .gravity(17)
                .clickListener(R.id.tv_cancel, (jmDialog, view, viewHolder) -> {
                    jmDialog.dismiss();
                })
                .clickListener(R.id.tv_submit, (jmDialog, view, viewHolder) -> {
                    jmDialog.dismiss();
                    // Same zero-padding rule as in birthday: a month index below 9 and a day below
                    // 10 each get a leading zero, so index 0 with day 9 becomes "-01-09".
                    if (mViewModel.imonthOfYear.get() < 9) {
                        if (mViewModel.idayOfMonth.get() < 10) {
                            mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + "0" + (mViewModel.imonthOfYear.get() + 1) + "-" + "0" + mViewModel.idayOfMonth.get());
                        } else {
                            mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + "0" + (mViewModel.imonthOfYear.get() + 1) + "-" + mViewModel.idayOfMonth.get());
                        }
                    } else {
                        if (mViewModel.idayOfMonth.get() < 10) {
                            mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + (mViewModel.imonthOfYear.get() + 1) + "-" + "0" + mViewModel.idayOfMonth.get());

                        } else {
                            mViewModel.userInfoBean.get().setBirthday(mViewModel.iyear.get() + "-" + (mViewModel.imonthOfYear.get() + 1) + "-" + mViewModel.idayOfMonth.get());
                        }
                    }
                    // Runs only on confirm. Cancelling leaves the bean's stored birthday
                    // unchanged.
                    mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
                })
                .bindViewListener(popViewHolder -> {
                    popViewHolder.setText(R.id.tv_content, "本次修改后，新生日的积分奖励需在【上一次领取时间 + 1 年】后触发，是否确认修改？");
                    popViewHolder.setText(R.id.tv_cancel, "取消");
                    popViewHolder.setText(R.id.tv_submit, "继续修改");
                })
                .create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Status bar styling is reapplied on every resume.
        StatusBarUtil.setStatusTransparent(this);
        StatusBarUtil.setStatusFont(this, false);
        // Refetches the profile on each resume, including after returning from the area screen or
        // an image picker. This eventually drives beanEvent and the rebind.
        mViewModel.getUserDetailInfo();
    }

    /**
     * Builds two pickers up front. The time picker covers year, month and day from startDate up to
     * now and opens on today. The options picker sends the selected index as the gender string.
     */
    public void setupView() {
        // 出生年月
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats the picked date as "yyyy-MM-dd", the same shape the birthday dialogs
                // build by hand, then sends the bean.
                mViewModel.userInfoBean.get().setBirthday(TimeUtil.getFormattedDateStringWithoutMilliseconds(date.getTime(), "yyyy-MM-dd"));
                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setRangDate(startDate, Calendar.getInstance())
                .setDate(Calendar.getInstance())
                .setTitleText(getString(R.string.select_birthday))
                .build();

        // 切换性别
        genderPicker = new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The first-column index becomes the gender string, so index 0 is sent as "0" and
                // index 1 as "1".
                mViewModel.userInfoBean.get().setGender(options1 + "");
                mViewModel.updUserDetailInfo(mViewModel.userInfoBean.get());
            }
        }).setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.c69))
                .setSubmitColor(getResources().getColor(R.color.c69))
                .setCancelColor(getResources().getColor(R.color.c69))
                .setTitleText(getString(R.string.select_sex))
                .build();
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled pick or a denied action does nothing.
     * Each image result is re-posted on the default bus so onSubscribe does the compression and
     * upload.
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request 18 is the image selector. Its "select_result" list is stored, and
                    // only the first path is posted as tag 21.
                    case 18://相册获取结果  Andriod 12 及以下
                        if (data != null) {
                            data.getBooleanExtra("is_camera_image", false);
                            seletedPhoto = data.getStringArrayListExtra("select_result");
                            if (seletedPhoto.size() > 0) {
                                EventBus.getDefault().post(new BaseEvent(21, seletedPhoto.get(0)));
                            }
                        }
                        break;
                    // Request 405 is the system photo picker. Its Uri is posted as tag 406 for the
                    // Uri-based compressor.
                    case 405://相册获取结果  Andriod 12 以上
                        Uri uri = data.getData();
                        EventBus.getDefault().post(new BaseEvent(406, uri));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions sorts the results and calls back into onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request 17 opens anything. Once storage access is granted, the selector opens with
        // crop and preview enabled and returns as request 18.
        switch (requestCode) {
            case 17:
                ImageSelector.builder().useCamera(false)
                        .setCrop(true)
                        .setCropRatio(1)
                        .setSingle(true).canPreview(true).start(mActivity, 18);
                break;
        }

    }

    /**
     * A denial has no handling here, so the avatar flow simply stops without a message.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }
    @Override
    public void onDestroy() {
        // Detaches every callback added through listen before the activity is torn down, then
        // empties the list so no remover can run twice.
        for (Runnable remover : callbackRemovers) {
            remover.run();
        }
        callbackRemovers.clear();
        super.onDestroy();
    }
}
