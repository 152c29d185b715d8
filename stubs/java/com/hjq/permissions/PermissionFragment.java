/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. A headless fragment
 * that asks the system for the permissions not yet granted (special ones through their settings
 * page) and hands the outcome to the interceptor.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    static final String TAG = "com.hjq.permissions.PermissionFragment";
    private static final int REQUEST_CODE = 1025;

    private List<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;

    static void launch(Activity activity, List<String> permissions, IPermissionInterceptor interceptor,
                       OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = new ArrayList<>(permissions);
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (requested) {
            return;
        }
        requested = true;
        List<String> denied = XXPermissions.getDenied(getActivity(), allPermissions);
        if (denied.isEmpty()) {
            dispatchResult();
            return;
        }
        for (String permission : denied) {
            if (XXPermissions.isSpecial(permission)) {
                startActivityForResult(XXPermissions.settingsIntent(getActivity(), permission), REQUEST_CODE);
                return;
            }
        }
        requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            dispatchResult();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            dispatchResult();
        }
    }

    private void dispatchResult() {
        Activity activity = getActivity();
        if (activity == null || interceptor == null) {
            return;
        }
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        IPermissionInterceptor target = interceptor;
        OnPermissionCallback resultCallback = callback;
        interceptor = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (denied.isEmpty()) {
            target.grantedPermissionRequest(activity, allPermissions, granted, true, resultCallback);
        } else {
            target.deniedPermissionRequest(activity, allPermissions, denied,
                    XXPermissions.isDoNotAskAgainPermissions(activity, denied), resultCallback);
            if (!granted.isEmpty()) {
                target.grantedPermissionRequest(activity, allPermissions, granted, false, resultCallback);
            }
        }
        target.finishPermissionRequest(activity, allPermissions, false, resultCallback);
    }
}
