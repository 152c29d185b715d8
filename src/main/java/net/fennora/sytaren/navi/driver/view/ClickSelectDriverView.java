/*
 * A map overlay for choosing a point by clicking on the map. Each constructor inflates the layout
 * into this frame and wires its controls (back, top input, action, favorite, voice, locate,
 * traffic, zoom) to one OnActionListener supplied by the host. The host pushes state in:
 * onAddToMap picks the labels, updateAddress and updateFavoriteAddress fill the texts that the
 * action and favorite clicks later read back, and onTrafficEnabled syncs the traffic toggle.
 * onThemeChanged restyles this view's own parts and forwards the theme to the three map-control
 * children.
 */
package net.fennora.sytaren.navi.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.driver.bean.DriverData;
import net.fennora.sytaren.navi.driver.view.common.MapSingleLocationView;
import net.fennora.sytaren.navi.driver.view.common.MapTrafficView;
import net.fennora.sytaren.navi.driver.view.common.MapZoomControllerView;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.utils.L;

public class ClickSelectDriverView extends FrameLayout implements OnThemeChangedListener {

    private View backView;
    private ImageView backIcon;
    private TextView inputHintText;
    private RelativeLayout searchLayout;
    private ImageView searchIcon;
    private ImageView voiceIcon;
    private MapSingleLocationView singleLocationView;
    private MapTrafficView trafficView;
    private MapZoomControllerView zoomControllerView;
    private TextView addressText;
    private LinearLayout actionContainer;
    private RelativeLayout actionLayout, favoriteLayout;
    private TextView actionText;
    private TextView favoriteText;
    private ImageView clickSelectIcon;
    private RelativeLayout inputLayout;
    /**
     * Read at event time, so it can be set or replaced after construction; while null, every user
     * event from this view is silently dropped.
     */
    private OnActionListener actionListener;

    public ClickSelectDriverView(Context context) {
        super(context);
        initView(context);
    }

