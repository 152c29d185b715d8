/*
 * Writer thread that walks the pending list by readIdx, writing one packet per pass. Each packet
 * is stamped with its index as sequence and its bytes go to the DataWriter. While the list is
 * empty or no writer is set, it polls every 5 ms. Each pass holds reentrantLock and is followed by
 * a pause outside it. keepAlive advances the index and trims the list once it reaches 65535.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Writes pending packets to the DataWriter one at a time, stamping each with its list index as
 * sequence.
 */
public class WriteQueueThread extends Thread {
    public DataWriter writer;

    public volatile boolean running = true;

    /**
     * Index of the next packet to write, kept in 0..65535.
     */
    public final AtomicInteger readIdx = new AtomicInteger(0);

    /**
     * 待发送数据包数量
     */
    public final AtomicInteger bound = new AtomicInteger(0);

    public List<SequencedPacket> pending;

    public final ReentrantLock reentrantLock = new ReentrantLock();

    public final Condition goon = reentrantLock.newCondition();

    /**
     * 线程状态 0-已启动 1-已结束
     */
    public int state = 0;

    /**
     * True only while a pass is picking and writing a packet.
     */
    public volatile boolean writing;

    public volatile boolean resetting;

    public final Object lock = new Object();

    public final AtomicInteger counter = new AtomicInteger(0);

    public WriteQueueThread() {
        pending = new ArrayList<>();
    }

    public final void keepAlive() {

        // Below 65535 the index just advances: after index 10 is written, the next pass writes 11.
        if (readIdx.get() < 65535) {

            readIdx.getAndIncrement();
        } else {
            // 超过65535个packet，需要重置
            resetting = true;
            synchronized (pending) {
                // At 65535, entries 0..65535 (all written) are dropped and any later packets move
                // down to index 0. For example, 65540 entries leave 4, written next as indexes
                // 0..3.
                trim(65536);
                readIdx.getAndSet(0);
                resetting = false;
            }
        }
    }

    /**
     * Builds a new list and reassigns pending rather than removing in place; bound becomes the
     * remaining count and readIdx returns to 0.
     */
    public final void trim(int begin) {
        List<SequencedPacket> tmp = new ArrayList<>();
        //丢弃起始位置之前的数据包
        for (int i = begin; i < pending.size(); i++) {
            tmp.add(pending.get(i));
        }
        pending = tmp;
        bound.getAndSet(tmp.size());
        readIdx.getAndSet(0);
    }

    @Override
    public void run() {
        while (running) {
            reentrantLock.lock();
            try {
                if (null == pending || pending.isEmpty() || writer == null) {
                    writing = false;
                    sleep(5);
                    continue;
                }
                if (resetting) {
                    // Waits on goon while a reset is in progress; keepAlive clears resetting
                    // inside its synchronized block.
                    goon.await();
                }
                writing = true;
                int idx = readIdx.get();
                // When readIdx has caught up with the list size, nothing is written this pass and
                // polling continues until more packets are appended.
                if (idx < pending.size()) {
                    SequencedPacket packet = pending.get(idx);
                    if (null == packet) {
                        writing = false;
                        continue;
                    }
                    if (null != writer) {
                        // The sequence equals the list position at write time, so after a trim
                        // sequences restart from 0.
                        packet.setSequence(idx);
                        writer.writeValue(packet.getData());
                    }
                    keepAlive();
                }
                writing = false;
                resetting = false;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                reentrantLock.unlock();
            }
            try {
                // The pause happens outside the lock, so other threads can take it between
                // packets.
                sleep(pending != null && !pending.isEmpty() ? 5 : 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 0 means started and 1 finished; markFinished only sets this flag, and the loop itself stops
     * only when running is false.
     */
    public int getWorkState() {
        return state;
    }

    public void markFinished() {
        state = 1;
    }

}
