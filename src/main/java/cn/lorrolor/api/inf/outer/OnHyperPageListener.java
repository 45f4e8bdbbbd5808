package cn.lorrolor.api.inf.outer;

/** Opens a page that a rich message asks for, instead of the module. */
public interface OnHyperPageListener {
    void OnOpenHyperPage(String params);
}
