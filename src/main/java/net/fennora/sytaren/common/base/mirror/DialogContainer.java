package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer of a screen on which its dialogs are drawn, the last shown on top.
 */
public class DialogContainer extends FrameLayout {

    private final List<MirrorDialog> mDialogs = new ArrayList<>();

    public DialogContainer(Context context) {
        super(context);
    }

    public DialogContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void addDialog(MirrorDialog dialog, View root) {
        if (root.getParent() == null) {
            addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mDialogs.remove(dialog);
        mDialogs.add(dialog);
        setVisibility(VISIBLE);
    }

    void removeDialog(MirrorDialog dialog, View root) {
        removeView(root);
        mDialogs.remove(dialog);
        if (mDialogs.isEmpty()) {
            setVisibility(GONE);
        }
    }

    public MirrorDialog getTopDialog() {
        return mDialogs.isEmpty() ? null : mDialogs.get(mDialogs.size() - 1);
    }

    public boolean hasDialog() {
        return !mDialogs.isEmpty();
    }

    /**
     * The back key goes to the top dialog; false when there is none.
     */
    public boolean onBackPressed() {
        MirrorDialog top = getTopDialog();
        return top != null && top.onBackPressed();
    }

    public void dismissAll() {
        for (MirrorDialog dialog : new ArrayList<>(mDialogs)) {
            dialog.dismiss(MirrorDialog.RESULT_DISMISS_ALL);
        }
    }
}
