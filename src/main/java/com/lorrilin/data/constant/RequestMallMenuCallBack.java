/*
 * Callback that receives the mall menu list and the mall category list as two separate deliveries.
 */
package com.lorrilin.data.constant;

import com.lorrilin.data.entity.mall.MallCategory;
import com.lorrilin.data.entity.mall.MallMenu;

import java.util.List;

public interface RequestMallMenuCallBack {
    void onMenuData(List<MallMenu> mallMenuList);
    void onMenuCategoryData(List<MallCategory> mallCategoryList);
}
