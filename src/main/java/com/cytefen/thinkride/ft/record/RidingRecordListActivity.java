/*
 * Shows the user's riding records in a vertical slide-to-reveal list, with an empty-state image
 * and text when there are none. onCreate builds the views and asks the presenter to load the list.
 * The DeviceListView callback showDevices stores the list, builds the adapter and wires item
 * click, per-row delete and selection callbacks. A "more" popup either switches on edit mode,
 * where rows become checkable and a bottom delete bar with select-all appears, or opens the merge
 * screen. Every delete path goes through a confirm dialog to removeRecords, which deletes by id
 * and updates the shared list and views.
 */
package com.cytefen.thinkride.ft.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pelnorex.thinkride.base.BaseActivity;
import com.pelnorex.thinkride.dialog.NormalDialog;
import com.pelnorex.thinkride.widget.SlideListener;
import com.pelnorex.thinkride.widget.SlideRecyclerView;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.lorrilin.data.constant.HttpEvent;
import com.cytefen.thinkride.R;
import com.cytefen.thinkride.ft.record.merge.RideRecordMergeActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DeviceListView;
import unnamed.IndexValuePair;
import unnamed.RideListPresenter;
import unnamed.RideRecordMerger;
import unnamed.RideRecordWrapper;

/**
 * 描    述：骑行记录列表界面
 */
public class RidingRecordListActivity extends BaseActivity<RideListPresenter> implements DeviceListView {

    public QMUITopBarLayout topBar;
    public TextView noResultText;
    public ImageView noResultImage;
    public SlideRecyclerView recordList;
    public ImageView titleRightImage;
    public RelativeLayout deleteBar;
    public TextView cancelText;
    public CheckBox selectAllBox;
    public TextView selectAllText;
    /**
     * Holds the most recently shown "more" popup so onClick can dismiss it after the delete or
     * merge item is tapped.
     */
    public PopupWindow morePopup;

    /**
     * The list last passed to showDevices; it may be null, and the adapter and removeRecords both
     * work on it.
     */
    public List<RideRecordWrapper> records;

    /**
     * Stays null until showDevices receives a non-empty list.
     */
    public RideRecordAdapter adapter;

    /**
     * Passed to RideRecordActivity on item click, so the opened record knows whether the list was
     * in edit mode.
     */
    public boolean editMode;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RidingRecordListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RideListPresenter setPresenter() {
        return new RideListPresenter();
    }

