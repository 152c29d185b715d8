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

import net.fennora.sytaren.utils.L;
/**
 * Null-safe front of ActivityBridgeInterface: calls go to the reflectively loaded "<class name>Impl" when it loaded,
 * and otherwise do nothing or return a default.
 */
public class ActivityBridge implements ActivityBridgeInterface {
    private static final String TAG = "ActivityBridge";
    private static volatile ActivityBridgeInterface sInstance;
    private ActivityBridgeInterface mImpl;

    public static ActivityBridgeInterface getImpl() {
        if (sInstance == null) {
            synchronized (ActivityBridge.class) {
                if (sInstance == null) {
                    sInstance = new ActivityBridge();
                }
            }
        }
        return sInstance;
    }

    protected ActivityBridge() {
        String clsName = String.format("%sImpl", getClass().getName());
        try {
            mImpl = (ActivityBridgeInterface) Class.forName(clsName).newInstance();
        } catch (Exception e) {
            L.e(TAG, String.format("not support %s", clsName));
        }
    }

    @Override
    public void setFragmentActivity(FragmentActivity activity, int layerId) {
        if (mImpl != null) {
            mImpl.setFragmentActivity(activity, layerId);
        }
    }

    @Override
    public String getSdkVersion() {
        return mImpl != null ? mImpl.getSdkVersion() : null;
    }

    @Override
    public void onReadyRequestPermission() {
        if (mImpl != null) {
            mImpl.onReadyRequestPermission();
        }
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isSuccess) {
        if (mImpl != null) {
            mImpl.onPermissionResult(requestCode, isSuccess);
        }
    }

    @Override
    public void onProjectionTypeChanged(ProjectionType type) {
        if (mImpl != null) {
            mImpl.onProjectionTypeChanged(type);
        }
    }

    @Override
    public void showOwnActivityIfHidden() {
        if (mImpl != null) {
            mImpl.showOwnActivityIfHidden();
        }
    }

    @Override
    public void requestMirrorProjectionPermission() {
        if (mImpl != null) {
            mImpl.requestMirrorProjectionPermission();
        }
    }

    @Override
    public void startMirrorProjectionPermission(ActivityResult activityResult) {
        if (mImpl != null) {
            mImpl.startMirrorProjectionPermission(activityResult);
        }
    }

    @Override
    public boolean isShowNiLockView() {
        return mImpl != null ? mImpl.isShowNiLockView() : false;
    }

    @Override
    public ProjectionType getProjectionType() {
        return mImpl != null ? mImpl.getProjectionType() : null;
    }

    @Override
    public void addFragment(BaseFragment fragment) {
        if (mImpl != null) {
            mImpl.addFragment(fragment);
        }
    }

    @Override
    public void addFragment(BaseFragment fragment, Bundle extra) {
        if (mImpl != null) {
            mImpl.addFragment(fragment, extra);
        }
    }

    @Override
    public void addFragmentForResult(BaseFragment fragment, BaseFragment target, int requestCode, Bundle extra) {
        if (mImpl != null) {
            mImpl.addFragmentForResult(fragment, target, requestCode, extra);
        }
    }

    @Override
    public void addDebugFragment() {
        if (mImpl != null) {
            mImpl.addDebugFragment();
        }
    }

    @Override
    public void popFragmentTo(BaseFragment fragment) {
        if (mImpl != null) {
            mImpl.popFragmentTo(fragment);
        }
    }

    @Override
    public void replaceFragment(BaseFragment fragment) {
        if (mImpl != null) {
            mImpl.replaceFragment(fragment);
        }
    }

    @Override
    public void replaceFragment(BaseFragment fragment, Bundle extra) {
        if (mImpl != null) {
            mImpl.replaceFragment(fragment, extra);
        }
    }

    @Override
    public void removeBackground(BaseFragment fragment) {
        if (mImpl != null) {
            mImpl.removeBackground(fragment);
        }
    }

    @Override
    public void popTopFragment() {
        if (mImpl != null) {
            mImpl.popTopFragment();
        }
    }

    @Override
    public void popAllFragment() {
        if (mImpl != null) {
            mImpl.popAllFragment();
        }
    }

    @Override
    public void popAllFragmentByReflect() {
        if (mImpl != null) {
            mImpl.popAllFragmentByReflect();
        }
    }

    @Override
    public void release() {
        if (mImpl != null) {
            mImpl.release();
        }
    }

    @Override
    public BaseFragment getTopFragment() {
        return mImpl != null ? mImpl.getTopFragment() : null;
    }

    @Override
    public BaseFragment getTopFragmentExcludeSpeech() {
        return mImpl != null ? mImpl.getTopFragmentExcludeSpeech() : null;
    }

    @Override
    public boolean isTopDangerFragment() {
        return mImpl != null ? mImpl.isTopDangerFragment() : false;
    }

    @Override
    public int getStackFragmentSize() {
        return mImpl != null ? mImpl.getStackFragmentSize() : 0;
    }

    @Override
    public List<BaseFragment> getStackFragments() {
        return mImpl != null ? mImpl.getStackFragments() : java.util.Collections.emptyList();
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        return mImpl != null ? mImpl.findFragmentByTag(tag) : null;
    }

