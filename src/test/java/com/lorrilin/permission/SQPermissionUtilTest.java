package com.lorrilin.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.hjq.permissions.OnPermissionCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SQPermissionUtilTest {

    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;

    private Activity activity;
    private final List<String> results = new ArrayList<>();

    private final SQOnPermissionCallback callback = new SQOnPermissionCallback() {
        @Override
        public void onGranted(List<String> granted, boolean all) {
            results.add("granted " + granted + " " + all);
        }

        @Override
        public void onDenied(List<String> denied, boolean never) {
            results.add("denied " + denied + " " + never);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Fragment pendingFragment(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getFragmentManager().findFragmentByTag(tag);
    }

    /** The system's answer to the permission dialog. */
    private void answer(String[] permissions, String... granted) {
        shadowOf(activity.getApplication()).grantPermissions(granted);
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = List.of(granted).contains(permissions[i])
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        pendingFragment("com.hjq.permissions.PermissionFragment").onRequestPermissionsResult(1025, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionsAnswerAtOnceWithoutAsking() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA, AUDIO);

        SQPermissionUtil.with(activity).permission(CAMERA, AUDIO).request(callback);

        assertEquals(List.of("granted [" + CAMERA + ", " + AUDIO + "] true"), results);
        assertNull(pendingFragment("com.hjq.permissions.PermissionFragment"));
        assertTrue(SQPermissionUtil.isGranted(activity, CAMERA, AUDIO));
    }

    @Test
    public void deniedPermissionsAreAskedForAndReportedApart() {
        shadowOf(activity.getApplication()).denyPermissions(CAMERA, AUDIO);

        SQPermissionUtil.with(activity).permission(CAMERA, AUDIO).request(callback);
        assertTrue(results.isEmpty());
        assertNotNull(pendingFragment("com.hjq.permissions.PermissionFragment"));
        answer(new String[]{CAMERA, AUDIO}, AUDIO);

        // The user refused the camera without a rationale left to show: denied for good.
        assertEquals(List.of("denied [" + CAMERA + "] true", "granted [" + AUDIO + "] false"), results);
        assertEquals(List.of(CAMERA), SQPermissionUtil.getDenied(activity, CAMERA, AUDIO));
        assertTrue(SQPermissionUtil.isPermanentDenied(activity, CAMERA));
        assertNull(pendingFragment("com.hjq.permissions.PermissionFragment"));
    }

    @Test
    public void interceptorDecidesWhatReachesTheCallback() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        List<String> seen = new ArrayList<>();
        SQPermissionInterceptor interceptor = new SQPermissionInterceptor() {
            @Override
            public void requestPermissions(Activity a, OnPermissionCallback c, List<String> permission) {
                seen.add("request " + permission);
            }

            @Override
            public void grantedPermissions(Activity a, List<String> all, List<String> granted, boolean all1,
                                           OnPermissionCallback c) {
                seen.add("granted " + granted);
            }

            @Override
            public void deniedPermissions(Activity a, List<String> all, List<String> denied, boolean never,
                                          OnPermissionCallback c) {
                seen.add("denied " + denied);
                c.onDenied(denied, never);
            }
        };

        SQPermissionUtil.with(activity).permission(CAMERA).interceptor(interceptor).request(callback);
        assertEquals(List.of("granted [" + CAMERA + "]"), seen);
        assertTrue(results.isEmpty());

        seen.clear();
        shadowOf(activity.getApplication()).denyPermissions(AUDIO);
        SQPermissionUtil.with(activity).permission(AUDIO).interceptor(interceptor).request(callback);
        assertEquals(List.of("request [" + AUDIO + "]"), seen);
        answer(new String[]{AUDIO});
        assertEquals(List.of("request [" + AUDIO + "]", "denied [" + AUDIO + "]"), seen);
        assertEquals(List.of("denied [" + AUDIO + "] true"), results);
    }

    @Test
    public void withoutAnInterceptorTheCallbackGetsTheAnswer() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);

        SQPermissionUtil.with(activity).permission(CAMERA).interceptor(null).request(callback);

        assertEquals(List.of("granted [" + CAMERA + "] true"), results);
    }

    @Test
    public void settingsPageReportsWhetherThePermissionWasGrantedThere() {
        shadowOf(activity.getApplication()).denyPermissions(AUDIO);
        List<String> page = new ArrayList<>();
        SQOnPermissionPageCallback pageCallback = new SQOnPermissionPageCallback() {
            @Override
            public void onGranted() {
                page.add("granted");
            }

            @Override
            public void onDenied() {
                page.add("denied");
            }
        };

        SQPermissionUtil.startPermissionActivity(activity, AUDIO, pageCallback);
        Fragment fragment = pendingFragment("com.hjq.permissions.PermissionPageFragment");
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        fragment.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(List.of("denied"), page);

        SQPermissionUtil.startPermissionActivity(activity, AUDIO, pageCallback);
        fragment = pendingFragment("com.hjq.permissions.PermissionPageFragment");
        settings = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity.getApplication()).grantPermissions(AUDIO);
        fragment.onActivityResult(settings.requestCode, Activity.RESULT_CANCELED, new Intent());
        assertEquals(List.of("denied", "granted"), page);
        assertFalse(SQPermissionUtil.isPermanentDenied(activity, AUDIO));
    }
}
