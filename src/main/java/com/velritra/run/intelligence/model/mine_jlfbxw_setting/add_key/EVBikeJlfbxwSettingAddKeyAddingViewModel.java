/*
 * Holds the state for one add-key attempt: the scan string and key bean copied in by the fragment,
 * the countdown starting at 15, and the one-shot Event fields the fragment observes for back,
 * success and failure. saveParts sends the key details to the repository and turns the result into
 * either addSuccEvent or addFailEvent.
 */
package com.velritra.run.intelligence.model.mine_jlfbxw_setting.add_key;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.bean.CheckKeyBean;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.bean.EVBikeJlfbxwSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class EVBikeJlfbxwSettingAddKeyAddingViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
    public final ObservableField<Event<EVBikeJlfbxwSettingAddKeyBean>> addFailEvent = new ObservableField<>();
    public final ObservableField<String> addKeyScanStr = new ObservableField<>();
    public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();
    public final ObservableField<Integer> cunDownNum = new ObservableField<>();

    VelritraRepository velritraRepository = new VelritraRepository();

    public EVBikeJlfbxwSettingAddKeyAddingViewModel() {
        // This is where the countdown starts. The fragment's onSubscribe lowers it by one per
        // tick, and the timeout fires on the first tick that finds 0.
        cunDownNum.set(15);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            // DoubleClickUtils decides, per view id, whether a quick repeated tap on the back icon
            // is dropped.
            if (DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                return;
            }

            // A new Event instance each time makes ObservableField notify, since it notifies only
            // when the stored reference changes.
            backEvent.set(new Event<>(""));
        }
    }

    public void saveParts(String addKeyScanStr,EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean) {
        // A null bean shows a message through the base class's showMessageEvent and sends no
        // request.
        if (evBikeQgjSettingAddKeyBean == null){
            showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
            return;
        }

        // The arguments are, in order: the IMEI from the stored car control info, the key id,
        // prop, the scan string, the key index and the key count. The fragment fills the bean from
        // the fields it parsed out of the bike's reply.
        velritraRepository.saveParts(PrefsUtil.getCarControlInfo().getImei(),
                evBikeQgjSettingAddKeyBean.getId(),
                evBikeQgjSettingAddKeyBean.getProp(),
                addKeyScanStr,
                evBikeQgjSettingAddKeyBean.getKeyIndex(),
                evBikeQgjSettingAddKeyBean.getKeyCount())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        addSuccEvent.set(new Event<>(""));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The same bean is passed back so the fragment can rebuild the key id for
                        // its follow-up frame.
                        addFailEvent.set(new Event<>(evBikeQgjSettingAddKeyBean));
                    }

                    // A stream that completes without an item fires neither event.
                    @Override
                    public void onComplete() {
                    }
                });
    }
}
