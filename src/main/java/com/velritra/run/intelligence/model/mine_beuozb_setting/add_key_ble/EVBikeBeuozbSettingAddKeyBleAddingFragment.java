/*
 * Runs one attempt to add a remote key over Bluetooth. When the view is created, it writes an add
 * command through the shared VelritraBleManager and starts a one-second countdown, then waits for
 * the device reply to reach onSubscribe as a BaseEvent with tag 376. A success reply goes to the
 * view model's saveParts, and the save's outcome comes back through the observable fields wired in
 * addEventListener. Every other outcome, including the countdown reaching zero, opens
 * EVBikeQgjSettingAddKeyResultActivity with a result code and finishes this screen. The timer
 * thread only reads the count and posts tags 343 and 344, while onSubscribe changes the count and
 * the screen on the main thread.
 */
package com.velritra.run.intelligence.model.mine_beuozb_setting.add_key_ble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.application.VelritraApplication;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.databinding.ActivityEvbikeBeuozbSettingAddKeyBleAddingBinding;
import com.velritra.run.intelligence.model.bean.IntentMsg;
import com.velritra.run.intelligence.model.mine_evbike_setting.activity.EVBikeQgjSettingAddKeyResultActivity;
import com.velritra.run.intelligence.model.mine_jlfbxw_setting.bean.EVBikeJlfbxwSettingAddKeyBean;
import com.velritra.run.intelligence.model.util.ActivityUtils;
import com.velritra.run.intelligence.model.util.LogUtil;
import com.velritra.run.intelligence.model.util.StatusBarUtils;
import com.velritra.run.intelligence.model.util.StringUtils;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.velritra_ble.VelritraBleManager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EVBikeBeuozbSettingAddKeyBleAddingFragment extends BaseFragment {
	private ActivityEvbikeBeuozbSettingAddKeyBleAddingBinding mBinding;
	private EVBikeBeuozbSettingAddKeyBleAddingViewModel mViewModel;
	private IntentMsg intentMsg;
	/**
	 * Shared BLE manager taken from the application the first time the view is created; both the
	 * add and the delete commands are written through it.
	 */
	VelritraBleManager velritraBleManager;
	/**
	 * Null whenever no countdown runs: a cancelled Timer cannot take new tasks, so it is nulled
	 * after each cancel and cutDown builds a fresh one.
	 */
	private Timer timer;

	public static EVBikeBeuozbSettingAddKeyBleAddingFragment getInstance() {
		return new EVBikeBeuozbSettingAddKeyBleAddingFragment();
	}
	/**
	 * Wires each view-model field to a screen action; a callback fires on each set of its field,
	 * and one-shot payloads are unwrapped with getContentIfNotHandled.
	 */
	@Override
	public void addEventListener() {
		mViewModel.showMessageEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				VelritraToast.show(getActivity(), mViewModel.showMessageEvent.get().getContentIfNotHandled());
			}
		});
		mViewModel.startLoadingEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				showLoading();
			}
		});
		mViewModel.endLoadingEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				hideLoading();
			}
		});
		mViewModel.backEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				getActivity().finish();
			}
		});
		// A saved key posts tag 345 to other subscribers, then opens the result screen with code
		// 1, which goes with the success toast, and closes this one.
		mViewModel.addSuccEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				VelritraToast.show(getActivity(), "添加遥控器成功");
				EventBus.getDefault().post(new BaseEvent(345));
				IntentMsg intentMsg = new IntentMsg();
				intentMsg.qgjAddKeyResult = 1;
				ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
				getActivity().finish();
			}
		});
		mViewModel.addFailEvent.addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
			@Override
			public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
				// The server save failed, so the key just added on the device is removed again by
				// its id.
				// The countdown was stopped on the device's success reply; resume it so the screen
				// still ends with the timeout result instead of waiting forever.
				cutDown();
				EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean = mViewModel.addFailEvent.get().getContentIfNotHandled();

				String id = evBikeQgjSettingAddKeyBean.getId();
				// The id is read as a decimal number and rewritten as eight uppercase hex digits
				// padded with leading zeros, for example "255" becomes "ff", then "      ff", then
				// "000000FF".
				String id16str = Integer.toHexString(Integer.parseInt(id));
				id16str = String.format("%8s",id16str).replace(' ', '0').toUpperCase();
				LogUtil.i("app_nordicsemi", "--------------------------------- 删除ID: " + id16str);
				// Marks the last written command as the delete, where the add commands set 1.
				mViewModel.writeType.set(2);
				velritraBleManager.writeData("85094A410B" + id16str + "DE",3);
			}
		});

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mBinding = ActivityEvbikeBeuozbSettingAddKeyBleAddingBinding.inflate(inflater, container, false);
		mViewModel = new ViewModelProvider(this).get(EVBikeBeuozbSettingAddKeyBleAddingViewModel.class);
		mBinding.setViewModel(mViewModel);
		// The manager is looked up only when the fragment does not already hold one.
		if(velritraBleManager == null){
			velritraBleManager = VelritraApplication.getInstance().getVelritraBleManager();
		}
		// The launching screen passes the scanned key string and the checked key bean in an
		// IntentMsg under the extra "IntentMsg"; this same object is reused later for the timeout
		// and early-failure results.
		intentMsg  = getActivity().getIntent().getParcelableExtra("IntentMsg");
		mViewModel.addKeyScanStr.set(intentMsg.addKeyScanStr);
		mViewModel.checkKeyBean.set(intentMsg.checkKeyBean);
		LogUtil.i("app_add_key", "--------------------------------- adding   mViewModel.addKeyScanStr.get():" + mViewModel.addKeyScanStr.get());

		// Registered here and unregistered in onDestroy, so countdown ticks and device replies
		// reach onSubscribe only while the fragment lives.
		EventBus.getDefault().register(this);
		return mBinding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		setupView();

		// The attempt starts only when a checked key bean with a non-empty key and type arrived;
		// otherwise nothing is written to the device and the screen reports failure with code 4 at
		// once.
		if(mViewModel.checkKeyBean.get() != null && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getKey()) && StringUtils.isNotEmptyString(mViewModel.checkKeyBean.get().getType())){
			addRemoteController(mViewModel.checkKeyBean.get().getType());
			cutDown();
		}else{
			VelritraToast.show(getActivity(), "添加遥控器失败");
			intentMsg.qgjAddKeyResult = 4;
			ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
			getActivity().finish();
		}
	}

	@Override
	public void removeEventListener() {

	}

	/**
	 * Schedules a repeating task on the timer's own thread, first after one second and then every
	 * second, posting 343 while the count is above zero and 344 once it is not. With the count at
	 * 10, ticks at one to ten seconds bring it to zero and the tick at about eleven seconds ends
	 * in the timeout. The count is not reset here, so a resumed countdown continues from what was
	 * left.
	 */
	private void cutDown(){
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				if(mViewModel.cunDownNum.get() > 0){
					EventBus.getDefault().post(new BaseEvent(343));
				}else {
					EventBus.getDefault().post(new BaseEvent(344));
				}
			}
		}, 1000, 1000);
	}

	/**
	 * Type "1" selects the first add command and any other type, null included, selects the
	 * second; both set writeType to 1 before writing.
	 */
	private void addRemoteController(String type){
		if(type != null && (type == "1" || "1".equals(type))){
			mViewModel.writeType.set(1);
			velritraBleManager.writeData("85064A4109011003789ABCDE",3);
		}else{
			mViewModel.writeType.set(1);
			velritraBleManager.writeData("85064A4109001003789ABCDE",3);
		}
	}

	/**
	 * 初始化控件
	 */
	public void setupView(){
		// Plays the add animation from the "addkey" asset folder at normal speed, repeated 30
		// times; the timeout path rewinds and cancels it.
		mBinding.lavAdd.setImageAssetsFolder("addkey");
		mBinding.lavAdd.setAnimation("addkey/addkey.json");
		mBinding.lavAdd.setSpeed(1f);
		mBinding.lavAdd.setRepeatCount(30);
		mBinding.lavAdd.playAnimation();

	}

	@Override
	public void onResume() {
		super.onResume();
		StatusBarUtils.setStatusTransparent(getActivity());
		StatusBarUtils.setStatusFont(getActivity(),true);
	}

	/**
	 * Delivered on the main thread whichever thread posted, so timer ticks and device replies can
	 * safely change the view model and the views here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSubscribe(BaseEvent baseEvent) {
		int msgTag = baseEvent.getTag();
		Integer cunDown;
		switch (msgTag) {
			case 343:
				// Each 343 tick lowers the count by one and never takes it below zero.
				cunDown = mViewModel.cunDownNum.get();
				if(cunDown > 0){
					mViewModel.cunDownNum.set(--cunDown);
				}
				break;
			// The timer is cancelled first so no further ticks arrive, then the animation is reset
			// and the result screen opens with code 2, reusing the incoming IntentMsg.
			case 344:
				//倒计时结束
				if (timer != null) {
					timer.cancel();
					timer = null;
				}
				mBinding.lavAdd.setProgress(0);
				mBinding.lavAdd.pauseAnimation();
				mBinding.lavAdd.cancelAnimation();
				VelritraToast.show(getActivity(), "添加遥控器超时");
				intentMsg.qgjAddKeyResult = 2;
				ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
				getActivity().finish();
				break;
			case 376:
				// The reply is a string whose characters 6 to 10 name the reply and 10 to 12 give
				// its state; replies other than 4109 and 4107 are ignored.
				String data = (String) baseEvent.getObject();
				LogUtil.i("app_nordicsemi", "--------------------------------- 收到设备发送的信息: "+data);
				String comPage = data.substring(6, 10);//0x4109
				LogUtil.i("app_nordicsemi", "---------------------------------  comPage: " + comPage);
				if(comPage.equals("4109") || "4109" == comPage){
					LogUtil.i("app_nordicsemi", "--------------------------------- 4109");
					String state = data.substring(10, 12);//状态
					LogUtil.i("app_nordicsemi", "--------------------------------- 状态: " + state);
					// This local IntentMsg hides the field, so results sent from this branch carry
					// only their code, not the scanned key string or the checked key bean.
					IntentMsg intentMsg = new IntentMsg();
					switch (state) {
						// Success does not finish the screen. It waits for the server save, and
						// the countdown is stopped meantime (a failed save restarts it).
						case "01":
							//添加成功
							String id = data.substring(12, 24);//id
							LogUtil.i("app_nordicsemi", "--------------------------------- id: " + id);
							// The success branch reads up to character 30, so the reply must hold
							// at least 30 characters.
							String prop = data.substring(24, 26);//prop
							LogUtil.i("app_nordicsemi", "--------------------------------- prop: " + prop);
							String index = data.substring(26, 28);//index
							LogUtil.i("app_nordicsemi", "--------------------------------- index: " + index);
							String keyCount = data.substring(28, 30);//keyCount
							LogUtil.i("app_nordicsemi", "--------------------------------- keyCount: " + keyCount);
							// The fields cut from the reply fill the bean that saveParts sends,
							// and a failed save hands the same bean back for the delete.
							EVBikeJlfbxwSettingAddKeyBean evBikeQgjSettingAddKeyBean = new EVBikeJlfbxwSettingAddKeyBean();
							evBikeQgjSettingAddKeyBean.setId(id);
							evBikeQgjSettingAddKeyBean.setKeyIndex(index);
							evBikeQgjSettingAddKeyBean.setProp(prop);
							evBikeQgjSettingAddKeyBean.setKeyCount(keyCount);
							if (timer != null) {
								timer.cancel();
								timer = null;
							}
							// The scanned key string is sent to the server as the device key,
							// alongside the reply fields.
							mViewModel.saveParts(mViewModel.addKeyScanStr.get(),evBikeQgjSettingAddKeyBean);
							break;
						case "02":
							VelritraToast.show(getActivity(), "添加遥控器失败");
							intentMsg.qgjAddKeyResult = 4;
							ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
							getActivity().finish();
							break;
						// Device state 05 goes with the duplicate toast and code 3, and state 04
						// with the timeout toast and code 2, the same code the countdown uses.
						case "05":
							//已存在
							VelritraToast.show(getActivity(), "请勿重复添加钥匙");
							intentMsg.qgjAddKeyResult = 3;
							ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
							getActivity().finish();
							break;
						case "04":
							VelritraToast.show(getActivity(), "添加遥控器超时");
							intentMsg.qgjAddKeyResult = 2;
							ActivityUtils.launchActivity(getActivity(), EVBikeQgjSettingAddKeyResultActivity.class,intentMsg);
							getActivity().finish();
							break;
						// Any other state leaves the screen and the countdown running.
						default:
							break;
					}
				}else if(comPage.equals("4107") || "4107" == comPage){
					LogUtil.i("app_nordicsemi", "--------------------------------- 4107");
					String state = data.substring(10, 12);//状态
					// A 4107 reply with state 01 only shows a toast; the screen stays until the
					// resumed countdown ends it.
					if(state == "01" || "01".equals(state)){
						VelritraToast.show(getActivity(), "添加失败，已删除");
					}
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancelling the timer stops ticks from being posted after the fragment is gone, and the
		// unregister matches the register in onCreateView.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		EventBus.getDefault().unregister(this);
	}
}
