/*
 * Backs the final profile-completion screen. It holds the profile fields the fragment copies from
 * the intent and loads the channel list through VelritraRepository as soon as it is constructed.
 * It then submits the whole profile with the chosen channel id. Results reach the fragment as
 * Event fields: dictChannelListEvent after a non-empty list, pageJumpEvent after a successful
 * submit, and backEvent on back taps. Loading and message events come from BaseViewModel. The
 * fragment writes channelSelect and isSelect when a channel is toggled, and confirm reads them.
 */
package com.velritra.run.intelligence.model.user_info;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2;
import com.velritra.run.intelligence.model.user_info.bean.DictChannelV2Bean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;

public class PerfectInfoEndViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> pageJumpEvent = new ObservableField<>();
    public final ObservableField<Event<DictChannelV2Bean>> channelSelectEvent = new ObservableField<>();

    public final ObservableField<String> obsAvatarId = new ObservableField<>();
    public final ObservableField<String> nameStr = new ObservableField<>();
    public final ObservableField<String> gender = new ObservableField<>();
    public final ObservableField<String> genderId = new ObservableField<>();
    public final ObservableField<String> birthdayStr = new ObservableField<>();

    public final ObservableField<Integer> provinceId = new ObservableField<>();
    public final ObservableField<Integer> cityId = new ObservableField<>();
    public final ObservableField<Integer> areaId = new ObservableField<>();
    public final ObservableField<String> useValue = new ObservableField<>();
    public final ObservableField<String> followSelectStr = new ObservableField<>();

    public final ObservableField<DictChannelV2Bean> channelSelect = new ObservableField<>();
    public final ObservableField<Boolean> isSelect = new ObservableField<>();

    private VelritraRepository velritraRepository = new VelritraRepository();
    /**
     * dictChannelList holds the raw channels, and channelBeans holds the same channels wrapped
     * with a selected flag for the grid.
     */
    public final ObservableField<List<DictChannelV2>> dictChannelList = new ObservableField<>();
    public final ObservableField<Event<String>> dictChannelListEvent = new ObservableField<>();
    public final ObservableField<List<DictChannelV2Bean>> channelBeans = new ObservableField<>();

    public PerfectInfoEndViewModel() {
        // Because channel() runs here, the request starts as soon as the view model is created,
        // before the fragment has necessarily attached its listeners.
        isSelect.set(false);
        channel();
    }

    /**
     * Clicks are dispatched by view id. DoubleClickUtils debounces each button under its own id,
     * and both back buttons raise the same backEvent.
     */
    public void onClick(final View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                // A new Event object is set each time, so the reference always changes and
                // ObservableField notifies even though the content is the same empty string.
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.iv_back_step) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back_step)) {
                backEvent.set(new Event<>(""));
            }
        } else if (id == R.id.tv_confirm) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_confirm)) {
                execConfirm();
            }
        }
    }

    /**
     * 获取渠道
     */
    void channel(){
        velritraRepository.channel()
                .subscribe(new Observer<List<DictChannelV2>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DictChannelV2> bean) {
                        // A null or empty result changes nothing, so the grid keeps whatever it
                        // showed before. Otherwise the list is shuffled in place, which varies the
                        // display order on each load, and then stored before the event fires.
                        if (null!=bean&&bean.size()>0){
                            Collections.shuffle(bean);
                            dictChannelList.set(bean);
                            dictChannelListEvent.set(new Event<>(""));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // dealThrowable is wrapped because it may throw. Any such exception is
                            // printed rather than passed on from the observer.
                            dealThrowable(e);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    void execConfirm() {

        // Submitting needs three things: a stored channel, its selected flag set, and a non-empty
        // string form of its id. getId() must not be null, because toString is called on it. Any
        // other state shows the prompt to pick a channel instead.
        if(channelSelect.get()!=null&&channelSelect.get().getSelected()&&!StringUtils.isEmptyString(channelSelect.get().getBean().getId().toString())){
            // The arguments are passed in this order: avatar, name, birthday, genderId, province,
            // city, area, use value, follow selection, channel id. Birthday comes before genderId,
            // unlike the order of the fields.
            velritraRepository.infoPerfect(obsAvatarId.get(),nameStr.get(),birthdayStr.get(),genderId.get(),provinceId.get(),
                    cityId.get(),areaId.get(),useValue.get(),followSelectStr.get(),
                    channelSelect.get().getBean().getId().toString())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Loading starts on subscribe. It ends in onError or onComplete, so
                            // each outcome closes it.
                            startLoading();
                        }

                        @Override
                        public void onNext(String bean) {
                            // A successful response only raises pageJumpEvent. The fragment then
                            // saves the completed flag and opens the home screen.
                            pageJumpEvent.set(new Event<>(""));
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                endLoading();
                                dealThrowable(e);
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }

                        @Override
                        public void onComplete() {
                            try {
                                endLoading();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }else {
            showMessage("请选择了解星辰的渠道");
        }
    }

}
