package cn.lorrolor.api.inf.outer;

/** Opens a link of a rich message, instead of the module. */
public interface OnHyperUrlListener {
    void OnOpenHyperUrl(String url);
}
