package com.lorrilin.flexiblescreen.constant;

import static org.junit.Assert.assertEquals;

import com.lorrilin.flexiblescreen.entity.KeyPosition;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.manager.SpeedConvertManager;
import com.google.gson.Gson;

import org.junit.Test;

public class SignalConverterTest {

    @Test
    public void signalTypesMapToFlexSignalsByName() {
        int[][] pairs = {
                {SignalType.NONE, FlexSignal.NONE}, {SignalType.LEFT_TURN, FlexSignal.LEFT_TURN},
                {SignalType.RIGHT_TURN, FlexSignal.RIGHT_TURN}, {SignalType.BRAKE, FlexSignal.BRAKE},
                {SignalType.DOUBLE_FLASH, FlexSignal.DOUBLE_FLASH}, {SignalType.TIRE_EXP, FlexSignal.TIRE_EXP},
                {SignalType.ADAS_EXP, FlexSignal.ADAS_EXP}, {SignalType.NAV_LEFT_TURN, FlexSignal.NAV_LEFT_TURN},
                {SignalType.NAV_RIGHT_TURN, FlexSignal.NAV_RIGHT_TURN}, {SignalType.NAV_U_TURN, FlexSignal.NAV_U_TURN},
                {SignalType.NAV_LEFT_SLIDE, FlexSignal.NAV_LEFT_SLIDE}, {SignalType.NAV_RIGHT_SLIDE, FlexSignal.NAV_RIGHT_SLIDE}};
        for (int[] pair : pairs) {
            assertEquals(pair[1], SignalConverter.convert(pair[0]));
            assertEquals(pair[0], SignalConverter.convertFlex(pair[1]));
        }
        assertEquals(2, SignalConverter.convert(SignalType.LEFT_TURN));
        assertEquals(FlexSignal.UNKNOWN, SignalConverter.convert(42));
        assertEquals(SignalType.UNKNOWN, SignalConverter.convertFlex(FlexSignal.ANIM));
    }

    @Test
    public void serverImageTypesAreContentSignalsWithoutThePrefix() {
        assertEquals(5, SignalConverter.convertServerType(FlexSignal.ANIM));
        assertEquals(1, SignalConverter.convertServerType(FlexSignal.TEXT));
        assertEquals(FlexSignal.GRAF, SignalConverter.convertCustomType(4));
        // A key whose action shows a server image of type 4 plays graffiti, unless its mode says otherwise.
        KeyPosition key = new Gson().fromJson("{\"id\":1,\"mode\":0}", KeyPosition.class);
        key.signalAction = new Gson().fromJson("{\"img\":{\"type\":4}}", SignalAction.class);
        assertEquals(FlexSignal.GRAF, key.getSignalType());
        key = new Gson().fromJson("{\"id\":1,\"mode\":3}", KeyPosition.class);
        assertEquals(3, key.getSignalType());
    }

    @Test
    public void speedLevelsBecomeAnimationSpeeds() {
        int[] expected = {AnimSpeed.LEVEL_1, AnimSpeed.LEVEL_2, AnimSpeed.LEVEL_3, AnimSpeed.LEVEL_4, AnimSpeed.LEVEL_5};
        for (int level = 1; level <= 5; level++) {
            assertEquals(expected[level - 1], SpeedConvertManager.convertSpeed(level));
        }
        assertEquals(AnimSpeed.LEVEL_3, SpeedConvertManager.convertSpeed(0));
        assertEquals(AnimSpeed.LEVEL_3, SpeedConvertManager.convertSpeed(6));
    }
}
