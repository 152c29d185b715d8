/*
 * Loads the system message list page by page through VelritraRepository and hands each result to
 * the screen as a one-shot Event in sysListBeanEvent. getSysMsgList asks for 10 records at the
 * page held in nowPageIndex, which starts at 1, and wraps the request in startLoading and
 * endLoading. onClick handles only the back icon and drops fast repeat presses.
 */
package com.velritra.run.intelligence.model.mine_message_notification.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.mine_message_notification.bean.SystemMsgBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SysMsgViewModel extends BaseViewModel {
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Boolean> listViewGone = new ObservableField<>();
    public final ObservableField<Event<SystemMsgBean>> sysListBeanEvent = new ObservableField<>();
    public final ObservableField<Event<SystemMsgBean.RecordData>> sysBeanEvent = new ObservableField<>();
    private VelritraRepository velritraRepository;
    /**
     * Read at the moment getSysMsgList is called, so a caller moves to another page by setting
     * this first; this class never advances it.
     */
    public final ObservableField<Integer> nowPageIndex = new ObservableField<>();
    public SysMsgViewModel(){
        velritraRepository = new VelritraRepository();
        listViewGone.set(false);
        nowPageIndex.set(1);
    }

    public void onClick(View v){
        if (v.getId() == R.id.iv_back) {
            if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back)) {
                backEvent.set(new Event<>(""));
            }
        }
    }

    public void getSysMsgList(){
        velritraRepository.getSysMsgList(10,nowPageIndex.get()).subscribe(new Observer<SystemMsgBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                startLoading();
            }

            @Override
            public void onNext(SystemMsgBean data) {
                // A new Event object always differs by reference from the previous one, so
                // ObservableField fires a change on every response, even when two pages hold equal
                // data.
                sysListBeanEvent.set(new Event<>(data));
            }

            @Override
            public void onError(Throwable e) {
                // Loading is ended first, then the error is handed to dealThrowable. Any exception
                // from either is only printed.
                try {
                    endLoading();
                    dealThrowable(e);
                }catch (Exception e1){
                    e1.printStackTrace();
                }
            }

            @Override
            public void onComplete() {
                try {
                    endLoading();

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }



}
