/*
 * Wraps a RecognizerImpl as the ISpeechAsrRecognizer used by the engine core. The constructor
 * builds a MessageStatusRecognizeListener with this object as its Handler.Callback, so recognizer
 * events come back as Messages to handleMessage. handleMessage forwards them to the static
 * dispatch methods of SQSpeechEngine. Settings live in a Configure builder, which is read at
 * construction for timeouts and the offline flag, and again on every start for credentials and
 * request parameters. release must come last, because it nulls the context and recognizer that
 * start, stop and cancel use.
 */
package com.lorrilin.speech.adapter.baidu.recognizer;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lorrilin.speech.adapter.baidu.util.SystemUtil;
import com.lorrilin.speech.core.SQSpeechEngine;
import com.lorrilin.speech.core.recognizer.ISpeechAsrRecognizer;
import com.lorrilin.speech.core.recognizer.IStatus;
import com.lorrilin.speech.core.util.MyLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * 百度语音识别的实现类
 */
public class SpeechAsrRecognizerImpl implements ISpeechAsrRecognizer, Handler.Callback, IStatus {
    private static final String TAG = "SpeechAsrRecognizerImpl";

    /**
     * Protected, so subclasses share it. Set to null by release.
     */
    protected RecognizerImpl mRecognizer;

    private Context mContext;
    private Configure mConfigure;

    /**
     * 构造函数，初始化语音识别对象
     *
     * @param context   上下文
     */
    public SpeechAsrRecognizerImpl(Context context) {
        this(context, new Configure());
    }

    /**
     * 构造函数，初始化语音识别对象
     *
     * @param context   上下文
     * @param configure 语音识别初始化配置
     */
    public SpeechAsrRecognizerImpl(Context context, Configure configure) {
        // Only the application context is kept, so this instance does not hold the caller's own
        // context.
        mContext = context.getApplicationContext();

        // Timeouts are copied into the listener here, so changing them on the Configure later has
        // no effect on this instance. Other Configure fields are still read at each start.
        MessageStatusRecognizeListener listener = new MessageStatusRecognizeListener(this);
        listener.setAsrTimeout(configure.asrTimeout);
        listener.setAsrStartTimeout(configure.asrStartTimeout);

        mRecognizer = new RecognizerImpl(mContext, listener);
        mConfigure = configure;
        // Runs after mConfigure is assigned, because setup reads its offline flag.
        setup(mContext);
    }

    private void setup(Context context) {
        if (mConfigure.isEnableOffline) {
            loadOfflineEngine();
        }
    }

    /**
     * 加载离线引擎
     */
    public void loadOfflineEngine() {
        Map<String, Object> params = fetchOfflineParams();
        mRecognizer.loadOfflineEngine(params);
    }

    /**
     * 离线识别参数
     */
    private Map<String, Object> fetchOfflineParams() {
        Map<String, Object> params = new HashMap<>();
        //设置识别引擎
        params.put("decoder", 2);
        // Adds "slot-data" only when the configured slot data is non-empty.
        params.putAll(fetchSlotDataParam());
        return params;
    }

