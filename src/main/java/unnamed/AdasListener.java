/*
 * Callback interface receiving ADAS parameters and timestamped ADAS messages, each tagged with its
 * source MAC.
 */
package unnamed;

import com.cytefen.thinkride.ft.adas.external.data.AdasMsg;
import com.cytefen.thinkride.ft.adas.external.data.AdasParam;

/**
 * ADAS 消息监听
 */
public interface AdasListener {

    void onAdasParam(String adasMac, AdasParam adasParam);

    void onAdasMessage(String adasMac, long ts, AdasMsg adasMsg);

}
