package com.pelnorex.thinkride.base;

/**
 * 基础类，包括对象的引用
 */
public class IBaseModel<P> {

    protected P mPresenter;

    public IBaseModel(P mPresenter){
        this.mPresenter = mPresenter;
    }

    /**
     * Without a presenter, mPresenter stays null; detach() clears it either way.
     */
    public IBaseModel(){}

    public void detach() {
        mPresenter = null;
    }

    /**
     * Releases what a model holds; the base holds nothing.
     */
    public void clear() {
    }
}
