/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

public class DialogActivityDelegate extends DialogDelegate {

    public DialogActivityDelegate(BaseConfig<?, ?> config) {
        super(config);
    }
}
