package net.fennora.sytaren.common.base.mirror;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.fennora.sytaren.theme.OnThemeChangedListener;
import net.fennora.sytaren.theme.Theme;

/**
 * One page of the projection's screen, kept on a LayerManagerImpl's stack as a fragment would be:
 * its view is made from getLayoutId when it is added, it is resumed while on top and paused when
 * covered, and a layer started for a result hands setResult's values to the layer beneath when it
 * is finished.
 */
public abstract class Layer implements OnThemeChangedListener {

    private LayerManagerImpl mManager;
    private Context mContext;
    private View mView;
    private Bundle mArguments;
    int mRequestCode = -1;
    int mResultCode;
    Bundle mResultData;
    private boolean mResumed;

    public abstract String TAG();

    public abstract int getLayoutId();

    public void onCreate(View view) {
    }

    /**
     * The layer's view: getLayoutId inflated by default.
     */
    protected View onCreateView(Context context, ViewGroup container) {
        return LayoutInflater.from(context).inflate(getLayoutId(), container, false);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * True when the layer used the back key itself; otherwise it is popped.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onLayerResult(int requestCode, int resultCode, Bundle data) {
    }

    /**
     * The back button of the layer's own title bar was clicked.
     */
    public void onClickBack() {
    }

    @Override
    public void onThemeChanged(Theme theme) {
    }

    public void onSplitMirrorStart() {
    }

    public void onSplitMirrorStop() {
    }

    /**
     * The page's name in usage statistics.
     */
    public String getStatFriendlyName() {
        return TAG();
    }

    /**
     * The id of the view, in the manager's container, that holds this layer; 0 for the container.
     */
    public int containerId() {
        return 0;
    }

    final View create(LayerManagerImpl manager, ViewGroup container, Bundle arguments) {
        mManager = manager;
        mContext = container.getContext();
        mArguments = arguments;
        mView = onCreateView(mContext, container);
        onCreate(mView);
        return mView;
    }

    final void resume() {
        if (!mResumed) {
            mResumed = true;
            if (mView != null) {
                mView.setVisibility(View.VISIBLE);
            }
            onResume();
        }
    }

    final void pause() {
        if (mResumed) {
            mResumed = false;
            onPause();
        }
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mContext.getResources();
    }

    public View getView() {
        return mView;
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public LayerManagerImpl getLayerManager() {
        return mManager;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return mView != null ? (T) mView.findViewById(id) : null;
    }

    public boolean isResumed() {
        return mResumed;
    }

    /**
     * Shows the layer's view again after something covered it.
     */
    public void visible() {
        if (mView != null) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void setResult(int resultCode, Bundle data) {
        mResultCode = resultCode;
        mResultData = data;
    }

    /**
     * Takes this layer off its manager's stack.
     */
    public void finish() {
        if (mManager != null) {
            mManager.remove(this);
        }
    }

    @Override
    public String toString() {
        return TAG() + "@" + Integer.toHexString(hashCode());
    }
}
