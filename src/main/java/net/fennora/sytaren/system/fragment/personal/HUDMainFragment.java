package net.fennora.sytaren.system.fragment.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.BaseFragment;

/**
 * The HUD's page on the phone while the HUD is linked.
 */
public class HUDMainFragment extends BaseFragment {

    @Override
    public String getSelfTag() {
        return "HUDMainFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.hud_main_guide);
        return view;
    }
}
