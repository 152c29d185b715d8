/*
 * Lets the user pick a DVR loop-recording period from a fixed list and push it to the device. The
 * launching caller passes a raw value in the intent, and onCreate divides it by 60 before use.
 * initPeriodList then saves that value as the stored period, or loads the stored one when the
 * result is 0. Each tap in the list writes the choice to PreferencesManager right away, and rows
 * draw their check mark from that stored value. The confirm button saves the period again, sends a
 * record-time JSON to the current connection, updates DvrWrapper and closes the screen.
 */
package com.cytefen.thinkride.ft.dvr.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.util.LogWrapper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.process.mobile.dvr.DvrWrapper;
import com.cytefen.thinkride.manager.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.ConnectHelper;
import unnamed.DvrSettingsPresenter;
import unnamed.IntValue;
import unnamed.TireRideNotifier;

public class DvrSettingsActivity extends BaseActivity<DvrSettingsPresenter> {

    /**
     * Intent extra key shared by launch (writer) and onCreate (reader).
     */
    private static final String KEY_CIRCULATE_PERIOD = "key_circulate_period";
    public QMUITopBarLayout topBarLayout;
    public ListView periodListView;
    public QMUIRoundButton confirmButton;

    public PeriodAdapter periodAdapter;
    public List<Integer> periods;
    /**
     * Holds the selected period in list units; onCreate overwrites it and initPeriodList may
     * replace it with the stored value.
     */
    public int circulatePeriod = 1;

    /**
     * The value passed here is divided by 60 in onCreate, so passing 180 selects 3.
     */
    public static void launch(Context context, int circulatePeriod) {
        Intent intent = new Intent(context, DvrSettingsActivity.class);
        intent.putExtra(KEY_CIRCULATE_PERIOD, circulatePeriod);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_dvr_settings, null);
        setContentView(contentView);
        // Must run before initTopBar and initPeriodList, which use the view fields it assigns.
        initViews();
        Intent intent = getIntent();
        int tempPeriod = intent.getIntExtra(KEY_CIRCULATE_PERIOD, 1);
        // Integer division: a missing extra gives the default 1, and 1/60 is 0, which makes
        // initPeriodList fall back to the stored period; 120 gives 2, and 90 also gives 1.
        circulatePeriod = tempPeriod/60;
        initTopBar();
        initPeriodList();
        confirmButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public final void initPeriodList() {
        periods = new ArrayList<>();
        periods.add(1);
        periods.add(2);
        periods.add(3);
        periods.add(5);
        periods.add(10);
        // A nonzero incoming period becomes the stored one before the adapter is built, because
        // rows compare against the stored value, not this field.
        if (circulatePeriod != 0) {
            PreferencesManager.savePeriod(circulatePeriod);
        } else {
            circulatePeriod = PreferencesManager.getPeriod();
        }
        periodAdapter = new PeriodAdapter(this, periods);
        LogWrapper.e("period=====",circulatePeriod+"");
        periodListView.setAdapter(periodAdapter);
        // The field and the preference both change on every tap, so the check mark moves before
        // confirm is pressed and the choice is kept even if the user backs out.
        periodListView.setOnItemClickListener((parent, view, position, id) -> {
            LogWrapper.e(TAG, "on item clicked!");
            circulatePeriod = periods.get(position);
            PreferencesManager.savePeriod(circulatePeriod);
            periodAdapter.notifyDataSetChanged();
        });
        periodAdapter.notifyDataSetChanged();
    }

    public final void initTopBar() {
        TextView titleView = getTitleView();
        topBarLayout.setCenterView(titleView);
        topBarLayout.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId())
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }

    @Override
    public DvrSettingsPresenter setPresenter() {
        return new DvrSettingsPresenter();
    }

    public final TextView getTitleView() {
        TextView tv = new TextView(this);
        tv.setText(getString(R.string.save_settings));
        // getDimensionPixelSize already returns pixels, so the size is applied with the pixel unit
        // and is not scaled a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        tv.setTextColor(getResources().getColor(R.color.textColor));
        return tv;
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCirculatePeriodSet(IntValue intValue) {
        intValue.getValue();
    }

    /**
     * Reached through the listener set in initViews; only the confirm button id has an effect.
     */
    @Override
    public void onClick(View v) {
        toOnClick(v);
    }

    public void toOnClick(View v){
        if (v.getId() == R.id.confirm_bt) {
            // Order of steps: store the period, send it to the connected device, update the local
            // DVR wrapper, then close.
            PreferencesManager.savePeriod(circulatePeriod);
            JSONObject tireRideNotifier = TireRideNotifier.buildRecordTime(circulatePeriod);
            ConnectHelper.sendToCurrent(tireRideNotifier);
            DvrWrapper.getInstance().setCirculatePeriod(circulatePeriod);
            finish();
        }
    }

    public class PeriodAdapter extends BaseAdapter {

        public Context context;
        public List<Integer> periods;
        public LayoutInflater inflater;

        public PeriodAdapter(Context context, List<Integer> periods) {
            this.context = context;
            this.periods = periods;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return periods.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the period value; the click handler reads the list
            // directly instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // View-holder reuse: a new row is inflated and tagged only when no recycled view is
            // given; otherwise the tag supplies the holder.
            PeriodViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_period_item, parent, false);
                viewHolder = new PeriodViewHolder();
                viewHolder.checkBox = convertView.findViewById(R.id.period_list_item_cb);
                viewHolder.title = convertView.findViewById(R.id.period_list_item_tv);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (PeriodViewHolder) convertView.getTag();
            }
            int period = periods.get(position);
            // The period serves both as the plural quantity and as the format argument, so 1 and 5
            // can pick different plural forms.
            viewHolder.title.setText(context.getResources().getQuantityString(R.plurals.dvr_period, period, period));
            viewHolder.checkBox.setSelected(period == PreferencesManager.getPeriod());
            return convertView;
        }
    }

    public static class PeriodViewHolder {
        public TextView title;
        public ImageView checkBox;
    }

    public final void initViews() {
        topBarLayout = (QMUITopBarLayout) findViewById(R.id.topbar);
        periodListView = (ListView) findViewById(R.id.period_lv);
        confirmButton = (QMUIRoundButton) findViewById(R.id.confirm_bt);
        // Passes the activity itself as the listener, so BaseActivity must implement
        // View.OnClickListener.
        findViewById(R.id.confirm_bt).setOnClickListener(this);
    }
}