    @Override
    public List<Fragment> getFragments() {
        return mImpl != null ? mImpl.getFragments() : java.util.Collections.emptyList();
    }

    @Override
    public MirrorBasePresentation getPresentation() {
        return mImpl != null ? mImpl.getPresentation() : null;
    }

    @Override
    public void enforceLandscapeOrPortrait(boolean enforceLandscape, int navType) {
        if (mImpl != null) {
            mImpl.enforceLandscapeOrPortrait(enforceLandscape, navType);
        }
    }

    @Override
    public void showOperateOnPhone(Bundle extra) {
        if (mImpl != null) {
            mImpl.showOperateOnPhone(extra);
        }
    }

    @Override
    public void toNaviMapFragment(Bundle extra) {
        if (mImpl != null) {
            mImpl.toNaviMapFragment(extra);
        }
    }

    @Override
    public void toMapFragment(Bundle extra) {
        if (mImpl != null) {
            mImpl.toMapFragment(extra);
        }
    }

    @Override
    public void toWifiDirectFragment() {
        if (mImpl != null) {
            mImpl.toWifiDirectFragment();
        }
    }

    @Override
    public void popAllSpeechFragment() {
        if (mImpl != null) {
            mImpl.popAllSpeechFragment();
        }
    }

    @Override
    public void popAllAMapFragment() {
        if (mImpl != null) {
            mImpl.popAllAMapFragment();
        }
    }

    @Override
    public void moveTaskToBack(String pkgName, boolean ignorable) {
        if (mImpl != null) {
            mImpl.moveTaskToBack(pkgName, ignorable);
        }
    }

    @Override
    public void shortCutStartFragment(int type) {
        if (mImpl != null) {
            mImpl.shortCutStartFragment(type);
        }
    }

    @Override
    public void showPageOnProjectionConnected(Runnable runnable) {
        if (mImpl != null) {
            mImpl.showPageOnProjectionConnected(runnable);
        }
    }

    @Override
    public void toNaviSettingFragment(boolean fromSpeech, String entrance) {
        if (mImpl != null) {
            mImpl.toNaviSettingFragment(fromSpeech, entrance);
        }
    }

    @Override
    public void toStatePageFragment(Bundle extra) {
        if (mImpl != null) {
            mImpl.toStatePageFragment(extra);
        }
    }

    @Override
    public void toLogin(Bundle extra) {
        if (mImpl != null) {
            mImpl.toLogin(extra);
        }
    }

    @Override
    public void toOtaFragment() {
        if (mImpl != null) {
            mImpl.toOtaFragment();
        }
    }

    @Override
    public void toLoginFragment(String entrance) {
        if (mImpl != null) {
            mImpl.toLoginFragment(entrance);
        }
    }

    @Override
    public void toTalkieMainFragment() {
        if (mImpl != null) {
            mImpl.toTalkieMainFragment();
        }
    }

    @Override
    public void toTalkieMainFragment(String roomId) {
        if (mImpl != null) {
            mImpl.toTalkieMainFragment(roomId);
        }
    }

    @Override
    public void toTalkieJoinRoomFragment(String entrance) {
        if (mImpl != null) {
            mImpl.toTalkieJoinRoomFragment(entrance);
        }
    }

    @Override
    public void toTalkieInviteFriendFragment(String entrance, String groupName) {
        if (mImpl != null) {
            mImpl.toTalkieInviteFriendFragment(entrance, groupName);
        }
    }

    @Override
    public void toTalkieSelectGroupFragment(String entrance, List<IRoomSnapshot> snapshots) {
        if (mImpl != null) {
            mImpl.toTalkieSelectGroupFragment(entrance, snapshots);
        }
    }

    @Override
    public void toTalkieSettingFragment(String entrance, String groupName) {
        if (mImpl != null) {
            mImpl.toTalkieSettingFragment(entrance, groupName);
        }
    }

    @Override
    public void toTalkieLayer(Bundle extra) {
        if (mImpl != null) {
            mImpl.toTalkieLayer(extra);
        }
    }

    @Override
    public void toOfflineMapFragment(String entrance) {
        if (mImpl != null) {
            mImpl.toOfflineMapFragment(entrance);
        }
    }

    @Override
    public void toCommonInfoLayer(Bundle extra) {
        if (mImpl != null) {
            mImpl.toCommonInfoLayer(extra);
        }
    }

    @Override
    public void toEasyHelpFragment(int supportOnlineService, String uid) {
        if (mImpl != null) {
            mImpl.toEasyHelpFragment(supportOnlineService, uid);
        }
    }

    @Override
    public void toHudMainFragment(String tag) {
        if (mImpl != null) {
            mImpl.toHudMainFragment(tag);
        }
    }

    @Override
    public void toQrFragment(String entrance) {
        if (mImpl != null) {
            mImpl.toQrFragment(entrance);
        }
    }

    @Override
    public void toQrFragment(String entrance, OnQrScanExecuteListener onQrScanExecuteListener) {
        if (mImpl != null) {
            mImpl.toQrFragment(entrance, onQrScanExecuteListener);
        }
    }
}
