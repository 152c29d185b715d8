package net.fennora.sytaren.common.base.mirror;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.fennora.sytaren.CBThreadPoolExecutor;
import net.fennora.sytaren.utils.L;

/**
 * A stack of layers drawn in one container, the top one shown and resumed. Changes run on the main
 * thread.
 */
public class LayerManagerImpl {
    private static final String TAG = "LayerManager";

    private ViewGroup mContainer;
    private final List<Layer> mStack = new ArrayList<>();
    private final List<Bundle> mPendingArgs = new ArrayList<>();

    public LayerManagerImpl(ViewGroup container) {
        mContainer = container;
    }

    /**
     * Draws the stack in container (null: nowhere); the layers that had no view get one.
     */
    public void setContainer(ViewGroup container) {
        runOnMain(() -> {
            if (mContainer != null) {
                for (Layer layer : mStack) {
                    if (layer.getView() != null && layer.getView().getParent() instanceof ViewGroup) {
                        ((ViewGroup) layer.getView().getParent()).removeView(layer.getView());
                    }
                }
            }
            mContainer = container;
            if (container != null) {
                for (int i = 0; i < mStack.size(); i++) {
                    attach(mStack.get(i), mPendingArgs.get(i));
                }
                showTop();
            } else {
                Layer top = getTop();
                if (top != null) {
                    top.pause();
                }
            }
        });
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    private static void runOnMain(Runnable r) {
        if (CBThreadPoolExecutor.onMainThread()) {
            r.run();
        } else {
            CBThreadPoolExecutor.runOnMainThread(r);
        }
    }

    private void attach(Layer layer, Bundle args) {
        if (mContainer == null) {
            return;
        }
        ViewGroup parent = mContainer;
        if (layer.containerId() != 0) {
            View v = mContainer.findViewById(layer.containerId());
            if (v instanceof ViewGroup) {
                parent = (ViewGroup) v;
            }
        }
        View view = layer.getView();
        if (view == null) {
            view = layer.create(this, parent, args);
        }
        if (view.getParent() == null) {
            parent.addView(view);
        }
    }

    private void showTop() {
        for (int i = 0; i < mStack.size(); i++) {
            Layer layer = mStack.get(i);
            boolean top = i == mStack.size() - 1;
            if (layer.getView() != null) {
                layer.getView().setVisibility(top ? View.VISIBLE : View.GONE);
            }
            if (top && mContainer != null) {
                layer.resume();
            } else {
                layer.pause();
            }
        }
    }

    public void add(Layer layer) {
        add(layer, null);
    }

    public void add(Layer layer, Bundle args) {
        runOnMain(() -> {
            L.d(TAG, "add " + layer);
            Layer top = getTop();
            if (top != null) {
                top.pause();
            }
            mStack.add(layer);
            mPendingArgs.add(args);
            attach(layer, args);
            showTop();
        });
    }

    public void startForResult(Layer layer, int requestCode) {
        startForResult(layer, null, requestCode);
    }

    public void startForResult(Layer layer, Bundle args, int requestCode) {
        layer.mRequestCode = requestCode;
        add(layer, args);
    }

    /**
     * Puts layer in place of the top one.
     */
    public void replace(Layer layer, Bundle args) {
        runOnMain(() -> {
            Layer top = getTop();
            if (top != null) {
                destroy(top);
            }
            add(layer, args);
        });
    }

    public void replaceAll(Layer layer) {
        replaceAll(layer, null);
    }

    public void replaceAll(Layer layer, Bundle args) {
        runOnMain(() -> {
            for (Layer l : new ArrayList<>(mStack)) {
                destroy(l);
            }
            add(layer, args);
        });
    }

    public void pop() {
        runOnMain(() -> {
            Layer top = getTop();
            if (top != null) {
                remove(top);
            }
        });
    }

    /**
     * Pops every layer above layer.
     */
    public void popTo(Layer layer) {
        runOnMain(() -> {
            int index = mStack.indexOf(layer);
            if (index < 0) {
                return;
            }
            while (mStack.size() > index + 1) {
                destroy(mStack.get(mStack.size() - 1));
            }
            showTop();
        });
    }

    public void popAll() {
        runOnMain(() -> {
            for (Layer l : new ArrayList<>(mStack)) {
                destroy(l);
            }
        });
    }

    /**
     * The car's back key on the mirror: the top layer may use it; otherwise it is popped.
     */
    public void pressMirrorBack() {
        runOnMain(() -> {
            Layer top = getTop();
            if (top != null && !top.onBackPressed()) {
                remove(top);
            }
        });
    }

    void remove(Layer layer) {
        int index = mStack.indexOf(layer);
        if (index < 0) {
            return;
        }
        boolean wasTop = index == mStack.size() - 1;
        destroy(layer);
        Layer top = getTop();
        if (wasTop && top != null && layer.mRequestCode >= 0) {
            top.onLayerResult(layer.mRequestCode, layer.mResultCode, layer.mResultData);
        }
        showTop();
    }

    private void destroy(Layer layer) {
        int index = mStack.indexOf(layer);
        if (index < 0) {
            return;
        }
        mStack.remove(index);
        mPendingArgs.remove(index);
        layer.pause();
        layer.onDestroy();
        View view = layer.getView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        L.d(TAG, "removed " + layer);
    }

    public Layer getTop() {
        return mStack.isEmpty() ? null : mStack.get(mStack.size() - 1);
    }

    public Layer getTopExcludeSpeech() {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (!(mStack.get(i) instanceof SpeechBaseLayer)) {
                return mStack.get(i);
            }
        }
        return null;
    }

    public Layer findLayerByTag(String tag) {
        for (int i = mStack.size() - 1; i >= 0; i--) {
            if (mStack.get(i).TAG().equals(tag)) {
                return mStack.get(i);
            }
        }
        return null;
    }

    public int size() {
        return mStack.size();
    }
}
