/*
 * Callbacks for an offline-city list: a tap or long press on a city, and filling a title view for
 * a position.
 */
package unnamed;

import android.widget.TextView;

import com.lorrilin.data.bean.OfflineCity;

public interface OfflineCityListener {

    void onCityClick(OfflineCity city);

    void onCityLongClick(OfflineCity city);

    void bindCityTitle(TextView tvName, int position);

}