    private Map<String, Object> fetchSlotDataParam() {
        Map<String, Object> params = new HashMap<>();
        try {
            if (!TextUtils.isEmpty(mConfigure.slotData)) {
                params.put("slot-data", mConfigure.slotData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private Map<String, Object> configParams() {
        Map<String, Object> params = new HashMap<>();

        String appId      = mConfigure.appId;
        String appKey     = mConfigure.appKey;
        String secret     = mConfigure.secret;
        // Empty credential fields fall back to the application's manifest metadata. The app ID is
        // read as an int and turned into a string, so metadata 12345 becomes "12345".
        if (TextUtils.isEmpty(appId)) {
            appId = ""+ SystemUtil.applicationMetadataInt(mContext, "com.baidu.speech.APP_ID");
        }
        if (TextUtils.isEmpty(appKey)) {
            appKey = SystemUtil.applicationMetadata(mContext, "com.baidu.speech.API_KEY");
        }
        if (TextUtils.isEmpty(secret)) {
            secret = SystemUtil.applicationMetadata(mContext, "com.baidu.speech.SECRET_KEY");
        }

        // 检查appId appKey secret 是否正确
        MyLogger.info("语音识别鉴权检查::");
        // The resolved credentials are checked before they go into params.
        CheckUtil.checkSecretKey(appId, appKey, secret);
        params.put("appid", appId);
        params.put("key", appKey);
        params.put("secret", secret);
        params.put("disable-punctuation", mConfigure.isDisablePunctuation);

        params.put("accept-audio-volume", mConfigure.isAcceptAudioVolume);
        params.put("accept-audio-data", mConfigure.isAcceptAudioData);
        params.put("nlu", mConfigure.nlu);
        // pid is sent only when it is positive. The default of 1537 is therefore sent unless it is
        // set to zero or below.
        if(mConfigure.pid > 0) {
            params.put("pid", mConfigure.pid);
            MyLogger.error(TAG, "语音识别训练模型 pid :: " + mConfigure.pid);
        }
        return params;
    }

    @Override
    public void start() {
        Map<String, Object> params = configParams();
        // 日志中隐去鉴权密钥
        Map<String, Object> loggedParams = new HashMap<>(params);
        loggedParams.put("key", "***");
        loggedParams.put("secret", "***");
        MyLogger.debug( TAG,"设置语音识别输入参数：" + loggedParams);

        // Validation runs before the recognizer starts, using the offline flag and the full
        // params.
        CheckUtil.check(mContext, mConfigure.isEnableOffline, params);

        mRecognizer.start(params);

        // Dispatched as soon as mRecognizer.start returns, without waiting for any recognizer
        // event.
        SQSpeechEngine.dispatchAsrStart();
    }

    @Override
    public void stop(boolean notify) {
        mRecognizer.stop();
        MyLogger.error("handleMessage---->>> stop - " + notify);
        // With notify false, no finish event is sent. The timeout branch of handleMessage uses
        // this so that it can report an error in place of a finish event.
        if(notify) {
            SQSpeechEngine.dispatchAsrFinish();
        }
    }

    @Override
    public void cancel(boolean notify) {
        mRecognizer.cancel();

        MyLogger.error("handleMessage---->>> cancel - " + notify);
        // Same rule as stop: only notify true sends the finish event.
        if(notify) {
            SQSpeechEngine.dispatchAsrFinish();
        }
    }

    @Override
    public void release() {
        mContext = null;
        if (mRecognizer != null) {
            mRecognizer.release();
            mRecognizer = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Messages with a null obj are consumed without any dispatch, including those with what 2.
        if (msg.obj == null) {
            return true;
        }

        MyLogger.debug(TAG, "message id = " + msg.arg1);
        // arg2 is tested first. what 2 is checked only when arg2 matches none of the four codes.
        // Recognition errors go out with error code 1001 and timeouts with 1002.
        if (msg.arg2 == 1001) {         // 识别结果
            String result = msg.obj.toString();
            MyLogger.debug(TAG, "识别结果--->> "+ result);
            SQSpeechEngine.dispatchAsrResult(result);
            return true;
        } else if (msg.arg2 == 1002) {  // 临时识别结果
            String result = msg.obj.toString();
            MyLogger.debug(TAG, "识别结果--->> "+ result);
            SQSpeechEngine.dispatchAsrPartial(result);
            return true;
        } else if (msg.arg2 == 1003) {  // 识别错误
            // obj is cast here, so this branch needs a String payload. The other branches accept
            // any object through toString.
            SQSpeechEngine.dispatchAsrError(1001, (String) msg.obj);
            return true;
        } else if(msg.arg2 == 1004) {   // 识别超时
            String error = msg.obj.toString();
            MyLogger.error(TAG, "asr.timeout识别超时处理:: " + error);
            // The recognizer is stopped without a finish dispatch, so the timeout error is the
            // only event the engine receives.
            stop(false);
            SQSpeechEngine.dispatchAsrError(1002, error);
            return true;
        } else if (msg.what == 2) {     // 识别结束
            MyLogger.error("handleMessage---->>> " + msg.what + " - " + msg.obj);
            SQSpeechEngine.dispatchAsrFinish();
        }
        // Returned both for unmatched messages and after the what 2 finish dispatch.
        return false;
    }

    /**
     * 百度语音识别的配置实体类
     */
    public static class Configure {

        private String appId;
        private String appKey;
        private String secret;
        private int    pid; //模型ID

        /**
         * Fixed at 2, with no setter.
         */
        private final int decoder;
        /**
         * true 禁用标点
         * false 启用标点
         */
        private boolean isDisablePunctuation;
        private boolean isAcceptAudioVolume;
        private boolean isAcceptAudioData;

        private boolean isEnableOffline; // 是否开启离线识别功能

        private String  nlu; //语义理解

        private int asrTimeout;         //识别超时时间
        private int asrStartTimeout;    //识别开始超时时间


        private String slotData; // 离线语法部分

        /**
         * Empty credentials mean start falls back to manifest metadata. By default, punctuation is
         * disabled, volume and audio-data callbacks are off, offline is off, nlu is "disable", and
         * the timeouts are 2000 and 10000.
         */
        public Configure() {
            appId   = "";
            appKey  = "";
            secret  = "";

            pid     = 1537;
            decoder = 2;

            isDisablePunctuation = true;
            isAcceptAudioVolume = false;
            isAcceptAudioData = false;
            isEnableOffline = false;

            nlu = "disable";    // 默认关闭语义

            asrTimeout = 2000;
            asrStartTimeout = 10000;
        }

        /**
         * 百度appId
         */
        public Configure setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         *  百度appKey
         */
        public Configure setAppKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         *  百度Secret
         */
        public Configure setSecret(String secret) {
            this.secret = secret;
            return this;
        }

        /**
         * 自定义模型ID
         */
        public Configure setPid(int pid) {
            this.pid = pid;
            return this;
        }

        /**
         * 是否接收分贝数据
         */
        public Configure setAcceptAudioVolume(boolean acceptAudioVolume) {
            isAcceptAudioVolume = acceptAudioVolume;
            return this;
        }

        /**
         * 是否接收识别过程数据
         */
        public Configure setAcceptAudioData(boolean acceptAudioData) {
            isAcceptAudioData = acceptAudioData;
            return this;
        }

        /**
         * 语义解析类型
         */
        public Configure setNlu(String nlu) {
            this.nlu = nlu;
            return this;
        }

        /**
         * 设置识别超时时间
         */
        public Configure setAsrTimeout(int timeOutns){
            // The value is passed to the listener unchanged, and only when the recognizer is
            // constructed.
            this.asrTimeout = timeOutns;
            return this;
        }


        /**
         * 设置识别开始超时时间
         */
        public Configure setAsrStartTimeout(int timeOutns) {
            this.asrStartTimeout = timeOutns;
            return this;
        }

        /**
         * 设置是否关闭标点
         */
        public Configure setDisablePunctuation(boolean isDisablePunctuation) {
            this.isDisablePunctuation = isDisablePunctuation;
            return this;
        }

        /**
         * 设置是否开启离线引擎
         */
        public Configure setEnableOffline(boolean enableOffline) {
            // Offline loading is decided only in the constructor. A later change affects only the
            // flag that start passes to CheckUtil.check.
            this.isEnableOffline = enableOffline;
            return this;
        }

        /**
         * 输入离线语法文件
         */
        public Configure setSlotData(String slotData) {
            // A null or empty value leaves "slot-data" out of the offline params. The value is
            // read each time the offline engine loads.
            this.slotData = slotData;
            return this;
        }
    }

}
