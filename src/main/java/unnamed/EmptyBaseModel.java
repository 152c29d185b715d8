/*
 * An IBaseModel subclass that adds no fields or behaviour of its own.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseModel;

public class EmptyBaseModel extends IBaseModel {

    public EmptyBaseModel() {
    }

}
