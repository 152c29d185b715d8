package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBaseBean;

/**
 * Only gives CustomBeanConsumer a type to parse into; all fields come from CustomBaseBean.
 */
@Deprecated
public class StatusResponse extends CustomBaseBean {
}
