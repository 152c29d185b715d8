package net.fennora.sytaren.navi.fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AMapFragmentTest {

    /** A car-mode speech command that comes before the page's view is created is skipped, not thrown on. */
    @Test
    public void aCarModeCommandBeforeTheViewIsSkipped() {
        new AMapFragment().onSpeechCarModeClick();
    }
}
