package com.velritra.run.intelligence.model.mine_historical_track.trackUtil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.velritra.run.intelligence.base.BaseEvent;
import com.velritra.run.intelligence.model.mine_historical_track.fragment.TrackPlayFragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Track playback thread. A message whose obj is the list of track points starts a run: the car
 * marker steps from point to point, the driven part is drawn as the move polyline, the camera
 * follows through the fragment's MapMove messages, and after each segment a PostDate is posted
 * with tag 888. At the end the state becomes FINISH_STATUS and the fragment's setEndRoom runs.
 */
public class MoveCarCustomThread extends Thread implements IMoveCar {

    /**
     * Time the car takes for one segment of the track.
     */
    private static final long SEGMENT_MILLIS = 100;

    private final WeakReference<TrackPlayFragment> fragmentRef;
    private final Object lock = new Object();
    private volatile MOVE_STATE currMoveState = MOVE_STATE.START_STATUS;
    private volatile boolean paused;
    private volatile boolean exit;
    private Handler moveCarHandler;

    public MoveCarCustomThread(TrackPlayFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    @Override
    public void run() {
        Looper.prepare();
        synchronized (lock) {
            moveCarHandler = new Handler(Looper.myLooper()) {
                @Override
                @SuppressWarnings("unchecked")
                public void handleMessage(Message msg) {
                    if (msg.obj instanceof List) {
                        startMove((List<LatLng>) msg.obj);
                    }
                }
            };
            lock.notifyAll();
        }
        Looper.loop();
    }

    /**
     * The handler of this thread, waiting until the thread has made it.
     */
    public Handler getMoveCarHandler() {
        synchronized (lock) {
            while (moveCarHandler == null) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return moveCarHandler;
        }
    }

    public MOVE_STATE getCurrMoveState() {
        return currMoveState;
    }

    public void setCurrMoveState(MOVE_STATE currMoveState) {
        this.currMoveState = currMoveState;
    }

    @Override
    public void startMove(List<LatLng> trackPoints) {
        paused = false;
        List<LatLng> driven = new ArrayList<>();
        double distance = 0;
        for (int i = 0; i < trackPoints.size(); i++) {
            synchronized (lock) {
                while (paused && !exit) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            TrackPlayFragment fragment = fragmentRef.get();
            if (exit || fragment == null) {
                return;
            }
            LatLng point = trackPoints.get(i);
            if (i > 0) {
                distance += AMapUtils.calculateLineDistance(trackPoints.get(i - 1), point) / 1000d;
            }
            driven.add(point);
            List<LatLng> points = new ArrayList<>(driven);
            fragment.mMainHandler.post(() -> {
                if (fragment.mCarMarker != null) {
                    fragment.mCarMarker.setPosition(point);
                }
                if (fragment.mMovePolyline != null) {
                    fragment.mMovePolyline.setPoints(points);
                }
            });
            fragment.mMainHandler.obtainMessage(TrackPlayFragment.EventType.MapMove, point).sendToTarget();
            if (i > 0) {
                EventBus.getDefault().post(new BaseEvent(888, new PostDate(i - 1, distance)));
            }
            try {
                Thread.sleep(SEGMENT_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
        }
        currMoveState = MOVE_STATE.FINISH_STATUS;
        TrackPlayFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.mMainHandler.post(fragment::setEndRoom);
        }
    }

    @Override
    public void stopMove() {
        exit = true;
        synchronized (lock) {
            lock.notifyAll();
            if (moveCarHandler != null) {
                moveCarHandler.getLooper().quit();
            }
        }
    }

    @Override
    public void pauseMove() {
        paused = true;
    }

    @Override
    public void reStartMove() {
        synchronized (lock) {
            paused = false;
            lock.notifyAll();
        }
    }
}
