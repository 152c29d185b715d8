/*
 * Screen contract on top of IBaseView. A presenter uses it to show pages of collected road books,
 * changes of collect state, the results of cancelling a collect, and one road's detail with its
 * privacy flag, and to hide the progress indicator.
 */
package unnamed;

import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;

/**
 *  [描述说明] 路书收藏
 **/
public interface RoadCollectView extends IBaseView {

    /**
     * 展示收藏的路书
     */
    void showRoadCollects(BasePageBean<MyRoadCollect> myRoads);

    /**
     * 显示收藏状态变化
     *
     * @param collected 是否收藏
     * @param position  收藏的位置
     */
    void showCollectStatus(int collected, int position, boolean isNew);

    /**
     * 取消收藏完成通知
     */
    void showCancelResult(boolean isSuccess, int position);

    /**
     * 是否收藏更新
     */
    void showCollectChange(boolean isCollect, MyRoadCollect roadCollect);

    void showRoadDetail(MyCollectRoadDetail collectRoadDetail, boolean privacy);

    void hideProgress();
}
