/*
 * Sets AlreadyPayFragment's data_rc and qs fields from the views with those ids under the given
 * root. The lookup fails at once if a view is missing or has the wrong type, and unbind sets both
 * fields back to null.
 */
package com.velritra.run.intelligence.model.change.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;

public class AlreadyPayFragment_ViewBinding implements Unbinder {
    private AlreadyPayFragment target;

    public AlreadyPayFragment_ViewBinding(AlreadyPayFragment target, View source) {
        this.target = target;

        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AlreadyPayFragment target = this.target;
        // target is set to null after the first unbind, so a second call throws instead of
        // clearing anything again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_rc = null;
        target.qs = null;
    }
}
