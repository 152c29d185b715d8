/*
 * Connects a SwapStopFragment to its inflated layout: the constructor fills the fragment's data_rc
 * and qs from views found by id, and unbind clears them again.
 */
package com.velritra.run.intelligence.model.change.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velritra.run.intelligence.R;

/**
 * ViewBinding 生成的类
 **/
public class SwapStopFragment_ViewBinding implements Unbinder {

    private SwapStopFragment target;

    public SwapStopFragment_ViewBinding(SwapStopFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted string names the field in that message.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SwapStopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind fail at the check above.
        this.target = null;

        target.data_rc = null;
        target.qs = null;
    }
}
