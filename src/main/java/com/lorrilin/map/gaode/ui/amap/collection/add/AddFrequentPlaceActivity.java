/*
 * Lets the user pick a home, company or frequent place, either from stored address history or from
 * keyword input tips, and passes the choice to AddFrequentPlacePresenter for insertion. onCreate
 * binds views, reads the place type from the intent, sets up the history and search lists, then
 * asks for 20 history entries. Typing in the address box starts searches, and their tips come back
 * through handleOnGetInputtips into currentTipList. A click on a history row or a tip calls
 * insertFrequentPlace for type 3 or insertSpecialAddress for any other type. showInsertResult
 * posts a FrequentPlaceInsertEvent and closes the screen when the result is 1.
 */
package com.lorrilin.map.gaode.ui.amap.collection.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.cytefen.toast.Toasty;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.lorrilin.data.entity.AddressHistory;
import com.lorrilin.map.gaode.R;
import com.lorrilin.map.gaode.ui.amap.collection.event.FrequentPlaceInsertEvent;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryAdapter;
import com.lorrilin.map.gaode.ui.amap.collection.history.AddressHistoryWrapper;
import com.lorrilin.map.gaode.ui.amap.collection.history.WhiteSearchResultAdapter;
import com.lorrilin.map.gaode.ui.amap.input.TipWrapper;
import com.lorrilin.map.gaode.ui.amap.route.ClearHistoryEvent;
import com.lorrilin.map.gaode.util.ShowDialogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加常去地点页面
 */
public class AddFrequentPlaceActivity extends BaseActivity<AddFrequentPlacePresenter> implements AddFrequentPlaceContract.View, OnItemClickListener {

    private AddressHistoryAdapter historyAdapter;
    private WhiteSearchResultAdapter resultAdapter;
    private static final String INTENT_DATA_KEY_TYPE = "type";
    /**
     * Place kind read from the intent in onCreate, defaulting to 3. Only 3 sends clicks to
     * insertFrequentPlace; every other value goes to insertSpecialAddress, while the hint treats 1
     * and 2 as home and company.
     */
    private int type;

    ImageView ivBack;
    EditText etAddress;
    RecyclerView historyRecyclerView, searchRecyclerView;

    /**
     * Holds the tips from the latest non-empty search that have a point, sorted by distance.
     * onItemClick indexes it with the search-list position, so it must match what resultAdapter
     * was last given.
     */
    private List<TipWrapper> currentTipList = new ArrayList<>();

    View layoutContent, layoutError;

