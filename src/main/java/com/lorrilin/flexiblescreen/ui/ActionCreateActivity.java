/*
 * Walks the user through creating a signal action in two steps: a grid of signal categories and
 * types, then a paged grid of saved images for the chosen type. Picking a type in onItemClick
 * swaps the layouts through showDetail and starts loadImages, which asks FlexScreenPresenter for a
 * page. onSignalImgList appends the reply and updates page and totalCount, which hasMorePages
 * reads when the list is scrolled to the bottom. Picking an image asks for confirmation, replaces
 * any action of that signal type in SignalActionManager.useActions and posts LedEvent 433, the
 * code onLedEvent finishes on. Both back paths return from the image step to the category step
 * before leaving.
 */
package com.lorrilin.flexiblescreen.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorex.thinkride.base.BaseProActivity;
import com.pelnorex.thinkride.listener.OnItemClickListener;
import com.pelnorex.thinkride.util.LogWrapper;
import com.pelnorex.thinkride.widget.RecyclerViewScrollListener;
import com.lorrilin.data.entity.mall.SignalImage;
import com.lorrilin.flexiblescreen.R;
import com.lorrilin.flexiblescreen.constant.FlexScreenConfig;
import com.lorrilin.flexiblescreen.constant.LedEvent;
import com.lorrilin.flexiblescreen.constant.ScreenType;
import com.lorrilin.flexiblescreen.entity.SignalAction;
import com.lorrilin.flexiblescreen.entity.SignalCategory;
import com.lorrilin.flexiblescreen.entity.SignalImageResp;
import com.lorrilin.flexiblescreen.entity.SignalSection;
import com.lorrilin.flexiblescreen.entity.SignalTypeItem;
import com.lorrilin.flexiblescreen.manager.FlexScreenManager;
import com.lorrilin.flexiblescreen.manager.SignalActionManager;
import com.lorrilin.flexiblescreen.mvp.FlexScreenContract;
import com.lorrilin.flexiblescreen.mvp.FlexScreenPresenter;
import com.lorrilin.flexiblescreen.ui.adapter.ActionImageAdapter;
import com.lorrilin.flexiblescreen.ui.adapter.ActionSectionAdapter;
import com.lorrilin.flexiblescreen.ui.dialog.SignalImageDialogDelegate;
import com.lorrilin.flexiblescreen.widget.GridItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Creates a new smart action either from a saved image or by jumping to custom editing.
 */
public class ActionCreateActivity extends BaseProActivity<FlexScreenPresenter> implements OnItemClickListener<SignalSection>, FlexScreenContract.View {

    /**
     * Page length used by hasMorePages and hasPagedData to judge totals; the request itself does
     * not carry it.
     */
    private static final int PAGE_SIZE = 10;

    public ImageView stepSecondImage;
    public TextView firstLineText;
    public TextView secondLineText;
    public View categoryLayout;
    public RecyclerView sectionRecycler;
    public ActionSectionAdapter sectionAdapter;
    public List<SignalSection> sections;

    /**
     * Stays null until a non-header cell is clicked, and the create button does nothing while it
     * is null.
     */
    public SignalTypeItem selectedType;

    public View detailLayout;
    public RecyclerView detailRecycler;
    public ActionImageAdapter imageAdapter;
    public Button createButton;
    public TextView tipText;

    /**
     * True while the image step is visible; both back paths read it to step back instead of
     * closing.
     */
    public boolean detailShown;
    public int imageCategory = 0;
    /**
     * Reset to 1 for a fresh load and set from each reply; a "more" load asks for page + 1.
     */
    public int page = 1;
    /**
     * Starts at -1, so before the first reply hasMorePages is false (1 * 10 < -1 fails) and
     * scrolling to the bottom requests nothing.
     */
    public int totalCount = -1;
    /**
     * Set while a request is pending and cleared in onSignalImgList, so overlapping "more"
     * requests are dropped and a fresh one waits (reloadPending).
     */
    public boolean loading = false;
    /**
     * Set when a fresh load is asked for while a request is pending. That reply belongs to the
     * list already cleared, so onSignalImgList drops it and sends the fresh load in its place.
     */
    public boolean reloadPending = false;
    /**
     * Device address from the "mac" extra, passed on unchanged to CustomActionCreateActivity.
     */
    public String macAddress;

