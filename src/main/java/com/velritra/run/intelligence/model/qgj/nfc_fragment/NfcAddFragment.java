/*
 * Shows the card list held by the shared list view model in a recycler view and asks for a load
 * when the tab is entered. The binding, adapter and observer all use one view model instance,
 * either passed in or taken from the parent fragment. The view model's pageIndetir flag, which
 * NfcInitFragment sets to 0 on resume, decides whether resuming here requests a new load.
 */
package com.velritra.run.intelligence.model.qgj.nfc_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.FragmentNfcAddBinding;
import com.velritra.run.intelligence.model.qgj.adapter.QgjNfcAddAdapter;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

public class NfcAddFragment extends BaseFragment {

    private FragmentNfcAddBinding mBinding;
    private QgjNfcListViewModel mViewModel;
    private QgjNfcAddAdapter qgjNfcAddAdapter;

    /**
     * Holds the last list delivered by addCardList. It starts empty and is replaced, not merged,
     * on each delivery.
     */
    List<NFCByQgjBean.ContentData.UserKeysData> contentIfNotHandled = new ArrayList<>();

    public NfcAddFragment(){
    }

    /**
     * getInstance passes the view model through here. The no-arg constructor, through which the
     * system rebuilds the tab, leaves mViewModel null until onCreateView takes the list screen's.
     */
    public NfcAddFragment(QgjNfcListViewModel mViewModel){
        this.mViewModel=mViewModel;
    }


    public static NfcAddFragment getInstance(QgjNfcListViewModel mViewModel) {
        return new NfcAddFragment(mViewModel);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentNfcAddBinding.inflate(inflater,container,false);
        // A tab that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the view model of the list screen that hosts it.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(QgjNfcListViewModel.class);
        }
        // This must come after the null check above so the layout never binds a null view model.
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
    }

    @Override
    public void addEventListener() {
        // The lambda parameter shadows the field, which is why the field is assigned through this.
        // setBeans relies on the adapter that setupRecyclerView creates in onViewCreated.
        mViewModel.addCardList.observe(this, contentIfNotHandled -> {
            this.contentIfNotHandled = contentIfNotHandled;
            getActivity().runOnUiThread(() -> qgjNfcAddAdapter.setBeans(this.contentIfNotHandled));
        });
    }

    @Override
    public void removeEventListener() {

    }


    public void setupRecyclerView(){

        RecyclerViewUtils.initLinearRecyclerView(getContext(),mBinding.rlInitNfc,0F,R.color.white);
        // The adapter receives the same view model as the binding.
        qgjNfcAddAdapter = new QgjNfcAddAdapter(getContext(),mViewModel);
        mBinding.rlInitNfc.setAdapter(qgjNfcAddAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // pageIndetir works as a one-shot flag. For example, after NfcInitFragment's resume sets
        // it to 0, the first resume here fires addCardLoadEvent and sets it to 1. Later resumes
        // then skip the load until it is reset.
        if (mViewModel.pageIndetir.get()==0) {
            mViewModel.addCardLoadEvent.set(new Event<>(""));
            mViewModel.pageIndetir.set(1);
        }
    }

}
