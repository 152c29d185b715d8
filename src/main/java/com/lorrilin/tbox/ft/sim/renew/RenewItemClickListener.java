package com.lorrilin.tbox.ft.sim.renew;

import com.lorrilin.tbox.ft.sim.bean.SimPackage;

public interface RenewItemClickListener {

    void onRenewItemClick(SimPackage simPackage);
}
