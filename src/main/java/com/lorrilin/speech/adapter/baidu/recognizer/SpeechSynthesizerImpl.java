/*
 * Wraps the Baidu TTS engine behind ISpeechSynthesizer and sets it up completely inside the
 * constructor. Credentials come from Configure; any empty field falls back to manifest metadata,
 * and the resolved values are passed to CheckUtil. The voice parameters and the optional PCM
 * encoding are then set, initTts runs, and this object is registered as the engine's listener. The
 * speak, synthesize and control methods delegate directly and do nothing once release() has nulled
 * the engine. Playback start, playback finish and errors are forwarded to SQSpeechEngine's static
 * dispatchers, while the synthesis callbacks are only logged.
 */
package com.lorrilin.speech.adapter.baidu.recognizer;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.lorrilin.speech.adapter.baidu.util.SystemUtil;
import com.lorrilin.speech.core.SQSpeechEngine;
import com.lorrilin.speech.core.recognizer.ISpeechSynthesizer;
import com.lorrilin.speech.core.util.MyLogger;

/**
 * 语音合成 实现类
 */
public class SpeechSynthesizerImpl implements ISpeechSynthesizer, SpeechSynthesizerListener {
	private static final String TAG = "SQSpeechSynthesizer";

	/**
	 * 语音合成配置
	 */
	public static class Configure {
		/**
		 * 语音发声者
		 */
		private String speaker = "0";
		/**
		 * 语调
		 */
		private String pitch = "5";
		/**
		 * 音量
		 */
		private String volume = "5";
		/**
		 * 语速
		 */
		private String speed = "5";

		/** 授权相关参数 */
		private String appId = "";
		private String appKey = "";
		private String secret = "";

		/** 合成 模式，是否 在线 合成 */
		private TtsMode ttsMode = TtsMode.ONLINE;
		/** 是否 音频模式 为 pcm 模式 */
		private boolean isAudioPCM = false;

