/*
 * Serves a Cordova plugin that answers a JavaScript position request with a single Baidu location
 * fix, and can also open the app-details or location-source settings screens. For a position
 * request, execute stores the callback in the static cbCtx and checks the fine-location permission
 * and the system location mode. It then starts the LocationClient and a five-second timer on
 * handler. The listener turns a fix into JSON or an error code on cbCtx, cancels the timer and
 * stops the client. If no fix arrives in time, the handler stops the client and reports the
 * timeout through a JavaScript call instead.
 */
package cn.syrarel.cordova.plugins;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;

import cn.syrarel.cordova.listener.BaseCordovaListener;
import cn.syrarel.core.utils.PermissionUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.widget.MyToast;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.LOG;
import org.apache.cordova.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPlugin extends BaseCordovaListener {
    private static final String LOG_TAG = LocationPlugin.class.getSimpleName();
    private static final String OPEN_LOCATION_SETTING = "openLocationSetting";
    /**
     * Numeric error codes sent to the JavaScript error callback; the page tells failures apart
     * only by these values.
     */
    private static final int BaiduLocationErrorTypeUnknown = 1;
    private static final int BaiduLocationErrorTypeFail = 2;
    private static final int BaiduLocationErrorTypeDenied = 3;
    private static final int BaiduLocationErrorTypeNetWork = 4;
    private static final int BaiduLocationErrorTypeInfo = 5;
    private static final int BaiduLocationErrorTypeServerError = 6;

    private LocationClient mLocationClient = null;
    /**
     * The action name is compared verbatim in execute, so the JavaScript side must send exactly
     * this string.
     */
    private static final String OPEN_LOCATION_INFO = "openLoactionInfo";
    // 得到定位结果的回调对象
    private static CallbackContext cbCtx=null;
    /**
     * Reports through whatever callback the latest getCurrentPosition stored in cbCtx, so a fix
     * arriving after a newer request answers that newer request.
     */
    private BDAbstractLocationListener myListener = new BDAbstractLocationListener(){

        @Override
        public void onReceiveLocation(BDLocation location) {
            //收到定位结果，停止定时器
            handler.removeMessages(0);
            // Every branch either finishes the JSON or returns early with an error code; the
            // finally block stops the client in both cases.
            try {
                // Fields shared by all types are filled first and the switch adds type-specific
                // ones; a GPS fix ends with time, locType, latitude, longitude, radius, speed,
                // satellite, height, direction, addr and describe.
                JSONObject json = new JSONObject();
                json .put("time", location.getTime());
                json .put("locType", location.getLocType());
                json .put("latitude", location.getLatitude());
                json .put("longitude", location.getLongitude());
                json .put("radius", location.getRadius());
                // The text copy mirrors the JSON and is used only for the log line after the
                // switch.
                StringBuilder sb = new StringBuilder(256);
                sb.append("time : ");
                sb.append(location.getTime());
                sb.append("\nerror code : ");
                sb.append(location.getLocType());
                sb.append("\nlatitude : ");
                sb.append(location.getLatitude());
                sb.append("\nlongitude : ");
                sb.append(location.getLongitude());
                sb.append("\nradius : ");
                sb.append(location.getRadius());
                // Only GPS, network and offline fixes count as success; every other type,
                // including any not named in a case, returns an error code without logging.
                switch (location.getLocType()){
                    case BDLocation.TypeGpsLocation:
                        sb.append("\nspeed : ");
                        sb.append(location.getSpeed());    // 单位：公里每小时
                        sb.append("\nsatellite : ");
                        sb.append(location.getSatelliteNumber());
                        sb.append("\nheight : ");
                        sb.append(location.getAltitude());     // 单位：米
                        sb.append("\ndirection : ");
                        sb.append(location.getDirection());    // 单位度
                        sb.append("\naddr : ");
                        sb.append(location.getAddrStr());
                        sb.append("\ndescribe : ");
                        sb.append("gps定位成功");

                        json .put("speed", location.getSpeed());
                        json .put("satellite", location.getSatelliteNumber());
                        json .put("height", location.getAltitude());
                        json .put("direction", location.getDirection());
                        json .put("addr", location.getAddrStr());
                        json .put("describe", "gps定位成功");

                        break;
                    case BDLocation.TypeNetWorkLocation:
                        sb.append("\naddr : ");
                        sb.append(location.getAddrStr());
                        //运营商信息
                        sb.append("\noperationers : ");
                        sb.append(location.getOperators());
                        sb.append("\ndescribe : ");
                        sb.append("网络定位成功");

                        json .put("addr", location.getAddrStr());
                        json .put("operationers", location.getOperators());
                        json .put("describe", "网络定位成功");

                        break;
                    case BDLocation.TypeOffLineLocation:
                        sb.append("\ndescribe : ");
                        sb.append("离线定位成功，离线定位结果也是有效的");
                        json .put("describe", "离线定位成功，离线定位结果也是有效的");

                        break;
                    case BDLocation.TypeServerError:
                        // Server errors and criteria exceptions both send code 6.
                        cbCtx.error(BaiduLocationErrorTypeServerError);
                        return;
                    case BDLocation.TypeNetWorkException:
                        cbCtx.error(BaiduLocationErrorTypeNetWork);
                        return;
                    case BDLocation.TypeCriteriaException:
                        cbCtx.error(BaiduLocationErrorTypeServerError);
                        return;
                    default:
                        cbCtx.error(BaiduLocationErrorTypeUnknown);
                        return;
                }
                LOG.e(LOG_TAG, sb.toString());
                PluginResult result = new PluginResult(PluginResult.Status.OK, json);
                // Keeping the callback means the JavaScript success handler is not released after
                // this one result.
                result.setKeepCallback(true);
                cbCtx.sendPluginResult(result);
           } catch (Exception e){
                // A failed JSON put or any exception from the location getters lands here and goes
                // out as a text message rather than a numeric code.
                final String errorMsg = e.getMessage();
                LOG.e(LOG_TAG, errorMsg, e);
                sendErrorResult(errorMsg);
            }finally {
                // Stopping here, rather than in each branch, also covers the early returns inside
                // the switch.
                mLocationClient.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            Log.e(LOG_TAG, "str=" + s + "  i=" + i);
        }
    };

    /**
     * Unlike the cbCtx.error calls above, this sends a text message and keeps the callback open.
     */
    private void sendErrorResult(String errorMsg) {
        PluginResult result = new PluginResult(PluginResult.Status.ERROR, errorMsg);
        result.setKeepCallback(true);
        cbCtx.sendPluginResult(result);
    }

    private static final String GET_CURRENT_POSITION = "getCurrentPosition";
    /**
     * Message 0 is the five-second timeout armed in startLocation; a received fix, a new
     * getCurrentPosition call or onDestroy removes it before it fires.
     */
    private Handler handler=new Handler(Looper.myLooper()){

        @Override
        public void handleMessage(Message msg) {
            //5秒没有定位，结束定位
            if(mLocationClient!=null){
                mLocationClient.stop();
            }
            // The timeout goes through sendJsMethod to a page function with code 6, not through
            // cbCtx, so the stored callback gets nothing from this path.
            sendJsMethod(String.format("javascript:getLocationErr(%d)", BaiduLocationErrorTypeServerError));
        }
    };

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        LOG.d(LOG_TAG,"baidu location execute action="+action+",args="+args);
        switch (action){
            case GET_CURRENT_POSITION:
                // The callback is stored before any checks, so every outcome below, including the
                // denied case, goes to the newest caller.
                cbCtx=callbackContext;
                // Cancels a timeout left over from an earlier request so it cannot fire during
                // this one; startLocation arms a fresh one.
                handler.removeMessages(0);
                // Without fine-location permission the request fails at once with code 3. On API
                // 23 and up the system prompt is also shown with request code 11, but this call
                // does not fetch a position afterwards.
                if(!PermissionUtils.hasPermission(cordova.getActivity(),Manifest.permission.ACCESS_FINE_LOCATION)){
                    MyToast.show(cordova.getActivity(),R.string.warning_location_permission_fail);
                    cbCtx.error(BaiduLocationErrorTypeDenied);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                        cordova.getActivity().requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},11);
                    }
                    return true;
                }
                // checkLocation starts the client only when the location mode is on; otherwise
                // code 5 is sent and no timer is armed.
                boolean  isStartLocation= checkLocation();
                if(!isStartLocation){
                    cbCtx.error(BaiduLocationErrorTypeInfo);
                }
                break;
            case OPEN_LOCATION_SETTING:
                // Both settings actions do nothing when no last activity is known, and neither
                // sends a result to the callback.
                Activity currentActivity = LEIApplication.getInstance().getLastActivity();
                if (currentActivity != null) {
                    getAppDetailSettingIntent(currentActivity);
                }

                break;
            case OPEN_LOCATION_INFO:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                Activity currentActivity2 = LEIApplication.getInstance().getLastActivity();
                if (currentActivity2 != null){
                    // Failures starting the location-source screen, such as no activity handling
                    // the intent, are only printed.
                    try{
                        currentActivity2.startActivity(intent);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }

                break;
        }
        // Any action, including one not matched above, returns true.
        return true;
    }

    /**
     * 跳转到权限设置界面
     */
    private void getAppDetailSettingIntent(Context context) {
        // NEW_TASK lets the intent start from a non-activity context; the package URI points the
        // details screen at this app.
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(localIntent);
    }

    //根据系统定位模式判断定位服务是否开启，读取不到时视为未开启
    public boolean isLocationEnabled() {
        // LOCATION_MODE_OFF is both the fallback and the off value; any other mode counts as
        // enabled, and a missing setting returns false.
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(webView.getContext().getContentResolver(),
                    Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return  false;
        }
        return (locationMode != Settings.Secure.LOCATION_MODE_OFF);
    }

    private boolean checkLocation() {
        boolean isLocationEnabled=isLocationEnabled();
        if(isLocationEnabled){
            startLocation();
        }
        return isLocationEnabled;
    }

    private void checkGps() {
        LocationManager locationManager = (LocationManager) webView.getContext().getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS是否正常启动
        if (locationManager == null || !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            openGPS(webView.getContext());
        }
    }

    private void openGPS(Context context) {
        Intent GPSIntent = new Intent();
        GPSIntent.setClassName("com.android.settings","com.android.settings.widget.SettingsAppWidgetProvider");
        GPSIntent.addCategory("android.intent.category.ALTERNATIVE");
        GPSIntent.setData(Uri.parse("custom:3"));
        try {
            PendingIntent.getBroadcast(context, 0, GPSIntent, 0).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //开始定位
    private void startLocation() {
        // The client is built and configured once and then reused, so later calls only restart it;
        // the activity context is preferred, with the application instance as the fallback.
        if(mLocationClient==null){
            if(cordova.getActivity()!=null){
                mLocationClient = new LocationClient(cordova.getActivity());
            }else {
                mLocationClient = new LocationClient(LEIApplication.getInstance());

            }
            mLocationClient.registerLocationListener( myListener );    //注册监听函数
            initLocation();
        }

        // execute clears message 0 before reaching here, so only one timeout is pending; if no fix
        // arrives within 5000 ms, the handler stops the client and reports code 6.
        mLocationClient.start();
        //5秒没有定位成功，就执行结束代码
        handler.sendEmptyMessageDelayed(0,5000);
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();
        // High-accuracy mode with GPS on lets fixes come from GPS or the network; coordinates are
        // returned in the bd09ll system.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        int  span=1000;
        // A 1000 ms span asks for repeated fixes, but the listener stops the client after handling
        // one.
        option.setScanSpan(span);//设置发起定位请求的间隔
        option.setOpenGps(true);//使用gps
        option.setLocationNotify(true);//GPS有效时按频率输出GPS结果
        option.setIgnoreKillProcess(false);//stop时不忽略结束定位进程
        mLocationClient.setLocOption(option);
        String version=mLocationClient.getVersion();
        Log.e(LOG_TAG, version);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending timeout keeps it from calling into the page after the plugin is
        // destroyed.
        handler.removeMessages(0);
    }
}
