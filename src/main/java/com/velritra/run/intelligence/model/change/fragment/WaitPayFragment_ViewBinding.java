/*
 * Binds a WaitPayFragment to its layout: the constructor fills data_rc and qs from views found by
 * id in source, and unbind nulls them.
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
public class WaitPayFragment_ViewBinding implements Unbinder {

    private WaitPayFragment target;

    public WaitPayFragment_ViewBinding(WaitPayFragment target, View source) {
        this.target = target;

        // A required lookup throws if the id is absent or the view has another type, naming the
        // quoted field in the error.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WaitPayFragment target = this.target;
        // Unbinding twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_rc = null;
        target.qs = null;
    }
}
