package cn.lorrolor.api.inf.outer;

/** Told when a message is long-pressed. */
public interface OnMsgLongClickListener {
}
