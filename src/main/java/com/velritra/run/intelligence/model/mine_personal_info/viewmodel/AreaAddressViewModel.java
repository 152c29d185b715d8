/*
 * Backs a province, city and district picker and saves the choice to the user profile. Taps on the
 * three region labels raise provinceEvent, cityEvent or areaEvent, and the view reacts to them.
 * exeRegin fetches one level of regions from the repository, stores both the beans and their names
 * for that level, clears the deeper levels, then raises execAddressEvent. Save writes the three
 * selected ids into userInfoBean as strings and posts it. On success the server's message is shown
 * and backEvent is raised. Every request starts loading on subscribe and ends it on error or
 * completion.
 */
package com.velritra.run.intelligence.model.mine_personal_info.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.home.bean.UserInfoBean;
import com.velritra.run.intelligence.model.user_info.bean.AddressBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AreaAddressViewModel extends BaseViewModel {
    public final ObservableField<Boolean> save = new ObservableField<>();
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> provinceEvent = new ObservableField<>();
    public final ObservableField<Event<String>> cityEvent = new ObservableField<>();
    public final ObservableField<Event<String>> areaEvent = new ObservableField<>();
    public final ObservableField<Event<String>> execAddressEvent = new ObservableField<>();

    public final ObservableField<String> provinceStr = new ObservableField<>();
    public final ObservableField<String> cityStr = new ObservableField<>();
    public final ObservableField<String> areaStr = new ObservableField<>();
    /**
     * The selected ids start at 0, so saving before anything is picked sends "0" for each level.
     */
    public final ObservableField<Integer> provinceId = new ObservableField<>();
    public final ObservableField<Integer> cityId = new ObservableField<>();
    public final ObservableField<Integer> areaId = new ObservableField<>();
    public final ObservableField<Integer> addressSelectId = new ObservableField<>();
    /**
     * Each name list is built from its bean list in the same order, so a position picked in
     * provinceList indexes the matching AddressBean in provinceBeans; the same holds for city and
     * area.
     */
    public final ObservableField<List<String>> provinceList = new ObservableField<>();
    public final ObservableField<List<String>> cityList = new ObservableField<>();
    public final ObservableField<List<String>> areaList = new ObservableField<>();

    public final ObservableField<List<AddressBean>> provinceBeans = new ObservableField<>();
    public final ObservableField<List<AddressBean>> cityBeans = new ObservableField<>();
    public final ObservableField<List<AddressBean>> areaBeans = new ObservableField<>();
    /**
     * Must be set before save is tapped, because onClick dereferences it without a null check.
     */
    public final ObservableField<UserInfoBean> userInfoBean = new ObservableField<>();
    public final ObservableField<Integer> addressSelectPosition = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();

    /**
     * Seeding the ids with 0 matters because save builds strings with ""+id; a null id would
     * become the text "null" instead of "0".
     */
    public AreaAddressViewModel() {
        save.set(false);
        addressSelectPosition.set(0);
        provinceStr.set("");
        cityStr.set("");
        areaStr.set("");
        provinceId.set(0);
        cityId.set(0);
        areaId.set(0);
    }

    /**
     * Each case ignores a repeated tap on the same view id when DoubleClickUtils reports it as too
     * fast.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)){
                    backEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_save:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_save)){
                    // For example, provinceId 0 is stored as "0"; city and area follow the same
                    // rule.
                    userInfoBean.get().setProvince(""+provinceId.get());
                    userInfoBean.get().setCity(""+cityId.get());
                    userInfoBean.get().setArea(""+areaId.get());
                    updUserDetailInfo(userInfoBean.get());
                }
                break;
            case R.id.tv_province:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_province)){
                    provinceEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_city:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_city)){
                    cityEvent.set(new Event<>(""));
                }
                break;
            case R.id.tv_area:
                if(!DoubleClickUtils.isFastDoubleClick(R.id.tv_area)){
                    areaEvent.set(new Event<>(""));
                }
                break;
        }
    }

    /**
     * level picks where the result goes: 0 province, 1 city, 2 district. regionCode is passed
     * through to the repository to choose which list is fetched.
     */
    public void exeRegin(int level,String regionCode){
        velritraRepository.regin(regionCode).subscribe(new Observer<List<AddressBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                startLoading();
            }

            @Override
            public void onNext(List<AddressBean> addressBeans) {
                List<String> strings = new ArrayList<>();
                for (AddressBean addressBean : addressBeans) {
                    strings.add(addressBean.getName());
                }
                // A new province list clears the city and district data, and a new city list
                // clears the district data, so lists from an earlier parent never stay visible;
                // level 2 touches only its own fields.
                switch (level){
                    case 0: //省
                        provinceBeans.set(addressBeans);
                        cityBeans.set(null);
                        areaBeans.set(null);
                        provinceList.set(strings);
                        cityList.set(null);
                        areaList.set(null);
                        break;
                    case 1://市
                        cityBeans.set(addressBeans);
                        areaBeans.set(null);
                        cityList.set(strings);
                        areaList.set(null);
                        break;
                    case 2://区
                        areaBeans.set(addressBeans);
                        areaList.set(strings);
                        break;
                    default:
                        break;
                }
                // Raised after every emission, including an unknown level that stored nothing, so
                // the view is told to refresh either way.
                execAddressEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable throwable) {
                // The try/catch keeps an exception from endLoading or dealThrowable inside the
                // observer; it is only printed.
                try{
                    endLoading();
                    dealThrowable(throwable);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the given profile. The view sees the outcome through showMessageEvent and backEvent,
     * not through a return value.
     */
    public void updUserDetailInfo(UserInfoBean userInfoBean){
        velritraRepository.updUserDetailInfo(userInfoBean).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                startLoading();
            }

            @Override
            public void onNext(String str) {
                showMessageEvent.set(new Event<>(str));
                // The message event is set before backEvent, so the view can queue the server's
                // text before it leaves the screen.
                backEvent.set(new Event<>(""));
            }

            @Override
            public void onError(Throwable throwable) {
                try{
                    endLoading();
                    dealThrowable(throwable);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try{
                    endLoading();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
