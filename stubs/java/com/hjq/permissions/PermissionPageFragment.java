/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry serves. A headless fragment
 * that opens the settings page for the permissions and, on return, tells whether they are all
 * granted now.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PermissionPageFragment extends Fragment {
    static final String TAG = "com.hjq.permissions.PermissionPageFragment";
    private static final int REQUEST_CODE = 1026;

    private List<String> permissions;
    private OnPermissionPageCallback callback;
    private boolean started;

    public static void beginRequest(Activity activity, ArrayList<String> permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.permissions = permissions == null ? new ArrayList<>() : permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        startActivityForResult(XXPermissions.settingsIntent(getActivity(), permissions), REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || getActivity() == null) {
            return;
        }
        OnPermissionPageCallback pageCallback = callback;
        boolean granted = XXPermissions.isGranted(getActivity(), permissions);
        callback = null;
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (pageCallback == null) {
            return;
        }
        if (granted) {
            pageCallback.onGranted();
        } else {
            pageCallback.onDenied();
        }
    }
}
