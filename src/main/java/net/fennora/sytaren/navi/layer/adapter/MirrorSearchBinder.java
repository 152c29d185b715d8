/*
 * Base class for one row of the search list: it wraps a data object, carries a layout id and binds
 * that data into a holder. Two binders are equal when they are the same class and their wrapped
 * data are equal, and the hash code comes from the data alone.
 */
package net.fennora.sytaren.navi.layer.adapter;

import androidx.annotation.NonNull;

import net.fennora.sytaren.common.recycler.BinderLayout;

public abstract class MirrorSearchBinder<T> {
    private int layoutId;
    protected T mBinder;

    public MirrorSearchBinder(T binder) {
        this.mBinder = binder;
        BinderLayout layoutId = getClass().getAnnotation(BinderLayout.class);
        // A BinderLayout annotation on the subclass supplies the layout id. Without one,
        // getLayoutId is called, which returns 0 at this point unless a subclass overrides it.
        this.layoutId = layoutId == null ? getLayoutId(): layoutId.value();
    }

    public abstract void onBindView(@NonNull MirrorSearchHolder holder, T binder);

    public T getBinder(){
        return mBinder;
    }

    public void setBinder(T binder){
        this.mBinder = binder;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MirrorSearchBinder<?> binder = (MirrorSearchBinder<?>) o;
        return mBinder.equals(binder.mBinder);
    }

    @Override
    public int hashCode() {
        return mBinder.hashCode();
    }

    public int getLayoutId() {
        return layoutId;
    }
}
