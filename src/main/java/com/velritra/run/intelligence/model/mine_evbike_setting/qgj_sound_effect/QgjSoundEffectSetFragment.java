package com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.huangxiaoliang.popup.PopupCompat;
import com.pelvivo.manager.CommandDistributionServices;
import com.renlatec.ble_new.util.BleUtil;
import com.ixvera.blesdk.common.value.CommonResult;
import com.ixvera.blesdk.common.value.OpSmartMusic;
import com.ixvera.blesdk.model.SingleConnectionViewModel;
import com.ixvera.misc.SmartMusicJuggler.AudioResult;
import com.ixvera.misc.SmartMusicJuggler.AudioTransmitDialogFragment;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityQgjSoundEffectSetBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectSetChangeBean;
import com.velritra.run.intelligence.model.mine_evbike_setting.qgj_sound_effect.bean.QgjSoundEffectViewBean;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Sound effects of the alarm over BLE. The upper list holds the user's ringtones (.aac files in
 * the app's ringtones folder), the lower one the device's sounds read with ecuSmartMusicInfo.
 * Tapping a device sound offers the ringtones; a chosen one is sent through
 * AudioTransmitDialogFragment, whose result comes back through onAudioTransmit.
 */
public class QgjSoundEffectSetFragment extends BaseFragment {

	private static final String TAG = "qgj_sound_effect";

	private QgjSoundEffectSetViewModel mViewModel;
	private ActivityQgjSoundEffectSetBinding mBinding;
	private QgjSoundEffectSetAdapter adapter;
	private QgjSoundEffectSetViewAdapter viewAdapter;
	private QgjSoundEffectSetChangeAdapter changeAdapter;

	protected CommandDistributionServices distributionServices;
	protected SingleConnectionViewModel connectionViewModel;

	private MediaPlayer mediaPlayer;
	/**
	 * Formats the device accepts, from the last ecuSmartMusicInfo reply; handed to the transmit
	 * dialog.
	 */
	private int supportFormat = 0;

	/**
	 * Every call returns a new fragment. The host activity also calls it to pass on transfer
	 * results, which is why onAudioTransmit only posts events to the instance on screen.
	 */
	public static QgjSoundEffectSetFragment getInstance() {
		return new QgjSoundEffectSetFragment();
	}

	/**
	 * The user's ringtones, the .aac files of the app's ringtones folder.
	 */
	private static List<File> getUserRingtones() {
		return FileUtils.listFilesInDirWithFilter(PathUtils.getExternalAppRingtonesPath(),
				file -> file.getName().toLowerCase().endsWith(".aac"));
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		mBinding = ActivityQgjSoundEffectSetBinding.inflate(inflater, container, false);
		mViewModel = new ViewModelProvider(this).get(QgjSoundEffectSetViewModel.class);
		mBinding.setViewModel(mViewModel);
		mViewModel.isGps.set(((IntentMsg) getActivity().getIntent().getParcelableExtra("IntentMsg")).isGps);
		distributionServices = VelritraApplication.getInstance().getBleServiceInstance();
		connectionViewModel = distributionServices.getGlobalConnectionViewModel();
		EventBus.getDefault().register(this);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupRecyclerView();
		initList();
		initViewList();
	}

