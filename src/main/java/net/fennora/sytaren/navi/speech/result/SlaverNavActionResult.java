/*
 * Carries out a parsed navigation voice command once the voice session ends, mapping each CMDNAVI
 * value to a map, theme, volume, route-strategy or favourite action. doAction defers the work
 * through runOnVoiceDestroy, and executeNavAction then posts it to the main thread, where a switch
 * on the command's ordinal picks the action. Route-preference commands take one of two paths: when
 * the previous map type is Gd, a PathStrategy or MotoPathStrategy is built and passed to
 * MapEventManager; otherwise the matching CMDNAVI constant goes to setSinglePathStagy. The result
 * code and TTS text are plain fields that callers set and that the ProcessResult accessors read
 * back.
 */
package net.fennora.sytaren.navi.speech.result;

import android.app.Application;

import com.amap.api.maps.model.LatLng;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.common.entity.MotoPathStrategy;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.mapengine.MapEngineController;
import net.fennora.sytaren.navi.location.LocationProviderProxy;
import net.fennora.sytaren.navi.manager.MapEventManager;
import net.fennora.sytaren.navi.model.LocationInfo;
import net.fennora.sytaren.navi.presenter.NaviDataManager;
import net.fennora.sytaren.navi.speech.CMDNAVI;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_AUDIO_SET_VOLUME;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.theme.ThemeMode;
import net.fennora.sytaren.theme.ThemeSetting;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.SpUtil;

public class SlaverNavActionResult extends VoiceSlaver.ProcessResult {

    /**
     * The command to execute; when it is null, doAction only logs and does nothing.
     */
    private final CMDNAVI cmdNav;
    /**
     * Stays None until setResultCode is called.
     */
    private VoiceSlaver.ProcessResultCode resultCode = VoiceSlaver.ProcessResultCode.None;
    private String ttsString;

    public SlaverNavActionResult(CMDNAVI cmdNav) {
        this.cmdNav = cmdNav;
    }

    @Override
    public void doAction() {
        L.d("SlaverNavActionResult", "cmdNav = " + cmdNav);
        if (cmdNav != null) {
            // The action does not run immediately: it is deferred through runOnVoiceDestroy, and
            // executeNavAction then posts it to the main thread.
            runOnVoiceDestroy(() -> executeNavAction(cmdNav));
        }
    }

