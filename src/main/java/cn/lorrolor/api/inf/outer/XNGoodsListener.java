package cn.lorrolor.api.inf.outer;

/** Told when a goods card is tapped. */
public interface XNGoodsListener {
}
