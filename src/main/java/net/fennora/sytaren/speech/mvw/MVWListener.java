package net.fennora.sytaren.speech.mvw;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import com.amap.api.maps.AMap;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import java.util.List;
import net.fennora.sytaren.navi.presenter.NavigationInfo;
import net.fennora.sytaren.navi.presenter.NavigationPathData;
import net.fennora.sytaren.navi.presenter.NavigationSetting;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeMode;

public interface MVWListener {

    String TAG();

    int containerId();

    View createRootView();

    int getLayoutId();

    List<String> getMvwWords();

    View getRootView();

    String getStatFriendlyName();

    AMap getVisibleNaviPageAMap();

    boolean mvwSuccess(String keyword, IProcessInterceptor interceptor);

    boolean mvwSuccess(String text, IProcessInterceptor iProcessInterceptor);

    boolean mvwSuccess(String word, IProcessInterceptor iProcessInterceptor);

    boolean onBackPressed();

    void onCreate(Bundle saveInstanceState);

    void onCreate(Bundle savedInstanceState);

    void onCreate(View parentView);

    void onCurrentMapChanged(int mapType);

    void onDestroy();

    void onDismiss();

    void onGpsClose();

    void onGpsOpen();

    void onHideCross();

    void onHideLaneInfo();

    void onHideModelCross();

    void onNaviInfoUpdate(NavigationPathData navigationPathData, AMapNaviLocation aMapNaviLocation, NavigationInfo info);

    void onPause();

    void onResume();

    void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos);

    void onShow();

    void onShowCross(AMapNaviCross aMapNaviCross);

    void onShowLaneInfo(AMapLaneInfo aMapLaneInfo);

    void onShowModelCross(AMapModelCross aMapModelCross);

    void onShowModelCross(Bitmap bitmap);

    void onStart();

    void onStop();

    void onThemeChanged(Theme theme);

    void onThemeModeChanged(ThemeMode mode);

    void onTrafficStatusUpdate(NavigationPathData navigationPathData, NavigationInfo info);

    void onUpdateCamera(AMapNaviCameraInfo[] aMapNaviCameraInfos);

    void onUpdateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i);

    void onUpdateLockStatus();

    void onUpdateNaviSetting(NavigationSetting setting);

    void onUpdateSatellites(int satellites);

    void onUpdateSpeed(float speed);

    void setLogoMargin(int logoLeftMargin);

    void setNaviViewParams(int width, int height, int hudStartMargin, int hudTopMargin, int endMargin, int crossEnlarge, int hudOption);

    void setNoParams();

    boolean shortCutStartSpecialFragment(int flag, int from);

}
