/*
 * Receives calls on a remote binder interface and hands them to a MobileMsgCenter on the main
 * thread. setListener must run first, since it stores the listener and creates the main-looper
 * Handler that the relaying methods post to. Connection state, numeric ranges, byte blocks and
 * strings are relayed; getInfo and reset act directly on the calling thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.ota.DeviceWrapper;
import com.cytefen.thinkride.ft.process.service.MobileControlService;

public class MobileControlCallback extends SqMobileInterface.Stub
{
	public MobileMsgCenter listener;
	public Handler handler;

	public MobileControlService service;

	public MobileControlCallback(final MobileControlService service)
	{
		this.service = service;
	}

	public void setListener(final  MobileMsgCenter listener)
	{
		LogWrapper.e("移动网络进程创建消息中心");
		this.listener = listener;

		// Until this runs, handler is null, so a relayed callback arriving earlier throws
		// NullPointerException.
		initHandler();
	}

	@Override
	public void setLevel(final int level)
	{
		handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    LogWrapper.e("回调到移动网络进程，" + level + "端口已连接状态分发");
                    // Only this relay catches listener exceptions; the others let them reach the
                    // main thread.
                    listener.onPortConnected(level);
                } catch (Exception ex) {
                    LogWrapper.e("回调到移动网络进程，" + level + "端口已连接状态分发出错：" + ex.getMessage());
                }
            }
        });
	}

	public final void initHandler() {
		handler = new Handler(Looper.getMainLooper());
	}

	@Override
	public String getInfo()
	{
		// Binds the service's remote connection as a side effect of a query; the returned string
		// is fixed.
		service.bindRemoteService();
		return "MobileController";
	}

	@Override
	public void reset() {
		if (LoginUtil.isLoggedIn()) {
			// Resends the account only when someone is logged in; otherwise the call does nothing.
			DeviceWrapper.INSTANCE.sendAccountToRemote();
		}
	}

	@Override
	public void setRange(int mode, int arg1, int arg2) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.dispatchData(mode, arg1, arg2, null);
			}
		});
	}

	@Override
	public void sendBlock(int mode, int arg1, int arg2, byte[] data) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.dispatchData(mode, arg1, arg2, data);
			}
		});
	}

	@Override
	public void setMode(int level) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.onPortDisconnected(level);
			}
		});
	}

	/**
	 * "heart" 消息和 100000 消息只写日志，其余消息在主线程分发
	 * @param level
	 * @param message
	 */
	@Override
	public void setName(int level, String message) {
		if (level == 0x3C61 && message != null && message.contains("heart")) {
			AppLog.log(message);
			return;
		}
		if (level == 100000) {
			AppLog.log(message);
			return;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				listener.dispatchString(level, message);
			}
		});
	}

	@Override
	public void sendSample(int k, long l, boolean b, float f, double d, String nS) {
	}
}
