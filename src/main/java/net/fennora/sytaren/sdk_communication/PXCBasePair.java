/*
 * Base class for one pairing endpoint. It owns a queue of outgoing commands, a table of
 * incoming-command handlers keyed by command id, at most one current reverse control connection,
 * and a set of control threads. Commands enter the queue through addSendCmdIfConnected, and each
 * connection created here is given that same queue. startNewReverseControlThread decides whether a
 * new socket starts a connection, schedules a replacement, or is refused, and release tears
 * everything down under the same lock. Subclasses register extra handlers in their constructors
 * and override the connect and disconnect hooks, which run the registered RemoveableRunnables and
 * drop those that ask to be removed after running.
 */
package net.fennora.sytaren.sdk_communication;

import android.content.Context;
import android.util.SparseArray;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.BuildConfigBridge;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_CUSTOM_PROTOCOL;
import net.fennora.sytaren.sdk_communication.P2C.ECP_P2C_VR_TIPS_RESULT;
import net.fennora.sytaren.sdk_communication.PXC.ECP_RECEIVE_HEART_BEAT;
import net.fennora.sytaren.utils.L;

public abstract class PXCBasePair {

    /**
     * Public, static and not final, so a change affects every pair. At this pre-insert queue
     * length a new command is refused and the connection is told to quit.
     */
    public static int MAX_CLOSE_QUEUE_SIZE = 1000 ;
    /**
     * Above this length commands are still queued, but onPxcQueueTooBig fires on each send.
     */
    public static int MAX_QUEUE_SIZE = 100 ;
    public static final int RET_FAILURE = -1;
    public static final int RET_SUCCESS = 1;
    /**
     * Means the socket was accepted but its connection is built later on a pool thread.
     */
    public static final int RET_WAITING = 2;

    /**
     * Three seconds, in the milliseconds that Socket.setSoTimeout takes.
     */
    public static final int SOCKET_SO_TIMEOUT = 3 * 1000;

    final String TAG;
    /**
     * Unbounded, so put never blocks; only addSendCmdIfConnected enforces the size limits.
     */
    protected final LinkedBlockingQueue<SendCmdProcessor> mCmdQueue = new LinkedBlockingQueue<>();
	protected final Collection<ServerCtrlExecuteThread> mCtrlThreads = Collections.synchronizedCollection(new ArrayList<ServerCtrlExecuteThread>());
    private ReverseServerCtrlExecuteConnection mReverseServerCtrlExecuteConnection;
	protected Context mContext;
	// 用于在不同的SocketPair中传递回调数据
	public IPxcCallback mPxcCallback;

    /**
     * Keyed by each processor's getCMD() value.
     */
    private SparseArray<ReceiveCmdProcessor> mReceiveCMDProcessors = new SparseArray<>();

    protected String mRemoteHostAddress;

	private PxcCustomProtocolHandler mPxcCustom = new PxcCustomProtocolHandler();

    private final Collection<RemoveableRunnable> mOnDisconnect = Collections.synchronizedCollection(new ArrayList<RemoveableRunnable>());
    private final Collection<RemoveableRunnable> mOnDisconnectBeforeSetFlag = Collections.synchronizedCollection(new ArrayList<RemoveableRunnable>());
    private final Collection<RemoveableRunnable> mOnConnect = Collections.synchronizedCollection(new ArrayList<RemoveableRunnable>());

	public PXCBasePair(Context context, String tag, IPxcCallback pxcCallback){
		TAG = tag;
		this.mContext = context;
		this.mPxcCallback = pxcCallback;
		// These two handlers are registered for every subclass before the subclass constructor
		// runs. A subclass handler with the same command id replaces them.
		registerReceiveCommand(new ECP_RECEIVE_HEART_BEAT(mPxcCallback));
		registerReceiveCommand(new ECP_C2P_CUSTOM_PROTOCOL(this, mPxcCallback));
		// mPxcCustom comes from its field initializer, which runs before this constructor body.
		mPxcCustom.init(this);
	}

    public void addControlExecuteThread(ServerCtrlExecuteThread thread){
		// Adding a thread already in the collection does nothing.
		if(!mCtrlThreads.contains(thread)){
			synchronized(mCtrlThreads){
				mCtrlThreads.add(thread);
			}
		}
	}

