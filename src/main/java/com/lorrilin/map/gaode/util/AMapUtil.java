/*
 * Static helpers around the navigation engine. They grant the navigation SDK's privacy consent,
 * speak prompts through the page action while pausing navigation speech, and switch broadcast
 * modes. They also filter service areas, start a drive route calculation, request keyword tips and
 * build vehicle info for routing. Most calls reach shared state through SQNavigationManage's
 * navigation and page action. playVoice stops navigation speech before its own prompt, and a
 * background task restarts it afterwards unless the broadcast mode is 3, which
 * setNaviPlayerVoiceStatus treats as broadcasting turned off.
 */
package com.lorrilin.map.gaode.util;

import android.content.Context;
import android.media.AudioManager;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.NaviSetting;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.navi.model.NaviPoi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.pelnorex.thinkride.base.VoiceCallback;
import com.pelnorex.thinkride.executor.ExecutorDelegate;
import com.lorrilin.data.bean.CarInfo;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.gaode.navigation.AMapNavigation;
import com.lorrilin.map.gaode.ui.amap.location.AmapHelper;

import java.util.ArrayList;
import java.util.List;

public class AMapUtil {

    /**
     * Reports the privacy notice to NaviSetting as shown first, then the agreement as accepted.
     */
    public static void privacyAgreed(Context context) {
        NaviSetting.updatePrivacyShow(context, true, true);
        NaviSetting.updatePrivacyAgree(context, true);
    }

    public static void playVoice(String content) {
        playVoice(content, null);
    }

