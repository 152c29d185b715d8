/*
 * Decides, for a recognized voice command about the map or navigation, whether the command can run
 * right now and what should be spoken back; the shown code only reads state and fills a result, it
 * issues no map commands itself. Both entry points parse the utterance into a CMDNAVI with
 * NavActionParser, wrap it in a SlaverNavActionResult, and pass that one result object through
 * private check helpers that may overwrite its result code and TTS text. Each check branches on
 * the map engine preferred by MapEngineController and on whether navigation is active. The Gd path
 * reads NaviDataManager and MapHelper state, and the Baidu path reads SytarenBaiduMapSdk and
 * BMapBridge. isConflictWord separately classifies raw text against fixed phrase patterns before
 * deferring to the base class.
 */
package net.fennora.sytaren.navi.speech;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Pattern;

import net.sytaren.baidumap.SytarenBaiduMapSdk;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.bridge.NaviBridge;
import net.fennora.sytaren.common.CustomMadeManager;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.common.base.mirror.LayerManager;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.layer.AMapLayer;
import net.fennora.sytaren.navi.layer.NaviLayer;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.speech.helper.MapHelper;
import net.fennora.sytaren.navi.speech.result.SlaverNavActionResult;
import net.fennora.sytaren.sdk_communication.PXCForCar;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.inter.MvwForSlaverListener;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Holds no per-command fields: each call builds a fresh result, and every helper writes only into
 * the result it is handed.
 */
public class SlaverNavAction extends VoiceSlaver implements MvwForSlaverListener {
    /**
     * Compared with SytarenBaiduMapSdk.get().getDirectionMode() to detect that the Baidu map
     * already has the requested orientation.
     */
    public static final int MAP_DIRECTION_MODE_NORTH_UP_2D = 1;
    /**
     * Matched against the Baidu direction mode in handleHeadUp to answer that 2D head-up is
     * already active.
     */
    public static final int MAP_DIRECTION_MODE_CAR_HEAD_UP_2D = 2;
    /**
     * Matched in the 3D head-up case of process to answer that the 3D view is already active.
     */
    public static final int MAP_DIRECTION_MODE_CAR_HEAD_UP_3D = 3;

    /**
     * Used with matches(), so the whole text must begin with the ordinal marker and end with one
     * of the three bracketed characters, with anything in between; 第3页 matches, while 第3页吧 does
     * not.
     */
    private static final Pattern pageCountPattern = Pattern.compile("第(.*)[个条页]"); // 第n页的格式
    /**
     * Like every pattern here, this is only used with matches(), so it must cover the entire
     * utterance; a phrase embedded in a longer sentence falls through to the later checks.
     */
    private static final Pattern previousPagePattern = Pattern.compile("上一页");
    private static final Pattern nextPagePattern = Pattern.compile("(下一页)|翻页");
    private static final Pattern autoModePattern = Pattern.compile("(自动模式)");
    private static final Pattern nightModePattern = Pattern.compile("((夜间)|(夜晚))(模式)");
    private static final Pattern exitPattern = Pattern.compile("(退出)");
    /**
     * The optional prefix group lets both the bare word and the two prefixed forms match, for
     * example 设置 as well as 打开设置.
     */
    private static final Pattern settingsPattern = Pattern.compile("((打开)|(我的))?(设置)");
    /**
     * Kept out of the first group because it only yields a conflict code when ASR support is on.
     */
    private static final Pattern navigationPattern = Pattern.compile("导航");

