/*
 * Hosts a web view that shows a mileage ranking page built from locally stored user figures.
 * display checks the network, tells the OnMileageRankingActionListener that loading starts and
 * loads the URL. getUrl builds that URL from a UserInfo snapshot made by getUserInfo. That
 * snapshot draws on SpUtil preferences, Accounts and the navigation totals kept in
 * FootMarkUiHelper. onDestroyView tears the web view down and nulls it, and display and getWebView
 * both handle that null state.
 */
package net.fennora.sytaren.system.footmark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;

import net.fennora.sytaren.amap3d.database.FootMarkUiHelper;
import net.fennora.sytaren.common.base.BaseActivity;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.system.R;
import net.fennora.sytaren.system.view.TopProgressBarWebView;
import net.fennora.sytaren.utils.Accounts;
import net.fennora.sytaren.utils.Config;
import net.fennora.sytaren.utils.L;
import net.fennora.sytaren.utils.NetUtils;
import net.fennora.sytaren.utils.SpUtil;

public class UserMileageRanking extends FrameLayout {

    private static final String TAG = "UserMileageRanking";
    private TopProgressBarWebView mWebView;
    private Context mContext;
    private OnMileageRankingActionListener mActionListener;
    private boolean isLoadFinish;
    private ImageView imgWeb;

    /**
     * false uses INVISIBLE, so the image keeps its layout space.
     */
    public void setImgWebVisiable(boolean visiable) {
        if(visiable) {
            imgWeb.setVisibility(View.VISIBLE);
        }else{
            imgWeb.setVisibility(View.INVISIBLE);
        }
    }

    public UserMileageRanking(Context context) {
        super(context);
        init(context);
    }

    public UserMileageRanking(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserMileageRanking(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The layout is inflated first so both children can be looked up; the back action is attached
     * once here.
     */
    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.foot_mark_mileage_ranking, this);
        mWebView = (TopProgressBarWebView) findViewById(R.id.wb_mileage_ranking);
        imgWeb = (ImageView) findViewById(R.id.img_web);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setOnBackActionListener(mWebBackAction);
    }

    /**
     * Returns true only when a user id is stored and the hosting context is a BaseActivity.
     */
    private TopProgressBarWebView.OnBackActionListener mWebBackAction = () ->
         !TextUtils.isEmpty(Accounts.getUserId(getContext())) && getContext() instanceof BaseActivity;

    /**
     * onStartLoadUrl fires before loadUrl, and the load is skipped once onDestroyView has nulled
     * the web view.
     */
    public void display() {
        if(NetUtils.isOpenNetWork(mContext)) {
            if(null != mActionListener) {
                mActionListener.onStartLoadUrl();
            }
            if(null != mWebView) {
                mWebView.loadUrl(getUrl(getUserInfo()));
            }
        }else{
            if(null != mActionListener) {
                mActionListener.onNotOpenNewWork();
            }
        }
    }

    /**
     * The base comes from the configured environment, and a Config flag chooses between two page
     * paths. The t timestamp makes each URL differ. If encoding throws
     * UnsupportedEncodingException, whatever was appended up to that point is returned.
     */
    private String getUrl(UserInfo userInfo) {
        StringBuffer stringBuffer = new StringBuffer();
        try {
            // Only the avatar and the user go through URLEncoder; the other values are appended as they are.
            // An empty avatar gives "avatar=" with no value.
            stringBuffer.append(Config.get().getEnvironment().getUrlPage())
                    .append(Config.isFord() ? "/help/ford/mileage?" : "/rank/v4/mileage?")
                    .append("avatar=").append(TextUtils.isEmpty(userInfo.getAvatar()) ? "" : URLEncoder.encode(userInfo.getAvatar(), "utf-8")).append("&")
                    .append("user=").append(URLEncoder.encode(userInfo.getUser(), "utf-8")).append("&")
                    .append("mileage=").append(userInfo.getMileage()).append("&")
                    .append("amount=").append(userInfo.getAmount()).append("&")
                    .append("city=").append(userInfo.getCity()).append("&")
                    .append("level=").append(userInfo.getLevel()).append("&")
                    .append("guest=").append(userInfo.getGuest()).append("&")
                    .append("t=").append(System.currentTimeMillis());

            // Logs the complete URL, including the user name and avatar values.
            L.p(TAG, stringBuffer.toString());
        }catch (UnsupportedEncodingException e) {
            L.e(TAG, e);
        }
        return stringBuffer.toString();
    }

    /**
     * Reads the stored values and turns the numbers into display strings.
     */
    private UserInfo getUserInfo() {
        String avatar = SpUtil.getString(mContext, "avatar", "");
        String user = SpUtil.getString(mContext, "nick_name", "");
        // The total distance is divided by 1000, so 1500 becomes 1.5 and later formats as "1.5"; 0
        // formats as "0.0".
        float km = FootMarkUiHelper.totalNavigationDistance / 1000.0F;
        int amount = FootMarkUiHelper.totalNavigationCount;
        int city_amount = SpUtil.getInt(mContext, "navigation_city_number", 1);
        String level = SpUtil.getString(mContext, "level", "1");
        // A guest is marked "1" when no token is stored, and "0" otherwise.
        String guest = TextUtils.isEmpty(Accounts.getToken(MainApplication.getInstance())) ? "1" : "0";
        // Falls back from the stored nickname to the user id, then to an empty string, so user is
        // never null when it reaches getUrl.
        if (TextUtils.isEmpty(user)) {
            user = Accounts.getUserId(mContext);
        }
        if (TextUtils.isEmpty(user)) {
            user = "";
        }
        // With no distance or no navigations, the city count is sent as 0 even though it is stored
        // as, or defaults to, 1.
        if (km == 0 || amount == 0) {
            city_amount = 0;
        }
        return new UserInfo(avatar, user, new DecimalFormat("0.0").format(km), Integer.toString(amount), Integer.toString(city_amount), level, guest);
    }

    /**
     * The load is stopped and the view is detached from its parent before it is cleared and
     * destroyed. After that, the field is null.
     */
    public void onDestroyView() {
        if(null != mWebView) {
            mWebView.stopLoading();
            if(mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup)mWebView.getParent()).removeView(mWebView);
            }
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
    }

    /**
     * Returns null after onDestroyView.
     */
    public TopProgressBarWebView getWebView() {
        if(null != mWebView) {
            return mWebView;
        }
        return null;
    }

    /**
     * An immutable bundle of ready-formatted strings, one for each query parameter that getUrl
     * appends.
     */
    private class UserInfo {
        private UserInfo(String avatar, String user, String mileage, String amount, String city, String level, String guest) {
            this.avatar = avatar;
            this.user = user;
            this.mileage = mileage;
            this.amount = amount;
            this.city = city;
            this.level = level;
            this.guest = guest;
        }
        String avatar;
        String user;
        String mileage;
        String amount;
        String city;
        String level;
        String guest;

        public String getAmount() {
            return amount;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCity() {
            return city;
        }

        public String getGuest() {
            return guest;
        }

        public String getLevel() {
            return level;
        }

        public String getMileage() {
            return mileage;
        }

        public String getUser() {
            return user;
        }
    }

    public void setOnActionListener(OnMileageRankingActionListener onActionListener) {
        mActionListener = onActionListener;
    }

    /**
     * onNotOpenNewWork is reported when display finds no network; onStartLoadUrl is reported just
     * before a load.
     */
    public interface OnMileageRankingActionListener {
        void onNotOpenNewWork();
        void onStartLoadUrl();
    }
}
