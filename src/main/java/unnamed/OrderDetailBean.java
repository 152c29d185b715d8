/*
 * Binds the generic CustomBean wrapper to OrderDetail as its payload type.
 */
package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBean;
import com.cytefen.thinkride.ft.order.OrderDetail;

public class OrderDetailBean extends CustomBean<OrderDetail> {
}
