package cn.mivatro.uilib.smartrefresh.constant;

/**
 * Indicate the spinner style
 */
public enum SpinnerStyle {
    /**
     * Enum constants are looked up by name via valueOf, so renaming one breaks any stored name.
     */
    Translate,
    Scale,
    FixedBehind,
    FixedFront,
    MatchLayout;
}
