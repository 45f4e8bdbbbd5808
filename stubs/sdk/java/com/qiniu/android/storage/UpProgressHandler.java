// Stand-in for the Qiniu cloud-storage SDK, which can't be had here: upload progress (0 to 1).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
