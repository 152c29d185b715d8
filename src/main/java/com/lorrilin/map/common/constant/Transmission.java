/*
 * Constant key strings "type", "id" and "data", grouped under the nested KEY interface.
 */
package com.lorrilin.map.common.constant;

public interface Transmission {


    interface KEY {

        String TYPE = "type";
        String ID = "id";

        String DATA = "data";
    }

}
