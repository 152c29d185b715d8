/*
 * Turns a scanned QR code into a battery take request or a battery swap request. The inherited
 * scanner calls handleDecode with each result. Codes that start with "ca" have every "ca" removed,
 * and the rest is sent as the battery number: to the take endpoint when type is 1, and to the swap
 * endpoint otherwise. Both requests read the JSON reply as a PayReturnBean and open
 * ScanResultActivity with the type and a payStatus flag. Codes without the prefix open the result
 * screen as a failure straight away.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.Result;
import com.renlatec.util.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.ScanResultActivity;
import com.velritra.run.intelligence.model.change.bean.PayReturnBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.yzq.zxinglibrary.android.CaptureActivity;

/**
 * 功能描述： 扫码换电
 * 扫码结果前面带ca的才是电池编号，去掉ca后按类型调用取电或换电接口；
 * 不带ca的直接跳转结果界面并提示失败。
 */
public class ScanBatteryActivity extends CaptureActivity {
    /**
     * Mode passed in through the "type" extra. A value of 1 selects the take request in
     * handleDecode, and any other value selects the swap request. The -1 here is only seen before
     * onCreate runs.
     */
    private int type = -1;



    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        alWrite.setVisibility(View.INVISIBLE);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        // When the starting intent has no "type" extra, the screen runs in take mode (1).
        type = getIntent().getIntExtra("type", 1);

    }

    /**
     * Asks the server for a battery by number and always sends the same fixed batteryModelId. A
     * reply code of 1 counts as success. Any other code is a failure, and its local message is
     * shown in a toast. The result screen opens in both cases.
     */
    private void get(String url) {

        ((GetRequest) (OkGo.get(HttpApi.GET_BATTERY)
                .params("number", url, new boolean[0]))
                .params("batteryModelId", "1552477432822464514", new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        PayReturnBean payReturnBean = JSONObject.parseObject(returnString, PayReturnBean.class);
                        Intent intent = new Intent(getApplicationContext(), ScanResultActivity.class);
                        intent.putExtra("type", type);
                        if (payReturnBean.getCode() == 1) {
                            intent.putExtra("payStatus", true);
                        } else {
                            intent.putExtra("payStatus", false);
                            Toast.makeText(getApplicationContext(), payReturnBean.getLocal(), Toast.LENGTH_SHORT).show();
                        }
                        startActivity(intent);
                    }


                    // A network or HTTP failure only shows a toast and opens no result screen, so
                    // the scanner stays in front.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                });

    }

    /**
     * Swap request with the same reply handling as get, except that it sends swapNum 1 instead of
     * a battery model id.
     */
    private void change(String url) {

        ((GetRequest) (OkGo.get(HttpApi.CHANGE_BATTERY)
                .params("number", url, new boolean[0]))
                .params("swapNum", 1, new boolean[0]))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        PayReturnBean payReturnBean = JSONObject.parseObject(returnString, PayReturnBean.class);
                        Intent intent = new Intent(getApplicationContext(), ScanResultActivity.class);
                        intent.putExtra("type", type);
                        if (payReturnBean.getCode() == 1) {
                            intent.putExtra("payStatus", true);
                        } else {
                            intent.putExtra("payStatus", false);
                            Toast.makeText(getApplicationContext(), payReturnBean.getLocal(), Toast.LENGTH_SHORT).show();
                        }
                        startActivity(intent);
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                });

    }

    @Override
    public void handleDecode(Result result) {
        // Resets the inherited inactivity timer and gives beep and vibrate feedback before the
        // code is handled.
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        Log.e("AAAA", result.getText());
        // startsWith only checks the front, but replace strips every "ca" in the text, so
        // "ca12ca3" is sent as "123".
        if (result.getText().startsWith("ca")) {
            if (type == 1) {
                get(result.getText().replace("ca", ""));
            } else {
                change(result.getText().replace("ca", ""));
            }
        } else {
            Intent intent=new Intent(getApplicationContext(),ScanResultActivity.class);
            intent.putExtra("payStatus",false);
            intent.putExtra("type", type);
            startActivity(intent);
            // Only this path finishes the scanner, so going back from the result screen does not
            // return here. The "ca" paths leave the scanner on the stack.
            finish();
        }


    }
}
