/*
 * Tracks which navigation engine is current: MAP_ENGINE_BD (11), MAP_ENGINE_GD (10), or -1 for
 * none. The choice is persisted under "key_pre_map_type" through SpUtil, and each change is
 * broadcast to a static listener list. The singleton's constructor reconciles the saved type with
 * the engines NaviBridge enables, then builds and registers MapControlSetting and
 * MapControlAction. changeCurrentMapType switches silently when nothing is chosen or the old
 * engine is unavailable; otherwise a confirmation dialog must be accepted first. The class also
 * gates spoken prompts, records TTS play status and holds the map view.
 */
package net.fennora.sytaren.mapengine;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.sytaren.baidumap.utils.BdNaviDataManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.baidumap.view.BaiduMapView;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.mirror.DialogFactory;
import net.fennora.sytaren.common.base.mirror.MirrorStandardDialog;
import net.fennora.sytaren.common.inter.StandardOnActionListener;
import net.fennora.sytaren.common.utils.PhoneListenerUtils;
import net.fennora.sytaren.config.KeyConfig;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.state.NavigationStopType;
import net.fennora.sytaren.navi.utils.MapUtil;
import net.fennora.sytaren.speech.controller.VoiceController;
import net.fennora.sytaren.speech.presenter.TTSPlayEntry;
import net.fennora.sytaren.speech.presenter.TTSPresenter;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.tts.TTS_SPEAK_LEVEL;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

/**
 * 导航协议管理类
 */

public class MapEngineController {
    /**
     * Means no engine chosen yet; it is also the value read when nothing is persisted, and
     * isPreMapTypeGd treats it the same as MAP_ENGINE_GD.
     */
    public static final int MAP_ENGINE_DEFAULT = -1;

    public static final int MAP_ENGINE_BD = 11;
    /** 之前导航协议为[百度] */
    public static final int PRE_MAP_TYPE_BD = 11;

    public static final int MAP_ENGINE_GD = 10;
    /** 之前导航协议为[高德] */
    public static final int PRE_MAP_TYPE_GD = 10;
    /**
     * Volatile so the double-checked locking in get() never hands out a partly constructed
     * controller.
     */
    private static volatile MapEngineController instance;
    private BaiduMapView mapView;
    /**
     * Static and guarded by synchronizing on the list itself in register, unregister and notify;
     * null and duplicate listeners are refused, and callbacks run in registration order.
     */
    private final static List<OnCurrentMapChangeListener> listeners = new ArrayList<>();
    /**
     * Field initializers run before the constructor body, so the persisted type is already loaded
     * when the constructor calls isPreMapTypeGd and isPreMapTypeBd; it is -1 if nothing was ever
     * saved.
     */
    private int currentMapType = SpUtil.getInt(MainApplication.getInstance(), "key_pre_map_type", MAP_ENGINE_DEFAULT);
    private final MapControlSetting settingController;

    private final MapControlAction actionController;


    @Retention(RetentionPolicy.SOURCE)
    public @interface MapType {
    }

    /**
     * Last status reported by the TTSPlayEntry callback in playTts; null until the first callback,
     * which getTtsStatus reports as 0.
     */
    private TTSPresenter.TTSPlayStatus ttsPlayStatus;
    /**
     * Text of the prompt currently playing, set when the callback reports Start and cleared on any
     * other status; playTts reads it to decide whether to cut current speech.
     */
    private String spokenText;

    /**
     * 构造
     * 初始化方法
     */
    private MapEngineController() {
        // If GD was saved (or nothing, since isPreMapTypeGd also accepts -1) but only BD is
        // enabled, the type becomes BD; the mirror case forces GD. The corrected value is not
        // written to SpUtil, so the same check runs again on the next start.
        if (!NaviBridge.getImpl().enableNavi() && NaviBridge.getImpl().enableBaidu()
                && isPreMapTypeGd()) {
            currentMapType = MAP_ENGINE_BD;
            L.e("MapEngineStatusClashController", "init not support gd");
        } else if (!NaviBridge.getImpl().enableBaidu() && NaviBridge.getImpl().enableNavi()
                && isPreMapTypeBd()) {
            currentMapType = MAP_ENGINE_GD;
            L.e("MapEngineStatusClashController", "init not support bd");
        }
        // Both controllers are created after the correction so they start with the reconciled
        // type, and registering them makes every notifyMapChanged update their routing.
        settingController = new MapControlSetting(currentMapType);
        actionController = new MapControlAction(currentMapType);
        registerMapChangeListener(settingController);
        registerMapChangeListener(actionController);
    }

