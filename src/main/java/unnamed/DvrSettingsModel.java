package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

/**
 * 占位Model，不包含 请求和订阅，只是占个位置
 */
public class DvrSettingsModel extends IBaseModel {
}