	public void removeControlExecuteThread(ServerCtrlExecuteThread thread){
		synchronized(mCtrlThreads){
			mCtrlThreads.remove(thread);
		}
	}

	public boolean isConnecting(){
		// Only the reverse connection counts; control threads in mCtrlThreads do not make this
		// true.
		return mReverseServerCtrlExecuteConnection != null && !mReverseServerCtrlExecuteConnection.isQuit();
	}
	
	/**
	 * Queues a command to be sent if the connection is alive.
	 *
	 * @param cmd the command to be sent
	 * @return true, when the command was queued, otherwise false
	 */
    public boolean addSendCmdIfConnected(SendCmdProcessor cmd) {
        // When isMotoOrEasyRide is true, VR-tips results are dropped and reported as not queued.
        if (BuildConfigBridge.getImpl().isMotoOrEasyRide() && cmd instanceof ECP_P2C_VR_TIPS_RESULT) {
            L.d(TAG, "两轮车临时不发ECP_P2C_VR_TIPS_RESULT");
            return false;
        }
		try {
			// The size is read once, before the put, so both limits compare against the old
			// length. With 101 queued, the next command is queued and triggers onPxcQueueTooBig,
			// since 101 > 100. With 100 queued there is no warning. With 1000 queued, the command
			// is refused and the connection quits.
			int size = mCmdQueue.size();
			if(isConnecting() && size < MAX_CLOSE_QUEUE_SIZE) {
                mCmdQueue.put(cmd);
				if(size > MAX_QUEUE_SIZE){
					L.e(TAG, "Queue size big:" + size);
					if (mPxcCallback != null) {
						mPxcCallback.onPxcQueueTooBig();
					}
				}
				return true;
			} else {
				// This branch is also reached when there is no live connection; only a full queue
				// quits the connection.
				if(size >= MAX_CLOSE_QUEUE_SIZE) {
					L.e(TAG, "Queue size too big!:" + size);
					if(mReverseServerCtrlExecuteConnection != null) {
						mReverseServerCtrlExecuteConnection.quit();
					}
					if (mPxcCallback != null) {
						mPxcCallback.onPxcCloseByQueueTooBig();
                }
				} else{
					L.d(TAG, "connection disconnected! " + mCtrlThreads.isEmpty() + " or "
							+ ((mReverseServerCtrlExecuteConnection == null || mReverseServerCtrlExecuteConnection.isQuit()))
							+ ", cmd:" + cmd
					);
				}
			}
		} catch (Exception e) {
			// Any exception from the put or a callback makes the method return false.
			L.e(TAG, e);
		}
		return false;
	}

    public void registerReceiveCommand(ReceiveCmdProcessor cmdProcessor) {
        if (cmdProcessor != null) {
            mReceiveCMDProcessors.append(cmdProcessor.getCMD(), cmdProcessor);
        }
    }

    public void removeReceiveCommand(ReceiveCmdProcessor cmdProcessor) {
        if (cmdProcessor != null) {
            mReceiveCMDProcessors.remove(cmdProcessor.getCMD());
        }
    }
	
	/**
	 * Holds the same monitor as startNewReverseControlThread and its background task. Once this
	 * sets the connection to null, a pending replacement sees a different current connection and
	 * gives up.
	 */
	public synchronized void release() {
        L.d(TAG,"release");
		if (mReverseServerCtrlExecuteConnection != null) {
			mReverseServerCtrlExecuteConnection.quit(); 
			mReverseServerCtrlExecuteConnection = null;
		}
		
		synchronized(mCtrlThreads){
			for (ServerCtrlExecuteThread serverCtrlExecutePipe : mCtrlThreads) {
				serverCtrlExecutePipe.quit();
            }
			// Threads are asked to quit but not joined. Commands still in mCmdQueue stay queued.
			mCtrlThreads.clear();
		}
		mRemoteHostAddress = null;
	}

