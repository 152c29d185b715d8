/*
 * Integer route-strategy codes. The driving values 10, 13, 14, 15, 17, 19 and 20 equal codes in
 * DrivingRoute's multiple-route block; for example, DRIVE_MULT_SPEED 10 matches
 * DRIVING_MULTIPLE_ROUTES_DEFAULT.
 */
package com.lorrilin.map.gaode.ui.amap.route;

import com.amap.api.navi.enums.TravelStrategy;

public class RouteConstant {
    //多路线规划
    public static final int RIDE_MULTE = TravelStrategy.MULTIPLE.getValue();

    public static final int DRIVE_MULT_FREE = 14;//费用最少

    public static final int DRIVE_MULT_LOW  = 13;//不走高速

    public static final int DRIVE_MULT_SPEED = 10;//速度优先

    public static final int DRIVE_MULT_LOW_AVOID = 15;//不走高速+躲避拥堵


    public static final int DRIVE_MULT_FREE_AVOID = 17;//费用最低+躲避拥堵

    public static final int DRIVE_MULT_HIGH = 19;//高速优先

    public static final int DRIVE_MULT_AVOID_HIGH = 20;//高速优先+躲避拥堵

}
