/*
 * Calls a public method by name. Parameter types come from the runtime classes of the arguments,
 * and the method runs either on a new instance of a class or on a given target.
 */
package cn.syrarel.core.reflection;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionUtils {

    public static Object invoke(Class clazz, String method, Object... args) throws
            NoSuchMethodException, IllegalAccessException, InstantiationException, InvocationTargetException {



        Class[] argTypes = null;
        if (args != null && args.length > 0) {
            argTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                // Uses exact runtime classes, so invoke(obj, "setCount", 5) looks for
                // setCount(Integer), and getMethod throws NoSuchMethodException if only
                // setCount(int) exists.
                argTypes[i] = args[i].getClass();
            }
        }
        // With no arguments it looks up the zero-parameter overload.
        final Method bin = argTypes != null ? clazz.getMethod(method, argTypes) : clazz.getMethod(method);

        // Makes a new instance on every call, which needs an accessible no-argument constructor.
        return bin.invoke(clazz.newInstance(), args);

    }

    public static Object invoke(Object target, String method, Object... args) throws
            NoSuchMethodException, InvocationTargetException, IllegalAccessException {

        Class[] argTypes = null;
        if (args != null && args.length > 0) {
            argTypes = new Class[args.length];
            for (int i = 0; i < args.length; i++) {
                argTypes[i] = args[i].getClass();
            }
        }
        final Class clazz = target.getClass();
        // Searches the target's runtime class, including public methods it inherits.
        final Method bin = argTypes != null ? clazz.getMethod(method, argTypes) : clazz.getMethod(method);
        return bin.invoke(target, args);
    }
}
