/*
 * Presents tire pressure and temperature for the front and rear wheels on the home page and opens
 * tire settings when its container is clicked. showModule shows the card only when both the SDK
 * option and the ability allow it, inflating the layout and looking up its views on the first such
 * call. onTireDataChange then copies caller-formatted texts and wheel background resources into
 * whichever views exist. setLayoutParams repositions the container inside its ConstraintLayout
 * parent.
 */
package com.cytefen.thinkride.ft.home.function.imp;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pelnorex.thinkride.base.ModuleOrganizer;
import com.pelnorex.thinkride.base.PageBaseView;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.home.function.ability.IAbilityHomeTire;
import com.cytefen.thinkride.ft.home.function.views.IModuleTireView;
import com.cytefen.thinkride.sdk.SQSdk;

public class HomeModuleTireView extends ModuleOrganizer<IAbilityHomeTire> implements IModuleTireView {

    public View fontWheelView;
    public View realWheelView;
    public TextView pressureFrontText;
    public TextView pressureBackText;
    public TextView tempFrontText;
    public TextView tempBackText;
    public TextView tireInfoText;
    public View rootView;

    public HomeModuleTireView(PageBaseView view, IAbilityHomeTire ability) {
        super(view, ability);
        mViewContainer = findViewById(R.id.fl_tire_container);
        mViewContainer.setOnClickListener(v -> mAbility.toTireSetting());
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tire_pressure;
    }

    @Override
    public void showModule() {
        boolean allow = SQSdk.getSQFunctionOptions().isModelIsShowTirePressure();
        // Either gate alone is enough to hide the card: with the SDK option on but isShowTire()
        // false, the card is still hidden.
        if (!allow || !this.mAbility.isShowTire()) {
            hideModule();
            return;
        }
        if (rootView == null) {
            rootView = inflate(getLayoutId());
            tempBackText = findViewById(getTempBackViewId());
            tempFrontText = findViewById(getTempFrontViewId());
            pressureBackText = findViewById(getPressureBackViewId());
            pressureFrontText = findViewById(getPressureFrontViewId());
            fontWheelView = findViewById(getFontWheelViewId());
            realWheelView = findViewById(getRealWheelViewId());
            tireInfoText = findViewById(getTireInfoViewId());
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

    /**
     * Reports only the container's own visibility, so both an INVISIBLE container and a missing
     * one count as not visible.
     */
    public boolean isVisible() {
        if (mViewContainer == null) {
            return false;
        }
        return mViewContainer.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onTireDataChange(int fontWheelViewBackgroundResource,
                                 int realWheelViewBackgroundResource,
                                 boolean isNoTireInfo,
                                 String pressureBackText,
                                 String tempBackText,
                                 boolean isAlarmBack,
                                 String pressureFrontText,
                                 String tempFrontText,
                                 boolean isAlarmFront,
                                 String tireInfo
    ) {
        // There is no rootView check here: before inflation every view field is null, so each
        // guarded write is skipped and the call has no effect.
        if (this.pressureBackText != null) {
            this.pressureBackText.setText(pressureBackText);
        }
        if (this.tempBackText != null) {
            this.tempBackText.setText(tempBackText);
        }
        if (fontWheelView != null) {
            fontWheelView.setBackgroundResource(fontWheelViewBackgroundResource);
        }
        if (realWheelView != null) {
            realWheelView.setBackgroundResource(realWheelViewBackgroundResource);
        }
        if (this.pressureFrontText != null) {
            this.pressureFrontText.setText(pressureFrontText);
        }
        if (this.tempFrontText != null) {
            this.tempFrontText.setText(tempFrontText);
        }
        if (tireInfoText != null){
            // tireInfo must be non-null whenever tireInfoText exists. When it equals one of the
            // two no-data strings, it is shown as a link with a trailing '>' in the link color;
            // any other text gets the status color.
            boolean showLinkArrow = tireInfo.equals(getString(R.string.no_tire_info_get)) || tireInfo.equals(getString(R.string.tire_no_data));
            tireInfoText.setText(showLinkArrow? tireInfo + ">":tireInfo);
            int colorResId = showLinkArrow ? R.color.link_color : R.color.tire_status_color;
            tireInfoText.setTextColor(ContextCompat.getColor(mContext,colorResId));
            // This clears the text after it was set: with isNoTireInfo true and neither wheel
            // alarming, the label ends up empty even though its color was already applied. Any
            // alarm keeps the text shown.
            if (isNoTireInfo &&  !isAlarmBack && !isAlarmFront) {
                tireInfoText.setText("");
            }

        }
    }

    /**
     * Edits the container's current ConstraintLayout params in place and applies them again. For
     * example, (24, R.id.x) gives a top margin of 24 below view x, while id 0 keeps the existing
     * top anchor and changes only the margin.
     */
    public void setLayoutParams(int bandHeight, int id){
        ConstraintLayout.LayoutParams layoutParams = getContainerLayoutParams();
        layoutParams.topMargin = bandHeight;
        if (id != 0){
            layoutParams.topToBottom = id;
        }
        if (mViewContainer != null){
            mViewContainer.setLayoutParams(layoutParams);
        }
    }

    /**
     * These are the fixed view ids that showModule uses to look up the card's views; because the
     * methods are final, subclasses cannot point them elsewhere.
     */
    public final int getTempBackViewId(){
        return R.id.tv_tire_temperature_back;
    }

    public final int getTempFrontViewId(){
        return R.id.tv_tire_temperature_front;
    }

    public final int getPressureBackViewId(){
        return R.id.tv_tire_pressure_back;
    }

    public final int getPressureFrontViewId(){
        return R.id.tv_tire_pressure_front;
    }

    public final int getRealWheelViewId(){
        return R.id.v_real_wheel;
    }

    public final int getFontWheelViewId() {
        return R.id.v_font_wheel;
    }

    public final int getTireInfoViewId() {
        return R.id.tv_tire_info;
    }

    /**
     * The cast requires the container's layout params to be ConstraintLayout params; any other
     * type throws ClassCastException.
     */
    public final ConstraintLayout.LayoutParams getContainerLayoutParams(){
        return (ConstraintLayout.LayoutParams) mViewContainer.getLayoutParams();
    }
}
