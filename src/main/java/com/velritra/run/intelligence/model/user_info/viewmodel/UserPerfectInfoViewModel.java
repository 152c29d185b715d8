/*
 * Backs the profile-completion screen through data binding: the layout reads and writes the
 * ObservableField members, and each user action comes back out as an Event that the screen
 * observes. onClick routes taps by view id and drops fast repeats per control. It also holds back
 * the city and area pickers until the level above has a name and a non-zero id. exeRegin loads one
 * level of the province, city and area hierarchy, clears the lower levels it makes stale, then
 * signals the picker. avatarUpload sends one image and keeps the returned URL and avatar id.
 */
package com.velritra.run.intelligence.model.user_info.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.bean.DictBean;
import com.velritra.run.intelligence.model.bean.MultipleTypeDictBean;
import com.velritra.run.intelligence.model.bean.PhotoBean;
import com.velritra.run.intelligence.model.user_info.bean.AddressBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UserPerfectInfoViewModel extends BaseViewModel{
    private  VelritraRepository mVelriTraRepository=new VelritraRepository();

    //完善用户信息
    public final ObservableField<Event<String>> backEvent=new ObservableField<>();//返回
    public final ObservableField<Event<String>> nextEvent=new ObservableField<>();//完成
    public final ObservableField<Event<String>> genderEvent=new ObservableField<>();//选择性别
    public final ObservableField<Event<String>> birthdayEvent=new ObservableField<>();//生日
    public final ObservableField<Event<String>> addressEvent=new ObservableField<>();//地址
    public final ObservableField<Event<String>> addHeaderEvent=new ObservableField<>();//添加头像

    public final ObservableField<Event<String>> provinceEvent=new ObservableField<>();//省
    public final ObservableField<Event<String>> cityEvent=new ObservableField<>();//城市
    public final ObservableField<Event<String>> areaEvent=new ObservableField<>();//地区
    /**
     * Set after each successful exeRegin response whatever level was loaded, so its observer has
     * to read provinceList, cityList and areaList to see which one changed.
     */
    public final ObservableField<Event<String>> execAddressEvent=new ObservableField<>();//确定选择器


    public final ObservableField<String> headerUrl=new ObservableField<String>();//头像路径

    public final ObservableField<String> obsAvatarId=new ObservableField<String>();//obs关联头像用到
    public final ObservableField<String> nameStr=new ObservableField<>();//昵称
    public final ObservableField<String> genderStr=new ObservableField<>();//性别汉字
    public final ObservableField<String> genderId=new ObservableField<>();//性别id
    public final ObservableField<String> birthdayStr=new ObservableField<>();//待显示的生日
    public final ObservableField<String> addressStr=new ObservableField<>();//用来显示的地址

    public final ObservableField<String> provinceStr=new ObservableField<>();//省
    public final ObservableField<String> cityStr=new ObservableField<>();//城市
    public final ObservableField<String> areaStr=new ObservableField<>();//地区汉字
    /**
     * Region ids start at 0 and onClick treats 0 as not chosen, so the city picker opens only once
     * provinceId is non-zero and the area picker only once cityId is.
     */
    public final ObservableField<Integer> provinceId=new ObservableField<>();
    public final ObservableField<Integer> cityId=new ObservableField<>();
    public final ObservableField<Integer> areaId=new ObservableField<>();
    public final ObservableField<Integer> addressSelectId=new ObservableField<>();//地址组件赋值0.省1.市2.区

    /**
     * Kept parallel with genderSelectBeans: label i belongs to bean i, so a picked position maps
     * straight back to its DictBean and id.
     */
    public final ObservableField<List<DictBean>> genderBeans=new ObservableField<>();//性别bean
    public final ObservableField<List<String>> genderSelectBeans=new ObservableField<>();//存储显示性别字符串


    /**
     * Each name list is built from the AddressBean list of the same level in response order, so a
     * picker index selects the matching bean too.
     */
    public final ObservableField<List<String>> provinceList=new ObservableField<>();
    public final ObservableField<List<String>> cityList=new ObservableField<>();
    public final ObservableField<List<String>> areaList=new ObservableField<>();
    public final ObservableField<List<AddressBean>> provinceBeans=new ObservableField<>();
    public final ObservableField<List<AddressBean>> cityBeans=new ObservableField<>();
    public final ObservableField<List<AddressBean>> areaBeans=new ObservableField<>();



    /**
     * Header, avatar and region fields are set before the dictionary lookup so they are non-null
     * even when the early return is taken; nameStr, genderStr and the other text fields stay null
     * until set.
     */
    public UserPerfectInfoViewModel(){
        headerUrl.set("");
        obsAvatarId.set("");
        provinceStr.set("");
        cityStr.set("");
        areaStr.set("");
        provinceId.set(0);
        cityId.set(0);
        areaId.set(0);
        addressSelectId.set(0);
        MultipleTypeDictBean dictData=PrefsUtil.getAllBasicDictData();
        if (dictData==null){
            return;
        }
        List<DictBean> gender=dictData.getGender();
        // An empty gender list is handled like a missing one, leaving both gender fields null;
        // otherwise labels follow the dictionary order one to one.
        if (gender!=null&&gender.size()>0){
            genderBeans.set(gender);
            List<String> gensel=new ArrayList<>();
            for (DictBean bean:genderBeans.get()){
                gensel.add(bean.getLabel());
            }
            genderSelectBeans.set(gensel);
        }
    }



    //昵称输入
    public final TextWatcher nameEditTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Only this callback does work: it copies the whole current text into nameStr after each
        // edit, so nameStr mirrors the input field, an emptied field giving an empty string.
        @Override
        public void afterTextChanged(Editable edt){
            nameStr.set(edt.toString());
        }
    };

    /**
     * 点击事件
     */
    public void onClick(View v){
        // Each case debounces by its own view id through DoubleClickUtils, so a second tap on the
        // same control within its window is ignored; ids not listed fall through with no effect.
        switch (v.getId()){
            case R.id.iv_back://返回
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_next://完成
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_next)){
                    nextEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_gender://选择性别
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_gender)){
                    genderEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_birthday://选择生日
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_birthday)){
                    birthdayEvent.set(new Event<String>(""));
                }
                break;
            case R.id.iv_header_add: //添加头像
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_header_add)){
                    addHeaderEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_province: //省
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_province)){
                    provinceEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_city: //城市
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_city)){
                    // A null or empty province name, or provinceId still 0 from the constructor,
                    // shows a prompt and leaves onClick without firing cityEvent.
                    if (provinceStr.get()==null||provinceStr.get().length()<=0||provinceId.get()==0){
                        showMessage("请先选择省份");
                        return;
                    }
                    cityEvent.set(new Event<String>(""));
                }
                break;
            case R.id.tv_area: //地区
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_area)){
                    // Same guard one level down: the area picker needs a city name and a non-zero
                    // cityId.
                    if (cityStr.get()==null||cityStr.get().length()<=0||cityId.get()==0){
                        showMessage("请先选择城市");
                        return;
                    }
                    areaEvent.set(new Event<String>(""));
                }
                break;
        }
    }



    /**
     * 省市区 针对level 0 1 2 的请求 对应查询自己的level 数
     */
    public void exeRegin(final int level,String parent){
        // level picks which slot the response fills (0 province, 1 city, 2 area) and parent is
        // passed unchanged to the repository query; any other level stores nothing but still fires
        // execAddressEvent.
        mVelriTraRepository.regin(parent).subscribe(new Observer<List<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading starts here and is ended in onError or onComplete, not in onNext, so it
                // stays shown while the lists are stored.
                startLoading();
            }

            @Override
            public void onNext(List<AddressBean> addressBeans) {
                List<String> str=new ArrayList<>();
                for (AddressBean bean : addressBeans) {
                    str.add(bean.getName());

                }
                switch (level) {
                    // A new province list makes the stored cities and areas stale, so both are
                    // cleared; the area picker then has nothing until cities and then areas are
                    // fetched again. New cities likewise clear the areas.
                    case 0:
                        provinceBeans.set(addressBeans);
                        cityBeans.set(null);
                        areaBeans.set(null);
                        provinceList.set(str);
                        cityList.set(null);
                        areaList.set(null);
                        break;
                    case 1:
                        cityBeans.set(addressBeans);
                        areaBeans.set(null);
                        cityList.set(str);
                        areaList.set(null);
                        break;
                    // Areas are the lowest level, so nothing else is cleared; in every case the
                    // chosen names and ids such as provinceStr and cityId are left as they were.
                    case 2:
                        areaBeans.set(addressBeans);
                        areaList.set(str);
                        break;
                    default:
                        break;
                }
                execAddressEvent.set(new Event<String>(""));
            }

            @Override
            public void onError(Throwable e) {
                // endLoading and dealThrowable are wrapped so an exception from either is printed
                // instead of escaping the Observer callback.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ei){
                    ei.printStackTrace();
                }

            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }





    /**
     * 头像上传
     */
    public void avatarUpload(File file){
        // The repository takes a list, so the single file is wrapped; only the first returned
        // PhotoBean is read.
        List<File> list=new ArrayList<>();
        list.add(file);
        mVelriTraRepository.photoUpload(list).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> photoBeans) {
                // A null result leaves the previous headerUrl and obsAvatarId in place; otherwise
                // both come from the same element so they stay paired.
                if (photoBeans!=null){
                    String heUrl=photoBeans.get(0).getObjectUrl();
                    headerUrl.set(heUrl);
                    obsAvatarId.set(photoBeans.get(0).getAvatarId());
                    LogUtils.d("头像上传成功------------->"+heUrl);
                }


            }

            @Override
            public void onError(Throwable e) {
                ApiException ep = (ApiException) e;
                LogUtils.e("头像上传失败----》"+ep.getMsg());
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception ei){
                    ei.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }
}
