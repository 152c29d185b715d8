/*
 * A chat message list inside a pull frame, with a custom refresh header and a label that jumps to
 * the newest message. init inflates the layout into this view, builds the header and wires the
 * PtrHandler, which allows a pull-down only when the list sits at its very top. Load-more requests
 * and taps on the label go to the OnActionListener set by setOnRefrashListener. The host calls
 * OnRefrashComplete when loading ends and showHasNew or hidHasNew to show or hide the label.
 */
package net.fennora.sytaren.navi.driver.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import net.fennora.sytaren.navi.R;

public class TextChatListView extends RelativeLayout {

    private Context context;
    private RecyclerView listView;
    private ImageView speakImage;
    private PtrFrameLayout refreshLayout;
    private TextView toBottomView;
    private PtrClassicDefaultHeader refreshHeader;
    public TextChatListView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Ends the frame's refresh state so the header closes.
     */
    public void OnRefrashComplete() {
        refreshLayout.refreshComplete();
    }

    public void hidHasNew() {
        toBottomView.setVisibility(View.GONE);
    }

    public void showHasNew() {
        toBottomView.setVisibility(View.VISIBLE);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view, then
     * looks up its parts; all three constructors end here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.textchat_mlv_1, this, true);
        listView = findViewById(R.id.lv_textchat_container);
        speakImage = findViewById(R.id.iv_speak_view);
        refreshLayout = findViewById(R.id.rotate_header_list_view_frame);
        toBottomView = findViewById(R.id.tv_to_bottom);
        this.context = context;
        // Header subclass that inflates its own layout into itself and returns the group found by
        // id there as its header.
        refreshHeader = new PtrClassicDefaultHeader(this.context) {
            @Override
            public ViewGroup getHeader() {
                return (ViewGroup) findViewById(R.id.fl_header_parent);
            }

            @Override
            protected View inflate(Context context) {
                return LayoutInflater.from(context).inflate(R.layout.view_recycler_view_header_classic_drier, this);
            }

            @Override
            public TextView getTitleTextView() {
                return super.getTitleTextView();
            }
        };
        refreshHeader.setLastUpdateTimeRelateObject(this);
        // Padding of 20 pixels above and below the header content.
        refreshHeader.setPadding(0, 20, 0, 20);
        refreshLayout.setDurationToClose(800);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        refreshLayout.setResistance(1.2f);
        refreshLayout.setResistance(1.2f);
        refreshLayout.setDurationToClose(200);
        refreshLayout.setDurationToClose(800);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoLoadMore(PtrFrameLayout frame, View mContentView, View header) {
                return true;
            }

            // Allows a pull only when the list has an adapter and items, item 0 is fully visible
            // and its top is at 0, that is, the list is scrolled to its very top; every other
            // state returns false.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                if (listView == null || listView.getAdapter() == null) {
                    return false;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) listView.getLayoutManager();
                if (layoutManager == null || layoutManager.getItemCount() == 0) {
                    return false;
                }
                // A completely visible item 0 is laid out, so findViewByPosition(0) returns a view
                // here.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                        && layoutManager.findViewByPosition(0).getTop() == 0) {
                    return true;
                }
                return false;
            }

            @Override
            public void onLoadMore(PtrFrameLayout frame) {
                if (actionListener != null) {
                    actionListener.onLoadMore();
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        // Tapping the label hides it before asking the host to scroll to the bottom.
        toBottomView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidHasNew();
                if (actionListener != null) {
                    actionListener.moveToBottomByClick();
                }
            }
        });
    }

    public TextChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextChatListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerView getListView() {
        return listView;
    }

    public ImageView getSpeehImage() {
        return speakImage;
    }


    /**
     * Null until setOnRefrashListener is called; each use checks for null.
     */
    OnActionListener actionListener;

    public void setOnRefrashListener(OnActionListener listener) {
        this.actionListener = listener;
    }

    public interface OnActionListener {
        void onLoadMore();

        void moveToBottomByClick();
    }


}
