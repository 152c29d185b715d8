/*
 * An empty model subclass of IBaseModel that adds no fields or behavior.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class AppModel extends IBaseModel {
}
