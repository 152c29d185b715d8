/*
 * Collects app search hits in a list. The no-argument constructor starts it empty so addItem works
 * at once, while the list constructor keeps the caller's list as is.
 */
package net.fennora.sytaren.speech.txz.tmp;

import java.util.ArrayList;

public class ITmpDataAppSearchResult {

    public ITmpDataAppSearchResult(ArrayList<ITmpDataAppItem> items) {
        this.items = items;
    }

    public ITmpDataAppSearchResult() {
        this.items = new ArrayList<>();
    }

    /**
     * Throws NullPointerException if the list was set to null.
     */
    public void addItem(ITmpDataAppItem item) {
        this.items.add(item);
    }

    private ArrayList<ITmpDataAppItem> items;

    public ArrayList<ITmpDataAppItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<ITmpDataAppItem> items) {
        this.items = items;
    }
}
