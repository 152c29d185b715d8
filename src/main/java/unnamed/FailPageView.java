package unnamed;

import com.pelnorex.thinkride.base.IPageBaseView;

/**
 * View of a failure page: a title, a message, and close and retry actions.
 */
public interface FailPageView extends IPageBaseView {

    void setContent(String title, String message);
}
