/*
 * Holds a presenter's view and model: attach stores the view and builds the model through
 * bindModel if none exists. detach clears the view and detaches and drops the model, so the next
 * attach builds a fresh model.
 */
package com.pelnorex.thinkride.base;

public abstract class BasePresenter<V extends IBaseView, M extends IBaseModel> implements IBasePresenter {
    protected V mView;

    protected M mModel;

    protected abstract M bindModel();

    @Override
    public void attach(IBaseView mView) {
        this.mView = (V) mView;
        if (mModel == null) {
            mModel = bindModel();
        }
    }

    @Override
    public boolean isAttached() {
        return mView != null;
    }

    @Override
    public void detach() {
        mView = null;

        if (this.mModel != null) {
            this.mModel.detach();
            mModel = null;
        }
    }
}
