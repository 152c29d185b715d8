/*
 * Ties a SwappingFragment to its layout: the constructor sets data_rc and qs from views found by
 * id in source, and unbind clears them.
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
public class SwappingFragment_ViewBinding implements Unbinder {

    private SwappingFragment target;

    public SwappingFragment_ViewBinding(SwappingFragment target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view is another type; the string
        // names the field for that error.
        target.data_rc = Utils.findRequiredViewAsType(source, R.id.data_rc, "field 'data_rc'", RecyclerView.class);
        target.qs = Utils.findRequiredViewAsType(source, R.id.qs, "field 'qs'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SwappingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat unbind throw at the check above.
        this.target = null;

        target.data_rc = null;
        target.qs = null;
    }
}
