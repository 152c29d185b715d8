/*
 * Runs the ride control screen, showing elapsed time, top speed and distance from Riding and
 * toggling the go, pause, continue and stop buttons. Button clicks and RideStateEvent actions
 * drive the same start, pause and continue methods, which also send timing commands to the
 * connected device when its function allows. Stopping goes through a long press and a confirm
 * dialog that either discards a short ride or finishes the record, then sets result code 153 for
 * the caller of startForResult. ignoreStop lets a failed start stop the ride without closing the
 * screen.
 */
package com.cytefen.thinkride.ft.home.go;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.cytefen.toast.Toasty;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.base.IBasePresenter;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.util.TimeUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.bean.ISQLocation;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.util.LocationUtils;
import com.cytefen.thinkride.util.PermissionHelper;
import com.cytefen.thinkride.util.ShowDialogUtil;
import com.cytefen.thinkride.widget.LongClickProgressView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ConnectHelper;
import unnamed.NumberFormatUtil;
import unnamed.RideRecordManager;
import unnamed.RideStateEvent;
import unnamed.RideTimeEvent;
import unnamed.ThinkRideApp;
import unnamed.TireRideNotifier;

public class GoSummaryActivity extends BaseActivity {
  TextView maxSpeedTv;
  TextView chronometerTv;
  TextView subDurationTv;
  TextView bikeNameTv;
  ImageView goBtn;
  /**
   * Stopping is reachable only by a long press. A plain click reaches onViewClicked, which has no
   * branch for this button.
   */
  LongClickProgressView stopBtn;
  ImageView continueBtn;
  ImageView pauseBtn;
  ImageView toGoBtn;

  /**
   * Set when a start fails for lack of a location, so the next stop event (action 1) resets the
   * buttons but keeps the screen open. That event or a successful start clears it.
   */
  private boolean ignoreStop = false;

  QMUITopBarLayout topBar;
  /**
   * Kept so onStart, which runs on every return to the screen, does not open a second permission
   * dialog while one is still showing.
   */
  private Dialog permissionDialog;

  @Override
  public IBasePresenter setPresenter() {
    return null;
  }

  @Override
  public boolean needEventBus() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    View rootView = LayoutInflater.from(this).inflate(R.layout.activity_summary_go, null);
    setContentView(rootView);

