/*
 * A view contract with one callback that receives RideRecordWrapper items to display.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

import java.util.List;

public interface DeviceListView extends IBaseView {
    void showDevices(List<RideRecordWrapper> devices);
}
