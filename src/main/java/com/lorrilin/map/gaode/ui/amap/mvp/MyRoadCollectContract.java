/*
 * Declares the callbacks that report saved-route results to the screen: a page of routes or a
 * failure, delete and rename outcomes, a route's detail, and the id returned after saving a route.
 */
package com.lorrilin.map.gaode.ui.amap.mvp;

import com.pelnorex.thinkride.base.IBaseView;
import com.pelnorex.thinkride.http.bean.BasePageBean;
import com.lorrilin.data.bean.MyCollectRoadDetail;
import com.lorrilin.data.bean.MyRoadCollect;

public class MyRoadCollectContract {

    public interface View extends IBaseView {

        void onCollectRoadListSuccess(BasePageBean<MyRoadCollect> data);

        void onCollectRoadListFailed();

        void onCollectRoadDelete(boolean isSuccess, int id);

        void onCollectRoadRename(boolean isSuccess, MyRoadCollect collect);

        void onCollectRoadDetail(MyCollectRoadDetail bean, boolean isSuccess);

        void onSaveRoad(int id, int isCollect, boolean need2Navi);
    }
}
