/*
 * Checks once, when the class loads, whether the AndroidX data binding ObservableList class is on
 * the classpath, and keeps the answer as a constant.
 */
package cn.mivatro.uilib.adapter.util;

public class DataBindingJudgement {
    public static final boolean SUPPORT_DATABINDING;

    static {
        boolean supportDataBinding;
        try {
            Class.forName("androidx.databinding.ObservableList");
            supportDataBinding = true;
        } catch (ClassNotFoundException e) {
            supportDataBinding = false;
        }
        SUPPORT_DATABINDING = supportDataBinding;
    }
}
