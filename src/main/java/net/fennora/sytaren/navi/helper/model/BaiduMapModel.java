/*
 * Turns an asynchronous BdFlowManager search into a blocking call that returns speech-selectable
 * result items. getNearbyByAddress chooses one of three searches and points one shared listener at
 * a fresh SpeechList and latch. It then waits until a callback or the voice presenter's clear task
 * releases it, or ten seconds pass. Without a current area code the result is null; otherwise it
 * is the list, possibly empty. The listener also turns a numeric selection into a simulated
 * recognition result.
 */
package net.fennora.sytaren.navi.helper.model;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import net.sytaren.baidumap.inter.OnSuggestionListener;
import net.sytaren.baidumap.model.SuggestionNode;
import net.sytaren.baidumap.utils.BdFlowManager;
import net.sytaren.baidumap.utils.BdLocationManager;
import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.bridge.BMapBridge;
import net.fennora.sytaren.navi.speech.NaviSpeechItem;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.model.SpeechList;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.utils.L;

public class BaiduMapModel {
    /**
     * A single instance serves every call; init re-points it at the current call's list and latch
     * before each search.
     */
    private final BaiduOnSuggestionListener suggestionListener = new BaiduOnSuggestionListener();

    public List<NaviSpeechItem> getDestinationBySpeech(String keyword) {
        // Passes an empty first argument and the spoken keyword as the second with type 35001,
        // which routes to the suggestion search.
        return getNearbyByAddress("", keyword, 35001);
    }

    public SpeechList<NaviSpeechItem> getNearbyByAddress(String keyword, String location, int type) {
        L.d("BaiduMapModel", "getNearbyByAddress poiName = " + location + " ,position = " + keyword + ",nearbyMetre = " + type);
        SpeechList<NaviSpeechItem> resultList = new SpeechList<>();
        CountDownLatch resultLatch = new CountDownLatch(1);
        int speechFrom = VoicePresenter.getPresenter().getSpeechFrom();
        // A speechFrom of -100 shows the map view on the main thread and passes mode 0 to the
        // search; any other value passes 1.
        if (speechFrom == -100) {
            CBThreadPoolExecutor.runOnMainThread(() -> BMapBridge.getImpl().showBaiduMapView());
        }
        suggestionListener.init(resultList, resultLatch, keyword);
        BdFlowManager.get().registerSearchListener(suggestionListener);
        if (type == 35001) {
            BdFlowManager.get().searchSuggestion(location, speechFrom == -100 ? 0 : 1);
        } else {
            // A null, empty or CURRENT_ORI_LOC keyword asks for nearby addresses; any other
            // keyword searches for it.
            if (keyword == null || keyword.isEmpty() || keyword.equals("CURRENT_ORI_LOC")) {
                BdFlowManager.get().getNearAddress(location, speechFrom == -100 ? 0 : 1);
            } else {
                BdFlowManager.get().getObjectiveAdress(location, speechFrom == -100 ? 0 : 1, keyword);
            }
        }
        try {
            // Counts down only while the latch is still open, so the presenter can release a
            // waiting call early without a double countdown.
            VoicePresenter.getPresenter().addClearTask(() -> {
                boolean needClear = resultLatch.getCount() > 0;
                if (needClear) {
                    L.d("BaiduMapModel", "clear latch = " + resultLatch.getCount());
                    resultLatch.countDown();
                }
            });
            // The await result is ignored, so a timeout just yields whatever the list holds by
            // then.
            resultLatch.await(10000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            L.e("BaiduMapModel", e);
        }
        String adCode = BdLocationManager.get().getCurrentAdCode();
        // With an area code and an empty list, both flags keep their prior values.
        if (adCode == null) {
            resultList.setLocationError(true);
            resultList.setTimeOut(false);
        } else if (!resultList.isEmpty()) {
            resultList.setLocationError(false);
            resultList.setTimeOut(false);
        }
        L.d("BaiduMapModel", "getNearbyByAddress = " + resultList.size() + ",adCode = " + adCode);
        return adCode != null ? resultList : null;
    }

    public List<NaviSpeechItem> getNearbyByPoiSpeech(String keyword, String location, int type) {
        return getNearbyByAddress(keyword, location, type);
    }

    private class BaiduOnSuggestionListener implements OnSuggestionListener {

        private CountDownLatch resultLatch;
        private SpeechList<NaviSpeechItem> resultList;

        @Override
        public void OnSuggestionError(String s, String s1) {
            L.d("BaiduMapModel", "OnSuggestionError = " + s1);
            resultList.setTimeOut(false);
            resultLatch.countDown();
        }

        @Override
        public void OnSuggestionResult(String s, ArrayList<SuggestionNode> arrayList) {
            L.d("BaiduMapModel", "OnSuggestionResult list = " + (arrayList == null ? "null" : arrayList.size()));
            // Each result replaces the list contents. Null nodes are skipped without using an id,
            // so nodes A, null, B become items 0 and 1.
            if (resultList != null) resultList.clear();
            if (arrayList != null) {
                int itemSerial = 0;
                for (SuggestionNode node : arrayList) {
                    if (node == null) continue;
                    NaviSpeechItem item = new NaviSpeechItem();
                    item.setTitle(node.name);
                    item.setLat(node.latitude);
                    item.setLng(node.longitude);
                    item.setLocation(node.description);
                    item.setId(itemSerial++);
                    resultList.add(item);
                }
            }
            resultList.setTimeOut(false);
            resultLatch.countDown();
        }

        @Override
        public void OnSuggestionStart(String s) {
            L.d("BaiduMapModel", "OnSuggestionStart ");
        }

        @Override
        public void fakeVoiceSelect(int i) {
            VoicePresenter.getPresenter().setMultiContinueListening(true);
            SRData data = new SRData();
            data.setRawText("\u7b2c" + (i + 1) + "\u4e2a");
            SRData.ASR_Result result = new SRData.ASR_Result();
            SRData.ResultObject resultObject = new SRData.ResultObject();
            resultObject.setSerial(String.valueOf(i + 1));
            result.setResultObject(resultObject);
            data.setResult(result);
            VoicePresenter.getPresenter().fakeAsrSuccess(data);
        }

        public void init(SpeechList<NaviSpeechItem> resultList, CountDownLatch resultLatch, String keyword) {
            this.resultLatch = resultLatch;
            this.resultList = resultList;
        }
    }
}
