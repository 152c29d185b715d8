package com.lorrilin.tbox.ft.sim.superposition;

import com.lorrilin.tbox.ft.sim.bean.SimPackage;

public interface SuperpositionItemClickListener {

    void onSuperpositionItemClick(SimPackage simPackage);
}
