/*
 * Callback that hands over one TBoxInfo with its isAuth, iccid, requestBody and updateSuccess
 * values.
 */
package unnamed;

import com.lorrilin.data.oem.security.bean.TBoxInfo;

public interface TBoxListener {
    void onDataTBox(TBoxInfo info, boolean isAuth, String iccid, String requestBody, boolean updateSuccess);
}
