/*
 * Stand-in for the Popup library (com.huangxiaoliang.popup), which no registry serves.
 */
package com.huangxiaoliang.popup;

public class BottomSheetDialogDelegate extends DialogDelegate {

    public BottomSheetDialogDelegate(BaseConfig<?, ?> config) {
        super(config);
    }
}