    /**
     * Without a navigation instance nothing is spoken, and the callback gets onStart and then
     * onComplete at once on the calling thread. Otherwise both callbacks run inside the task
     * handed to ExecutorDelegate.perform, not on the caller.
     */
    public static void playVoice(String content, final VoiceCallback callback) {
        if (!SQNavigationManage.getNavigation().hasMapNavi()) {
            if (callback != null) {
                callback.onStart();
                callback.onComplete();
            }
            return;
        }
        // Silences navigation speech so the prompt is not mixed with it; the task below turns it
        // back on.
        SQNavigationManage.getNavigation().stopSpeak();
        AudioManager mAudioManager = (AudioManager) SQNavigationManage.getPageAction().getApp().getSystemService(Context.AUDIO_SERVICE);
        // Transient exclusive focus on the voice-call stream is requested only while some
        // recording is active; with no active recording the prompt plays without a focus request.
        if (mAudioManager != null && mAudioManager.getActiveRecordingConfigurations() != null && mAudioManager.getActiveRecordingConfigurations().size() > 0) {
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE);
        }
        SQNavigationManage.getPageAction().playOnce(content);
        ExecutorDelegate.perform(() -> {
            int waitTime = 0;
            final int maxWaitTime = 5000;//最大等待时间
            // Polls every 10 ms for at most 5000 ms for playback to begin; once the limit is
            // reached the loop gives up and onStart still fires.
            while (!AMapNavi.isTtsPlaying()) {
                if (waitTime < maxWaitTime) {
                    sleep(10);
                    waitTime += 10;
                } else {
                    break;
                }
            }
            if (callback != null) {
                callback.onStart();
            }
            // This loop has no time limit: it keeps polling until TTS reports it is no longer
            // playing, and only then are focus released and completion reported.
            while (AMapNavi.isTtsPlaying()) {
                sleep(10);
            }
            // Focus is abandoned whenever the manager exists, whether or not the request above was
            // made.
            if (mAudioManager != null) {
                mAudioManager.abandonAudioFocus(null);
            }
            // Navigation speech stopped before the prompt is resumed unless broadcasting is set to
            // mode 3, the off mode.
            if (SQNavigationManage.getPageAction().getBoardCastMode() != 3) {
                startSpeak();
            }
            if (callback != null) {
                callback.onComplete();
            }
        });
    }

    /**
     * An interruption is printed and otherwise ignored, so the calling loops keep polling.
     */
    private static void sleep(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The mode is stored on the page action before the null check, so it is kept even when no
     * navigation instance exists yet. The cast requires the navigation to be an AMapNavigation and
     * throws ClassCastException otherwise.
     */
    public static void setNaviPlayerVoiceStatus(int mode) {
        SQNavigationManage.getPageAction().setBoardCastMode(mode);
        AMapNavi mapNavi = ((AMapNavigation) SQNavigationManage.getNavigation()).getMapNavi();
        if (mapNavi == null) {
            return;
        }
        // 3 表示关闭播报
        if (mode == 3) {
            // Mode 3 is never forwarded to setBroadcastMode, so this call leaves the engine's
            // broadcast mode as it was and only stops speech.
            stopSpeak();
        } else {
            // Speech is restarted before the new mode is applied, so leaving mode 3 turns
            // broadcasting back on.
            startSpeak();
            mapNavi.setBroadcastMode(mode);
        }
    }

    public static void stopSpeak() {
        SQNavigationManage.getNavigation().stopSpeak();
    }

    public static void startSpeak() {
        SQNavigationManage.getNavigation().startSpeak("");
    }

    /**
     * 播放语音
     */
    public static void playVoiceInControl(String content) {
        // Prompts are dropped silently when offline or when the account has voice reminders
        // disabled; only after both checks does playVoice run, without a callback.
        if (!SQNavigationManage.getPageAction().isOnline()) {
            return;
        }
        if (!SQNavigationManage.getPageAction().getAccount().isVoiceRemindEnable()) {
            return;
        }
        playVoice(content);
    }

    /**
     * Returns at most two entries, in array order, whose remaining distance is at most 5000. The
     * result is null rather than empty when the array is null or empty or has no such entry.
     * Example: distances 3000, 8000, 4000, 1000 give [3000, 4000]; 8000 is skipped, and the loop
     * returns on reaching 1000 because two entries are already held.
     */
    public static List<AMapServiceAreaInfo> parseAreaInfoList(AMapServiceAreaInfo[] infos) {
        List<AMapServiceAreaInfo> areaInfoList = null;
        if ((infos != null) && (infos.length > 0)) {
            for (AMapServiceAreaInfo info : infos) {
                if ((areaInfoList == null) || (areaInfoList.size() < 2)) {
                    if (info.getRemainDist() <= 5000) {//只显示5公里内
                        if (areaInfoList == null) {
                            areaInfoList = new ArrayList<>();
                        }
                        areaInfoList.add(info);
                    }
                } else {
                    return areaInfoList;
                }
            }
        }
        return areaInfoList;
    }

    /**
     * 驾车路线算路
     */
    public static void calculateDriveRoutePoi(AMapNavi mapNavi, NaviLatLng startPoi, NaviLatLng endPoi, String poiName, String poiId, List<NaviLatLng> wayPoints, int strategy) {
        // The start point gets no name; only the end point carries the given name and POI id.
        NaviPoi start, end;
        start = new NaviPoi(null, new LatLng(startPoi.getLatitude(), startPoi.getLongitude()), "");
        end = new NaviPoi(poiName, new LatLng(endPoi.getLatitude(), endPoi.getLongitude()), poiId);
        List<NaviPoi> wayPointPois = null;
        // A null or empty waypoint list is passed on as null rather than as an empty list, and
        // each waypoint becomes an unnamed NaviPoi.
        if (wayPoints != null && wayPoints.size() > 0) {
            wayPointPois = new ArrayList<>();
            for (NaviLatLng endPointLocation : wayPoints) {
                wayPointPois.add(new NaviPoi(null, new LatLng(endPointLocation.getLatitude(), endPointLocation.getLongitude()), ""));
            }
        }
        // Nothing is returned; the outcome of calculateDriveRoute is not read here.
        mapNavi.calculateDriveRoute(start, end, wayPointPois, strategy);
    }

    /**
     * 搜索提示
     *
     * @param inputTipsListener 结果回调
     */
    public static void searchByKeyWord(Context context, String keyWord, Inputtips.InputtipsListener inputTipsListener) {
        // The query uses the city name from AmapHelper. When a current coordinate is known it is
        // also set as the query location; otherwise the query goes out without one.
        InputtipsQuery inputquery = new InputtipsQuery(keyWord, AmapHelper.getInstance().getCityName());
        ISQLocation sqLocation = SQNavigationManage.getNavigation().getLocation();
        if (sqLocation != null && sqLocation.getCoord() != null) {
            inputquery.setLocation(new LatLonPoint(sqLocation.getCoord().getLatitude(), sqLocation.getCoord().getLongitude()));
        }
        Inputtips inputTips = new Inputtips(context, inputquery);
        inputTips.setInputtipsListener(inputTipsListener);
        // The request is asynchronous, so results reach the caller only through inputTipsListener.
        inputTips.requestInputtipsAsyn();
    }

    /**
     * 获取高德地图传递车辆类型
     */
    public static AMapCarInfo getMapCarInfo() {
        // Non-motor car types send only car type "0". The motor branch sends "11" plus the
        // avoid-restrictions flag and, when CarInfo exists, the plate and displacement.
        boolean isMotor = SQNavigationManage.getPageAction().getCarType() == CarType.Motor;
        CarInfo carInfo = SQNavigationManage.getPageAction().getCarInfo();
        AMapCarInfo aMapCarInfo = new AMapCarInfo();
        if (!isMotor) {
            aMapCarInfo.setCarType("0");//0小车
        } else {
            aMapCarInfo.setCarType("11");
            aMapCarInfo.setRestriction(SQNavigationManage.getPageAction().isAvoidRestrictions());
            if (carInfo != null) {
                // The plate is the province and code strings joined directly, e.g. province "A"
                // and code "12345" give "A12345".
                String carNo = carInfo.getProvince() + carInfo.getCode();
                aMapCarInfo.setCarNumber(carNo);

                // A displacement of zero or below falls back to 150, so 0 becomes 150 while 250 is
                // kept.
                int displacement =(carInfo.getDisplacement() <= 0 ? 150 : carInfo.getDisplacement());

                aMapCarInfo.setMotorcycleCC(displacement);
            }


        }

        return aMapCarInfo;
    }
}
