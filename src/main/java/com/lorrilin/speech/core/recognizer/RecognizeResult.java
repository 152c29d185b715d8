/*
 * Holds one speech-recognition result parsed from a JSON string, together with the raw JSON.
 * parseJson fills error, sub-error, description and result type, and only when the error is 0 also
 * reads origin_result and the results_recognition array of texts. isFinalResult, isPartialResult
 * and isNluResult compare the stored result type with fixed key strings, and hasError tests the
 * error code against 0. Parse failures are caught and printed, so parseJson always returns an
 * object, possibly only partly filled.
 */
package com.lorrilin.speech.core.recognizer;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecognizeResult {

    /**
     * JSON field names read by parseJson; PARTIAL_RESULT, FINAL_RESULT and NLU_RESULT are also the
     * values matched against result_type.
     */
    @SuppressWarnings("WeakerAccess")
    @interface Key {
        String ERROR = "error";
        String SUB_ERROR = "sub_error";
        String DESC = "desc";
        String RESULTS_RECOGNITION = "results_recognition";
        String ORIGIN_RESULT = "origin_result";
        String RESULT_TYPE = "result_type";
        String PARTIAL_RESULT = "partial_result"; //中间结果
        String FINAL_RESULT = "final_result"; //最终结果
        String NLU_RESULT = "nlu_result";

    }

    /**
     * Success code; parseJson and hasError both compare against it.
     */
    private static final int ERROR_NONE = 0;

    /**
     * @see #parseJson(String)
     */
    private String originJson; // 原始json串

    private String[] resultsRecognition;

    private String originResult;

    /**
     * parseJson never sets this; only setSn does.
     */
    private String sn;

    private String desc;

    /**
     * Starts at -1 so an unparsed object reports hasError true; parseJson replaces it with optInt,
     * which gives 0 when the key is missing.
     */
    private int error = -1;

    private int subError = -1;

    private String resultType;

    public static RecognizeResult parseJson(String json) {
        RecognizeResult recognizeResult = new RecognizeResult();
        // Stored before parsing so the raw text survives even when the JSON is malformed.
        recognizeResult.setOriginJson(json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing error key reads as 0, so such JSON is treated as success and must then
            // carry origin_result.
            int error = jsonObject.optInt(Key.ERROR);
            int subError = jsonObject.optInt(Key.SUB_ERROR);
            String desc = jsonObject.optString(Key.DESC);
            String resultType = jsonObject.optString(Key.RESULT_TYPE);

            recognizeResult.setError(error);
            recognizeResult.setDesc(desc);
            recognizeResult.setResultType(resultType);
            recognizeResult.setSubError(subError);
            if (error == ERROR_NONE) {
                // getString throws when origin_result is missing, which skips results_recognition;
                // error, desc, type and sub-error are already set by then.
                String originResult = jsonObject.getString(Key.ORIGIN_RESULT);

                recognizeResult.setOriginResult(originResult);

                String[] arr = null;
                // Optional: when absent, the recognition array stays null rather than empty.
                JSONArray jsonArray = jsonObject.optJSONArray(Key.RESULTS_RECOGNITION);
                if (jsonArray != null) {
                    int length = jsonArray.length();
                    arr = new String[length];
                    for (int i = 0; i < length; i++) {
                        String string = jsonArray.getString(i);
                        arr[i] = string;
                    }
                }
                recognizeResult.setResultsRecognition(arr);
            }

        } catch (JSONException e) {
            // Failures are only printed and the caller gets the partial object; for example input
            // "abc" fails at new JSONObject, leaving error at -1 so hasError returns true.
            e.printStackTrace();
        }
        return recognizeResult;
    }


    public boolean isFinalResult() {
        // Constant first, so a null result type gives false instead of throwing.
        return Key.FINAL_RESULT.equals(resultType);
    }

    public boolean isPartialResult() {
        return Key.PARTIAL_RESULT.equals(resultType);
    }

    public boolean isNluResult() {
        return Key.NLU_RESULT.equals(resultType);
    }

    @Override
    public String toString() {
        return "RecognizeResult{" +
                "originJson='" + originJson + '\'' +
                ", resultsRecognition=" + Arrays.toString(resultsRecognition) +
                ", originResult='" + originResult + '\'' +
                ", sn='" + sn + '\'' +
                ", desc='" + desc + '\'' +
                ", resultType='" + resultType + '\'' +
                ", error=" + error +
                ", subError=" + subError +
                '}';
    }

    public String getDesc() {
        return desc;
    }

    public int getError() {
        return error;
    }

    public String getOriginJson() {
        return originJson;
    }

    public String getOriginResult() {
        return originResult;
    }

    public String getResultType() {
        return resultType;
    }

    public String[] getResultsRecognition() {
        return resultsRecognition;
    }

    public String getSn() {
        return sn;
    }

    public int getSubError() {
        return subError;
    }

    public boolean hasError() {
        // Any nonzero code, including the default -1, counts as an error.
        return error != ERROR_NONE;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setOriginJson(String originJson) {
        this.originJson = originJson;
    }

    public void setOriginResult(String originResult) {
        this.originResult = originResult;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setResultsRecognition(String[] resultsRecognition) {
        this.resultsRecognition = resultsRecognition;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSubError(int subError) {
        this.subError = subError;
    }
}
