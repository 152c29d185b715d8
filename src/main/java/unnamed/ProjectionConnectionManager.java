/*
 * Tracks whether screen projection is connected and forwards every frame to MobileMsgCenter. When
 * a frame is marked focused, it is also queued to a YuvFileWriter, which is started lazily. Each
 * connection change is posted on EventBus, and a disconnect stops the writer and drops it, so the
 * next focused frame starts a new one. setMsgCenter must be called before onFrame, because forward
 * uses msgCenter without a null check.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.pelnorex.thinkride.util.LogWrapper;
import com.cytefen.thinkride.ft.process.mobile.projection.event.ProjectionConnectionChangeEvent;

import org.greenrobot.eventbus.EventBus;

public class ProjectionConnectionManager {

    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The field is volatile so a change made by setConnected on one thread is visible to
     * isConnected on another.
     */
    public volatile boolean connected = false;
    public YuvFileWriter yuvWriter;
    public MobileMsgCenter msgCenter;


    public static class Holder{

        public static volatile ProjectionConnectionManager INSTANCE = new ProjectionConnectionManager();

        private Holder(){
        }

        public static ProjectionConnectionManager getInstance(){
            return INSTANCE;
        }
    }

    public static ProjectionConnectionManager getInstance(){
        return Holder.getInstance();
    }

    private ProjectionConnectionManager() {
    }

    public void setConnected(boolean yes){
        // A call with the state that is already set returns here, so each real change posts
        // exactly one event.
        if (connected == yes){
            return;
        }
        if (!yes){
            LogWrapper.e("投屏断开连接");
        }else {
            LogWrapper.e("投屏连接");
        }
        connected = yes;
        // The event payload is 1 for connected and 2 for disconnected.
        int data = yes?1:2;
        EventBus.getDefault().post(new ProjectionConnectionChangeEvent(data));

        // 取消写入
        if (!connected && yuvWriter != null){
            yuvWriter.setRunning(false);
            yuvWriter = null;
        }
    }

    /**
     * outPath is used only when a writer is created. Later focused frames go to the existing
     * writer even if they carry a different path.
     */
    public void onFrame(byte[] frameData, boolean isFocused, String outPath){

        forward(frameData);
        if (isFocused){
            if (yuvWriter == null){
                yuvWriter = new YuvFileWriter(outPath);
                yuvWriter.start();
            }
            yuvWriter.enqueueData(frameData);
        }
    }

    // 转发
    public final void forward(byte[] frameData){
        msgCenter.sendCastData(frameData);
    }

    public void setMsgCenter(MobileMsgCenter center){
        msgCenter = center;
    }

    public boolean isConnected(){
        return connected;
    }
}
