package net.fennora.sytaren.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseFragment;

/**
 * The USB connection page: how to link the phone to the car with a cable.
 */
public class UsbConnectFragment extends BaseFragment {

    @Override
    public String getSelfTag() {
        return "UsbConnectFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.usb_connect_guide);
        return view;
    }
}
