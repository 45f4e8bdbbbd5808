package cn.lorrolor.api.inf.outer;

/** Opens a link tapped in a message, instead of the module. */
public interface OnUrlClickListener {
}
