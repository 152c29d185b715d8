/*
 * A search page that sends typed text to its listener as queries and shows the results it is
 * handed back. Each edit goes through startExTextWatcher, which strips line breaks and forwards
 * non-empty text via Listener.onEditResult. The results come back through refreshData, which
 * replaces the list contents and sets the footer message. Tapping a row passes that row's
 * LocationSearchResultEntity to Listener.onItemClick, and the back icon finishes the hosting
 * activity.
 */
package com.lorrilin.tbox.centercontrol.authority.adduser.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.HideLastDividerItemDecoration;
import com.lorrilin.data.entity.tbox.LocationSearchResultEntity;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.adduser.IItemLocationSearchView;
import com.lorrilin.tbox.centercontrol.authority.adduser.ILocationSearchView;

import java.util.List;

public class LocationSearchView extends PageBaseView<LocationSearchView.Listener> implements ILocationSearchView {
    private ImageView ivBack;
    private EditText etSearch;
    SQBaseAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Shared between the adapter, which renders rows with it, and refreshData, which passes it the
     * current keyword.
     */
    IItemLocationSearchView iItemLocationSearchView;
    private TextView tvFooter;
    View layoutError;
    View layoutContent;

    public LocationSearchView(BaseProActivity activity, Listener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_search;
    }

    @Override
    public void initView(Bundle savedInstanceState, View content) {
        ivBack = findViewById(R.id.iv_back);
        etSearch = findViewById(R.id.edit_address);
        recyclerView = findViewById(R.id.rv_search_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // HideLastDividerItemDecoration draws vertical dividers between rows; judging by its name,
        // it leaves out the divider after the last row.
        recyclerView.addItemDecoration(new HideLastDividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));

        iItemLocationSearchView = new ItemLocationSearchView();
        adapter = new SQBaseAdapter<>(iItemLocationSearchView);
        // The footer stays below the result rows and carries the status text that refreshData
        // sets.
        View footerView = LayoutInflater.from(mActivity).inflate(R.layout.footer_location_search_result, null);
        tvFooter = footerView.findViewById(R.id.tv_search_foot);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        layoutContent = findViewById(R.id.layout_content);
        layoutError = findViewById(R.id.layout_error);
        // The watcher is attached only after layoutContent and layoutError are looked up, because
        // its onTextChanged touches both of them.
        etSearch.addTextChangedListener(startExTextWatcher);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Position indexes the adapter's data list, which refreshData fills with
                // LocationSearchResultEntity objects only, so the cast matches what was stored.
                LocationSearchResultEntity resultEntity = (LocationSearchResultEntity) adapter.getData().get(position);
                mListener.onItemClick(resultEntity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; finishing the activity applies only when the id
        // is the back icon.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            mActivity.finish();
        }
    }

    @Override
    public void refreshData(String mInputText, List<LocationSearchResultEntity> result) {
        iItemLocationSearchView.setKeyword(mInputText);
        // The adapter's own data list is cleared and refilled in place, and then a single
        // notifyDataSetChanged redraws every row.
        adapter.getData().clear();
        adapter.getData().addAll(result);
        adapter.notifyDataSetChanged();
        // An empty result list shows the no-data text, and any other result list shows the
        // end-of-list text, so the footer always describes the latest query.
        if (result.size() == 0) {
            tvFooter.setText(getString(R.string.search_no_data));
        } else {
            tvFooter.setText(getString(R.string.no_more_data));
        }
    }

    TextWatcher startExTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String result = s.toString();
            // Pressing enter in the field inserts a newline, so this branch removes all line
            // breaks before any search is made.
            if (result.contains("\n")) {
                // Without removing itself first, the setText below would call this same
                // onTextChanged again while it is still running.
                etSearch.removeTextChangedListener(this);
                result = result.replaceAll("\n", "");
                etSearch.setText(result);
                etSearch.setSelection(result.length());
                // The cleaned text is set while the watcher is detached, so it does not trigger a
                // search here; the next edit does.
                etSearch.addTextChangedListener(this);
                return;
            }
            // Every accepted edit hides the error layout and shows the content layout again.
            layoutContent.setVisibility(View.VISIBLE);
            layoutError.setVisibility(View.GONE);
            // For empty text the listener is not called and the list is hidden, so clearing the
            // field clears the visible results.
            if (!TextUtils.isEmpty(result)) {
                LogWrapper.e("搜索地址", result);
                mListener.onEditResult(result
                );
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Callbacks the hosting page implements: onEditResult receives each non-empty query with its
     * newlines removed, and onItemClick receives the tapped result.
     */
    public interface Listener extends IPageActionListener {
        void onItemClick(LocationSearchResultEntity result);

        void onEditResult(String s);
    }
}
