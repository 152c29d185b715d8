/*
 * Controls the Baidu event-based wake-word engine. Each start() builds a new "wp" EventManager,
 * assembles a parameter map from Configure (falling back to manifest metadata for empty
 * credentials), sends it as JSON with "wp.start", and registers this object as the listener.
 * stop() sends "wp.stop" to the current manager, and release() unregisters the listener. onEvent
 * reacts only to "wp.data", which reports a detected wake word, and forwards it to SQSpeechEngine,
 * sending an error with code 3001 instead if the event's JSON cannot be parsed.
 */
package com.lorrilin.speech.adapter.baidu.recognizer;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.EventManagerFactory;
import com.lorrilin.speech.adapter.baidu.util.SystemUtil;
import com.lorrilin.speech.core.SQSpeechEngine;
import com.lorrilin.speech.core.recognizer.ISpeechWakeupRecognizer;
import com.lorrilin.speech.core.util.MyLogger;

import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 语音唤醒 实现类
 */
public class SpeechWakeupRecognizerImpl implements ISpeechWakeupRecognizer, EventListener {
	private final static String TAG = "SQSpeechWakeupRecog";

	/**
	 * 语音唤醒配置
	 */
	public static class Configure {
		/**
		 * 是否 接收 音量 回调
		 */
		private boolean isAcceptAudioVolume = false;

		/** 授权相关参数 */
		private String appId = "";
		private String appKey = "";
		private String secret = "";

		/**
		 * 默认 关闭 音量输入
		 *
		 * @param acceptAudioVolume 是否 开启 音量输入
		 */
		public Configure setAcceptAudioVolume(boolean acceptAudioVolume) {
			isAcceptAudioVolume = acceptAudioVolume;
			return this;
		}

		/**
		 * 设置 App Id
		 *
		 * @param appId 申请的授权 ID
		 */
		public Configure setAppId(String appId) {
			this.appId = appId;
			return this;
		}

		/**
		 * 设置 App Key
		 *
		 * @param appKey appKey
		 */
		public Configure setAppKey(String appKey) {
			this.appKey = appKey;
			return this;
		}

		/**
		 * 设置 secret
		 *
		 * @param secret 设置 secret
		 */
		public Configure setSecret(String secret) {
			this.secret = secret;
			return this;
		}
	}

	/** 语音唤醒实现 */
	private EventManager wakeup;

	private Context mContext;
	private Configure mConfigure;

	public SpeechWakeupRecognizerImpl(Context context) {
		this(context, new Configure());
	}

	public SpeechWakeupRecognizerImpl(Context context, Configure configure) {
		this.mContext = context.getApplicationContext();
		this.mConfigure = configure;
	}

	/**
	 * 创建 EventManager SDK内部核心部件
	 * <p>
	 * 同时打开语音唤醒识别功能.
	 */
	@Override
	public void start() {
		// The previous manager's listener is removed before it is replaced, so an earlier start()
		// no longer delivers events to onEvent.
		if (this.wakeup != null) this.wakeup.unregisterListener(this);
		this.wakeup = EventManagerFactory.create(this.mContext, "wp");
		Map<String, Object> params = configParams();
		// The keys are held in a TreeMap and kept in sorted order, for example accept-audio-volume
		// before appid.
		JSONObject json = new JSONObject(params);
		String jsonStr = json.toString();

		try {
			// The start command is sent before the listener is registered.
			this.wakeup.send("wp.start", jsonStr, null, 0, 0);
			this.wakeup.registerListener(this);
		} catch (Exception e) {
		}
	}

	/**
	 * 停止语音唤醒
	 *
	 * @param releaseImmediately 此实现中未使用
	 */
	@Override
	public void stop(boolean releaseImmediately) {
		if (this.wakeup == null) return;

		// Only the command is sent; the manager and listener stay in place, and a later start()
		// creates a fresh manager.
		this.wakeup.send("wp.stop", "{}", null, 0, 0);
	}

	/**
	 * 释放 资源，并注销 事件监听。
	 */
	@Override
	public void release() {
		this.mContext = null;
		if (this.wakeup == null) return;

		this.wakeup.unregisterListener(this);
	}

	/**
	 * 配置 语音唤醒 其他 参数
	 */
	private Map<String, Object> configParams() {
		Map<String, Object> params = new TreeMap<String, Object>();

		String appId = this.mConfigure.appId;
		String appKey = this.mConfigure.appKey;
		String secret = this.mConfigure.secret;
		// 如果 唤醒 授权相关 配置信息 为空
		if (TextUtils.isEmpty(appId)) {
			// The int metadata is turned into a String by concatenation, as in the synthesizer
			// adapter.
			appId = "" + SystemUtil.applicationMetadataInt(this.mContext, "com.baidu.speech.APP_ID");
		}
		if (TextUtils.isEmpty(appKey)) {
			appKey = SystemUtil.applicationMetadata(this.mContext, "com.baidu.speech.API_KEY");
		}
		if (TextUtils.isEmpty(secret)) {
			secret = SystemUtil.applicationMetadata(this.mContext, "com.baidu.speech.SECRET_KEY");
		}
		MyLogger.info("语音唤醒鉴权检查::");
		CheckUtil.checkSecretKey(appId, appKey, secret);

		params.put("appid", appId);
		params.put("key", appKey);
		params.put("secret", secret);
		params.put("accept-audio-volume", this.mConfigure.isAcceptAudioVolume);

		// 唤醒词文件
		params.put("kws-file", "assets:///WakeUp.bin");
		return params;
	}

	@Override
	public void onEvent(String name, String params, byte[] data, int offset, int length) {
		MyLogger.debug(TAG, "onEvent---->>:: " + name + " - " + params + " - " + data + " - " + offset + " - " + length);
		switch (name) {
			// All other event names are only logged by the line above.
			case "wp.data":
				// 唤醒成功事件，参数中带有唤醒词
				try {
					JSONObject json = new JSONObject(params);
					// The word is only logged; dispatchWakeupEvent carries no arguments.
					String word = json.optString("word");
					MyLogger.debug(TAG, "唤醒词---->>> " + word);
					SQSpeechEngine.dispatchWakeupEvent();
				} catch (Exception e) {
					e.printStackTrace();
					// A parse failure is reported as error code 3001 with the exception's
					// localized message.
					SQSpeechEngine.dispatchWakeupErrorEvent(3001, e.getLocalizedMessage());
				}
				break;
		}
	}
}
