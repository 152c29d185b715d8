/*
 * Wraps the root view of the include_line layout, which exposes no child views, so getRoot is the
 * only way to reach its content. The inflate overloads inflate the layout, attach it to a parent
 * when asked, and hand the root to bind, which only checks it for null before wrapping it.
 */
package com.velritra.run.intelligence.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velritra.run.intelligence.R;

/**
 * A view Bindings class for the layout file {@code include_line.xml}.
 */
@SuppressWarnings("unused")
public final class IncludeLineBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncludeLineBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeLineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while the inflater itself never attaches; when
        // attachToParent is true, parent must be non-null since addView is called on it directly.
        View root = inflater.inflate(R.layout.include_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeLineBinding bind(@NonNull View rootView) {
        // A null root throws with the parameter name as the message rather than producing a
        // binding around null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new IncludeLineBinding(rootView);
    }
}
