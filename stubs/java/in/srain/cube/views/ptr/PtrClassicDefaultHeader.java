/*
 * Stand-in for the Ultra Pull To Refresh fork with load-more (in.srain.cube.views.ptr): the
 * classic header, a title that tells the pull's state, in the view that inflate(Context) gives.
 */
package in.srain.cube.views.ptr;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PtrClassicDefaultHeader extends FrameLayout implements PtrUIHandler {
    private final TextView titleTextView;
    private Object lastUpdateTimeRelateObject;

    public PtrClassicDefaultHeader(Context context) {
        super(context);
        inflate(context);
        titleTextView = new TextView(context);
        titleTextView.setGravity(Gravity.CENTER);
        getHeader().addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The header's own content; this frame when nothing is inflated. */
    protected View inflate(Context context) {
        return this;
    }

    public ViewGroup getHeader() {
        return this;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public void setLastUpdateTimeRelateObject(Object object) {
        lastUpdateTimeRelateObject = object;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        getTitleTextView().setText("");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        getTitleTextView().setText("下拉加载更多");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        getTitleTextView().setText("加载中...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        getTitleTextView().setText("加载完成");
    }
}
