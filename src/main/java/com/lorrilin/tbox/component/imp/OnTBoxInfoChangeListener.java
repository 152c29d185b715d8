package com.lorrilin.tbox.component.imp;

import com.lorrilin.data.oem.security.bean.TBoxInfo;

/**
 * TBox信息改变监听
 */
public interface OnTBoxInfoChangeListener {

    void onDataTBoxChange(TBoxInfo info);
}
