/*
 * Shows one page of skills as a vertical list. newInstance stores the page's rows in the argument
 * bundle, and initView reads them back and hands them to a fresh SkillChildAdapter.
 */
package com.cytefen.thinkride.ft.settings.voice.skills;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.cytefen.thinkride.R;

import java.io.Serializable;
import java.util.List;

public class SkillChildFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public List<String[]> data;
    public  SkillChildAdapter adapter;

    public static SkillChildFragment newInstance(List<String[]> data) {
        SkillChildFragment fragment = new SkillChildFragment();
        Bundle args = new Bundle();
        // The cast requires a Serializable list such as ArrayList; any other List type throws
        // ClassCastException here.
        args.putSerializable("data", (Serializable) data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_skill_child;
    }

    @Override
    public IBasePresenter setPresenter() {
        // No presenter, as this page only displays the rows passed to newInstance.
        return null;
    }

    @Override
    public void afterSetPresenter() {

    }

    @Override
    public void bindView(View view) {

    }

    @Override
    public void beforeInitView() {

    }

    @Override
    public void initView() {
        // Without arguments, data stays null and is passed to the adapter as is.
        if(getArguments() != null) {
            data = (List<String[]>)getArguments().getSerializable("data");
        }
        // The layout fragment_skill_child must contain rv_list, or the cast result is null and the
        // next line fails.
        recyclerView = (RecyclerView) findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SkillChildAdapter();
        adapter.addData(data);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {

    }
}
