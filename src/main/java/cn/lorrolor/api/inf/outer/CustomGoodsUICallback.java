package cn.lorrolor.api.inf.outer;

/** Draws a goods card in the chat window the app's own way. */
public interface CustomGoodsUICallback {
}
