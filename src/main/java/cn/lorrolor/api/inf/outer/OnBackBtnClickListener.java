package cn.lorrolor.api.inf.outer;

/** Told when the chat window's back button is used. */
public interface OnBackBtnClickListener {
    void OnBackBtnClick();
}
