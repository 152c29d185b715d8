package net.fennora.sytaren.navi.layer.driver;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.common.inter.SpeechConstant;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.layer.MirrorBaseDriver;

/**
 * The mirror map page that lists the places the voice assistant found, for the user to choose
 * from by voice.
 */
public class MirrorPoiSelectDriver extends MirrorBaseDriver {
    private static final String TAG = "MirrorPoiSelectDriver";

    /**
     * The voice search's results and the page of them to show.
     */
    public interface SpeechPoiSearchListener {
        List<SpeechConstant.ItemEntry> getItemEntries();

        SpeechConstant.CustomItem getCustomItem();

        int getCustomItemType();

        String getSearchText();

        int getCurrentPage();
    }

    private SpeechPoiSearchListener poiSearchListener;
    private ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.driver_mirror_poi_select;
    }

    @Override
    public String TAG() {
        return TAG;
    }

    @Override
    public String getStatFriendlyName() {
        return TAG();
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        ListView listView = view.findViewById(R.id.lv_poi_list);
        adapter = new ArrayAdapter<>(view.getContext(), android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        showResults();
    }

    /**
     * Shows the listener's results, replacing those shown.
     */
    public void setPoiSearchListener(SpeechPoiSearchListener listener) {
        this.poiSearchListener = listener;
        showResults();
    }

    private void showResults() {
        if (adapter == null) {
            return;
        }
        adapter.clear();
        if (poiSearchListener != null && poiSearchListener.getItemEntries() != null) {
            int number = 1;
            for (SpeechConstant.ItemEntry entry : poiSearchListener.getItemEntries()) {
                adapter.add(number++ + ". " + entry.getTitle() + "  " + entry.getSubTitle());
            }
        }
    }
}
