/*
 * Lets the user pick between two unit systems, 1 for metric and 2 for british, which are held by
 * UnitSystemManager. A tap asks the manager for the new value but does not change this screen's
 * own field. The field and the icons change only through onValueChanged, a listener registered in
 * onCreate and removed in onDestroy. A user who is not logged in is sent to the login screen
 * instead.
 */
package com.cytefen.thinkride.ft.settings.unit;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.auth.login.LoginActivity;

import unnamed.LoginUtil;
import unnamed.UnitSystemManager;
import unnamed.ValueListener;

public class UnitSettingActivity extends BaseActivity implements ValueListener {
    public QMUITopBarLayout topBar;
    public ImageView metricIcon, britishIcon;
    public LinearLayout metricLayout, britishLayout;
    // 1: metric, 2: british
    public int unitSystem;

    @Override
    public IBasePresenter setPresenter() {
        return null;
    }

    public void initViews() {
        topBar = findViewById(R.id.topbar);
        metricIcon = findViewById(R.id.iv_metric);
        britishIcon = findViewById(R.id.iv_british);
        metricLayout = findViewById(R.id.ll_metric);
        britishLayout = findViewById(R.id.ll_british);
        metricLayout.setOnClickListener(this);
        britishLayout.setOnClickListener(this);
    }

    /**
     * The icon whose value equals unitSystem is marked; a value other than 1 or 2 leaves both
     * unmarked.
     */
    public void refreshIcons() {
        metricIcon.setImageResource(unitSystem == 1 ? R.drawable.icon_unit_setting_select : R.drawable.icon_unit_setting_un_select);
        britishIcon.setImageResource(unitSystem == 2 ? R.drawable.icon_unit_setting_select : R.drawable.icon_unit_setting_un_select);
    }

    public final TextView getTitleView() {
        TextView mTitle = new TextView(this);
        mTitle.setText(getString(R.string.item_unit));
        // The dimension is read as pixels, so the size is set with the pixel unit to avoid scaling
        // it a second time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.top_title_txt_size));
        mTitle.setTextColor(getResources().getColor(R.color.textColor));
        return mTitle;
    }

    public void initTopBar() {
        TextView centerTitle = getTitleView();
        topBar.setCenterView(centerTitle);
        View leftBtn = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // For a user who is not logged in, the login screen opens and the unit system is left
        // unchanged.
        if (!LoginUtil.isLoggedIn()) {
            LoginActivity.openLogin(this);
            return;
        }
        if (view.getId() == R.id.ll_metric) {
            setUnitSystem(1);
        } else if (view.getId() == R.id.ll_british) {
            setUnitSystem(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);
        // Read before refreshIcons so the first drawing shows the stored choice.
        unitSystem = UnitSystemManager.getInstance().getUnitSystem();
        initViews();
        // Registered after initViews because the callback calls refreshIcons, which needs the icon
        // views.
        UnitSystemManager.getInstance().addOnUnitSystemChangeListener(this);
        initTopBar();
        refreshIcons();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the manager from calling back into a destroyed activity.
        UnitSystemManager.getInstance().removeOnUnitSystemChangeListener(this);
    }

    @Override
    public void onValueChanged(int unitSystem) {
        this.unitSystem = unitSystem;
        refreshIcons();
    }

    public void setUnitSystem(int unitSystem) {
        // Tapping the choice that is already active does nothing.
        if (this.unitSystem == unitSystem) {
            return;
        }
        UnitSystemManager.getInstance().setUnitSystem(unitSystem);
    }
}
