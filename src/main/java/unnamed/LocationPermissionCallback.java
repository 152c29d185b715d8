package unnamed;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

/**
 * Grant and denial are both ignored here, and pageAction is not read in this class.
 */
public class LocationPermissionCallback implements SQOnPermissionCallback {
    public final TBoxPageActionImpl pageAction;

    public LocationPermissionCallback(TBoxPageActionImpl pageAction) {
        this.pageAction = pageAction;
    }

    @Override
    public void onGranted(List<String> permissionList, boolean isAll) {
    }

    @Override
    public void onDenied(List<String> permissionList, boolean isNever) {
    }
}
