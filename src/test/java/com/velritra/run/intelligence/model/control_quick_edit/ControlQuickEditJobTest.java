package com.velritra.run.intelligence.model.control_quick_edit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.velritra.run.intelligence.AppBackend;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.databinding.FragmentControlBinding;
import com.velritra.run.intelligence.model.home.ControlTab;
import com.velritra.run.intelligence.model.mine_family_sharing.activity.FamilyListRevisionActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.velritra.VelritraBackendStandIn;

/**
 * C8: the quick-action slots chosen on the edit page show on the Control tab and run what they
 * hold there: the seat in the second slot, car sharing in the first; a KKS car takes no sound
 * settings shortcut.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlQuickEditJobTest {
    private static VelritraBackendStandIn backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = AppBackend.start();
        backend.putConfig("isShow", "0");
        Map<String, Object> car = ControlTab.car(1);
        car.put("isCushionLock", 1);
        car.put("perfectStatus", "1");
        backend.setCarStatus(car);
    }

    @AfterClass
    public static void stop() {
        backend.close();
    }

    /** The icon of the first (A) or second (B) quick slot on the tab. */
    private static int icon(ControlTab tab, char slot) {
        FragmentControlBinding binding = DataBindingUtil.getBinding(tab.view);
        ImageView view = slot == 'A' ? binding.ivSoundShare : binding.iv2;
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void chosenSlotsShowOnTheControlTabAndRunThere() throws Exception {
        ControlTab tab = ControlTab.open(backend);
        assertEquals(R.mipmap.ic_control_quick_add, icon(tab, 'B'));
        tab.tap(R.id.v_2);
        assertEquals("未添加快捷功能", ControlTab.toast());

        tab.tap(R.id.iv_quick_edit);
        Intent intent = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(ControlQuickEditActivity.class.getName(), intent.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(ControlQuickEditActivity.class, intent).setup().get();
        edit.findViewById(R.id.cl_chair).performClick();
        ControlTab.idle(100);
        edit.findViewById(R.id.cl_2).performClick();
        ControlTab.idle(100);
        // a KKS car has no sound settings to put in a slot
        edit.findViewById(R.id.cl_1).performClick();
        assertEquals("当前车辆暂不支持", ControlTab.toast());
        ControlTab.idle(100);
        assertEquals(R.mipmap.ic_control_iv_chair, icon(tab, 'B'));
        assertEquals(R.mipmap.ic_control_quick_share, icon(tab, 'A'));

        // the seat slot opens the seat, which a KKS car does only over Bluetooth
        ControlTab.idle(1100);
        tab.tap(R.id.v_2);
        assertEquals(tab.home.getString(R.string.toast_control_chair_must_be_connect_ble), ControlTab.toast());
        ControlTab.idle(1100);
        tab.tap(R.id.v_1);
        assertEquals(FamilyListRevisionActivity.class.getName(), shadowOf(tab.home).getNextStartedActivity().getComponent().getClassName());
    }
}
