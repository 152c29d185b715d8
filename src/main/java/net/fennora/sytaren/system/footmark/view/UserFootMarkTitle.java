/*
 * Shows a title bar with a back button and two tabs, one for the user's footmarks and one for
 * mileage ranking, and reports clicks to one OnTitleActionListener. The selected tab is not kept
 * in a field. It is read back from which underline view, mFootMarkLine or mRankLine, is VISIBLE. A
 * tab click moves the underline, recolors the tabs and then calls startRequest. startRequest
 * checks the network and calls onDisplay, which tells the listener which content to show based on
 * the visible underline. showTitle picks which tabs appear. The listener may be unset, and every
 * callback checks it for null first.
 */
package net.fennora.sytaren.system.footmark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.fennora.sytaren.common.view.OnSingleClickListener;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.utils.NetUtils;

public class UserFootMarkTitle extends FrameLayout{

    /**
     * Kept from init for reading color resources and for the network check in startRequest.
     */
    private Context mContext;
    private View mBack;
    private LinearLayout mIndicator;
    private TextView mFootMark,mMileageRanking;
    /**
     * The visibility of these two underlines is the tab selection state that onDisplay and the
     * isChecked methods read.
     */
    private View mFootMarkLine,mRankLine;
    private OnTitleActionListener mActionListener;
    /**
     * OnSingleClickListener wraps each click handler; with no listener set, a back click does
     * nothing.
     */
    private OnSingleClickListener mBackClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            if (null != mActionListener) {
                mActionListener.onBackClick();
            }
        }
    };
    private OnSingleClickListener mFootMarkListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            mFootMarkLine.setVisibility(View.VISIBLE);
            mRankLine.setVisibility(View.INVISIBLE);
            // Colors are swapped only when both tabs are shown; after showTitle(1) or showTitle(2)
            // the text colors stay as they are.
            if (mFootMark.getVisibility() == View.VISIBLE && mMileageRanking.getVisibility()  == View.VISIBLE) {
                mFootMark.setTextColor(mContext.getResources().getColor(R.color.all_text_blue));
                mMileageRanking.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            // Runs after the underline change, so onDisplay sees the footmark line as VISIBLE and
            // asks for footmark info.
            startRequest();
        }
    };
    private OnSingleClickListener mMileageRankingListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            mRankLine.setVisibility(View.VISIBLE);
            mFootMarkLine.setVisibility(View.INVISIBLE);
            if (mMileageRanking.getVisibility() == View.VISIBLE && mFootMark.getVisibility() == View.VISIBLE) {
                mMileageRanking.setTextColor(mContext.getResources().getColor(R.color.all_text_blue));
                mFootMark.setTextColor(mContext.getResources().getColor(R.color.white));
            }
            startRequest();
        }
    };


    /**
     * For example, 0 shows the indicator and both tabs, 1 shows only the footmark tab and 2 shows
     * only the ranking tab. Any other value hides the indicator and leaves both tabs as they were.
     * The underline selection is not changed here.
     */
    public void showTitle(int limit) {
        if (limit == 0) {
            mIndicator.setVisibility(View.VISIBLE);
            mFootMark.setVisibility(View.VISIBLE);
            mMileageRanking.setVisibility(View.VISIBLE);
        }else {
            mIndicator.setVisibility(View.GONE);
            if (limit == 1) {
                mFootMark.setVisibility(View.VISIBLE);
                mMileageRanking.setVisibility(View.GONE);
            }else if (limit == 2) {
                mFootMark.setVisibility(View.GONE);
                mMileageRanking.setVisibility(View.VISIBLE);
            }
        }
    }

    public UserFootMarkTitle(Context context) {
        super(context);
        init(context);
    }

    public UserFootMarkTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserFootMarkTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout must be inflated before initView looks up child ids, and the views must exist
     * before initListener attaches handlers.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.foot_mark_title,this);
        initView();
        initListener();
    }

    private void initView() {
        mBack = findViewById(R.id.iv_system_back);
        mIndicator = (LinearLayout) findViewById(R.id.ll_indicator);
        mFootMark = (TextView) findViewById(R.id.cb_my_foot_mark);
        mMileageRanking = (TextView) findViewById(R.id.cb_mileage_ranking);
        mFootMarkLine = findViewById(R.id.view_footmark);
        mRankLine = findViewById(R.id.view_rank);
    }

    private void initListener() {
        mBack.setOnClickListener(mBackClickListener);
        mFootMark.setOnClickListener(mFootMarkListener);
        mMileageRanking.setOnClickListener(mMileageRankingListener);
    }

    /**
     * Only moves the underline; it neither changes text colors nor starts a request.
     */
    public void setCheckItem(boolean isFootMark) {
        if (isFootMark) {
            changeChecked(mFootMarkLine, mRankLine);
        }else {
            changeChecked(mRankLine, mFootMarkLine);
        }
    }

    private void changeChecked(View visibleView, View inVisiableView) {
        visibleView.setVisibility(View.VISIBLE);
        inVisiableView.setVisibility(View.INVISIBLE);
    }

    /**
     * With the network off, onNotOpenNetWork is reported instead and the selection is left as set.
     */
    public void startRequest() {
        if(NetUtils.isOpenNetWork(mContext)) {
            onDisplay();
        }else {
            if (null != mActionListener) {
                mActionListener.onNotOpenNetWork();
            }
        }
    }

    /**
     * The footmark line is checked first; if neither underline is VISIBLE, no callback fires.
     */
    public void onDisplay() {
        if (mFootMarkLine.getVisibility() == View.VISIBLE) {
            if (null != mActionListener)
                mActionListener.onDisplayMyFootMarkInfo();
        }else if (mRankLine.getVisibility() == View.VISIBLE){
            if (null != mActionListener) {
                mActionListener.onDisplayMileageRanking();
            }
        }
    }

    public boolean isCheckedMileageRanking() {
        return mRankLine.getVisibility() == View.VISIBLE;
    }

    public boolean isCheckedFootmark() {
        return mFootMarkLine.getVisibility() == View.VISIBLE;
    }

    /**
     * Calls onDisplay directly, so unlike a tab click it skips the network check.
     */
    public void setMyFootMarkChecked() {
        changeChecked(mFootMarkLine, mRankLine);
        onDisplay();
    }

    public void setRankingChecked() {
        changeChecked(mRankLine, mFootMarkLine);
        onDisplay();
    }

    /**
     * Has no body; calling it has no effect.
     */
    public void onDestroyView() {
    }

    public void setOnTitleActionListener(OnTitleActionListener onTitleActionListener) {
        mActionListener = onTitleActionListener;
    }

    public interface OnTitleActionListener {
        void onBackClick();
        void onNotOpenNetWork();
        void onDisplayMyFootMarkInfo();
        void onDisplayMileageRanking();
    }
}