    /**
     * 设置当前地图
     * @param newType 地图
     */
    public void admitCurrentMap(int newType) {
        // Applies newType directly, with no dialog, availability check or engine stop; listeners
        // are notified in both branches, but the value is persisted only when it differs.
        Application context = MainApplication.getInstance();
        if (currentMapType == newType) {
            L.d("MapEngineStatusClashController", "naviEngine is same");
            notifyMapChanged(newType);
        } else {
            currentMapType = newType;
            SpUtil.put(context, "key_pre_map_type", newType);
            notifyMapChanged(newType);
        }
    }



    /**
     * 导航协议切换
     *
     * @param newType  目标导航协议
     */
    public void changeCurrentMapType(final int newType, OnCurrentMapChangeListener listener) {
        L.d("MapEngineStatusClashController", "changeCurrentMapType type = " + newType);
        /**
         *  已经是当前地图，不需要弹窗
         */
        if (currentMapType == newType) {
            L.d("MapEngineStatusClashController", "naviEngine is same");
            // Nothing is persisted here because the type is unchanged; registered listeners and
            // the caller's listener are both told the current type.
            notifyMapChanged(newType);
            if (listener != null) {
                listener.onCurrentMapChanged(newType);
            }
        } else {
            Context context = MainApplication.getInstance();

            /**
             * 默认地图不需要展示弹窗
             */
            if (currentMapType == MAP_ENGINE_DEFAULT) {
                L.d("MapEngineStatusClashController", "default state don't show dialog");
                // Updated and persisted before any callback runs, so a listener calling
                // getCurrentMapType already sees newType.
                currentMapType = newType;
                SpUtil.put(context, "key_pre_map_type", newType);
                if (listener != null) {
                    listener.onCurrentMapChanged(newType);
                }
                notifyMapChanged(newType);
            } else if (currentMapType == MAP_ENGINE_BD && newType == MAP_ENGINE_GD
                    && (!NaviBridge.getImpl().enableBaidu() || !NaviBridge.getImpl().isSupportBaidu())) {
                // защита от не поддерживаемого
                L.d("MapEngineStatusClashController", "not support baidu don't show dialog");
                // Leaving BD for GD needs no confirmation when BD is disabled or unsupported; this
                // path does not call switchNaviEngine.
                currentMapType = newType;
                SpUtil.put(context, "key_pre_map_type", newType);
                if (listener != null) {
                    listener.onCurrentMapChanged(newType);
                }
                notifyMapChanged(newType);
            } else if (currentMapType == MAP_ENGINE_GD && newType == MAP_ENGINE_BD
                    && (!NaviBridge.getImpl().enableNavi() || !KeyConfig.sdkConfig().supportNavi())) {
                // защита от не поддерживаемого
                L.d("MapEngineStatusClashController", "not support gaoDe don't show dialog");
                // Leaving GD for BD skips confirmation when navi is disabled or the SDK config
                // lacks navi support; again no engine is stopped.
                currentMapType = newType;
                SpUtil.put(context, "key_pre_map_type", newType);
                if (listener != null) {
                    listener.onCurrentMapChanged(newType);
                }
                notifyMapChanged(newType);
            } else {
                // Both engines are usable and the type differs, so only onEnterClick changes
                // state; if DialogFactory returns null, no dialog shows and neither the type nor
                // any listener changes.
                MirrorStandardDialog dialog = DialogFactory.createDialog(MirrorStandardDialog.class);
                if (dialog != null) {
                    dialog.setTitle("");

                    // The format argument is the engine's display name; any newType other than 10
                    // or 11 gets an empty name.
                    dialog.setContent(String.format(MainApplication.getInstance().getString(R.string.change_to_map), newType == MAP_ENGINE_GD ? "高德" : newType == MAP_ENGINE_BD ? "百度" : ""));
                    dialog.setCancelText(context.getString(R.string.ec_no));
                    dialog.setEnterText(context.getString(R.string.ec_yes));
                    dialog.setActionListener(new StandardOnActionListener() {

                        @Override
                        public void onCancelClick() {
                            if (listener != null) {
                                // currentMapType still holds the old type here, so the caller's
                                // listener learns the switch was declined; registered listeners
                                // are not notified.
                                listener.onCurrentMapChanged(currentMapType);
                            }
                        }

                        @Override
                        public void onEnterClick() {
                            // switchNaviEngine runs while the old type is still current, stopping
                            // the engine being left; then the type is updated, listeners are
                            // notified and it is persisted last.
                            switchNaviEngine(newType);
                            currentMapType = newType;
                            if (listener != null) {
                                listener.onCurrentMapChanged(newType);
                            }
                            notifyMapChanged(newType);
                            SpUtil.put(MainApplication.getInstance(), "key_pre_map_type", currentMapType);
                        }
                    });
                    dialog.show();
                }
            }
        }
    }

