package cn.lorrolor.api.inf.inner;

/** Told when one of the module's own functions of the "+" panel is tapped, by its name. */
public interface OnDefaultPlusFunctionClickListener {
    /**
     * PlusFuncFragment calls this for functions that have no screen class.
     */
    void onDefaultPlusFunctionClick(String functionName);
}
