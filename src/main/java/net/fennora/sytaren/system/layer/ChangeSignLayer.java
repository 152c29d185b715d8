package net.fennora.sytaren.system.layer;

import net.fennora.sytaren.system.R;

/**
 * Edits the user's signature, as the nickname is edited.
 */
public class ChangeSignLayer extends ChangeNicknameLayer {

    @Override
    protected String key() {
        return "sign";
    }

    @Override
    protected int titleId() {
        return R.string.change_sign_title;
    }

    @Override
    public String TAG() {
        return "ChangeSignLayer";
    }
}
