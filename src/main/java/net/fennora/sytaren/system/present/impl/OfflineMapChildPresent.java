package net.fennora.sytaren.system.present.impl;

import net.fennora.sytaren.system.view.sub_inter.IOfflineMapChildView;

/**
 * The presenter of one city row of the offline map list.
 */
public class OfflineMapChildPresent {
    private final IOfflineMapChildView mView;

    public OfflineMapChildPresent(IOfflineMapChildView view) {
        mView = view;
    }
}
