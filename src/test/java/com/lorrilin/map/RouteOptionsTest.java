package com.lorrilin.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;
import com.lorrilin.map.gaode.ui.amap.route.MyAmapRouteModel;
import com.lorrilin.map.gaode.ui.amap.route.MyRoutePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RouteOptionsTest {

    private int changes;

    private MyAmapRouteModel model() {
        return new MyAmapRouteModel(new MyRoutePresenter() {
            @Override
            public void onNaviSettingsGet(boolean isRecommend, boolean isAvoidCongestion, boolean isNoHighWay,
                                          boolean isHighSpeedPriority, boolean isLessCharge, boolean isPriorRoad, boolean isFastest) {
            }

            @Override
            public void onNaviSettingsChanged() {
                changes++;
            }
        });
    }

    private int strategy() {
        return SQNavigationManage.getNavigation().getNaviParam();
    }

    @Test
    public void carPreferencesExcludeEachOtherAndChooseTheStrategy() throws Exception {
        HostPageAction host = HostPageAction.install(RuntimeEnvironment.getApplication());
        MyAmapRouteModel model = model();

        model.changeNoHighWay();
        assertEquals(13, strategy());

        model.changeHighSpeedPriority();
        assertFalse(host.noHighWay);
        assertEquals(19, strategy());

        model.changeAvoidCongestion();
        assertEquals(20, strategy());

        model.changeLessCharge();
        assertTrue(host.avoidCongestion);
        assertFalse(host.highSpeedPriority);
        assertEquals(17, strategy());

        model.setRecommend();
        assertTrue(host.recommend);
        assertFalse(host.avoidCongestion || host.lessCharge);
        assertEquals(15, strategy());
        assertEquals(5, changes);
    }

    @Test
    public void motorbikeUsesTheMotorStrategies() throws Exception {
        HostPageAction host = HostPageAction.install(RuntimeEnvironment.getApplication());
        host.carType = CarType.Motor.getType();
        MyAmapRouteModel model = model();

        model.changeHighSpeedPriority();
        assertEquals(2003, strategy());
        model.changeNoHighWay();
        assertEquals(2002, strategy());
        model.setRecommend();
        assertEquals(2001, strategy());
    }
}
