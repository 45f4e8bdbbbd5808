/*
 * Binds annotated members by reflection: for an activity, the ContentView layout is set first,
 * then each ViewInject field receives the view found under the root by its id, and each OnClick
 * method becomes the click listener of every view whose id it lists. Fields and methods come from
 * the target's class and each superclass below Object.
 */
package xutils;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import xutils.view.annotation.ContentView;
import xutils.view.annotation.ViewInject;
import xutils.view.annotation.event.OnClick;

/**
 * Binds an activity or view from its annotations: the content layout, the views of the
 * {@link ViewInject} fields and the {@link OnClick} methods.
 */
public class ViewUtils {

    public static void inject(Activity activity) {
        ContentView contentView = activity.getClass().getAnnotation(ContentView.class);
        if (contentView != null) {
            activity.setContentView(contentView.value());
        }
        // The layout must be set first, since the decor view is then searched for the injected
        // ids.
        inject(activity, activity.getWindow().getDecorView());
    }

    public static void inject(View view) {
        inject(view, view);
    }

    private static void inject(final Object target, View root) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject == null) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    // An id with no matching view assigns null to the field rather than failing.
                    field.set(target, root.findViewById(viewInject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                OnClick onClick = method.getAnnotation(OnClick.class);
                if (onClick == null) {
                    continue;
                }
                method.setAccessible(true);
                for (int id : onClick.value()) {
                    View v = root.findViewById(id);
                    if (v == null) {
                        // Ids with no view under the root are skipped.
                        continue;
                    }
                    v.setOnClickListener(clicked -> {
                        try {
                            // A method with no parameters is called bare, otherwise it receives
                            // the clicked view; invocation errors surface as IllegalStateException
                            // when the click happens.
                            if (method.getParameterTypes().length == 0) {
                                method.invoke(target);
                            } else {
                                method.invoke(target, clicked);
                            }
                        } catch (Exception e) {
                            throw new IllegalStateException(e);
                        }
                    });
                }
            }
        }
    }
}
