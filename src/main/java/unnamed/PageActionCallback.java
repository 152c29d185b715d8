package unnamed;

import com.pelnorex.thinkride.base.IPageActionListener;

/**
 * 页面动作回调接口
 */
public interface PageActionCallback extends IPageActionListener {
    /**
     * 动作触发回调
     */
    void onActionTriggered();
}
