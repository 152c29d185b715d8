/*
 * Empty subclass of IBaseModel that adds no members of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class SimpleModel extends IBaseModel {
}