    /**
     * Handles text that carries no semantic fields. The parser gets empty operation, navi info and
     * route condition, and a false map-focus flag, so only the raw text picks the command. A
     * command that passes its check is marked Succeed with empty TTS. Commands not listed in the
     * chain keep whatever code the result was constructed with.
     */
    @Override
    public ProcessResult dispatchMvw(String rawText) {
        CMDNAVI cmdnavi = NavActionParser.parseNavAction(rawText, "", "", "", false);
        SlaverNavActionResult result = new SlaverNavActionResult(cmdnavi);

        // 没有导航的产品不进行处理
        if (!CustomMadeManager.config().supportNavi()) {
            L.d("SlaverNavAction", "skip when not support nav");
            // The result goes back as constructed; process also lets the call through when Baidu
            // is supported, this path does not.
            return result;
        }

        // Only read by the exit-navigation branch for its confirmation string.
        Context context = MainApplication.getInstance();
        if (cmdnavi != null) {
            // The six view commands set Succeed before calling their helper, because a helper only
            // overrides the code, to Exit, when it rejects. The TTS is then forced empty
            // afterwards, which also erases any rejection reply the helper wrote while keeping its
            // Exit code.
            if (cmdnavi == CMDNAVI.MAP_ENLARGE) {
                result.setResultCode(ProcessResultCode.Succeed);
                handleMapEnlarge(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.MAP_REDUCE) {
                result.setResultCode(ProcessResultCode.Succeed);
                handleMapReduce(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.OPEN_TRAFFIC) {
                result.setResultCode(ProcessResultCode.Succeed);
                handleOpenTraffic(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.CLOSE_TRAFFIC) {
                result.setResultCode(ProcessResultCode.Succeed);
                handleCloseTraffic(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.HEAD_UP) {
                result.setResultCode(ProcessResultCode.Succeed);
                handleHeadUp(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.NORTH_UP) {
                result.setResultCode(ProcessResultCode.Succeed);
                setNorthUpResult(result);
                result.setTtsString("");
            } else if (cmdnavi == CMDNAVI.EXIT_NAVI) {
                // Exit is only accepted while NaviDataManager reports navigation; otherwise the
                // result keeps its constructed code and gets no reply text.
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString(context.getString(R.string.enter_ok));
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.AGAIN_PLAN == cmdnavi) {
                // Replanning checks the Gd navigation flag, or, for every engine other than Gd,
                // the static Baidu SDK flag, so the same command is gated by different state per
                // engine.
                if (MapEngineController.get().isPreMapTypeGd()) {
                    if (NaviDataManager.isOnNavigation()) {
                        result.setTtsString("");
                        result.setResultCode(ProcessResultCode.Succeed);
                    }
                }else {
                    if(SytarenBaiduMapSdk.isNavigation){
                        result.setTtsString("");
                        result.setResultCode(ProcessResultCode.Succeed);
                    }
                }
            } else if (CMDNAVI.AGAIN_PLAN_AVOID_COST == cmdnavi) {
                // The avoid-cost, avoid-high-speed, high-speed and avoid-jam replans all gate only
                // on NaviDataManager navigation state, whichever engine is preferred.
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED == cmdnavi) {
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.AGAIN_PLAN_HIGH_SPEED == cmdnavi) {
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.INTE_RECOMM == cmdnavi) {
                // These two preference commands are only accepted with the Baidu engine; with any
                // other engine the result keeps its constructed code.
                if(MapEngineController.get().isPreMapTypeBd()){
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.TIME_PRIORITY == cmdnavi) {
                if(MapEngineController.get().isPreMapTypeBd()){
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }

            } else if (CMDNAVI.AGAIN_PLAN_AVOID_JAM == cmdnavi) {
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.SWITCH_DAY == cmdnavi || CMDNAVI.SWITCH_NIGHT == cmdnavi) {
                // Day and night switching only needs a map to be present; isContainMap is called
                // with false here, whereas the view helpers pass true.
                if (MapHelper.isContainMap(false)) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            } else if (CMDNAVI.PREVIEW_ROUTE == cmdnavi) {
                if (NaviDataManager.isOnNavigation()) {
                    result.setTtsString("");
                    result.setResultCode(ProcessResultCode.Succeed);
                }
            }
        }

        // 云端不支持的如终点收藏  直接返回
        if (supportNiVoice() && isEndPoiCollect(cmdnavi)) {
            // Placed after the branch chain so it overrides any earlier outcome: with NI voice
            // support, collecting the end POI always exits with no reply. isEndPoiCollect is false
            // for a null command, so unparsed text is unaffected.
            result.setResultCode(ProcessResultCode.Exit);
            result.setTtsString("");
        }

        return result;
    }

    /**
     * Compares by identity; a null command simply yields false.
     */
    private boolean isEndPoiCollect(CMDNAVI cmdnavi){
        return cmdnavi == CMDNAVI.COLLECT_END_POI;
    }

    /**
     * Returns 2 for paging, mode, exit and settings phrases, and 4 for the bare navigation word
     * when ASR support is on; anything else gets the base class's answer. The checks run in that
     * order, so the first group wins. For example, 导航 with isAsrSupport false is decided by the
     * superclass.
     */
    @Override
    public int isConflictWord(boolean isAsrSupport, String rawText) {
        int result;

        if (pageCountPattern.matcher(rawText).matches() || previousPagePattern.matcher(rawText).matches() || nextPagePattern.matcher(rawText).matches() ||
                autoModePattern.matcher(rawText).matches() || nightModePattern.matcher(rawText).matches() || exitPattern.matcher(rawText).matches() ||
                settingsPattern.matcher(rawText).matches()) {
            result = 2;
        } else if (navigationPattern.matcher(rawText).matches() && isAsrSupport) {
            result = 4;
        } else {
            result = super.isConflictWord(isAsrSupport, rawText);
        }

        return result;
    }

    /**
     * Route preference codes compared by plain equality with getBdRoutePreference in process. A
     * stored 4 matches only routePrefAvoidHighSpeed, and a value that matches none of these codes
     * lets the preference cases keep Succeed.
     */
    int routePrefDefault = 1;
    int routePrefAvoidHighSpeed = 4;
    int routePrefAvoidCost = 8;
    int routePrefAvoidJam = 16;
    int routePrefTimePriority = 256; // 时间优先
    int routePrefHighSpeed = 512;  // 高速优先

    /**
     * Full entry point. It parses the utterance together with the cloud operation, navi info and
     * route condition, then seeds the result as Succeed with the executable reply, or None when
     * nothing parsed. The per-command case may then downgrade it to Exit with a specific reply, so
     * Succeed means the command passed every check and the seeded reply stands.
     */
    @Override
    public ProcessResult process(SRData srData, boolean isContinuously) {
        String routeCondition = srData.getResult().getResultObject().getRouteCondition();
        // Compared case-insensitively, so MAP or Map also count; a null focus gives false.
        boolean isMapFocus = "map".equalsIgnoreCase(srData.getFocus());
        String poi_orig = srData.getResult().getResultObject().getPoi_orig();
        // 有poi或地标时忽略路线条件
        if(poi_orig != null || srData.getResult().getResultObject().getResultLocation().getLandmark()!= null){
            routeCondition = "";
        }
        CMDNAVI cmdnavi = NavActionParser.parseNavAction(srData.getRawText(), srData.getResult().getAction().getOperation(),
                srData.getResult().getResultObject().getNaviInfo(), routeCondition, isMapFocus);
        SlaverNavActionResult result = new SlaverNavActionResult(cmdnavi);

        // 没有导航的产品不进行处理
        if (!CustomMadeManager.config().supportNavi() && !NaviBridge.getImpl().isSupportBaidu()) {
            L.e("SlaverNavAction", "skip nav when not support!");
            return result;
        }
        // Seeded before the switch, so every case that passes all its checks returns this code and
        // reply unchanged.
        result.setResultCode(cmdnavi != null ? ProcessResultCode.Succeed : ProcessResultCode.None);
        result.setTtsString(getExecutableString(MainApplication.getInstance()));

        if (cmdnavi != null) {
            // 按 CMDNAVI 的序号分发
            switch (cmdnavi.ordinal()) {
                // Gd checks NaviDataManager, while every other engine checks the static Baidu
                // navigation flag; cases 1 and 2 check only NaviDataManager.
                case 0: {
                    Context context = MainApplication.getInstance();
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        // 当不是在导航状态的时候
                        if (!NaviDataManager.isOnNavigation()) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        }
                    } else {
                        if (!SytarenBaiduMapSdk.isNavigation) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        }
                    }
                }
                break;
                case 1: {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 2: {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 3: // 打开路况
                    // The traffic and view helpers only write on rejection, so success keeps the
                    // seeded Succeed code and executable reply.
                    handleOpenTraffic(result);
                    break;
                case 4: // 关闭路况
                    handleCloseTraffic(result);
                    break;
                case 5: {
                    Context context = MainApplication.getInstance();

                    if (MapEngineController.get().isPreMapTypeGd()) {
                        // 当不是在导航状态的时候
                        if (!NaviDataManager.isOnNavigation()) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        }
                    } else {
                        // On any engine other than Gd this case never succeeds: during Baidu
                        // navigation it replies that the action is unsupported while navigating,
                        // otherwise that navigation is not running.
                        if (SytarenBaiduMapSdk.isNavigation) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                        } else {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        }
                    }
                }
                break;
                case 6:
                    handleMapEnlarge(result);
                    break;
                case 7:
                    handleMapReduce(result);
                    break;
                case 8: {
                    Context context = MainApplication.getInstance();
                    // With Baidu preferred this command is always refused as not executable; on
                    // other engines it only needs a map, checked with isContainMap(false). The
                    // next case repeats the same checks.
                    if (MapEngineController.get().isPreMapTypeBd()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_not_executables));
                    } else {
                        if (!MapHelper.isContainMap(false)) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                        }
                    }
                }
                break;
                case 9: {
                    Context context = MainApplication.getInstance();
                    if (MapEngineController.get().isPreMapTypeBd()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_not_executables));
                    } else {
                        if (!MapHelper.isContainMap(false)) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                        }
                    }
                }
                break;
                case 10: // 预览线路
                {
                    Context context = MainApplication.getInstance();
                    String ttsString = "";
                    // The Gd path fetches its preview text before the navigation check, the Baidu
                    // path after it; with neither engine preferred, ttsString stays empty.
                    if(MapEngineController.get().isPreMapTypeGd()){
                        ttsString = NaviDataManager.get().getPreviewTTS();
                        if (!NaviDataManager.isOnNavigation()) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                            // A break inside the if leaves the whole switch, skipping the final
                            // Exit and the fallback below.
                            break;
                        }
                    }else if (MapEngineController.get().isPreMapTypeBd()){
                        if(!SytarenBaiduMapSdk.isNavigation){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                            break;
                        }
                        ttsString = MapEngineController.get().getPreviewTTS();
                    }

