/*
 * Contract for a view that receives a yes/no outcome together with a message.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;

public interface ResultView extends IBaseView {

    void showResult(boolean result, String msg);

}
