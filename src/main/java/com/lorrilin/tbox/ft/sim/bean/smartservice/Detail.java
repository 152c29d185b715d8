/*
 * Carries a description plus a list of DetailItem entries as one Serializable value, which
 * SmartServicePackage holds as its detail.
 */
package com.lorrilin.tbox.ft.sim.bean.smartservice;

import java.io.Serializable;
import java.util.List;

public class Detail implements Serializable {
    private List<DetailItem> items;
    private String desc;

    @Override
    public String toString() {
        // Relies on each DetailItem's own toString for the list part, so items print with their
        // titles, descriptions and tips inline.
        return "Detail{" +
                "items=" + items +
                ", desc='" + desc + '\'' +
                '}';
    }

    public String getDesc() {
        return desc;
    }

    public List<DetailItem> getItems() {
        return items;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setItems(List<DetailItem> items) {
        // The list reference is stored as given, not copied, so later changes to the caller's list
        // show through getItems.
        this.items = items;
    }
}
