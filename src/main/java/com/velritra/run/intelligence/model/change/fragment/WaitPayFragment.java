/*
 * Shows orders in status WAIT_PAY as a paged list with pull-to-refresh and load-more, and pays the
 * order of a tapped row. initData builds the adapter, installs the listeners and requests page 1.
 * getData appends each page to the shared list, and a row click sends that row's order number to
 * pay, which opens PayResultActivity with the outcome. While the fragment is started it also
 * listens on the default EventBus, and a "refresh" message reloads the list from page 1.
 */
package com.velritra.run.intelligence.model.change.fragment;

import android.content.Intent;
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
import com.velritra.run.intelligence.model.change.activity.PayResultActivity;
import com.velritra.run.intelligence.model.change.adapter.PayAdapter;
import com.velritra.run.intelligence.model.change.base.Event;
import com.velritra.run.intelligence.model.change.bean.BatteryBuyListPostBean;
import com.velritra.run.intelligence.model.change.bean.PayListReturnBean;
import com.velritra.run.intelligence.model.change.bean.PayReturnBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPayFragment extends BaseFragment {
    private View view;
    @BindView(R.id.data_rc)
    RecyclerView data_rc;
    @BindView(R.id.qs)
    SmartRefreshLayout qs;
    /**
     * 1-based page index sent as current; load-more increments it first, and a failed load-more
     * decrements it.
     */
    private int page = 1;
    /**
     * Set by every successful response: true when 20 records came back, false when fewer did.
     */
    private boolean hasNest = true;

    /**
     * Rows from every page loaded since the last refresh, in order. Click positions index into
     * this list.
     */
    private List<PayListReturnBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    private PayAdapter adapter;
    @Override
    protected void initData() {
        Log.e("AAAA",this.getClass().getName());
        // The adapter must exist before initListener, which sets its item listener, and data_rc
        // and qs must already be bound.
        adapter = new PayAdapter(getContext());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(adapter);
        initListener();
        getData(page,1);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Matching onStart, events are delivered only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    /**
     * **************************************************EventBus**********************************************
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        // Only a "refresh" type acts: autoRefresh starts the refresh, whose listener below resets
        // to page 1 and reloads. The subscriber runs on the main thread, so touching qs here is
        // allowed.
        String status = event.getMessage().get("type");
        switch (status) {
            case "refresh":
                qs.autoRefresh();
                break;
            default:
                break;
        }
    }

    private void initListener() {
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if(hasNest){
                    page ++;
                    getData(page,2);
                }else {
                    // With no further page, load-more closes at once without a request.
                    qs.finishLoadMore(true);
                }

            }
        });

        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 and an emptied list make the reload replace the rows rather than add to
                // them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page,1);
            }
        });


        adapter.setOnItemListener(new PayAdapter.OnItemListener() {
            @Override
            public void onClick(View v, int pos) {
                // pos is used directly as an index into list, so the tapped row's order number is
                // the one paid.
                pay(list.get(pos).getOrderNo());

            }

        });
    }

    /**
     * Sends a GET to PAY_ORDER with orderNo as a query parameter. Any parsed response opens
     * PayResultActivity with payStatus true for code 1, or false with the getLocal text toasted. A
     * network error only toasts, and no activity starts.
     */
    private void pay(String orderNo) {
        OkGo.<String>get(HttpApi.PAY_ORDER)
                .params("orderNo", orderNo)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        PayReturnBean bean = JSONObject.parseObject(returnString, PayReturnBean.class);
                        Intent intent = new Intent(getContext(), PayResultActivity.class);
                        if (bean.getCode() == 1) {
                            intent.putExtra("payStatus",true);
                        }else {
                            intent.putExtra("payStatus",false);
                            Toast.makeText(getActivity(), bean.getLocal(), Toast.LENGTH_SHORT).show();
                        }
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Requests 20 records of the given page. type 1 closes the refresh indicator and type 2 closes
     * load-more.
     */
    private void getData(final int page, final int type) {
        BatteryBuyListPostBean postBean = new BatteryBuyListPostBean();
        postBean.setCurrent(page);
        postBean.setSize(20);
        postBean.setStatus("WAIT_PAY");
        String json = JSON.toJSONString(postBean);

        OkGo.<String>post(HttpApi.GET_USER_BATTERY_ORDER_NUM)
                .upRequestBody(RequestBodyUtils.getBody(json))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        PayListReturnBean bean = JSONObject.parseObject(returnString, PayListReturnBean.class);
                        // Only code 1 appends rows; other codes toast the getLocal text and leave
                        // the list as it was.
                        if ((bean.getCode() == 1)) {
                            list.addAll(bean.getData().getRecords());
                            // Example: a full page of 20 keeps hasNest true, so load-more asks for
                            // the next page; 5 records set it false and end paging.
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
                            // Undoes the increment from onLoadMore: a failed request for page 3
                            // returns the field to 2, so the next load-more asks for 3 again.
                            WaitPayFragment.this.page--;
                            qs.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and binding happen only on the first call; the kept view is returned
        // afterwards because onDestroyView does not clear it.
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
