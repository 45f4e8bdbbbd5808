package cn.lorrolor.funcplus;

import android.text.TextUtils;

/**
 * A function of the chat window's "+" panel or shortcut bar: its name and picture, the screen it
 * opens (if any), whether the app defined it and whether it can be tapped now. Two are the same
 * function when their names are.
 */
public class FunctionSettingsBody {
    public String functionName;
    public int functionIcon;
    public Class<?> functionClass;
    public int plusFunctionType;
    public boolean isDefineFunc;
    public boolean isClickable = true;

    @Override
    public boolean equals(Object o) {
        // Only the name counts, so two functions with the same name collapse in sets and maps. Two
        // null names are equal.
        return o instanceof FunctionSettingsBody && TextUtils.equals(functionName, ((FunctionSettingsBody) o).functionName);
    }

    @Override
    public int hashCode() {
        return functionName == null ? 0 : functionName.hashCode();
    }
}
