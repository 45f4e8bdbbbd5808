package cn.lorrolor.push;

/** The push channels the module can use. */
public enum PushType {
    /**
     * A lower-case constant, so name() and toString() both give "jpush".
     */
    jpush
}
