/*
 * Validates a new custom wake-up word, records whether a keyword existed before the first edit,
 * saves the word to preferences and passes it to MVWPresenter. The result is reported through an
 * optional callback, and a rejected word only shows a toast and leaves preferences untouched.
 */
package net.fennora.sytaren.speech.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

import net.fennora.sytaren.common.R;
import net.fennora.sytaren.common.base.mirror.MToast;
import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.speech.presenter.MVWPresenter;
import net.fennora.sytaren.utils.SpUtil;

public class WakeUpNameUtils {

    public static final String CUSTOM_KEYWORDS_ISOLD = "custom_keywords_isold";
    public static final String CUSTOM_KEYWORDS_CB = "custom_keywords_cb";

    public static Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+$");

    private UpdateWackUpNameCallBack callBack;
    private Context context;
    private static WakeUpNameUtils instance;
    public WakeUpNameUtils(Context context){
        this.context = context;
    }

    public void updateWackUpName(String name){
        updateWackUpName(name,null);
    }

    public static synchronized WakeUpNameUtils getInstance(Context context){
        // The first context passed is kept for the life of the instance, and later contexts are
        // ignored.
        if (instance == null){
            instance = new WakeUpNameUtils(context);
        }
        return instance;
    }

    public void updateWackUpName(String name, UpdateWackUpNameCallBack callBack) {

        // A null callback keeps the one from an earlier call, so updateWackUpName(name) still
        // reports to a previously supplied callback.
        if (callBack != null){
            this.callBack = callBack;
        }
            // 仅允许中文
            // 短于2个字
            // 多于12个字

            if (!TextUtils.isEmpty(name)){

                boolean isMatch = pattern.matcher(name).matches();

                if (!isMatch) {
                    MToast.show(R.string.custom_keywords_setting_error_valid);
                    return;
                }

                int length = name.length();

                if (length < 2){
                    MToast.show(R.string.custom_keywords_setting_error_short);
                    return;
                }

                if (length > 12){
                    MToast.show(R.string.custom_keywords_setting_error_long);
                    return;
                }

                String  oldName  = SettingsDao.getInstance(context).getMvwKeywords();
//判断唤醒词是否曾经编辑过
                boolean isOld = SpUtil.getBoolean(context, CUSTOM_KEYWORDS_ISOLD, true);
                boolean isSave;
                //是:第一次编辑就判断唤醒词是否为空 否:判断是否保存过
                if (isOld){
                    // Example: on the first edit with a keyword already in the database, isSave is
                    // false and is stored; every later edit takes the else branch and reads that
                    // stored false back, so the flag keeps the first edit's outcome.
                    isSave = TextUtils.isEmpty(oldName);
                }else {
//                    超过1次保存过
                    isSave = SpUtil.getBoolean(context, CUSTOM_KEYWORDS_CB,true);
                }


                if (isSave){
                    SpUtil.put(context, CUSTOM_KEYWORDS_CB, true);
                }else {
                    SpUtil.put(context, CUSTOM_KEYWORDS_CB, false);
                }

                // Cleared after every valid edit, so only the first edit takes the database branch
                // above.
                SpUtil.put(context, CUSTOM_KEYWORDS_ISOLD, false);

                //唤醒词
                SpUtil.put(context,"key_mwv_keywords",name);

                // A return of 0 counts as success; any other value reaches updateFaild, though by
                // then the new word is already saved in preferences.
                int ret = MVWPresenter.getInstance().setGlobalWord(name);
                if (ret == 0){
                    if (this.callBack != null){
                        this.callBack.updateSuccess();
                    }
                }else {
                    if (this.callBack != null){
                        this.callBack.updateFaild();
                    }
                }

            }else {
                MToast.show(R.string.custom_keywords_setting_invalid);
            }
    }

    public interface UpdateWackUpNameCallBack{
        void updateSuccess();
        void updateFaild();
    }
}
