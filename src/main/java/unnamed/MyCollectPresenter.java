/*
 * Links the collect view to MyCollectModel, which is given this presenter at creation.
 * clearCollects runs the model's loadCollectList, and removeCollect hands the item to collectItem.
 * showCollects and showCollectResult pass results to the view unchanged.
 */
package unnamed;

import com.pelnorex.thinkride.base.BasePresenter;
import com.cytefen.thinkride.ft.home.mine.collect.MyCollect;

import java.util.List;

public class MyCollectPresenter extends BasePresenter<MyCollectView, MyCollectModel> {

    @Override
    public MyCollectModel bindModel() {
        return new MyCollectModel(this);
    }

    public void clearCollects() {
        mModel.loadCollectList();
    }

    public void showCollects(int themeType, List<MyCollect> collectList) {
        mView.showCollectList(themeType, collectList);
    }

    public void removeCollect(MyCollect collect) {
        mModel.collectItem(collect);
    }

    public void showCollectResult(int code, String msg, MyCollect collect) {
        mView.showCollectResult(code, msg, collect);
    }
}
