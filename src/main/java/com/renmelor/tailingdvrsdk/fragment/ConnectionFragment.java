/*
 * Drives the pairing screen: a QR scan yields a device address, which is stored in the shared
 * StringUtil.targetAddress and handed to the Wi-Fi Direct service to connect. Connection results
 * arrive through the DvrManager listener, sticky EventBus messages and a Wi-Fi state broadcast,
 * and each of these switches the status panel and scan icon between connected and disconnected.
 * The last connected address is saved to preferences and reloaded when the view is built. onResume
 * may replace it with the address of an already formed Wi-Fi Direct group owner. The receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.renmelor.tailingdvrsdk.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.net.wifi.p2p.WifiP2pDevice;
import android.net.wifi.p2p.WifiP2pGroup;
import android.net.wifi.p2p.WifiP2pInfo;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.WifiP2pManager.Channel;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.activity.ScanCodeActivity;
import com.renmelor.tailingdvrsdk.activity.SettingsActivity;
import com.renmelor.tailingdvrsdk.bean.MessageEvent;
import com.renmelor.tailingdvrsdk.customview.DirectConnectionProgressPopupWindow;
import com.renmelor.tailingdvrsdk.databinding.FragmentConnectionBinding;
import com.renmelor.tailingdvrsdk.listener.OnConnectionChangeListener;
import com.renmelor.tailingdvrsdk.util.StringUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * This class is fragment of connection interface
 * Description: This class Is Connect Page include connect and disconnect with dvr device
 *              function module
 *              1. Scanning QR code to pairing device
 *              2. Change pairing devices
 *              3. UI changed with different connection status
 */
