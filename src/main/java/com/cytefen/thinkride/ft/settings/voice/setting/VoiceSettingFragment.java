/*
 * Voice settings page with two lists: permission rows from PermissionPresenter and
 * question-and-answer pairs from VoiceSettingPresenter. initView registers with EventBus, finds
 * both lists, builds their adapters and then loads the permissions. The answers to
 * loadSpeechProblems arrive through addQaItems. A tap on a row's open control reaches onOpenClick,
 * which passes it to the PermissionPresenter. onSettingChanged, called by the host activity,
 * redraws the permission list, and the EventBus registration lasts until onDestroyView.
 */
package com.cytefen.thinkride.ft.settings.voice.setting;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.mine.permission.ShowPermissionsAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.Permission;
import unnamed.PermissionChangeEvent;
import unnamed.PermissionPresenter;
import unnamed.VoiceSettingPresenter;

public class VoiceSettingFragment extends BaseFragment<VoiceSettingPresenter> implements ShowPermissionsAdapter.OpenClickListener {

    public PermissionPresenter voicePermissionManager;
    public RecyclerView permissionList;
    public ShowPermissionsAdapter permissionAdapter;
    public RecyclerView qaList;
    public VoiceSettingAdapter qaAdapter;

    @Override
    public VoiceSettingPresenter setPresenter() {
        return new VoiceSettingPresenter();
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_voice_setting;
    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Done before the lists exist, so registration happens even if the setup below fails.
        registerEventBus();
        permissionList = findViewById(R.id.rv_list);
        qaList = findViewById(R.id.rv_list_qa);

        setupLists();
        loadPermissions();
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Both adapters are created before loadSpeechProblems, so addQaItems always has qaAdapter to
     * add to.
     */
    public final void setupLists() {
        permissionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        permissionAdapter = new ShowPermissionsAdapter(R.layout.item_show_permission);
        permissionAdapter.setOpenListener(this);
        permissionList.setAdapter(permissionAdapter);

        qaList.setLayoutManager(new LinearLayoutManager(getActivity()));
        qaAdapter = new VoiceSettingAdapter();
        qaList.setAdapter(qaAdapter);
        mPresenter.loadSpeechProblems(getContext());
    }

    public void loadPermissions() {
        // A new PermissionPresenter is made for the host activity on each call. Rows are added
        // before refreshStatuses, so the adapter already holds them when statuses are refreshed.
        voicePermissionManager = new PermissionPresenter(getActivity());
        permissionAdapter.addData(voicePermissionManager.createCallItems());
        permissionAdapter.notifyDataSetChanged();

        voicePermissionManager.refreshStatuses();
    }

    public void onSettingChanged(int type, Permission permission) {
        // Redraws every permission row from the data the adapter already holds.
        permissionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onOpenClick(Permission item) {
        voicePermissionManager.onItemClicked(item);
    }

    public final void registerEventBus() {
        // The check is needed because EventBus throws if the same subscriber registers twice,
        // which could happen if the view is created again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public final void unregisterEventBus() {
        // The guard makes this a no-op when the fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PermissionChangeEvent event) {
        permissionAdapter.getData();
        throw null;
    }

    /**
     * Appends the rows, so repeated calls add more rows without removing duplicates.
     */
    public void addQaItems(List<String[]> items) {
        qaAdapter.addData(items);
    }
}
