/*
 * Holds the state the add-key fragment observes and saves a device-confirmed key to the server.
 * The fragment fills addKeyScanStr and checkKeyBean from the launching intent, steps cunDownNum
 * from its countdown and watches the event fields. saveParts is the only network call, and it
 * reports back solely by setting addSuccEvent or addFailEvent.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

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

public class EVBikeBeuozbSettingAddKeyBleAddingViewModel extends BaseViewModel {

	public final ObservableField<Event<String>> backEvent = new ObservableField<>();

	public final ObservableField<Event<String>> addSuccEvent = new ObservableField<>();
	public final ObservableField<Event<EVBikeJlfbxwSettingAddKeyBean>> addFailEvent = new ObservableField<>();
	public final ObservableField<String> addKeyScanStr = new ObservableField<>();
	public final ObservableField<CheckKeyBean> checkKeyBean = new ObservableField<>();
	/**
	 * Seconds left before the timeout; it starts at 10 and the fragment lowers it by one per tick.
	 */
	public final ObservableField<Integer> cunDownNum = new ObservableField<>();
	/**
	 * Set to 1 before an add command is written and to 2 before the delete.
	 */
	public final ObservableField<Integer> writeType = new ObservableField<>();

	VelritraRepository velritraRepository;

	public EVBikeBeuozbSettingAddKeyBleAddingViewModel(){
		velritraRepository = new VelritraRepository();
		cunDownNum.set(10);
		writeType.set(1);
	}


	/**
	 * Only the back icon is handled, and a fast repeat tap on it is dropped.
	 */
	public void onClick(View view) {
		if (view.getId() == R.id.iv_back) {
			if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
				backEvent.set(new Event<>(""));
			}
		}
	}

	/**
	 * 保存部件(添加遥控器)
	 */
	public void saveParts(String deviceKey, EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean){
		// A null bean shows a message and returns without calling the server.
		if(evBikeQgjSettingAddKeyBean == null){
			showMessageEvent.set(new Event<>("所配钥匙信息不能为空"));
			return;
		}
		// The IMEI is read from the stored car control info, and the bean's id, prop, key index
		// and key count go with it.
		String imei = PrefsUtil.getCarControlInfo().getImei();
		velritraRepository.saveParts(imei, evBikeQgjSettingAddKeyBean.getId(), evBikeQgjSettingAddKeyBean.getProp(),
				deviceKey,evBikeQgjSettingAddKeyBean.getKeyIndex(), evBikeQgjSettingAddKeyBean.getKeyCount())
				.subscribe(new Observer<String>() {
					@Override
					public void onSubscribe(Disposable d) {
					}
					@Override
					public void onNext(String s) {
						// Each emitted item sets a new success event; a stream that completes
						// without emitting sets neither event.
						addSuccEvent.set(new Event<>(""));
					}
					@Override
					public void onError(Throwable e) {
						// The bean is handed back so the fragment can delete the key from the
						// device by its id.
						addFailEvent.set(new Event<>(evBikeQgjSettingAddKeyBean));
					}
					@Override
					public void onComplete() {}
				});
	}
}
