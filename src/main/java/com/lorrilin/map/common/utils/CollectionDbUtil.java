/*
 * Runs frequent-place database work off the calling thread. Deletion and sort updates each start a
 * new thread, lock the DAO object obtained through SQNavigationManage, write, then post an
 * EventBus event from that worker thread so subscribers can refresh. insertFrequentPlace only
 * logs, through an RxJava chain that runs first on a new thread and then on the main thread.
 */
package com.lorrilin.map.common.utils;

import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.event.FrequentPlaceSortChangeEvent;
import com.lorrilin.map.common.event.SpecialAddressDeletedEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏夹数据库工具类
 */
public class CollectionDbUtil {
	/**
	 * 删除常去点
	 * @param bean
	 */
	public static void deleteFrequentPlace(final FrequentPlace bean) {
		// A null bean is ignored, so no thread starts and no event is posted.
		if (bean == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Both writers synchronize on the object returned by getFrequentPlaceDao, so a
				// delete and a sort update run one at a time when that call returns the same
				// instance.
				synchronized (SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao()) {
					SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao().deleteByKey(bean.getId());


					// Posted while the lock is still held, after deleteByKey has returned.
					EventBus.getDefault().post(new SpecialAddressDeletedEvent(3));
				}
			}
		}).start();
	}

	/**
	 * 修改收藏夹选项移动后数据库中sort的值
	 * @param data
	 * @param fromPosition
	 * @param toPosition
	 */
	public static void updateItemSort(final List<FrequentPlace> data, final int fromPosition, final int toPosition) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				synchronized (SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao()) {
					// Walks the inclusive range between the two positions in either order, so a
					// move from 5 to 2 writes indices 2, 3, 4 and 5. Both positions must be valid
					// indexes of data, and each entity is written with the values it already
					// carries.
					for (int i = Math.min(fromPosition, toPosition); i <= Math.max(fromPosition, toPosition); i++) {
						SQNavigationManage.getPageAction().getDaoSession().getFrequentPlaceDao().update(data.get(i));
					}

					EventBus.getDefault().post(new FrequentPlaceSortChangeEvent());
				}
			}
		}).start();
	}

	/**
	 * 向数据库中添加常去点
	 * @param data
	 */
	public static void insertFrequentPlace(final String data) {
		// Logs data on a new thread and emits a fixed string, which the doOnNext step logs again
		// on the main thread.
		Observable.create(new ObservableOnSubscribe<String>() {
			@Override
			public void subscribe(ObservableEmitter<String> emitter) throws Exception {
				LogWrapper.e("加入常去点", "1234:" + data);
				emitter.onNext("123");
			}
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<String>() {
			@Override
			public void accept(String s) throws Exception {
				LogWrapper.e("加入常去点", s+"123");
			}
		}).subscribe();
	}
}
