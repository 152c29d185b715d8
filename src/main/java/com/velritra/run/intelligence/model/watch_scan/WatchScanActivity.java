package com.velritra.run.intelligence.model.watch_scan;

import android.os.Bundle;
import android.view.View;

import com.google.zxing.Result;
import com.velritra.run.intelligence.model.util.VelritraToast;
import com.velritra.run.intelligence.net.VelritraRepository;
import com.yzq.zxinglibrary.android.CaptureActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 扫码控车：扫描手表上的二维码，以该手表编号登录，手表随后可控车。
 * A decode with no text is dropped; any server reply or failure closes the screen with a toast.
 */
public class WatchScanActivity extends CaptureActivity {

    private final VelritraRepository mVelriTraRepository = new VelritraRepository();
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alWrite.setVisibility(View.GONE);
        albumLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        mDisposables.clear();
        super.onDestroy();
    }

    @Override
    public void handleDecode(Result result) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        String watchId = result.getText();
        if (watchId == null) {
            return;
        }
        mVelriTraRepository.loginByWatch(watchId).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(String s) {
                VelritraToast.show(WatchScanActivity.this, "手表登录成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                VelritraToast.show(WatchScanActivity.this, "手表登录失败");
                finish();
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