		@Override
		public String toString() {
			return "Configure{" +
					"appId='" + appId + '\'' +
					", appKey='" + appKey + '\'' +
					", secret='" + secret + '\'' +
					", speaker='" + speaker + '\'' +
					", pitch='" + pitch + '\'' +
					", volume='" + volume + '\'' +
					", speed='" + speed + '\'' +
					", ttsMode=" + ttsMode +
					", isAudioPCM=" + isAudioPCM +
					'}';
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
		 * 是否 音频模式 为 pcm 模式
		 *
		 * @param audioPCM 音频模式 为 pcm 模式
		 */
		public Configure setAudioPCM(boolean audioPCM) {
			isAudioPCM = audioPCM;
			return this;
		}

		/**
		 * 设置 语音 播报音调
		 *
		 * @param pitch 语音 播报音调
		 */
		public Configure setPitch(String pitch) {
			this.pitch = pitch;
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

		/**
		 * 设置 语音 发声人
		 *
		 * @param speaker 语音 发声人
		 */
		public Configure setSpeaker(String speaker) {
			this.speaker = speaker;
			return this;
		}

		/**
		 * 设置 语速
		 *
		 * @param speed 语速
		 */
		public Configure setSpeed(String speed) {
			this.speed = speed;
			return this;
		}

		/**
		 * 设置 合成 模式
		 *
		 * @param ttsMode 合成 模式
		 */
		public Configure setTtsMode(TtsMode ttsMode) {
			this.ttsMode = ttsMode;
			return this;
		}

		/**
		 * 设置 音量
		 *
		 * @param volume 音量
		 */
		public Configure setVolume(String volume) {
			this.volume = volume;
			return this;
		}
	}

	/** 实际 语音合成 实现 */
	private SpeechSynthesizer mSpeechSynthesizer;
	private Configure mConfigure;

	public SpeechSynthesizerImpl(Context context) {
		this(context, new Configure());
	}

	/**
	 * Does all engine setup synchronously, so the constructor returns an initialized synthesizer.
	 * A null configure fails at the first field read in setup.
	 */
	public SpeechSynthesizerImpl(Context context, Configure configure) {
		this.mConfigure = configure;
		setup(context.getApplicationContext());
	}

	/**
	 * 建立连接
	 */
	private void setup(Context context) {
		String appId = this.mConfigure.appId;
		String appKey = this.mConfigure.appKey;
		String secret = this.mConfigure.secret;
		// 如果 合成 授权相关 配置信息 为空
		if (TextUtils.isEmpty(appId)) {
			// The APP_ID metadata is read as an int and turned into a String by concatenation,
			// because setAppId takes a String. For example, an integer entry 12345 becomes
			// "12345".
			appId = "" + SystemUtil.applicationMetadataInt(context, "com.baidu.speech.APP_ID");
		}
		if (TextUtils.isEmpty(appKey)) {
			appKey = SystemUtil.applicationMetadata(context, "com.baidu.speech.API_KEY");
		}
		if (TextUtils.isEmpty(secret)) {
			secret = SystemUtil.applicationMetadata(context, "com.baidu.speech.SECRET_KEY");
		}
		MyLogger.info("语音合成鉴权检查::");
		// Runs after the fallbacks, so it sees the resolved credentials rather than the raw
		// Configure values.
		CheckUtil.checkSecretKey(appId, appKey, secret);

		this.mSpeechSynthesizer = SpeechSynthesizer.getInstance();
		this.mSpeechSynthesizer.setContext(context.getApplicationContext());

		// 设置 合成 授权相关 信息
		this.mSpeechSynthesizer.setAppId(appId);
		this.mSpeechSynthesizer.setApiKey(appKey, secret);

		// 配置 语音合成 其他 参数
		configParams();

		// The listener is attached after initTts. Every callback below therefore belongs to this
		// instance until release() detaches it.
		this.mSpeechSynthesizer.setSpeechSynthesizerListener(this);
	}

	/**
	 * 配置 语音合成 其他 参数
	 */
	private void configParams() {
		// All setParam calls happen before initTts at the end of this method.
		this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, this.mConfigure.speaker);
		this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, this.mConfigure.volume);
		this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, this.mConfigure.pitch);
		this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, this.mConfigure.speed);

		// 音频格式
		if (this.mConfigure.isAudioPCM) {
			this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_ENCODE, SpeechSynthesizer.AUDIO_ENCODE_PCM);
			this.mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_AUDIO_RATE, SpeechSynthesizer.AUDIO_BITRATE_PCM);
		}
		// 初始化
		this.mSpeechSynthesizer.initTts(this.mConfigure.ttsMode);
	}

	@Override
	public void speak(String words) {
		// The engine is null only after release(), and every public method checks for it, so a
		// released instance silently ignores calls.
		if (this.mSpeechSynthesizer == null) return;

		MyLogger.debug(TAG, "speak::" + words);
		this.mSpeechSynthesizer.speak(words);
	}

	@Override
	public void speak(String words, String utteranceId) {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.speak(words, utteranceId);
	}

	@Override
	public void synthesize(String words) {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.synthesize(words);
	}

	@Override
	public void synthesize(String words, String utteranceId) {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.synthesize(words, utteranceId);
	}

	@Override
	public void pause() {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.pause();
	}

	@Override
	public void resume() {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.resume();
	}

	@Override
	public void stop() {
		if (this.mSpeechSynthesizer == null) return;

		this.mSpeechSynthesizer.stop();
	}

	@Override
	public void release() {
		if (this.mSpeechSynthesizer != null) {
			// Detaching the listener first stops further callbacks from reaching SQSpeechEngine
			// while the engine shuts down. Nulling the field then turns every other method into a
			// no-op.
			this.mSpeechSynthesizer.setSpeechSynthesizerListener(null);
			this.mSpeechSynthesizer.release();
			this.mSpeechSynthesizer = null;
		}
	}

	@Override
	public void onSynthesizeStart(String utteranceId) {
		MyLogger.debug(TAG, "onSynthesizeStart:: " + utteranceId);
		// The engine's speak start and finish follow the playback callbacks (onSpeech* below), not
		// synthesis ones, so synthesize() alone reports no speaking.
	}

	/**
	 * Audio bytes and progress are only logged here; nothing is forwarded to SQSpeechEngine.
	 */
	@Override
	public void onSynthesizeDataArrived(String utteranceId, byte[] audioData, int progress, int engineType) {
		MyLogger.debug(TAG, "onSynthesizeDataArrived:: " + utteranceId + " - " + progress + " - " + engineType);
	}

	@Override
	public void onSynthesizeFinish(String utteranceId) {
		MyLogger.debug(TAG, "onSynthesizeFinish:: " + utteranceId);
	}

	@Override
	public void onSpeechStart(String utteranceId) {
		MyLogger.debug(TAG, "onSpeechStart:: " + utteranceId);
		// This dispatch is static, so the event is not tied to this particular instance.
		SQSpeechEngine.dispatchSpeakStart();
	}

	@Override
	public void onSpeechProgressChanged(String utteranceId, int progress) {
		// Only the utterance id is logged; the progress value is dropped.
		MyLogger.debug(TAG, "onSpeechProgressChanged:: " + utteranceId);
	}

	@Override
	public void onSpeechFinish(String utteranceId) {
		MyLogger.debug(TAG, "onSpeechFinish:: " + utteranceId);
		SQSpeechEngine.dispatchSpeakFinish();
	}

	@Override
	public void onError(String utteranceId, SpeechError speechError) {
		MyLogger.debug(TAG, "onError:: " + utteranceId + ":" + speechError.description);
		// The message is the utterance id and the engine description joined by a colon, for
		// example "u1:" followed by the description, and the engine's error code is passed through
		// unchanged.
		SQSpeechEngine.dispatchSpeakError(speechError.code, utteranceId + ":" + speechError.description);
	}
}