    public String getPreviewTTS() {
        String text = "";
        // Reads remaining distance and time from SytarenBaiduMapSdk only, whatever currentMapType
        // is; the result stays "" unless both are positive.
        int remainDistance = SytarenBaiduMapSdk.get().getRemainDistance();
        int remainTime = SytarenBaiduMapSdk.get().getRemainTime();
        if (remainDistance > 0 && remainTime > 0) {
            String remainDistanceText = MapUtil.getNaviFormatDistance(MainApplication.getInstance(), remainDistance);
            // 如果小于60s，播报剩余距离
            if (remainTime < 60) {
                // For example remainTime 45 gives the distance-only string, while 120 gives
                // distance plus formatted time.
                text = String.format(MainApplication.getInstance().getResources().getString(R.string.retain_distance_no_time), remainDistanceText);
            } else {
                text = String.format(MainApplication.getInstance().getResources().getString(R.string.retain_distance_and_time), remainDistanceText, MapUtil.getPhoneNaviFormatTime(MainApplication.getInstance(), remainTime));
            }
        }
        return text;
    }

    /**
     * Returns 1 only while the last reported status is Start; any other status, or no playback
     * yet, gives 0.
     */
    public int getTtsStatus() {
        // 手机在使用向Carma下发语音时为非空闲，认为正在播报TTS语音
        return (ttsPlayStatus == TTSPresenter.TTSPlayStatus.Start) ? 1 : 0;
    }

    /**
     * 百度是否在导航
     *
     * @return true在导航
     */
    public boolean isOnBdNavi() {
        // Reads a static flag on the SDK class, independent of currentMapType.
        return SytarenBaiduMapSdk.isNavigation;
    }

    public void playTts(final String text, final int status) {
        // Returns without touching the player when NaviDataManager reports navigation, a call is
        // ringing or ongoing, text is empty, or VoicePresenter is alive, in that order.
        Application context = MainApplication.getInstance();
        // 导航中不播TTS
        if (NaviDataManager.isOnNavigation()) {
            return;
        }
        // 电话中不播TTS
        if (PhoneListenerUtils.getInstance(context).isIncoming() || PhoneListenerUtils.getInstance(context).isOutcoming()) {
            L.e("MapEngineStatusClashController", "skip when is in phone state speech = " + text);
            return;
        }

        // 空TTS不播
        if (TextUtils.isEmpty(text)) {
            L.e("MapEngineStatusClashController", "skip empty speech");
            return;
        }
        if(VoicePresenter.getPresenter().isAlive()){
            L.e("MapEngineStatusClashController", "skip when voice is alive");
            return;
        }
        //播报“出发 TTS ”前，如果正在播报导航播报，则取消，优先播报出发TTS
        // 到达时，取消正在播报的 TTS
        Context mContext = MainApplication.getInstance();
        // With status 1, current speech is cut only if nothing is playing or the playing text
        // lacks the ready_go string, so a ready_go prompt is not cut by another status-1 request;
        // otherwise text containing the arrival string cuts current speech. Both branches call
        // naviEndSpeak before stopSpeak.
        if (status == 1 && (TextUtils.isEmpty(spokenText) || !spokenText.contains(mContext.getString(R.string.ready_go)))) {
            TTSPresenter.getPresenter(MainApplication.getInstance()).naviEndSpeak("");
            TTSPresenter.getPresenter(MainApplication.getInstance()).stopSpeak();
        } else if (!TextUtils.isEmpty(text) && text.contains(mContext.getString(R.string.navi_arrived_destination))) {
            TTSPresenter.getPresenter(MainApplication.getInstance()).naviEndSpeak("");
            TTSPresenter.getPresenter(MainApplication.getInstance()).stopSpeak();
        }
        // The entry plays text at REAL_TIME level; its status callback is the only writer of
        // spokenText and ttsPlayStatus.
        VoiceController.getController().startPlay(MainApplication.getInstance(), new TTSPlayEntry() {
            @Override
            public int OnPlayStatusChange(TTSPresenter.TTSPlayStatus playStatus) {
                L.d("MapEngineStatusClashController", "OnPlayStatusChange status = " + playStatus);
                // Any status other than Start clears spokenText, so once playback ends the
                // ready_go check above no longer protects it.
                spokenText = (playStatus == TTSPresenter.TTSPlayStatus.Start) ? text : null;
                ttsPlayStatus = playStatus;
                return super.OnPlayStatusChange(playStatus);
            }

            @Override
            public TTS_SPEAK_LEVEL playLevel() {
                return TTS_SPEAK_LEVEL.REAL_TIME;
            }

            @Override
            public String ttsContentHead() {
                return text;
            }
        });
    }

