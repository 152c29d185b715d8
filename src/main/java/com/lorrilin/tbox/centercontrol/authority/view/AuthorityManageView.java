/*
 * Renders the authority management page: a header with the add-user action and a
 * used-versus-allowed user count, a vertical list of users, and an empty-state text. Rows are
 * drawn by AuthorityManageUserItemView through the shared adapter. Taps on the add button and on a
 * row are passed to the listener, which decides what happens next. setData replaces the list
 * contents each time it is called.
 */
package com.lorrilin.tbox.centercontrol.authority.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.base.IPageActionListener;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.base.SQBaseAdapter;
import com.pelnorex.thinkride.widget.HideLastDividerItemDecoration;
import com.lorrilin.tbox.R;
import com.lorrilin.tbox.centercontrol.authority.IAuthorityManageView;
import com.lorrilin.tbox.centercontrol.authority.IItemAuthorityManageUserView;
import com.lorrilin.tbox.centercontrol.entity.AuthorityUserEntity;
import com.lorrilin.tbox.component.TBoxComponent;

import java.util.List;

public class AuthorityManageView extends PageBaseView<AuthorityManageView.Listener> implements IAuthorityManageView {

    private TextView tvAddUser;
    private TextView tvUserCount;

    private RecyclerView recyclerView;

    private SQBaseAdapter adapter;
    /**
     * Binder that describes how one user row is laid out and filled; the adapter is built around
     * it.
     */
    private IItemAuthorityManageUserView userItemView;
    private TextView tvEmpty;


    public interface Listener extends IPageActionListener {
        void onAddUser();

        void handleItemClick(AuthorityUserEntity authorityUserEntity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == tvAddUser.getId()){
            mListener.onAddUser();
        }
    }

    public AuthorityManageView(BaseProActivity activity, AuthorityManageView.Listener listener) {
        super(activity, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_centercontrol_authority;
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        tvAddUser = findViewById(R.id.tv_add_user);
        tvUserCount = findViewById(R.id.tv_user_count);

        recyclerView = findViewById(R.id.recycler_view);
        tvEmpty = findViewById(R.id.tv_empty);

        userItemView = new AuthorityManageUserItemView();
        adapter = new SQBaseAdapter<>(userItemView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Divider between rows, except after the last row.
        recyclerView.addItemDecoration(new HideLastDividerItemDecoration(mActivity, LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        tvAddUser.setOnClickListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The qualified this points to the field, because the parameter named adapter
                // hides it here; the row's item is cast to a user entity.
                mListener.handleItemClick((AuthorityUserEntity) AuthorityManageView.this.adapter.getItem(position));
            }
        });
    }

    @Override
    public void setData(List<AuthorityUserEntity> data) {
        // The count reads as used over allowed, with a null list counted as 0 and the limit taken
        // from the component's init params; e.g. 3 users with a limit of 5 fills in 3 and 5.
        tvUserCount.setText(getString(R.string.authority_manage_user_count,
                String.valueOf(data == null ? 0 : data.size()),
                String.valueOf(TBoxComponent.getInitParams().getAuthorityUserCount())));

        // On an empty or null list, returning here leaves the adapter's earlier items in place,
        // but the list is hidden behind the empty text.
        if (data == null || data.isEmpty()){
            tvEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            return;
        }
        tvEmpty.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Hands the list to the adapter as its new data set, replacing any earlier rows.
        adapter.setNewInstance(data);
    }
}
