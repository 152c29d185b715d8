package net.sytaren.baidumap.view.group;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CopyOnWriteArrayList;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.baidumap.R;
import net.sytaren.baidumap.base.BaseFloatChildView;
import net.sytaren.baidumap.inter.GroupInfoUserChangeListener;
import net.sytaren.baidumap.model.GroupUserInfo;
import net.sytaren.baidumap.utils.GroupInfoManager;
import net.sytaren.baidumap.view.group.adapter.GroupCardAdapter;

/**
 * The group's map controls: a card for each member of the group, kept in step as members join
 * and leave, and the button that shows all of them on the map or goes back to the own position.
 */
public class GroupTalkView extends BaseFloatChildView implements GroupInfoUserChangeListener {
    private static final String TAG = "GroupTalkView";

    private GroupCardAdapter cardAdapter;
    private TextView tvSeeAll;
    private boolean seeAll;

    public GroupTalkView(Context context) {
        super(context, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_talk_view;
    }

    @Override
    protected void initView(Context context) {
        RecyclerView rvMembers = findViewById(R.id.rv_group_member);
        rvMembers.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        cardAdapter = new GroupCardAdapter(new CopyOnWriteArrayList<>(GroupInfoManager.get().getGroupUserInfoList()));
        rvMembers.setAdapter(cardAdapter);
        tvSeeAll = findViewById(R.id.tv_see_all);
        tvSeeAll.setOnClickListener(view -> {
            if (seeAll) {
                GroupInfoManager.get().exitSeeAll();
            } else {
                GroupInfoManager.get().seeAll();
            }
            seeAll = !seeAll;
            tvSeeAll.setSelected(seeAll);
        });
    }

    @Override
    public void onAdded(Bundle arguments) {
        super.onAdded(arguments);
        GroupInfoManager.get().setListener(this);
    }

    @Override
    public void onRemoved() {
        super.onRemoved();
        GroupInfoManager.get().removeListener(this);
    }

    public void onGroupUserChange() {
        CBThreadPoolExecutor.runOnMainThread(() -> {
            cardAdapter.setDatas(new CopyOnWriteArrayList<GroupUserInfo>(GroupInfoManager.get().getGroupUserInfoList()));
            cardAdapter.notifyDataSetChanged();
        });
    }

    public void updateGroupMark(Location location, String nickName, long userId, boolean iconIsChange) {
    }

    public void seeAll(boolean seeAll) {
        this.seeAll = seeAll;
        CBThreadPoolExecutor.runOnMainThread(() -> tvSeeAll.setSelected(seeAll));
    }

    public void exitSeeAll(boolean exitSeeAll) {
        seeAll(!exitSeeAll);
    }

    @Override
    public String selfTag() {
        return TAG;
    }
}
