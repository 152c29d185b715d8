/*
 * Runs a background thread that keeps sending randomly chosen signals to the current device
 * through the page action until it is stopped. start first stops any earlier thread. Each loop
 * picks a code from signalGroup and sends 1006 as a text message, or any other code as an active
 * signal with state 1. It then sleeps for the sample screen's rate. stop interrupts the thread and
 * sends the close codes 0 and -2.
 */
package com.lorrilin.flexiblescreen.manager;

import com.lorrilin.flexiblescreen.component.FlexScreenComponent;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.ui.SampleActivity;
import com.lorrilin.flexiblescreen.util.ColorUtil;
import com.lorrilin.flexiblescreen.util.EncodeUtil;

import java.util.Random;

public class RandomSignalManager {

    /**
     * Holds body codes 1 to 4, code 5, navigation codes 7 to 11 and the text code 1006, and each
     * one is equally likely to be picked.
     */
    public static int[] signalGroup =  { 1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 1006};

    public static Thread thread;

    public static volatile boolean running;

    public static void start() {
        stop();
        thread = new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Random random = new Random();
                        int index = random.nextInt(signalGroup.length);
                        int signalCode = signalGroup[index];
                        if (signalCode == 1006) {
                            int speechLevel = FlexScreenConfig.speechLevel;
                            int speechNum = FlexScreenConfig.speechNum;
                            String speechText = EncodeUtil.encodeGB2312("示例文本");
                            String speechColor = ColorUtil.convertLedString(FlexScreenConfig.speechColor);
                            FlexScreenComponent.getPageAction().sendMessage(FlexScreenManager.getBleAddress(),
                                    LedJsonManager.setActionText(
                                            1006,speechText, speechColor, speechLevel, speechNum));
                        } else {
                            FlexScreenComponent.getPageAction().onActionSignal(FlexScreenManager.getBleAddress(), signalCode, 1);
                        }
                        try {
                            // An interrupt from stop surfaces here; it is wrapped, caught below,
                            // and ends the loop.
                            Thread.sleep(SampleActivity.randomRate);
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Only the current thread clears running, so an old thread that ends after
                        // a restart leaves the new thread's flag set.
                        if (RandomSignalManager.thread == this) {
                            running = false;
                        }
                        break;
                    }
                }
            }
        };
        running = true;
        thread.start();
    }

    public static boolean isRunning() {
        return running;
    }

    public static void stop() {
        if (thread == null) {
            return;
        }
        thread.interrupt();
        thread = null;
        running = false;
        // Sends 0 and -2 with state 0 to switch off body and navigation signals. Nothing is sent
        // when no thread exists.
        FlexScreenComponent.getPageAction().onActionSignal(FlexScreenManager.getBleAddress(), 0, 0);
        FlexScreenComponent.getPageAction().onActionSignal(FlexScreenManager.getBleAddress(), -2, 0);
    }
}
