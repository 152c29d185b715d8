/*
 * Shows a grid of rear-view video journey entries fetched from the DVR through dvrManager, and
 * opens VideoInfoActivity for the tapped entry. Loads run on each onResume and on a swipe refresh,
 * not when the view is created. A refresh also posts refreshTimeOut, so the spinner stops with a
 * toast if no result comes within 10 s. A successful load cancels that timeout, stops the spinner
 * and replaces the adapter through showJourneyItems, and onStop turns off any spinner still
 * showing.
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
import com.renmelor.tailingdvrsdk.databinding.FragmentRearBinding;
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
 * 此界面为后视的视频列表
 */
public class RearFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "RearFragment";
    /**
     * Receives the sorted timestamps in the branch without a known DVR version; it is replaced
     * with a new list before each load and again inside the success callback.
     */
    private ArrayList<String> list;
    private FragmentRearBinding binding;

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRearBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.srlRear.setOnRefreshListener(this);
        // No load starts here; the first request comes from onResume, which runs after this
        // method.
        list = new ArrayList<>();
    }

    private void getJourneyList() {
        GetJourneyListTask task = new GetJourneyListTask();
        // With a known DVR version, "rear" is sent with the request and the list is shown as
        // received; otherwise the list is sorted here by parsed time.
        if (Utils.dvrVersion != null) {
            dvrManager.getJourneyList("rear", task, new GetJourneyListCallback() {
                @Override
                public void onSuccess(List<String> journeys) throws ParseException {
                    // Removing the timeout before ending the spinner keeps refreshTimeOut from
                    // toasting a failure after data has arrived.
                    handler.removeCallbacks(refreshTimeOut);
                    endRefresh();
                    showJourneyItems(journeys);
                }

                @Override
                public void onFailure(String msg) {
                    // Only logged; a spinner started by onRefresh is left for refreshTimeOut to
                    // stop.
                    Log.d(TAG, "onFailure: " + msg);
                }
            });
        } else {
            dvrManager.getJourneyList(task, new GetJourneyListCallback() {
                @Override
                public void onSuccess(List<String> journeys) throws ParseException {
                    // Each string is parsed and reformatted with one pattern, so values keep their
                    // text form but are reordered by time; one unreadable entry throws
                    // ParseException and showJourneyItems is not reached.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                    List<Date> dates = new ArrayList<>();
                    for (String time : journeys) {
                        dates.add(dateFormat.parse(time));
                    }
                    // Oldest first: entries at 08-15-00 and 08-14-59 on the same day end up with
                    // 08-14-59 first.
                    Collections.sort(dates);
                    // A fresh list on each load, so a second pending load cannot repeat entries
                    // and the list shown is never cleared under the adapter.
                    list = new ArrayList<>();
                    for (Date d : dates) {
                        list.add(dateFormat.format(d));
                    }
                    handler.removeCallbacks(refreshTimeOut);
                    endRefresh();
                    showJourneyItems(list);
                }

                @Override
                public void onFailure(String msg) {
                    Log.d(TAG, "onFailure: " + msg);
                }
            });
        }
    }

    private void showJourneyItems(List<String> journeys) {
        // A new adapter is built per load, and the click lambda captures this journeys list, so
        // positions index the same entries.
        JourneyAdapter journeyAdapter = new JourneyAdapter(journeys);
        journeyAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(context, VideoInfoActivity.class);
            // The direction is fixed to "rear", the only direction this fragment requests.
            intent.putExtra("direction", "rear");
            intent.putExtra("timeStamp", journeys.get(position));
            startActivity(intent);
        });
        // Four columns, so 5 entries take one full row and one cell of the next.
        binding.rvRear.setLayoutManager(new GridLayoutManager(context, 4));
        binding.rvRear.setAdapter(journeyAdapter);
        // rvRear is set VISIBLE only when there are entries, which undoes the GONE that onRefresh
        // sets while disconnected.
        if (journeys.size() == 0) {
            binding.ivNoVideos.setVisibility(View.VISIBLE);
        } else {
            binding.ivNoVideos.setVisibility(View.GONE);
            binding.rvRear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        list = new ArrayList<>();
        getJourneyList();
    }

    /**
     * 刷新任务的超时时间为 10s
     */
    private Runnable refreshTimeOut = new Runnable() {
        @Override
        public void run() {
            // Acts only if the spinner is still on, meaning no success has stopped it within the
            // 10 s.
            if (binding.srlRear.isRefreshing()) {
                StringUtil.showToastInfo(context, R.string.loading_data_failed);
                endRefresh();
            }
        }
    };

    @Override
    public void onRefresh() {
        // When disconnected, no request is sent and no timeout is posted; the placeholder replaces
        // the grid and the spinner stops at once.
        if (!dvrManager.isConnected()) {
            binding.ivNoVideos.setVisibility(View.VISIBLE);
            binding.rvRear.setVisibility(View.GONE);
            StringUtil.showToastInfo(context, R.string.disconnected);
            endRefresh();
        } else {
            // 10 * 1000 = 10000 ms, posted before the request so a fast success can cancel it.
            handler.postDelayed(refreshTimeOut, 10 * 1000);
            list = new ArrayList<>();
            getJourneyList();
        }
    }

    private void endRefresh() {
        // Checked first so it can be called from paths that never started the spinner, such as
        // onResume loads and onStop.
        if (binding.srlRear.isRefreshing()) binding.srlRear.setRefreshing(false);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Turns off a spinner left on when the fragment stops; the posted timeout is not removed
        // here, but it does nothing once the spinner is off.
        endRefresh();
    }
}
