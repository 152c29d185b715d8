/*
 * Lists finished orders in pages of 20. Pull-to-refresh reloads the list from page 1, and
 * load-more appends the next page. Every request goes through getData, which posts a JSON body
 * with status FINISH and appends the returned records to a single shared list that the adapter
 * draws. The field page and the flag hasNest carry paging state between calls. The callback sets
 * hasNest on success, and finishFailed rolls page back when a load-more fails. While the fragment
 * is started it also listens on the default EventBus, and a "refresh" event triggers a refresh
 * from code.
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
import com.velritra.run.intelligence.model.change.adapter.PayAdapter;
import com.velritra.run.intelligence.model.change.base.Event;
import com.velritra.run.intelligence.model.change.bean.BatteryBuyListPostBean;
import com.velritra.run.intelligence.model.change.bean.PayListReturnBean;
import com.velritra.run.intelligence.model.change.net.HttpApi;
import com.velritra.run.intelligence.net.RequestBodyUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AlreadyPayFragment extends BaseFragment {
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
     * Stays true until a reply holds fewer than 20 records. While false, load-more only closes its
     * spinner and sends no request. Example: with 45 orders, pages 1 and 2 return 20 each (flag
     * true), and page 3 returns 5 (flag false).
     */
    private boolean hasNest = true;
    /**
     * The one list behind the adapter. Each page is appended to it, and a refresh empties it
     * before asking for page 1 again.
     */
    private List<PayListReturnBean.DataDTO.RecordsDTO> list = new ArrayList<>();
    private PayAdapter adapter;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void initData() {
        Log.e("AAAA", getClass().getName());
        adapter = new PayAdapter(getContext());
        data_rc.setLayoutManager(new LinearLayoutManager(getContext()));
        data_rc.setAdapter(adapter);
        initListener();
        // Type 1 tells the callback to close the refresh indicator, not the load-more one, once
        // the first page arrives or fails.
        getData(page, 1);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again every time the fragment comes back to the foreground, and EventBus
        // rejects registering the same subscriber twice, so the check must stay.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event message) {
        // Only the "refresh" type acts. autoRefresh runs the same onRefresh listener a pull would,
        // so the list restarts at page 1.
        String type = message.getMessage().get("type");
        switch (type) {
            case "refresh":
                qs.autoRefresh();
                break;
        }
    }

    private void initListener() {
        qs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (hasNest) {
                    // The page number moves ahead before the request goes out. finishFailed moves
                    // it back, so a failed page is asked for again on the next load-more.
                    page++;
                    getData(page, 2);
                } else {
                    // Stops the load-more spinner when the last page has already arrived.
                    qs.finishLoadMore(true);
                }

            }
        });
        qs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset page, clear the rows and redraw first, so old rows are not kept and the
                // new page-1 records are not added on top of them.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(page, 1);
            }
        });
    }

    /**
     * page is the number to request; it shadows the field of the same name. type is 1 for the
     * first load or a refresh, and 2 for load-more, and decides which indicator the callback
     * closes.
     */
    private void getData(int page, int type) {

        BatteryBuyListPostBean postBean = new BatteryBuyListPostBean();
        postBean.setCurrent(page);
        // The page size here must match the 20 used in the last-page check inside the callback.
        postBean.setSize(20);
        // Server-side filter that limits the reply to orders with this status.
        postBean.setStatus("FINISH");

        String s = JSON.toJSONString(postBean);

        ((PostRequest) OkGo.post(HttpApi.GET_USER_BATTERY_ORDER_NUM)
                .upRequestBody(RequestBodyUtils.getBody(s)))
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String returnString = response.body();
                        Log.e("AAAA", "提交returnString:" + returnString);
                        PayListReturnBean returnBean = JSONObject.parseObject(returnString, PayListReturnBean.class);
                        // Only code 1 counts as success. Any other code shows local and ends the
                        // spinner as failed.
                        if (returnBean.getCode() == 1) {
                            list.addAll(returnBean.getData().getRecords());
                            // A short page means no page follows. A full page of 20 leaves
                            // load-more enabled, even if the next page turns out empty.
                            if (returnBean.getData().getRecords().size() < 20) {
                                hasNest = false;
                            } else {
                                hasNest = true;
                            }

                            // Hands over the whole list and redraws every row, not just the new
                            // range.
                            adapter.setBeans(list);
                            adapter.notifyDataSetChanged();
                            if (type == 1) {

                                qs.finishRefresh(true);
                            } else if (type == 2) {
                                qs.finishLoadMore(true);
                            }
                        } else {
                            // Shows the server's text as the reason for the failure.
                            Toast.makeText(getActivity(), returnBean.getLocal(), Toast.LENGTH_SHORT).show();
                            finishFailed(type);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // getActivity() returns null once the fragment is detached. The toast is
                        // skipped then, but the indicator is still closed.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络连接错误，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                        finishFailed(type);

                    }
                });
    }

    /**
     * Closes the pending indicator as failed. For load-more it also takes back the page increment.
     * Example: page 3 fails, page goes back to 2, and the next load-more asks for 3 again.
     */
    private void finishFailed(int type) {
        if (type == 1) {
            qs.finishRefresh(false);
        } else if (type == 2) {
            page--;
            qs.finishLoadMore(false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so later onCreateView calls return the same view with its
        // bindings and rows unchanged instead of inflating and binding again.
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
