package unnamed;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

public class LocationPermissionCallback implements SQOnPermissionCallback{

    public final ScanHelper scanHelper;

    public LocationPermissionCallback(ScanHelper scanHelper) {
        this.scanHelper = scanHelper;
    }

    @Override
    public void onGranted(List<String> granted, boolean isAll) {
        if (isAll){
            ThinkRideApp.toLocationService();
        }
        scanHelper.startBluetoothScan();
    }

    @Override
    public void onDenied(List<String> deny, boolean isAny) {

    }

}
