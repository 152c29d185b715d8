/*
 * Marker view type for the permission page that adds nothing to IPageBaseView.
 */
package com.lorrilin.tbox.centercontrol.digitalkey.permission;

import com.pelnorex.thinkride.base.IPageBaseView;

public interface IDigitalKeyPermissionView extends IPageBaseView {

}
