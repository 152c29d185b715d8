/*
 * Keeps one in-memory account name and password for the process, reached through getInstance,
 * which returns the instance that the nested AccountHolder creates once when that class is
 * initialized. setAccount stores both values and logs the account with the password shown only as
 * asterisks. Only when both are non-empty does it ask DvrUseCacheManager to refresh its cache in
 * the background. clear nulls both, so hasCredentials is false until setAccount runs again.
 */
package unnamed;

import android.text.TextUtils;

import com.cytefen.thinkride.sdk.SQSdk;
import com.cytefen.thinkride.util.AppUtil;

public class AccountManager {
    public String account;
    public String password;

    public AccountManager() {

    }

    public static AccountManager getInstance() {
        return AccountManager.AccountHolder.getInstance();
    }

    public boolean hasCredentials() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password);
    }

    public void setAccount(String account, String password) {
        this.account = account;
        this.password = password;
        SQSdk.log(AppUtil.getCurrentProcessName() + "  initAccount " + account + " || " + (TextUtils.isEmpty(password) ? "" : "******"));
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
            // 刷新缓存
            DvrUseCacheManager.getInstance().refreshCacheAsync();
        }
    }

    public void clear() {
        account = null;
        password = null;
    }

    public String getAccount() {
        return account;
    }

    public static class AccountHolder {
        public static final AccountManager INSTANCE = new AccountManager();

        private AccountHolder() {

        }

        public static AccountManager getInstance() {
            return INSTANCE;
        }
    }
}
