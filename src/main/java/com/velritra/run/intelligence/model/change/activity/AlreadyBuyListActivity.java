/*
 * Shows the user's purchase records in a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, sets up the adapter, wires the listeners and then requests page 1. Each request
 * posts the page number with a size of 20, appends the returned records to the shared list and
 * hands that list to the adapter. The hasNest flag, set from each response's record count, decides
 * whether a load-more gesture fetches the next page or just closes the indicator. The type
 * argument tells the callback which indicator to close.
 */
package com.velritra.run.intelligence.model.change.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renlatec.util.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.adapter.AlreadyBuyAdapter;
import com.velritra.run.intelligence.model.change.bean.AlreadyBuyListBean;
import com.velritra.run.intelligence.model.change.bean.ChangePostBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

import java.util.ArrayList;
import java.util.List;

public class AlreadyBuyListActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.qs)
    SmartRefreshLayout qs;

    private AlreadyBuyAdapter adapter;
    /**
     * Last requested page, counted from 1; incremented before each load-more request and reset to
     * 1 on refresh.
     */
    private int page = 1;

    /**
     * True while the last response held a full page of 20 records, which means another page may
     * exist.
     */
    private boolean hasNest = true;
    /**
     * Accumulates every loaded page in order; the adapter is given this same list, so it is
     * cleared on refresh.
     */
    private List<AlreadyBuyListBean.DataDTO.RecordsDTO> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        StatusBarUtil.setStatusFont(this, false);
        setContentView(R.layout.activity_already_buy_list);
        // Binding must come before initView and initListener, which use the bound fields.
        ButterKnife.bind(this);
        initView();
        initListener();
        initData();
    }

    private void initData() {
        getData(page, 1);

    }

    /**
     * page is the page to fetch, counted from 1. When the response arrives, type 1 closes the
     * refresh indicator and type 2 closes the load-more indicator; any other value closes neither.
     */
    private void getData(int page, int type) {
        ChangePostBean postBean = new ChangePostBean();
        postBean.setCurrent(page);
        postBean.setSize(20);
        String postJson = JSON.toJSONString(postBean);
        PostRequest<String> request = OkGo
                .<String>post(HttpApi.USER_ALREADY_BUY)
                .upRequestBody(RequestBodyUtils.getBody(postJson));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String returnString = response.body();
                Log.e("AAAA", "提交returnString:" + returnString);
                AlreadyBuyListBean bean = JSONObject.parseObject(returnString, AlreadyBuyListBean.class);
                if (bean.getCode() == 1) {
                    //成功
                    list.addAll(bean.getData().getRecords());
                    // Example: with 45 records, pages 1 and 2 return 20 each and keep hasNest
                    // true. Page 3 returns 5 and sets it false, so the next load-more only
                    // finishes the indicator.
                    if (bean.getData().getRecords().size() < 20) {
                        hasNest = false;
                    } else {
                        hasNest = true;
                    }
                    adapter.setBeans(list);
                    adapter.notifyDataSetChanged();
                    if (type == 1) {
                        qs.finishRefresh(true);
                    } else if (type == 2) {
                        qs.finishLoadMore(true);
                    }
                } else {
                    // A code other than 1 shows the server's local message and closes the
                    // indicator as failed, leaving the list unchanged.
                    Toast.makeText(getApplicationContext(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                    if (type == 1) {
                        qs.finishRefresh(false);
                    } else if (type == 2) {
                        qs.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network failure shows a fixed toast and closes the matching indicator as
                // failed.
                Toast.makeText(getApplicationContext(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                if (type == 1) {
                    qs.finishRefresh(false);
                } else if (type == 2) {
                    qs.finishLoadMore(false);
                }
            }
        });
    }

    private void initListener() {
        iv_back.setOnClickListener(this::onClick);
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (hasNest) {
                    page++;
                    getData(page, 2);
                } else {
                    // With nothing more to load, the indicator is closed as successful without a
                    // request, so it does not keep spinning.
                    qs.finishLoadMore(true);
                }
            }
        });

        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before the request empties the visible list at once, so
                // page 1 is not appended after the old rows.
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page, 1);
            }
        });
    }

    private void initView() {
        adapter = new AlreadyBuyAdapter(this);
        data_rc.setLayoutManager(new LinearLayoutManager(this));
        data_rc.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }
}