	/**
	 * There are three outcomes. With no live connection, a new one starts at once and RET_SUCCESS
	 * is returned; onConnect is not run on this path. With a live connection to the same client, a
	 * replacement is scheduled and RET_WAITING is returned. With a live connection to another
	 * client, RET_FAILURE is returned, and neither ser nor the current connection is changed.
	 */
	public synchronized int startNewReverseControlThread(final AbstractSocket ser) throws SocketException {
		if (mReverseServerCtrlExecuteConnection != null && !mReverseServerCtrlExecuteConnection.isQuit()) {
			// Uses the connection's own address check, not this class's isSameClientAddress.
			if(mReverseServerCtrlExecuteConnection.isSameClientAddress(ser)) {
				// Same client reconnected: restart the connection asynchronously
				final ReverseServerCtrlExecuteConnection oldConnection = mReverseServerCtrlExecuteConnection;
				CBThreadPoolExecutor.getThreadPoolExecutor().execute(() -> {
					long startS = System.currentTimeMillis();
					// This runs after the method has returned. It waits without this object's
					// lock up to 10 s for the old thread to end, then 1 s more, and starts the
					// replacement under the lock only if the old connection is still current.
					oldConnection.quit();
					try {
						oldConnection.join(10 * 1000);
						Thread.sleep(1000);
						ReverseServerCtrlExecuteConnection newConnection;
						synchronized (PXCBasePair.this) {
							if (mReverseServerCtrlExecuteConnection != oldConnection) {
								return;
							}
							// The replacement receives the same mCmdQueue, so commands queued
							// during the wait stay in the queue it is given.
							newConnection = new ReverseServerCtrlExecuteConnection(mContext, ser, mCmdQueue, PXCBasePair.this);
							mReverseServerCtrlExecuteConnection = newConnection;
							newConnection.start();
						}
						// Runs outside the monitor, so connect callbacks do not hold this object's
						// lock.
						onConnect();
						L.d(TAG, "start new " + newConnection.getName() + " cost:" + (System.currentTimeMillis() - startS));
					} catch (Exception e) {
						L.e(TAG, e);
					}
				});

				// Returned before the replacement exists; the caller still gets RET_WAITING if the
				// task later gives up or fails.
				return RET_WAITING;
			}else{
				L.e(TAG, "close socket because not same client address");
				return RET_FAILURE;
			}
		} else {
            mReverseServerCtrlExecuteConnection = new ReverseServerCtrlExecuteConnection(mContext, ser, mCmdQueue, this);
            mReverseServerCtrlExecuteConnection.start();
			L.d(TAG, "start new " + mReverseServerCtrlExecuteConnection.getName() + ", id:" + mReverseServerCtrlExecuteConnection.getId());
        }
        return RET_SUCCESS;
	}

	public void addDisconnectCallBack(RemoveableRunnable run){
		// Duplicates are found with equals; a runnable already registered is not added twice.
		if(!mOnDisconnect.contains(run)){
			mOnDisconnect.add(run);
		}
	}

    public void addDisconnectBeforeSetFlagCallBack(RemoveableRunnable run){
        if(!mOnDisconnectBeforeSetFlag.contains(run)){
            mOnDisconnectBeforeSetFlag.add(run);
        }
    }

	public void removeDisconnectCallBack(RemoveableRunnable run){
		mOnDisconnect.remove(run);
	}

	public void addConnectCallBack(RemoveableRunnable run){
		if(!mOnConnect.contains(run)){
			mOnConnect.add(run);
		}
	}
	
	public void removeConnectCallBack(RemoveableRunnable run){
		mOnConnect.remove(run);
	}
	
	/**
	 * Remove not send command from queue.
	 *
	 * @param cs the command classes to remove
	 */
	public void removeNotSendFromQueue(Class<?> ...cs){
		// The lock only excludes other code that synchronizes on mCmdQueue; the queue's own put
		// and take use internal locks and are not blocked. Matches are collected first and removed
		// afterwards. Only an exact class match counts, so subclasses of the given classes stay
		// queued. Each removed command gets onRemove.
		synchronized(mCmdQueue){
			List<SendCmdProcessor> removeList = new ArrayList<>();
			for(SendCmdProcessor c : mCmdQueue ){
				for(Class<?> cc : cs) {
					if(c.getClass() == cc){
						removeList.add(c);
					}
				}
			}
			for(SendCmdProcessor c : removeList ){
				mCmdQueue.remove(c);
				c.onRemove();
			}
		}
	}
	
