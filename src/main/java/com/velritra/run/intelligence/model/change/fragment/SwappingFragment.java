/*
 * Lists the user's swap orders in status SWAP_SWAPPING with pull-to-refresh and load-more.
 * onCreateView inflates and binds the layout, initData sets up the adapter and listeners and
 * fetches page 1, and each listener calls getData. getData appends the returned rows and closes
 * the indicator named by its type argument. page and hasNest hold the paging state between
 * requests.
 */
package com.velritra.run.intelligence.model.change.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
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

public class SwappingFragment extends BaseFragment {
    private View view;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.qs)
    SmartRefreshLayout qs;
    /**
     * Current 1-based page, sent as current in each request; refresh resets it to 1.
     */
    private int page = 1;
    /**
     * True when the last successful page held 20 records, the requested size, so a further page
     * may exist.
     */
    private boolean hasNest = true;

    private ChangeOrderAdapter adapter;
    private List<ChangeOrderListBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    @Override
    protected void initData() {
        // The adapter is created before initListener and getData, which both use it; data_rc and
        // qs must already be bound by onCreateView.
        adapter = new ChangeOrderAdapter(getContext());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(adapter);
        initListener();
        list.clear();
        adapter.setBeans(list);
        adapter.notifyDataSetChanged();
        // Type 1 marks the first load as a refresh, so its result closes the refresh indicator.
        getData(page,1);
    }

    private void initListener() {
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(hasNest){
                    // page is advanced before the request, and a failed request steps it back.
                    page ++;
                    getData(page,2);
                }else {
                    // With no further page, load-more closes immediately without a request.
                    qs.finishLoadMore(true);
                }

            }
        });

        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 and an emptied list give a fresh result set instead of rows appended
                // after stale ones.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page,1);
            }
        });
    }

    /**
     * Requests 20 records of the given page. type 1 closes the refresh indicator and type 2 closes
     * load-more; any other value closes neither.
     */
    private void getData(final int page, final int type) {
        ChangePostBean postBean = new ChangePostBean();
        postBean.setCurrent(page);
        postBean.setSize(20);
        postBean.setStatus("SWAP_SWAPPING");
        String json = JSON.toJSONString(postBean);

        OkGo.<String>post(HttpApi.GET_USER_BATTERY_CHANGE_NUM)
                .upRequestBody(RequestBodyUtils.getBody(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        ChangeOrderListBean bean = JSONObject.parseObject(returnString, ChangeOrderListBean.class);
                        // Code 1 is success; any other code toasts the getLocal text and leaves
                        // the list unchanged.
                        if ((bean.getCode() == 1)) {
                            list.addAll(bean.getData().getRecords());
                            // Example: 20 records keep hasNest true; 7 records set it false, so
                            // the next load-more only closes its indicator.
                            if(bean.getData().getRecords().size() < 20){
                                hasNest = false;
                            }else {
                                hasNest= true;
                            }
                            adapter.setBeans(list);
                            adapter.notifyDataSetChanged();
                            if(type==1){
                                qs.finishRefresh(true);
                            }else if(type==2){
                                qs.finishLoadMore(true);
                            }
                        } else {
                            Toast.makeText(getActivity(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                        if(type==1){
                            qs.finishRefresh(false);
                        }else if(type==2){
                            // Decrements the field itself: if load-more moved it from 3 to 4 and
                            // page 4 fails, it returns to 3.
                            SwappingFragment.this.page--;
                            qs.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated and bound only once and then reused, since the field survives
        // onDestroyView.
        if (view == null) {
            view = inflater.inflate(R.layout.pay_fragment, container, false);
            ButterKnife.bind(this, view);
        }
        return view;
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