    /**
     * Puts the address under the "mac" extra, which initView reads back.
     */
    public static void start(Context context, String macAddress) {
        Intent intent = new Intent(context, ActionCreateActivity.class);
        intent.putExtra("mac", macAddress);
        context.startActivity(intent);
    }

    @Override
    public FlexScreenPresenter setPresenter() {
        return new FlexScreenPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.flex_activity_action_create;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        macAddress = getIntent().getStringExtra("mac");
        setTitle(R.string.flex_screen_create_new_action);
        stepSecondImage = findViewById(R.id.iv_step_second);
        firstLineText = findViewById(R.id.tv_line_first);
        secondLineText = findViewById(R.id.tv_line_second);
        categoryLayout = findViewById(R.id.rl_action_cate);
        detailLayout = findViewById(R.id.rl_action_detail);
        sectionRecycler = findViewById(R.id.recycler_view);
        detailRecycler = findViewById(R.id.recycler_view_detail);
        createButton = findViewById(R.id.bt_action_create);
        tipText = findViewById(R.id.tv_action_tip);
        // Both views route to onClick, but only the create button id is acted on there, so a tap
        // on the category layout does nothing.
        categoryLayout.setOnClickListener(this);
        createButton.setOnClickListener(this);
        // The category grid is built from the local list in defaultItems, not from a request.
        showCategories(defaultItems());
        initDetailList();
        // The layout's tip text is replaced only when the shared config holds a non-empty value.
        if (!TextUtils.isEmpty(FlexScreenConfig.carSystemText)) {
            tipText.setText(FlexScreenConfig.carSystemText);
        }
    }

    /**
     * Null input leaves the current grid untouched. Each call replaces sections and sets a new
     * adapter on that same list, so the field and the adapter stay in step.
     */
    public final void showCategories(List<SignalCategory> items) {
        if (items == null) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        sectionRecycler.setLayoutManager(manager);
        sections = buildSections(items);
        sectionAdapter = new ActionSectionAdapter(R.layout.flex_layout_action_section_item,
                R.layout.flex_layout_action_item, sections, this);
        sectionRecycler.setAdapter(sectionAdapter);
    }

    /**
     * Builds three fixed categories with ids 1 to 3; each SignalTypeItem takes its category id
     * first and its signal type second, and that signal type is what loadImages sends and what
     * saved actions are keyed on.
     */
    public List<SignalCategory> defaultItems() {
        List<SignalCategory> categories = new ArrayList<>();
        List<SignalTypeItem> items = new ArrayList<>();
        items.add(new SignalTypeItem(1, 1, getString(R.string.flex_screen_signal_left_turn)));
        items.add(new SignalTypeItem(1, 2, getString(R.string.flex_screen_signal_right_turn)));
        items.add(new SignalTypeItem(1, 3, getString(R.string.flex_screen_signal_brake)));
        items.add(new SignalTypeItem(1, 4, getString(R.string.flex_screen_signal_double_flash)));
        categories.add(new SignalCategory(1, getString(R.string.flex_screen_signal_light), items));

        items = new ArrayList<>();
        items.add(new SignalTypeItem(2, 6, getString(R.string.flex_screen_signal_adas_exp)));
        categories.add(new SignalCategory(2, getString(R.string.flex_screen_signal_warn), items));

        items = new ArrayList<>();
        items.add(new SignalTypeItem(3, 7, getString(R.string.flex_screen_signal_nav_left_turn)));
        items.add(new SignalTypeItem(3, 8, getString(R.string.flex_screen_signal_nav_right_turn)));
        items.add(new SignalTypeItem(3, 9, getString(R.string.flex_screen_signal_nav_u_turn)));
        // The two slide navigation types are left out on 32x16 screens, so the navigation category
        // shows three items there and five elsewhere.
        if (FlexScreenManager.getScreenType() != ScreenType.SCREEN32x16) {
            items.add(new SignalTypeItem(3, 10, getString(R.string.flex_screen_signal_nav_left_slide)));
            items.add(new SignalTypeItem(3, 11, getString(R.string.flex_screen_signal_nav_right_slide)));
        }
        categories.add(new SignalCategory(3, getString(R.string.flex_screen_signal_nav), items));
        return categories;
    }


