/*
 * Shared base for the offline-map fragments. It turns city taps coming from the adapters into
 * requests sent through the hosting OfflineMapManagerActivity, and it maps a city's numeric status
 * onto a title text and color. A tap runs startCityDownload, which checks storage space, notifies
 * the activity and then asks for confirmation before sending "update_city". A long press asks for
 * confirmation before sending "delete_city". getContext() must be that activity for any of this to
 * work.
 */
package com.cytefen.thinkride.ft.insidenavi;

import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseFragment;
import com.pelnorex.thinkride.dialog.ChooseDialogDelegate;
import com.pelnorex.thinkride.dialog.TextDialogDelegate;
import com.lorrilin.data.bean.OfflineCity;
import com.cytefen.thinkride.R;

import unnamed.OfflineCityListener;

public abstract class BaseOfflineMapFragment extends BaseFragment implements OfflineCityListener {

    public OfflineMapManagerActivity getMapManagerActivity() {
        // The cast throws ClassCastException unless the fragment is hosted by
        // OfflineMapManagerActivity. Callers use the result without a null check, so the fragment
        // must be attached when they run.
        return (OfflineMapManagerActivity) getContext();
    }

    @Override
    public void onCityLongClick(final OfflineCity city) {
        String content = String.format(getString(R.string.offline_map_download_city), city.getName());
        // Only choice index 1 sends the request; any other answer closes the dialog without
        // contacting the activity.
        ChooseDialogDelegate.show(getContext(), content, "", index -> {
            if (index == 1) {
                final OfflineMapManagerActivity activity = getMapManagerActivity();
                activity.sendCityRequest("delete_city", city);
            }
        });
    }

    @Override
    public void onCityClick(final OfflineCity city) {
        startCityDownload(city);
    }

    public final void startCityDownload(final OfflineCity city) {
        final OfflineMapManagerActivity activity = getMapManagerActivity();

        // When space is short, the info dialog is shown and the method returns before the activity
        // is told anything, so no confirmation dialog or request follows.
        if (!activity.hasSpaceForCity(city)) {
            TextDialogDelegate.show(getContext(), getString(R.string.not_enough_storage_space),
                    getString(R.string.not_enough_storage_space_describe),
                    getString(R.string.understood), null);
            return;
        }

        // The activity is notified before the user confirms, so it hears about the city even if
        // the user then declines.
        activity.onCityUpdated(city);

        ChooseDialogDelegate.show(getContext(), getString(R.string.tip_title),
                getString(R.string.offline_map_download_tip),
                index -> {
                    if (index == 1) {
                        // The activity is fetched again when the answer arrives rather than
                        // captured at tap time.
                        getMapManagerActivity().sendCityRequest("update_city", city);
                    }
                });
    }

    @Override
    public void bindCityTitle(TextView textView, int status) {
        // Statuses are matched one by one. A value not listed here, such as 6, leaves the
        // TextView's previous text and color in place, which shows through when a row view is
        // reused. Statuses 0 and 3 get the same text and color.
        if (status == 4
                || status == 7) {
            textView.setTextColor(getResources().getColor(R.color.red));
            textView.setText(getResources().getString(R.string.download_failed_retry));
        } else if (status == 101) {
            textView.setTextColor(getResources().getColor(R.color.blue_light));
            textView.setText(getResources().getString(R.string.download_update));
        } else if (status == 0) {
            textView.setTextColor(getResources().getColor(R.color.textMinorColor));
            textView.setText(getString(R.string.offline_map_downloaded));
        } else if (status == 1) {
            textView.setTextColor(getResources().getColor(R.color.blue_light));
            textView.setText(getResources().getString(R.string.offline_map_downloading));
        } else if (status == 5) {
            textView.setTextColor(getResources().getColor(R.color.blue_light));
            textView.setText(getResources().getString(R.string.offline_map_download_waiting));
        } else if (status == 2) {
            textView.setTextColor(getResources().getColor(R.color.textMinorColor));
            textView.setText(getResources().getString(R.string.offline_map_unzip_processing));
        } else if (status == 3) {
            textView.setTextColor(getResources().getColor(R.color.textMinorColor));
            textView.setText(getString(R.string.offline_map_downloaded));
        }
    }
}
