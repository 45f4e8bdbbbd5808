/*
 * Stand-in for the GDT (Tencent ads) SDK, whose ad server can't be had here: a splash ad that
 * answers "no ad" (onNoAD) as soon as it is asked for.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    /** The SDK's code for "no ad to show". */
    public static final int NO_AD = 5004;

    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId, String posId,
                    SplashADListener listener, int fetchDelay) {
        // onNoAD is called before the constructor returns; the SDK answers only after asking its
        // ad server.
        listener.onNoAD(new AdError(NO_AD, "no ad"));
    }
}
