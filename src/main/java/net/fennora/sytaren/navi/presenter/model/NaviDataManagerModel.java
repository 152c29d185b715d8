package net.fennora.sytaren.navi.presenter.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.navi.presenter.inter.INaviDataManager;
import net.fennora.sytaren.utils.SpUtil;

/**
 * Storage and timing behind the navigation data manager: it stores the car route preferences and
 * reminds the driver to rest after each two hours of navigation.
 */
public class NaviDataManagerModel {
    public static final String KEY_AVOID_CONGESTION = "navi_strategy_avoid_congestion";
    public static final String KEY_AVOID_COST = "navi_strategy_avoid_cost";
    public static final String KEY_AVOID_HIGH_SPEED = "navi_strategy_avoid_high_speed";
    public static final String KEY_PRIORITY_HIGH_SPEED = "navi_strategy_priority_high_speed";
    /** Driving time after which the driver is reminded to rest, and again after each further span. */
    public static final long RECORD_NAVIGATION_TIME = 2 * 60 * 60 * 1000L;

    private final INaviDataManager manager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeArrive = new Runnable() {
        @Override
        public void run() {
            manager.onRecordNavigationTimeArrive();
            handler.postDelayed(this, RECORD_NAVIGATION_TIME);
        }
    };

    public NaviDataManagerModel(INaviDataManager manager) {
        this.manager = manager;
    }

    /**
     * Stores each preference off the main thread; emits 0 for every value stored and completes
     * on the main thread.
     */
    public static Observable<Integer> updatePathStrategy(Context context, PathStrategy strategy) {
        return Observable.<Integer>create(emitter -> {
                    SpUtil.put(context, KEY_AVOID_CONGESTION, strategy.isAvoidCongestion());
                    emitter.onNext(0);
                    SpUtil.put(context, KEY_AVOID_COST, strategy.isAvoidCost());
                    emitter.onNext(0);
                    SpUtil.put(context, KEY_AVOID_HIGH_SPEED, strategy.isAvoidHighSpeed());
                    emitter.onNext(0);
                    SpUtil.put(context, KEY_PRIORITY_HIGH_SPEED, strategy.isPriorityHighSpeed());
                    emitter.onNext(0);
                    emitter.onComplete();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Reads the stored car route preferences into the strategy. */
    public static void loadPathStrategy(Context context, PathStrategy strategy) {
        strategy.setAvoidCongestion(SpUtil.getBoolean(context, KEY_AVOID_CONGESTION, false));
        strategy.setAvoidCost(SpUtil.getBoolean(context, KEY_AVOID_COST, false));
        strategy.setAvoidHighSpeed(SpUtil.getBoolean(context, KEY_AVOID_HIGH_SPEED, false));
        strategy.setPriorityHighSpeed(SpUtil.getBoolean(context, KEY_PRIORITY_HIGH_SPEED, false));
    }

    public void startRecordNavigationTime() {
        handler.removeCallbacks(timeArrive);
        handler.postDelayed(timeArrive, RECORD_NAVIGATION_TIME);
    }

    public void stopRecordNavigationTime() {
        handler.removeCallbacks(timeArrive);
    }
}
