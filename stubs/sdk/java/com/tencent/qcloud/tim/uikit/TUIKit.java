/*
 * Stand-in for TUIKit, the Tencent IM UI kit, which can't be had here: it keeps the configuration it is given.
 */
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {
    private static TUIKitConfigs configs;

    public static TUIKitConfigs getConfigs() {
        if (configs == null) {
            configs = new TUIKitConfigs();
        }
        return configs;
    }

    /**
     * The context and sdkAppID are ignored here; the real kit starts the IM SDK with them.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        TUIKit.configs = configs;
    }
}
