package net.fennora.sytaren.system.view.debug;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import net.fennora.sytaren.common.debug.DebugManager;
import net.fennora.sytaren.system.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugMVWWordItemTest {

    /** With the word intent stored at 1000, reduce reports 950. */
    @Test
    public void reduceStepsDownFromTheStoredWordIntent() {
        DebugManager.get().setMvwWordIntent(1000);
        DebugMVWWordItem item = new DebugMVWWordItem(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.DvrTheme));
        int[] reported = {0};
        item.setOnActionListener(new DebugMVWWordItem.OnActionListener() {
            @Override
            public void enableChangeMVWWordIntent(boolean isEnable) {
            }

            @Override
            public void toSettingDetail() {
            }

            @Override
            public void updateMVWWordIntent(int intent) {
                reported[0] = intent;
            }
        });
        item.findViewById(R.id.btn_mvm_word_intent_reduce).performClick();
        assertEquals(950, reported[0]);
    }
}
