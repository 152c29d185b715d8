/*
 * Turns numeric menu command and feature codes into display titles. Each title is read from
 * resources that LocaleUtils localizes for the application, so the titles follow that locale and
 * not the default resources.
 */
package unnamed;

import android.content.res.Resources;

import com.pelnorex.thinkride.util.LocaleUtils;
import com.cytefen.thinkride.R;

public class MenuStrings {

  public static String getLocalizedString(int resId) {
    // The resources are resolved again on every call.
    Resources resources = LocaleUtils.getLocalizedResources(ThinkRideApp.getApplication());
    String result = resources.getString(resId);
    return result;
  }

  /**
   * Codes 0 to 11 and 999 each map to one string, e.g. 10 gives power_failure and 999 gives more;
   * any other code, such as 12 or -1, returns the empty string.
   */
  public static String getNavigationMenuTitle(int cmd) {
    String result = "";
    if (cmd == 0) {
      result = getLocalizedString(R.string.navigation_home);;
    } else if (cmd == 10) {
      result = getLocalizedString(R.string.power_failure);
    } else if (cmd == 11) {
      result = getLocalizedString(R.string.deploy_troops_for_defence);
    } else if (cmd == 9) {
      result = getLocalizedString(R.string.seat_bucket);
    } else if (cmd == 1) {
      result = getLocalizedString(R.string.go_to_the_company);
    } else if (cmd == 2) {
      result = getLocalizedString(R.string.video_download);
    } else if (cmd == 3) {
      result = getLocalizedString(R.string.trajectory_merging);
    } else if (cmd == 5) {
      result = getLocalizedString(R.string.lock_the_recording);
    } else if (cmd == 4) {
      result = getLocalizedString(R.string.quick_search);
    } else if (cmd == 6) {
      result = getLocalizedString(R.string.lock_car);
    } else if (cmd == 7) {
      result = getLocalizedString(R.string.flashing_lights_and_sounding_horns);
    } else if (cmd == 8) {
      result = getLocalizedString(R.string.flashing_lights);
    } else if (cmd == 999) {
      result = getLocalizedString(R.string.more);
    }
    return result;
  }

  /**
   * Only feature codes 0 to 4 have titles, e.g. 2 gives driving_video_recording; other codes
   * return the empty string.
   */
  public static String getFunctionTitle(int feat) {
    String name = "";
    if (feat == 0) {
      name = getLocalizedString(R.string.home_applications);
    } else if (feat == 1) {
      name = getLocalizedString(R.string.convenient_travel);
    } else if (feat == 2) {
      name = getLocalizedString(R.string.driving_video_recording);
    } else if (feat == 3) {
      name = getLocalizedString(R.string.sdk_menu_riding_record);
    } else if (feat == 4) {
      name = getLocalizedString(R.string.remote_control_of_vehicles);
    }
    return name;
  }
}
