/*
 * Page view contract that adds one method for showing a text toast.
 */
package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface MessageView extends IPageBaseView {

    void showToast2(String msg);
}
