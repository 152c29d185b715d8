/*
 * Shows the user's swap orders in status SWAP_FINISH as a paged list with pull-to-refresh and
 * load-more. onCreateView inflates and binds the layout, initData builds the adapter, installs the
 * listeners and requests page 1, and both listeners funnel into getData. The getData callback
 * appends rows to the shared list and closes the indicator that started the request. The page and
 * hasNest fields carry the paging state between calls.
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

public class SwapperFinishFragment extends BaseFragment {
    private View view;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.qs)
    SmartRefreshLayout qs;
    /**
     * 1-based page index sent as current; load-more raises it before requesting, and a failed
     * load-more sets it back.
     */
    private int page = 1;
    /**
     * Rewritten after each successful response: true only when the page came back full (20
     * records), false for 0 to 19.
     */
    private boolean hasNest = true;

    private ChangeOrderAdapter adapter;
    private List<ChangeOrderListBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    @Override
    protected void initData() {
        // data_rc and qs must already be bound when this runs, and the adapter is created before
        // the listeners and the first request that use it.
        adapter = new ChangeOrderAdapter(getContext());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(adapter);
        initListener();
        list.clear();
        adapter.setBeans(list);
        adapter.notifyDataSetChanged();
        getData(page,1);
    }

    private void initListener() {
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // After a short page no request is made; the loading state is simply closed.
                if(hasNest){
                    page ++;
                    getData(page,2);
                }else {
                    qs.finishLoadMore(true);
                }

            }
        });

        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the rows before requesting, so the response is not
                // appended after old data.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page,1);
            }
        });
    }

    /**
     * type selects which indicator to close: 1 for refresh, 2 for load-more. The request asks for
     * 20 records of the given page.
     */
    private void getData(final int page, final int type) {
        ChangePostBean postBean = new ChangePostBean();
        postBean.setCurrent(page);
        postBean.setSize(20);
        postBean.setStatus("SWAP_FINISH");
        String json = JSON.toJSONString(postBean);

        OkGo.<String>post(HttpApi.GET_USER_BATTERY_CHANGE_NUM)
                .upRequestBody(RequestBodyUtils.getBody(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        ChangeOrderListBean bean = JSONObject.parseObject(returnString, ChangeOrderListBean.class);
                        // Only code 1 counts as success. Otherwise the text from getLocal is
                        // toasted and no rows are added.
                        if ((bean.getCode() == 1)) {
                            list.addAll(bean.getData().getRecords());
                            // Example: a 20-record page keeps hasNest true, so the next load-more
                            // asks for page + 1. A page of 13 records sets it false, which ends
                            // paging.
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
                        if(type==1){
                            qs.finishRefresh(false);
                        }else if(type==2){
                            // Uses the page parameter, so a failed load-more for page 3 leaves the
                            // field at 2, and the next load-more retries page 3.
                            SwapperFinishFragment.this.page = page - 1;
                            qs.finishLoadMore(false);
                        }
                        Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept in the field and onDestroyView does not clear it, so inflation
        // and binding happen only on the first call; later calls return the same tree.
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
