package cn.lorrolor.api.inf.outer;

/** Chooses the picture size of a video call. */
public interface CustomVideoProfileCallback {
}