    public ClickSelectDriverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ClickSelectDriverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * These listener fields are initialized before any constructor body runs, so they are already
     * non-null when initView attaches them.
     */
    private OnSingleClickListener backClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onBackClick();
            }
        }
    };

    /**
     * Reacts to the press itself rather than to a completed click, so the top input opens the
     * moment the finger goes down.
     */
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            L.e("onTouch", "action: " + event.getAction());
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (actionListener != null) {
                    actionListener.onTopInputClick();
                }
                // Consuming ACTION_DOWN keeps the rest of the gesture on this listener; later
                // actions return false and trigger nothing.
                return true;
            }
            return false;
        }
    };

    private OnSingleClickListener actionClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                // The address is read from the TextView at click time, so it reflects the last
                // updateAddress or updateFavoriteAddress call, with surrounding whitespace
                // removed.
                String currentAddress = addressText.getText().toString().trim();
                actionListener.onActionClick(currentAddress);
            }
        }
    };

    private OnSingleClickListener favoriteClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                String currentAddress = addressText.getText().toString().trim();
                // The favorite label is the text last set from a string resource in
                // updateFavoriteAddress, or the layout's default text if that was never called.
                String currentFavorite = favoriteText.getText().toString().trim();
                actionListener.onFavoriteClick(currentAddress, currentFavorite);
            }
        }
    };

    private OnSingleClickListener voiceClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (actionListener != null) {
                actionListener.onVoiceClick();
            }
        }
    };

    /**
     * The child map controls each report through their own listener type; these adapters forward
     * to the single outer listener so the host implements only one interface.
     */
    private MapSingleLocationView.OnActionListener locationActionListener = new MapSingleLocationView.OnActionListener() {

        @Override
        public void onLocationClick() {
            if (actionListener != null) {
                actionListener.onLocationClick();
            }
        }
    };

    private MapTrafficView.OnActionListener trafficActionListener = new MapTrafficView.OnActionListener() {

        @Override
        public void onTrafficClick(boolean isEnabled) {
            if (actionListener != null) {
                actionListener.onTrafficClick(isEnabled);
            }
        }
    };

    private MapZoomControllerView.OnActionListener zoomActionListener = new MapZoomControllerView.OnActionListener() {
        @Override
        public void onZoomInClick() {
            if (actionListener != null) {
                actionListener.onZoomInClick();
            }
        }

        @Override
        public void onZoomOutClick() {
            if (actionListener != null) {
                actionListener.onZoomOutClick();
            }
        }
    };

    private void initView(Context context) {
        // Inflates with this view as the parent, so the layout's views become children of this
        // frame and the findViewById lookups below can resolve them.
        FrameLayout.inflate(context, R.layout.driver_click_select_view, this);
        backView = findViewById(R.id.rl_back);
        backIcon = (ImageView) findViewById(R.id.iv_back);
        inputHintText = (TextView) findViewById(R.id.tv_input_hint);
        searchLayout = (RelativeLayout) findViewById(R.id.rl_search);
        searchIcon = (ImageView) findViewById(R.id.iv_search);
        voiceIcon = (ImageView) findViewById(R.id.iv_voice);
        // The voice icon starts hidden, so its click listener can only fire if something later
        // makes it visible again.
        voiceIcon.setVisibility(GONE);
        singleLocationView = (MapSingleLocationView) findViewById(R.id.location_view);
        trafficView = (MapTrafficView) findViewById(R.id.traffic_view);
        zoomControllerView = (MapZoomControllerView) findViewById(R.id.zoom_controller_view);
        addressText = (TextView) findViewById(R.id.tv_address);
        actionContainer = (LinearLayout) findViewById(R.id.ll_action);
        actionLayout = (RelativeLayout) findViewById(R.id.rl_action);
        actionText = (TextView) findViewById(R.id.tv_action);
        favoriteLayout = (RelativeLayout) findViewById(R.id.rl_favorite);
        favoriteText = (TextView) findViewById(R.id.tv_favorite);
        clickSelectIcon = (ImageView) findViewById(R.id.iv_click_select);
        inputLayout = (RelativeLayout) findViewById(R.id.rl_input);

        // Wiring happens after every lookup, because each target view must already exist.
        singleLocationView.setActionListener(locationActionListener);
        trafficView.setActionListener(trafficActionListener);
        zoomControllerView.setActionListener(zoomActionListener);
        backView.setOnClickListener(backClickListener);
        inputLayout.setOnTouchListener(touchListener);
        actionLayout.setOnClickListener(actionClickListener);
        favoriteLayout.setOnClickListener(favoriteClickListener);
        voiceIcon.setOnClickListener(voiceClickListener);
    }

    public void setActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Selects the action label, the input hint and whether the favorite button shows, based on the
     * element's order id; an id other than -1, 0, 1 or 8 leaves all three as they were.
     */
    public void onAddToMap(DriverData element) {
        switch (element.getOrderId()) {
            // Only this case shows the favorite button; for example, order id 0 hides it and
            // labels the action with the set-home string and the home input hint.
            case -1:
                favoriteLayout.setVisibility(VISIBLE);
                actionText.setText(R.string.go_here);
                inputHintText.setText(R.string.please_input_destination);
                break;
            case 0:
                favoriteLayout.setVisibility(GONE);
                actionText.setText(R.string.set_home);
                inputHintText.setText(R.string.top_please_input_home);
                break;
            case 1:
                favoriteLayout.setVisibility(GONE);
                actionText.setText(R.string.set_company);
                inputHintText.setText(R.string.top_please_input_company);
                break;
            case 8:
                favoriteLayout.setVisibility(GONE);
                actionText.setText(R.string.set_end_point);
                inputHintText.setText(R.string.please_input_destination);
                break;
        }
    }

    @Override
    public void onThemeChanged(Theme theme) {
        // The theme supplies each drawable and colour for the current context; views not set here
        // keep whatever the layout or an earlier theme gave them.
        backView.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_follow_map_back));
        backIcon.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_follow_map_back));
        searchLayout.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_follow_map_search));
        searchIcon.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_follow_map_search));
        addressText.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_click_select_map_address));
        // The action container reuses the address background drawable, so both panels change
        // together on a theme switch.
        actionContainer.setBackground(theme.drawable(getContext(), R.drawable.theme_bg_click_select_map_address));
        // The child controls restyle themselves, so a new theme must reach them through this call.
        singleLocationView.onThemeChanged(theme);
        trafficView.onThemeChanged(theme);
        zoomControllerView.onThemeChanged(theme);
        inputHintText.setTextColor(theme.color(R.color.C_Text_Scend));
        addressText.setTextColor(theme.color(R.color.C_Text_Main));
        actionText.setTextColor(theme.color(R.color.C_Text_Focus));
    }

    /**
     * Updates only the traffic control's display state; whether it fires the listener is up to
     * MapTrafficView.
     */
    public void onTrafficEnabled(boolean isEnabled) {
        trafficView.setTrafficEnabled(isEnabled);
    }

    /**
     * Both animation methods run on the click-select icon; starting either one replaces any
     * animation already running on it.
     */
    public void startDownAnimation(Animation downAnimation) {
        clickSelectIcon.startAnimation(downAnimation);
    }

    public void startUpAnimation(Animation upAnimation) {
        clickSelectIcon.startAnimation(upAnimation);
    }

    public void updateAddress(String address) {
        addressText.setText(address);
    }

    /**
     * favoriteRes is a string resource id, and the text it resolves to is what
     * favoriteClickListener later passes out as the second argument.
     */
    public void updateFavoriteAddress(String address, int favoriteRes) {
        addressText.setText(address);
        favoriteText.setText(favoriteRes);
    }

    /**
     * Every method here is called only from this view's internal listeners, and only while a
     * listener is set.
     */
    public interface OnActionListener {
        void onBackClick();

        void onTopInputClick();

        void onActionClick(String name);

        void onFavoriteClick(String name, String where);

        void onVoiceClick();

        void onLocationClick();

        void onTrafficClick(boolean isEnabled);

        void onZoomInClick();

        void onZoomOutClick();
    }
}
