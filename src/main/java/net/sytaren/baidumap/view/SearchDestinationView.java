package net.sytaren.baidumap.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import net.fennora.sytaren.baidumap.R;
import net.fennora.sytaren.bridge.VoiceBridge;
import net.sytaren.baidumap.presenter.FloatRootViewPresenter;

/**
 * The map's search bar: a tap opens the voice search on the phone, whose places come back as the
 * search results over the map.
 */
public class SearchDestinationView extends AppCompatTextView {

    /** The speech dialog's "from" for a search started on the phone. */
    private static final int SPEECH_FROM_PHONE = -100;
    private static final int SPEECH_TYPE_DEFAULT = -1;

    /** The floating root that shows the search results, set once the map's controls are added. */
    public FloatRootViewPresenter presenter;

    public SearchDestinationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.click_search_addr);
        setOnClickListener(view -> VoiceBridge.getImpl().showSpeechDialog(SPEECH_TYPE_DEFAULT, SPEECH_FROM_PHONE, null));
    }
}
