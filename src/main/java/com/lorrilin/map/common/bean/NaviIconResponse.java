/*
 * Fixes CustomResponse's type argument to NaviIconData and adds nothing else.
 */
package com.lorrilin.map.common.bean;

import com.lorrilin.data.bean.CustomResponse;
import com.lorrilin.data.bean.NaviIconData;

public class NaviIconResponse extends CustomResponse<NaviIconData> {

}
