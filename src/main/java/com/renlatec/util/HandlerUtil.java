package com.renlatec.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * 主线程延时任务；页面已销毁或正在结束时不再执行
 */
public class HandlerUtil {
    private static final HandlerUtil INSTANCE = new HandlerUtil();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface ITodo {
        void todo();
    }

    public static HandlerUtil getInstant() {
        return INSTANCE;
    }

    public void postDelayed(WeakReference<? extends Activity> reference, ITodo iTodo, long delayMillis) {
        handler.postDelayed(() -> {
            Activity activity = reference.get();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            iTodo.todo();
        }, delayMillis);
    }
}