	@Override
	public void addEventListener() {
		mViewModel.showMessageEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
			}
		});
		mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				showLoading();
			}
		});
		mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				hideLoading();
			}
		});
		mViewModel.backEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				getActivity().finish();
			}
		});
		mViewModel.playEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				QgjSoundEffectSetBean bean = mViewModel.playEvent.get().getContentIfNotHandled();
				if (bean == null || !play(bean.getFile())) {
					return;
				}
				// The row shows as playing until the clip ends.
				mediaPlayer.setOnCompletionListener(mp -> {
					bean.setPlay(false);
					adapter.setBean(bean);
				});
				bean.setPlay(true);
				adapter.setBean(bean);
			}
		});
		mViewModel.deleteEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				QgjSoundEffectSetBean bean = mViewModel.deleteEvent.get().getContentIfNotHandled();
				if (bean != null) {
					FileUtils.delete(bean.getFile());
					initList();
				}
			}
		});
		mViewModel.setEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				QgjSoundEffectViewBean viewBean = mViewModel.setEvent.get().getContentIfNotHandled();
				if (viewBean != null && viewBean.getMusicInfo() != null) {
					showChangeDialog(viewBean.getMusicInfo());
				}
			}
		});
		// A checked ringtone is previewed; unchecking it, or the default entry, stops the preview.
		mViewModel.changeEvent.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(Observable observable, int i) {
				QgjSoundEffectSetChangeBean bean = mViewModel.changeBean.get();
				if (bean != null && bean.getIndex() != 0 && Boolean.TRUE.equals(bean.getCheck())) {
					play(bean.getFile());
				} else {
					pausePlay();
				}
			}
		});
	}

	/**
	 * Index 0 is the device's default sound and sends nothing; ringtone i of the folder is entry
	 * i + 1.
	 */
	private void showChangeDialog(OpSmartMusic.MusicInfo musicInfo) {
		if (!musicInfo.supportUserDefined()) {
			VelritraToast.show(getActivity(), "该音效不支持自定义");
			return;
		}
		List<QgjSoundEffectSetChangeBean> list = new ArrayList<>();
		QgjSoundEffectSetChangeBean first = new QgjSoundEffectSetChangeBean();
		first.setIndex(0);
		first.setName("默认音效");
		first.setCheck(false);
		list.add(first);
		List<File> ringtones = getUserRingtones();
		for (int i = 0; i < ringtones.size(); i++) {
			QgjSoundEffectSetChangeBean bean = new QgjSoundEffectSetChangeBean();
			bean.setIndex(i + 1);
			bean.setFile(ringtones.get(i));
			bean.setName(ringtones.get(i).getName());
			bean.setCheck(false);
			list.add(bean);
		}
		mViewModel.changeBean.set(null);
		PopupCompat.get().asDialogActivity(getActivity())
				.themeStyle(R.style.MTPopup_Dialog)
				.view(R.layout.dialog_pup_bottom_video_change)
				.radiusSideTop(50)
				.animStyle(R.style.main_menu_animStyle)
				.width(ViewGroup.LayoutParams.MATCH_PARENT)
				.height(ViewGroup.LayoutParams.WRAP_CONTENT)
				.dimAmount(0.5f)
				.cancelable(false)
				.cancelableOutside(false)
				.gravity(Gravity.BOTTOM)
				.clickListener(R.id.tv_commint, (popup, view, holder) -> {
					QgjSoundEffectSetChangeBean bean = mViewModel.changeBean.get();
					if (bean == null || bean.getIndex() == null || !Boolean.TRUE.equals(bean.getCheck())) {
						VelritraToast.show(getActivity(), "请选择音效");
						return;
					}
					pausePlay();
					if (bean.getIndex() != 0) {
						LogUtil.i(TAG, "transmit tag: " + musicInfo.tag + " file: " + bean.getName() + " supportFormat: " + supportFormat);
						AudioTransmitDialogFragment.getInstance(musicInfo.tag, bean.getFile(), supportFormat)
								.show(getActivity().getSupportFragmentManager(), "audio_transmit_dlg");
					}
					popup.dismiss();
				})
				.clickListener(R.id.iv_cancel, (popup, view, holder) -> {
					pausePlay();
					popup.dismiss();
				})
				.bindViewListener(holder -> {
					((TextView) holder.getView(R.id.tv_tip)).setText("设置音效");
					((TextView) holder.getView(R.id.tv_name_current)).setText(musicInfo.isUserDefined() ? musicInfo.name : "默认音效");
					RecyclerView recyclerView = holder.getView(R.id.rv_sound);
					RecyclerViewUtils.initLinearRecyclerView(getContext(), recyclerView, 0, R.color.ceff0f5);
					changeAdapter = new QgjSoundEffectSetChangeAdapter(getContext(), mViewModel);
					recyclerView.setAdapter(changeAdapter);
					changeAdapter.setBeans(list);
				})
				.create().show();
	}

	public void setupRecyclerView() {
		RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvMsg, 0, R.color.ceff0f5);
		adapter = new QgjSoundEffectSetAdapter(getContext(), mViewModel);
		mBinding.rvMsg.setAdapter(adapter);
		RecyclerViewUtils.initLinearRecyclerView(getContext(), mBinding.rvEffect, 0, R.color.ceff0f5);
		viewAdapter = new QgjSoundEffectSetViewAdapter(getContext(), mViewModel);
		mBinding.rvEffect.setAdapter(viewAdapter);
	}

	/**
	 * Rebuilds the ringtone list from the folder; the bean index is the listing position.
	 */
	public void initList() {
		List<File> ringtones = getUserRingtones();
		List<QgjSoundEffectSetBean> list = new ArrayList<>();
		for (int i = 0; i < ringtones.size(); i++) {
			list.add(new QgjSoundEffectSetBean(ringtones.get(i), false, i));
		}
		mViewModel.listViewGone.set(list.isEmpty());
		mViewModel.soundListBean.set(list);
		adapter.setBeans(list);
	}

	/**
	 * Reads the device's sounds. It stops with a toast when Bluetooth is off or the link is not
	 * logged in, and a failed read only shows a toast.
	 */
	public void initViewList() {
		if (!BleUtil.checkBluetoothAndIsOpen(mActivity)) {
			VelritraToast.show(getActivity(), "蓝牙未开启");
			mViewModel.isBleLogin.set(false);
			return;
		}
		if (connectionViewModel == null || !connectionViewModel.isConnected() || !connectionViewModel.getLoginConnectionState().isLogin()) {
			VelritraToast.show(getActivity(), getString(R.string.toast_ble_not_connected));
			mViewModel.isBleLogin.set(false);
			return;
		}
		mViewModel.isBleLogin.set(true);
		connectionViewModel.ecuSmartMusicInfo().observe(getActivity(), response -> {
			if (response.isStatusOK() && response.getData() != null) {
				supportFormat = response.getData().supportFormat;
				List<QgjSoundEffectViewBean> beans = new ArrayList<>();
				List<OpSmartMusic.MusicInfo> musics = response.getData().musics;
				for (int i = 0; musics != null && i < musics.size(); i++) {
					QgjSoundEffectViewBean bean = new QgjSoundEffectViewBean();
					bean.setIndex(i);
					bean.setMusicInfo(musics.get(i));
					beans.add(bean);
				}
				mViewModel.soundViewGone.set(beans.isEmpty());
				mViewModel.viewListBean.set(beans);
				viewAdapter.setBeans(beans);
			} else {
				VelritraToast.show(getActivity(), "音效读取失败");
			}
		});
	}

	/**
	 * A failure posts 566 with its code; success posts 563, which reads the device's sounds again.
	 */
	public void onAudioTransmit(AudioResult audioResult, int audioTag, int audioCategory, File file) {
		if (!audioResult.isSuccess()) {
			EventBus.getDefault().post(new BaseEvent(566, audioResult.getCode()));
		} else {
			EventBus.getDefault().post(new BaseEvent(563));
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSubscribe(BaseEvent event) {
		switch (event.getTag()) {
			case 563:
				initViewList();
				break;
			case 566:
				if (event.getObject() == CommonResult.OUT_OF_SPACE) {
					VelritraToast.show(getActivity(), "音效空间不足，需要恢复一条音效为默认才可以设置新的音效");
				} else {
					VelritraToast.show(getActivity(), "音效传输失败，检查蓝牙是否正常连接");
				}
				break;
		}
	}

	/**
	 * Starts the file from its beginning; false when it cannot be played.
	 */
	private boolean play(File file) {
		if (file == null) {
			return false;
		}
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(file.getPath());
			mediaPlayer.prepare();
		} catch (IOException e) {
			LogUtil.e(TAG, "play failed: " + e.getMessage());
			return false;
		}
		mediaPlayer.start();
		return true;
	}

	private void pausePlay() {
		if (mediaPlayer != null && mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		StatusBarUtils.setStatusTransparent(getActivity());
		StatusBarUtils.setStatusFont(getActivity(), true);
	}

	@Override
	public void removeEventListener() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		EventBus.getDefault().unregister(this);
	}
}
