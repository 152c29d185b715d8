/*
 * Shows a paged list of the user's orders for one goods type and routes each row's actions to
 * screens, dialogs and presenter calls. loadOrders asks ServiceOrderPresenter for a page of 15.
 * onOrdersLoaded, which receives the page number and total, either replaces or extends items, and
 * items is the same list the adapter shows. The scroll listener asks for the next page once the
 * list rests at its last row and the total says more rows exist. EventBus messages patch single
 * orders in place or reload from the first page, with registration tied to onCreate and onDestroy.
 */
package com.cytefen.thinkride.ft.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.DialogCallback;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.SqDevice;
import com.lorrilin.data.event.mall.CustomerApplySuccessEvent;
import com.lorrilin.data.event.mall.EventInvoiceSuccess;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.motornavi.PayCashierActivity;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.MallDelegateHolder;
import unnamed.OrderCountdown;
import unnamed.OrderNoEvent;
import unnamed.ReceiptConfirmDialog;
import unnamed.ReceiveGoodsDialog;
import unnamed.ServiceOrderPresenter;
import unnamed.StateListener;

public class ServiceOrderFragment extends BaseFragment<ServiceOrderPresenter> implements StateListener {
    public RecyclerView recyclerView;
    /**
     * Defaults to all goods; bindView replaces it with the "goods_type" argument, which reads as 0
     * if arguments exist without that key.
     */
    public int goodsType = GoodsType.ALL.getType();
    public OrderAdapter adapter;
    /**
     * Backing list shared with the adapter; each loaded order is wrapped in an OrderCountdown, and
     * the adapter's countdowns are cancelled before the list is dropped or the fragment is
     * destroyed.
     */
    public List<OrderCountdown> items = new ArrayList<>();
    /**
     * Last page the server answered for, not the one in flight; loadOrders asks for pageIndex + 1
     * and only onOrdersLoaded moves it forward.
     */
    public int pageIndex = 1;
    /**
     * Stays -1 until the first page arrives, so the scroll check pageIndex * 15 < totalCount stays
     * false and no next page is requested.
     */
    public int totalCount = -1;
    /**
     * Set while a request is out and cleared in onOrdersLoaded, so a second call to loadOrders is
     * dropped rather than sent twice.
     */
    public AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Row a status update or delete was started from; onDeleteFinished removes this one from
     * items.
     */
    public OrderCountdown selectedItem;

    @Override
    public void beforeInitView() {

    }

    @Override
    public void bindView(View v) {
        if (getArguments() != null) {
            goodsType = getArguments().getInt("goods_type");
        }
        recyclerView = v.findViewById(R.id.recycler_view);
    }

