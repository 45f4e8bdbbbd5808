package xutils.http.callback;

import xutils.exception.HttpException;
import xutils.http.ResponseInfo;

/** Told, on the main thread, how a request goes: progress, then success or failure. */
public abstract class RequestCallBack<T> {

    /**
     * The progress steps do nothing by default. Only onSuccess and onFailure must be written.
     */
    public void onStart() {
    }

    public void onLoading(long total, long current, boolean isUploading) {
    }

    public abstract void onSuccess(ResponseInfo<T> responseInfo);

    public abstract void onFailure(HttpException error, String msg);
}
