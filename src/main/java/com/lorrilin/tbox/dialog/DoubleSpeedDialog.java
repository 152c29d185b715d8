/*
 * Lets the user pick a playback speed from six fixed options in a centered list dialog and reports
 * the chosen factor and its position. The labels and the speeds array run in parallel, so list
 * position n maps to speeds[n], and the adapter colors the row at its current index as selected.
 * The activity is held weakly and the view is built once in the constructor. show displays the
 * dialog, and release, which this class never calls, is left to the caller.
 */
package com.lorrilin.tbox.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorrilin.tbox.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class DoubleSpeedDialog implements View.OnClickListener {
    private WeakReference<Activity> activityWeakReference;
    private Dialog dialog;
    private OnActionListener onActionListener;


    /**
     * index marks the row that starts highlighted. A value outside 0 to 5 matches no row, so
     * nothing is highlighted.
     */
    public DoubleSpeedDialog(Activity activity, int index, OnActionListener onActionListener) {
        this.activityWeakReference = new WeakReference<>(activity);
        this.onActionListener = onActionListener;
        initContentView(index);
    }

    private void initContentView(int index) {
        Activity activity = activityWeakReference.get();
        if (activity == null) {
            return;
        }
        View view = View.inflate(activity, R.layout.tbox_dialog_double_speed, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        ListView lv = view.findViewById(R.id.lv);
        ArrayList<String> datas = new ArrayList<>();
        // The labels run from fastest to slowest and must stay in the same order as the speeds
        // array below.
        datas.add("3.0倍");
        datas.add("2.0倍");
        datas.add("1.5倍");
        datas.add("1.25倍");
        datas.add("正常");
        datas.add("0.75倍");
        // For example, tapping the fifth row (position 4, "正常") reports speed 1.0f with index 4.
        float[] speeds = new float[]{3.0f, 2.0f, 1.5f, 1.25f, 1.0f, 0.75f};
        MyAdapter adapter = new MyAdapter(activity, datas);
        adapter.setIndex(index);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (onActionListener != null) {
                    onActionListener.onSelected(speeds[position], position);
                }
                // The highlight moves to the picked row, so it is correct if this instance is
                // shown again; the dialog then closes.
                adapter.setIndex(position);
                dialog.dismiss();

            }
        });


        dialog = new Dialog(activity, R.style.tbox_style_custom_dialog);
        dialog.setContentView(view, new ViewGroup
                .LayoutParams(ViewGroup
                .LayoutParams
                .MATCH_PARENT, ViewGroup
                .LayoutParams.WRAP_CONTENT));
        // These listeners are empty, unlike in DigitalkeyTipsDialog. Closing this dialog keeps its
        // references, so the same instance can be shown again.
        dialog.setOnDismissListener(dialog -> {
        });

        dialog.setOnCancelListener(dialog -> {
        });

        Window window = dialog.getWindow();
        window.setDimAmount(0.7f);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The width comes from the sqdp_293 dimension of the demins module, truncated to an int in
        // pixels.
        lp.width = (int) activity.getResources().getDimension(com.lorrilin.demins.R.dimen.sqdp_293);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(false);// 触摸dialog之外的地方不取消
        dialog.setCancelable(false);// 设置按钮是否可以按返回键取消, false表示不可取消
    }

    /**
     * Only iv_close uses this handler. Closing without picking a row reports nothing to the
     * listener.
     */
    @Override
    public void onClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public interface OnActionListener {
        void onSelected(float speed, int index);
    }

    /**
     * Builds plain TextViews in code instead of inflating a layout, and reuses convertView when
     * the ListView passes one back.
     */
    public class MyAdapter extends BaseAdapter {
        private ArrayList<String> data;
        private Context context;
        private int index;

        public MyAdapter(Context context, ArrayList<String> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public String getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // New views get full width, centered text, sqdp_16 vertical padding and 16sp text.
            // Recycled views keep these settings and only their text and color are set below.
            if (convertView == null) {
                textView = new TextView(context);
                textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textView.setGravity(Gravity.CENTER);
                int padding = context.getResources().getDimensionPixelOffset(com.lorrilin.demins.R.dimen.sqdp_16);
                textView.setPadding(0, padding, 0, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

            } else {
                textView = (TextView) convertView;
            }
            String s = data.get(position);
            textView.setText(s);
            // The color is set on every bind, because a recycled view may still carry the selected
            // color. The selected row uses tbox_choose_tab; every other row uses #0c0c0c.
            textView.setTextColor(index == position ? ContextCompat.getColor(context, R.color.tbox_choose_tab) : Color.parseColor("#0c0c0c"));
            return textView;
        }

        /**
         * Does not call notifyDataSetChanged, so rows already on screen keep their colors until
         * they are drawn again.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * After release the dialog is null and show does nothing, so a new instance is needed to show
     * the picker again.
     */
    public void release() {
        dialog = null;
        if (activityWeakReference != null) {
            activityWeakReference.clear();
            activityWeakReference = null;
        }
        if (onActionListener != null) {
            onActionListener = null;
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }
}
