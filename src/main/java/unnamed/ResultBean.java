package unnamed;

import com.pelnorex.thinkride.http.bean.CustomBean;

/**
 *
 * 泛型自定义数据对象<p>
 *
 */
public class ResultBean extends CustomBean<VoiceRemindBean> {             //泛型自定义数据对象
}
