/*
 * Holds the bindable state and the one-shot events for the custom sound-effect screen, shared by
 * its three list adapters and its buttons. onClick turns taps on known view ids into empty-payload
 * events, with each id checked against its own fast-repeat guard. The adapters raise their own
 * events that carry the tapped bean: playEvent and deleteEvent from the sound list, setEvent from
 * the view list, and changeBean with changeEvent from the change list. The constructor starts with
 * sound and seek enabled, progress at 0, both list and sound views hidden, both lists null and the
 * Bluetooth login flag false.
 */
package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;

import java.util.List;

public class QgjSoundEffectSetViewModel extends BaseViewModel {

	/**
	 * These four event fields carry no data; a new Event is set for each accepted tap.
	 */
	public final ObservableField<Event<String>> backEvent = new ObservableField<>();
	public final ObservableField<Event<String>> soundEvent = new ObservableField<>();
	/**
	 * Raised by two different buttons, iv_add and tv_add.
	 */
	public final ObservableField<Event<String>> addEvent = new ObservableField<>();
	public final ObservableField<Event<String>> volumeSetEvent = new ObservableField<>();

	/**
	 * Raised by a tap on the volume title text, while a tap on the volume row raises
	 * volumeSetEvent.
	 */
	public final ObservableField<Event<String>> volumeSetTagEvent = new ObservableField<>();

	/**
	 * Set by QgjSoundEffectSetAdapter with the bean of the row whose play or delete icon was
	 * tapped.
	 */
	public final ObservableField<Event<QgjSoundEffectSetBean>> playEvent = new ObservableField<>();
	public final ObservableField<Event<QgjSoundEffectSetBean>> deleteEvent = new ObservableField<>();
	/**
	 * Set by QgjSoundEffectSetViewAdapter with the tapped row's bean.
	 */
	public final ObservableField<Event<QgjSoundEffectViewBean>> setEvent = new ObservableField<>();

	/**
	 * Plain field, not an Event; QgjSoundEffectSetChangeAdapter writes it just before it raises
	 * changeEvent, so changeEvent observers should read the bean from here.
	 */
	public final ObservableField<QgjSoundEffectSetChangeBean> changeBean = new ObservableField<>();
	public final ObservableField<Event<String>> changeEvent = new ObservableField<>();
	/**
	 * Both lists start null, so readers must handle null before any data is set.
	 */
	public final ObservableField<List<QgjSoundEffectViewBean>> viewListBean = new ObservableField<>();
	public final ObservableField<List<QgjSoundEffectSetBean>> soundListBean = new ObservableField<>();

	/**
	 * Seek bar state: seekType starts true and seekProgress starts at 0.
	 */
	public final ObservableField<Boolean> seekType = new ObservableField<>();
	public final ObservableField<Integer> seekProgress = new ObservableField<>();
	public final ObservableField<Boolean> listViewGone = new ObservableField<>();
	public final ObservableField<Boolean> soundViewGone = new ObservableField<>();
	/**
	 * isGps and muteStatus have no start value and read as null until set.
	 */
	public final ObservableField<Integer> isGps = new ObservableField<>();
	public final ObservableField<Integer> muteStatus = new ObservableField<>();
	public final ObservableField<Boolean> soundType = new ObservableField<>();
	public final ObservableField<Boolean> isBleLogin = new ObservableField<>();


	/**
	 * Both gone flags start true, so the list and sound views begin hidden.
	 */
	public QgjSoundEffectSetViewModel() {
		soundType.set(true);
		seekType.set(true);
		seekProgress.set(0);
		listViewGone.set(true);
		soundViewGone.set(true);

		// Set to null explicitly, which matches the ObservableField default.
		viewListBean.set(null);
		soundListBean.set(null);
		isBleLogin.set(false);
	}

	/**
	 * Ids with no case are ignored.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_back: {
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
			// iv_add and tv_add raise the same addEvent, but each passes its own id to the
			// fast-repeat check.
			case R.id.iv_add: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_add)) {
					addEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.cl_sound_volume: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.cl_sound_volume)) {
					volumeSetEvent.set(new Event<>(""));
				}
			}
			break;
			case R.id.tv_sound_volume_title: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_sound_volume_title)) {
					volumeSetTagEvent.set(new Event<>(""));
				}
			}
			break;
			// Same event as the iv_add case, reached from a text label.
			case R.id.tv_add: {
				if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add)) {
					addEvent.set(new Event<>(""));
				}
			}
			break;
		}
	}
}