    @Override
    public boolean needEventBus() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.activity_riding_records, null));
        initViews();
        initTopBar();
        initRecyclerView();

        // records is normally still null here, so the empty image and text show until a non-empty
        // list arrives through showDevices.
        setEmptyState(records != null && records.size() > 0);

        // Loading is requested only when the base class has created a presenter.
        if (mPresenter != null) {
            mPresenter.loadList(getApplicationContext());
        }
    }

    public final void initViews() {
        topBar = findViewById(R.id.topbar);

        noResultText = findViewById(R.id.no_result_tv);
        noResultImage = findViewById(R.id.no_result_iv);
        recordList = findViewById(R.id.riding_records_recyclerView);
        titleRightImage = findViewById(R.id.tv_title_right);
        // These clicks, and those of the delete bar and the popup items, all go to this activity's
        // onClick.
        titleRightImage.setOnClickListener(this);
        cancelText = findViewById(R.id.tv_title_right_cancel);
        cancelText.setOnClickListener(this);

        deleteBar = findViewById(R.id.rl_delete);
        selectAllBox = findViewById(R.id.cb_select_all);
        selectAllText = findViewById(R.id.tv_select_txt);

        findViewById(R.id.tv_record_delete).setOnClickListener(this);

        // selectAllListener is a field initialiser, so it already exists when onCreate reaches
        // this line.
        selectAllBox.setOnCheckedChangeListener(selectAllListener);
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recordList.setLayoutManager(manager);
        recordList.setSlideListener(new SlideListener() {
            @Override
            public int getSliceWidth(int position) {
                // Every row reveals the same width, taken from a dimension resource; the other
                // callbacks do nothing.
                return (int) getResources().getDimension(R.dimen.sqdp_88);
            }

            @Override
            public boolean needReSetSlideWidth(int position) {
                return false;
            }

            @Override
            public void onViewSlideConfirm(int position, View rootView, View leftView, View rightView) {

            }

            @Override
            public void onFillingViewCancel(View leftView, View rightView) {

            }

            @Override
            public void onViewSlideCancel(int position, View rootView, View leftView, View rightView) {

            }
        });
    }

    public final void initTopBar() {
        TextView textView = getTitleView();

        topBar.setCenterView(textView);
        QMUIAlphaImageButton imageButton = topBar.addLeftImageButton(R.drawable.d_icon_back, QMUIViewHelper.generateViewId());
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A new popup is inflated on each tap, and the field then points to the newest one.
     */
    public final void showMoreMenu() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.layout_record_more, null);
        morePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.findViewById(R.id.tv_delete).setOnClickListener(this);
        popupView.findViewById(R.id.tv_merge).setOnClickListener(this);

        morePopup.setOutsideTouchable(true);
        // Anchored under the title-right icon, shifted 40dp left and 4dp down; a touch outside the
        // popup closes it.
        morePopup.showAsDropDown(findViewById(R.id.tv_title_right), -QMUIDisplayHelper.dp2px(this, 40), QMUIDisplayHelper.dp2px(this, 4));
    }

    public final TextView getTitleView() {
        TextView textView = new TextView(this);
        textView.setText(getString(R.string.riding_record));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.font_toolbar_title));
        textView.setTextColor(getResources().getColor(R.color.textColor));
        return textView;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_title_right) {
            showMoreMenu();
        } else if (v.getId() == R.id.tv_delete) {
            // Edit mode is entered only when the adapter exists and has rows, while the popup is
            // dismissed in either case.
            if (adapter != null && adapter.getItemCount() > 0){
                setEditMode(true);
            }

            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == R.id.tv_merge) {
            startMerge();

            if (morePopup != null) {
                morePopup.dismiss();
            }
        } else if (v.getId() == R.id.tv_record_delete) {
            // Gathers every checked row, keeping each id and its wrapper in matching order; with
            // nothing checked, a toast is shown instead of the dialog.
            List<Long> ids = new ArrayList<>();
            List<RideRecordWrapper> deletedList = new ArrayList<>();

            for (RideRecordWrapper wrapper : adapter.getData()) {
                if (wrapper.isSelected()) {
                    ids.add(wrapper.getEntity().getId());
                    deletedList.add(wrapper);
                }
            }

            if (!ids.isEmpty()) {
                showDeleteDialog(deletedList, ids);
            } else {
                showToast("请选择骑行记录");
            }

        } else if (v.getId() == R.id.tv_title_right_cancel) {
            setEditMode(false);
        }
    }

    public final void startMerge() {
        RideRecordMergeActivity.start(this);
    }

    /**
     * Nothing is deleted until the dialog's delete button is pressed, which passes both lists
     * unchanged to removeRecords.
     */
    public final void showDeleteDialog(List<RideRecordWrapper> records, List<Long> ids) {
        NormalDialog.Builder(this)
                .setTitle(getString(R.string.ride_record_delete_dialog_title))
                .setMessage(getString(R.string.ride_record_delete_dialog_content))
                .setOkBtnBgResId(R.drawable.bg_ff4444_19dp)
                .setOnConfirmClickListener(getString(R.string.delete), new NormalDialog.OnConfirmClickExpandListener() {
                    @Override
                    public boolean onClick(NormalDialog dialog, View view) {
                        removeRecords(records, ids);
                        return false;
                    }
                })
                .build(true)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHttpEventReceived(HttpEvent event) {
        // Only tag 1 is handled here, and it closes the screen; any other tag is ignored.
        switch (event.getTag()) {
            case 1:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded only when both the request code and the result code are 15; any
        // other result leaves it as it is.
        if (requestCode == 15) {

            if (resultCode == 15) {
                // 返回后重新加载列表
                if (mPresenter != null) {
                    mPresenter.loadList(getApplicationContext());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(IndexValuePair pair) {
        // An index of -1 is skipped; any other index must be a valid position in the adapter data,
        // and it gets the pair's value as its collect id.
        if (pair.getIndex() != -1) {
            RideRecordWrapper wrapper = adapter.getData().get(pair.getIndex());
            wrapper.getEntity().setCollectId(pair.getValue());

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The empty-state views and the list are always in opposite visibility states.
     */
    public final void setEmptyState(boolean hasRecords) {
        noResultImage.setVisibility(hasRecords ? View.GONE : View.VISIBLE);
        noResultText.setVisibility(hasRecords ? View.GONE : View.VISIBLE);

        recordList.setVisibility(hasRecords ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Clears the adapter's data list before the activity is torn down; there is nothing to
        // clear when no list ever arrived.
        if (adapter != null) {
            adapter.getData().clear();
        }
        super.onDestroy();
    }

    @Override
    public void showDevices(List<RideRecordWrapper> devices) {
        // The field is replaced even with null or empty input, but the adapter is rebuilt only for
        // a non-empty list; otherwise the old adapter stays and only the empty state shows.
        records = devices;
        boolean hasRecords = records != null && records.size() > 0;
        setEmptyState(hasRecords);
        if (hasRecords) {
            adapter = new RideRecordAdapter(this, R.layout.item_riding_record, false, records);
            recordList.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position is looked up in records, the same list that was given to this
                    // adapter.
                    RideRecordWrapper wrapper = records.get(position);
                    RideRecordActivity.launch(RidingRecordListActivity.this, wrapper.getEntity(),
                            0, wrapper.getId(), false, false, wrapper.getEntity().getMergeData(), position, editMode, false);
                }
            });

            // A single-row delete wraps its one id and wrapper in lists, so it shares the
            // confirm-and-remove path with the bulk delete.
            adapter.setDeleteListener(new RideRecordAdapter.OnDeleteListener() {
                @Override
                public void onDelete(long id, RideRecordWrapper wrapper) {
                    List<Long> ids = new ArrayList<>();
                    ids.add(id);
                    List<RideRecordWrapper> deletedList = new ArrayList<>();
                    deletedList.add(wrapper);
                    showDeleteDialog(deletedList, ids);
                }
            });

            adapter.setSelectListener(new RideRecordAdapter.OnSelectListener() {
                @Override
                public void onSelect(RideRecordWrapper wrapper, boolean isSelected) {
                    updateSelectAll();
                }
            });
        }
    }

    /**
     * Empty data leaves allSelected true. For example, with 3 rows and 2 of them checked, the loop
     * stops at the unchecked row and the box is unchecked.
     */
    public final void updateSelectAll() {
        boolean allSelected = true;
        for (RideRecordWrapper wrapper : adapter.getData()) {
            if (!wrapper.isSelected()){
                allSelected = false;
                break;
            }
        }

        // The listener is detached first so that setChecked does not fire selectAllListener, which
        // would overwrite every row's selection, for example clearing the 2 checked rows when the
        // box goes unchecked.
        selectAllBox.setOnCheckedChangeListener(null);
        selectAllBox.setChecked(allSelected);
        selectAllBox.setOnCheckedChangeListener(selectAllListener);
    }

    /**
     * Sets every row to the box's new state and then redraws the whole list.
     */
    public CompoundButton.OnCheckedChangeListener selectAllListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            for (RideRecordWrapper wrapper : adapter.getData()) {
                wrapper.setSelected(isChecked);
            }
            adapter.notifyDataSetChanged();
        }
    };


    /**
     * The ids are deleted through RideRecordMerger, and the matching wrappers are removed from the
     * field list, which the parameter named records shadows.
     */
    public final void removeRecords(List<RideRecordWrapper> records, List<Long> ids) {
        RideRecordMerger.deleteRideRecords(ids);
        // removeAll matches wrappers by equals and removes every occurrence found in the field
        // list.
        this.records.removeAll(records);
        adapter.notifyDataSetChanged();
        // Closes any row that is slid open, since the redraw may leave a stale menu on another
        // record.
        recordList.closeMenu();
        // Once the last record is gone, the empty state shows and edit mode is turned off, which
        // hides the delete bar and the cancel text again.
        setEmptyState(!this.records.isEmpty());
        if (this.records.isEmpty()) {
            setEditMode(false);
        }
    }

    /**
     * Needs a non-null adapter, because the checkable state is set on it directly.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        adapter.setCheckable(editMode);
        deleteBar.setVisibility(editMode ? View.VISIBLE : View.GONE);
        titleRightImage.setVisibility(editMode ? View.GONE : View.VISIBLE);
        cancelText.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Left, top and right padding are always 20dp; the bottom is 0 in edit mode and 20dp
        // otherwise.
        recordList.setPadding(QMUIDisplayHelper.dp2px(getContext(), 20), QMUIDisplayHelper.dp2px(getContext(), 20),
                QMUIDisplayHelper.dp2px(getContext(), 20), editMode ? 0 : QMUIDisplayHelper.dp2px(getContext(), 20));
    }
}
