/*
 * Transit Activity for Qiyu customer-service notifications. When created with the notify extra it
 * opens the service chat and finishes. Otherwise it stays open, and its other lifecycle methods
 * only log.
 */
package com.velritra.run.intelligence.qyapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.velritra.run.intelligence.model.util.LogUtil;

/**
 * 中转页：从客服通知进入时打开客服会话
 */
public class QYEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        LogUtil.i("velritra_ysf", "--------------------------------- QYEntryActivity onCreate");
        if (getIntent().hasExtra("com.qiyukf.nim.EXTRA.NOTIFY_CONTENT")) {
            QYOptionsUtil.openServiceActivity(QYEntryActivity.this, 0, null);
            // Swapping in an empty Intent drops the notify extra from this Activity's intent
            // before it finishes.
            setIntent(new Intent());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.i("velritra_ysf", "--------------------------------- QYEntryActivity onResume");
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.i("velritra_ysf", "--------------------------------- QYEntryActivity onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.i("velritra_ysf", "--------------------------------- QYEntryActivity onDestroy");
    }

    /**
     * Only onCreate checks for the extra, so an Intent delivered here is stored for getIntent but
     * does not open the chat.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
}
