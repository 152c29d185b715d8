/*
 * List row for one search-result address, showing its name, district, a distance string, a
 * favorite star, and a navigation button whose label and icon visibility the caller picks. set()
 * binds the address and its list position, and the three click listeners report them. A click on
 * the row reports a destination pick, a click on the navigation area reports navigation, and a
 * click on the star reports the favorite state before toggling it locally. Checking recolors only
 * the name, the navigation label and the navigation icon, using the current map theme.
 */
package net.fennora.sytaren.navi.driver.view.child;

import android.content.Context;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.navi.R;
import net.fennora.sytaren.navi.database.model.SearchAddress;
import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;
import net.fennora.sytaren.theme.ThemeManager;

public class SearchResultDriverViewItem extends RelativeLayout implements Checkable, OnThemeChangedListener {

    private ImageView favoriteIcon;
    private TextView addressNameView;
    private TextView districtView;
    private TextView distanceView;
    private LinearLayout navigationLayout;
    private TextView navigationText;
    private ImageView navigationIcon;
    private View lineView;
    //data
    private SearchAddress address;
    private int position;
    //listener
    private OnActionListener actionListener;
    private boolean checked;


    /**
     * Must run before any click is handled, since the listeners read address and position; tip
     * must be non-null. The star here shows the flag as given, and the favorite listener keeps it
     * in step afterwards.
     */
    public void set(int textId, boolean showNavigationIcon, SearchAddress tip, String distance, int position) {
        navigationIcon.setVisibility(showNavigationIcon ? View.VISIBLE : View.GONE);
        navigationText.setText(textId);
        addressNameView.setText(tip.getName());
        districtView.setText(tip.getDistrict());
        distanceView.setText(distance);
        favoriteIcon.setImageResource(tip.isFavorite() ?
                R.drawable.general_icon_map_poi_layer_ok_favorite :
                R.drawable.general_icon_map_poi_layer_no_favorite);
        this.address = tip;
        this.position = position;
    }

    public interface OnActionListener {
        void onDestinationClick(SearchAddress tip, int position);

        void onNavigationClick(SearchAddress tip, int position, boolean fromResultList);

        void onFavoriteClick(SearchAddress tip, boolean currentIfFavorite, int position);
    }

    public SearchResultDriverViewItem(Context context) {
        super(context);
        init(context);
    }

    /**
     * The listener gets the state before the toggle. For example, an address already marked
     * favorite arrives with currentIfFavorite true, is then set to false, and gets the empty-star
     * icon. With no listener set, nothing toggles.
     */
    private OnSingleClickListener favoriteClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (null != actionListener) {
                boolean currentIfFavorite = address.isFavorite();
                actionListener.onFavoriteClick(address, currentIfFavorite, position);
                address.setFavorite(!currentIfFavorite);
                favoriteIcon.setImageResource(currentIfFavorite ?
                        R.drawable.general_icon_map_poi_layer_no_favorite :
                        R.drawable.general_icon_map_poi_layer_ok_favorite);
            }

        }
    };

    private OnSingleClickListener destinationClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (null != actionListener) {
                actionListener.onDestinationClick(address, position);
            }

        }
    };

    /**
     * The fromResultList argument is always false when sent from this row.
     */
    private OnSingleClickListener navigationClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {

            if (null != actionListener) {
                actionListener.onNavigationClick(address, position, false);
            }

        }
    };

    /**
     * The row, the star and the navigation layout each get their own listener. The inner views
     * handle their own clicks, so a tap on the star or the navigation area does not also report a
     * destination pick.
     */
    private void init(Context context) {
        RelativeLayout.inflate(context, R.layout.driver_search_result_item_view, this);
        favoriteIcon = (ImageView) findViewById(R.id.iv_favorite);
        lineView = findViewById(R.id.v_line);
        addressNameView = (TextView) findViewById(R.id.tv_address_name);
        districtView = (TextView) findViewById(R.id.tv_district);
        navigationLayout = (LinearLayout) findViewById(R.id.ll_navigation);
        navigationIcon = (ImageView) findViewById(R.id.iv_navigation);
        navigationText = (TextView) findViewById(R.id.tv_navigation);
        distanceView = (TextView) findViewById(R.id.tv_distance);
        setOnClickListener(destinationClickListener);
        favoriteIcon.setOnClickListener(favoriteClickListener);
        navigationLayout.setOnClickListener(navigationClickListener);
    }

    /**
     * Stores the flag before repainting because onThemeChanged reads it. The theme is read from
     * ThemeManager at call time.
     */
    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        onThemeChanged(ThemeManager.get().getMapTheme());
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public void toggle() {

    }

    public void setActionListener(SearchResultDriverViewItem.OnActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Background, district, distance and divider colors do not depend on the checked state.
     * Checked swaps in the focus color and a fixed checked navigation drawable; unchecked loads
     * the themed navigation drawable.
     */
    @Override
    public void onThemeChanged(Theme theme) {
        setBackgroundColor(theme.color(R.color.C_Sysmode_Bg));
        if (checked) {
            addressNameView.setTextColor(theme.color(R.color.C_Text_Focus));
            navigationText.setTextColor(theme.color(R.color.C_Text_Focus));
            navigationIcon.setImageResource(R.drawable.ic_map_poi_navi_checked);
        } else {
            addressNameView.setTextColor(theme.color(R.color.C_SysmodeText_Main));
            navigationText.setTextColor(theme.color(R.color.C_SysmodeText_Main));
            navigationIcon.setImageDrawable(theme.drawable(getContext(), R.drawable.theme_ic_map_poi_navi));
        }
        districtView.setTextColor(theme.color(R.color.C_SysmodeText_Scend));
        distanceView.setTextColor(theme.color(R.color.C_SysmodeText_Scend));
        lineView.setBackgroundColor(theme.color(R.color.C_Sysmode_Line));
    }
}
