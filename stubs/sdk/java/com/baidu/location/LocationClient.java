/*
 * Stand-in for the Baidu location SDK, whose location engine is native code and a vendor service
 * that can't be had here: after start() returns, the main thread reports the device's last known
 * position from the platform's LocationManager (GPS first, then network) to the listeners, or
 * TypeCriteriaException when there is none or location may not be read; a client stopped before
 * then reports nothing. Coordinates are the platform's, not converted.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LocationClient {

    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    /**
     * A fixed string, where Baidu's gives its SDK version.
     */
    public String getVersion() {
        return "stand-in";
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        // Reports once per start(); Baidu keeps reporting at the option's scan span when one is
        // set.
        new Handler(Looper.getMainLooper()).post(this::report);
    }

    private void report() {
        if (!started) {
            return;
        }
        BDLocation result = new BDLocation();
        result.locType = BDLocation.TypeCriteriaException;
        result.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            String[] providers = option.openGps
                    ? new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                    : new String[]{LocationManager.NETWORK_PROVIDER};
            for (String provider : providers) {
                Location location;
                try {
                    location = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    location = null;
                }
                if (location != null) {
                    result.locType = LocationManager.GPS_PROVIDER.equals(provider)
                            ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
                    result.latitude = location.getLatitude();
                    result.longitude = location.getLongitude();
                    result.radius = location.getAccuracy();
                    result.speed = location.getSpeed() * 3.6f;
                    result.altitude = location.getAltitude();
                    result.direction = location.getBearing();
                    break;
                }
            }
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(result);
        }
    }

    public void stop() {
        started = false;
    }
}
