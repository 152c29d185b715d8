/*
 * This fragment runs a profile-completion form. It binds a PerfectInfoViewModel to the inflated
 * layout and listens to the view model's observable event fields, reacting with toasts, a loading
 * indicator, and popups for nickname, birthday and a three-level province/city/area picker; what
 * the user picks is written back into the view model's observable fields. Avatar picking takes one
 * of two routes by SDK level: the system photo picker (request 405), or ImageSelector (request
 * 18), which needs READ_EXTERNAL_STORAGE, asked for with request 17. onActivityResult reposts each
 * picked image on EventBus (tags 406 and 21), and onSubscribe compresses it on the io scheduler
 * before passing the file to avatarUpload. The next event packs the collected values into an
 * IntentMsg and launches PerfectInfoNextActivity.
 */
package com.velritra.run.intelligence.model.user_info.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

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
import com.velritra.run.intelligence.databinding.ActivityPerfectInfoBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.user_info.PerfectInfoNextActivity;
import com.velritra.run.intelligence.model.user_info.viewmodel.PerfectInfoViewModel;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.FileCompressUtils;
import com.velritra.run.intelligence.model.util.KeyboardUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.model.util.ToastUtils;
import com.velritra.run.intelligence.view.ClearableEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class PerfectInfoFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    /**
     * Binding inflated in onCreateView; it stays null until then, and its root is the fragment's
     * view.
     */
    private ActivityPerfectInfoBinding mBinding;
    /**
     * View model scoped to this fragment through ViewModelProvider(this), so it survives
     * configuration changes with the fragment. All event callbacks and popups below read and write
     * its observable fields, so they depend on onCreateView having created it first.
     */
    private PerfectInfoViewModel mViewModel;
    /**
     * Result list from the last ImageSelector pick; only its first entry is used, and only when
     * the list is non-empty.
     */
    private ArrayList<String> seletedPhoto;
    /**
     * Permission array passed to requestPermissions with request code 17 when the user confirms
     * the rationale popup.
     */
    String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Plain factory: no arguments bundle is set, so the fragment takes all of its state from the
     * view model.
     */
    public static PerfectInfoFragment getInstance(){
        PerfectInfoFragment fragment = new PerfectInfoFragment();
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        mBinding = ActivityPerfectInfoBinding.inflate(inflater, container, false);
        mViewModel = new ViewModelProvider(this).get(PerfectInfoViewModel.class);
        mBinding.setViewModel(mViewModel);
        // Registration happens here so that onSubscribe receives the BaseEvents that
        // onActivityResult posts; onDestroy unregisters.
        EventBus.getDefault().register(this);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void addEventListener() {
        // Each callback below fires whenever the view model changes the matching observable field,
        // so a field set twice to the same value does not fire a second time. The payload is read
        // from the field's current value.
        mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The toast text comes from getContentIfNotHandled on the event wrapper currently
                // held by showMessageEvent.
                VelritraToast.show(getActivity(),mViewModel.showMessageEvent.get().getContentIfNotHandled());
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
                // A back event finishes the host activity, so the whole screen closes along with
                // this fragment.
                getActivity().finish();
            }
        });
        mViewModel.headerEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The keyboard is hidden first so that it does not stay open over the picker or
                // the permission sheet.
                KeyboardUtils.hideSoftInput(mActivity);
                // On API 33 and above, the system photo picker (ACTION_PICK_IMAGES) is used. It
                // needs no storage permission, and its result comes back in onActivityResult under
                // request code 405 as a content Uri.
                if (Build.VERSION.SDK_INT >= 33) {
                        Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                        intent.setType("image/*"); // 可选，设置MIME类型
                        startActivityForResult(intent, 405);
                } else {
                    // Below API 33, the in-app ImageSelector opens directly only when
                    // READ_EXTERNAL_STORAGE is already granted; its result arrives under request
                    // code 18. Without the permission, a bottom sheet explains the need first. The
                    // sheet can be closed by back or an outside tap and dismisses itself after
                    // 10000 ms (10 s).
                    if (EasyPermissions.hasPermissions(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        // This already-granted path turns crop and preview off, while the path
                        // after a fresh grant in onPermissionsGranted turns both on.
                        ImageSelector.builder()
                                .useCamera(false) // 设置是否使用拍照
                                .setCrop(false)  // 设置是否使用图片剪切功能。
                                .setCropRatio(1)  // 图片剪切的宽高比 1：1
                                .setSingle(true)  //设置是否单选
                                .canPreview(false) //是否点击放大图片查看
                                .start(mActivity, 18); // 打开相册
                    } else {
                        //当权限不够的时候进行提示
                        PopupCompat.get()
                                .asBottomSheetDialog(getActivity())
                                //主题样式
                                .themeStyle(R.style.MTPopup_Dialog)
                                //设置显示布局ID
                                .view(R.layout.dialog_pup_bottom_call_phone)
                                //顶部背景圆角弧度
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                //设置阴影
                                .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                                //是否能取消
                                .cancelable(true)//是否允许返回键关闭弹窗
                                //是否能取消
                                .cancelableOutside(true)//是否允许点击外部关闭弹窗
                                //定时自动消失
                                .autoDismissTime(10000)//单位毫秒(10秒后自动消失)
                                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                                //监听事件：id为弹窗布局内控件id
                                .clickListener(R.id.tv_cancel, (pi, view, popupViewHolder) -> {
                                        // Cancel only closes the sheet, so no permission request
                                        // is made and nothing further happens until the avatar is
                                        // tapped again.
                                        pi.dismiss();
                                })
                                .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                        // Confirm asks the system for READ_EXTERNAL_STORAGE with
                                        // request code 17. The answer reaches
                                        // onRequestPermissionsResult, which forwards it to
                                        // EasyPermissions, and a grant ends in
                                        // onPermissionsGranted.
                                        requestPermissions(perms, 17);
                                        pi.dismiss();
                                })
                               .bindViewListener(viewHolder -> {
                                           // Fills the shared bottom-sheet layout with this case's
                                           // texts: a note that avatar upload needs media access,
                                           // and the cancel and confirm labels.
                                           viewHolder.setText(R.id.tv_content,"上传头像需要访问媒体权限");
                                           viewHolder.setText(R.id.tv_cancel,"取消");
                                           viewHolder.setText(R.id.tv_submit,"确认");
                                   })
                                .create().show();
                    }
                }
            }
        });
        mViewModel.nameEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // nameStr is cleared before the dialog opens, so the submit check sees only text
                // typed in this dialog. The dialog ignores back and outside taps: it closes only
                // through submit with a non-empty name or through the cancel icon. Cancelling
                // keeps whatever was typed so far in nameStr, which is empty if nothing was typed.
                mViewModel.nameStr.set("");
                    PopupCompat.get()
                            .asDialogActivity(getContext())
                            //主题样式
                            .themeStyle(R.style.MTPopup_Dialog)
                            //设置显示布局ID
                            .view(R.layout.dialog_info_select_set_name_max)
                            //顶部背景圆角弧度
                            .radiusSideTop(50)
                            .animStyle(R.style.main_menu_animStyle)
                            .width(ViewGroup.LayoutParams.MATCH_PARENT)
                            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                            //设置阴影
                            .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                            //是否能取消
                            .cancelable(false)//是否允许返回键关闭弹窗
                            //是否能取消
                            .cancelableOutside(false)//是否允许点击外部关闭弹窗
                            .gravity(Gravity.BOTTOM)
                            //监听事件：id为弹窗布局内控件id
                            .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                    //未输入昵称时提示，不关闭弹窗
                                    if(mViewModel.nameStr.get()==null || "".equals(mViewModel.nameStr.get())){
                                        // An empty name shows a toast and leaves the dialog open;
                                        // the name is never sent anywhere from here, since nameStr
                                        // was already updated by the text watcher.
                                        VelritraToast.show(getActivity(), "请输入昵称");
                                    }else {
                                        // A non-empty name only closes the dialog, because
                                        // afterTextChanged has already copied the text into
                                        // nameStr.
                                        pi.dismiss();
                                    }
                            })
                            .clickListener(R.id.iv_cancel, (pi, view, popupViewHolder) -> {
                                    // The cancel icon closes the dialog without any check.
                                    pi.dismiss();
                            })
                            .bindViewListener(viewHolder -> {
                                    // Two filters run in array order on every insertion: the
                                    // character filter first, then LengthFilter(12), which caps
                                    // the field at 12 UTF-16 chars. Typing or pasting past 12
                                    // chars is cut at the cap.
                                    ClearableEditText etName = (ClearableEditText) viewHolder.getView(R.id.et_name);
                                    //配置筛选条件
                                    etName.setFilters(new InputFilter[]{
                                            new InputFilter() {

                                                @Override
                                                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                                                    // If any char in the inserted range [start, end)
                                                    // falls outside the allowed set, the whole insertion
                                                    // is rejected by returning "". Returning null
                                                    // accepts the source unchanged. For example, pasting
                                                    // "ab!" inserts nothing, not "ab"; deletions have an
                                                    // empty range and always pass.
                                                    for (int i = start; i < end; i++) {
                                                        if (!isChineseAndEnglishAndNumber(source.charAt(i))) {
                                                            return "";
                                                        }
                                                    }
                                                    return null;
                                                }
                                                private boolean isChineseAndEnglishAndNumber(char c) {
                                                    // Allowed chars are ASCII a–z and A–Z, digits 0–9,
                                                    // and CJK unified ideographs from U+4E00 to U+9FA5.
                                                    // Spaces, punctuation, underscores and
                                                    // surrogate-pair chars such as emoji all fail this
                                                    // test.
                                                    return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '\u4E00' && c <= '\u9FA5') || (c >= '0' && c <= '9');
                                                }
                                            },
                                            new InputFilter.LengthFilter(12)
                                    });
                                    etName.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            // Each accepted edit is mirrored into nameStr. This is
                                            // the only way the dialog's text reaches the view
                                            // model, so the submit check and the next event depend
                                            // on it.
                                            mViewModel.nameStr.set(s.toString());
                                        }
                                    });
                            })
                            .create().show();
            }
        });
        mViewModel.birthdayEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // birthdaySelectStr is cleared so that submit can tell whether the date was
                // changed in this dialog. If it was not, submit falls back to the date captured
                // below.
                mViewModel.birthdaySelectStr.set("");
                // The calendar is read once when the dialog opens. Its fields seed the picker and
                // the fallback date, and its time is the picker's max date, so no date later than
                // that moment can be chosen.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based (0 to 11), which is why every formatter below adds
                // 1 and pads with a leading zero when the index is under 9.
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                PopupCompat.get()
                        .asBottomSheetDialog(getContext())
                        //主题样式
                        .themeStyle(R.style.MTPopup_Dialog)
                        //设置显示布局ID
                        .view(R.layout.dialog_info_select_set_date)
                        //顶部背景圆角弧度
                        .radiusSideTop(50)
                        .animStyle(R.style.main_menu_animStyle)
                        .width(ViewGroup.LayoutParams.MATCH_PARENT)
                        .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                        //设置阴影
                        .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                        //是否能取消
                        .cancelable(true)//是否允许返回键关闭弹窗
                        //是否能取消
                        .cancelableOutside(true)//是否允许点击外部关闭弹窗
                        .gravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL)
                        //监听事件：id为弹窗布局内控件id
                        .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                //未滚动选择日期时使用当天日期
                                if(mViewModel.birthdaySelectStr.get()==null || "".equals(mViewModel.birthdaySelectStr.get())){
                                    // Builds yyyy-MM-dd by hand from the captured date. Month
                                    // index 2 with day 5 gives "Y-03-05", and index 10 with day 21
                                    // gives "Y-11-21". The day is padded when it is at most 9, and
                                    // days are never 0, so the result always has two digits.
                                    if (month<9){
                                        if (day<=9){
                                            mViewModel.birthdaySelectStr.set(""+ year + "-0" + (month + 1) + "-0" + day);
                                        }else {
                                            mViewModel.birthdaySelectStr.set(""+year + "-0" + (month + 1) + "-" + day);
                                        }
                                    }else {
                                        if (day<=9){
                                            mViewModel.birthdaySelectStr.set(""+ year + "-" + (month + 1) + "-0" + day);
                                        }else {
                                            mViewModel.birthdaySelectStr.set(""+year + "-" + (month + 1) + "-" + day);
                                        }
                                    }
                                }
                                    // Only submit copies the selection into birthdayStr, the value
                                    // passed on by the next event; cancel, back or an outside tap
                                    // leave birthdayStr as it was.
                                    pi.dismiss();
                                    mViewModel.birthdayStr.set(mViewModel.birthdaySelectStr.get());
                        })
                        .clickListener(R.id.iv_cancel, (pi, view, popupViewHolder) -> {
                                pi.dismiss();
                        })
                        .bindViewListener(viewHolder -> {
                                // Gets the DatePicker from the popup layout; the popup builder
                                // hands each view over through the view holder.
                                DatePicker datePicker = (DatePicker) viewHolder.getView(R.id.dp_birthday);
                                // The max date is set before init, so the picker cannot be
                                // scrolled past the moment the dialog opened.
                                datePicker.setMaxDate(calendar.getTimeInMillis());
                                // The listener fires only when the user changes the date. An
                                // untouched picker therefore leaves birthdaySelectStr empty, and
                                // submit then uses the captured date.
                                datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {          //建立监听
                                    @Override
                                    public void onDateChanged(DatePicker view, int nowYear, int nowMonth, int nowDay) {
                                        // Same zero-padding rule as in submit: nowMonth is
                                        // zero-based, so nowMonth 8 becomes "-09" and nowMonth 9
                                        // becomes "-10".
                                        if (nowMonth<9){
                                            if (nowDay<=9){
                                                mViewModel.birthdaySelectStr.set(""+ nowYear + "-0" + (nowMonth + 1) + "-0" + nowDay);
                                            }else {
                                                mViewModel.birthdaySelectStr.set(""+ nowYear + "-0" + (nowMonth + 1) + "-" + nowDay);
                                            }
                                        }else {
                                            if (nowDay<=9){
                                                mViewModel.birthdaySelectStr.set(""+ nowYear + "-" + (nowMonth + 1) + "-0" + nowDay);
                                            }else {
                                                mViewModel.birthdaySelectStr.set(""+ nowYear + "-" + (nowMonth + 1) + "-" + nowDay);
                                            }
                                        }

                                    }
                                });
                        })
                        .create().show();
            }
        });
        mViewModel.execAddressEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The index is reset to 0, matching setCurrentItem(0) on each wheel, so submitting
                // without scrolling picks the first entry.
                mViewModel.addressSelectPosition.set(0);
                // The payload picks the level: 0 for province, 1 for city, 2 for area. Any other
                // value shows no popup. All three cases share one layout and differ only in the
                // title, the list shown and the fields written on submit.
                switch (mViewModel.execAddressEvent.get().getContentIfNotHandled()) {
                    case 0:
                        PopupCompat.get()
                                .asDialogActivity(getContext())
                                //主题样式
                                .themeStyle(R.style.MTPopup_Dialog)
                                //设置显示布局ID
                                .view(R.layout.dialog_info_select_set_address)
                                //顶部背景圆角弧度
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                //设置阴影
                                .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                                //是否能取消
                                .cancelable(true)//是否允许返回键关闭弹窗
                                //是否能取消
                                .cancelableOutside(true)//是否允许点击外部关闭弹窗
                                .gravity(Gravity.BOTTOM)
                                //监听事件：id为弹窗布局内控件id
                                .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                        // The wheel shows provinceList, but submit reads
                                        // provinceBeans at the same index, so the two lists must
                                        // have the same order and length. Picking a province
                                        // clears the city and area names, ids and bean lists,
                                        // because they belonged to the previous province.
                                        mViewModel.provinceStr.set(mViewModel.provinceBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                        mViewModel.cityStr.set("");
                                        mViewModel.areaStr.set("");
                                        mViewModel.provinceId.set(mViewModel.provinceBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                        mViewModel.cityId.set(0);
                                        mViewModel.areaId.set(0);
                                        mViewModel.cityBeans.set(null);
                                        mViewModel.areaBeans.set(null);
                                        pi.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (pi, view, popupViewHolder) -> {
                                        pi.dismiss();
                                })
                                .bindViewListener(viewHolder -> {
                                        // The tip text gives this popup's title ("select
                                        // province"); the city and area cases set their own titles
                                        // in the same view.
                                        TextView textView = (TextView) viewHolder.getView(R.id.tv_tip);
                                        textView.setText("选择省");
                                        WheelView wheelView = (WheelView) viewHolder.getView(R.id.wv_address);
                                        // Five rows are visible, there is no wrap-around, the
                                        // wheel starts at row 0, and a line-spacing multiplier of
                                        // 2 spreads out the rows.
                                        wheelView.setItemsVisibleCount(5); //显示的item数量
                                        wheelView.setCyclic(false);   //是否循环滚动
                                        wheelView.setCurrentItem(0); //初始加载的位置
                                        wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                                        wheelView.setLineSpacingMultiplier(2);  //行间距大小
                                        // ArrayWheelAdapter takes its display strings from
                                        // provinceList, whose index i must describe provinceBeans
                                        // entry i.
                                        wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.provinceList.get()));
                                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(int index) {
                                                // Each scroll stop stores the wheel index; submit
                                                // turns it into a bean through that index.
                                                mViewModel.addressSelectPosition.set(index);
                                            }
                                        });
                                })
                                .create().show();
                        break;
                    case 1:
                        PopupCompat.get()
                                .asDialogActivity(getContext())
                                //主题样式
                                .themeStyle(R.style.MTPopup_Dialog)
                                //设置显示布局ID
                                .view(R.layout.dialog_info_select_set_address)
                                //顶部背景圆角弧度
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                //设置阴影
                                .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                                //是否能取消
                                .cancelable(true)//是否允许返回键关闭弹窗
                                //是否能取消
                                .cancelableOutside(true)//是否允许点击外部关闭弹窗
                                .gravity(Gravity.BOTTOM)
                                //监听事件：id为弹窗布局内控件id
                                .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                        // The city level mirrors the province level: it takes name
                                        // and id from cityBeans at the wheel index shown from
                                        // cityList. It clears only the area fields, because the
                                        // province stays valid.
                                        mViewModel.cityStr.set(mViewModel.cityBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                        mViewModel.areaStr.set("");
                                        mViewModel.cityId.set(mViewModel.cityBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                        mViewModel.areaId.set(0);
                                        mViewModel.areaBeans.set(null);
                                        pi.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (pi, view, popupViewHolder) -> {
                                        pi.dismiss();
                                })
                                .bindViewListener(viewHolder -> {
                                        TextView textView = (TextView) viewHolder.getView(R.id.tv_tip);
                                        // Same wheel setup as the province case, titled "select
                                        // city" and filled from cityList.
                                        textView.setText("选择市");
                                        WheelView wheelView = (WheelView) viewHolder.getView(R.id.wv_address);
                                        wheelView.setItemsVisibleCount(5); //显示的item数量
                                        wheelView.setCyclic(false);   //是否循环滚动
                                        wheelView.setCurrentItem(0); //初始加载的位置
                                        wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                                        wheelView.setLineSpacingMultiplier(2);  //行间距大小
                                        wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.cityList.get()));
                                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(int index) {
                                                // Stores the chosen city row for the submit handler,
                                                // which reads cityBeans at this index.
                                                mViewModel.addressSelectPosition.set(index);
                                            }
                                        });
                                })
                                .create().show();
                        break;
                    case 2:
                        PopupCompat.get()
                                .asDialogActivity(getContext())
                                //主题样式
                                .themeStyle(R.style.MTPopup_Dialog)
                                //设置显示布局ID
                                .view(R.layout.dialog_info_select_set_address)
                                //顶部背景圆角弧度
                                .radiusSideTop(50)
                                .animStyle(R.style.main_menu_animStyle)
                                .width(ViewGroup.LayoutParams.MATCH_PARENT)
                                .height(ViewGroup.LayoutParams.WRAP_CONTENT)
                                //设置阴影
                                .dimAmount(0.5f)//遮罩透明度 0.0f~1.0f
                                //是否能取消
                                .cancelable(true)//是否允许返回键关闭弹窗
                                //是否能取消
                                .cancelableOutside(true)//是否允许点击外部关闭弹窗
                                .gravity(Gravity.BOTTOM)
                                //监听事件：id为弹窗布局内控件id
                                .clickListener(R.id.tv_submit, (pi, view, popupViewHolder) -> {
                                        // The area level is the last one, so it only stores the
                                        // selected area's name and id; nothing below it needs
                                        // clearing.
                                        mViewModel.areaStr.set(mViewModel.areaBeans.get().get(mViewModel.addressSelectPosition.get()).getName());
                                        mViewModel.areaId.set(mViewModel.areaBeans.get().get(mViewModel.addressSelectPosition.get()).getId());
                                        pi.dismiss();
                                })
                                .clickListener(R.id.iv_cancel, (pi, view, popupViewHolder) -> {
                                        pi.dismiss();
                                })
                                .bindViewListener(viewHolder -> {
                                        TextView textView = (TextView) viewHolder.getView(R.id.tv_tip);
                                        // Same wheel setup again, titled "select district" and
                                        // filled from areaList.
                                        textView.setText("选择区");
                                        WheelView wheelView = (WheelView) viewHolder.getView(R.id.wv_address);
                                        wheelView.setItemsVisibleCount(5); //显示的item数量
                                        wheelView.setCyclic(false);   //是否循环滚动
                                        wheelView.setCurrentItem(0); //初始加载的位置
                                        wheelView.setDividerColor(getContext().getResources().getColor(R.color.ceff0f4));
                                        wheelView.setLineSpacingMultiplier(2);  //行间距大小
                                        wheelView.setAdapter(new ArrayWheelAdapter(mViewModel.areaList.get()));
                                        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(int index) {
                                                // Stores the chosen area row for the submit handler,
                                                // which reads areaBeans at this index.
                                                mViewModel.addressSelectPosition.set(index);
                                            }
                                        });
                                })
                                .create().show();
                        break;
                }
            }
        });
        mViewModel.nextEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Packs the values collected on this screen (name, gender, birthday, uploaded
                // avatar id and the three region ids) into the message handed to the next screen.
                // Unpicked region ids are whatever the view model holds, which is 0 after a higher
                // level was changed.
                IntentMsg intentMsg = new IntentMsg();
                intentMsg.userPerfectName = mViewModel.nameStr.get();
                intentMsg.userPerfectGender = mViewModel.genderStr.get();
                intentMsg.userPerfectGenderId = mViewModel.genderId.get();
                intentMsg.userPerfectBirthday = mViewModel.birthdayStr.get();
                intentMsg.obsAvatarId = mViewModel.obsAvatarId.get();
                intentMsg.userPerfectProvinceId = mViewModel.provinceId.get();
                intentMsg.userPerfectCityId = mViewModel.cityId.get();
                intentMsg.userPerfectAreaId = mViewModel.areaId.get();
                // The host activity is added to ActivityUtils before the next screen is launched,
                // so the next screen can reach it through the ActivityUtils instance.
                ActivityUtils.getInstance().addActivity(mActivity);
                ActivityUtils.launchActivity(mActivity, PerfectInfoNextActivity.class,intentMsg);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both status bar settings are applied on every resume, including a return from a picker
        // or from the next screen.
        StatusBarUtils.setStatusTransparent(getActivity());
        StatusBarUtils.setStatusFont(getActivity(), true);
    }


    //首先通过回调获取从图库app中选择图像的结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped for every request code, so neither event below
        // is posted.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // ImageSelector returns a list of file paths; only the first is posted, with tag 21,
            // for compression and upload.
            case 18:
                if (data != null) {
                    boolean isCameraImage = data.getBooleanExtra(ImageSelector.IS_CAMERA_IMAGE, false);
                    seletedPhoto = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                    if(seletedPhoto.size()>0){
                        EventBus.getDefault().post(new BaseEvent(21,seletedPhoto.get(0)));
                    }
                }
                break;
            // The system photo picker returns a content Uri, which is posted with tag 406.
            // onSubscribe skips a null Uri.
            case 405:
                Uri uri = data.getData();
                EventBus.getDefault().post(new BaseEvent(406,uri));
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The result is forwarded to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment as the PermissionCallbacks.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // 权限已被授予，可以执行相应操作
        if (requestCode == 17) {
            // After a fresh grant from the rationale flow (request 17), ImageSelector opens with
            // 1:1 crop and preview on. Its result comes back under request code 18 like the
            // already-granted path.
            ImageSelector.builder()
                    .useCamera(false) // 设置是否使用拍照
                    .setCrop(true)  // 设置是否使用图片剪切功能。
                    .setCropRatio(1)  // 图片剪切的宽高比 1：1
                    .setSingle(true)  //设置是否单选
                    .canPreview(true) //是否点击放大图片查看
                    .start(mActivity, 18); // 打开相册
        }
    }
    /**
     * A denial does nothing; tapping the avatar again shows the rationale sheet again.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    //通过订阅者来接收回调的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribe(BaseEvent baseEvent) {
        // The bus delivers every BaseEvent to this subscriber on the main thread. Only tag 406
        // (photo picker Uri) and tag 21 (ImageSelector path) are handled; all other tags fall
        // through to default and are ignored.
        switch (baseEvent.getTag()) {
            case 406:
                // The Uri posted by onActivityResult for request code 405; a null Uri skips
                // compression entirely.
                Uri fileUri = (Uri) baseEvent.getObject();
                if(fileUri!=null){
                    // Compression runs on the io scheduler and results are observed on the main
                    // thread, so the callbacks can touch the view model and show toasts.
                    FileCompressUtils
                            //获取工具类单例对象
                            .getInstance()
                            //一个文件进行压缩
                            .executeSingleFileCompressUri(mActivity, fileUri)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            //订阅
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Exception {
                                    // Logs where the compressed file was written and its size,
                                    // then hands the file to the view model for upload.
                                    LogUtils.d("图片压缩成功"+file.getAbsolutePath()+",压缩后的文件大小"+ FileUtils.getSize(file));
                                    mViewModel.avatarUpload(file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    // On a compression error, no upload starts; the error is
                                    // printed, a toast is shown and a log line is written.
                                    throwable.printStackTrace();
                                    ToastUtils.showString("");
                                    LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                }
                            });
                }
                break;
            case 21:
                // The path comes from the ImageSelector result; an empty path skips compression.
                String path = baseEvent.getObject().toString();
                if(path.length()>0){
                    // Same compression flow as tag 406, but it starts from a file path instead of
                    // a content Uri.
                    FileCompressUtils
                            //获取工具类单例对象
                            .getInstance()
                            //一个文件进行压缩
                            .executeSingleFileCompress(mActivity, path)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            //订阅
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) throws Exception {
                                    LogUtils.d("图片压缩成功"+file.getAbsolutePath()+",压缩后的文件大小"+ FileUtils.getSize(file));
                                    // Hands the compressed file to the view model for upload, as
                                    // in the Uri branch.
                                    mViewModel.avatarUpload(file);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // On failure, this path also skips the upload, and reports the
                                    // error just like the Uri branch.
                                    ToastUtils.showString("");
                                    LogUtils.e("图片压缩出错--onError--》" + throwable.getMessage());
                                }
                            });
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreateView, so no events reach the
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
