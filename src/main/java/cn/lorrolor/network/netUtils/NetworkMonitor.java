/*
 * Checks whether one host can be reached by running a single ping every two seconds on whichever
 * thread calls run(), and stores the result in a static flag that isNetworkAvailable() reads.
 * start() only sets the running flag, so it must be called before run() is handed to a thread, or
 * the loop exits at once. stop() clears the flag and the listener, and the loop ends at its next
 * check of the flag. The listener is told only about changes in status, not about every check.
 */
package cn.lorrolor.network.netUtils;

import android.util.Log;

/**
 * 网络监听工具
 */

public class NetworkMonitor implements Runnable {

    //默认监听的地址
    private String monitor_url = "www.baidu.com";
    /**
     * Static, so every caller of isNetworkAvailable() sees the latest result written by any
     * instance.
     */
    private static boolean networkAvailable;
    private boolean isRunning;
    private OnNetworkListener onNetworkListener;
    /**
     * Starts false, so a listener first hears from the monitor only when a ping succeeds; after
     * that only changes are reported.
     */
    private boolean lastNetworkStatus;

    public NetworkMonitor() {

    }

    public NetworkMonitor(String url) {
        monitor_url = url;
    }

    public void start() {
        isRunning = true;
        Log.i("网络测试", "开始网络监听");
    }

    public void stop() {
        isRunning = false;
        if (onNetworkListener != null) {
            onNetworkListener = null;
        }
        Log.i("网络测试", "结束网络监听");
    }

    @Override
    public void run() {
        while (isRunning) {
            try {
                // -c 1 sends one packet and -w 1 caps the wait at one second; ping exits with 0
                // only if a reply came back, and a failure to launch or an interrupted wait goes
                // to the catch as unreachable.
                Process process = Runtime.getRuntime().exec("ping -c 1 -w 1 " + monitor_url);
                int ret = process.waitFor();
                if (ret == 0) {
                    networkAvailable = true;
                } else {
                    networkAvailable = false;
                }
            } catch (Exception e) {
                networkAvailable = false;
            }
            // Reads the field once, so a stop() that nulls the listener between the check and the
            // call cannot cause a call on null.
            OnNetworkListener listener = onNetworkListener;
            if (listener != null) {
                boolean available = networkAvailable;
                if (lastNetworkStatus != available) {
                    lastNetworkStatus = available;
                    listener.netStatus(available);
                }
            }
            try {
                // Sets the two-second gap between pings; an interrupt only cuts this sleep short,
                // and the loop goes on while isRunning is still true.
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setNetworkListener(OnNetworkListener listener) {
        onNetworkListener = listener;
    }

    public static boolean isNetworkAvailable() {
        return networkAvailable;
    }

    public interface OnNetworkListener {
        void netStatus(boolean isNetOK);
    }

}
