/*
 * Describes the input field being edited when the keyboard opens and sends that configuration
 * under command 0x202C0. Callers set the input type, IME options, current text, line limits and
 * maximum length. preRequest then serializes them as a six-key JSON object. The constants
 * reproduce the numeric values of Android's InputType and EditorInfo codes, so an Android
 * inputType or imeOptions value can be passed through unchanged.
 */
package net.fennora.sytaren.sdk_communication.P2C;

import android.content.Context;

import java.nio.charset.Charset;

import net.fennora.sytaren.sdk_communication.SendCmdProcessor;
import net.fennora.sytaren.utils.L;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹出键盘时，手机发送的配置信息
 *
 */
public class ECP_P2C_INPUT_START extends SendCmdProcessor {
    public static final String TAG = ECP_P2C_INPUT_START.class.getSimpleName();
    /**
     * Input type values combine a class in the low four bits with variation bits (0x10 to 0xF0)
     * and flag bits from 0x1000 upward, as in Android's InputType.
     */
    public static final int ECP_INPUT_TYPE_NONE = 0x00000000; //TYPE_NULL
    public static final int ECP_INPUT_TYPE_TEXT = 0x00000001; //TYPE_CLASS_TEXT
    public static final int ECP_INPUT_TYPE_NUMBER = 0x00000002;//TYPE_CLASS_NUMBER
    public static final int ECP_INPUT_TYPE_PHONE = 0x00000003;//TYPE_CLASS_PHONE
    public static final int ECP_INPUT_TYPE_DATETIME = 0x00000004;//TYPE_CLASS_DATETIME

    /**
     * Number entries OR a flag or variation into class 2. For example, 0x1002 is class 0x2 with
     * the signed flag 0x1000, and 0x12 is class 0x2 with the password variation 0x10.
     */
    public static final int ECP_INPUT_TYPE_NUMBER_SIGNED = 0x00001002;//TYPE_NUMBER_FLAG_SIGNED
    public static final int ECP_INPUT_TYPE_NUMBER_DECIMAL = 0x00002002;//TYPE_NUMBER_FLAG_DECIMAL
    public static final int ECP_INPUT_TYPE_NUMBER_PASSWORD = 0x00000012;//TYPE_NUMBER_VARIATION_PASSWORD

    /**
     * Text flag entries are class 1 plus one flag each; for example, 0x40001 is 0x1 | 0x40000.
     * Further flags can be ORed onto one of these values.
     */
    public static final int ECP_INPUT_TYPE_TEXT_IME_MULTI_LINES = 0x00040001;//TYPE_TEXT_FLAG_IME_MULTI_LINE
    public static final int ECP_INPUT_TYPE_TEXT_AUTO_CORRECT = 0x00008001;   //TYPE_TEXT_FLAG_AUTO_CORRECT
    public static final int ECP_INPUT_TYPE_TEXT_AUTO_COMPLETE = 0x00010001;  //TYPE_TEXT_FLAG_AUTO_COMPLETE
    public static final int ECP_INPUT_TYPE_TEXT_CAP_SEQUENCE = 0x00004001;   //TYPE_TEXT_FLAG_CAP_SENTENCES
    public static final int ECP_INPUT_TYPE_TEXT_CAP_WORDS = 0x00002001;      //TYPE_TEXT_FLAG_CAP_WORDS
    public static final int ECP_INPUT_TYPE_TEXT_CAP_CHARACTERS = 0x00001001; //TYPE_TEXT_FLAG_CAP_CHARACTERS

    public static final int ECP_INPUT_TYPE_TEXT_MULTI_LINES = 0x00020001;      //TYPE_TEXT_FLAG_MULTI_LINE
    public static final int ECP_INPUT_TYPE_TEXT_NO_SUGGESTIONS = 0x00080001;   //TYPE_TEXT_FLAG_NO_SUGGESTIONS
    /**
     * Text variation entries put a value from 0x10 to 0xE0 on class 1; for example, 0x81 is the
     * password variation 0x80 on class 0x1. Variations are single values rather than bits, so
     * ORing two of them yields a third: 0x81 | 0x11 is 0x91, the visible password value.
     */
    public static final int ECP_INPUT_TYPE_TEXT_URI = 0x00000011;              //TYPE_TEXT_VARIATION_URI
    public static final int ECP_INPUT_TYPE_TEXT_SHORT_MESSAGE = 0x00000041;    //TYPE_TEXT_VARIATION_SHORT_MESSAGE
    public static final int ECP_INPUT_TYPE_TEXT_LONG_MESSAGE = 0x00000051;     //TYPE_TEXT_VARIATION_LONG_MESSAGE
    public static final int ECP_INPUT_TYPE_TEXT_POSTAL_ADDRESS = 0x00000071;   //TYPE_TEXT_VARIATION_POSTAL_ADDRESS
    public static final int ECP_INPUT_TYPE_TEXT_PERSON_NAME = 0x00000061;      //TYPE_TEXT_VARIATION_PERSON_NAME
    public static final int ECP_INPUT_TYPE_TEXT_PHONETIC = 0x000000c1;         //TYPE_TEXT_VARIATION_PHONETIC
    public static final int ECP_INPUT_TYPE_TEXT_WEB_EMAIL_ADDRESS = 0x000000D1; //TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS
    public static final int ECP_INPUT_TYPE_TEXT_WEB_EDIT_TEXT = 0x000000A1; //TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
    public static final int ECP_INPUT_TYPE_TEXT_WEB_PASSWORD = 0x000000E1; //TYPE_TEXT_VARIATION_WEB_PASSWORD
    public static final int ECP_INPUT_TYPE_TEXT_EMAIL_SUBJECT = 0x00000031;        //TYPE_TEXT_VARIATION_EMAIL_SUBJECT
    public static final int ECP_INPUT_TYPE_TEXT_EMAIL_ADDRESS = 0x00000021;        //TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    public static final int ECP_INPUT_TYPE_TEXT_PASSWORD = 0x00000081;             //TYPE_TEXT_VARIATION_PASSWORD
    public static final int ECP_INPUT_TYPE_TEXT_VISIBLE_PASSWORD = 0x00000091;     //TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
    public static final int ECP_INPUT_TYPE_TEXT_FILTER = 0x000000B1;               //TYPE_TEXT_VARIATION_FILTER

