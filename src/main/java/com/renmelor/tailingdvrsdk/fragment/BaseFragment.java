/*
 * Provides the shared setup that the connection and recording screens build on. onAttach stores
 * the context, then onCreateView creates a handler, fetches the DvrUseCase and DvrManager
 * singletons, asks the subclass for its view binding and opens the preferences helper. Subclasses
 * use these protected fields after onCreateView has run. isGetDirectServiceNull must be called
 * before wifiDirectService is read.
 */
package com.renmelor.tailingdvrsdk.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.dvr.DvrManager;
import com.renmelor.tailingdvrsdk.dvr.DvrUseCase;
import com.renmelor.tailingdvrsdk.service.WifiDirectService;
import com.renmelor.tailingdvrsdk.util.SpUtils;

import java.util.Objects;

/**
 * @description: this class is base fragment for all fragment
 */
public abstract class BaseFragment extends Fragment
{
    protected Context context;
    protected Handler handler;
    private ViewBinding binding;
    public SpUtils spUtils;
    protected DvrUseCase dvrUseCase;
    protected DvrManager dvrManager;
    protected WifiDirectService wifiDirectService;

    /**
     * @param inflater           LayoutInflater
     * @param container          ViewGroup
     * @param savedInstanceState Bundle
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A Handler built without a looper argument binds to the calling thread's looper.
        // onCreateView runs on the main thread, so delayed tasks posted here run on the UI thread.
        handler = new Handler();
        dvrUseCase = DvrUseCase.getInstance();
        dvrManager = DvrManager.getInstance();
        // The subclass hook must return a non-null binding, because its root becomes this
        // fragment's view.
        binding = onCreateViewBinding(inflater, container);
        spUtils = new SpUtils(getContext(), "cameraNum");
        return binding.getRoot();
    }

    /**
     * init view binding
     *
     * @param inflater  LayoutInflater
     * @param container ViewGroup
     * @return ViewBinding
     */
    public abstract ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * @param context Context
     */
    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * @return boolean
     */
    protected boolean isGetDirectServiceNull()
    {
        // Refreshes the wifiDirectService field as a side effect, so a caller can use the field
        // right after a false result.
        wifiDirectService = dvrUseCase.getWifiDirectService();
        return Objects.isNull(wifiDirectService);

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the view reference once the view is gone; a new binding is made on the next
        // onCreateView.
        binding = null;
    }

    /**
     * @param resId int
     */
    public void showToastInfo(int resId)
    {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
