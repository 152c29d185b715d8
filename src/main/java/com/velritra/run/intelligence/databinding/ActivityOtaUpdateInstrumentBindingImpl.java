/*
 * Concrete binding for activity_ota_update_instrument. It finds the layout's views once, hands
 * them to the abstract parent, and then runs the data-binding cycle, which in this layout has no
 * expressions to apply. sViewsWithIds maps each view id to a slot index. mapBindings fills a
 * 43-slot array from the inflated tree, and the private constructor casts each slot to the type
 * the parent constructor expects. A long of dirty flags, read and written while synchronized on
 * the instance, records whether a binding pass is pending. invalidateAll raises the flag and
 * executeBindings clears it.
 */
package com.velritra.run.intelligence.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velritra.run.intelligence.R;

public class ActivityOtaUpdateInstrumentBindingImpl extends ActivityOtaUpdateInstrumentBinding {

  /**
   * No included layouts need wiring, so mapBindings gets null for includes.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootScrollView, 1);
    sViewsWithIds.put(R.id.rgMode, 2);
    sViewsWithIds.put(R.id.rbNetworkMode, 3);
    sViewsWithIds.put(R.id.rbLocalMode, 4);
    sViewsWithIds.put(R.id.localModeLayout, 5);
    sViewsWithIds.put(R.id.etLocalFilePath, 6);
    sViewsWithIds.put(R.id.btnSelectFile, 7);
    sViewsWithIds.put(R.id.btnLoadFilePath, 8);
    sViewsWithIds.put(R.id.tvSelectedFile, 9);
    sViewsWithIds.put(R.id.btnScanQRCode, 10);
    sViewsWithIds.put(R.id.pbWiFiConnecting, 11);
    sViewsWithIds.put(R.id.tvWiFiStatus, 12);
    sViewsWithIds.put(R.id.networkModeLayout, 13);
    sViewsWithIds.put(R.id.etOtaUrl, 14);
    sViewsWithIds.put(R.id.btnDownload, 15);
    sViewsWithIds.put(R.id.btnStartServer, 16);
    sViewsWithIds.put(R.id.btnStopServer, 17);
    sViewsWithIds.put(R.id.tvServerInfo, 18);
    sViewsWithIds.put(R.id.etDeviceIp, 19);
    sViewsWithIds.put(R.id.etDevicePort, 20);
    sViewsWithIds.put(R.id.btnGetDeviceInfo, 21);
    sViewsWithIds.put(R.id.btnRefreshDeviceInfo, 22);
    sViewsWithIds.put(R.id.tvDeviceInfo, 23);
    sViewsWithIds.put(R.id.tvConnectionInfo, 24);
    sViewsWithIds.put(R.id.btnStart, 25);
    sViewsWithIds.put(R.id.btnStop, 26);
    sViewsWithIds.put(R.id.tvStatus, 27);
    sViewsWithIds.put(R.id.progressBarota, 28);
    sViewsWithIds.put(R.id.btnExportLog, 29);
    sViewsWithIds.put(R.id.logScrollView, 30);
    sViewsWithIds.put(R.id.tvLog, 31);
    sViewsWithIds.put(R.id.cl_title, 32);
    sViewsWithIds.put(R.id.iv_back, 33);
    sViewsWithIds.put(R.id.tv_title_tip, 34);
    sViewsWithIds.put(R.id.iv_bg_top, 35);
    sViewsWithIds.put(R.id.iv_up, 36);
    sViewsWithIds.put(R.id.tv_title, 37);
    sViewsWithIds.put(R.id.rl_pb, 38);
    sViewsWithIds.put(R.id.iv_battery_bg, 39);
    sViewsWithIds.put(R.id.progressBar, 40);
    sViewsWithIds.put(R.id.tv_ota_tip, 41);
    sViewsWithIds.put(R.id.ota_back, 42);
  }

  // root view of the layout
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityOtaUpdateInstrumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 43 is one more than the largest slot index (42), which leaves room for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityOtaUpdateInstrumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 local field count means no observable fields are tracked, consistent with
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
      , (Button) bindings[15]
      , (Button) bindings[29]
      , (Button) bindings[21]
      , (Button) bindings[8]
      , (Button) bindings[22]
      , (Button) bindings[10]
      , (Button) bindings[7]
      , (Button) bindings[25]
      , (Button) bindings[16]
      , (Button) bindings[26]
      , (Button) bindings[17]
      , (ConstraintLayout) bindings[32]
      , (EditText) bindings[19]
      , (EditText) bindings[20]
      , (EditText) bindings[6]
      , (EditText) bindings[14]
      , (ImageView) bindings[33]
      , (ImageView) bindings[39]
      , (ImageView) bindings[35]
      , (ImageView) bindings[36]
      , (LinearLayout) bindings[5]
      , (ScrollView) bindings[30]
      , (LinearLayout) bindings[13]
      , (TextView) bindings[42]
      , (ProgressBar) bindings[11]
      , (ProgressBar) bindings[40]
      , (ProgressBar) bindings[28]
      , (RadioButton) bindings[4]
      , (RadioButton) bindings[3]
      , (RadioGroup) bindings[2]
      , (RelativeLayout) bindings[38]
      , (ScrollView) bindings[1]
      , (TextView) bindings[24]
      , (TextView) bindings[23]
      , (TextView) bindings[31]
      , (TextView) bindings[41]
      , (TextView) bindings[9]
      , (TextView) bindings[18]
      , (TextView) bindings[27]
      , (TextView) bindings[37]
      , (TextView) bindings[34]
      , (TextView) bindings[12]
      );
    // The root ConstraintLayout comes from slot 0, which sViewsWithIds does not map.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view, so a later bind on the same root can reach it.
    setRootTag(root);
    // Marks everything dirty and requests the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag bit used here, so setting it covers the whole layout.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use for writing,
    // so it sees their latest value.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables, so nothing is stored, and true is returned for any id and
    // value.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with all bits set. The constructor's invalidateAll then narrows it to 0x1L before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
