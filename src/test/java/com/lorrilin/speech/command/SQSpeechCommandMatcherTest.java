package com.lorrilin.speech.command;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.lorrilin.speech.commandprotocol.ISQSpeechCommandResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SQSpeechCommandMatcherTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SQSpeechCommandMatcher matcher = new SQSpeechCommandMatcher();

    private void assertCommand(String speech, int command, String extra) {
        ISQSpeechCommandResult result = matcher.match(context, speech);
        assertEquals(speech, command, result.getCommand());
        assertEquals(speech, extra, result.getExtra());
        assertEquals(speech, result.getSpeech());
    }

    @Test
    public void exactPhrasesMatchTheirGroupOnlyAsTheWholeText() {
        assertCommand("结束导航", SQSpeechCommand.NAVIGATION_EXIT_GROUP, "");
        assertCommand("接听电话", SQSpeechCommand.CALL_ACCEPT_GROUP, "");
        assertCommand("开始骑行", SQSpeechCommand.RIDING_START_GROUP, "");
        assertCommand("切换到英文", SQSpeechCommand.LANGUAGE_SWITCH_ENGLISH_GROUP, "");
        assertCommand("结束导航吧", SQSpeechCommand.SPEECH_UNKNOWN, "");
    }

    @Test
    public void prefixPhrasesPassTheRestOnAsExtra() {
        assertCommand("导航到天安门", SQSpeechCommand.NAVI_TO_GROUP, "天安门");
        assertCommand("打电话给张三", SQSpeechCommand.CALL_TO_GROUP, "张三");
        assertCommand("说你好", SQSpeechCommand.SPEECH_TO_SAY, "你好");
    }

    @Test
    public void earlierGroupsWinOverLaterPrefixes() {
        // "去" starts the last navigation prefix, but the exact company phrase comes first.
        assertCommand("去公司", SQSpeechCommand.NAVIGATION_TO_COMPANY_GROUP, "");
        assertCommand("去机场", SQSpeechCommand.NAVI_TO_GROUP, "机场");
    }

    @Test
    public void callChoosePhrasesAreTriedLast() {
        assertCommand("拨打第3个", SQSpeechCommand.CALL_CHOOSE, "");
        assertCommand("打第三个", SQSpeechCommand.CALL_CHOOSE, "");
        assertCommand("请打第3个", SQSpeechCommand.SPEECH_UNKNOWN, "");
        assertCommand("今天吃什么", SQSpeechCommand.SPEECH_UNKNOWN, "");
    }
}
