package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

/**
 * 普通Mvp类型的数据加载器<p>
 *
 */
public class PlainBaseModel extends IBaseModel {                          //普通Mvp类型的数据加载器
}
