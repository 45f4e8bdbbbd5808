/*
 * A field annotation kept at run time that pairs a ResType with an id, the same arguments that
 * ResLoader.loadRes takes.
 */
package cn.fenriria.xutils.view.annotation;

import cn.fenriria.xutils.view.ResType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ResInject {
    ResType type();
    int id();
}
