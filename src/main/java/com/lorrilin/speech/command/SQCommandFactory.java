/*
 * Supplies the fixed data the speech matcher walks: a list of spoken phrases for picking one of
 * five call candidates, and the ordered array of command ids tried before that list.
 * createCallChooseList builds the phrases, and SQSpeechCommand holds the result in its list field.
 */
package com.lorrilin.speech.command;

import java.util.ArrayList;
import java.util.List;

public class SQCommandFactory {
    public static List<String> createCallChooseList() {
        List<String> speechList = new ArrayList<>();
        // Each template holds exactly one "1", the slot that is later filled with the chosen
        // number; a template that appears twice is expanded twice, and both copies stay in the
        // list.
        String[] speechListTemp = {"拨打1个", "拨打第1个", "拨打给1个", "打给第1个", "打第1个", "第1个", "1个", "1", "呼叫第1个", "呼叫1个", "拨打1个", "打1个", "拨1个", "拨第1个", "拨1", "打1", "选择第1个", "选第1个", "选1"};
        String[] speechNunListTemp = {"一", "二", "三", "四", "五"};

        // For i from 1 to 5, each of the 19 templates adds two entries, a digit form and a
        // Chinese-numeral form, so the list holds 190 strings; for i = 3 the template "打第1个"
        // yields "打第3个" and "打第三个".
        for (int i = 1; i < 6; i++) {
            for (int j = 0; j < speechListTemp.length; j++) {
                String temp = speechListTemp[j];
                // At i = 1 the template already carries the right digit, so it is added unchanged.
                if (i == 1) {
                    speechList.add(temp);
                } else {
                    speechList.add(temp.replace("1", i + ""));
                }
                speechList.add(temp.replace("1", speechNunListTemp[i - 1]));
            }
        }
        return speechList;
    }

    /**
     * Order matters: the matcher tries these ids front to back and returns the first group that
     * fits. CALL_CHOOSE and SPEECH_UNKNOWN are absent because the matcher handles them after this
     * loop.
     */
    public static int INNER_COMMANDS[] = new int[]{
            SQSpeechCommand.CALL_TO_GROUP,
            SQSpeechCommand.CALL_ACCEPT_GROUP,
            SQSpeechCommand.CALL_HANGUP_GROUP,
            SQSpeechCommand.NAVIGATION_EXIT_GROUP,
            SQSpeechCommand.LANGUAGE_SWITCH_CHINESE_GROUP,
            SQSpeechCommand.LANGUAGE_SWITCH_ENGLISH_GROUP,

            SQSpeechCommand.LOCATION_GROUP,
            SQSpeechCommand.ALTITUDE_GROUP,
            SQSpeechCommand.WEATHER_GROUP,
            SQSpeechCommand.COLLECT_LOCATION_GROUP,
            SQSpeechCommand.NOTIFICATION_OPEN,
            SQSpeechCommand.NOTIFICATION_CLOSE,
            SQSpeechCommand.MESSAGE_OPEN,
            SQSpeechCommand.MESSAGE_CLOSE,
            SQSpeechCommand.CALL_OPEN,
            SQSpeechCommand.CALL_CLOSE,
            SQSpeechCommand.SILENT_MODE_ENTER_GROUP,
            SQSpeechCommand.SILENT_MODE_EXIT_GROUP,
            SQSpeechCommand.NAVIGATION_TO_HOME_GROUP,
            SQSpeechCommand.NAVIGATION_TO_COMPANY_GROUP,
            SQSpeechCommand.NAVIGATION_TO_SCHOOL_GROUP,

            SQSpeechCommand.RIDING_START_GROUP,
            SQSpeechCommand.RIDING_END_GROUP,
            SQSpeechCommand.CALL_CANCEL_GROUP,
            SQSpeechCommand.NAVI_TO_GROUP,

            SQSpeechCommand.DEVICE_CONNECT,
            SQSpeechCommand.DEVICE_NO_CONNECT,

            SQSpeechCommand.SPEECH_TO_TEXT,
            SQSpeechCommand.SPEECH_TO_SAY,
            SQSpeechCommand.SPEECH_TO_SHOW,
            SQSpeechCommand.SPEECH_TO_DISPLAY
    };

}
