package net.fennora.sytaren.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseFragment;
import net.fennora.sytaren.sdk_communication.MDNSClient;

/**
 * The Wi-Fi connection page: with the phone and the car on one network, the car is looked for there.
 */
public class WifiConnectFragment extends BaseFragment {

    @Override
    public String getSelfTag() {
        return "WifiConnectFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.wifi_connect_guide);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MDNSClient.getInstance().startDiscovery();
    }
}
