/*
 * Holds the car's navigation preferences in memory and writes each change through to storage. It
 * keeps the autoAimless flag, the restriction flag, the route strategy, and a plate split into a
 * one-character prefix and the rest. loadSettings fills the fields from SettingsDao and
 * NavigationUtil, so it must run before the getters and the different* checks reflect stored
 * values. Plain setters update the field and then persist it. The route strategy instead goes
 * through NaviDataManagerModel and changes locally only after that update reports success.
 */
package net.fennora.sytaren.navi.presenter;

import android.content.Context;
import android.text.TextUtils;

import net.fennora.sytaren.common.database.dao.SettingsDao;
import net.fennora.sytaren.common.entity.PathStrategy;
import net.fennora.sytaren.common.utils.CToast;
import net.fennora.sytaren.navi.presenter.model.NaviDataManagerModel;
import net.fennora.sytaren.navi.utils.NavigationUtil;
import net.fennora.sytaren.utils.DisposedObserver;

public class CarSettings {
    private final Context context;
    private boolean autoAimless;
    private boolean restrictions;
    /**
     * Never reassigned: setPathStrategy hands new values to set, so getPathStrategy always returns
     * this one object.
     */
    private final PathStrategy pathStrategy = new PathStrategy();
    private String province;
    private String number;

    CarSettings(Context context) {
        this.context = context;
    }

    /**
     * Joins prefix and number only when both are non-empty. For example, prefix "A" with number ""
     * yields "" rather than "A".
     */
    public String carNumber() {
        return (province == null || province.length() <= 0
                || number == null || number.length() <= 0) ? "" : province + number;
    }

    public boolean differentCarNumber(String carNumber) {
        // A null argument is treated as "", so differentCarNumber(null) is false whenever no
        // complete plate is stored.
        if (carNumber == null) carNumber = "";
        return !TextUtils.equals(carNumber(), carNumber);
    }

    public boolean differentPathStrategy(PathStrategy strategy) {
        return pathStrategy.different(strategy);
    }

    public boolean differentRestrictions(boolean restrict) {
        return isRestrictions() != restrict;
    }

    /**
     * Splits after the first character, so "A12345" becomes prefix "A" and number "12345". A
     * one-character input stores an empty number, which carNumber then reports as "". Null or
     * empty input leaves everything unchanged.
     */
    public void setCarNumber(String carNumber) {
        if (carNumber != null && carNumber.length() > 0) {
            setCarNumber(carNumber.substring(0, 1), carNumber.substring(1));
        }
    }

    public void setPathStrategy(PathStrategy strategy, Runnable callback) {
        NaviDataManagerModel.updatePathStrategy(context, strategy)
                .subscribe(new DisposedObserver<Integer>() {
                    // Starts true and is ANDed with each emitted value being 0, so any non-zero
                    // result marks failure. A stream that completes without emitting counts as
                    // success.
                    boolean success = true;

                    @Override
                    public void onComplete() {
                        // The strategy is applied and the callback runs only from onComplete; this
                        // observer overrides nothing for the error path.
                        super.onComplete();
                        if (success) {
                            pathStrategy.set(strategy);
                        } else {
                            CToast.show("更新路线策略失败");
                        }
                        callback.run();

                    }

                    @Override
                    public void onNext(Integer integer) {
                        success = success && integer == 0;
                    }
                });
    }

    void loadSettings() {
        autoAimless = SettingsDao.getInstance(context).querySettings(context, "key_auto_cruise");
        // The restriction flag defaults to false when nothing is stored. autoAimless relies on
        // querySettings' own default.
        restrictions = SettingsDao.getInstance(context).querySettings(context, "navi_car_line", false);
        province = NavigationUtil.getCarNumberProvince(context);
        number = NavigationUtil.getCarNumber(context);
    }

    public void setAutoAimless(boolean autoAimless) {
        this.autoAimless = autoAimless;
        SettingsDao.getInstance(context).update(context, "key_auto_cruise", autoAimless);
    }

    public void setRestrictions(boolean restrictions) {
        this.restrictions = restrictions;
        SettingsDao.getInstance(context).update(context, "navi_car_line", restrictions);
    }

    /**
     * Unlike the one-argument overload, this does no null or empty checks before updating memory
     * and persisting through NavigationUtil.
     */
    public void setCarNumber(String province, String number) {
        setProvince(province);
        setNumber(number);
        NavigationUtil.setCarNumberProvince(context, province);
        NavigationUtil.setCarNumber(context, number);
    }

    public String getNumber() {
        return number;
    }

    public PathStrategy getPathStrategy() {
        return pathStrategy;
    }

    public String getProvince() {
        return province;
    }

    public boolean isAutoAimless() {
        return autoAimless;
    }

    public boolean isRestrictions() {
        return restrictions;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProvince(String province) {
        this.province = province;
    }
}
