package com.lorrilin.flexiblescreen.util;

import static org.junit.Assert.assertEquals;

import com.lorrilin.flexiblescreen.manager.LedJsonManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncodeUtilTest {

    @Test
    public void speechTextIsSentAsGb2312Hex() throws Exception {
        JSONObject message = LedJsonManager.setActionText(1006, EncodeUtil.encodeGB2312("示例文本A1"), "FF0000", 3, 2);
        assertEquals("character_string", message.getString("act"));
        assertEquals("CABEC0FDCEC4B1BE4131", message.getString("value"));
    }

    @Test
    public void charactersOutsideGb2312BecomeQuestionMarks() {
        assertEquals("3F", EncodeUtil.encodeGB2312("😀"));
        assertEquals("", EncodeUtil.encodeGB2312(""));
    }
}