	public String dump(){
		StringBuilder sb = new StringBuilder();
		sb.append("Cnt:").append(mCtrlThreads.size()).append("\n");
		synchronized(mCtrlThreads){
			for(ServerCtrlExecuteThread t: mCtrlThreads){
				t.dump(sb);
			}
		}
		if(mReverseServerCtrlExecuteConnection == null) {
			sb.append("RSCtrl :").append("null").append("\n");
		}else{
			mReverseServerCtrlExecuteConnection.dump(sb);
		}
		return sb.toString();
	}
	
	public boolean isSameClientAddress(AbstractSocket ser){
		synchronized(mCtrlThreads){
			// With no control thread, any socket is accepted; otherwise only the first thread
			// returned by the iterator is compared.
			if(mCtrlThreads.isEmpty()){
				return true;
			}else{
				ServerCtrlExecuteThread t = mCtrlThreads.iterator().next();
				return t.isSameClientAddress(ser);
			}
		}
	}

	public static boolean isSameClientAddress( AbstractSocket s, AbstractSocket ser){
		// A null or closed socket accepts any other socket.
		if(s != null && !s.isClosed()){
			return s.isSameClientAddress(ser);
		}
		return true;
	}
	
	protected void onCtrlPipeConnected(boolean isFirst){
		
	}
	
	/**
	 * Called when any control channel has quit.
	 *
	 * @param threadId the id of the thread that quit
	 */
    public void onControlThreadQuit(long threadId){

    }

	/**
	 * Callbacks run in insertion order under the collection's lock. An exception from one is not
	 * caught, so it skips the remaining callbacks and the removals.
	 */
	protected void mOnDisconnectBeforeSetFlag(){
		L.d(TAG, "onDisconnectBeforeSetFlag ,cnt:" + mOnDisconnectBeforeSetFlag.size());
		synchronized (mOnDisconnectBeforeSetFlag) {
			List<RemoveableRunnable> removeList = new ArrayList<>();
			for(RemoveableRunnable r : mOnDisconnectBeforeSetFlag){
				r.run();
				if(r.removeWhenExecute()){
					removeList.add(r);
				}
			}
			for(RemoveableRunnable r : removeList){
				mOnDisconnectBeforeSetFlag.remove(r);
			}
		}
	}

	protected void onDisconnect(){
        L.d(TAG, "onDisconnect ,cnt:" + mOnDisconnect.size());
        synchronized (mOnDisconnect) {
            List<RemoveableRunnable> removeList = new ArrayList<>();
            for (RemoveableRunnable r : mOnDisconnect) {
                r.run();
                if(r.removeWhenExecute()){
                    removeList.add(r);
                }
            }
            for(RemoveableRunnable r : removeList){
                mOnDisconnect.remove(r);
            }
        }
    }
	
	protected void onConnect(){
        L.d(TAG, "onConnect ,cnt:" + mOnConnect.size());
		synchronized (mOnConnect) {
			ArrayList<RemoveableRunnable> removeList = new ArrayList<>();
			for (RemoveableRunnable r : mOnConnect) {
				try {
					// Each callback's Throwable is caught, so one failure does not stop later
					// callbacks or the removal of flagged ones.
					r.run();
				} catch (Throwable e) {
					L.e(TAG, e);
				}
                if(r.removeWhenExecute()){
                    removeList.add(r);
                }
			}
            for(RemoveableRunnable r : removeList){
                mOnConnect.remove(r);
            }
		}
	}

	public long getThreadId(){
		// Gives -1 when there is no connection; after a same-client replacement it gives the new
		// thread's id.
		return mReverseServerCtrlExecuteConnection != null?mReverseServerCtrlExecuteConnection.getId():-1L;
	}

    public SparseArray<ReceiveCmdProcessor> getCmdProcessor() {
        // Returns the live map, so changes made through it affect which handlers are registered.
        return mReceiveCMDProcessors;
    }
	
	public PxcCustomProtocolHandler getCustomProtocolHandler(){
		return mPxcCustom;
	}

    public String getRemoteHostAddress() {
        return mRemoteHostAddress;
    }
}
