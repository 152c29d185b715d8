/*
 * Result handler for the ACCESS_BACKGROUND_LOCATION request made by
 * PermissionPresenter.requestBackgroundLocation. Any grant callback marks the presenter's id 5
 * entry with status 2. A denial with all set shows a location dialog whose confirm button opens
 * the system permission page, whose outcome BackgroundLocationCallback handles.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.pelnorex.thinkride.util.ResourcesUtil;
import com.lorrilin.permission.SQOnPermissionCallback;
import com.lorrilin.permission.SQPermissionUtil;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.util.ShowDialogUtil;

import java.util.List;

public class LocationCallback implements SQOnPermissionCallback {

    public final PermissionPresenter presenter;

    public LocationCallback(PermissionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDenied(List<String> permissions, boolean all) {
        if (all) {
            // The image is the drawable named location_gif_en, looked up through the view's
            // context, when the presenter's locale is English, and R.drawable.location_gif
            // otherwise. The same view is cast to Context, Activity and BaseActivity, so it must
            // be all three.
            ShowDialogUtil.showLocationDialog((Context) PermissionPresenter.getDialogContext(presenter), view ->
                            SQPermissionUtil.startPermissionActivity((Activity) PermissionPresenter.getPermissionActivityView(presenter), Manifest.permission.ACCESS_BACKGROUND_LOCATION, new BackgroundLocationCallback(LocationCallback.this)),
                    view -> {}, ResourcesUtil.getString(R.string.location_home_content), LocaleUtils.isEnglishLocale(presenter.getContext2()) ? ResourcesUtil.getDrawableId(((BaseActivity) PermissionPresenter.getLocationView(presenter)).getContext(), "location_gif_en") : R.drawable.location_gif);
        }
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        presenter.setItemStatus(presenter.findItemStatus(5), 2);
    }
}
