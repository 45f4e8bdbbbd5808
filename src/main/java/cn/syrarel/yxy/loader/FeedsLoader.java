/*
 * Sends either a feedback POST or an update-check GET and routes the reply to the matching
 * callback method. Each request method stores its kind in mFeedsLoaderRequestType before sending,
 * and handleResponse, handleSucceed and handleFail all switch on that field. Because the field
 * holds one value, an instance follows only its latest request. An update check's body is parsed
 * into mVersionMap for handleSucceed, while a feedback body is ignored. Every error string passed
 * to the callback is null.
 */
package cn.syrarel.yxy.loader;

import android.content.Context;
import android.content.pm.PackageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈和应用升级加载器
 */
public class FeedsLoader extends BaseLoader {
    private static final String FEEDBACK_REQUEST_FORMAT = "%s/feeds/feedback?role=9";
    private static final String UPGRADE_REQUEST_FORMAT = "%s/feeds/checkupdate?role=9";

    /**
     * Request kinds. The field's initial 0, before any request, falls into the default branches,
     * which do nothing.
     */
    private static final int FEEDS_LOADER_REQUEST_TYPE_FEEDBACK_REQUEST = 1;
    private static final int FEEDS_LOADER_REQUEST_TYPE_UPGRADE_REQUEST = 2;

    private FeedsLoaderCallback mFeedsLoaderCallback;
    private int mFeedsLoaderRequestType;
    private String mUserId;
    private JSONObject mVersionMap;

    public FeedsLoader(Context context) {
        super(context);
    }

    public void setFeedsLoaderCallback(FeedsLoaderCallback feedsLoaderCallback) {
        mFeedsLoaderCallback = feedsLoaderCallback;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /**
     * The body carries userid, content and versionCode, the last holding the package's versionName
     * string. If the package lookup fails, versionCode stays null, and org.json's put drops a key
     * whose value is null, so the body then has no versionCode key. A JSONException from building
     * the body propagates before anything is sent.
     */
    public void requestFeedback(String comment) throws JSONException {
        setUrl(String.format(FEEDBACK_REQUEST_FORMAT, BACKEND_SERVICE_HOST));
        mFeedsLoaderRequestType = FEEDS_LOADER_REQUEST_TYPE_FEEDBACK_REQUEST;

        JSONObject data = new JSONObject();
        data.put("userid", mUserId);
        data.put("content", comment);
        String versionCode = null;
        try {
            versionCode = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        data.put("versionCode", versionCode);

        executePost(data.toString());
    }

    public void requestUpgrade() {
        // Cleared first so an empty reply to this check cannot report a map left over from an
        // earlier one.
        mVersionMap = null;

        setUrl(String.format(UPGRADE_REQUEST_FORMAT, BACKEND_SERVICE_HOST));
        mFeedsLoaderRequestType = FEEDS_LOADER_REQUEST_TYPE_UPGRADE_REQUEST;

        executeGet();
    }

    @Override
    public boolean handleResponse(String jsonString) {
        // An empty or null body counts as handled. Feedback then reports success, while an update
        // check reaches handleSucceed with mVersionMap still null and reports onUpgradeFail.
        if (jsonString == null || jsonString.length() <= 0) {
            return true;
        }

        switch (mFeedsLoaderRequestType) {
            case FEEDS_LOADER_REQUEST_TYPE_FEEDBACK_REQUEST:
                break;
            case FEEDS_LOADER_REQUEST_TYPE_UPGRADE_REQUEST:
                try {
                    // An update reply that is not a JSON object makes the check fail.
                    mVersionMap = new JSONObject(jsonString);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    return false;
                }

                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public void handleSucceed() {
        switch (mFeedsLoaderRequestType) {
            case FEEDS_LOADER_REQUEST_TYPE_FEEDBACK_REQUEST:
                if (null != mFeedsLoaderCallback) {
                    mFeedsLoaderCallback.onFeedbackSucceed();
                }
                break;
            case FEEDS_LOADER_REQUEST_TYPE_UPGRADE_REQUEST:
                if (null != mFeedsLoaderCallback) {
                    if (null != mVersionMap) {
                        mFeedsLoaderCallback.onUpgradeSucceed(mVersionMap);
                    } else {
                        mFeedsLoaderCallback.onUpgradeFail(null);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleFail() {
        switch (mFeedsLoaderRequestType) {
            case FEEDS_LOADER_REQUEST_TYPE_FEEDBACK_REQUEST:
                if (null != mFeedsLoaderCallback) {
                    mFeedsLoaderCallback.onFeedbackFail(null);
                }
                break;
            case FEEDS_LOADER_REQUEST_TYPE_UPGRADE_REQUEST:
                if (null != mFeedsLoaderCallback) {
                    mFeedsLoaderCallback.onUpgradeFail(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }

    public interface FeedsLoaderCallback {
        void onFeedbackSucceed();

        void onFeedbackFail(String error);

        void onUpgradeSucceed(JSONObject jsonObject);

        void onUpgradeFail(String error);
    }
}
