/*
 * Declares the operations an activity-level bridge must provide. It binds a FragmentActivity and
 * handles permission and mirror-projection requests. It reports the current ProjectionType and
 * keeps a stack of BaseFragment pages that can be added, replaced, popped and inspected. The
 * remaining methods open particular pages, such as navigation maps, login, OTA, talkie rooms,
 * offline maps, help, HUD and QR scanning, and take a Bundle of extras or an entrance string where
 * one is declared.
 */
package net.fennora.sytaren.bridge;

import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.common.base.ProjectionType;
import net.fennora.sytaren.common.base.mirror.MirrorBasePresentation;
import net.fennora.sytaren.common.inter.OnQrScanExecuteListener;
import net.fennora.sytaren.im.bean.IRoomSnapshot;

public interface ActivityBridgeInterface {

    void setFragmentActivity(FragmentActivity activity, int layerId);

    String getSdkVersion();

    void onReadyRequestPermission();

    void onPermissionResult(int requestCode, boolean isSuccess);

    void onProjectionTypeChanged(ProjectionType type);

    void showOwnActivityIfHidden();

    void requestMirrorProjectionPermission();

    /**
     * Receives an androidx ActivityResult, the form in which the Activity Result API delivers the
     * result of a launched activity.
     */
    void startMirrorProjectionPermission(ActivityResult activityResult);

    boolean isShowNiLockView();

    /*
        navigation stack manager
     */
    ProjectionType getProjectionType();
    /**
     * The add and replace methods come in pairs: one form takes only the fragment, the other also
     * takes a Bundle of extras.
     */
    void addFragment(BaseFragment fragment);

    void addFragment(BaseFragment fragment, Bundle extra);

    void addFragmentForResult(BaseFragment fragment, BaseFragment target, int requestCode, Bundle extra);

    void addDebugFragment();

    void popFragmentTo(BaseFragment fragment);

    void replaceFragment(BaseFragment fragment);

    void replaceFragment(BaseFragment fragment, Bundle extra);

    void removeBackground(BaseFragment fragment);

    void popTopFragment();

    void popAllFragment();

    void popAllFragmentByReflect();

    void release();

    BaseFragment getTopFragment();

    BaseFragment getTopFragmentExcludeSpeech();

    boolean isTopDangerFragment();

    int getStackFragmentSize();

    /**
     * Returns the BaseFragment pages of the managed stack, while getFragments returns plain
     * androidx Fragments.
     */
    List<BaseFragment> getStackFragments();

    Fragment findFragmentByTag(String tag);

    List<Fragment> getFragments();

    MirrorBasePresentation getPresentation();

    void enforceLandscapeOrPortrait(boolean enforceLandscape, int navType);

    void showOperateOnPhone(Bundle extra);

    void toNaviMapFragment(Bundle extra);

    void toMapFragment(Bundle extra);

    void toWifiDirectFragment();

    void popAllSpeechFragment();

    void popAllAMapFragment();

    void moveTaskToBack(String pkgName, boolean ignorable);

    void shortCutStartFragment(int type);

    void showPageOnProjectionConnected(Runnable runnable);

    void toNaviSettingFragment(boolean fromSpeech, String entrance);

    void toStatePageFragment(Bundle extra);

    void toLogin(Bundle extra);

    void toOtaFragment();

    void toLoginFragment(String entrance);

    void toTalkieMainFragment();

    /**
     * Overload of toTalkieMainFragment that also takes a room id.
     */
    void toTalkieMainFragment(String roomId);

    void toTalkieJoinRoomFragment(String entrance);

    void toTalkieInviteFriendFragment(String entrance, String groupName);

    /**
     * Takes the room snapshots as IRoomSnapshot items from the im bean package.
     */
    void toTalkieSelectGroupFragment(String entrance, List<IRoomSnapshot> snapshots);

    void toTalkieSettingFragment(String entrance, String groupName);

    void toTalkieLayer(Bundle extra);

    void toOfflineMapFragment(String entrance);

    void toCommonInfoLayer(Bundle extra);

    void toEasyHelpFragment(int supportOnlineService, String uid);

    void toHudMainFragment(String tag);

    void toQrFragment(String entrance);

    /**
     * Same entrance as the one-argument form, plus an OnQrScanExecuteListener passed in by the
     * caller.
     */
    void toQrFragment(String entrance, OnQrScanExecuteListener onQrScanExecuteListener);
}
