package net.fennora.sytaren.common.base.mirror;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.util.WeakHashMap;

import net.fennora.sytaren.ActivityStackManager;
import net.fennora.sytaren.utils.L;

/**
 * Creates mirror dialogs on a screen's DialogContainer: the car's screen (the projection's root
 * registers its container), the virtual map's, or the phone's top activity. A dialog for a screen
 * that isn't shown is null.
 */
public class DialogFactory {
    private static final String TAG = "DialogFactory";

    private static DialogContainer sCarContainer;
    private static DialogContainer sMapContainer;
    private static final WeakHashMap<Activity, DialogContainer> sPhoneContainers = new WeakHashMap<>();

    public static void setCarContainer(DialogContainer container) {
        sCarContainer = container;
    }

    public static void setMapContainer(DialogContainer container) {
        sMapContainer = container;
    }

    public static <T extends MirrorDialog> T createDialog(Class<T> cls) {
        return create(sCarContainer, cls);
    }

    /**
     * On the phone when context is an activity, else on the car.
     */
    public static <T extends MirrorDialog> T createDialog(Context context, Class<T> cls) {
        if (context instanceof Activity) {
            return create(phoneContainer((Activity) context), cls);
        }
        return createDialog(cls);
    }

    /**
     * On the virtual map, else on the car.
     */
    public static <T extends MirrorDialog> T createMapDialog(Class<T> cls) {
        return create(sMapContainer != null ? sMapContainer : sCarContainer, cls);
    }

    public static <T extends MirrorDialog> T createPhoneDialog(Class<T> cls) {
        Activity activity = ActivityStackManager.getInstance().getTopActivity();
        return activity != null ? create(phoneContainer(activity), cls) : null;
    }

    private static DialogContainer phoneContainer(Activity activity) {
        DialogContainer container = sPhoneContainers.get(activity);
        if (container == null || container.getParent() == null) {
            ViewGroup content = activity.findViewById(android.R.id.content);
            if (content == null) {
                return null;
            }
            container = new DialogContainer(activity);
            content.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            sPhoneContainers.put(activity, container);
            final Activity owner = activity;
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (sPhoneContainers.get(owner) == v) {
                        sPhoneContainers.remove(owner);
                    }
                }
            });
        }
        return container;
    }

    private static <T extends MirrorDialog> T create(DialogContainer container, Class<T> cls) {
        if (container == null) {
            L.w(TAG, "no screen for " + cls.getSimpleName());
            return null;
        }
        try {
            Constructor<T> constructor = cls.getConstructor(DialogContainer.class);
            return constructor.newInstance(container);
        } catch (Exception e) {
            L.e(TAG, e);
            return null;
        }
    }

    public static void dismissAll() {
        if (sCarContainer != null) {
            sCarContainer.dismissAll();
        }
        if (sMapContainer != null) {
            sMapContainer.dismissAll();
        }
        for (DialogContainer container : sPhoneContainers.values()) {
            container.dismissAll();
        }
    }
}
