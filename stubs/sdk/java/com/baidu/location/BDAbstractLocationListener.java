/* Stand-in for the Baidu location SDK, which can't be had here: what a LocationClient reports to. */
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);

    /** Whether the device's connection is a mobile hot spot; this stand-in never tells. */
    public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {
    }
}
