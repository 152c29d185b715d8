/*
 * Shows collected goods in a SlideRecyclerView and routes loading and deleting through
 * MyCollectPresenter. The MyCollectView callbacks showCollectList and showCollectResult receive a
 * list or a delete result, and each one hides the loading dialog that its request showed. Row
 * taps, share and delete all check login first and send a signed-out user to login instead. A row
 * is removed locally only after a result code of 1. onDestroy detaches the adapter callback and
 * recycles the last share bitmap.
 */
package com.cytefen.thinkride.ft.home.mine.collect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.SlideListener;
import com.pelnorex.thinkride.widget.SlideRecyclerView;
import com.lorrilin.data.entity.mall.ShareGoodsParam;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.AppUtil;

import java.util.List;

import unnamed.LoginUtil;
import unnamed.MallDelegateHolder;
import unnamed.MyCollectCallback;
import unnamed.MyCollectPresenter;
import unnamed.MyCollectView;
import unnamed.ThinkRideApp;

public class MyCollectGoodsFragment extends BaseFragment<MyCollectPresenter> implements MyCollectView {
    public LinearLayout emptyView;
    public SlideRecyclerView recyclerView;
    public MyCollectAdapter adapter;
    public Bitmap shareBitmap;

    /**
     * Called from afterSetPresenter, so mPresenter exists by then. The dialog stays up until
     * showCollectList hides it.
     */
    public void loadCollects() {
        showLoadingDialog();
        mPresenter.clearCollects();
    }

    public void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setSlideListener(new SlideListener() {
            @Override
            public int getSliceWidth(int position) {
                // Every row slides by the same sqdp_134 width, and needReSetSlideWidth returning
                // false keeps that width fixed.
                return (int) getResources().getDimension(R.dimen.sqdp_134);
            }

            @Override
            public boolean needReSetSlideWidth(int position) {
                return false;
            }

            @Override
            public void onFillingViewCancel(View topView, View bottomView) {

            }

            @Override
            public void onViewSlideCancel(int position, View topView, View slideView, View bottomView) {

            }

            @Override
            public void onViewSlideConfirm(int position, View topView, View slideView, View bottomView) {

            }
        });

        adapter = new MyCollectAdapter();
        adapter.setOnCollectItemClickListener(new MyCollectCallback() {
            // Each callback redirects to login and stops when the user is not logged in. This one
            // comes from the delete view and leads to deleteCollect.
            @Override
            public void onCollectAdded(MyCollect collect) {
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(getContext());
                    return;
                }

                deleteCollect(collect);
            }

            @Override
            public void onCollectChanged(MyCollect collect) {
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(getContext());
                    return;
                }
                shareCollect(collect);
            }

            // Taps on the row body, name, icon or prices open the goods detail for the item's id.
            @Override
            public void onCollectRemoved(MyCollect collect) {
                if (!LoginUtil.isLoggedIn()) {
                    ThinkRideApp.toLogin(getContext());
                    return;
                }

                MallDelegateHolder.getDelegate().openGoodsDetail(getContext(), collect.getId());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the share parameters from the item's cover, name, price, original price and sale
     * count. The rendered bitmap arrives in the lambda.
     */
    public void shareCollect(MyCollect collect) {
        MallDelegateHolder.getDelegate().shareGoods(
                getActivity(),
                new ShareGoodsParam(
                        collect.getCover(),
                        collect.getName(),
                        collect.getPrice(),
                        collect.getOriginalPrice(),
                        collect.getSaleNum()
                ),
                bitmap -> {
                    // Only one share bitmap is held at a time: the previous one is recycled before
                    // the new one replaces it, and onDestroy recycles the last one.
                    if (shareBitmap != null) {
                        shareBitmap.recycle();
                        shareBitmap = null;
                    }
                    shareBitmap = bitmap;
                    AppUtil.shareBitmapPic(getContext(), shareBitmap, "");
                }
        );
    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void afterSetPresenter() {
        loadCollects();
    }

    @Override
    public void bindView(View v) {
        emptyView = findViewById(R.id.ll_no_data);
        recyclerView = findViewById(R.id.rv_collect);

        initRecyclerView();
    }

    @Override
    public MyCollectPresenter setPresenter() {
        return new MyCollectPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_my_collect;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback makes clicks on rows that are still bound do nothing after
        // destroy.
        if (adapter != null) adapter.setOnCollectItemClickListener(null);
        if (shareBitmap != null) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    @Override
    public void showCollectList(int code, List<MyCollect> collects) {
        hideLoadingDialog();
        // Only code 1 with a non-empty list counts as data. Anything else shows the empty view and
        // leaves the current rows untouched.
        if (code != 1 || collects == null || collects.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        emptyView.setVisibility(View.GONE);

        // The adapter's own list is cleared and refilled in place, then the whole list is redrawn.
        adapter.getData().clear();
        adapter.getData().addAll(collects);
        adapter.notifyDataSetChanged();
    }

    public void deleteCollect(MyCollect collect) {
        showLoadingDialog();
        mPresenter.removeCollect(collect);
    }

    @Override
    public void showCollectResult(int code, String msg, MyCollect collect) {
        LogWrapper.e("删除收藏结果：" + code + "，消息：" + msg);
        hideLoadingDialog();
        // Only code 1 removes the row, which is matched by id. Any other code leaves the list as
        // it is.
        if (code == 1) {
            removeCollectById(collect.getId());
        }
    }

    public void removeCollectById(int id) {
        if (adapter == null) return;
        // The loop walks from the last index down to 0 and stops at the first match from the end.
        // With an empty list, release is -1 and the loop never runs. For example, with three items
        // and the match at index 1, it checks index 2, then index 1, removes that item and closes
        // the open slide menu.
        int curSize = adapter.getData().size(), release = curSize - 1;
        for (int i = release; i < curSize && i >= 0; i--) {
            MyCollect collect = adapter.getData().get(i);
            LogWrapper.e("收藏ID：" + collect.getId() + "，删除ID：" + id);
            if (collect.getId() == id) {
                adapter.getData().remove(i);
                adapter.notifyDataSetChanged();
                recyclerView.closeMenu();
                break;
            }
        }
        // Shows the empty view once the last item is gone, and also when the list was already
        // empty.
        if (adapter.getData().size() == 0) emptyView.setVisibility(View.VISIBLE);
    }
}
