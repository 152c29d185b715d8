package net.fennora.sytaren.navi.virtual;

import android.content.Context;

/**
 * What shows an IMapContent: it gives the context the content's views are made with.
 */
public interface IMapParent {
    Context context();
}
