/*
 * Builds and drives one row view for an AMap offline-map city, shown either in a city-list layout
 * or in a download-manage layout inside the same inflated view. The constructor inflates the
 * views, creates the presenter, attaches one shared click listener and loads the string and
 * drawable beans, in that order. setmMapCity applies theme colours and then routes the city
 * through an RxJava stream that switches to the main thread, where onNext stores the city and page
 * flag and renders the name, size and status. Click handling reads the stored city and the current
 * button text to decide whether to download, pause, cancel or delete through the shared
 * OfflineMapManager.
 */
package net.fennora.sytaren.system.model;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.offlinemap.OfflineMapCity;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.amap.api.maps.offlinemap.OfflineMapStatus;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import net.fennora.sytaren.common.dialog.StandardDialog;
import net.fennora.sytaren.common.dialog.VirtualDialogFactory;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.present.impl.OfflineMapChildPresent;
import net.fennora.sytaren.system.source_bean.DrawableBean;
import net.fennora.sytaren.system.source_bean.StringBean;
import net.fennora.sytaren.system.utils.GlobTool;
import net.fennora.sytaren.system.view.sub_inter.IOfflineMapChildView;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.PendingIntentUtil;

public class OfflineMapChild implements IOfflineMapChildView {
	public static final String TAG = OfflineMapChild.class.getSimpleName();
	/**
	 * Set to true by the NEW_VERSION and CHECKUPDATES statuses; nothing in this class sets it back
	 * to false.
	 */
	private boolean has_update = false;
	/**
	 * Holds one Rx subscription per city name. Entries are added in onSubscribe, and removed and
	 * disposed when that city reports state code 4.
	 */
	private HashMap<String, Disposable> mSubscriptions = new HashMap<>();
	private OfflineMapManager amapManager;
	protected View mChildView;
	protected OfflineMapCity mMapCity;
	protected RelativeLayout mRlCitylistRoot;
	protected RelativeLayout mRlDownManageRoot;
	protected TextView mTvCityListCityName;
	protected TextView mTvCityListCitySize;
	protected TextView mTvCityListDown;
	protected TextView mTvDownManageCityName;
	protected TextView mTvDownManageCitySize;
	protected TextView mTvDownManageCancel;
	protected TextView mTvDownManagePauseContinue;
	protected TextView mTvDownNamagePercent;
	protected boolean isDownloadedItem = true;
	/**
	 * Copied from the model in onNext. It chooses which of the two layouts the name, size and
	 * status methods write to.
	 */
	protected boolean isDownloadManagePager;
	protected StringBean mStringBean;
	protected DrawableBean mDrawableBean;
	protected OfflineMapChildPresent mPresent;
	protected Context mContext;
	private boolean isProvince = false;

	/**
	 * The order matters: setupListener needs the views from assignViews, and the status methods
	 * need mStringBean from doAction. mSingleClickListener is a field initializer, so it already
	 * exists when setupListener runs.
	 */
	public OfflineMapChild(OfflineMapManager amapManager, Activity mContext) {
		this.mContext = mContext;
		this.amapManager = amapManager;
		assignViews(null);
		setupPresent();
		setupListener();
		doAction();
	}

	/**
	 * Double-checked creation under a class-wide lock. Because it is called only from the
	 * constructor, mPresent is null here and one presenter is created per instance.
	 */
	private void setupPresent() {
		if (mPresent == null) {
			synchronized (OfflineMapChild.class) {
				if (mPresent == null) mPresent = new OfflineMapChildPresent(this);
			}
		}
	}

	/**
	 * Returns null until onNext has stored a city.
	 */
	public String getCityName() {
		if (mMapCity != null) return mMapCity.getCity();
		return null;
	}

	/**
	 * A null city is ignored. Theme colours are applied right away on the calling thread, while
	 * text and status are set later on the main thread by runObserable. The page flag travels in
	 * the model and only reaches the field in onNext.
	 */
	public synchronized void setmMapCity(OfflineMapCity mapCity, boolean isDownloadManagePager) {
		if (mapCity == null) return;
		Theme phoneTheme = ThemeManager.get().getPhoneTheme();
		mTvCityListCityName.setTextColor(phoneTheme.color(R.color.C_Text_Main));
		mTvCityListCitySize.setTextColor(phoneTheme.color(R.color.C_Text_Scend));
		mTvDownManageCityName.setTextColor(phoneTheme.color(R.color.C_Text_Main));
		mTvDownManageCitySize.setTextColor(phoneTheme.color(R.color.C_Text_Scend));
		mRlCitylistRoot.setBackgroundColor(phoneTheme.color(R.color.C_List_Bg));
		mRlDownManageRoot.setBackgroundColor(phoneTheme.color(R.color.C_List_Bg));
		final OfflineMapChildModel model = new OfflineMapChildModel(mapCity, isDownloadManagePager);
		//rx 处理数据
		runObserable(model);
	}

