/*
 * Declares no members of its own and only subclasses IBaseModel.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class PlaceholderModel extends IBaseModel {
}
