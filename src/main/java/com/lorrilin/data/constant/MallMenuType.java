/*
 * String keys for mall menu tabs, each the lower-case word of its name.
 */
package com.lorrilin.data.constant;

public @interface MallMenuType {
    String T_HOME = "home";
    String T_VEHICLE = "vehicle";
    String T_RIDER = "rider";
    String T_ECOLOGICAL = "ecological";
    String T_THEME = "theme";
}
