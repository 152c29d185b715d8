/*
 * Empty model that extends the raw IBaseModel with no presenter type and no members of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class SportDataModel extends IBaseModel {

}
