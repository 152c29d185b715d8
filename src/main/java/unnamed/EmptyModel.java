/*
 * Declares a model with no members of its own, using the raw IBaseModel type with no presenter
 * type argument.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class EmptyModel extends IBaseModel {
}
