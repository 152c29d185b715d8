/*
 * Handles page-navigation requests that come out of TXZ speech, through one shared instance.
 * Recognized or wake-word text is either matched in full against the go-home patterns or mapped to
 * a page code by asrPage(String). The PageActionListener set through setPageActionListener builds
 * the matching ProcessResult. The result then goes to VoicePresenter when it is alive and to
 * MvWDispatcher otherwise. processHomePageDomain handles showing objects from the homepage domain
 * the same way.
 */
package net.fennora.sytaren.speech.txz;

import android.text.TextUtils;

import java.util.regex.Pattern;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.common.base.MainApplication;
import net.fennora.sytaren.sdk_communication.C2P.ECP_C2P_STANDARD_PAGES;
import net.fennora.sytaren.sdk_communication.PXCService;
import net.fennora.sytaren.speech.IProcessInterceptor;
import net.fennora.sytaren.speech.MvWDispatcher;
import net.fennora.sytaren.speech.inter.TxzBusiness;
import net.fennora.sytaren.speech.model.SRData;
import net.fennora.sytaren.speech.presenter.VoicePresenter;
import net.fennora.sytaren.speech.presenter.VoiceSlaver;
import net.fennora.sytaren.speech.presenter.VoiceStateProxy;
import net.fennora.sytaren.utils.L;

public class TxzBizDefault extends TxzBusiness implements ECP_C2P_STANDARD_PAGES {
    private static TxzBizDefault instance;
    private PageActionListener pageListener;

    private TxzBizDefault() {

    }
    /**
     * Must match the whole text: an optional pronoun, optional 想, 要, 返 and 回 or 回到, then a home
     * word. For example, 我想返回主页 matches.
     */
    public final static Pattern open_page_home = Pattern.compile("^(?:我|朕|你|寡人|俺)?想?要?返?(?:回(到)?)?(主页|首页|桌面|主界面)");
    /**
     * Used with matches(), so one alternative must equal the whole text: 回到首页 matches, 请回到首页 does
     * not.
     */
    public final static Pattern open_page_home2 = Pattern.compile("回首页|回主页|回到首页|回到主页|首页|主页");
    private final static Pattern mapPattern = Pattern.compile("(地图|导航)");
    private final static Pattern musicPattern = Pattern.compile("(?:音乐|本地音乐)");
    private final static Pattern telPattern = Pattern.compile("^电话");
    private final static Pattern donatePattern = Pattern.compile("^(对讲|兑奖)");
    private final static Pattern messagePattern = Pattern.compile("^微信(助手)?");
    private static final Pattern qqMusicPattern = Pattern.compile("^QQ音乐$",Pattern.CASE_INSENSITIVE);
    private static final Pattern ximalayaPattern = Pattern.compile("(^喜马拉雅$)|(^喜马拉雅FM$)");
    private static final Pattern radioPattern = Pattern.compile("^(网络)?电台");
    private static final Pattern playerPattern = Pattern.compile("^播放器");
    private static final Pattern settingPattern = Pattern.compile("设置");
    private static final Pattern appManagePattern = Pattern.compile("应用管理");

    private boolean matchOpenHomePage(String text) {
        // Empty text never matches. On a pattern match the page listener decides. Only a Succeed
        // result switches to the main page and returns true. In multi-select mode, pending speech
        // callbacks are cleared first and the switch runs on the main thread after 300 ms.
        if ( TextUtils.isEmpty(text)) return false;
        if (open_page_home.matcher(text).matches() || open_page_home2.matcher(text).matches()) {
            VoiceSlaver.ProcessResult processResult = pageListener.dealPageResult(text);
            if (processResult.getResult() == VoiceSlaver.ProcessResultCode.Succeed) {
                if (VoicePresenter.getPresenter().isMultiSelect()) {
                    L.d("TxzBizDefault","multi exit");
                    VoiceStateProxy.get().clearAllCallBackWaitSpeechFinish();
                    CBThreadPoolExecutor.runOnMainThread(() -> PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().switchEc2MainPage("TxzBizDefault.matchOpenHomePage"),300L);
                }else {
                    PXCService.getInstance(MainApplication.getInstance()).getPXCForCar().switchEc2MainPage("TxzBizDefault.matchOpenHomePage");
                }
                return true;
            }
        }
        return false;
    }


    public int asrPage(String s) {
        // Uppercasing first lets lower-case Latin input such as 喜马拉雅fm fully match 喜马拉雅FM. Each
        // pattern must match the whole text, and the first match in this order gives the page
        // code; -1 means no match. Example: 网络电台 gives 13 and 本地音乐 gives 14.
        String text = s.toUpperCase();
        if (mapPattern.matcher(text).matches()) {
            //地图页面
            return 1;
        }
        if (musicPattern.matcher(text).matches()) {
            //本地音乐
            return 14;
        }
        if (donatePattern.matcher(text).matches()) {
            //对讲
            return 4;
        }
        if (qqMusicPattern.matcher(text).matches()) {
            //QQ音乐
            return 12;
        }
        if (radioPattern.matcher(text).matches()) {
            //电台
            return 13;
        }
        if (ximalayaPattern.matcher(text).matches()) {
            //喜马拉雅
            return 11;
        }
        if (playerPattern.matcher(text).matches()) {
            //播放器
            return 104;
        }
        if (settingPattern.matcher(text).matches()) {
            //设置
            return 120;
        }
        if (appManagePattern.matcher(text).matches()) {
            //应用管理
            return 17;
        }
        return -1;
    }


