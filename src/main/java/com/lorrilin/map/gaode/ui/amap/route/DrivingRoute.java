/*
 * Integer route-strategy codes declared as fields of an annotation type, which makes each one
 * implicitly public, static and final. The first block is chained, so each value is the one before
 * plus one, running 0 to 11. Later driving codes are literals that continue from 12 to 20, and a
 * separate block sits at 2001 to 2004. Nothing here checks that the codes stay distinct.
 */
package com.lorrilin.map.gaode.ui.amap.route;

/**
 * 汽车驾驶路线规划策略
 */
public @interface DrivingRoute {





    // 驾车路线
    int DRIVING_DEFAULT = 0;
    // 费用最少
    int DRIVING_SAVE_MONEY                          = DRIVING_DEFAULT + 1;
    // 距离最短
    int DRIVING_SHORTEST_DISTANCE                   = DRIVING_SAVE_MONEY + 1;
    // 不走高速
    int DRIVING_NO_EXPRESS_WAYS                     = DRIVING_SHORTEST_DISTANCE + 1;
    // 躲避拥堵
    int DRIVING_AVOID_CONGESTION                    = DRIVING_NO_EXPRESS_WAYS + 1;
    // 速度 + 费用 + 距离
    int DRIVING_MULTIPLE_PRIORITY_SPEED_COST_DISTANCE
                                                    = DRIVING_AVOID_CONGESTION + 1;

    // 不高速
    int DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED        = DRIVING_MULTIPLE_PRIORITY_SPEED_COST_DISTANCE + 1;
    // 不高速 + 不收费
    int DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST   = DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED + 1;
    // 不拥堵 + 不收费
    int DRIVING_SINGLE_ROUTE_AVOID_CONGESTION_COST  = DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST + 1;
    // 不高速 + 不拥堵 + 不收费
    int DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST_CONGESTION
                                                    = DRIVING_SINGLE_ROUTE_AVOID_CONGESTION_COST + 1;



    // 速度优先
    int DRIVING_MULTIPLE_ROUTES_DEFAULT             =  DRIVING_SINGLE_ROUTE_AVOID_HIGHSPEED_COST_CONGESTION + 1;
    /**
     * The chained value comes to 11: DRIVING_DEFAULT is 0, then each step adds one, reaching
     * DRIVING_MULTIPLE_ROUTES_DEFAULT at 10 and this constant at 11.
     */
    int DRIVING_MULTIPLE_SHORTEST_TIME_DISTANCE     = DRIVING_MULTIPLE_ROUTES_DEFAULT + 1;
    /**
     * Literals start here and pick up right after 11. Inserting or removing a chained constant
     * above shifts the values 0 to 11 but not these, which would leave a gap or a duplicate.
     */
    int DRIVING_MULTIPLE_ROUTES_AVOID_CONGESTION    = 12;
    // 不走高速
    int DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED     = 13;
    // 费用优先 = 少走高速
    int DRIVING_MULTIPLE_ROUTES_AVOID_COST          = 14;
    // 不走高速 + 符合躲避拥堵习惯 (AVOID_CONGESTION)
    int DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED_CONGESTION
                                                    = 15;
    // 避开高速 + 避开收费
    int DRIVING_MULTIPLE_ROUTES_AVOID_HIGHTSPEED_COST
                                                    = 16;
    // 费用优先 + 躲避拥堵
    int DRIVING_MULTIPLE_ROUTES_AVOID_COST_CONGESTION
                                                    = 17;

    int DRIVING_MULTIPLE_ROUTES_AVOID_HIGHSPEED_COST_CONGESTION
                                                    = 18;

    // 有高速优先
    int DRIVING_MULTIPLE_ROUTES_PRIORITY_HIGHSPEED  = 19;
    // 有高速不拥塞
    int DRIVING_MULTIPLE_ROUTES_PRIORITY_HIGHSPEED_AVOID_CONGESTION
                                                    = 20;



    // 电动车
    int MOTOR_MULTIPLE_DEFAULT                      = 2001;
    /**
     * The 2001 block is far from 0 to 20, so these codes cannot collide with the driving codes.
     */
    int MOTOR_MULTIPLE_AVOID_HIGHWAY                = 2002;
    int MOTOR_MULTIPLE_PRIORITISE_HIGHWAY           = 2003;
    int MOTOR_MULTIPLE_AVOID_COST                   = 2004;

}