                    // A preview always ends as Exit; an empty preview string falls back to the
                    // executable reply, so a reply is still set.
                    result.setResultCode(ProcessResultCode.Exit);
                    if(TextUtils.isEmpty(ttsString)){
                        result.setTtsString(getExecutableString(MainApplication.getInstance()));
                    }else {
                        result.setTtsString(ttsString);
                    }

                }
                break;
                case 11:
                {
                    Context context = MainApplication.getInstance();
                    // The stored TTS volume defaults to 100 when never saved, so during navigation
                    // with no saved value this command is answered as already at maximum.
                    int volume = SpUtil.getInt(context, "tts_setting_volume", 100);
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }else {
                        if(volume == 100){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.volume_is_largest));
                        }
                    }
                }
                break;
                case 12:
                {
                    Context context = MainApplication.getInstance();
                    int volume = SpUtil.getInt(context, "tts_setting_volume", 100);
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }else {
                        // Mirrors the previous case at the lower bound: only an exact 0 counts as
                        // minimal, so a stored 1 still passes.
                        if(volume == 0){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.volume_is_smallest));
                        }
                    }
                }
                break;
                case 13: // 车头追踪
                    handleHeadUp(result);
                    break;
                case 14: // 正北朝上
                    setNorthUpResult(result);
                    break;
                case 15: {
                    // 3D 车头朝上
                    Map<String, Boolean> followOrNavMap = MapHelper.getTopFollowOrNavMap();
                    Context context = MainApplication.getInstance();
                    // Boolean.TRUE.equals turns a missing key or a null value into false, so an
                    // empty map reads as no map shown and is rejected on the Gd path.
                    boolean isMap = Boolean.TRUE.equals(followOrNavMap.get("map"));
                    boolean isLock = Boolean.TRUE.equals(followOrNavMap.get("lock"));
                    boolean is3DModel = Boolean.TRUE.equals(followOrNavMap.get("navi3DModel"));

                    // The Gd checks run in the order map shown, car locked, already 3D; only the
                    // first failing one sets the reply.
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if(!isMap) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                        } else if(!isLock) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_in_car_lock));
                        } else {
                            if(is3DModel) {
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(context.getString(R.string.speech_navi_3d_model_already));
                            }
                        }
                    } else {
                        // On Baidu, a missing map view only rejects when isSpeechFromMap is true;
                        // otherwise navigation blocks the change, and direction mode 3 means the
                        // 3D view is already active.
                        if (isSpeechFromMap() && !isBaiduMapViewShowing()) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                        } else {
                            if(SytarenBaiduMapSdk.isNavigation){
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                            }else {
                                if(SytarenBaiduMapSdk.get().getDirectionMode() == MAP_DIRECTION_MODE_CAR_HEAD_UP_3D) {
                                    result.setResultCode(ProcessResultCode.Exit);
                                    result.setTtsString(context.getString(R.string.speech_navi_3d_model_already));
                                }
                            }
                        }
                    }
                }
                break;
                case 16: {
                    Context context = MainApplication.getInstance();
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if (!NaviDataManager.isOnNavigation()) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        } else if (!MapHelper.isContainMap(true)) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                        } else {
                            // Success keeps the Succeed code but swaps the reply for the route
                            // preview text.
                            result.setTtsString(context.getString(R.string.speech_preview_route));
                        }
                    } else {
                        if (!SytarenBaiduMapSdk.isNavigation) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                        }
                    }
                }
                break;
                case 17:  {
                    Application context = MainApplication.getInstance();
                    // Set before any check, so rejected results carry the session flag too; the
                    // next three cases do the same.
                    result.clearXFSession = true;
                    // 不支持摩托车和自行车的回避拥堵偏好
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        // Motorcycle and bicycle settings both refuse avoid-jam with a random
                        // unexecutable reply; the three replan cases below refuse only bicycles.
                        boolean isMoto = NaviDataManager.get().getNavigationSetting().isMotoType();
                        boolean isBicycle = NaviDataManager.get().getNavigationSetting().isBicycleType();
                        if (isMoto || isBicycle) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getRandomUnExecutableString(context));
                        }else {
                            // When the requested strategy is already current, the command exits
                            // with the plain executable reply instead of going on as Succeed.
                            if (MapHelper.isCurrentStrategy(CMDNAVI.AGAIN_PLAN_AVOID_JAM)) {
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(getExecutableString(context));
                            }
                        }
                    }else {
                        // Baidu compares its stored preference with routePrefAvoidJam: a stored 16
                        // exits here, while a stored 1 passes through as Succeed.
                        if(SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefAvoidJam)
                        {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    }
                }
                break;
                case 18:  {
                    Application context = MainApplication.getInstance();
                    result.clearXFSession = true;
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        // 不支持自行车的回避高速偏好
                        boolean isBicycle = NaviDataManager.get().getNavigationSetting().isBicycleType();
                        if (isBicycle) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getRandomUnExecutableString(context));
                        } else {
                            if (MapHelper.isCurrentStrategy(CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED)) {
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(getExecutableString(context));
                            }
                        }
                    }else {
                        // Same pattern with the avoid-high-speed code 4.
                        if(SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefAvoidHighSpeed){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    }
                }
                break;
                case 19:  {
                    // 重新计算高速优先策略
                    Application context = MainApplication.getInstance();
                    result.clearXFSession = true;
                    // 不支持自行车的高速优先偏好
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        boolean isBicycle = NaviDataManager.get().getNavigationSetting().isBicycleType();
                        if (isBicycle) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getRandomUnExecutableString(context));
                        } else {
                            if (MapHelper.isCurrentStrategy(CMDNAVI.AGAIN_PLAN_HIGH_SPEED)) {
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(getExecutableString(context));
                            }
                        }
                    } else {
                        // A stored 512 marks high-speed priority as already in effect.
                        if(SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefHighSpeed){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    }
                }
                break;
                case 20: {
                    // 重新计算避免收费
                    Application context = MainApplication.getInstance();
                    result.clearXFSession = true;
                    // 不支持自行车的避免收费偏好
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        boolean isBicycle = NaviDataManager.get().getNavigationSetting().isBicycleType();
                        if (isBicycle) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getRandomUnExecutableString(context));
                        } else {
                            if (MapHelper.isCurrentStrategy(CMDNAVI.AGAIN_PLAN_AVOID_COST)) {
                                result.setResultCode(ProcessResultCode.Exit);
                                result.setTtsString(getExecutableString(context));
                            }
                        }
                    }else {
                        // A stored 8 marks avoid-cost as already in effect.
                        if(SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefAvoidCost){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    }
                }
                break;
                // This case, the next two and case 26 only require navigation to be active per
                // NaviDataManager; on success the seeded reply stands.
                case 21:  {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 22:  {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 23:  {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 24:  {
                    // 当前在哪里
                    String location = MapHelper.getCurrentLocation();
                    Context context = MainApplication.getInstance();
                    result.setResultCode(ProcessResultCode.Exit);
                    if (TextUtils.isEmpty(location)) {
                        result.setTtsString(context.getString(R.string.current_location_has_failure));
                    } else {
                        result.setTtsString(context.getString(R.string.location_is) + location);
                    }
                }
                break;
                case 25:  {
                    // Only a null location is refused; any non-null LocationInfo keeps Succeed and
                    // the executable reply.
                    LocationInfo locationInfo = LocationProviderProxy.get().getCurrentLocation();
                    Context context = MainApplication.getInstance();
                    if (locationInfo == null) {
                        result.setTtsString(context.getString(R.string.current_location_has_failure));
                        result.setResultCode(ProcessResultCode.Exit);
                    }
                }
                break;
                case 26: {
                    Context context = MainApplication.getInstance();
                    if (!NaviDataManager.isOnNavigation()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_navi));
                    }
                }
                break;
                case 27:  {
                    Context context = MainApplication.getInstance();
                    // Only the Baidu engine accepts this command. It exits early when the stored
                    // preference already equals the default code 1, and every other engine is told
                    // the command is not executable. The next case does the same with the
                    // time-priority code 256.
                    if (MapEngineController.get().isPreMapTypeBd()) {
                        if (SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefDefault) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    } else {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_not_executables));
                    }
                }
                break;
                case 28:  {
                    Context context = MainApplication.getInstance();
                    if (MapEngineController.get().isPreMapTypeBd()) {
                        if (SytarenBaiduMapSdk.get().getBdRoutePreference(context) == routePrefTimePriority) {
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(getExecutableString(context));
                        }
                    } else {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_not_executables));
                    }
                }
                break;
                default:
                    break;
            }
        }

        // Logs whether the end-POI override below will apply, alongside the NI voice flag.
        L.d("SlaverNavAction", "supportNiVoice = " + supportNiVoice() + ", isNiVoiceNotSupportOrder = " + isEndPoiCollect(cmdnavi));


        // 云端不支持的如终点收藏  直接返回
        if(supportNiVoice() && isEndPoiCollect(cmdnavi)){
            // As in dispatchMvw, this override runs last, but here the reply is a random
            // unexecutable string rather than empty.
            result.setResultCode(ProcessResultCode.Exit);
            result.setTtsString(getRandomUnExecutableString(MainApplication.getInstance()));
        }

        return result;
    }

    /**
     * Checks whether north-up can be applied. If it cannot, it sets Exit with the reason; if it
     * can, it leaves the result as the caller seeded it.
     */
    public void setNorthUpResult(SlaverNavActionResult result){
        Map<String, Boolean> followOrNavMap = MapHelper.getTopFollowOrNavMap();
        Context context = MainApplication.getInstance();
        boolean isMap = Boolean.TRUE.equals(followOrNavMap.get("map"));
        boolean isLock = Boolean.TRUE.equals(followOrNavMap.get("lock"));
        boolean isHead = Boolean.TRUE.equals(followOrNavMap.get("head"));
        boolean is3DModel = Boolean.TRUE.equals(followOrNavMap.get("navi3DModel"));

        if (MapEngineController.get().isPreMapTypeGd()) {
            if(!isMap) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            } else if(!isLock){
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_in_car_lock));
            } else {
                // Gd counts the view as already north-up only when neither the head flag nor the
                // 3D flag is set, so a 3D view without head-up still allows the switch.
                if(!isHead && !is3DModel){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_navi_north_up_already)); }
            }
        } else {
            if (isSpeechFromMap() && !isBaiduMapViewShowing()) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            } else {
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }else {
                    // On Baidu, direction mode 1 means north-up 2D is already active.
                    if(SytarenBaiduMapSdk.get().getDirectionMode() == MAP_DIRECTION_MODE_NORTH_UP_2D) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_north_up_already));
                    }
                }
            }
        }
    }

    /**
     * Works out whether traffic is already off in the current context and, if so, rejects the
     * close command with the matching reply. Despite its name, isAlreadyOpen here is true when
     * traffic is off.
     */
    private void handleCloseTraffic(SlaverNavActionResult result) {
        Context context = MainApplication.getInstance();
        // Two stored flags, one for the plain map view and one for navigation; which one applies
        // is chosen below.
        boolean isTrafficOpen = SettingsDao.getInstance(context).queryCurrentTraffic(context);
        boolean isTrafficOpenNavi = SettingsDao.getInstance(context).queryCurrentNaviTraffic(context);

        Layer top = LayerManager.get().getTop();
        boolean isAlreadyOpen = false;
        if (MapEngineController.get().isPreMapTypeBd()) {
            // Any stored value other than 1 counts as off, and a key that was never written reads
            // as 1, that is, on.
            if (SpUtil.getInt(context, "bd_traffic_enabled", 1) != 1) {
                isAlreadyOpen = true;
            }
        } else if (MapEngineController.get().isPreMapTypeGd()) {
            PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
            // With an NI product connected, navigation state picks which flag to trust; otherwise
            // the top layer decides. A top layer that is neither AMapLayer nor NaviLayer leaves
            // the flag false. For example, a false navi flag while NaviLayer is on top gives true.
            if (pxcForCar.isNiProduct() && pxcForCar.isConnecting()) {
                // NI 连接时按是否在导航判断
                if ((!isTrafficOpen && !NaviDataManager.isOnNavigation()) || (!isTrafficOpenNavi && NaviDataManager.isOnNavigation())) {
                    isAlreadyOpen = true;
                }
            } else {
                // 否则按顶层图层判断
                if ((!isTrafficOpen && top instanceof AMapLayer) || (!isTrafficOpenNavi && top instanceof NaviLayer)) {
                    isAlreadyOpen = true;
                }
            }
        }

        L.d("SlaverNavAction", "isAlreadyClose:" + isAlreadyOpen);
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (!MapHelper.isContainMap(true)) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            } else {
                if(isAlreadyOpen){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_traffic_is_closed));
                }
            }
        } else if (MapEngineController.get().isPreMapTypeBd()) {
            // On Baidu, speech with isSpeechFromMap true reads the live road-condition state from
            // BMapBridge during navigation instead of the stored flag; outside navigation it first
            // requires the map view.
            if (isSpeechFromMap()) {
                if (SytarenBaiduMapSdk.isNavigation) {
                    if (!BMapBridge.getImpl().getRoadCondition()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_traffic_is_closed));
                    }
                } else {
                    if(!isBaiduMapViewShowing()){
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                    }else {
                        if(isAlreadyOpen){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_traffic_is_closed));
                        }
                    }
                }
            } else {
                // When isSpeechFromMap is false, Baidu navigation refuses the traffic change
                // outright.
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }else {
                    if(isAlreadyOpen){
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_traffic_is_closed));
                    }
                }
            }
        }
    }

    /**
     * Mirror of handleCloseTraffic with the conditions inverted: here isAlreadyOpen is true when
     * traffic is on, and only a stored Baidu value of exactly 1 counts as on.
     */
    private void handleOpenTraffic(SlaverNavActionResult result) {
        Context context = MainApplication.getInstance();
        boolean isTrafficOpen = SettingsDao.getInstance(context).queryCurrentTraffic(context);
        boolean isTrafficOpenNavi = SettingsDao.getInstance(context).queryCurrentNaviTraffic(context);
        Layer top = LayerManager.get().getTop();
        boolean isAlreadyOpen = false;
        if (MapEngineController.get().isPreMapTypeBd()) {
            if (SpUtil.getInt(context, "bd_traffic_enabled", 1) == 1) {
                isAlreadyOpen = true;
            }
        } else {
            PXCForCar pxcForCar = PXCService.getInstance(context).getPXCForCar();
            if (pxcForCar.isNiProduct() && pxcForCar.isConnecting()) {
                // NI 连接时按是否在导航判断
                if ((isTrafficOpen && !NaviDataManager.isOnNavigation()) || (isTrafficOpenNavi && NaviDataManager.isOnNavigation())) {
                    isAlreadyOpen = true;
                }
            } else {
                // 否则按顶层图层判断
                if ((isTrafficOpen && top instanceof AMapLayer) || (isTrafficOpenNavi && top instanceof NaviLayer)) {
                    isAlreadyOpen = true;
                }
            }
        }
        L.d("SlaverNavAction", "isAlreadyOpen:" + isAlreadyOpen);
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (!MapHelper.isContainMap(true)) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            } else {
                if(isAlreadyOpen){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_traffic_is_open));
                }
            }
        } else if (MapEngineController.get().isPreMapTypeBd()) {
            if (isSpeechFromMap()) {
                if (SytarenBaiduMapSdk.isNavigation) {
                    // A true live road condition during Baidu navigation means traffic is already
                    // shown.
                    if (BMapBridge.getImpl().getRoadCondition()) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_traffic_is_open));
                    }
                } else {
                    if(!isBaiduMapViewShowing()){
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                    }else {
                        if(isAlreadyOpen){
                            result.setResultCode(ProcessResultCode.Exit);
                            result.setTtsString(context.getString(R.string.speech_traffic_is_open));
                        }
                    }
                }
            } else {
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }else {
                    if(isAlreadyOpen){
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_traffic_is_open));
                    }
                }
            }
        }
    }

    /**
     * Only ever rejects. Gd needs a map via isContainMap(true). Baidu needs the map view when
     * isSpeechFromMap is true, and refuses during navigation when it is false.
     */
    private void handleMapEnlarge(SlaverNavActionResult result) {
        Context context = MainApplication.getInstance();
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (!MapHelper.isContainMap(true)) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            }
        } else {
            if (isSpeechFromMap()) {
                if (!isBaiduMapViewShowing()) {
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                }
            } else {
                // 其它
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }
            }
        }
    }

    /**
     * Performs exactly the checks of handleMapEnlarge, with the same replies.
     */
    private void handleMapReduce(SlaverNavActionResult result) {
        Context context = MainApplication.getInstance();
        if (MapEngineController.get().isPreMapTypeGd()) {
            if (!MapHelper.isContainMap(true)) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            }
        } else {
            if (isSpeechFromMap()) {
                if (!isBaiduMapViewShowing()) {
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
                }
            } else {
                // 其它
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }
            }
        }
    }

    /**
     * Gd requires a shown map and car lock, then reports already head-up when the head flag is
     * set, without looking at the 3D flag. Baidu rejects during navigation and treats direction
     * mode 2 as already head-up.
     */
    private void handleHeadUp(SlaverNavActionResult result) {
        Map<String, Boolean> followOrNavMap = MapHelper.getTopFollowOrNavMap();
        Context context = MainApplication.getInstance();
        boolean isMap = Boolean.TRUE.equals(followOrNavMap.get("map"));
        boolean isLock = Boolean.TRUE.equals(followOrNavMap.get("lock"));
        boolean isHead = Boolean.TRUE.equals(followOrNavMap.get("head"));

        if (MapEngineController.get().isPreMapTypeGd()) {
            if(!isMap) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            }else if(!isLock) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_in_car_lock));
            }else {
                if(isHead) {
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.speech_navi_head_up_already));
                }
            }
        } else {
            if (isSpeechFromMap() && !isBaiduMapViewShowing()) {
                result.setResultCode(ProcessResultCode.Exit);
                result.setTtsString(context.getString(R.string.speech_navi_not_fragment));
            } else {
                if(SytarenBaiduMapSdk.isNavigation){
                    result.setResultCode(ProcessResultCode.Exit);
                    result.setTtsString(context.getString(R.string.not_support_in_navi_notsuppport_tts));
                }else {
                    if(SytarenBaiduMapSdk.get().getDirectionMode() == MAP_DIRECTION_MODE_CAR_HEAD_UP_2D) {
                        result.setResultCode(ProcessResultCode.Exit);
                        result.setTtsString(context.getString(R.string.speech_navi_head_up_already));
                    }
                }
            }
        }

    }

    /**
     * Queries BMapBridge twice, once for the log and once for the result, so the logged and
     * returned values can differ if the view changes between the calls.
     */
    private boolean isBaiduMapViewShowing(){
        L.d("SlaverNavAction", "BMapBridge.getImpl().isBaiduMapViewShow():" + BMapBridge.getImpl().isBaiduMapViewShow());
        return BMapBridge.getImpl().isBaiduMapViewShow();
    }

    /**
     * True when VoicePresenter reports either source value -100 or 1. Any other value gives false,
     * which in the Baidu checks selects the navigation-blocking branch instead of the map-view
     * check.
     */
    private boolean isSpeechFromMap(){
        return VoicePresenter.getPresenter().getSpeechFrom() == -100
                || VoicePresenter.getPresenter().getSpeechFrom() == 1;
    }

    /**
     * Fixed label for statistics; it does not vary with the command handled.
     */
    @Override
    public String getStatFriendlyName() {
        return "语音导航";
    }
}