    /**
     * 处理展示对象，匹配回到首页的指令
     *
     * @param showingObject 展示对象
     */
    @Override
    public void doShowing(TxzShowingObject showingObject) {
        // The outcome is only logged; any navigation has already happened inside
        // matchOpenHomePage.
        if (matchOpenHomePage(showingObject.getText())) {
            L.d("TxzBizDefault","doShowing, matchOpenHomePage");
        }
    }
    /**
     * These are the domains this business handles; processHomePageDomain also checks for the
     * homepage one.
     */
    @Override
    public String[] getBizTypes() {
        return new String[]{
                "com.txznet.chat",
                "com.txznet.homepage",
        };
    }

    @Override
    public String getStatFriendlyName() {
        return "页面跳转";
    }

    @Override
    public boolean mvwSuccess(String text, IProcessInterceptor listener) {
        // Wake-word text is checked only for the go-home command; true means the main page was
        // switched to.
        if(matchOpenHomePage(text)){
            return true;
        }
        return false;
    }

    /**
     * Returns false for other domains, a missing page listener or empty text. For the homepage
     * domain it otherwise returns true even when the listener's result is not Succeed, so the
     * object counts as handled and only the failure is logged.
     */
    public boolean processHomePageDomain(TxzShowingObject showingObject, TxzProcessInterceptor txzProcessInterceptor) {
        String domain = showingObject.getDomain();
        if ("com.txznet.homepage".equals(domain)) {
            if (pageListener == null) {
                L.w(TAG, "isHomePageDomain() return false because listener is null object: " + showingObject);
                return false;
            }
            String text = showingObject.getText();
            if (text.isEmpty()) {
                L.w(TAG, "isHomePageDomain() return false because text is empty object: " + showingObject);
                return false;
            }
            VoiceSlaver.ProcessResult result = pageListener.buildHomePageResult(text);
            if (result.getResult() == VoiceSlaver.ProcessResultCode.Succeed) {
                L.w(TAG, "[" + domain + "] matcher back car home");
                // An alive presenter receives the result with an empty SRData; otherwise the
                // wake-word dispatcher runs it.
                if (VoicePresenter.getPresenter().isAlive()) {
                    SRData srData = new SRData();
                    VoicePresenter.getPresenter().asrTools(srData, result);
                } else
                    MvWDispatcher.get().asrTools(result);
            } else {
                L.e(TAG, "[" + domain + "] no matcher object: " + showingObject);
            }
            return true;
        }
        return false;
    }

    private static final String TAG = "TxzBizDefault";

    public static TxzBizDefault getInstance() {
        if (instance == null) {
            synchronized (TxzBizDefault.class) {
                if (instance == null) {
                    instance = new TxzBizDefault();
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing without a page listener. Unlike asrPage, the result goes to the presenter
     * without an isAlive check.
     */
    public void asrPageForPermission(int pageType, boolean showRemind) {
        if (pageListener != null) {
            VoiceSlaver.ProcessResult processResult = pageListener.dealPermissionAction(pageType, showRemind);
            // With reminders off, switchEasyConnect is also cleared on the result.
            if (!showRemind){
                processResult.switchEasyConnect = false;
            }
            SRData srData = new SRData();
            VoicePresenter.getPresenter().asrTools(srData, processResult);
        }
    }

    public void asrPage(int pageType){
        // showRemind defaults to true.
        asrPage(pageType, true);
    }

    public void asrPage(int pageType, boolean showRemind) {
        if (pageListener != null) {
            VoiceSlaver.ProcessResult processResult = pageListener.dealPageAction(pageType, showRemind);
            if (!showRemind){
                processResult.switchEasyConnect = false;
            }
            if (VoicePresenter.getPresenter().isAlive()) {
                L.e("TxzBizDefault", "result tts == " + processResult.getTTS());
                // A result without TTS text is dispatched at once. One with TTS text is dispatched
                // from the thread pool 400 ms later.
                if (processResult.getTTS() == null || processResult.getTTS().length() <= 0) {
                    SRData srData = new SRData();
                    VoicePresenter.getPresenter().asrTools(srData, processResult);
                } else {
                    CBThreadPoolExecutor.getThreadPoolExecutor().executeDelay(() -> {
                        SRData srData = new SRData();
                        VoicePresenter.getPresenter().asrTools(srData, processResult);
                    }, 400);
                }
            } else {
                // With no live presenter, the wake-word dispatcher runs the result.
                MvWDispatcher.get().asrTools(processResult);
            }
        }
    }

    public void setPageActionListener(PageActionListener pageActionListener) {
        this.pageListener = pageActionListener;
    }

    /**
     * Builds the ProcessResult for each kind of page request; TxzBizDefault only routes and
     * dispatches what it returns.
     */
    public interface PageActionListener {
        VoiceSlaver.ProcessResult dealPageAction(int pageType, boolean showRemind);

        VoiceSlaver.ProcessResult buildHomePageResult(String text);

        VoiceSlaver.ProcessResult dealPageResult(String text);

        VoiceSlaver.ProcessResult dealPermissionAction(int pageType, boolean showRemind);

    }
}
