/*
 * Binds the generic CustomBean response wrapper to CustomerInfo as its payload type.
 */
package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBean;

public class CustomResponseBean extends CustomBean<CustomerInfo> {

}
