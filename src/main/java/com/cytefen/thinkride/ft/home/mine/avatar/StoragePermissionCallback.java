/*
 * Permission callback that calls showPickerDialog on the given fragment once storage access is
 * granted.
 */
package com.cytefen.thinkride.ft.home.mine.avatar;

import com.lorrilin.permission.SQOnPermissionCallback;

import java.util.List;

public class StoragePermissionCallback implements SQOnPermissionCallback {
  public final BaseAvatarFragment fragment;

  public StoragePermissionCallback(BaseAvatarFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGranted(List<String> permissionsGranted, boolean isAll) {
    // A partial grant leaves the picker uncalled.
    if (isAll) {
      fragment.showPickerDialog();
    }
  }
}
