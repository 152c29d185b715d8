/*
 * Drives the home page's ride card: a click on its container asks the ability to start a ride, and
 * showModule either hides the card when the SDK option disables it or inflates the layout once and
 * shows it. After inflation, onDataCurrentRidingUpdate switches between the start-ride views and
 * the in-riding timer and tip, while upRidingTipTx and refreshText rewrite texts from the Riding
 * state and the current locale. The update methods do nothing before showModule has inflated the
 * layout.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.pelnorex.thinkride.util.LocaleUtils;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeRideRecord;
import com.cytefen.thinkride.ft.home.function.views.IModuleRideView;
import com.cytefen.thinkride.ft.home.go.ride.Riding;
import com.cytefen.thinkride.sdk.SQSdk;

import unnamed.DistanceFormatter;
import unnamed.UnitSystemManager;

public class HomeModuleRideView extends ModuleOrganizer<IAbilityHomeRideRecord> implements IModuleRideView {

    /**
     * Set only by the first showModule call that passes the option check; non-null means the child
     * view fields below have been looked up.
     */
    public View rootView;
    public TextView startRideText;
    public TextView startRideTipText;
    //------------骑行中--------------
    public TextView inRidingTipText;
    public TextView inRidingChronometer;
    public ImageView goButton;

    public HomeModuleRideView(PageBaseView view, IAbilityHomeRideRecord ability) {
        super(view, ability);
        mViewContainer = findViewById(R.id.fl_riding_container);
        // A click anywhere on the container is handed to the ability, so the card holds no ride
        // logic of its own.
        mViewContainer.setOnClickListener(v -> mAbility.toStartRide());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_home_module_riding;
    }

    @Override
    public void showModule() {
        if (!SQSdk.getSQFunctionOptions().isModelIsShowRideStart()) {
            hideModule();
            return;
        }
        // Inflating only while rootView is null keeps repeated showModule calls from inflating the
        // layout a second time and looking up its views again.
        if (rootView == null) {
            rootView = inflate(getLayoutId());
            goButton = findViewById(R.id.go_btn);
            startRideText = findViewById(R.id.start_ride_tv);
            startRideTipText = findViewById(R.id.start_ride_tip_tv);
            inRidingTipText = findViewById(R.id.in_riding_tip_tv);
            inRidingChronometer = findViewById(R.id.in_riding_chronometer);
        }
        if (mViewContainer != null) {
            mViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideModule() {
        if (mViewContainer == null) {
            return;
        }
        mViewContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDataCurrentRidingUpdate(boolean isInRiding, String ridingTimeText, String ridingDistanceText){
        if (rootView == null) {
            return;
        }
        if (inRidingChronometer != null) {
            // INVISIBLE rather than GONE keeps each hidden view's space in the layout. Texts are
            // written only while riding, so hidden views keep their last values.
            inRidingChronometer.setVisibility(isInRiding ? View.VISIBLE : View.INVISIBLE);
            if (isInRiding){
                inRidingChronometer.setText(ridingTimeText);
            }
        }
        if (inRidingTipText != null) {
            inRidingTipText.setVisibility(isInRiding ? View.VISIBLE : View.INVISIBLE);
            if (isInRiding){
                inRidingTipText.setText(getString(R.string.in_riding_tip, ridingDistanceText));
            }
        }
        // The start-ride views use the opposite visibility, so only one set shows: with isInRiding
        // true the timer and tip are visible and the start text, its tip and the go button are
        // invisible.
        if (startRideText != null) {
            startRideText.setVisibility(isInRiding ? View.INVISIBLE : View.VISIBLE);
        }
        if (startRideTipText != null) {
            startRideTipText.setVisibility(isInRiding ? View.INVISIBLE : View.VISIBLE);
        }
        if (goButton != null) {
            goButton.setVisibility(isInRiding ? View.INVISIBLE : View.VISIBLE);
        }
    }

    public void upRidingTipTx() {
        if (inRidingTipText == null) {
            return;
        }
        // Reads the distance from the Riding singleton rather than from an argument. Unit system
        // value 2 picks the in_riding_tip_british format and any other value picks in_riding_tip.
        // The distance is divided by 1000 before formatting, so 2500 becomes 2.5F.
        int unitSystem = UnitSystemManager.getInstance().getUnitSystem();
        String s = String.format(LocaleUtils.getString(mContext, unitSystem == 2 ? R.string.in_riding_tip_british : R.string.in_riding_tip),
                "" + DistanceFormatter.formatDistance(2, Riding.INSTANCE.getDistance().floatValue() / 1000.0F));
        inRidingTipText.setText(s);
    }

    /**
     * Does nothing until showModule has inflated the layout.
     */
    public void refreshText() {
        if (startRideText == null) {
            return;
        }
        // Reloading through LocaleUtils picks up the current locale without inflating the layout
        // again.
        startRideText.setText(LocaleUtils.getString(mContext, R.string.start_ride));
        startRideTipText.setText(LocaleUtils.getString(mContext, R.string.start_ride_tip));
    }
}