    /**
     * Two-column image grid with an empty adapter; rows arrive later through addData in
     * onSignalImgList.
     */
    public final void initDetailList() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        detailRecycler.setLayoutManager(manager);
        detailRecycler.addItemDecoration(new GridItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.flex_grid_space)));
        RecyclerViewScrollListener listener = new RecyclerViewScrollListener() {
            @Override
            public void onScrollToBottom() {
                super.onScrollToBottom();
                // Pages only while more rows exist: with page 2 and totalCount 25, 20 < 25, so
                // page 3 is requested.
                if (ActionCreateActivity.this.hasMorePages()) {
                    loadImages(true);
                }
            }
        };
        detailRecycler.addOnScrollListener(listener);
        imageAdapter = new ActionImageAdapter(R.layout.flex_adapter_action_item, new ArrayList<SignalImage>());
        // The position indexes the adapter's own data, the list that loadImages clears and
        // onSignalImgList appends to.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            SignalImage image = imageAdapter.getData().get(position);
            applySignalImage(image);
        });
        detailRecycler.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_action_create) {
            if (selectedType == null) {
                return;
            }
            // Always passes type 0, which falls to the default branch of
            // CustomActionCreateActivity.parseArguments and gives the text, graffiti and animation
            // editor tabs.
            CustomActionCreateActivity.start(this, macAddress, selectedType.getSignalType(), 0);
        }
    }

    /**
     * Code 433 is what applySignalImage posts after saving an action, so confirming an image ends
     * this screen; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLedEvent(LedEvent e) {
        if (e.getCode() == 433) {
            finish();
        }
    }

    @Override
    public void onSignalImgDel(boolean success) {
        // After a successful delete the list is reloaded from page 1; a failure is only logged.
        if (success) {
            loadImages(false);
        } else {
            LogWrapper.e(TAG, "删除失败!");
        }
    }

    /**
     * back listener
     */
    @Override
    public void doOnBackPressed() {
        // From the image step, back shows the categories again instead of closing; the loaded
        // images stay in the adapter until the next fresh load.
        if (detailShown) {
            showCategory();
            return;
        }
        super.doOnBackPressed();
    }

    /**
     * back listener
     */
    @Override
    public void onBack() {
        // Same step-back rule as doOnBackPressed, for the toolbar back action.
        if (detailShown) {
            showCategory();
            return;
        }
        super.onBack();
    }

    @Override
    public void onItemClick(SignalSection section, int position) {
        // Header cells only label a category and carry no type, so they cannot be selected.
        if (section.isHeader()) {
            return;
        }
        selectedType = section.getSignalTypeItem();
        showDetail();
        // A fresh load, so the previous type's images are cleared and paging restarts at page 1.
        loadImages(false);
    }

    @Override
    public void onSignalImgList(int totalPage, SignalImageResp data) {
        loading = false;
        if (reloadPending) {
            reloadPending = false;
            loadImages(false);
            return;
        }
        // A null reply or list leaves page and totalCount as they were; loading is already
        // cleared, so later requests are not blocked.
        if (data == null || data.getList() == null) {
            return;
        }
        // page takes the totalPage value passed in and totalCount the reply's count; hasMorePages
        // compares them on the next scroll to the bottom.
        this.page = totalPage;
        totalCount = data.getCount();
        imageAdapter.addData(data.getList());
    }

    /**
     * Hides the category grid, marks the step image and first line text selected and sets
     * detailShown; showCategory undoes each of these.
     */
    public final void showDetail() {
        categoryLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        stepSecondImage.setSelected(true);
        firstLineText.setSelected(true);
        detailShown = true;
    }

    /**
     * Flattens the categories into one list: one header section with a null item per category,
     * then one section per child. The defaults give 1+4, 1+1 and 1+5 entries, or 1+3 for the last
     * on 32x16 screens.
     */
    public final List<SignalSection> buildSections(List<SignalCategory> categories) {
        List<SignalSection> result = new ArrayList<>();
        for (SignalCategory category : categories) {
            result.add(new SignalSection(category, null));
            if (category.getChildren() == null) {
                continue;
            }
            for (SignalTypeItem item : category.getChildren()) {
                result.add(new SignalSection(category, item));
            }
        }
        return result;
    }

    public final void applySignalImage(SignalImage image) {
        // Nothing is saved unless the dialog returns 0.
        SignalImageDialogDelegate.show(this, false, (Integer position) -> {
            if (position == 0) {
                int type = selectedType.getSignalType();
                // Every existing action with the same signal type is removed before adding, so
                // this path keeps one action per type in useActions.
                Iterator<SignalAction> iterator = SignalActionManager.useActions.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getSignalType() == type) {
                        iterator.remove();
                    }
                }
                SignalAction action = new SignalAction(selectedType.getSignalType(), image.getUserId(), image.getId(),
                        selectedType.getName(), image);
                SignalActionManager.useActions.add(action);
                // Posts the new action under code 433; onLedEvent in this class finishes the
                // screen on that code.
                EventBus.getDefault().post(new LedEvent(433, action));
            }
        }, image);
    }

    public final void showCategory() {
        categoryLayout.setVisibility(View.VISIBLE);
        detailLayout.setVisibility(View.GONE);
        stepSecondImage.setSelected(false);
        firstLineText.setSelected(false);
        detailShown = false;
    }

    public void loadImages(boolean more) {
        // A second "more" call while a request is pending, for example a scroll during the first
        // load, is ignored. A fresh one, for another type or after a delete, clears the list now
        // and is sent once the pending reply arrives.
        if (loading) {
            if (!more) {
                reloadPending = true;
                imageAdapter.getData().clear();
                imageAdapter.notifyDataSetChanged();
            }
            return;
        }
        // A fresh request resets to page 1 and empties the list, so the new type's rows do not mix
        // with the old ones.
        if (!more) {
            page = 1;
            imageAdapter.getData().clear();
            imageAdapter.notifyDataSetChanged();
        }
        loading = true;
        // Passes whether totalCount reaches a full page, which is false while it is still -1.
        imageAdapter.refreshLoadStatus(true, true, hasPagedData());
        // page itself changes only in onSignalImgList; here the next page is derived, e.g. page 2
        // with more asks for page 3.
        int currentPage = page;
        if (more) {
            currentPage++;
        }

        // Images are filtered by the selected signal type, and the current screen's image size is
        // sent along.
        mPresenter.requestSignalImgList(imageCategory, currentPage, selectedType.getSignalType(), FlexScreenManager.getImageSize(), "1");
    }

    /**
     * True while the counted pages hold fewer rows than totalCount: page 1 with totalCount 10
     * gives 10 < 10, which is false.
     */
    public final boolean hasMorePages() {
        return page * PAGE_SIZE < totalCount;
    }


    /**
     * True once the total holds at least one full page of 10 rows.
     */
    public final boolean hasPagedData() {
        return totalCount >= PAGE_SIZE;
    }

}
