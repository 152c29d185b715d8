/*
 * Loads OTA upgrade information for a device and passes it to the OTA info screen. loadOtaInfo
 * picks a list-style or single-style query by the device's ecology type. Both queries subscribe to
 * the model's upgrade Flowable, composed with RxScheduler.floIoMain and bound to the view's
 * lifecycle for disposal. Both end by calling setOtaInfos with a list or null. The other methods
 * forward model results to the view or requests to the model.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.bean.BaseBean;
import com.pelnorex.thinkride.http.consumer.ConvertConsumer;
import com.pelnorex.thinkride.http.consumer.NetworkExceptionConsumer;
import com.pelnorex.thinkride.http.rx.RxScheduler;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.SqDevice;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfo;
import com.cytefen.thinkride.ft.ota.hc.info.OtaInfoActivity;
import com.cytefen.thinkride.ota.bean.RtkOtaTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class OtaInfoPresenter extends BasePresenter<OtaInfoActivity, OtaInfoModel>
{
	/**
	 * The last OTA information message a BLE link received.
	 */
	public static JSONObject otaInfo;

	/**
	 * All seven accessors return the same view, so the name chosen at a call site has no effect on
	 * the result.
	 */
	public static IBaseView viewForSuccess(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForError(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForList(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForSingle(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForDefault(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForDetail(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	public static IBaseView viewForDetailError(OtaInfoPresenter presenter) {
		return presenter.mView;
	}

	@Override
	public OtaInfoModel bindModel() {
		return new OtaInfoModel(this);
	}

	public void queryOtaInfo(String code) {
		this.mModel.loadDeviceByMac(code);
	}

	/**
	 * 查询多接口
	 */
	public final void queryOtaList(SqDevice device) {
		this.mModel.createUpgradeFlowable(device)
				.compose(RxScheduler.floIoMain())
				.as(this.mView.bindAutoDispose())
				.subscribe(new ConvertConsumer<BaseBean<List<ServerData>>>() {
					@Override
					public void onResponse(BaseBean<List<ServerData>> otaBean) {
						// A response that arrives after the view has detached is dropped.
						if (!isAttached()) return;

						if (otaBean.getStatusCode() == 200) {
							List<ServerData> data = otaBean.getData();
							// An empty data list with status 200 gives null, the same as a non-200
							// status.
							if (data.isEmpty()) {
								((OtaInfoActivity) viewForError(OtaInfoPresenter.this)).setOtaInfos(null);
								return;
							}
							ArrayList<OtaInfo> infos = new ArrayList<>();
							for (ServerData item : data) {
								// Null items and items whose hasUpdate is not 1 are skipped, and
								// the notice and estimated time come from the device, not the
								// response. A non-empty response with no updates therefore gives
								// an empty list rather than null.
								if (item == null) continue;
								if (item.getHasUpdate() == 1) {
									infos.add(new OtaInfo(item.getType(), item.getMessage(),
											item.getEndVersion(), item.getEndVersionFileSize(),
											device.getUpdateImportantNotice(), device.getUpdateEstimatedTime())
									);
								}
							}
							// Orders entries by OtaInfo's own compareTo.
							Collections.sort(infos);
							((OtaInfoActivity) viewForList(OtaInfoPresenter.this)).setOtaInfos(infos);
						} else {
							((OtaInfoActivity) viewForSuccess(OtaInfoPresenter.this)).setOtaInfos(null);
						}
					}
				}, new NetworkExceptionConsumer() {
					// The error path reports null without checking isAttached.
					@Override
					public void handleError(String errorMsg) {
						LogWrapper.e("OtaInfoPresenter", "请求错误::" + errorMsg);
						((OtaInfoActivity) viewForSingle(OtaInfoPresenter.this)).setOtaInfos(null);
					}
				});
	}

	/**
	 * 查询单接口
	 */
	public final void queryOtaSingle(SqDevice device) {
		this.mModel.createUpgradeFlowable(device)
				.compose(RxScheduler.floIoMain())
				.as(this.mView.bindAutoDispose())
				.subscribe(new ConvertConsumer<BaseBean<ServerData>>() {
					@Override
					public void onResponse(BaseBean<ServerData> otaBean) {
						if (isAttached()) {
							if (otaBean.getStatusCode() == 200) {
								ArrayList<OtaInfo> infos = new ArrayList<>();
								ServerData item = otaBean.getData();
								// A single response yields a list of zero or one entries; null is
								// kept for a non-200 status or an error.
								if (null != item && item.getHasUpdate() == 1) {
									infos.add(new OtaInfo(item.getType(), item.getMessage(),
											item.getEndVersion(), item.getEndVersionFileSize(),
											device.getUpdateImportantNotice(), device.getUpdateEstimatedTime())
									);
								}
								((OtaInfoActivity) viewForDetail(OtaInfoPresenter.this)).setOtaInfos(infos);
							} else {
								((OtaInfoActivity) viewForDefault(OtaInfoPresenter.this)).setOtaInfos(null);
							}
						}
					}
				}, new NetworkExceptionConsumer() {
					@Override
					public void handleError(String errorMsg) {
						LogWrapper.e("OtaInfoPresenter", "请求错误::" + errorMsg);
						((OtaInfoActivity) viewForDetailError(OtaInfoPresenter.this)).setOtaInfos(null);
					}
				});
	}

	public void loadOtaInfo(SqDevice device) {
		// Ecology type 4 uses the list query; every other type uses the single one.
		if (device.getEcologyType() == 4) {
			queryOtaList(device);
		} else {
			queryOtaSingle(device);
		}
	}

	public void requestOtaInfo(SqDevice device) {
		this.mModel.requestUpgradeTask(device);
	}

	public void showDevice(SqDevice device) {
		this.mView.onDeviceLoaded(device);
	}

	/**
	 * Progress and text are delivered through the view's onError callback.
	 */
	public void showProgress(int progress, String text) {
		this.mView.onError(progress, text);
	}

	public void showOtaTask(RtkOtaTask ota) {
		this.mView.onOtaTaskReady(ota);
	}
}
