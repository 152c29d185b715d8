/*
 * Holds the bindable state and one-shot click events for a screen of per-action sound switches and
 * a volume list. onClick maps each known view id to one event field and sets a new Event with an
 * empty payload into it. Because ObservableField only notifies when the stored reference changes,
 * a fresh Event object makes every accepted click reach the field's observers. The boolean
 * switches start true, the sound view starts shown, volume starts at 0 and the Bluetooth login
 * flag starts false. Whatever reacts to these fields writes results back into them.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound.bean.ReadVolumeBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class QgjSoundSetViewModel extends BaseViewModel {

	/**
	 * The event fields up to allEvent carry no data: the empty string payload only marks that the
	 * click happened.
	 */
	public final ObservableField<Event<String>> backEvent = new ObservableField<>();
	public final ObservableField<Event<String>> soundEvent = new ObservableField<>();

	public final ObservableField<Event<String>> startEvent = new ObservableField<>();
	public final ObservableField<Event<String>> stopEvent = new ObservableField<>();
	public final ObservableField<Event<String>> lockEvent = new ObservableField<>();
	public final ObservableField<Event<String>> unlockEvent = new ObservableField<>();
	public final ObservableField<Event<String>> speedEvent = new ObservableField<>();
	public final ObservableField<Event<String>> allEvent = new ObservableField<>();

	public final ObservableField<Event<String>> tipEvent = new ObservableField<>();
	/**
	 * Master sound switch, read next to the per-action switches below; it starts true in the
	 * constructor.
	 */
	public final ObservableField<Boolean> soundType = new ObservableField<>();
	/**
	 * 是否开启启动音效
	 */
	public final ObservableField<Boolean> startType = new ObservableField<>();
	/**
	 * 是否开启熄火音效
	 */
	public final ObservableField<Boolean> stopType = new ObservableField<>();
	/**
	 * 是否开启上锁音效
	 */
	public final ObservableField<Boolean> lockType = new ObservableField<>();
	/**
	 * 是否开启解锁音效
	 */
	public final ObservableField<Boolean> unlockType = new ObservableField<>();
	/**
	 * 是否开启车速音效
	 */
	public final ObservableField<Boolean> speedType = new ObservableField<>();

	/**
	 * Neither isGps nor muteStatus is given a value here, so both read as null until something
	 * sets them.
	 */
	public final ObservableField<Integer> isGps = new ObservableField<>();
	public final ObservableField<Integer> muteStatus = new ObservableField<>();

	public final ObservableField<Boolean> soundViewGone = new ObservableField<>();

	/**
	 * Starts null rather than empty, so readers must handle a null list before any volumes arrive.
	 */
	public final ObservableField<List<ReadVolumeBean>> volumeViewBeans = new ObservableField<>();
	/**
	 * Wraps one ReadVolumeBean in an Event so a single volume entry can be handed on once per set.
	 */
	public final ObservableField<Event<ReadVolumeBean>> readVolumeBeanEvent = new ObservableField<>();
	public final ObservableField<Integer> volume = new ObservableField<>();

	public final ObservableField<Boolean> isBleLogin = new ObservableField<>();

	/**
	 * Gives every field that the screen reads at once a non-null start value, except the list,
	 * isGps and muteStatus.
	 */
	public QgjSoundSetViewModel() {
		soundType.set(true);
		startType.set(true);
		stopType.set(true);
		lockType.set(true);
		unlockType.set(true);
		speedType.set(true);
		soundViewGone.set(false);

		// Set to null explicitly, which matches the ObservableField default.
		volumeViewBeans.set(null);
		volume.set(0);
		isBleLogin.set(false);
	}

	public void onClick(View view) {
		// Ids with no case fall out of the switch and do nothing.
		switch (view.getId()) {
			case R.id.iv_back: {
				// Each button passes its own id, so the fast-repeat check is made separately for
				// every button rather than across the whole screen.
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
					backEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_sound_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_sound_switch)) {
					soundEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_start_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_start_switch)) {
					startEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_stop_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_stop_switch)) {
					stopEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_lock_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_lock_switch)) {
					lockEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_unlock_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_unlock_switch)) {
					unlockEvent.set(new Event<>(""));
				}
			}
			break;

			case R.id.iv_speed_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_speed_switch)) {
					speedEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.iv_all_switch: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_all_switch)) {
					allEvent.set(new Event<>(""));
				}
			}
			break;

			// A tap on the title text, not a switch, raises tipEvent.
			case R.id.tv_sound_title: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_title)) {
					tipEvent.set(new Event<>(""));
				}
			}
			break;
		}
	}
}
