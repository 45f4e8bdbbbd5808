package cn.lorrolor.api.inf.outer;

/** Told when a function the app added to the window's "+" panel is tapped. */
public interface OnPlusFunctionClickListener {
}
