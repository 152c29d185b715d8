/*
 * Firmware update service built on the Nordic DFU library; it sets the foreground notification's
 * app icon and updating title and turns the library's debug mode off.
 */
package com.ixvera.blesdk.ota.nordic;

import androidx.core.app.NotificationCompat;

import com.pelvivo.devicelibrary.R;
import com.ixvera.blesdk.component.NotificationActivity;
import com.ixvera.blesdk.model.HostAppRepo;

import no.nordicsemi.android.dfu.DfuBaseService;

public class NordicDfuService extends DfuBaseService {

   @Override
   public final Class getNotificationTarget() {
      // With no launch activity registered in HostAppRepo, the notification gets no tap target.
      return HostAppRepo.getInstance().getLaunchActivity() == null ? null : NotificationActivity.class;
   }

   @Override
   public final boolean isDebug() {
      return false;
   }

   @Override
   public final void updateForegroundNotification(NotificationCompat.Builder builder) {
      builder.setSmallIcon(R.mipmap.ic_launcher).setContentTitle(this.getText(R.string.dfu_updating)).build();
   }
}
