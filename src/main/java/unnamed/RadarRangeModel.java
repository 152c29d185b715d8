/*
 * Declares an empty model that inherits everything from its base model.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class RadarRangeModel extends IBaseModel {
}
