/*
 * Same emitter bridge as the filtered callback, used by loadList: each result list is pushed as
 * one item and the stream is completed right after.
 */
package unnamed;

import io.reactivex.ObservableEmitter;

import java.util.List;

/**
 * 将列表结果发送给订阅者的回调
 */

public class ListResultCallback implements ResultCallback<RideRecordWrapper> {

    public final RideListPresenter presenter;
    public final ObservableEmitter emitter;

    public ListResultCallback(RideListPresenter presenter, ObservableEmitter emitter) {
        this.presenter = presenter;
        this.emitter = emitter;
    }

    @Override
    public void onResult(List<RideRecordWrapper> result) {
        emitter.onNext(result);
        emitter.onComplete();
    }
}
