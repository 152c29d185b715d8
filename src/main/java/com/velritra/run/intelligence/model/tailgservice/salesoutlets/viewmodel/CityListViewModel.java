/*
 * Backs a city picker: it builds a letter index, loads cities from local prefs or else from the
 * repository, groups them by their sortLetter field and filters that grouping on search text. Data
 * flows from basicAllCityBeans into basicCityGroupResults, the unfiltered grouping, and into
 * displayCityGroupResults, which the list shows. Each time the data changes, showCityDataEvent
 * tells the view to redraw. currPositionCityNm must be set before initData runs, or the current
 * city cannot be matched to a CityBean. Button taps are debounced into one-shot events.
 */
package com.velritra.run.intelligence.model.tailgservice.salesoutlets.viewmodel;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.LogUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.common.PjConstants;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.CityBean;
import com.velritra.run.intelligence.model.tailgservice.salesoutlets.bean.LetterBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.GroupListResult;
import com.velritra.run.intelligence.model.util.ListFilterUtil;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CityListViewModel extends BaseViewModel {
    private static final String TAG = "CityListViewModel";

    VelritraRepository mVelritraRepository = new VelritraRepository();

    public final ObservableField<String> currPositionCityNm = new ObservableField<>();//当前位置的城市字段
    public final ObservableField<CityBean> currPositionCityBean = new ObservableField<>();
    public final ObservableField<Event<String>> goBackEvent = new ObservableField<>();//返回Event
    public final ObservableField<Event<String>> showCityDataEvent = new ObservableField<>();//显示城市数据
    public final ObservableField<Event<String>> currCityBtnEvent = new ObservableField<>();//当前所在城市按钮的Event
    public final ObservableField<Event<String>> rePositionEvent = new ObservableField<>();//重新定位

    public ObservableField<Event<Integer>> clickLatelyCityItemEvent = new ObservableField<>();//点击最近访问城市列表的条目position
    public ObservableField<Event<CityBean>> clickCityItemEvent = new ObservableField<>();//点击城市列表的条目position

    public ObservableField<Event<String>> clickLetterItemEvent = new ObservableField<>();//点击字母列表的条目的字母

    /**
     * Full, unfiltered city list. The search watcher filters from it and does nothing while it is
     * null or empty.
     */
    public ObservableField<List<CityBean>> basicAllCityBeans = new ObservableField<>();//最基本的城市数据

    public ObservableField<List<GroupListResult>> basicCityGroupResults = new ObservableField<>();//最基本的城市Grop数据
    /**
     * Starts as the same list instance as basicCityGroupResults and is replaced by a filtered
     * grouping while a query is typed.
     */
    public ObservableField<List<GroupListResult>> displayCityGroupResults = new ObservableField<>();//显示的城市Grop数据

    public ObservableField<List<LetterBean>> letterBeans = new ObservableField<>();

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.city_list_back_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.city_list_back_btn)) {
                    goBackEvent.set(new Event<>(""));
                }
                break;
            case R.id.city_list_curr_city_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.city_list_curr_city_btn)) {
                    currCityBtnEvent.set(new Event<>(""));
                }
                break;
            case R.id.city_list_re_location_btn:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.city_list_re_location_btn)) {
                    rePositionEvent.set(new Event<>(""));
                }
                break;
        }
    }

    public void initData() {
        // Loading ends either in the local branch below or in the remote observer's onError or
        // onComplete.
        startLoading();
        //设置letter数据
        List<LetterBean> letterBeanList = new ArrayList<>();
        // Makes one LetterBean per entry of PjConstants.letterList, in that order.
        for (String letter : PjConstants.letterList) {
            LetterBean letterBean = new LetterBean();
            letterBean.setLetter(letter);
            letterBeanList.add(letterBean);
        }
        letterBeans.set(letterBeanList);
        //设置城市数据
        List<CityBean> cityDataModels = PrefsUtil.getAllCityModels();
        // A null result means nothing is cached locally, so the list is fetched remotely. An empty
        // non-null list still takes the local branch and shows no cities.
        if (cityDataModels != null) {//判断本地是否有数据，有的话取本地，没有的话去远程获取
            basicAllCityBeans.set(cityDataModels);

            // Groups by the field named sortLetter. One result object feeds both the base and the
            // displayed grouping, so clearing a search restores it without regrouping.
            List<GroupListResult> result = ListFilterUtil.countGroupBy(cityDataModels, new String[]{"sortLetter"});
            basicCityGroupResults.set(result);
            displayCityGroupResults.set(result);
            showCityDataEvent.set(new Event<>(""));
            endLoading();
            //遍历取出CurrPositionCityBean
            for (CityBean cityBean : cityDataModels) {
                // Runs after endLoading and takes the first city whose name equals
                // currPositionCityNm. If none match or the name is unset, currPositionCityBean
                // keeps its previous value.
                if (cityBean.getName().equals(currPositionCityNm.get())) {
                    currPositionCityBean.set(cityBean);
                    break;
                }
            }
        } else {
            getCitysData();
        }
    }

    private void getCitysData() {
        mVelritraRepository.getAllCity().subscribe(new Observer<List<CityBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                LogUtils.d(TAG, "getCitysData---onSubscribe");
            }

            @Override
            public void onNext(List<CityBean> list) {
                // A null or empty response leaves the existing lists untouched, yet
                // showCityDataEvent below still fires.
                if (list != null && list.size() > 0) {
                    // Remote data passes through sortCityData before it is stored, while the
                    // locally cached list is used in its stored order.
                    list = sortCityData(list);
                    CityListViewModel.this.basicAllCityBeans.set(list);

                    List<GroupListResult> resultList = ListFilterUtil.countGroupBy(list, new String[]{"sortLetter"});
                    CityListViewModel.this.basicCityGroupResults.set(resultList);
                    CityListViewModel.this.displayCityGroupResults.set(resultList);
                }
                showCityDataEvent.set(new Event(""));
            }

            @Override
            public void onError(Throwable e) {
                try {
                    endLoading();
                    // endLoading runs first so loading stops even if dealThrowable throws; an
                    // exception from either is caught and printed.
                    dealThrowable(e);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                endLoading();
                // The current-city lookup waits for completion, when basicAllCityBeans holds the
                // response, and is skipped if no data ever arrived.
                List<CityBean> allCityBeans = CityListViewModel.this.basicAllCityBeans.get();
                if (allCityBeans == null) {
                    return;
                }
                //遍历取出CurrPositionCityBean
                for (CityBean cityBean : allCityBeans) {
                    if (cityBean.getName().equals(currPositionCityNm.get())) {
                        CityListViewModel.this.currPositionCityBean.set(cityBean);
                        break;
                    }
                }
            }
        });
    }


    //搜索
    public final TextWatcher citySearchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Example: typing "gu" keeps cities whose name contains "gu" exactly as typed, or
            // whose sortLetter contains "GU". The name check is case-sensitive; only the
            // sortLetter check upper-cases the query.
            String ss = s.toString();
            List<CityBean> basicAllCitys = CityListViewModel.this.basicAllCityBeans.get();
            if (basicAllCitys != null && basicAllCitys.size() > 0) {
                if (ss.length() > 0) {
                    List<CityBean> displayCitys = new ArrayList<>();
                    for (CityBean cityBean : basicAllCitys) {
                        String name = cityBean.getName();
                        String sortLetter = cityBean.getSortLetter();
                        if (name.indexOf(ss) != -1 || sortLetter.indexOf(ss.toUpperCase()) != -1) {
                            displayCitys.add(cityBean);
                        }
                    }
                    List<GroupListResult> displayResult = ListFilterUtil.countGroupBy(displayCitys, new String[]{"sortLetter"});
                    CityListViewModel.this.displayCityGroupResults.set(displayResult);
                } else {
                    // An empty query restores the cached unfiltered grouping instead of regrouping
                    // the full list.
                    CityListViewModel.this.displayCityGroupResults.set(CityListViewModel.this.basicCityGroupResults.get());
                }
                // Fires for both the filtered and the cleared state, but not when no base data is
                // loaded.
                showCityDataEvent.set(new Event(""));
            }
        }
    };
}
