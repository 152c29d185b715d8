/*
 * Status view whose flags callback does nothing by default.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface StatusView extends IBaseView {

    default void onFlagsChanged(boolean hasTask,boolean canOneClickCleanCache){}

}
