/*
 * Sends text meant for speech to the car, tagged with its origin (1 for VR, 2 for speak) and a
 * sequence number. setText strips inline markers such as "[=spd5]" and filters duplicates against
 * a static cache of the last text. Its return value tells the caller whether the text is new.
 * preRequest packs the source, text, html and sequence into a JSON payload.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.util.regex.Pattern;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

public class ECP_P2C_VR_TTS_TEXT extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_VR_TTS_TEXT.class.getSimpleName();
    public static final int CMD = 131808;
    /**
     * Matches an equals sign, one or more letters and exactly one digit inside square brackets. So
     * "[=spd5]Hi" becomes "Hi", but "[=spd12]" is left as is.
     */
    public static final Pattern PATTERN = Pattern.compile("\\[=[a-zA-Z]+\\d\\]");
    public static final int ECP_TEXT_FROM_VR = 1;
    public static final int ECP_TEXT_FROM_SPEAK = 2;
    private String mText;
    private String mHtml;
    private int mTextFrom;
    private int mSequence;
    private static String mCacheText = "";

    public ECP_P2C_VR_TTS_TEXT(Context context) {
        super(context);

    }

    public boolean setText(String text) {
        return setText(text, true);
    }

    public boolean setText(String text, boolean clearCache) {
        // The lock is on the class because the cache it updates is static and shared by all
        // instances.
        synchronized (ECP_P2C_VR_TTS_TEXT.class) {
            if (text == null) {
                text = "";
            }
            mText = text.replaceAll(PATTERN.pattern(), "");
            if (clearCache) {
                L.v(TAG, "setText() -> mText: " + mText + " mCacheText: " + mCacheText);
                // With clearCache true, non-empty text equal to the cached text returns false. For
                // example, "Hi" twice in a row returns true, then false. Empty text always returns
                // true.
                if (!mText.isEmpty() && mCacheText.equals(mText)) {
                    return false;
                }
                mCacheText = mText;
            } else {
                mCacheText = mText;
            }
            return true;
        }
    }

    @Override
    protected int preRequest() {
        JSONObject json = new JSONObject();
        try {
            json.put("source", mTextFrom);
            json.put("text", mText);
            // While mHtml is null, org.json drops the "html" key from the payload.
            json.put("html", mHtml);
            json.put("sequence", mSequence);
        } catch (JSONException e) {
            L.e(TAG,e);
        }
        mCmdBaseReq.setByteData(json.toString().getBytes());
        return 0;
    }

    @Override
    public String toString() {
        return super.toString() + " source:" + mTextFrom + "," + mText + "," + mHtml + ","+mSequence;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    public void setTextFrom(int textFrom) {
        mTextFrom = textFrom;
    }

    /**
     * Emptying the cache lets the next setText accept any text, including a repeat of the last
     * one.
     */
    public static void clearCacheText() {
        mCacheText = "";
    }
}