	/**
	 * Emits the single model on a new thread created for each call and delivers it on the Android
	 * main thread, so every view update in onNext runs on the UI thread.
	 */
	public void runObserable(OfflineMapChildModel mapCity) {
		Scheduler scheduler = Schedulers.newThread();
		Observable<OfflineMapChildModel> observable = Observable.create(
				emitter -> {
					emitter.onNext(mapCity);
					emitter.onComplete();
				});

		observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Observer<OfflineMapChildModel>() {
					@Override
					public void onSubscribe(Disposable d) {
						// The disposable is stored under the city name so that a city in state 4
						// can be unsubscribed in onNext.
						mSubscriptions.put(mapCity.mOfflineMapCity.getCity(), d);
					}

					@Override
					public void onNext(OfflineMapChildModel s) {
						String city = s.mOfflineMapCity.getCity();
						int state = s.mOfflineMapCity.getState();
						int completeCode = s.mOfflineMapCity.getcompleteCode();
						mMapCity = s.mOfflineMapCity;
						// The field must be set before the calls below, because setNameAndSize and
						// the status methods read the field rather than a parameter.
						isDownloadManagePager = s.isDownloadManagePager;
						String size = GlobTool.saveTwoDigitsAfterDecimalPoint(s.mOfflineMapCity.getSize());
						//设置城市+大小
						setNameAndSize(city, size);
						//设置默认状态
						initDefaulStatus(isDownloadManagePager);
						//展示状态
						showDefaulStatus(state, completeCode, city);
						// For state code 4 the stored subscription for this city is removed and
						// disposed; for any other state it stays in the map.
						if (state == 4) {
							Disposable remove = mSubscriptions.remove(city);
							if (remove != null && !remove.isDisposed()) {
								remove.dispose();
							}
						}
					}

					@Override
					public void onError(Throwable e) {
						L.e(TAG, e);
					}

					@Override
					public void onComplete() {
					}
				});
	}

	/**
	 * Writes to whichever layout the current page flag selects.
	 */
	public void setNameAndSize(String cityName, String citySize) {
		if (isDownloadManagePager) {
			mTvDownManageCityName.setText(cityName);
			mTvDownManageCitySize.setText(citySize);
		} else {
			mTvCityListCityName.setText(cityName);
			mTvCityListCitySize.setText(citySize);
		}
	}

	/**
	 * Shows one root layout and hides the other with GONE, so the hidden one takes no space.
	 */
	public void initDefaulStatus(boolean isDownloadManagePager) {
		if (isDownloadManagePager) showDownManageLayout();
		else showCityListLayout();
	}

	public void showCityListLayout() {
		mRlCitylistRoot.setVisibility(View.VISIBLE);
		mRlDownManageRoot.setVisibility(View.GONE);
	}

	public void showDownManageLayout() {
		mRlCitylistRoot.setVisibility(View.GONE);
		mRlDownManageRoot.setVisibility(View.VISIBLE);
	}

	/**
	 * Maps an OfflineMapStatus code to a rendering. Network and start failures are drawn as
	 * paused, SD card and AMap exceptions restart the app, and unknown codes leave the view as
	 * initDefaulStatus set it.
	 */
	private void showDefaulStatus(int status, int completeCode, String downName) {
		switch (status) {
			case OfflineMapStatus.SUCCESS:
				showDownloadedStatus(status, completeCode);//显示已经下载
				break;
			case OfflineMapStatus.LOADING:
				showDownloadingStatus(completeCode);
				break;
			case OfflineMapStatus.UNZIP:
				showUnZipStatus();
				break;
			case OfflineMapStatus.WAITING:
				showWaitingStatus();
				break;
			case OfflineMapStatus.PAUSE:
				showPauseStatus(completeCode);
				break;
			case OfflineMapStatus.NEW_VERSION:
				L.e(TAG, " NEW_VERSION");
				has_update = true;//新的版本，需要更新
				showCheckUpdatesStatus(status, downName);
				break;
			case OfflineMapStatus.EXCEPTION_SDCARD:
				restartApp();
				L.e(TAG, " EXCEPTION_SDCARD");
				break;
			case OfflineMapStatus.EXCEPTION_NETWORK_LOADING:
				showPauseStatus(completeCode);
				L.e(TAG, " EXCEPTION_NETWORK_LOADING");
				break;
			case OfflineMapStatus.START_DOWNLOAD_FAILD:
				showPauseStatus(completeCode);
				L.e(TAG, " START_DOWNLOAD_FAILD");
				break;
			case OfflineMapStatus.EXCEPTION_AMAP:
				restartApp();
				L.e(TAG, " EXCEPTION_AMAP");
				break;
			case OfflineMapStatus.ERROR:
				showErrorStatus();
				break;
			case OfflineMapStatus.CHECKUPDATES:
				has_update = true;//需要更新
				showCheckUpdatesStatus(status, downName);
				break;
			default:
				break;
		}
	}

	/**
	 * Calls remove once for each city the manager reports as downloaded; an empty list does
	 * nothing.
	 */
	public void deleteAllOfflineMap() {
		List<OfflineMapCity> mapCities = amapManager.getDownloadOfflineMapCityList();
		for (OfflineMapCity city : mapCities) {
			String mapCityName = city.getCity();
			amapManager.remove(mapCityName);
		}
	}

	/**
	 * Clears all offline maps and shows an error toast. It then schedules the app's launch intent
	 * about 500 ms later with a one-shot PendingIntent and ends the process with System.exit(0).
	 * If AlarmManager is unavailable, the process still exits but no relaunch is scheduled.
	 */
	private void restartApp() {
		deleteAllOfflineMap();
		CToast.show(R.string.offlinemap_error);
		Intent intent = mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName());
		PendingIntent pi = PendingIntentUtil.getActivity(mContext.getApplicationContext(), 0,
				intent, PendingIntent.FLAG_ONE_SHOT);
		AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
		if (am != null) {
			am.set(AlarmManager.RTC, System.currentTimeMillis() + 500, pi);
		}
		System.exit(0);
	}

	/**
	 * In the manage layout the percent text shows the unzipping label and the cancel button reads
	 * delete. In the city list the button is disabled while unzipping.
	 */
	public void showUnZipStatus() {
		if (isDownloadManagePager) {
			mTvDownManagePauseContinue.setVisibility(View.GONE);
			mTvDownNamagePercent.setText(mStringBean.system_offline_unzipping);
			mTvDownManageCancel.setText(mStringBean.system_offline_delete);
		} else {
			mTvCityListDown.setEnabled(false);
			mTvCityListDown.setText(mStringBean.system_offline_unzipping);
		}
	}

	private void showWaitingStatus() {
		if (isDownloadManagePager) {
			mTvDownManagePauseContinue.setVisibility(View.GONE);
			mTvDownNamagePercent.setVisibility(View.VISIBLE);
			mTvDownNamagePercent.setText(mStringBean.system_offline_waiting);
			mTvDownManageCancel.setText(mStringBean.system_offline_cancel);
		} else {
			mTvCityListDown.setEnabled(false);
			mTvCityListDown.setText(mStringBean.system_offline_waiting);
		}
	}

	/**
	 * Unlike waiting or unzipping, the error state leaves the city-list button enabled, so the
	 * download can be started again.
	 */
	private void showErrorStatus() {
		if (isDownloadManagePager) {
			mTvDownManagePauseContinue.setVisibility(View.GONE);
			mTvDownNamagePercent.setVisibility(View.VISIBLE);
			mTvDownNamagePercent.setText(mStringBean.system_offline_error);
			mTvDownManageCancel.setText(mStringBean.system_offline_cancel);
		} else {
			mTvCityListDown.setEnabled(true);
			mTvCityListDown.setText(mStringBean.system_offline_error);
		}
	}

	/**
	 * Enables the city-list button with the download label. When has_update is true, the
	 * pause/continue button is also hidden.
	 */
	public void showCheckUpdatesStatus(int status, String downName) {
		String downStringOne = mStringBean.system_offline_has_update;
		String downStringTwo = mStringBean.system_offline_download;
		mTvCityListDown.setEnabled(true);
		if (isDownloadManagePager) {
			mTvDownManageCancel.setText(mStringBean.system_offline_delete);
		}
		if (has_update) {
			mTvCityListDown.setText(downStringTwo);
			mTvDownManagePauseContinue.setVisibility(View.GONE);
		} else {
			mTvCityListDown.setText(downStringTwo);
		}
	}

	/**
	 * Linear scan of the downloaded list by exact name match. Returns false when the list is empty
	 * or no name matches.
	 */
	public boolean hasDownLoaded(String mapCityName) {
		List<OfflineMapCity> mapCities = amapManager.getDownloadOfflineMapCityList();
		for (OfflineMapCity city : mapCities) {
			if (city.getCity().equals(mapCityName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Example: completeCode 42 shows 42% next to a pause button, so a later click on that button
	 * takes the listener's pause branch.
	 */
	public void showDownloadingStatus(int completeCode) {
		if (isDownloadManagePager) {
			mTvDownNamagePercent.setVisibility(View.VISIBLE);
			mTvDownNamagePercent.setText(completeCode + "%");
			mTvDownManagePauseContinue.setVisibility(View.VISIBLE);
			mTvDownManagePauseContinue.setText(mStringBean.system_offline_pause);
			mTvDownManageCancel.setText(mStringBean.system_offline_cancel);
		} else {
			mTvCityListDown.setEnabled(false);
			mTvCityListDown.setText(mStringBean.system_offline_downloading);
		}
	}

	/**
	 * The percent is set INVISIBLE rather than GONE, so it keeps its space in the row.
	 */
	public void showDownloadedStatus(int status, int completeCode) {
		if (isDownloadManagePager) {
			mTvDownManagePauseContinue.setVisibility(View.GONE);
			mTvDownNamagePercent.setVisibility(View.INVISIBLE);
			mTvDownManageCancel.setText(mStringBean.system_offline_delete);
		} else {
			mTvCityListDown.setEnabled(false);
			mTvCityListDown.setText(mStringBean.system_offline_downloaded);
		}
	}

	/**
	 * Does nothing until a city has been stored. Example: completeCode 0 hides the percent while
	 * 65 shows 65%. In both cases the button reads continue, which the listener treats as a
	 * request to resume the download.
	 */
	public void showPauseStatus(int completeCode) {
		if (mMapCity == null) return;
		if (isDownloadManagePager) {
			mTvDownManagePauseContinue.setVisibility(View.VISIBLE);
			mTvDownManagePauseContinue.setText(mStringBean.system_offline_continue);
			mTvDownManageCancel.setText(mStringBean.system_offline_cancel);
			if (completeCode != 0) {
				mTvDownNamagePercent.setVisibility(View.VISIBLE);
				mTvDownNamagePercent.setText(completeCode + "%");
			} else mTvDownNamagePercent.setVisibility(View.INVISIBLE);
		} else {
			mTvCityListDown.setEnabled(false);
			mTvCityListDown.setText(mStringBean.system_offline_downloading);
		}
	}

	/**
	 * Inflates the row layout without a parent and looks up each text view inside its own root
	 * layout.
	 */
	protected void assignViews(View view) {
		mChildView = LayoutInflater.from(mContext).inflate(R.layout.adapter_system_offlinemap_downmanage_child_item, null);
		// 初始化引入view---城市列表
		mRlCitylistRoot = (RelativeLayout) mChildView.findViewById(R.id.rl_citylist_root);
		mTvCityListCityName = (TextView) mRlCitylistRoot.findViewById(R.id.tv_city_list_city_name);
		mTvCityListCitySize = (TextView) mRlCitylistRoot.findViewById(R.id.tv_city_list_city_size);
		mTvCityListDown = (TextView) mRlCitylistRoot.findViewById(R.id.tv_city_list_down);
		// 初始化引入view--下载管理
		mRlDownManageRoot = (RelativeLayout) mChildView.findViewById(R.id.rl_down_manage_root);
		mTvDownManageCityName = (TextView) mRlDownManageRoot.findViewById(R.id.tv_down_manage_city_name);
		mTvDownManageCitySize = (TextView) mRlDownManageRoot.findViewById(R.id.tv_down_manage_city_size);
		mTvDownManageCancel = (TextView) mRlDownManageRoot.findViewById(R.id.tv_down_manage_cancel);
		mTvDownManagePauseContinue = (TextView) mRlDownManageRoot.findViewById(R.id.tv_down_manage_pause_continue);
		mTvDownNamagePercent = (TextView) mRlDownManageRoot.findViewById(R.id.tv_down_namage_percent);
	}

	public void setupListener() {
		mTvDownManagePauseContinue.setOnClickListener(mSingleClickListener);
		mTvDownManageCancel.setOnClickListener(mSingleClickListener);
		mTvCityListDown.setOnClickListener(mSingleClickListener);

	}

	/**
	 * Loads the shared string and drawable beans. The status methods set texts from mStringBean,
	 * and the click listener compares against them.
	 */
	public void doAction() {
		mStringBean = StringBean.getInstance(mContext);
		mDrawableBean = DrawableBean.getInstance(mContext);
	}

	/**
	 * One listener serves all three buttons and tells them apart by view id.
	 */
	private OnSingleClickListener mSingleClickListener = new OnSingleClickListener() {

		@Override
		public void onSingleClick(final View v) {
			// 检测网络是否打开
			if (!NetUtils.isOpenNetWork(mContext)) {
				CToast.show(R.string.stander_network_avoid);
				return;
			}
			final String cityName = mMapCity.getCity();
			int id = v.getId();
			if (id == R.id.tv_down_manage_pause_continue) {
				L.e(TAG, "----tv_down_manage_pause_continue---");
				// The action is chosen from the button's current text, which the status methods
				// set to either pause or continue; any other text does nothing.
				String text = mTvDownManagePauseContinue.getText().toString();
				if (text.equals(mStringBean.system_offline_pause)) {
					// A pause click calls pause and then restart on the manager.
					amapManager.pause();
					amapManager.restart();
				} else if (text.equals(mStringBean.system_offline_continue)) {
					try {
						String path = MapsInitializer.sdcardDir;
						L.e(TAG, " get offlineMap path: " + path);
						amapManager.downloadByCityName(cityName);
					} catch (Exception e) {
						L.e(TAG, e);
					}
				}
			} else if (id == R.id.tv_down_manage_cancel) {
				L.e(TAG, "----tv_down_manage_cancel---");
				// While any city is downloading, a button that reads delete only shows a try-later
				// toast.
				if (amapManager.getDownloadingCityList() != null && amapManager.getDownloadingCityList().size() > 0) {
					if (((TextView) v).getText().equals(mStringBean.system_offline_delete)){
						CToast.show(R.string.offlinemap_downloading_try);
						return;
					}
				}
				// The same downloading check picks the confirmation text: cancel when something is
				// downloading, delete otherwise.
				boolean defaultCancel = amapManager.getDownloadingCityList() != null && amapManager.getDownloadingCityList().size() > 0;
				String content;
				if (defaultCancel) {
					content = mContext.getString(R.string.are_you_sure_cancel);
				} else {
					content = mContext.getString(R.string.are_you_sure_delete);
				}
				StandardDialog dialog = VirtualDialogFactory.create(StandardDialog.class);
				// If the factory returns no dialog, nothing is shown and nothing is removed.
				if (dialog != null) {
					dialog.setTitle(R.string.hint);
					dialog.setContent(content);
					// The UNZIP check runs at confirm time against the city stored then, while the
					// name removed is the one captured when the button was clicked.
					dialog.setActionListener(new StandardDialog.OnActionListener() {
						@Override
						public void onEnterClick() {
							// 解压中的城市不删除
							if (mMapCity.getState() != OfflineMapStatus.UNZIP) {
								amapManager.remove(cityName);
							}
						}
					});
					dialog.show();
				}
			} else if (id == R.id.tv_city_list_down) {
				L.e(TAG, "----tv_city_list_down---");
				// A city-list click starts the download by name; exceptions from the manager are
				// only logged.
				try {
					String path = MapsInitializer.sdcardDir;
					L.e(TAG, " get offlineMap path: " + path);
					amapManager.downloadByCityName(cityName);
				} catch (Exception e) {
					L.e(TAG, e);
				}
			}
		}
	};

	public View getmChildView() {
		return mChildView;
	}

	public void setIsProvince(boolean isProvince) {
		this.isProvince = isProvince;
	}

	/**
	 * Pairs a city with its page flag so both values travel together through the Rx stream to
	 * onNext.
	 */
	private static class OfflineMapChildModel {
		public OfflineMapCity mOfflineMapCity;
		public boolean isDownloadManagePager;

		public OfflineMapChildModel(OfflineMapCity mOfflineMapCity, boolean isDownloadManagePager) {
			this.mOfflineMapCity = mOfflineMapCity;
			this.isDownloadManagePager = isDownloadManagePager;
		}
	}
}
