package cn.lorrolor.imfsm;

/** The states of the IM connection's life: idle, being established, kept, decaying (to be closed). */
public interface NImLifecycleStatus {
    int IDLE = 0;

    int ESTABLISH = 1;

    int KEEP = 2;

    int DECAY = 3;

    class Helper {
        /**
         * Gives the display name of a state. Any other number gets a fallback name rather than an
         * exception.
         */
        public static String name(int status) {
            switch (status) {
                case IDLE:
                    return "闲置";
                case ESTABLISH:
                    return "建立";
                case KEEP:
                    return "保持";
                case DECAY:
                    return "衰减";
                default:
                    return "未知状态";
            }
        }
    }
}
