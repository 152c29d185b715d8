/*
 * Drives the first profile step. The constructor fills defaults, including a nickname made of a
 * fixed prefix plus StringUtils.generate(), and builds a gender label-to-value map from the cached
 * dictionary. Taps are checked per view id for double clicks and become one-shot events, except
 * the region fields, which fetch their lists through the repository. Regions form a cascade:
 * cities load only after a province is shown with a non-zero id, and areas only after a city, and
 * loading a higher level clears the lists below it. avatarUpload sends one file and keeps the
 * returned url and avatar id.
 */
package com.velritra.run.intelligence.model.user_info.viewmodel;

import android.view.View;
import android.widget.RadioGroup;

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
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.ApiException;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerfectInfoViewModel extends BaseViewModel {

    private VelritraRepository mVelriTraRepository;

    {
        // The instance initializer runs before the constructor body, so the repository is ready
        // before any request is made.
        mVelriTraRepository = new VelritraRepository();
    }

    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> headerEvent = new ObservableField<>(); //修改头像
    public final ObservableField<Event<String>> nameEvent = new ObservableField<>(); //修改姓名
    public final ObservableField<Event<String>> birthdayEvent = new ObservableField<>(); //修改生日
    public final ObservableField<Event<String>> nextEvent = new ObservableField<>(); //下一步
    public final ObservableField<Event<Integer>> execAddressEvent = new ObservableField<>(); //修改省市区(0：获取省，下一步调用城市，1：回调城市，下一步调用区，2：回调区)


    public final ObservableField<String> headerUrl = new ObservableField<>();  //更换的头像
    public final ObservableField<String> obsAvatarId = new ObservableField<>();  //更换的头像的id

    public final ObservableField<String> nameStr = new ObservableField<>();   //用户昵称
    public final ObservableField<String> genderStr = new ObservableField<>();  //性别
    public final ObservableField<String> genderId = new ObservableField<>();
    /**
     * Maps a gender label to its dictionary value and is read by label when a radio button is
     * checked. It stays null when the cache is missing or has no gender entries.
     */
    public final ObservableField<Map<String, String>> genderMap = new ObservableField<>();

    public final ObservableField<String> birthdayStr = new ObservableField<>();  //生日显示
    public final ObservableField<String> birthdaySelectStr = new ObservableField<>();  //生日选择

    public final ObservableField<String> provinceStr = new ObservableField<>(); //省显示
    public final ObservableField<String> cityStr = new ObservableField<>(); //市显示
    public final ObservableField<String> areaStr = new ObservableField<>(); //区显示


    public final ObservableField<Integer> addressSelectPosition = new ObservableField<>();  //选择第几个省市区
    public final ObservableField<Integer> provinceId = new ObservableField<>();  //省
    public final ObservableField<Integer> cityId = new ObservableField<>();  //市
    public final ObservableField<Integer> areaId = new ObservableField<>();  //区

    /**
     * These name lists are built in the same order as the matching AddressBean lists, so a picked
     * index maps back to its bean.
     */
    public final ObservableField<List<String>> provinceList = new ObservableField<>();  //省显示
    public final ObservableField<List<String>> cityList = new ObservableField<>(); //市显示
    public final ObservableField<List<String>> areaList = new ObservableField<>(); //区显示

    public final ObservableField<List<AddressBean>> provinceBeans = new ObservableField<>();
    public final ObservableField<List<AddressBean>> cityBeans = new ObservableField<>();
    public final ObservableField<List<AddressBean>> areaBeans = new ObservableField<>();



    //初始化
    public PerfectInfoViewModel(){
        // Every display string starts empty and every region id starts at 0, because onClick tests
        // the text length and compares the unboxed ids with 0, and a null id there would throw.
        headerUrl.set("");
        obsAvatarId.set("");
        nameStr.set("铃粉_" + StringUtils.generate());
        birthdayStr.set("");
        birthdaySelectStr.set("");

        provinceStr.set("");
        cityStr.set("");
        areaStr.set("");
        addressSelectPosition.set(0);
        provinceId.set(0);
        cityId.set(0);
        areaId.set(0);


        MultipleTypeDictBean bean = PrefsUtil.getAllBasicDictData();
        if(bean == null){
            return;
        }
        List<DictBean> dictBeans = bean.getGender();
        // Entries are keyed by label and store the value, not the id that is also logged. A
        // repeated label keeps the value of its last entry.
        if(dictBeans != null && dictBeans.size()>0){
            Map<String, String> dataMap = new HashMap<>();
            for(DictBean dictBean : dictBeans){
                LogUtil.i("userinfo", "--------------------------------- dictBean:" + dictBean.getLabel());
                LogUtil.i("userinfo", "--------------------------------- dictBean:" + dictBean.getId());
                dataMap.put(dictBean.getLabel(), dictBean.getValue());
            }
            genderMap.set(dataMap);
        }
    }

    /**
     * Sets the shown gender and looks up its dictionary value under the same label. If the map was
     * never built, the id becomes null while the text is still set. Any other checked id leaves
     * both fields unchanged.
     */
    public void onGenderSelect(RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_m){
            LogUtil.i("userinfo", "--------------------------------- onGenderSelect:" + "男");
            genderStr.set("男");
            genderId.set(genderMap.get() != null ? genderMap.get().get("男") : null);
        }else if(checkedId == R.id.rb_w){
            LogUtil.i("userinfo", "--------------------------------- onGenderSelect:" + "女");
            genderStr.set("女");
            genderId.set(genderMap.get() != null ? genderMap.get().get("女") : null);
        }
    }

    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    return;
                }
                backEvent.set(new Event<>(""));
                break;
            case R.id.iv_header_add:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_header_add)){
                    return;
                }
                headerEvent.set(new Event<>(""));
                break;
            case R.id.iv_header:
                if (DoubleClickUtils.isFastDoubleClick(R.id.iv_header)){
                    return;
                }
                headerEvent.set(new Event<>(""));
                break;
            case R.id.iv_edit_name:
                if(DoubleClickUtils.isFastDoubleClick(R.id.iv_edit_name)){
                    return;
                }
                nameEvent.set(new Event<>(""));
                break;
            case R.id.tv_birthday:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_birthday)){
                    return;
                }
                birthdayEvent.set(new Event<>(""));
                break;
            case R.id.tv_province:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_province)){
                    return;
                }

                // Level 0 passes an empty parent id to load the top-level list.
                exeRegin(0, "");

                break;
            case R.id.tv_city:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_city)){
                    return;
                }

                // Cities load only when a province name is shown and its id is non-zero. The id is
                // sent as text, so province id 44 is sent as "44".
                if(provinceStr.get() != null && provinceStr.get().length() >0 && provinceId.get() != 0){
                    exeRegin(1, provinceId.get() +"");
                }else {
                    showMessage("请先选择省");
                }
                break;
            case R.id.tv_area:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_area)){
                    return;
                }

                // The same rule applies one level down: a shown city name and a non-zero city id
                // are needed before areas load.
                if(cityStr.get() != null && cityStr.get().length() >0 && cityId.get() != 0){
                    exeRegin(2, cityId.get() +"");
                }else {
                    showMessage("请先选择市");
                }
                break;
            case R.id.tv_next:
                if(DoubleClickUtils.isFastDoubleClick(R.id.tv_next)){
                    return;
                }
                nextEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * Fetches the child regions of parentId and stores them at the level given by positon (0
     * province, 1 city, 2 area). Loading starts on subscribe and ends on completion or on error.
     * On success the view gets execAddressEvent carrying the level, so it can tell which list
     * changed.
     */
    public void exeRegin(int positon, String parentId){
        mVelriTraRepository.regin(parentId).subscribe(new Observer<List<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<AddressBean> addressBeans){
                List<String> strings = new ArrayList<>();
                for(AddressBean bean : addressBeans){
                    strings.add(bean.getName());
                }

                switch (positon){
                    case 0:
                        // Loading provinces clears cities and areas, and loading cities clears
                        // areas, so a lower list from an earlier parent cannot be picked. An area
                        // load changes only the area lists.
                        provinceBeans.set(addressBeans);
                        cityBeans.set(null);
                        areaBeans.set(null);

                        provinceList.set(strings);
                        cityList.set(null);
                        areaList.set(null);

                        break;
                    case 1:
                        cityBeans.set(addressBeans);
                        areaBeans.set(null);

                        cityList.set(strings);
                        areaList.set(null);
                        break;
                    case 2:
                        areaBeans.set(addressBeans);
                        areaList.set(strings);

                        break;
                }

                // The event fires for any level, including one outside 0 to 2 where nothing is
                // stored.
                execAddressEvent.set(new Event<>(positon));
            }

            @Override
            public void onError(Throwable e){
                // Loading is ended before the error goes to dealThrowable. Anything either of them
                // throws is caught and printed, so it does not leave the observer.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception throwable){
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onComplete(){
                // RxJava delivers either onError or onComplete, not both, so loading is ended once
                // per request.
                try {
                    endLoading();
                }catch (Exception throwable){
                    throwable.printStackTrace();
                }
            }
        });
    }


    //头像上传
    public void avatarUpload(File file){
        // The repository takes a list, so the single file is wrapped in a one-item list.
        List<File> files = new ArrayList<>();
        files.add(file);
        mVelriTraRepository.photoUpload(files).subscribe(new Observer<List<PhotoBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(List<PhotoBean> resList){
                // Only the first returned photo is used: its url goes to headerUrl and its avatar
                // id goes to obsAvatarId. A null list changes nothing.
                if(resList != null){
                    String url = resList.get(0).getObjectUrl();
                    headerUrl.set(url);
                    obsAvatarId.set(resList.get(0).getAvatarId());
                    LogUtils.d("头像上传成功------------->" + url);
                }
            }

            @Override
            public void onError(Throwable e){
                LogUtils.e("头像上传失败----》" + ((ApiException)e).getMsg());
                // Errors end loading and go to dealThrowable, guarded the same way as in exeRegin.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception throwable){
                    throwable.printStackTrace();
                }
            }

            @Override
            public void onComplete(){
                try {
                    endLoading();
                }catch (Exception throwable){
                    throwable.printStackTrace();
                }
            }
        });
    }


}
