package net.fennora.sytaren.permission;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.base.mirror.Layer;
import net.fennora.sytaren.utils.PermissionRequestManager;
import net.fennora.sytaren.view.FloatPermissionView;

/**
 * The car's screen while the phone asks for permissions: the permissions to grant on the phone,
 * and which one is being asked for. Taken away without its answer (skipCallBackPermissionWhenPop),
 * the request ends as refused.
 */
public class MirrorPermissionLayer extends Layer {
    private final ArrayList<CheckingPermission> mPermissions = new ArrayList<>();
    private FloatPermissionView mPermissionView;
    private boolean mAgainRequest;
    private boolean mSkipCallBack;

    @Override
    public String TAG() {
        return "MirrorPermissionLayer";
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        mPermissionView = new FloatPermissionView(context);
        return mPermissionView;
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        mPermissionView.setAgainRequest(mAgainRequest);
        mPermissionView.setResources(mPermissions);
    }

    /** The permissions the layer lists. */
    public void initData(List<CheckingPermission> permissions) {
        mPermissions.clear();
        mPermissions.addAll(permissions);
        if (mPermissionView != null) {
            mPermissionView.setResources(mPermissions);
        }
    }

    /** The phone came to the front: the tips of what to do there are shown. */
    public void firstFont() {
        if (mPermissionView != null) {
            mPermissionView.updateFrontDisplayTips();
        }
    }

    /** Some of the permissions are still missing: they are listed again to be asked once more. */
    public void againRequest(List<CheckingPermission> permissions) {
        mAgainRequest = true;
        initData(permissions);
        if (mPermissionView != null) {
            mPermissionView.setAgainRequest(true);
        }
    }

    public boolean isAgainRequest() {
        return mAgainRequest;
    }

    /** The layer is taken away by the request's end: it does not answer the request itself. */
    public void skipCallBackPermissionWhenPop() {
        mSkipCallBack = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPermissionView != null) {
            mPermissionView.onViewDestroy();
        }
        if (!mSkipCallBack) {
            PermissionRequestManager.getManager().onPermissionResult(false);
        }
    }
}
