/*
 * Lists change orders whose status is SWAP_STOP, 20 per page, with pull-to-refresh and load-more.
 * getData posts the page number and status, appends the records to a shared list that the adapter
 * draws, and sets hasNest from whether the page came back full. Network errors are handled inline
 * in onError: the matching indicator is closed, and a failed load-more has its page rolled back.
 * The fragment has no separate failure helper.
 */
package com.velritra.run.intelligence.model.change.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.model.change.adapter.ChangeOrderAdapter;
import com.velritra.run.intelligence.model.change.bean.ChangeOrderListBean;
import com.velritra.run.intelligence.model.change.bean.ChangePostBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

import java.util.ArrayList;
import java.util.List;

public class SwapStopFragment extends BaseFragment {
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    private View view;
    @BindView(R.id.qs)
    SmartRefreshLayout qs;
    /**
     * Sent as current. The first load and a refresh use 1, and each load-more adds 1.
     */
    private int page = 1;
    /**
     * Cleared when a page holds fewer than 20 records. Load-more then only closes its spinner.
     */
    private boolean hasNest = true;
    private List<ChangeOrderListBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    private ChangeOrderAdapter adapter;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        adapter = new ChangeOrderAdapter(getContext());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(adapter);
        initListener();
        // Gives the adapter the shared, empty list before the first request is sent.
        list.clear();
        adapter.setBeans(list);
        adapter.notifyDataSetChanged();
        getData(page, 1);
    }

    private void initListener() {
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNest) {
                    // Advanced before the request. onError moves it back if the request fails.
                    page++;
                    getData(page, 2);
                } else {
                    qs.finishLoadMore(true);
                }

            }
        });
        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset page and empty the rows before asking for page 1, so the reply replaces
                // the old rows rather than being added to them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page, 1);
            }
        });
    }

    /**
     * page shadows the field here. type 1 closes the refresh indicator and type 2 closes the
     * load-more indicator.
     */
    private void getData(int page, int type) {

        ChangePostBean postBean = new ChangePostBean();
        postBean.setCurrent(page);
        postBean.setSize(20);
        // Server-side filter that selects change orders in this status.
        postBean.setStatus("SWAP_STOP");

        String s = JSON.toJSONString(postBean);

        ((PostRequest) OkGo.post(HttpApi.GET_USER_BATTERY_CHANGE_NUM)
                .upRequestBody(RequestBodyUtils.getBody(s)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        ChangeOrderListBean returnBean = JSONObject.parseObject(returnString, ChangeOrderListBean.class);
                        if (returnBean.getCode() == 1) {
                            list.addAll(returnBean.getData().getRecords());
                            // A short page means the last page has arrived. A full page keeps
                            // load-more enabled.
                            if (returnBean.getData().getRecords().size() < 20) {
                                hasNest = false;
                            } else {
                                hasNest = true;
                            }

                            // Passes the whole accumulated list and redraws every row.
                            adapter.setBeans(list);
                            adapter.notifyDataSetChanged();
                            if (type == 1) {

                                qs.finishRefresh(true);
                            } else if (type == 2) {
                                qs.finishLoadMore(true);
                            }
                        } else {
                            // Shows the server's text for a non-1 code.
                            Toast.makeText(getActivity(), returnBean.getLocal(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                        // type picks which indicator to close as failed.
                        if (type == 1) {
                            qs.finishRefresh(false);
                        } else if (type == 2) {
                            // The qualifier reaches the field, because the parameter page shadows
                            // it inside getData. Decrementing the parameter would leave the next
                            // load-more skipping a page.
                            SwapStopFragment.this.page--;
                            qs.finishLoadMore(false);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and binds only on the first call, and returns the cached view after that.
        if (view == null) {
            view = inflater.inflate(R.layout.pay_fragment, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