    private void executeNavAction(CMDNAVI action) {
        CBThreadPoolExecutor.runOnMainThread(() -> {
            Application context = MainApplication.getInstance();
            // Starts as true and is replaced by the navigation setting only when the previous map
            // type is Gd; the non-Gd branches of cases 17 to 20 never read it.
            boolean isMotoType = true;
            if (MapEngineController.get().isPreMapTypeGd()) {
                isMotoType = NaviDataManager.get().getNavigationSetting().isMotoType();
            }
            // dispatched by the command's ordinal
            switch (action.ordinal()) {
                // The cases depend on the declaration order of CMDNAVI, so reordering its
                // constants changes which action runs. Ordinals 10, 21, 23 and 24 have no case and
                // fall through to default.
                case 0:
                    MapEventManager.get().onSpeechStopNavigation();
                    break;
                case 1:
                    MapEventManager.get().onSpeechNavigationBroadcast(true);
                    break;
                case 2:
                    MapEventManager.get().onSpeechNavigationBroadcast(false);
                    break;
                case 3:
                    MapEventManager.get().onSpeechMapTraffic(true);
                    break;
                case 4:
                    MapEventManager.get().onSpeechMapTraffic(false);
                    break;
                case 5:
                    MapEventManager.get().onSpeechAgainPlanRoute();
                    break;
                case 6:
                    MapEventManager.get().onSpeechZoomIn();
                    break;
                case 7:
                    MapEventManager.get().onSpeechZoomOut();
                    break;
                case 8:
                    ThemeSetting.setMapMode(context, ThemeMode.DARK);
                    break;
                case 9:
                    ThemeSetting.setMapMode(context, ThemeMode.LIGHT);
                    break;
                case 11:
                    // The stored TTS volume, which defaults to 100, is raised by 30 and capped at
                    // 100: for example, 80 becomes 110, which is clamped to 100. The new value is
                    // saved before sendCurrentVolume is called, and that call receives only the
                    // context.
                    int current = SpUtil.getInt(context, "tts_setting_volume", 100);
                    current += 30;
                    current = current > 100 ? 100 : current;
                    SpUtil.put(context, "tts_setting_volume", current);
                    ECP_P2C_AUDIO_SET_VOLUME.sendCurrentVolume(context);
                    break;
                case 12:
                    // Lowers the volume by 30 with a floor of 0: for example, 20 becomes -10,
                    // which is clamped to 0. current is the variable declared in case 11, reused
                    // here because all cases of a switch share one scope.
                    current = SpUtil.getInt(context, "tts_setting_volume", 100);
                    current -= 30;
                    current = current < 0 ? 0 : current;
                    SpUtil.put(context, "tts_setting_volume", current);
                    ECP_P2C_AUDIO_SET_VOLUME.sendCurrentVolume(context);
                    break;
                case 13:
                    MapEventManager.get().onSpeechHeadUp();
                    break;
                case 14:
                    MapEventManager.get().onSpeechNorthUp();
                    break;
                case 15:
                    MapEventManager.get().onSpeech3DModel();
                    break;
                case 16:
                    MapEventManager.get().onPreviewRoute();
                    break;
                case 17:
                    // On Gd, congestion avoidance is requested only for non-moto settings, so a
                    // moto setting does nothing here. Other engines receive the
                    // AGAIN_PLAN_AVOID_JAM constant instead.
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if (!isMotoType) {
                            PathStrategy pathStrategy = new PathStrategy();
                            pathStrategy.setAvoidCongestion(true);
                            MapEventManager.get().onSpeechChangeRoute(pathStrategy);
                        }
                        // This break leaves the switch, just as the break after the else does.
                        break;
                    } else {
                        MapEventManager.get().setSinglePathStagy(CMDNAVI.AGAIN_PLAN_AVOID_JAM);
                    }
                    break;
                case 18:
                    // For highway avoidance, moto settings get a MotoPathStrategy through
                    // onSpeechChangeRouteByMoto and other settings get a PathStrategy through
                    // onSpeechChangeRoute. Cases 19 and 20 follow the same shape with the
                    // highway-priority and avoid-cost flags.
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if (isMotoType) {
                            MotoPathStrategy motoPathStrategy = new MotoPathStrategy();
                            motoPathStrategy.setAvoidHighSpeed(true);
                            MapEventManager.get().onSpeechChangeRouteByMoto(motoPathStrategy);
                        } else {
                            PathStrategy pathStrategy = new PathStrategy();
                            pathStrategy.setAvoidHighSpeed(true);
                            MapEventManager.get().onSpeechChangeRoute(pathStrategy);
                        }
                        break;
                    } else {
                        MapEventManager.get().setSinglePathStagy(CMDNAVI.AGAIN_PLAN_AVOID_HIGH_SPEED);
                    }
                    break;
                case 19:
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if (isMotoType) {
                            MotoPathStrategy motoPathStrategy = new MotoPathStrategy();
                            motoPathStrategy.setPriorityHighSpeed(true);
                            MapEventManager.get().onSpeechChangeRouteByMoto(motoPathStrategy);
                        } else {
                            PathStrategy pathStrategy = new PathStrategy();
                            pathStrategy.setPriorityHighSpeed(true);
                            MapEventManager.get().onSpeechChangeRoute(pathStrategy);
                        }
                        break;
                    } else {
                        MapEventManager.get().setSinglePathStagy(CMDNAVI.AGAIN_PLAN_HIGH_SPEED);
                    }
                    break;
                case 20:
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        if (isMotoType) {
                            MotoPathStrategy motoPathStrategy = new MotoPathStrategy();
                            motoPathStrategy.setAvoidCost(true);
                            MapEventManager.get().onSpeechChangeRouteByMoto(motoPathStrategy);
                        } else {
                            PathStrategy pathStrategy = new PathStrategy();
                            pathStrategy.setAvoidCost(true);
                            MapEventManager.get().onSpeechChangeRoute(pathStrategy);
                        }
                        break;
                    } else {
                        MapEventManager.get().setSinglePathStagy(CMDNAVI.AGAIN_PLAN_AVOID_COST);
                    }
                    break;
                case 22:
                    NaviDataManager.get().readNaviInfo();
                    break;
                case 25:
                    // Saves the current position as a favourite by coordinates only, with a null
                    // address; with no location fix, nothing is saved.
                    LocationInfo currentLocation = LocationProviderProxy.get().getCurrentLocation();
                    if (currentLocation != null) {
                        MapEventManager.get().favorAddress(null, new LatLng(currentLocation.latitude, currentLocation.longitude));
                    }
                    break;
                case 26:
                    // Saves the route's end address as a favourite with null coordinates, the
                    // reverse of case 25.
                    MapEventManager.get().favorAddress(NaviDataManager.get().getEndAddress(), null);
                    break;
                case 27:
                    // Cases 27 and 28 are ignored on Gd and only set a single path strategy on
                    // other engines.
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        break;
                    }
                    MapEventManager.get().setSinglePathStagy(CMDNAVI.INTE_RECOMM);
                    break;

                case 28:
                    if (MapEngineController.get().isPreMapTypeGd()) {
                        break;
                    }
                    MapEventManager.get().setSinglePathStagy(CMDNAVI.TIME_PRIORITY);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public Object getObject() {
        // This result carries no payload object.
        return null;
    }

    public void setResultCode(VoiceSlaver.ProcessResultCode resultCode) {
        this.resultCode = resultCode;
    }

    @Override
    public VoiceSlaver.ProcessResultCode getResult() {
        return resultCode;
    }

    public void setTtsString(String word) {
        ttsString = word;
    }

    @Override
    public String getTTS() {
        // Null until setTtsString is called.
        return ttsString;
    }

}
