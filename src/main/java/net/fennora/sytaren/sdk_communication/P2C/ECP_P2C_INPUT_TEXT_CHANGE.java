/*
 * Sends the current text of the input field under command 0x20300, as JSON with a single text key
 * set through setText before the request is built.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本输入框发生变化时发送
 */
public class ECP_P2C_INPUT_TEXT_CHANGE extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_INPUT_TEXT_CHANGE.class.getSimpleName();
    public static final int CMD = 0x20300;

    private String text;

    public ECP_P2C_INPUT_TEXT_CHANGE(Context context) {
        super(context);
    }
    @Override
    protected int preRequest() {
        // If no text is set, this returns 0 without touching the byte data, so the request keeps
        // whatever it already held. An empty string is still sent, as {"text":""}.
        if (text == null) return 0;
        JSONObject data = new JSONObject();
        try {
            data.put("text",text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setText(String text) {
        this.text = text;
    }
}
