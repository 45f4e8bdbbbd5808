// Stand-in for the Qiniu cloud-storage SDK, which can't be had here: asked while uploading.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