    initViews();
    initTopBar();
    initRideState();
    refreshStats();
    initStopButton();
  }

  private void initStopButton() {
    // The hint callback shows a toast about saving the record, progress updates are ignored, and
    // completion logs ride_stop before opening the confirm dialog.
    stopBtn.setOnLongClickStateListener(new LongClickProgressView.OnLongClickStateListener() {
      @Override
      public void onLongPressHint() {
        showToast(R.string.long_press_save_record);
      }

      @Override
      public void onLongPressProgress(float progress) {

      }

      @Override
      public void onLongPressComplete() {
        EventtrackingHelper.addClickEvent("ride_stop");
        onStopLongPressed();
      }
    });
  }

  @Override
  public void onStart() {
    super.onStart();
    // Checked on every start, not only on creation. Missing foreground location shows a dialog;
    // once that is granted, a missing background permission is requested with a callback that does
    // nothing.
    checkLocationPermission();
  }

  @Override
  public void onResume() {
    super.onResume();
    QMUIStatusBarHelper.setStatusBarDarkMode(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onHttpEventReceived(HttpEvent obj) {
    switch (obj.getTag()) {
      case 1:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRideTimeUpdate(RideTimeEvent timeEvent) {
    // Each time event re-reads the totals from Riding.
    refreshStats();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRidingEventReceived(RideStateEvent rideStateEvent) {
    // Action 0 starts, 1 stops, 2 pauses and 3 continues; other values are ignored.
    switch (rideStateEvent.getAction()) {
      case 0:
        startRiding();
        break;
      case 1:
        resetRideControls();
        // A stop that follows a failed start leaves the screen open once; any other stop closes
        // it.
        if (ignoreStop) {
          ignoreStop = false;
        } else {
          finish();
        }
        break;
      case 2:
        pauseRiding();
        break;
      case 3:
        continueRiding();
        break;
      default:
        break;
    }
  }

  @Override
  public void onClick(View v) {
    onViewClicked(v);
  }

  private void initViews() {
    goBtn = findViewById(R.id.go_btn);
    topBar = findViewById(R.id.top_bar);
    stopBtn = findViewById(R.id.stop_btn);
    toGoBtn = findViewById(R.id.to_go_btn);
    pauseBtn = findViewById(R.id.pause_btn);
    maxSpeedTv = findViewById(R.id.max_speed_tv);
    bikeNameTv = findViewById(R.id.bike_name_tv);
    continueBtn = findViewById(R.id.continue_btn);
    subDurationTv = findViewById(R.id.sub_duration_tv);
    chronometerTv = findViewById(R.id.in_riding_chronometer);
    findViewById(R.id.pause_btn).setOnClickListener(this);
    findViewById(R.id.go_btn).setOnClickListener(this);
    findViewById(R.id.stop_btn).setOnClickListener(this);
    findViewById(R.id.to_go_btn).setOnClickListener(this);
    findViewById(R.id.continue_btn).setOnClickListener(this);
  }

  private void initTopBar() {
    topBar.setBottomDividerAlpha(0);
    topBar.setTitle("");
    topBar.updateBottomSeparatorColor(Color.TRANSPARENT);
    QMUIAlphaImageButton actionButton = topBar.addLeftImageButton(R.drawable.sq_icon_back_light, QMUIViewHelper.generateViewId());
    actionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        GoSummaryActivity.this.finish();
      }
    });
  }

  private void checkLocationPermission() {
    if (!PermissionHelper.hashLocationPermission(this)) {
      if (permissionDialog != null && permissionDialog.isShowing()) {
        return;
      }
      permissionDialog = PermissionHelper.showWhenUsingLocation(this);
    } else {
      if (!PermissionHelper.hashLocationBackgroundPermission(this)) {
        PermissionHelper.requestLocationBackgroundDialog(this, new SQOnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
          }
        });
      }
    }
  }

  private void initRideState() {
    refreshControls();
  }

  private void refreshControls() {
    // State 1 shows only the pause button and state 2 shows continue and stop. Any other state
    // keeps the layout as inflated.
    final int rideState = Riding.INSTANCE.getRideState();
    switch (rideState) {
      case 1:
        showContinueControls();
        break;
      case 2:
        showRidingControls();
        break;
    }
  }

  public void onViewClicked(View view) {
    int id = view.getId();
    if (id == R.id.go_btn) {
      EventtrackingHelper.addClickEvent("ride_start");
      // Starting needs location permission, pause and continue need no check, and the map screen
      // opens only with GPS on.
      if (PermissionHelper.checkWhenUsingLocation(this)) {
        startRiding();
      }
    } else if (id == R.id.pause_btn) {
      EventtrackingHelper.addClickEvent("ride_pause");
      pauseRiding();
    } else if (id == R.id.continue_btn) {
      EventtrackingHelper.addClickEvent("ride_continue");
      continueRiding();
    } else if (id == R.id.to_go_btn) {
      EventtrackingHelper.addClickEvent("ride_map");
      if (LocationUtils.isOpenGPS(this)) {
        GoActivity.start(this);
      }
    }
  }

  private void startRiding() {
    // Without GPS the start is dropped silently, with no toast and no state change.
    if (!LocationUtils.isOpenGPS(this)) {
      return;
    }
    ISQLocation locationObtain = SQNavigationManage.getNavigation().getLocation();
    LogWrapper.e(TAG, "------------------->>>" + locationObtain + " - " + Riding.INSTANCE.getLocationCurr());
    // A start needs a location fix with error code 0 and a non-empty current location in Riding.
    // Missing either stops the ride and sets ignoreStop so the screen survives a following stop
    // event.
    if (locationObtain == null || locationObtain.getErrorCode() != 0 || TextUtils.isEmpty(Riding.INSTANCE.getLocationCurr())) {
      ignoreStop = true;
      Toasty.show(GoSummaryActivity.this, R.string.failed_to_locate, 1);
      stopRiding();
    } else {
      ignoreStop = false;
      // The inRiding guard keeps a repeated call, such as a start event (action 0) during a ride,
      // from starting a second ride. The buttons and the timing command are still refreshed.
      if (!Riding.INSTANCE.inRiding()) {
        ThinkRideApp.startRiding();
      }
      goBtn.setVisibility(View.GONE);
      pauseBtn.setVisibility(View.VISIBLE);
      // Timing command 1 with the current riding time is sent only when the connected device's
      // function supports ride timing. Pause sends command 2 the same way.
      if (ConnectHelper.getCurrentFunction().getRideTiming()) {
        ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(1, Riding.INSTANCE.getRidingTime()));
      }
      // Navigation is initialized on a successful start only when no map navigation exists yet.
      if (!SQNavigationManage.getNavigation().hasMapNavi()) {
        SQNavigationManage.initNavigation(getApplicationContext());
      }
    }
  }

  private void onStopLongPressed() {
    showStopConfirmDialog();
  }

  private void stopRiding() {
    // Unlike the dialog paths, this does not call finish(), so the screen stays open here.
    if (ConnectHelper.getCurrentFunction().getRideReport()) {
      Riding.sendRideReport();
    }
    finishWithResult();
    RideRecordManager.getInstance().finishStaleRecord();
  }

  private void pauseRiding() {
    // The paused layout (continue and stop) is shown first. The device then gets the riding time
    // read before Riding.pause runs.
    showRidingControls();
    if (ConnectHelper.getCurrentFunction().getRideTiming()) {
      ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(2, Riding.INSTANCE.getRidingTime()));
    }
    Riding.INSTANCE.pause();
  }

  private void continueRiding() {
    // Shows only the pause button and sends command 1 with the current time before Riding resumes.
    showContinueControls();
    if (ConnectHelper.getCurrentFunction().getRideTiming()) {
      ConnectHelper.sendToCurrent(TireRideNotifier.buildTimeFunction(1, Riding.INSTANCE.getRidingTime()));
    }
    Riding.INSTANCE.toContinue();
  }

  private void resetRideControls() {
    showInitialControls();
  }

  private void refreshStats() {
    // Riding time is cast to long, so any fraction is dropped before formatting.
    chronometerTv.setText(TimeUtil.secondConvertHourMinSecond((long) Riding.INSTANCE.getRidingTime()));
    if (Riding.INSTANCE.inRiding()) {
      maxSpeedTv.setText(Riding.INSTANCE.getMaxSpeedTip());
      subDurationTv.setText(NumberFormatUtil.formatFixed(2, Riding.INSTANCE.getDistanceForKm().floatValue()));
    } else {
      // Outside a ride this also zeroes Riding's stored distance, so a refresh is not read-only.
      Riding.INSTANCE.setDistance(0f);
      maxSpeedTv.setText("0");
      subDurationTv.setText("0");
    }
  }

  private void showStopConfirmDialog() {
    // Rides shorter than 100 are not stored
    if (Riding.INSTANCE.getDistance() < 100.0F) {
      // Short ride: the dialog's cancel action ends the ride without saving a record (report,
      // result, finish, stale cleanup), while its confirm action resumes riding. For example, a
      // distance of 99.5 lands here, and 100 or more takes the saving branch.
      ShowDialogUtil.showConfirmNoStorageDialog(this, new NormalDialog.OnCancelClickListener() {
        @Override
        public void onClick(View v) {
          if (ConnectHelper.getCurrentFunction().getRideReport()) {
            Riding.sendRideReport();
          }
          finishWithResult();
          GoSummaryActivity.this.finish();
          RideRecordManager.getInstance().finishStaleRecord();
        }
      }, new NormalDialog.OnConfirmClickListener() {
        @Override
        public void onClick(View v) {
          continueRiding();
        }
      });
    } else {
      // Long ride: cancel leaves everything as is. Confirm finishes the record at the current
      // location and clears the record id, so GoActivity's loadRecordPath finds no record
      // afterward.
      ShowDialogUtil.showConfirmEndRidingDialog(this, new NormalDialog.OnCancelClickListener() {
        @Override
        public void onClick(View v) {
        }
      }, new NormalDialog.OnConfirmClickListener() {
        @Override
        public void onClick(View v) {
          if (ConnectHelper.getCurrentFunction().getRideReport()) {
            Riding.sendRideReport();
          }
          RideRecordManager.getInstance().finishRecord(Riding.INSTANCE.getLocationCurr());
          Riding.INSTANCE.setRecordId(null);
          finishWithResult();
          GoSummaryActivity.this.finish();
          RideRecordManager.getInstance().finishStaleRecord();
        }
      });
    }
  }

  private void finishWithResult() {
    // Resets the displays, ends the ride in the app and sets result 153 with chronometer_stop_key
    // true. This must run before finish() for the caller of startForResult to receive that result.
    maxSpeedTv.setText(getString(R.string.initial_value));
    subDurationTv.setText(getString(R.string.initial_value));
    ThinkRideApp.endRiding();
    Intent data = new Intent();
    data.putExtra("chronometer_stop_key", true);
    setResult(153, data);
  }

  private void showRidingControls() {
    continueBtn.setVisibility(View.VISIBLE);
    stopBtn.setVisibility(View.VISIBLE);
    pauseBtn.setVisibility(View.GONE);
    goBtn.setVisibility(View.GONE);
  }

  private void showContinueControls() {
    goBtn.setVisibility(View.GONE);
    continueBtn.setVisibility(View.GONE);
    stopBtn.setVisibility(View.GONE);
    pauseBtn.setVisibility(View.VISIBLE);
  }

  private void showInitialControls() {
    // Layout after a stop: counters back to 0 and only the go button visible.
    maxSpeedTv.setText("0");
    subDurationTv.setText("0");
    goBtn.setVisibility(View.VISIBLE);
    pauseBtn.setVisibility(View.GONE);
    continueBtn.setVisibility(View.GONE);
    stopBtn.setVisibility(View.GONE);
  }

  public static void startForResult(Activity activity, int requestCode) {
    // Opened for a result so the caller can read the 153 result set by finishWithResult.
    Intent intent = new Intent(activity, GoSummaryActivity.class);
    activity.startActivityForResult(intent, requestCode);
  }
}
