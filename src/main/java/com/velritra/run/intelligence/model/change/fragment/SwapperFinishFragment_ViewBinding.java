/*
 * Attaches a SwapperFinishFragment to its layout: the constructor assigns data_rc and qs from
 * views looked up by id in source, and unbind nulls them.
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
public class SwapperFinishFragment_ViewBinding implements Unbinder {

    private SwapperFinishFragment target;

    public SwapperFinishFragment_ViewBinding(SwapperFinishFragment target, View source) {
        this.target = target;

        // Both views are required; a missing id or a wrong view type makes the lookup throw, with
        // the quoted field name in the message.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SwapperFinishFragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.data_rc = null;
        target.qs = null;
    }
}
