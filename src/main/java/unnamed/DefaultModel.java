/*
 * Empty subclass of IBaseModel that adds no members.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class DefaultModel extends IBaseModel {
}