    /**
     * 注册一个地图切换监听
     * @param listener 监听
     */
    public void registerMapChangeListener(OnCurrentMapChangeListener listener) {
        // The null and contains checks run inside the lock, so two threads cannot both add the
        // same listener.
        synchronized (listeners) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    /**
     * The view is only stored; isMapOnMax and isMapOnMin return false while it is null.
     */
    public void setMapView(BaiduMapView mapView) {
        L.d("MapEngineStatusClashController", "mapView:" + mapView);
        this.mapView = mapView;
    }


    /**
     * Stops only the engine being left, and only when it is navigating; currentMapType is not
     * changed here.
     */
    public void switchNaviEngine(int engineType) {
        L.d("MapEngineStatusClashController", "switchNaviEngine naviEngine = " + engineType);
        //1.判断是否需要结束导航
        if (engineType == MAP_ENGINE_GD && SytarenBaiduMapSdk.isNavigation) {
            //当前在百度导航且切换为高德，需要结束百度导航
            BdNaviDataManager.get().stopNavigation(1);
        }
        // The GD stop is posted to the main thread through CBThreadPoolExecutor with 50 as its
        // second argument, instead of being called directly like the BD stop above.
        if (engineType == MAP_ENGINE_BD
                && NaviBridge.getImpl().enableNavi()
                && NaviDataManager.isOnNavigation()) {
            //当前在高德导航且切换为百度，需要结束高德导航
            CBThreadPoolExecutor.runOnMainThread(()
                    -> NaviDataManager.get().stopNavigation(null, NavigationStopType.CLICK), 50);
        }

    }

    /**
     * 注销一个地图切换的监听
     * @param listener 监听
     */
    public void unRegisterMapChangeListener(OnCurrentMapChangeListener listener) {
        synchronized (listeners) {
            // Removing null or a listener that was never registered leaves the list unchanged.
            listeners.remove(listener);
        }
    }

    /**
     * Lazy, thread-safe creation; the first call runs the constructor, which reads the persisted
     * type and the NaviBridge flags.
     */
    public static MapEngineController get() {
        if (instance == null) {
            synchronized (MapEngineController.class) {
                if (instance == null) {
                    instance = new MapEngineController();
                }
            }
        }
        return instance;
    }

    public boolean isMapOnMax() {
        if (mapView != null) {
            L.d("MapEngineStatusClashController", "isMapOnMax");
            return mapView.isMapOnMax();
        }
        return false;
    }

    public boolean isMapOnMin() {
        return (mapView!=null)?mapView.isMapOnMin():false;
    }


    /**
     * 切换地图消息
     * @param type 目标地图
     */
    private void notifyMapChanged(int type) {
        // Callbacks run while the lock is held, and the lock is reentrant, so a callback that
        // registers or unregisters on the same thread would change the list mid-iteration and
        // throw ConcurrentModificationException; callbacks must not do that.
        synchronized (listeners) {
            for (OnCurrentMapChangeListener listener : listeners) {
                if (listener != null) {
                    listener.onCurrentMapChanged(type);
                }
            }
        }
    }



    public MapControlAction getActions() {
        return actionController;
    }

    public int getCurrentMapType() {
        return currentMapType;
    }

    public BaiduMapView getMapView() {
        return mapView;
    }

    public MapControlSetting getSettings() {
        return settingController;
    }

    /**
     * 获取保存地图类型是否为 百度
     *
     * @return 为 百度 时，返回 true
     */
    public boolean isPreMapTypeBd() {
        return currentMapType == MAP_ENGINE_BD;
    }

    /**
     * 获取保存地图类型是否为 高德
     *
     * @return 为 高德 或默认时，返回 true
     */
    public boolean isPreMapTypeGd() {
        // Also true for -1, so with no saved choice GD counts as the previous engine.
        return currentMapType == MAP_ENGINE_GD || currentMapType == MAP_ENGINE_DEFAULT;
    }

    /**
     * 设置保存地图类型为 百度
     */
    public void setPreMapTypeBd() {
        // Changes only the in-memory type: nothing is persisted and no listener is notified, so
        // MapControlSetting and MapControlAction keep their previous routing.
        currentMapType = MAP_ENGINE_BD;
    }

    /**
     * 设置保存地图类型为 高德
     */
    public void setPreMapTypeGd() {
        currentMapType = MAP_ENGINE_GD;
    }


    /**
     * Implemented by MapControlSetting and MapControlAction; receives the engine constant after
     * each change, or the unchanged type when a dialog is cancelled.
     */
    public interface OnCurrentMapChangeListener {
        void onCurrentMapChanged(int type);
    }
}
