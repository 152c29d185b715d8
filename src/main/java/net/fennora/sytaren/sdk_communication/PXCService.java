/*
 * A process-wide singleton that owns six pair objects. It also runs the listeners that accept
 * their connections: TCP port 10922, and optionally a filesystem Unix socket. Each listener, and
 * each connection passed in by hand, gets a ServerCtrlThread that accepts sockets, reads a
 * CmdBaseHead and hands the socket by command type to a pair, either through a new
 * ServerCtrlExecuteThread or through the pair's reverse-control thread. The reply echoes the type
 * plus one. One quit flag is shared by all accept loops; release sets it, releases the pairs and
 * then closes both listeners.
 */
package net.fennora.sytaren.sdk_communication;

import android.content.Context;
import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.view.model.SoTimeout;

public class PXCService {
    public static final String TAG = PXCService.class.getSimpleName();

    /**
     * Created lazily by getInstance; later calls return it and ignore their context.
     */
    private static PXCService sInstance;

    private ServerSocket mServerCtrlSocket;

    private final Context mContext;

    private final PXCForCar mPXCForCar;
    private final PXCForRV mPXCForRV;
    private final PXCForLHU mPXCForLHU;
    private final PXCForAutoTest mPXCForAutoTest;
    private final PXCForVM mPxcforVm;
    private final PXCForMCU mPxcForMCU;

    private LocalServerSocket mVmServerSocket;

    /**
     * Told through onReceiveControlCommand once per accepted socket, before its head is read;
     * while null this is skipped.
     */
    private IPxcCallback mOuterPxcCallback;
    /**
     * Shared by every ServerCtrlThread and checked before each accept. Both listener starts reset
     * it to false, so a restart after release can run again.
     */
    private final AtomicBoolean mQuitListen = new AtomicBoolean(false);

    /**
     * One instance is passed to all six pairs; setPxcCallback gives it the outer callback, and the
     * constructor gives it the RV and Car pairs.
     */
    private final PxcServiceCallBack mInnerPxcCallback = new PxcServiceCallBack() {};
    /**
     * Shared by the Car and AutoTest pairs; it receives the Car pair and the outer activation
     * callback.
     */
    private final CarActivateCallBack mInnerCarActivateCallback = new CarActivateCallBack();

