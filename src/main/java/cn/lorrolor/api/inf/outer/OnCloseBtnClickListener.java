package cn.lorrolor.api.inf.outer;

/** Told when the chat window's close button is used. */
public interface OnCloseBtnClickListener {
    void OnCloseBtnClick();
}