    /**
     * Date and time are the variations 0x10 and 0x20 on class 4.
     */
    public static final int ECP_INPUT_TYPE_DATE = 0x00000014;//TYPE_DATETIME_VARIATION_DATE
    public static final int ECP_INPUT_TYPE_TIME = 0x00000024;//TYPE_DATETIME_VARIATION_TIME

    /********************ime option**************************/

    public static final int ECP_INPUT_IME_ACTION_UNSPECIFIED       = 0x00000000;
    /**
     * Actions are plain codes from 0 to 7 in the low byte, and only one is used at a time. The
     * flags below sit in the top byte and are ORed onto one action; for example, SEARCH with
     * NO_EXTRACT_UI gives 0x10000003.
     */
    public static final int ECP_INPUT_IME_ACTION_NONE              = 0x00000001;
    public static final int ECP_INPUT_IME_ACTION_GO                = 0x00000002;
    public static final int ECP_INPUT_IME_ACTION_SEARCH            = 0x00000003;
    public static final int ECP_INPUT_IME_ACTION_SEND              = 0x00000004;
    public static final int ECP_INPUT_IME_ACTION_NEXT              = 0x00000005;
    public static final int ECP_INPUT_IME_ACTION_DONE              = 0x00000006;
    public static final int ECP_INPUT_IME_ACTION_PREVIOUS          = 0x00000007;

    /**
     * 0x80000000 is the sign bit, so any imeOptions value that includes FORCE_ASCII is negative
     * when read as an int.
     */
    public static final int ECP_INPUT_IME_FLAG_FORCE_ASCII                 = 0x80000000;
    public static final int ECP_INPUT_IME_FLAG_NO_ENTER_ACTION             = 0x40000000;
    public static final int ECP_INPUT_IME_FLAG_NO_ACCESSORY_ACTION         = 0x20000000;
    public static final int ECP_INPUT_IME_FLAG_NO_EXTRACT_UI               = 0x10000000;
    public static final int ECP_INPUT_IME_FLAG_NAVIGATE_NEXT               = 0x08000000;
    public static final int ECP_INPUT_IME_FLAG_NAVIGATE_PREVIOUS           = 0x04000000;
    public static final int ECP_INPUT_IME_FLAG_NO_FULL_SCREEN              = 0x02000000;
    public static final int ECP_INPUT_IME_FLAG_NO_PERSONALIZED_LEARNING    = 0x01000000;


    public static final int CMD = 0x202C0;

    private int mInputType;

    private int mImeOptions;


    /**
     * These defaults are sent when no setter is called: empty text, 1 to 3 lines and at most 1024
     * characters. inputType and imeOptions default to 0, which is the NONE type with the
     * UNSPECIFIED action.
     */
    private String mRawText = "";
    private int mMinLines = 1;
    private int mMaxLines = 3;

    private int mMaxLength = 1024;

    public ECP_P2C_INPUT_START(Context context) {
        super(context);
    }

    @Override
    protected int preRequest() {
        // All six values are written, but a null rawText drops the rawText key, since putting null
        // removes it. On a JSONException, the partial JSON is still stored.
        JSONObject data = new JSONObject();
        try {
            data.put("inputType", mInputType);
            data.put("imeOptions", mImeOptions);
            data.put("rawText", mRawText);
            data.put("minLines", mMinLines);
            data.put("maxLines", mMaxLines);
            data.put("maxLength", mMaxLength);
        } catch (JSONException e) {
            L.e(TAG, e);
        }
        mCmdBaseReq.setByteData(data.toString().getBytes());
        return 0;
    }

    @Override
    public int getCMD() {
        return CMD;
    }

    public int getInputType() {
        return mInputType;
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
    }

    public int getImeOptions() {
        return mImeOptions;
    }

    public void setImeOptions(int imeOptions) {
        mImeOptions = imeOptions;
    }

    public String getRawText() {
        return mRawText;
    }

    public void setRawText(String rawText) {
        mRawText = rawText;
    }

    public int getMinLines() {
        return mMinLines;
    }

    public void setMinLines(int minLines) {
        mMinLines = minLines;
    }

    public int getMaxLines() {
        return mMaxLines;
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    public void setMaxLength(int maxLength) {
        // A value of 0 falls back to the 1024 default, so setMaxLength(0) makes getMaxLength()
        // return 1024. Any other value, including a negative one, is stored unchanged.
        if (maxLength == 0) {
            mMaxLength = 1024;
        } else {
            mMaxLength = maxLength;
        }
    }

    @Override
    public String toString() {
        // Appends the request's byte data, decoded with the default charset from offset 0 for
        // getByteDataLength() bytes. The text therefore shows whatever payload was last stored.
        return super.toString() +
                new String(mCmdBaseReq.getByteData(), 0, mCmdBaseReq.getByteDataLength(), Charset.defaultCharset());
    }
}
