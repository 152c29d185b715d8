/*
 * Base for one port's transfer link. The constructor builds a page controller, a sender and a
 * receiver through abstract factory methods and starts the receiver thread at once. Outgoing bytes
 * go through the sender, pauseDisplay clears the page controller's input stream, and stopReceiving
 * resets the receiver. release drops all references and closes the receiver.
 */
package unnamed;

import com.pelnorex.thinkride.util.LogWrapper;

/**
 * 根据端口建立发送和接收数据
 */
public abstract class PortController<T1 extends SocketServerThread,T2 extends StreamWriter,T3 extends StreamReader> {

    /**
     * 业务session
     */
    public WifiController session;


    public int portId;

    public SqMobileInterface config;

    public StatusListener listener;

    public T2 sender;

    public T3 pageController;

    public T1 receiver;

    public abstract void onStatusText(String txt);

    public PortController(int portId, WifiController session, SqMobileInterface config, StatusListener listener){
        this.portId = portId;
        this.session = session;
        this.config = config;
        this.listener = listener;

        // These factories run inside this constructor, before any subclass constructor body, so
        // subclass fields set there are still unset when they are called. The receiver is started
        // last, after the sender and page controller exist.
        pageController = createPageController();
        sender = createSender();
        receiver = createReceiver();
        receiver.start();
        LogWrapper.e("创建PortController" + portId +"，监听线程启动");
    }

    /**
     * 初始化获取流读取器
     */
    public abstract T3 createPageController();

    /**
     * 获取数据发送器
     */
    public abstract T2 createSender();

    /**
     * 获取数据接收器
     */
    public abstract T1 createReceiver();

    public void sendBytes(byte[] bs){
        sender.postBytes(bs);
        if(portId==15456)
            LogWrapper.d("发送导航投屏数据");
    }

    public void pauseDisplay(){
        pageController.clearInputStream();
    }

    public void stopReceiving(){
        receiver.reset();
    }
    /**
     * Drops every reference. The receiver is set to null in finally, even when close throws
     * and the catch returns.
     */
    public void release(){
        session=null;
        config=null;
        listener=null;
        sender=null;
        pageController=null;
        try {
            receiver.close();
        } catch (Exception e) {
            return;
        }finally {
            receiver = null;
        }


    }



}
