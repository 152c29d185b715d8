/*
 * Lets the user type a place name and returns the tapped result to the caller. Each text edit goes
 * through LocationSearchPresenter to the center control search. Results come back to
 * handleOnGetInputtips, which keeps a copy and refreshes the view. Tapping an item puts that
 * entity into the result intent under "data" and finishes.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageBaseView;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.view.LocationSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地理搜索列表界面
 */
public class LocationSearchActivity extends BaseProActivity<LocationSearchPresenter> implements LocationSearchContract.View {
    /**
     * Request code that the add-user screen compares against in onActivityResult.
     */
    public static final int REQUEST_CODE = 0x0f;

    ILocationSearchView locationSearchView;
    List<LocationSearchResultEntity> searchResults = new ArrayList<>();

    /**
     * 启动{@link LocationSearchActivity}
     *
     * @param activity    启动的Activity
     * @param requestCode 请求码
     */
    public static void start(Activity activity, int requestCode) {
        activity.startActivityForResult(
                new Intent(activity, LocationSearchActivity.class),
                requestCode);
    }

    @Override
    public IPageBaseView getPageBaseView() {
        // The view is built once. Its listener forwards each edit as a new search and each tap to
        // handleItemClick.
        return locationSearchView != null ? locationSearchView : (locationSearchView = new LocationSearchView(this, new LocationSearchView.Listener() {
            @Override
            public void onEditResult(String curStr) {
                 mPresenter.searchByKeyword(LocationSearchActivity.this, curStr);
            }

            @Override
            public void onItemClick(LocationSearchResultEntity entity) {
                handleItemClick(entity);
            }
        }));
    }

    @Override
    protected LocationSearchPresenter setPresenter() {
        return new LocationSearchPresenter();
    }

    /**
     * 处理列表项目点击事件
     *
     * @param locationSearchResultEntity 目的地搜索结果实体类
     */
    protected void handleItemClick(LocationSearchResultEntity locationSearchResultEntity) {
        //返回启动Activity时的数据
        Intent intent = new Intent();
        // The key "data" must match the key the add-user screen reads.
        intent.putExtra("data", locationSearchResultEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public boolean needTitleBar() {
        return false;
    }

    //获取搜索结果
    @Override
    public void handleOnGetInputtips(List<LocationSearchResultEntity> data, int code, String curStr) {
        try {
            // A null or empty answer leaves the previous results on screen.
            if (data == null || data.size() <= 0) {
                return;
            }

            searchResults.clear();
            searchResults.addAll(data);
            locationSearchView.refreshData(curStr, data);

        } catch (Exception e) {
            // Any exception while updating the list shows a search error toast instead of
            // propagating.
            Toasty.show(LocationSearchActivity.this, R.string.search_error_tip);
        }
    }
}
