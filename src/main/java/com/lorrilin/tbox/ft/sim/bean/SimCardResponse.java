/*
 * Response type whose CustomBean payload is a SimCard.
 */
package com.lorrilin.tbox.ft.sim.bean;

import com.pelnorex.thinkride.http.bean.CustomBean;
import com.lorrilin.data.entity.mall.SimCard;

public class SimCardResponse extends CustomBean<SimCard> {
}
