package unnamed;

import android.app.Activity;

import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

/**
 * Location permission result for three callers, told apart by the owner each constructor sets:
 * TBoxPageActionImpl ignores the result, ScanHelper starts its Bluetooth scan, PermissionPresenter
 * marks its entry or explains a denial.
 */
public class LocationPermissionCallback implements SQOnPermissionCallback {
    /**
     * Grant and denial are both ignored for this owner, and pageAction is not read in this class.
     */
    public final TBoxPageActionImpl pageAction;

    public final ScanHelper scanHelper;

    public final PermissionPresenter presenter;
    /**
     * Keeps the requested array so the settings-page callback can save exactly these permissions.
     */
    public final String[] permissions;

    public LocationPermissionCallback(TBoxPageActionImpl pageAction) {
        this(pageAction, null, null, null);
    }

    public LocationPermissionCallback(ScanHelper scanHelper) {
        this(null, scanHelper, null, null);
    }

    public LocationPermissionCallback(PermissionPresenter presenter, String[] permissions) {
        this(null, null, presenter, permissions);
    }

    private LocationPermissionCallback(TBoxPageActionImpl pageAction, ScanHelper scanHelper, PermissionPresenter presenter, String[] permissions) {
        this.pageAction = pageAction;
        this.scanHelper = scanHelper;
        this.presenter = presenter;
        this.permissions = permissions;
    }

    @Override
    public void onGranted(List<String> permissionList, boolean isAll) {
        if (scanHelper != null) {
            if (isAll){
                ThinkRideApp.toLocationService();
            }
            scanHelper.startBluetoothScan();
        } else if (presenter != null) {
            // Marks id 2 on any grant callback, including a partial one.
            presenter.setItemStatus(presenter.findItemStatus(2), 2);
        }
    }

    @Override
    public void onDenied(List<String> permissionList, boolean isNever) {
        if (presenter == null) {
            return;
        }
        // A denial with the flag false ends without the explanation dialog.
        if (!isNever) {
            return;
        }
        // 显示解释对话框
        ShowDialogUtil.showLocationPermissionDialog((Activity) PermissionPresenter.getLocationDialogActivity(presenter), v -> {
            PermissionHelper.startLocationSettingPage((Activity) PermissionPresenter.getLocationSettingActivity(presenter), new LocationSettingCallback(LocationPermissionCallback.this, LocationPermissionCallback.this.permissions));  // 展开系统设置页
        }, null);
    }
}
