/*
 * Shows a grid of picture journey entries for the front or rear view, fetched from the DVR through
 * dvrManager. Loads start in onViewCreated, in onResume, on a swipe refresh and when the other tab
 * is chosen. Each load calls getJourneyList with the current defaultDirection. Its success
 * callback cancels the pending timeout, stops the refresh spinner and rebuilds the adapter through
 * showJourneyItems. A swipe refresh posts refreshTimeOut 10 s ahead, so if no success arrives
 * first the spinner is ended with a toast. Tapping a cell opens PictureActivity with the direction
 * and that cell's timestamp string.
 */
package com.renmelor.tailingdvrsdk.fragment;

import android.content.Intent;
import android.graphics.Color;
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
import com.renmelor.tailingdvrsdk.activity.PictureActivity;
import com.renmelor.tailingdvrsdk.adapter.JourneyAdapter;
import com.renmelor.tailingdvrsdk.databinding.FragmentPictureBinding;
import com.renmelor.tailingdvrsdk.task.GetJourneyPictureListCallback;
import com.renmelor.tailingdvrsdk.task.GetJourneyPictureListTask;
import com.renmelor.tailingdvrsdk.util.StringUtil;
import com.renmelor.tailingdvrsdk.util.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 该界面显示照片列表
 */
public class PictureFragment extends BaseFragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = "PictureFragment";
    /**
     * Receives the sorted timestamps built in the branch without a known DVR version and is handed
     * to the adapter; onResume, onRefresh and onClick replace it with a new ArrayList before each
     * load.
     */
    private ArrayList<String> list;
    private FragmentPictureBinding binding;
    // 默认显示前视照片
    private String defaultDirection;

    @Override
    public ViewBinding onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentPictureBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The direction is set to "front" each time the view is created; onClick is the only other
        // place that changes it.
        defaultDirection = "front";
        binding.srlPicture.setOnRefreshListener(this);
        binding.tvFront.setOnClickListener(this);
        binding.tvRear.setOnClickListener(this);
        list = new ArrayList<>();
        // onResume also starts a load, and it follows this method when the fragment is first
        // shown.
        getJourneyList(defaultDirection);
    }

    private void getJourneyList(String view) {
        GetJourneyPictureListTask task = new GetJourneyPictureListTask();
        // With a known DVR version, the direction is sent to the device and the list is shown as
        // received; otherwise the request carries no direction and the timestamps are sorted here.
        if (Utils.dvrVersion != null) {
            dvrManager.getJourneyPictureList(view, task, new GetJourneyPictureListCallback() {
                @Override
                public void onSuccess(List<String> journeys) {
                    Log.d(TAG, "onSuccess: PictureFragment111" + journeys);
                    // Removing the timeout before ending the spinner keeps refreshTimeOut from
                    // showing the failure toast after data has arrived.
                    handler.removeCallbacks(refreshTimeOut);
                    endRefresh();
                    showJourneyItems(journeys);
                }

                @Override
                public void onFailure(String msg) {
                    // Failure is only logged; if a swipe refresh started this load, the spinner
                    // stays on until refreshTimeOut ends it after 10 s.
                    Log.d(TAG, "onFailure: " + msg);
                }
            });
        } else {
            dvrManager.getJourneyPictureList(task, new GetJourneyPictureListCallback() {
                @Override
                public void onSuccess(List<String> journeys) throws ParseException {
                    // Each entry is parsed and later written back with this one pattern, so the
                    // strings keep their text form but come out in time order; a string that does
                    // not parse throws ParseException out of onSuccess before anything is shown.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
                    List<Date> dates = new ArrayList<>();
                    for (String time : journeys) {
                        dates.add(dateFormat.parse(time));
                    }
                    // Dates sort oldest first, so entries at 10-05-00 and 09-59-30 on the same day
                    // come out with 09-59-30 first.
                    Collections.sort(dates);
                    // The shared list is emptied here before appending, so a response arriving
                    // after another request cannot leave earlier entries in the list twice.
                    list.clear();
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
        // A new adapter is built on each load, and the click lambda captures this journeys list,
        // so position indexes the same entries the adapter was given.
        JourneyAdapter journeyAdapter = new JourneyAdapter(journeys);
        journeyAdapter.setOnItemClickListener((view, position) -> {
            Intent intent = new Intent(getContext(), PictureActivity.class);
            // defaultDirection is read when the cell is clicked, not when the adapter was built.
            intent.putExtra("direction", defaultDirection);
            intent.putExtra("timeStamp", journeys.get(position));
            startActivity(intent);
        });
        // Four columns per row, so 9 entries fill two full rows and one cell of a third.
        binding.rvPicture.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.rvPicture.setAdapter(journeyAdapter);
        // rvPicture is set VISIBLE only in the non-empty branch, which undoes the GONE that
        // onRefresh sets while disconnected.
        if (journeys.size() == 0) {
            binding.ivNoPictures.setVisibility(View.VISIBLE);
        } else {
            binding.ivNoPictures.setVisibility(View.GONE);
            binding.rvPicture.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        list = new ArrayList<>();
        getJourneyList(defaultDirection);
    }

    /**
     * 刷新任务的超时时间为 10s
     */
    private Runnable refreshTimeOut = new Runnable() {
        @Override
        public void run() {
            // Acts only while the spinner is still on; a successful load stops the spinner and
            // removes this callback first.
            if (binding.srlPicture.isRefreshing()) {
                StringUtil.showToastInfo(context, R.string.loading_data_failed);
                endRefresh();
            }
        }
    };

    @Override
    public void onRefresh() {
        // When disconnected, no request is sent and no timeout is posted; the empty placeholder
        // replaces the grid.
        if (!dvrManager.isConnected()) {
            binding.ivNoPictures.setVisibility(View.VISIBLE);
            binding.rvPicture.setVisibility(View.GONE);
            StringUtil.showToastInfo(context, R.string.disconnected);
            endRefresh();
        } else {
            // 10 * 1000 = 10000 ms; it is posted before the request, so a callback that arrives at
            // once can still remove it.
            handler.postDelayed(refreshTimeOut, 10 * 1000);
            list = new ArrayList<>();
            getJourneyList(defaultDirection);
        }
    }

    private void endRefresh() {
        // Checked first so it can be called from loads that never started the spinner, such as the
        // ones in onViewCreated and onResume.
        if (binding.srlPicture.isRefreshing()) binding.srlPicture.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvFront) {
            // Tapping the tab that is already selected does nothing; otherwise the chosen tab
            // turns black with white text, the other turns gray, and the new direction's list is
            // loaded.
            if (!defaultDirection.equals("front")) {
                binding.tvFront.setBackgroundColor(Color.BLACK);
                binding.tvFront.setTextColor(Color.WHITE);
                binding.tvRear.setBackgroundColor(getContext().getColor(R.color.darker_gray));
                binding.tvRear.setTextColor(Color.BLACK);
                defaultDirection = "front";
                list = new ArrayList<>();
                getJourneyList(defaultDirection);
            }
        } else if (id == R.id.tvRear) {
            if (!defaultDirection.equals("rear")) {
                binding.tvRear.setBackgroundColor(Color.BLACK);
                binding.tvRear.setTextColor(Color.WHITE);
                binding.tvFront.setBackgroundColor(getContext().getColor(R.color.darker_gray));
                binding.tvFront.setTextColor(Color.BLACK);
                defaultDirection = "rear";
                list = new ArrayList<>();
                getJourneyList(defaultDirection);
            }
        }
    }
}
