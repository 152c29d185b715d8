/*
 * Account of type 0 whose fields are loaded from and written back to PreferencesManager, plus a
 * voice-reminder setting held in a VoiceRemindBean. load and cache cover the same seven fields, so
 * a field added to one needs adding to the other. reset clears the base fields and the bean, then
 * writes the cleared values back to preferences.
 */
package unnamed;

import com.pelnorex.thinkride.util.ValidCheckingUtil;
import com.lorrilin.account.BaseAccount;
import com.lorrilin.eventtracking.EventtrackingHelper;
import com.cytefen.thinkride.manager.PreferencesManager;

public class UserAccount extends BaseAccount {
    public VoiceRemindBean userSetInfo;

    @Override
    public int getAccountType() {
        return 0;
    }

    @Override
    public String getSecretName() {
        // A null name gives an empty string; otherwise displayPhone formats the number for
        // display.
        return accountName == null ? "" : ValidCheckingUtil.displayPhone(accountName);
    }

    @Override
    public boolean isMotorNavExpire() {
        return isExpire();
    }

    @Override
    public void load() {
        this.token = PreferencesManager.getToken();
        this.accountName = PreferencesManager.getMobile();
        this.nickname = PreferencesManager.getNickName();
        this.avatar = PreferencesManager.getAvatar();
        this.isBindWeChat = PreferencesManager.getIsBindWechat();
        this.tokenMillion = PreferencesManager.getTokenMillion();
        this.identificationCode = PreferencesManager.getIdentificationCode();
    }

    @Override
    public void cache() {
        PreferencesManager.saveToken(token);
        PreferencesManager.saveMobile(accountName);
        PreferencesManager.saveNickName(nickname);
        PreferencesManager.saveAvatar(avatar);
        PreferencesManager.saveIsBindWechat(isBindWeChat);
        PreferencesManager.saveTokenMillion(tokenMillion);
        PreferencesManager.saveIdentificationCode(identificationCode);
    }

    @Override
    public void reset() {
        super.reset();
        userSetInfo = null;
        // Caching after the reset overwrites the stored values with the reset ones, and the
        // event-tracking user id becomes 0.
        cache();
        EventtrackingHelper.changeUserId(0);
    }


    @Override
    public String toString() {
        return "User{" +
                "accountName='" + accountName + '\'' +
                ", token='" + token + '\'' +
                ", tokenMillion='" + tokenMillion + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", uid=" + uid +
                ", isBindWeChat=" + isBindWeChat +
                ", isExpire=" + isExpire +
                ", carExpireTime=" + carExpireTime +
                ", userExpireTime=" + userExpireTime +
                ", userLoginElsewhere=" + userLoginElsewhere +
                ", logUrls=" + logUrls +
                ", deviceId='" + getDeviceId() + '\'' +
                ", terminalId='" + getTerminalId() + '\'' +
                ", userSetBean=" + userSetInfo +
                '}';
    }

    @Override
    public boolean isVoiceRemindEnable() {
        // With no bean the reminder counts as disabled; only the value 1 means enabled.
        if (userSetInfo == null) {
            return false;
        }
        return userSetInfo.getVoiceRemind() == 1;
    }

    @Override
    public void setVoiceRemind(boolean voiceRemind) {
        // With no bean the setting is dropped and nothing is saved; otherwise true is stored as 1,
        // false as 0, and the bean is persisted.
        if (userSetInfo == null) {
            return;
        }
        userSetInfo.setVoiceRemind(voiceRemind ? 1 : 0);
        PreferencesManager.saveUserSetInfo(userSetInfo);
    }

    public void setUserSetInfo(VoiceRemindBean userSetInfo) {
        this.userSetInfo = userSetInfo;
    }
}