public class ConnectionFragment extends BaseFragment implements View.OnClickListener
{
    private static final String TAG = "ConnectionFragment";
    /**
     * Preferences file holding the last connected address under historyAddress; editor writes it
     * on every successful connection.
     */
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    /**
     * Progress popup tied to a pending connection attempt; the 15 second check dismisses it if it
     * is still showing.
     */
    private DirectConnectionProgressPopupWindow connectionWindow;
    private WifiStateReceiver wifiStateReceiver;
    private ActivityResultLauncher<Intent> launcher;
    /**
     * Typed binding kept here because the base class holds its own copy privately as a plain
     * ViewBinding.
     */
    private FragmentConnectionBinding binding;
    /**
     * Permissions checked before scanning below Android 13, where group info is also gated on fine
     * location.
     */
    private final String[] SUPPORT_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Permissions checked from Android 13 on, where NEARBY_WIFI_DEVICES takes the place of fine
     * location for Wi-Fi Direct.
     */
    private final String[] TARGET_PERMISSIONS = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.NEARBY_WIFI_DEVICES
    };
    /**
     * Result codes of checkSelfPermissions; they carry the same values as PackageManager's
     * constants but are only compared with each other here.
     */
    private final int PERMISSION_GRANTED = 0;
    private final int PERMISSION_DENIED = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        wifiStateReceiver = new WifiStateReceiver();
        // add action for wifi broadcast action
        IntentFilter filter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Registered on the activity, so it lives from onCreate to onDestroy whether or not the
        // view exists.
        getActivity().registerReceiver(wifiStateReceiver, filter);
    }

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container)
    {
        binding = FragmentConnectionBinding.inflate(inflater, container, false);
        binding.ivScan.setOnClickListener(this);
        binding.ivSettings.setOnClickListener(this);
        binding.connectionBreak.setOnClickListener(this);
        // step 1:  create SharePreference
        sp = requireContext().getSharedPreferences("history_address_info", Context.MODE_PRIVATE);
        // step 2: save and editor
        editor = sp.edit();
        // Restores the last connected address into the shared static field before any scan or
        // group lookup can replace it.
        StringUtil.targetAddress = sp.getString("historyAddress", "");
        Log.d(TAG, "onCreateViewBinding: targetAddress: " + StringUtil.targetAddress);
        // This method is to create the registerForActivityResult and return the scan code result
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>()
        {
            @Override
            public void onActivityResult(ActivityResult result)
            {
                Log.d(TAG, "onActivityResult: call back " + result.getResultCode());
                // Only result code 100 carries a scan; any other code, such as a cancelled scan,
                // is ignored without a message.
                if (result.getResultCode() == 100)
                {
                    // Obtain requested data
                    Intent intent = result.getData();
                    if (intent == null)
                    {
                        // Unrecognized message
                        showToastInfo(R.string.qr_code_type_error);
                        return;
                    }
                    // Surrounding whitespace is trimmed so the prefix checks below are not thrown
                    // off by leading spaces.
                    String scanCodeResult = intent.getStringExtra("scanCodeResult").trim();
                    // separator that follows the mac address
                    String separator;
                    // Check the QR code rules
                    if (scanCodeResult.startsWith("mac="))
                    {
                        if (!scanCodeResult.contains("&name="))
                        {
                            // Unrecognized message
                            showToastInfo(R.string.qr_code_type_error);
                            return;
                        }
                        separator = "&&";
                    }
                    else if (scanCodeResult.startsWith("http"))
                    {
                        if (!scanCodeResult.contains("&mac="))
                        {
                            // Unrecognized message
                            showToastInfo(R.string.qr_code_type_error);
                            return;
                        }
                        separator = "&";
                    }
                    else
                    {
                        // Unrecognized message
                        showToastInfo(R.string.qr_code_type_error);
                        return;
                    }

                    // Example: mac=AA%3ABB&&name=cam gives startIndex 0 and endIndex 11, so the
                    // address is characters 4 to 10, AA%3ABB.
                    int startIndex = scanCodeResult.indexOf("mac=");
                    int endIndex = scanCodeResult.lastIndexOf(separator);
                    // Rejects text whose last separator lies before the end of mac=, such as a URL
                    // whose mac parameter comes last; substring would otherwise throw.
                    if (endIndex < startIndex + 4)
                    {
                        // Unrecognized message
                        showToastInfo(R.string.qr_code_type_error);
                        return;
                    }
                    String substring = scanCodeResult.substring(startIndex + 4, endIndex);
                    // URL-encoded colons are decoded and letters lowered, so AA%3ABB becomes aa:bb
                    // before it is compared with targetAddress.
                    substring = substring.replace("%3A", ":").toLowerCase();
                    Log.d(TAG, "onScanCodeSuccess: " + substring);
                    // Determines whether DirectService is empty
                    if (isGetDirectServiceNull())
                    {
                        showToastInfo(R.string.connection_failed);
                        return;
                    }

                    // If the current connection is the same as the scanned connection, no connection will be made
                    if (StringUtil.targetAddress.equals(substring) && dvrManager.isConnected())
                    {
                        return;
                    }
                    // Show connection progress popup window
                    showWindow();
                    // need to check if direct connection fail
                    showIsDirectConnectionFailed();

                    // The old attempt is cancelled before targetAddress is overwritten. With an
                    // unchanged address no cancel is issued and toConnect is called again.
                    if (!StringUtil.targetAddress.equals(substring))
                    {
                        // cancel current connection
                        wifiDirectService.cancelConnect();
                        StringUtil.targetAddress = substring;
                    }
                    wifiDirectService.toConnect();
                }
            }
        });

        // Connection callbacks drive the status panel. The address is persisted only once a
        // connection succeeds, so a failed scan leaves the saved history unchanged.
        dvrManager.setOnConnectionChangeListener(new OnConnectionChangeListener()
        {
            @Override
            public void onConnected()
            {
                // Remember the current connection address
                editor.putString("historyAddress", StringUtil.targetAddress);
                // apply writes asynchronously, so the UI update below does not wait on storage.
                editor.apply();
                // set connection connected ui
                setConnectionConnected();
                dismissWindow();
                hideScanIcon();
            }

            @Override
            public void onDisconnected()
            {//disconnected
                setConnectionDisconnected();
                dismissWindow();
                showScanIcon();
            }
        });
        return binding;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The panel is redrawn from the manager's current state each time the screen resumes.
        if (dvrManager.isConnected())
        {
            setConnectionConnected();
            hideScanIcon();
        }
        else
        {
            setConnectionDisconnected();
            showScanIcon();
            WifiP2pManager wifiP2pManager = dvrUseCase.getWifiP2pManager();
            Channel channel = dvrUseCase.getChannel();
            // While disconnected, an existing Wi-Fi Direct group is looked up so that its owner's
            // address can become the target. The request is asynchronous, so
            // enableWifiDirectService below runs without waiting for the answer.
            wifiP2pManager.requestConnectionInfo(channel, new WifiP2pManager.ConnectionInfoListener()
            {
                @Override
                public void onConnectionInfoAvailable(WifiP2pInfo wifiP2pInfo)
                {
                    Log.d(TAG, "onConnectionInfoAvailable: wifiP2pInfo -->" + wifiP2pInfo);
                    if (wifiP2pInfo != null && wifiP2pInfo.groupFormed)
                    {
                        requestGroup(wifiP2pManager, channel);
                    }
                }
            });
            // try to connect Direct
            dvrUseCase.enableWifiDirectService();
        }
    }


    /**
     * request group info which will update targetAddress
     *
     * @param wifiP2pManager WifiP2pManager
     * @param channel        Channel
     */
    private void requestGroup(WifiP2pManager wifiP2pManager, Channel channel)
    {
        // Below Android 13, group info is requested only with fine location granted; otherwise the
        // lookup is skipped silently and targetAddress stays as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        wifiP2pManager.requestGroupInfo(channel, new WifiP2pManager.GroupInfoListener()
        {
            @Override
            public void onGroupInfoAvailable(WifiP2pGroup wifiP2pGroup)
            {
                if (wifiP2pGroup == null)
                {
                    return;
                }
                WifiP2pDevice groupOwner = wifiP2pGroup.getOwner();
                if (groupOwner == null)
                {
                    return;
                }
                Log.d(TAG, "onGroupInfoAvailable: " + groupOwner.deviceName);
                Log.d(TAG, "onGroupInfoAvailable: " + groupOwner.deviceAddress);
                // Check whether it is the same as targetAddress
                if (groupOwner.deviceName.contains("TL_") && !groupOwner.deviceAddress.equals(StringUtil.targetAddress))
                {
                    StringUtil.targetAddress = groupOwner.deviceAddress;
                }
            }
        });
    }


    /**
     * Show connection progress popup window
     */
    private void showWindow()
    {
        // A new popup is built only when none exists or the current one is not showing, so a
        // repeated scan during a pending attempt keeps the open popup.
        if ((connectionWindow == null) || !connectionWindow.isShowing())
        {
            connectionWindow = new DirectConnectionProgressPopupWindow(requireContext());
        }
    }

    /**
     * Dismiss connection progress popup window
     */
    private void dismissWindow()
    {
        if (connectionWindow != null && connectionWindow.isShowing())
        {
            connectionWindow.dismiss();
        }
    }

    /**
     * hide icon: scan icon
     */
    private void hideScanIcon()
    {
        binding.ivScan.setVisibility(View.INVISIBLE);
    }

    /**
     * show icon: scan icon
     */
    private void showScanIcon()
    {
        binding.ivScan.setVisibility(View.VISIBLE);
    }

    /**
     * checking the time away from open connection progress popup window
     * have to check if direct connection failed after certain time
     */
    private void showIsDirectConnectionFailed()
    {
        // Runs on the base handler after 15000 ms, 15 seconds. If a connection callback already
        // dismissed the popup, the task does nothing. Each scan posts its own timer.
        handler.postDelayed(() -> {
            if (connectionWindow != null && connectionWindow.isShowing())
            {
                dismissWindow();
                showToastInfo(R.string.connection_failed);
            }
        }, 15000);
    }

    /**
     * set connection status: connected
     */
    private void setConnectionConnected()
    {
        //change ui to connection
        binding.llConnectionStatus.setBackgroundResource(R.mipmap.bg_connected);
        binding.ivConnectionStatus.setBackgroundResource(R.mipmap.oval_connected);
        binding.tvConnectionStatus.setText(R.string.connected);
    }

    /**
     * set connection status: disconnected
     */
    private void setConnectionDisconnected()
    {
        //change ui to disconnected
        binding.llConnectionStatus.setBackgroundResource(R.mipmap.bg_disconnected);
        binding.ivConnectionStatus.setBackgroundResource(R.mipmap.oval_disconnected);
        binding.tvConnectionStatus.setText(R.string.disconnected);
    }

    @Override
    public void onClick(View v)
    {
        int id = v.getId();
        if (id == R.id.ivScan)
        {
            // stop the service
            dvrUseCase.disableService();
            // After a permission request the tap ends. The scan starts only on a later tap once
            // every permission in the set for the running version is granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            {
                if (checkSelfPermissions(TARGET_PERMISSIONS) != PERMISSION_GRANTED)
                {
                    // request permission
                    ActivityCompat.requestPermissions(requireActivity(), TARGET_PERMISSIONS, 100);
                    return;
                }
            }
            else
            {
                if (checkSelfPermissions(SUPPORT_PERMISSIONS) != PERMISSION_GRANTED)
                {
                    // request permission
                    ActivityCompat.requestPermissions(requireActivity(), SUPPORT_PERMISSIONS, 100);
                    return;
                }
            }

            WifiManager wifiManager = (WifiManager) requireContext().getSystemService(Context.WIFI_SERVICE);
            // Wi-Fi Direct needs Wi-Fi switched on, so the scan is refused while it is off.
            if (!wifiManager.isWifiEnabled())
            {
                showToastInfo(R.string.please_turn_on_wlan);
                return;
            }
            LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
            // Location services are required here only on Android 9 to 12. isLocationEnabled
            // exists from Android 9, and from 13 location is not checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                    && !locationManager.isLocationEnabled())
            {
                showToastInfo(R.string.please_turn_on_location);
                return;
            }
            // The service is re-enabled just before the scanner opens, so it is running again when
            // the result callback calls toConnect.
            dvrUseCase.enableWifiDirectService();
            launcher.launch(new Intent(requireContext(), ScanCodeActivity.class));
        }
        else if (id == R.id.ivSettings)
        {
            startActivity(new Intent(requireContext(), SettingsActivity.class));
        }
        else if (id == R.id.connection_break)
        {
            // Finishes the hosting activity rather than removing only this fragment.
            getActivity().finish();
        }
    }

    /**
     * check self permissions which need to check if support
     *
     * @param permission String
     * @return int
     */
    private int checkSelfPermissions(String[] permission)
    {
        // Starts as granted and turns to denied at the first missing permission; an empty array
        // returns granted.
        int permissionResult = PERMISSION_GRANTED;
        for (String s : permission)
        {
            if (ActivityCompat.checkSelfPermission(requireContext(), s) != PackageManager.PERMISSION_GRANTED)
            {
                permissionResult = PERMISSION_DENIED;
                break;
            }
        }
        return permissionResult;
    }

    /**
     * @param messageEvent MessageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getReceiverInfo(MessageEvent messageEvent)
    {
        switch (messageEvent.getType())
        {
            case 1:
                setConnectionDisconnected();
                showScanIcon();
                break;
            case 2:
                hideScanIcon();
                setConnectionConnected();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Paired with the registration in onCreate; both use the activity, so they match.
        getActivity().unregisterReceiver(wifiStateReceiver);
    }

    /**
     * WifiStateReceiver that updates the UI when the WLAN function is disabled
     */
    class WifiStateReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String action = intent.getAction();
            if (action != null && action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION))
            {
                // Only WIFI_STATE_DISABLED is handled. Turning Wi-Fi on leaves the panel as is
                // until a connection callback or onResume redraws it.
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN);
                switch (wifiState)
                {
                    case WifiManager.WIFI_STATE_DISABLED:
                        setConnectionDisconnected();
                        // show scan icon
                        showScanIcon();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
