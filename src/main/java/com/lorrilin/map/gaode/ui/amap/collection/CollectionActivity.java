/*
 * Screen listing the user's saved places: two fixed rows (types 1 and 2, the home and
 * company-or-school views) plus a drag-sortable RecyclerView of frequent places that ends in an
 * add footer. It forwards every click and query to CollectionPresenter and draws the results
 * through the CollectionContract.View callbacks. MoveCallBack reports drags to itemMove, which
 * stores clamped positions in the presenter. The touch-up seen in dispatchTouchEvent then asks the
 * presenter to apply them. Picking a place that passes the distance check posts a sticky
 * InputCompleteEvent and closes the screen, while EventBus events trigger reloads.
 */
package com.lorrilin.map.gaode.ui.amap.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.MessageEvent;
import com.lorrilin.data.entity.FrequentPlace;
import com.lorrilin.data.entity.SpecialAddress;
import com.lorrilin.map.common.event.InputCompleteEvent;
import com.lorrilin.map.common.info.AddressInput;
import com.lorrilin.map.common.info.LatLng;
import com.lorrilin.map.common.mvp.CollectionContract;
import com.lorrilin.map.common.mvp.CollectionPresenter;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.adapter.FrequentPlaceAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.add.AddFrequentPlaceActivity;
import com.lorrilin.map.gaode.ui.amap.collection.event.FrequentPlaceInsertEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionContract.View, MoveListener,
    OnItemClickListener {

    RelativeLayout homeRl;

    RelativeLayout companyRl;

    QMUITopBarLayout topBar;

    RecyclerView recyclerView;

    private FrequentPlaceAdapter adapter;

    ImageView deleteHomeIv;

    ImageView deleteCompanyIv;

    /**
     * Filled by bindView in a fixed order: 0 home name, 1 home address, 2 company-or-school name,
     * 3 company-or-school address. showSpecialAddress reads it by these indices, so the add order
     * must not change.
     */
    List<TextView> textViewList = new ArrayList<>();

    /**
     * Kept so onDestroy can detach this activity from the drag callback; it is null after destroy.
     */
    private MoveCallBack moveCallBack;

    /**
     * Launches this screen from any context, with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CollectionPresenter setPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mContentView = LayoutInflater.from(this).inflate(R.layout.activity_collection, null);
        setContentView(mContentView);
        // bindView must run before initTopBar and initRecycler, which use the fields it assigns.
        bindView();
        initTopBar();
        initRecycler();
        // The three queries start after the adapter exists; their results arrive in
        // showFrequentPlaces and in showSpecialAddress for types 1 and 2.
        mPresenter.queryFrequentPlaces();
        mPresenter.queryAddedSpecialAddress(1);
        mPresenter.queryAddedSpecialAddress(2);
        // Registration comes last, so the subscribers below get no non-sticky events posted while
        // the screen is still being built.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Clears both listeners so the adapter and the drag callback no longer point back at this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        adapter.setListener(null);
        moveCallBack.setListener(null);
        moveCallBack = null;
        super.onDestroy();
    }

    /**
     * Shared handler set in bindView for the two rows and the two delete icons; 1 selects the home
     * entries and 2 the company-or-school entries when calling the presenter.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_delete_home) {
            mPresenter.deleteSpecialAddress(1);
        } else if (id == R.id.iv_delete_company_or_school) {
            mPresenter.deleteSpecialAddress(2);
        } else if (id == R.id.rl_home) {
            mPresenter.gotoSpecialAddress(1);
        } else if (id == R.id.rl_company_or_school) {
            mPresenter.gotoSpecialAddress(2);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Uses the adapter field, not the parameter, to fetch the tapped FrequentPlace; the
        // distance check answers through showCheckDistanceResult(int, FrequentPlace).
        FrequentPlace frequentPlace = this.adapter.getData().get(position);
        mPresenter.checkDistance(frequentPlace);
    }

    /**
     * 新增收藏地点成功, 订阅成功事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCollectionAdded(FrequentPlaceInsertEvent event) {
        // Type 3 is the value this screen passes to AddFrequentPlaceActivity for a frequent place,
        // so only that new place is fetched by name. Any other type reloads that fixed address
        // row.
        if (event.getType() == 3) {
            mPresenter.queryAddedFrequentPlace(event.getName());
        } else {
            mPresenter.queryAddedSpecialAddress(event.getType());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int code = messageEvent.getCode();
        // Only code 147 reloads the whole frequent-place list; other codes are ignored.
        if (code == 147) {
            mPresenter.queryFrequentPlaces();
        }
    }

    @Override
    public void initTopBar() {
        // Hides the divider and paints the separator white, then puts a custom title in the center
        // and adds a back button that just finishes the activity.
        topBar.setBottomDividerAlpha(0);
        topBar.updateBottomSeparatorColor(Color.WHITE);
        TextView titleView = getTitleView();
        topBar.setCenterView(titleView);
        topBar.addLeftImageButton(R.drawable.sq_icon_back, QMUIViewHelper.generateViewId())
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
    }

    @Override
    public TextView getTitleView() {
        TextView titleView = new TextView(this);
        titleView.setText(getString(R.string.my_collection));
        // The size is given in raw pixels because getDimensionPixelSize has already converted the
        // dimension.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        titleView.setTextColor(getResources().getColor(R.color.textColor));
        return titleView;
    }

    @Override
    public void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; rows arrive later through freshData or addFrequentPlace.
        adapter = new FrequentPlaceAdapter(R.layout.item_frequent_place_list, new ArrayList<>());
        adapter.setListener(this);
        View footView = LayoutInflater.from(this).inflate(R.layout.footer_view_add_frequent_place, null);
        footView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The footer is the only entry point for adding a frequent place; the presenter's
                // answer comes back in showCheckFrequentPlaceResult.
                mPresenter.checkAddFrequentPlace();
            }
        });
        adapter.setContextWeakReferenceAndFooterView(this, footView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        adapter.freshData(new ArrayList<FrequentPlace>());
        // ItemTouchHelper drives dragging through MoveCallBack, which reports positions back to
        // itemMove.
        moveCallBack = new MoveCallBack(this);
        ItemTouchHelper helper = new ItemTouchHelper(moveCallBack);
        helper.attachToRecyclerView(recyclerView);
    }

    @Override
    public void doItemMove(int currentPosition, int destinationPosition) {
        // Contract callback that asks the presenter to move the adapter's item between the two
        // positions, then redraws the whole list, since more than one row may have shifted.
        mPresenter.moveDataItem(adapter, currentPosition, destinationPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showFrequentPlaces(List<FrequentPlace> frequentPlaces) {
        LogWrapper.e("常去点列表", "places.size is " + (frequentPlaces == null ? 0 : frequentPlaces.size()));
        // The log handles null first; a null list keeps the current rows instead of clearing them.
        if (adapter == null) {
            return;
        }
        if (frequentPlaces == null) {
            return;
        }
        adapter.freshData(frequentPlaces);
    }

    @Override
    public void showAddedFrequentPlace(FrequentPlace place) {
        // Appends a single place, as fetched after an insert event of type 3.
        adapter.addFrequentPlace(place);
    }

    @Override
    public void showSpecialAddress(int type, SpecialAddress specialAddress) {
        LogWrapper.e("查询特殊地址", "结果");
        // With no address, the row shows the to_setting text and hides its delete icon; otherwise
        // it shows the name and the icon. Indices 1 and 3 are the address views per bindView's
        // order. Types other than 1 and 2 change nothing.
        if (type == 1) {
            textViewList.get(1).setText(
                specialAddress == null ? getString(R.string.to_setting) : specialAddress.getName());
            deleteHomeIv.setVisibility(specialAddress == null ? View.GONE : View.VISIBLE);
        } else if (type == 2) {
            textViewList.get(3).setText(
                specialAddress == null ? getString(R.string.to_setting) : specialAddress.getName());
            deleteCompanyIv.setVisibility(specialAddress == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showDeleteSpecialAddressResult(int type, int result) {
        // Any result other than 1 leaves the row as it is; on 1 the row is reset by drawing it as
        // if no address were stored.
        if (result != 1) {
            LogWrapper.e("删除地址", "失败");
            return;
        }
        showSpecialAddress(type, null);
    }

    @Override
    public void gotoSpecialAddress(int type, SpecialAddress specialAddress) {
        // An unset fixed address opens the add screen for that type instead of routing; a set one
        // goes through the same distance check as list items.
        if (specialAddress == null) {
            AddFrequentPlaceActivity.start(this, type);
            return;
        }
        mPresenter.checkDistance(specialAddress);
    }

    @Override
    public void showCheckFrequentPlaceResult(boolean canAdd) {
        // false shows the number_max text; true opens the add screen with type 3.
        if (canAdd) {
            AddFrequentPlaceActivity.start(this, 3);
        } else {
            Toasty.show(this, getString(R.string.number_max));
        }
    }

    @Override
    public void showCheckDistanceResult(int result, FrequentPlace place) {
        // Result 3 shows the network_error text, 2 shows start_can_not_equals_end, 1 hands the
        // place on, and other values do nothing. Example: result 1 for a place at lat 30.1, lng
        // 120.2 posts an AddressInput of kind 2 carrying LatLng(30.1, 120.2).
        if (result == 3) {
            Toasty.show(this, getString(R.string.network_error));
            return;
        }
        if (result == 2) {
            Toasty.show(this, getString(R.string.start_can_not_equals_end));
            return;
        }
        if (result == 1) {
            // Posted sticky so a subscriber that registers after this activity finishes still
            // receives the chosen address.
            EventBus.getDefault().postSticky(
                new InputCompleteEvent(null,
                    new AddressInput(2,
                        place.getName(),
                        place.getAddress(),
                        new LatLng(place.getLat(), place.getLng())),
                    null));
            finish();
        }
    }

    @Override
    public void showCheckDistanceResult(int result, SpecialAddress specialAddress) {
        // Same result handling as the FrequentPlace overload, taking name, address and coordinates
        // from the SpecialAddress instead.
        if (result == 3) {
            Toasty.show(this, getString(R.string.network_error));
            return;
        }
        if (result == 2) {
            Toasty.show(this, getString(R.string.start_can_not_equals_end));
            return;
        }
        if (result == 1) {
            EventBus.getDefault().postSticky(
                new InputCompleteEvent(null,
                    new AddressInput(2,
                        specialAddress.getName(),
                        specialAddress.getAddress(),
                        new LatLng(specialAddress.getLat(), specialAddress.getLng())),
                    null));
            finish();
        }
    }

    @Override
    public void itemMove(int fromPosition, int toPosition) {
        LogWrapper.e("item被拖动", "fromPosition：" + fromPosition + " toPosition：" + toPosition);
        // Clamps the target into the list. With 4 items, a drag from 2 to -1 becomes 0 and one
        // from 1 to 5 becomes 3; equal positions pass unchanged. The values are only stored here,
        // not applied.
        if (fromPosition > toPosition) {
            toPosition = toPosition < 0 ? 0 : toPosition;
        } else if (fromPosition < toPosition) {
            toPosition = toPosition >= adapter.getData().size() ? adapter.getData().size() - 1 : toPosition;
        }
        mPresenter.setCurrentPosition(fromPosition, toPosition);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Each gesture start resets the stored move to (0, 0), and each finger lift asks the
        // presenter to apply it, so a drag is committed once, when it ends. The null checks cover
        // touches that arrive before mPresenter is set.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mPresenter != null) {
            LogWrapper.e("位置拖动", "重置");
            mPresenter.setCurrentPosition(0, 0);
        }
        if (ev.getAction() == MotionEvent.ACTION_UP && mPresenter != null) {
            LogWrapper.e("位置拖动", "执行");
            mPresenter.checkItemMove();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void bindView() {
        homeRl = findViewById(R.id.rl_home);
        topBar = findViewById(R.id.top_bar);
        recyclerView = findViewById(R.id.recyclerview);
        deleteHomeIv = findViewById(R.id.iv_delete_home);
        companyRl = findViewById(R.id.rl_company_or_school);
        deleteCompanyIv = findViewById(R.id.iv_delete_company_or_school);
        textViewList.add((TextView) findViewById(R.id.tv_home_name));
        textViewList.add((TextView) findViewById(R.id.tv_home_address));
        textViewList.add((TextView) findViewById(R.id.tv_company_or_school_name));
        textViewList.add((TextView) findViewById(R.id.tv_company_or_school_address));

        // The two rows and two delete icons all share onClick.
        findViewById(R.id.rl_home).setOnClickListener(this);
        findViewById(R.id.iv_delete_home).setOnClickListener(this);
        findViewById(R.id.iv_delete_company_or_school).setOnClickListener(this);
        findViewById(R.id.rl_company_or_school).setOnClickListener(this);
    }
}
