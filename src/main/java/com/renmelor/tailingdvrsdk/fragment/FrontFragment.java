/*
 * Lists the front camera's recordings as a four-column grid of timestamps and opens
 * VideoInfoActivity for the tapped entry. Each resume, and each pull-to-refresh while connected,
 * asks DvrManager for the journey list. The success callback cancels the refresh timeout, stops
 * the spinner and rebuilds the adapter. The timeout task is posted only by a refresh and reports a
 * loading failure after 10 seconds if the spinner is still running.
 */
package com.renmelor.tailingdvrsdk.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.renmelor.tailingdvrsdk.R;
import com.renmelor.tailingdvrsdk.activity.VideoInfoActivity;
import com.renmelor.tailingdvrsdk.adapter.JourneyAdapter;
import com.renmelor.tailingdvrsdk.databinding.FragmentFrontViewBinding;
import com.renmelor.tailingdvrsdk.task.GetJourneyListCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyListTask;
import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * @description: This class is the front recording List System Page
 * 1、Get connected camera JourneyList.
 * 2、Click item to switch VideoInfoActivity to play
 */
public class FrontFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
{
    private static final String TAG = "FrontFragment";
    private FragmentFrontViewBinding binding;
    /**
     * Current timestamp list; reset before each load and replaced by the sorted list in the
     * unversioned path.
     */
    private ArrayList<String> list;
    /**
     * is used to after over certain time refresh date is loadingData,
     * and stop the refresh bar
     */
    private Runnable refreshTimeOut = new Runnable()
    {
        @Override
        public void run()
        {
            // Acts only if the spinner is still running, so a load that already stopped it leaves
            // no message. Failure callbacks do not remove this task, so a failed refresh ends
            // here.
            if (binding.srlFront.isRefreshing())
            {
                StringUtil.showToastInfo(context, R.string.loading_data_failed);
                endRefresh();
            }
        }
    };

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater,
                                           ViewGroup container)
    {
        binding = FragmentFrontViewBinding.inflate(inflater, container, false);
        return binding;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        //set refresh listener
        binding.srlFront.setOnRefreshListener(this);
        list = new ArrayList<>();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        //clear list
        list = new ArrayList<>();
        // Loads on every resume without posting refreshTimeOut, so a load that fails here shows no
        // message.
        getJourneyList();

    }


    private void getJourneyList()
    {
        GetJourneyListTask task = new GetJourneyListTask();
        // With a known dvr version, the list is requested for the front direction and shown in the
        // order received.
        if (Utils.dvrVersion != null)
        {
            dvrManager.getJourneyList("front", task, new GetJourneyListCallback()
            {
                @Override
                public void onSuccess(List<String> itemList) throws ParseException
                {
                    Log.d(TAG, "onSuccess: FrontFragment" + itemList);
                    handler.removeCallbacks(refreshTimeOut);
                    endRefresh();
                    showJourneyItems(itemList);
                }

                @Override
                public void onFailure(String reason)
                {
                    Log.d(TAG, "onFailure: " + reason);
                }
            });
        }
        else
        {
            // without a known dvr version the entries are sorted by date here
            dvrManager.getJourneyList(task, new GetJourneyListCallback()
            {
                @Override
                public void onSuccess(List<String> rawData) throws ParseException
                {
                    Log.d(TAG, "onSuccess: FrontFragment" + rawData);
                    // Each entry must match yyyy-MM-dd HH-mm-ss; an entry that does not throws
                    // ParseException out of onSuccess before the view is updated.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                    List<Date> dateList = new ArrayList<>();

                    for (String timeStamp : rawData)
                    {
                        Date date = sdf.parse(timeStamp);
                        dateList.add(date);
                    }

                    // Date ordering puts the oldest first; formatting back with the same pattern
                    // rebuilds the strings in that order.
                    Collections.sort(dateList);

                    list = new ArrayList<>();
                    for (Date date : dateList)
                    {
                        String timeStamps = sdf.format(date);
                        // Fills a fresh field list on each load, so entries do not repeat.
                        list.add(timeStamps);
                    }
                    handler.removeCallbacks(refreshTimeOut);
                    endRefresh();
                    showJourneyItems(list);
                }

                @Override
                public void onFailure(String error)
                {
                    Log.d(TAG, "onFailure: " + error);
                }
            });
        }

    }


    /**
     * @param list List<String>
     */
    private void showJourneyItems(List<String> list)
    {
        JourneyAdapter journeyAdapter = new JourneyAdapter(list);
        // The click handler reads from the list passed in, not the field, so positions match this
        // adapter's data even after the field is replaced.
        journeyAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), VideoInfoActivity.class);
            intent.putExtra("direction", "front");
            intent.putExtra("timeStamp", list.get(position));
            startActivity(intent);
        });
        //set recyclerView adapter and a grid layout with 4 columns
        binding.rvFront.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvFront.setAdapter(journeyAdapter);
        //display video information:to record items or (no video)
        if (list.size() == 0)
        {
            binding.ivNoVideos.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.ivNoVideos.setVisibility(View.GONE);
            binding.rvFront.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Called when Refresh event occurs
     * If not connected,Prompt not connected
     * Gets journey list information
     */
    @Override
    public void onRefresh()
    {
        // While disconnected no request is made: the placeholder replaces the grid and the spinner
        // stops at once.
        if (!dvrManager.isConnected())
        {
            binding.ivNoVideos.setVisibility(View.VISIBLE);
            binding.rvFront.setVisibility(View.GONE);
            StringUtil.showToastInfo(context, R.string.disconnected);
            endRefresh();
        }
        else
        {
            // The timeout is posted before the request, 10000 ms or 10 seconds, and a success
            // callback removes it.
            handler.postDelayed(refreshTimeOut, 10000);
            list = new ArrayList<>();
            getJourneyList();
        }
    }

    /**
     * SwipeRefreshLayout Refresh end
     */
    private void endRefresh()
    {
        // setRefreshing(false) is called only while the spinner runs, so both the timeout and the
        // success callbacks can call this.
        if (binding.srlFront.isRefreshing())
            binding.srlFront.setRefreshing(false);
    }
}
