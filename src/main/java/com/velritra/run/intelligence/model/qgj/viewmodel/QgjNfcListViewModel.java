/*
 * Holds the state and click events for a screen that lists two kinds of NFC cards, and loads and
 * saves that card data through VelritraRepository. onClick turns taps into one-shot Event values
 * in ObservableFields for the view to observe. getNFCByQgj stores the fetched bean twice, as plain
 * state and as an Event, while setNFCByQgj sends a bean back and acts only on failure. The other
 * fields carry no logic here; they are shared state that the view reads and writes between these
 * calls.
 */
package com.velritra.run.intelligence.model.qgj.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseViewModel;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.util.DoubleClickUtils;
import com.velritra.run.intelligence.model.util.PrefsUtil;
import com.velritra.run.intelligence.net.VelritraRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class QgjNfcListViewModel extends BaseViewModel {

    /**
     * Every click event wraps its payload in a fresh Event. ObservableField.set only notifies when
     * it is given a different object, so the new wrapper makes a repeated tap fire again even
     * though the payload is always the same empty string.
     */
    public final ObservableField<Event<String>> backEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addEvent = new ObservableField<>();
    public final ObservableField<Event<String>> clearEvent = new ObservableField<>();
    public final ObservableField<Event<String>> helpEvent = new ObservableField<>();

    public final ObservableField<List<String>> tipTitleList = new ObservableField<>();//提示标题
    public final ObservableField<List<NFCByQgjBean.ContentData.PreKeysData>> factoryCardListBean = new ObservableField<>();//出厂卡的原始数据
    public final ObservableField<Event<List<NFCByQgjBean.ContentData.PreKeysData>>> factoryCardList = new ObservableField<>();//出厂卡的适配数据
    public final ObservableField<List<NFCByQgjBean.ContentData.UserKeysData>> addCardListBean = new ObservableField<>();//添加卡的原始数据
    /**
     * Unlike its neighbours this list is a MutableLiveData, so it reaches observers through the
     * LiveData API rather than through data-binding property callbacks.
     */
    public final MutableLiveData<List<NFCByQgjBean.ContentData.UserKeysData>> addCardList = new MutableLiveData<>();//添加卡的适配数据

    public final ObservableField<Event<Integer>> factoryCardEvent = new ObservableField<>();//出厂卡开关事件
    public final ObservableField<Boolean> addCardSet = new ObservableField<>();
    public final ObservableField<Event<Integer>> addCardEvent = new ObservableField<>();//新增卡开关事件

    public final ObservableField<Boolean> leaveFactoryType = new ObservableField<>();
    public final ObservableField<Boolean> addCardType = new ObservableField<>();
    public final ObservableField<Integer> maxSize = new ObservableField<>();//卡最大数量
    public final ObservableField<String> nameStr = new ObservableField<>();//卡名称

    public final ObservableField<NFCByQgjBean> nfcByQgjBean = new ObservableField<>();//原始无适配数据
    public final ObservableField<Event<NFCByQgjBean>> nfcByQgjBeanEvent = new ObservableField<>();//原始无适配数据
    public final ObservableField<Event<String>> forceCardLoadEvent = new ObservableField<>();
    public final ObservableField<Event<String>> addCardLoadEvent = new ObservableField<>();
    public final ObservableField<String> deviceId = new ObservableField<>();//imei
    public final ObservableField<Integer> pageIndetir = new ObservableField<>();//用于区分添加卡和禁止离开NFC的切换
    public final ObservableField<Boolean> synServer = new ObservableField<>(true);//是否同步至服务端
    private VelritraRepository mVelriTraRepository;


    public QgjNfcListViewModel() {
        mVelriTraRepository = new VelritraRepository();
        // The tab titles are fixed to exactly two entries in this order: the factory-card title at
        // index 0 and the added-card title at index 1.
        List<String> tipTitleList = new ArrayList<>();
        tipTitleList.add("出厂卡");
        tipTitleList.add("添加卡");
        this.tipTitleList.set(tipTitleList);
        // Both switches start off, the card limit at 0, deviceId as an empty string rather than
        // null, and pageIndetir at 0, so bound views see defined values before any data arrives.
        this.leaveFactoryType.set(false);
        this.addCardType.set(false);
        this.maxSize.set(0);
        this.deviceId.set("");
        this.pageIndetir.set(0);
    }

    public void onClick(View v) {
        // Each branch forwards a tap only when DoubleClickUtils.isFastDoubleClick returns false
        // for that view id. Any id not listed is ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.iv_back))
                    backEvent.set(new Event<>(""));
                break;
            case R.id.tv_add:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_add))
                    addEvent.set(new Event<>(""));
                break;
            case R.id.tv_clear:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_clear))
                    clearEvent.set(new Event<>(""));
                break;
            case R.id.tv_title:
                if (!DoubleClickUtils.isFastDoubleClick(R.id.tv_title))
                    helpEvent.set(new Event<>(""));
                break;
        }
    }

    /**
     * 获取NFC卡列表
     */
    public void getNFCByQgj(String imei) {
        // The request takes two imeis: the one stored in the car control preferences first, then
        // the argument. If PrefsUtil.getCarControlInfo() returned null, getImei() would throw
        // before any request is made.
        mVelriTraRepository.getNFCByQgj(PrefsUtil.getCarControlInfo().getImei(), imei)
                .subscribe(new Observer<NFCByQgjBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NFCByQgjBean nfcByQgjBean) {
                        // The plain field keeps the latest bean for later reads, and the Event
                        // copy is what notifies the view. The Event is set second, so an observer
                        // reacting to it already finds nfcByQgjBean filled.
                        QgjNfcListViewModel.this.nfcByQgjBean.set(nfcByQgjBean);
                        QgjNfcListViewModel.this.nfcByQgjBeanEvent.set(new Event<>(nfcByQgjBean));
                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            // On failure the screen is first asked to close, then a toast is shown
                            // and the error goes to dealThrowable. Any exception from these steps
                            // is caught and printed, so it does not leave the observer.
                            backEvent.set(new Event<>(""));
                            ToastUtils.showShort("获取NFC卡列表失败");
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * The bean returned by the repository is ignored and no loading indicator is started, so only
     * the error path does anything here.
     */
    public void setNFCByQgj(NFCByQgjBean nfcByQgjBean){
        mVelriTraRepository.setNFCByQgj(nfcByQgjBean)
                .subscribe(new Observer<NFCByQgjBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NFCByQgjBean nfcByQgjBean) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        try {
                            dealThrowable(e);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