    @Override
    public ServiceOrderPresenter setPresenter() {
        return new ServiceOrderPresenter();
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Puts the goods type in the arguments, where bindView reads it back.
     */
    public static ServiceOrderFragment newInstance(int goodsType) {
        ServiceOrderFragment fragment = new ServiceOrderFragment();
        Bundle args = new Bundle();
        args.putInt("goods_type", goodsType);
        fragment.setArguments(args);
        return fragment;
    }

    public final void loadOrders(boolean nextPage) {
        if (loading.get()) {
            return;
        }
        // A fresh load resets to page 1 before the request, so the request below asks for page 1.
        if (!nextPage) {
            pageIndex = 1;
        }
        loading.set(true);
        // The next page number is only computed here; the field keeps its old value until
        // onOrdersLoaded stores what came back. Example: after page 2 has loaded, loadOrders(true)
        // requests page 3.
        int pageIndex = nextPage ? this.pageIndex + 1 : this.pageIndex;
        mPresenter.loadOrders(goodsType, pageIndex, 15);
    }

    public void onOrdersLoaded(int pageIndex, int totalCount, List<OrderEntity> orders) {
        // Cleared before the null check, so a failed load still lets the next scroll or reload go
        // out.
        loading.set(false);
        if (orders == null) {
            return;
        }
        this.pageIndex = pageIndex;
        this.totalCount = totalCount;
        List<OrderCountdown> newItems = new ArrayList<>();
        for (OrderEntity order : orders) {
            newItems.add(new OrderCountdown(order));
        }
        // Page 1 replaces the list and later pages append; this keys off the stored page, so a
        // reload answered with page 1 drops the old rows.
        if (this.pageIndex == 1) {
            items.clear();
        }
        items.addAll(newItems);
        adapter.setList(items);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.sq_list_item_divider));
        recyclerView.addItemDecoration(itemDecoration);
        adapter = new OrderAdapter(getContext(), recyclerView, R.layout.adapter_order_list_item, items, this);
        // Row taps open the order's detail screen by order number.
        adapter.setOnItemClickListener((_adapter, v, position) -> {
            OrderEntity order = adapter.getItem(position).getOrder();
            OrderDetailActivity.start(getActivity(), order.getOrderNo());
        });
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.layout_order_empty, null, false);
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs only when the scroll state changes, and isAtBottom also requires the idle
                // state, so paging fires once scrolling stops at the last row.
                if (isAtBottom(recyclerView)) {
                    // Rows loaded so far at 15 per page. Example: pageIndex 2 and totalCount 40
                    // give 30 < 40, so page 3 is requested; with totalCount 30 nothing more loads.
                    int total = pageIndex * 15;
                    if (totalCount > total) {
                        loadOrders(true);
                    }
                }
            }
        });
        // First page for this goods type.
        loadOrders(false);
    }

    @Override
    public void onStatusChanged(OrderCountdown order) {
        // Hands the order's logistics text and an empty second argument to the mall delegate's
        // logistics screen.
        MallDelegateHolder.getDelegate().openLogistics(getActivity(), order.getOrder().getLogisticsText(), "");
    }

    @Override
    public void onConnected(OrderCountdown order) {
        OrderDetailActivity.start(getActivity(), order.getOrder().getOrderNo());
    }

    @Override
    public void onDisconnected(OrderCountdown order) {
        selectedItem = order;
        OrderEntity orderEntity = order.getOrder();
        // Category 1 or 4 goes to the presenter with the connected device's uc value, or an empty
        // string when no device is connected; every other category opens the cashier.
        if (orderEntity.getCate() == 1 || orderEntity.getCate() == 4) {
            SqDevice device = ConnectHelper.getInstance().getCurrentDevice();
            String deviceCode = device == null ? "" : device.getUc();
            mPresenter.updateOrderStatus(orderEntity, deviceCode);
        } else {
            goPay(orderEntity, false, false);
        }
    }

    @Override
    public void onDataReceived(OrderCountdown order) {
        String tip = order.getOrder().getLogisticsText();
        // Without logistics text the plain receive-goods dialog shows; otherwise the confirm
        // dialog gets the order number and auto-send time and, on confirm, passes the number to
        // the presenter's cancelOrderRequest.
        if (TextUtils.isEmpty(tip)) {
            new ReceiveGoodsDialog(getActivity(), "").showDialog();
        } else {
            new ReceiptConfirmDialog(getActivity(), order.getOrder().getOrderNo(),
                    order.getOrder().getAutoSendTime(), orderNo -> mPresenter.cancelOrderRequest(orderNo)).showDialog();
        }
    }

    @Override
    public void onTimeout(OrderCountdown order) {
        // An order already invoiced only gets a notice; others open the invoice flow for their
        // order number.
        if (order.getOrder().getIsInvoice()) {
            ShowDialogUtil.showInvoiceAlreadyDialog(getActivity());
        } else {
            MallDelegateHolder.getDelegate().openInvoice(getActivity(), order.getOrder().getOrderNo());
        }
    }

    @Override
    public void onError(OrderCountdown order) {
        selectedItem = order;
        OrderEntity orderEntity = order.getOrder();
        ChooseDialogDelegate.showCenter(getActivity(), "", getString(R.string.order_delete_tip),
                getString(R.string.cancel), getString(R.string.ok), new DialogCallback<Integer>() {
                    @Override
                    public void onResult(Integer integer) {
                        // Only a result of 1 acts: it shows a loading indicator, which
                        // onDeleteFinished hides, and sends the order number to the presenter.
                        if (integer == 1) {
                            showLoading("");
                            mPresenter.loadOrderCount(orderEntity.getOrderNo());
                        }
                    }
                });
    }

    /**
     * Removes selectedItem, which onError set. totalCount drops by one so the scroll paging
     * threshold stays in step with the list.
     */
    public void onDeleteFinished(boolean success) {
        hideLoading();
        if (success) {
            totalCount--;
            items.remove(selectedItem);
            adapter.setList(items);
        }
    }

    public void goPay(OrderEntity order, boolean isOpenMember, boolean toPayMember) {
        // When isOpenMember is set, a notice is shown instead of the cashier; onDisconnected
        // passes false, so calls from it always reach the cashier.
        if (isOpenMember) {
            TextDialogDelegate.showCenter(getContext(), "", getString(R.string.dont_repeat_purchase),
                    getString(R.string.understood), null);
        } else {
            // Always 0 here; the cashier also receives the pay price, goods type, order number and
            // create time.
            int isDayPrice = 0;
            PayCashierActivity.launch(getContext(), isDayPrice, order.getPayPrice(), order.getGoodsType(),
                    order.getOrderNo(), order.getCreateTime(), "");
        }
    }

    public void onError(int code, String msg, String orderNo) {
        // Code 1 marks the row for that order number as successful in the adapter; code 500 with a
        // message shows it as a toast; other codes are ignored.
        if (code == 1) {
            adapter.markSuccessful(orderNo);
        } else if (code == 500 && !TextUtils.isEmpty(msg)) {
            Toasty.thinkRideNormal(getActivity(), msg).show();
        }
    }

    public final boolean isAtBottom(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int visibleCount = layoutManager.getChildCount();
        // Item count from the layout manager, shadowing the totalCount field; it is not the server
        // total.
        int totalCount = layoutManager.getItemCount();
        int state = recyclerView.getScrollState();
        // visibleCount > 0 rules out a layout with no children attached, and the last visible
        // position must be the final item.
        return visibleCount > 0 && lastVisiblePosition == totalCount - 1 && state == RecyclerView.SCROLL_STATE_IDLE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check keeps a second onCreate from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyCustomerSuccess(CustomerApplySuccessEvent e) {
        if (adapter != null && adapter.getData() != null) {
            int cnt = adapter.getData().size();
            // Scans from the last row backwards and stops at the first match, clearing its
            // after-sales flag and redrawing the whole list.
            for (int i = cnt - 1; i < cnt && i >= 0; i--) {
                if (adapter.getData().get(i).getOrder().getOrderNo().equals(e.getOrderNo())) {
                    adapter.getData().get(i).getOrder().setIsShowAfterSales(0);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventInvoiceSuccess e) {
        // Marks every row carrying the invoiced order number and redraws only those rows.
        for (int i = 0; i < adapter.getData().size(); i++) {
            OrderCountdown order3 = adapter.getData().get(i);
            if (order3.getOrder().getOrderNo().equals(e.getOrderNo())) {
                order3.getOrder().setIsInvoice(1);
                adapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderReceipt(OrderNoEvent e) {
        if (adapter != null && adapter.getData() != null) {
            int cnt = adapter.getData().size();
            // Same backward scan as above; the first matching row gets status 6.
            for (int i = cnt - 1; i < cnt && i >= 0; i--) {
                if (adapter.getData().get(i).getOrder().getOrderNo().equals(e.getOrderNo())) {
                    adapter.getData().get(i).getOrder().setStatus(6);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent e) {
        switch (e.getCode()) {
            case 306: {// reload the list from the first page
                if (adapter != null) {
                    // Countdowns are cancelled before their items are dropped; totalCount -1 then
                    // blocks scroll paging until the new first page answers. While a load is still
                    // in flight, loadOrders(false) below returns at once.
                    adapter.cancelCountdowns();
                    items.clear();
                    adapter.setList(items);
                }
                selectedItem = null;
                totalCount = -1;
                pageIndex = 1;
                loadOrders(false);
                break;
            }
            case 307: { // remove the order whose number is in the message
                String orderNo = e.getMessage();
                for (OrderCountdown item : items) {
                    if (Objects.equals(orderNo, item.getOrder().getOrderNo())) {
                        // As in onDeleteFinished, the total drops with the row; the break right
                        // after remove leaves the for-each before it iterates the changed list.
                        totalCount--;
                        items.remove(item);
                        adapter.setList(items);
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            // Stops the rows' countdowns before the fragment goes, then unregisters from EventBus.
            adapter.cancelCountdowns();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
