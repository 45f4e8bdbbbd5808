package xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The layout that {@link xutils.ViewUtils#inject} sets as the activity's content. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface ContentView {
    /**
     * A layout resource id. Runtime retention lets inject read it by reflection.
     */
    int value();
}
