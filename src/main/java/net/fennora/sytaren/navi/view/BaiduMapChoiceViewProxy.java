package net.fennora.sytaren.navi.view;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.bridge.VoiceBridge;
import net.fennora.sytaren.common.inter.SpeechChoiceActionListener;
import net.fennora.sytaren.common.inter.SpeechConstant;
import net.fennora.sytaren.utils.L;

/**
 * Stands for the Baidu map's voice-search list before the assistant: while a search view of the
 * map is on top it is registered as the choice action, and it keeps the results the assistant
 * last found for it to show.
 */
public class BaiduMapChoiceViewProxy implements SpeechChoiceActionListener {
    private static final String TAG = "BaiduMapChoiceViewProxy";
    private static BaiduMapChoiceViewProxy proxy;

    private final List<SpeechConstant.ItemEntry> itemEntries = new ArrayList<>();
    private SpeechConstant.CustomItem customItem;
    private int currentPage;
    private int selectedIndex;

    public static synchronized BaiduMapChoiceViewProxy getProxy() {
        if (proxy == null) {
            proxy = new BaiduMapChoiceViewProxy();
        }
        return proxy;
    }

    public void registerSpeechChoiceAction() {
        VoiceBridge.getImpl().registerSpeechChoiceAction(this);
    }

    public void unRegisterSpeechChoiceAction() {
        VoiceBridge.getImpl().unRegisterMulSpeechChoiceAction(this);
    }

    /**
     * The results to choose from, the page of them shown and the row selected on it.
     */
    public void setItemData(List<SpeechConstant.ItemEntry> entries, SpeechConstant.CustomItem customItem, int currentPage, int selectedIndex) {
        itemEntries.clear();
        if (entries != null) {
            itemEntries.addAll(entries);
        }
        this.customItem = customItem;
        this.currentPage = currentPage;
        this.selectedIndex = selectedIndex;
        L.d(TAG, "setItemData size = " + itemEntries.size() + ", page = " + currentPage + ", selected = " + selectedIndex);
    }
}
