/*
 * Turns the route-preference flags of the current navigation page action into a numeric route
 * strategy, with separate value sets for motorcycles and cars.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import com.lorrilin.map.common.SQNavigationManage;
import com.lorrilin.map.common.constant.CarType;

public class RouteStrategyUtil {

    /**
     * 根据当前页面选择的路线偏好返回算路策略参数
     * 摩托车使用 2001~2004 的偏好值，汽车使用驾车策略值，默认为 15
     */
    public static int getNaviParam() {
        // The flags are checked in a fixed order and the first true one wins. For example, a
        // motorcycle with both recommend and high-speed set gets 2001.
        if (SQNavigationManage.getPageAction().getCarType() == CarType.Motor) {
            if (SQNavigationManage.getPageAction().getRecommend()) {
                return 2001;
            } else if (SQNavigationManage.getPageAction().getHighSpeedPriority()) {
                return 2003;
            } else if (SQNavigationManage.getPageAction().getNoHighWay()) {
                return 2002;
            } else if (SQNavigationManage.getPageAction().getLessCharge()) {
                return 2004;
            }
        } else {
            if (SQNavigationManage.getPageAction().getRecommend()) {
                return 15;
            } else {
                // For cars, recommend comes before fastest, and fastest comes before the
                // congestion-based pairs. Avoiding congestion together with no-highway gives 15,
                // the same value as recommend.
                if (SQNavigationManage.getPageAction().getFastest()) {
                    return 10;
                } else {
                    if (SQNavigationManage.getPageAction().getAvoidCongestion()) {
                        if (SQNavigationManage.getPageAction().getHighSpeedPriority()) {
                            return 20;
                        } else if (SQNavigationManage.getPageAction().getNoHighWay()) {
                            return 15;
                        } else if (SQNavigationManage.getPageAction().getLessCharge()) {
                            return 17;
                        }
                    } else {
                        if (SQNavigationManage.getPageAction().getHighSpeedPriority()) {
                            return 19;
                        } else if (SQNavigationManage.getPageAction().getNoHighWay()) {
                            return 13;
                        } else if (SQNavigationManage.getPageAction().getLessCharge()) {
                            return 14;
                        }
                    }
                }
            }
        }
        // Any combination that matches nothing ends here with 15. Examples are a motorcycle with
        // no flag set, or a car with only avoid-congestion set.
        return 15;
    }
}
