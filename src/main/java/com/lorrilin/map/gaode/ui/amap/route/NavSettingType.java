/*
 * Codes 1 to 7 that setNaviParams maps to one navigation-setting change each.
 */
package com.lorrilin.map.gaode.ui.amap.route;

public @interface NavSettingType {

int Recommend = 1;
//回避拥堵
int AvoidCongestion = 2;
//不走高速
int NoHigh = 3;
//高速优先
int HighSpeed = 4;
int LessCharge = 5;
//大路优先
int LargeRoad = 6;
int Fast = 7;
}
