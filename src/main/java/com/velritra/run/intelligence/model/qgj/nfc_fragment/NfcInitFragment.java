/*
 * Shows the factory card list from the shared view model in a recycler view and requests that list
 * again on every resume. Data arrives through a property-changed callback on factoryCardList,
 * which hands the event's unhandled content to the adapter. Resuming also resets the shared
 * pageIndetir flag to 0, so NfcAddFragment loads its own list on its next resume.
 */
package com.velritra.run.intelligence.model.qgj.nfc_fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.velritra.run.intelligence.R;
import com.velritra.run.intelligence.base.BaseFragment;
import com.velritra.run.intelligence.base.Event;
import com.velritra.run.intelligence.databinding.FragmentNfcInitBinding;
import com.velritra.run.intelligence.model.qgj.adapter.QgjNfcInitAdapter;
import com.velritra.run.intelligence.model.qgj.bean.NFCByQgjBean;
import com.velritra.run.intelligence.model.qgj.viewmodel.QgjNfcListViewModel;
import com.velritra.run.intelligence.model.util.RecyclerViewUtils;

import java.util.List;

public class NfcInitFragment extends BaseFragment {
    private FragmentNfcInitBinding mBinding;
    private QgjNfcListViewModel mViewModel;
    private QgjNfcInitAdapter qgjNfcInitAdapter;

    public NfcInitFragment(){
    }

    /**
     * getInstance passes the view model in here. Through the no-argument constructor it stays null
     * until onCreateView takes it from the parent fragment.
     */
    public NfcInitFragment(QgjNfcListViewModel mViewModel){
        this.mViewModel=mViewModel;
    }
    public static NfcInitFragment getInstance(QgjNfcListViewModel mViewModel) {
        return new NfcInitFragment(mViewModel);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding =   FragmentNfcInitBinding.inflate(inflater,container,false);
        // A tab that the system rebuilt through the no-argument constructor, e.g. after a
        // rotation, takes the view model of the list screen that hosts it.
        if (mViewModel == null) {
            mViewModel = new ViewModelProvider(requireParentFragment()).get(QgjNfcListViewModel.class);
        }
        // This must follow the null check so the layout never binds a null view model.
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
        // The callback runs on each change of factoryCardList and reads the current event. It
        // depends on the adapter from setupRecyclerView already existing.
        mViewModel.factoryCardList.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                List<NFCByQgjBean.ContentData.PreKeysData> contentIfNotHandled = mViewModel.factoryCardList.get().getContentIfNotHandled();
                qgjNfcInitAdapter.setBeans(contentIfNotHandled);
            }
        });
    }

    @Override
    public void removeEventListener() {

    }


    public void setupRecyclerView(){

        RecyclerViewUtils.initLinearRecyclerView(getContext(),mBinding.rlInitNfc,0F,R.color.white);
        // The adapter receives the same view model as the binding.
        qgjNfcInitAdapter = new QgjNfcInitAdapter(getContext(),mViewModel);
        mBinding.rlInitNfc.setAdapter(qgjNfcInitAdapter);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A fresh Event is set on each resume, so a load is requested every time this tab resumes,
        // not only the first.
        mViewModel.forceCardLoadEvent.set(new Event<>(""));
        // The 1 left by NfcAddFragment goes back to 0 here, which lets that tab fire
        // addCardLoadEvent again on its next resume.
        mViewModel.pageIndetir.set(0);
    }

}
