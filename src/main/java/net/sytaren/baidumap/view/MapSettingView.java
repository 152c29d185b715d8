package net.sytaren.baidumap.view;

import android.content.Context;

import androidx.appcompat.widget.SwitchCompat;

import net.fennora.sytaren.baidumap.R;
import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.utils.BdMapSettingManager;

/**
 * The map settings over the map: live traffic and the number plate restriction, stored and told
 * to the map through the map settings; back closes them.
 */
public class MapSettingView extends BaseFloatChildView {
    private static final String TAG = "MapSettingView";

    public MapSettingView(Context context) {
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.map_setting_view;
    }

    @Override
    protected void initView(Context context) {
        BdMapSettingManager settingManager = BdMapSettingManager.getInstance();
        SwitchCompat swTraffic = findViewById(R.id.sw_traffic);
        swTraffic.setChecked(settingManager.isTrafficEnabled());
        swTraffic.setOnCheckedChangeListener((view, checked) -> settingManager.getSetting().setTrafficEnabled(checked));
        SwitchCompat swLimit = findViewById(R.id.sw_limit);
        swLimit.setChecked(settingManager.isLimitSwitch());
        swLimit.setOnCheckedChangeListener((view, checked) -> settingManager.getSetting().setLimitSwitch(checked));
        findViewById(R.id.tv_back).setOnClickListener(view -> onBackPressed());
    }

    @Override
    public boolean onBackPressed() {
        presenter.removeView(this);
        return true;
    }

    @Override
    public String selfTag() {
        return TAG;
    }
}