    /**
     * The type passed here decides both the input hint and which insert method a click uses.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, AddFrequentPlaceActivity.class);
        starter.putExtra(INTENT_DATA_KEY_TYPE, type);
        context.startActivity(starter);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_retry) {
            // Retry shows the content again and repeats the search for the current text, or hides
            // the result list when the box is empty.
            layoutContent.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            if (TextUtils.isEmpty(etAddress.getText().toString())) {
                searchRecyclerView.setVisibility(View.GONE);
            } else {
                mPresenter.searchAddress(getApplicationContext(), etAddress.getText().toString());
                searchRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected AddFrequentPlacePresenter setPresenter() {
        return new AddFrequentPlacePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View mView = LayoutInflater.from(this).inflate(R.layout.activity_add_collection, null);
        setContentView(mView);

        bindView();
        // 3 is used when the starter sent no type extra.
        type = getIntent().getIntExtra(INTENT_DATA_KEY_TYPE, 3);

        // Both adapters must exist before queryHistory is called, because the history response is
        // drawn through historyAdapter in showHistories.
        initHistoryRecycler();
        initSearchResultRecycler();
        // First page of history is 20 entries; the footer's load-more later asks for 100.
        mPresenter.queryHistory(20);

        // Type 1 picks the home hint, 2 the company hint, and any other value the frequent-place
        // hint.
        etAddress.setHint(getString(type == 1 ? R.string.input_home_address : type == 2 ? R.string.input_company_address : R.string.input_frequent_address));
        etAddress.addTextChangedListener(startExTextWatcher);

        etAddress.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent 为 null 时（软键盘动作）不处理
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // An Enter key event is only logged; returning false in both branches leaves
                    // the editor's default handling in place.
                    LogWrapper.e("常去点文字变化", "回车");
                    return false;
                }
                return false;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initHistoryRecycler() {
        WeakReference<Context> mViewReference = new WeakReference<>(this);

        View footView = LayoutInflater.from(mViewReference.get()).inflate(R.layout.foot_clear_history, null);

        footView.findViewById(R.id.tv_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear dialog opens only when the history list has entries, so tapping clear
                // on an empty list does nothing.
                if (historyAdapter != null && historyAdapter.getData().size() > 0) {
                    showClearHistoryDialog();
                }
            }
        });
        footView.findViewById(R.id.tv_foot).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // More history is requested only in the Normal state, and then 100 entries are
                // asked for; the response arrives through showHistories.
                if (historyAdapter.getState() != AddressHistoryAdapter.State.Normal) return;
                mPresenter.queryHistory(100);
            }
        });
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        historyAdapter = new AddressHistoryAdapter(R.layout.item_address_history, new ArrayList<>());
        historyAdapter.setContextWeakReference(AddFrequentPlaceActivity.this);
        historyAdapter.setFootView(footView);

        historyRecyclerView.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(AddFrequentPlaceActivity.this);

        // The list starts empty in the End state, so load-more is inert until a history response
        // sets a new state.
        historyAdapter.freshData(new ArrayList<>(), AddressHistoryAdapter.State.End);
    }

    @Override
    public void initSearchResultRecycler() {
        searchRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        resultAdapter = new WhiteSearchResultAdapter(R.layout.item_search_result_white, new ArrayList<>());

        View footer = LayoutInflater.from(AddFrequentPlaceActivity.this).inflate(R.layout.footer_view_address_search_result, null);
        resultAdapter.setFooter(footer);

        searchRecyclerView.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(AddFrequentPlaceActivity.this);
    }

    @Override
    public void handleOnGetInputtips(List<Tip> tipList, int rCode, String currentKeyWord) {
        try {
            // A null or empty tip list changes nothing, so the previously shown results and
            // currentTipList stay as they were.
            if (tipList != null && tipList.size() > 0) {
                currentTipList.clear();
                for (Tip tip : tipList) {
                    // Tips without a point are dropped, so every entry the user can click has
                    // coordinates.
                    if (tip.getPoint() == null) {
                        continue;
                    }
                    currentTipList.add(new TipWrapper(tip));
                }
                LogWrapper.e("搜索结果", "currentTipList.size is " + currentTipList.size() + ",tipList.size is " + tipList.size());
                // If every tip lacked a point, the empty list is shown with the search_no_data
                // footer text.
                if (currentTipList.size() == 0) {
                    resultAdapter.freshData(currentKeyWord, currentTipList, getString(R.string.search_no_data));
                } else {
                    // Sorts ascending by line distance: distances 800, 120, 300 become 120, 300,
                    // 800, and equal distances compare as 0.
                    Collections.sort(currentTipList, new Comparator<TipWrapper>() {
                        @Override
                        public int compare(TipWrapper tipWrapper1, TipWrapper tipWrapper2) {
                            return tipWrapper1.getLineDistance() > tipWrapper2.getLineDistance() ? 1
                                    : (tipWrapper1.getLineDistance() < tipWrapper2.getLineDistance() ? -1 : 0);
                        }
                    });
                    resultAdapter.freshData(currentKeyWord, currentTipList, getString(R.string.no_more_data));
                }
            }
        } catch (Exception e) {
            // Any exception while filtering, sorting or showing the tips is reduced to a search
            // error toast.
            Toasty.show(this, R.string.search_error_tip);
        }
    }

    /**
     * 展示插入后的结果
     *
     * @param toName 名字
     * @param result 结果
     */
    @Override
    public void showInsertResult(String toName, Integer result) {
        // Result 1 posts the event and closes the screen, 2 shows the address_added message, 3
        // shows fail_add_frequent, and any other value is ignored.
        switch (result) {
            case 1:
                // The event carries the place type and name to subscribers before the activity
                // finishes.
                EventBus.getDefault().post(new FrequentPlaceInsertEvent(type, toName));
                finish();
                break;
            case 2:
                Toasty.normal(this, getString(R.string.address_added), Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toasty.normal(this, getString(R.string.fail_add_frequent), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void showHistories(List<AddressHistory> addressHistories, AddressHistoryAdapter.State state) {
        // A null history list is shown as an empty one, so the adapter never receives null.
        if (addressHistories == null) {
            addressHistories = new ArrayList<>();
        }
        historyAdapter.freshData(addressHistories, state);
    }

    @Override
    public void showClearHistoriesResult(int result) {
        // Only result 1 is handled; any other value leaves the list untouched.
        switch (result) {
            case 1:
                EventBus.getDefault().post(new ClearHistoryEvent());
                // The list is emptied in End state, so the footer's load-more stays inert until a
                // later Normal state.
                historyAdapter.freshData(new ArrayList<>(), AddressHistoryAdapter.State.End);
                break;
        }
    }

    @Override
    public void showClearHistoryDialog() {
        ShowDialogUtil.showClearHistoryDialog(this, new NormalDialog.OnConfirmClickListener() {
            @Override
            public void onClick(View v) {
                // The history is cleared only after the dialog's confirm click.
                mPresenter.clearAddressHistory();
            }
        });
    }

    /**
     * 从历史地点或搜索结果中插入常去地点或特殊地址
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (adapter == historyAdapter) {
            // Positions at or past the history data size are ignored.
            if (historyAdapter.getData().size() <= position) {
                return;
            }
            AddressHistoryWrapper historyWrapper = historyAdapter.getData().get(position);
            AddressHistory history = historyWrapper.getHistory();

            // Type 3 stores the entry as a frequent place; any other type is passed to
            // insertSpecialAddress together with the entry.
            if (type == 3) {
                mPresenter.insertFrequentPlace(history);
            } else {
                mPresenter.insertSpecialAddress(type, history);
            }
        } else if (adapter == resultAdapter) {
            LogWrapper.e("点击选择地址", "currentTipList.size is " + currentTipList.size() + ",position is " + position);
            // The position indexes currentTipList directly; with 5 tips, position 5 is ignored.
            if (currentTipList.size() <= position) {
                return;
            }
            TipWrapper tipWrapper = currentTipList.get(position);
            Tip tip = tipWrapper.getTip();
            if (tip == null) return;
            // The point is checked again here, so a tip without coordinates is never inserted.
            if (tip.getPoint() == null) {
                return;
            }
            if (type == 3) {
                mPresenter.insertFrequentPlace(tip);
            } else {
                mPresenter.insertSpecialAddress(type, tip);
            }
        }
    }

    /**
     * Must run right after setContentView, because every later step uses these views. The back
     * icon and retry button both route clicks to onClick.
     */
    private void bindView() {
        ivBack = findViewById(R.id.iv_back);
        etAddress = findViewById(R.id.edit_address);
        historyRecyclerView = findViewById(R.id.rv_history);
        searchRecyclerView = findViewById(R.id.rv_search_result);

        findViewById(R.id.iv_back).setOnClickListener(this);
        layoutContent = findViewById(R.id.layout_content);
        layoutError = findViewById(R.id.layout_error);
        findViewById(R.id.btn_retry).setOnClickListener(this);
    }

    /*--------------------搜索功能-----------------*/
    TextWatcher startExTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String keyword = s.toString();
            // A pasted or typed newline is stripped: "abc\n" becomes "abc" with the cursor at 3,
            // and no search runs for that change.
            if (keyword.contains("\n")) {//说明点了回车
                //去掉当前监听并将处理过后的值再次赋值
                etAddress.removeTextChangedListener(startExTextWatcher);
                s = s.toString().replaceAll("\n", "");
                etAddress.setText(s);
                etAddress.setSelection(s.length());
                etAddress.addTextChangedListener(startExTextWatcher);
                return;
            }

            // Any text change hides the error layout and shows the content again.
            layoutContent.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);

            // An empty keyword hides the result list without searching, and the last results stay
            // in the adapter.
            if (!TextUtils.isEmpty(keyword)) {
                LogWrapper.e("搜索地址", keyword);
                mPresenter.searchAddress(getApplicationContext(), keyword);
                searchRecyclerView.setVisibility(View.VISIBLE);
            } else {
                searchRecyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