    public static PXCService getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PXCService.class) {
                if (sInstance == null) {
                    sInstance = new PXCService(context);
                }
            }
        }
        return sInstance;
    }

    private PXCService(Context context) {
        if (context == null) {
            // A null context is only logged; the pairs are still built with it.
            L.ps(TAG, "context = null");
        }

        mContext = context;
        mPXCForCar = new PXCForCar(context, mInnerPxcCallback, mInnerCarActivateCallback);
        mPXCForRV = new PXCForRV(context, mInnerPxcCallback);
        mPXCForLHU = new PXCForLHU(context, mInnerPxcCallback);
        mPXCForAutoTest = new PXCForAutoTest(context, mInnerPxcCallback, mInnerCarActivateCallback);
        mPxcforVm = new PXCForVM(context, mInnerPxcCallback);
        mPxcForMCU = new PXCForMCU(context, mInnerPxcCallback);

        // These references are set after all pairs exist, because the callbacks were already given
        // to the pair constructors.
        mInnerPxcCallback.setPxcForRV(mPXCForRV);
        mInnerPxcCallback.setPxcForCar(mPXCForCar);

        mInnerCarActivateCallback.setPxcForCar(mPXCForCar);
    }

    public synchronized boolean startListener(boolean localOnly) {
        // Same as the two-argument form with no socket timeout.
        return startListener(localOnly, null);
    }

    /**
     * If a TCP listener is already open, this returns true and changes nothing. Otherwise it binds
     * port 10922 with a backlog of 1000, on loopback when localOnly is true or else on the address
     * InetAddress.getLocalHost resolves. Any throwable, such as the port being in use, is logged
     * and gives false.
     */
    public synchronized boolean startListener(boolean localOnly, final SoTimeout soTimeout) {
        L.d(TAG, "startListener: " + localOnly + ", soTimeout:" + soTimeout);
        try {
            if (mServerCtrlSocket == null || mServerCtrlSocket.isClosed()) {
                // Cleared before the thread starts so its loop does not exit at once after an
                // earlier release.
                mQuitListen.set(false);
                mServerCtrlSocket = new ServerSocket(10922, 1000,
                        localOnly ? InetAddress.getLoopbackAddress() : InetAddress.getLocalHost());
                // Each new listener gets its own accept thread; the socket timeout is applied by
                // the NetServerSocket wrapper.
                new ServerCtrlThread(new NetServerSocket(mServerCtrlSocket, soTimeout)).start();
            }
            return true;
        } catch (Throwable e) {
            L.e(TAG, e);
        }
        return false;
    }

    /**
     * Serves a connection that the phone opened to the car (found on the network) as if the car
     * had connected to the listener: its head is read and it is handed to its pair.
     */
    public void serveConnection(final AbstractSocket socket) {
        // A one-shot server socket: the first accept returns the given socket, and the second
        // returns null, which ends the thread's loop. isClosed always reports open, so only the
        // quit flag or that null stops it.
        new ServerCtrlThread(new AbstractServerSocket() {
            private AbstractSocket mSocket = socket;

            @Override
            public AbstractSocket accept() {
                AbstractSocket next = mSocket;
                // Cleared so the same socket is never handed out twice.
                mSocket = null;
                return next;
            }

            @Override
            public boolean isClosed() {
                return false;
            }

            @Override
            public void close() {
            }
        }).start();
    }

    public synchronized void stopListen() {
        // Closes the TCP listener and clears the field, so the next startListener builds a new
        // one.
        if (mServerCtrlSocket != null) {
            try {
                L.d(TAG, "close server socket:" + mServerCtrlSocket.getLocalPort());
                mServerCtrlSocket.close();
            } catch (IOException ignored) {
            }
            mServerCtrlSocket = null;
        }
    }

    /**
     * If a Unix listener already exists, this returns true. Otherwise it binds a filesystem socket
     * at vmDir plus "dev/socket/socket_pxcforvm", so vmDir needs a trailing separator; for
     * example, "/vm/" gives "/vm/dev/socket/socket_pxcforvm". A bind failure closes the half-built
     * socket and is rethrown to the outer catch, which returns false.
     */
    public synchronized boolean startVMListener(String vmDir) {
        try {
            if (mVmServerSocket == null) {
                String address = vmDir + "dev/socket/socket_pxcforvm";
                LocalSocket socket = new LocalSocket();
                LocalSocketAddress localAddr = new LocalSocketAddress(address, LocalSocketAddress.Namespace.FILESYSTEM);
                try {
                    socket.bind(localAddr);
                } catch (IOException e) {
                    socket.close();
                    throw e;
                }
                // The server socket is built on the already bound file descriptor.
                mVmServerSocket = new LocalServerSocket(socket.getFileDescriptor());
                L.d(TAG, "start LocalServerSocket " + address);
                mQuitListen.set(false);
                new ServerCtrlThread(new UnixServerSocket(mVmServerSocket)).start();
            }
            return true;
        } catch (Throwable e) {
            L.e(TAG, e);
        }
        return false;
    }

    public String dump() {
        // Only the Car and RV pairs are included.
        String dumpText = mPXCForCar.dump() + "\n\n" + mPXCForRV.dump();
        return dumpText;
    }

    public void release() {
        L.d(TAG, "release");
        // The quit flag is set first so the accept loops stop before the pairs and the TCP and
        // local-socket listeners are released.
        mQuitListen.set(true);
        mPXCForCar.release();
        mPXCForRV.release();
        mPXCForLHU.release();
        mPxcforVm.release();
        mPxcForMCU.release();
        mPXCForAutoTest.release();
        stopListen();
        // Uses the same lock as startVMListener, so the Unix listener is not closed while it is
        // being created.
        synchronized (this) {
            if (mVmServerSocket != null) {
                try {
                    mVmServerSocket.close();
                } catch (IOException ignored) {
                }
                mVmServerSocket = null;
            }
        }
    }

    /**
     * 设置所有pxc的回调方法
     *
     * @param pxcCallback pxcCallback
     */
    public void setPxcCallback(IPxcCallback pxcCallback) {
        // Kept here as well for the accept loop's per-socket notice, and passed to the inner
        // callback for the pairs.
        mOuterPxcCallback = pxcCallback;
        mInnerPxcCallback.setOuterPxcCallBack(pxcCallback);
    }

    /**
     * 设置da/车机激活状态的回调
     *
     * @param pxcCallback pxcCallback
     */
    public void setCarActivateCallback(ICarActivateCallBack pxcCallback) {
        mInnerCarActivateCallback.setOuterActivateCallback(pxcCallback);
    }

    public PXCForAutoTest getPXCForAutoTest() {
        return mPXCForAutoTest;
    }

    public PXCForCar getPXCForCar() {
        return mPXCForCar;
    }

    public PXCForLHU getPXCForLHU() {
        return mPXCForLHU;
    }

    public PXCForMCU getPXCForMCU() {
        return mPxcForMCU;
    }

    public PXCForRV getPXCForRV() {
        return mPXCForRV;
    }

    public PXCForVM getPXCForVM() {
        return mPxcforVm;
    }

    /**
     * Accepts sockets from one server socket until the quit flag is set, the socket reports
     * closed, accept returns null, or a throwable escapes. Then it closes the server socket.
     */
    private class ServerCtrlThread extends Thread {
        AbstractServerSocket mServerSocket;

        ServerCtrlThread(AbstractServerSocket serverSocket) {
            super("PXCServerCtrlThread");
            mServerSocket = serverSocket;
            // Uncaught throwables go to the executor's shared handler.
            setUncaughtExceptionHandler(CBThreadPoolExecutor.sThreadUncaughtExceptionHandler);
        }

        @Override
        public void run() {
            if (mServerSocket == null) return;
            do {
                try {
                    // Checked only between accepts, so a set quit flag takes effect after the
                    // current accept returns.
                    if (mQuitListen.get() || mServerSocket.isClosed()) {
                        break;
                    }

                    L.d(TAG, "listening client " + mServerSocket);
                    AbstractSocket socket = mServerSocket.accept();
                    // A null socket ends the loop; the one-shot wrapper in serveConnection returns
                    // it on its second call.
                    if (socket == null) {
                        break;
                    }
                    if (mOuterPxcCallback != null) {
                        mOuterPxcCallback.onReceiveControlCommand();
                    }
                    // a connected socket stays open for the thread that now serves it
                    boolean connected = false;
                    try {
                        CmdBaseHead textControl1 = new CmdBaseHead();
                        textControl1.setInputStream(socket.getInputStream());
                        textControl1.setOutputStream(socket.getOutputStream());
                        Status status = textControl1.read();
                        L.d(TAG, "\n\nPXC ServerCtrlSocket ******************************* accept pxc:" + socket + ", status:" + status);
                        if (status != Status.OK) {
                            L.e(TAG, "read error:" + status);
                            // The finally block still runs on continue, so a socket with a bad
                            // head is closed before the next accept.
                            continue;
                        }

                        // The result is true only when a pair has taken ownership of the socket;
                        // otherwise the finally block closes it.
                        connected = handleConnect(textControl1, socket);
                    } catch (Exception e) {
                        L.e(TAG, e);
                    } finally {
                        if (!connected) {
                            socket.close();
                        }
                    }

                } catch (Throwable t) {
                    // Any throwable outside the per-socket try, for example from accept, stops
                    // this listener's loop for good.
                    L.e(TAG, t);
                    break;
                }
            } while (true);

            if (mServerSocket != null) {
                mServerSocket.close();
                mServerSocket = null;
            }
        }

        /**
         * Routes by command type. 0x10000, 0x30000, 0x01020000, 0x01030000, 0x33000, 0x01050000
         * and 0x01060000 need isSameClientAddress, then start a ServerCtrlExecuteThread registered
         * with the pair. 0x20000, 0x40000, 0x01010000, 0x34000, 0x01040000 and 0x01070000 go to
         * startNewReverseControlThread, where -1 means refused. On success the head is written
         * back with type plus one, so 0x30000 is answered with 0x30001. Any other case returns
         * false.
         */
        private boolean handleConnect(CmdBaseHead textControl1, AbstractSocket socket) throws IOException {

            // Nagle is turned off for every routed socket before the pair sees it.
            socket.setTcpNoDelay(true);

            StringBuilder sb = new StringBuilder("handleConnect:").append(Integer.toHexString(textControl1.getCmdType()));
            switch (textControl1.getCmdType()) {
                case 0x10000: {
                    if (mPXCForCar.isSameClientAddress(socket)) {
                        // The thread is started and registered with the pair before the reply is
                        // written.
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPXCForCar);
                        serverCtrlExecuteThread.start();
                        mPXCForCar.addControlExecuteThread(serverCtrlExecuteThread);
                        // The reply must go out only after the pair has the socket; a failed write
                        // throws and leaves the socket to the caller's close.
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());

                        // Only the Car, LHU (both types) and no other pair record the peer address
                        // here.
                        mPXCForCar.mRemoteHostAddress = socket.getHostAddress();
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x30000: {
                    if (mPXCForRV.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPXCForRV);
                        serverCtrlExecuteThread.start();
                        mPXCForRV.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());

                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01020000: {
                    if (mPXCForLHU.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPXCForLHU);

                        serverCtrlExecuteThread.start();
                        mPXCForLHU.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();
                        mPXCForLHU.mRemoteHostAddress = socket.getHostAddress();
                        sb.append(",start MU_CONN_TYPE_H2P new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                // Same handling as 0x01020000; only the log label differs.
                case 0x01030000: {
                    if (mPXCForLHU.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPXCForLHU);

                        serverCtrlExecuteThread.start();
                        mPXCForLHU.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();
                        mPXCForLHU.mRemoteHostAddress = socket.getHostAddress();
                        sb.append(",start MU_CONN_TYPE_V2P new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x20000: {
                    // A result of -1 refuses the socket. A result of 2 accepts it without
                    // onConnect, and any other result also schedules onConnect.
                    int result = mPXCForCar.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPXCForCar.getThreadId());
                        L.d(TAG, sb.toString());

                        if (result != 2) {
                            // onConnect runs on the pool, so the accept loop does not wait for it
                            // and can go on accepting.
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPXCForCar::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x40000: {
                    int result = mPXCForRV.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPXCForRV.getThreadId());
                        L.d(TAG, sb.toString());

                        if (result != 2) {
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPXCForRV::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01010000: {
                    int result = mPXCForLHU.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPXCForLHU.getThreadId());
                        L.d(TAG, sb.toString());

                        if (result != 2) {
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPXCForLHU::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x33000: {
                    if (mPXCForAutoTest.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPXCForAutoTest);
                        serverCtrlExecuteThread.start();
                        mPXCForAutoTest.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x34000: {
                    int result = mPXCForAutoTest.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPXCForAutoTest.getThreadId());
                        L.d(TAG, sb.toString());

                        if (result != 2) {
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPXCForAutoTest::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01050000: {
                    if (mPxcforVm.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPxcforVm);
                        serverCtrlExecuteThread.start();
                        mPxcforVm.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());
                        return true;
                    } else {
                        sb.append(" fail!");
                        // Rejected sockets return false, and the caller closes them.
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01040000: {
                    int result = mPxcforVm.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPxcforVm.getThreadId());
                        L.d(TAG, sb.toString());
                        if (result != 2) {
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPxcforVm::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01060000: {
                    if (mPxcForMCU.isSameClientAddress(socket)) {
                        ServerCtrlExecuteThread serverCtrlExecuteThread = new ServerCtrlExecuteThread(mContext, socket, mPxcForMCU);
                        serverCtrlExecuteThread.start();
                        mPxcForMCU.addControlExecuteThread(serverCtrlExecuteThread);
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(serverCtrlExecuteThread.getId());
                        L.d(TAG, sb.toString());
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                case 0x01070000: {
                    int result = mPxcForMCU.startNewReverseControlThread(socket);
                    if (result != -1) {
                        textControl1.setCmdType(textControl1.getCmdType() + 1);
                        textControl1.write();

                        sb.append(",start new thread:").append(mPxcForMCU.getThreadId());
                        L.d(TAG, sb.toString());
                        if (result != 2) {
                            CBThreadPoolExecutor.getThreadPoolExecutor().execute(mPxcForMCU::onConnect);
                        }
                        return true;
                    } else {
                        sb.append(" fail!");
                        L.e(TAG, sb.toString());
                    }
                    break;
                }
                default:
                    // An unknown type returns false, so the accept loop closes the socket and goes
                    // on accepting.
                    L.e(TAG, "invalid request head");
                    break;
            }
            return false;
        }
    }
}
