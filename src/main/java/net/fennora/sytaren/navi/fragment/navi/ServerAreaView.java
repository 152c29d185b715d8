package net.fennora.sytaren.navi.fragment.navi;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.amap.api.navi.model.AMapServiceAreaInfo;

import net.fennora.sytaren.navi.utils.MapUtil;

/**
 * The next service areas on the route, nearest first, with their distance.
 */
public class ServerAreaView extends AppCompatTextView {

    public ServerAreaView(Context context) {
        this(context, null);
    }

    public ServerAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onServiceAreaUpdate(AMapServiceAreaInfo[] infos) {
        StringBuilder text = new StringBuilder();
        if (infos != null) {
            for (int i = 0; i < infos.length && i < 2; i++) {
                if (infos[i] == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(infos[i].getName()).append("  ").append(MapUtil.getFormatDistance(getContext(), infos[i].getRemainDist()));
            }
        }
        setText(text);
    }
}
