/*
 * Loads one Android resource by id through the given Context and returns it as Object. Primitive
 * results come back boxed, such as a color int as Integer or a dimension float as Float, so
 * callers must cast to the type that matches the chosen ResType.
 */
package cn.fenriria.xutils.view;

import android.content.Context;
import android.view.animation.AnimationUtils;

public class ResLoader {

    public static Object loadRes(ResType type,Context ctx,int id) {

        // A null context or an id below 1 gives null instead of an exception, since Android
        // resource ids are positive.
        if(ctx == null || id < 1) return null;

        // Each case calls one loader. A missing id there throws Resources.NotFoundException, and a
        // null type makes the switch throw NullPointerException.
        switch (type) {
            case Animation:
                return AnimationUtils.loadAnimation(ctx,id);
            case Color:
                return ctx.getResources().getColor(id);
            case ColorStateList:
                return ctx.getResources().getColorStateList(id);
            case Dimension:
                return ctx.getResources().getDimension(id);
            case DimensionPixelOffset:
                return ctx.getResources().getDimensionPixelOffset(id);
            case DimensionPixelSize:
                return ctx.getResources().getDimensionPixelSize(id);
            case Drawable:
                return ctx.getResources().getDrawable(id);
            case Integer:
                return ctx.getResources().getInteger(id);
            case IntArray:
                return ctx.getResources().getIntArray(id);
            case Movie:
                return ctx.getResources().getMovie(id);
            case String:
                return ctx.getResources().getString(id);
            case StringArray:
                return ctx.getResources().getStringArray(id);
            case Text:
                return ctx.getResources().getText(id);
            case TextArray:
                return ctx.getResources().getTextArray(id);
            case Xml:
                return ctx.getResources().getXml(id);
            case Boolean:
                return ctx.getResources().getBoolean(id);
            default:
                return null;
        }
    }

}
