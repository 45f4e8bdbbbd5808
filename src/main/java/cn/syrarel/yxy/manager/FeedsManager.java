/*
 * Sends user feedback through one FeedsLoader created on first use with the current session's
 * token and user ID. Later calls reuse that loader, so those values stay as they were at creation
 * even if the session account changes. The loader's callback reads mFeedsFeedbackCallback when a
 * reply arrives, so each call replaces the listener for the next result. The update-check methods
 * of that callback do nothing here.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

import cn.syrarel.yxy.loader.FeedsLoader;

import org.json.JSONException;
import org.json.JSONObject;

import services.core.Account;
import services.core.Session;

public class FeedsManager {
    private Context mContext;
    private FeedsLoader mFeedsFeedbackLoader;
    private FeedsLoader mFeedsUpgradeLoader;
    private FeedsFeedbackCallback mFeedsFeedbackCallback;
    private FeedsUpgradeCallback mFeedsUpgradeCallback;

    public FeedsManager(Context context) {
        mContext = context;
    }

    /**
     * 上传意见反馈
     *
     * @param comment                意见反馈
     * @param feedsFeedbackCallback 处理意见反馈结果
     */
    public void requestFeedback(String comment, FeedsFeedbackCallback feedsFeedbackCallback) {
        mFeedsFeedbackCallback = feedsFeedbackCallback;

        if (mFeedsFeedbackLoader == null) {
            mFeedsFeedbackLoader = new FeedsLoader(mContext);

            Account account = Session.session().getAccount();
            mFeedsFeedbackLoader.setToken(account.getToken());
            mFeedsFeedbackLoader.setUserId(("" + account.getUserID()));

            FeedsLoader.FeedsLoaderCallback feedsLoaderCallback = new FeedsLoader.FeedsLoaderCallback() {

                @Override
                public void onFeedbackSucceed() {
                    if (null != mFeedsFeedbackCallback) {
                        mFeedsFeedbackCallback.onFeedbackSucceed();
                    }
                }

                @Override
                public void onFeedbackFail(String error) {
                    if (null != mFeedsFeedbackCallback) {
                        mFeedsFeedbackCallback.onFeedbackFail(error);
                    }
                }

                @Override
                public void onUpgradeFail(String error) {
                }

                @Override
                public void onUpgradeSucceed(JSONObject jsonObject) {
                }
            };
            mFeedsFeedbackLoader.setFeedsLoaderCallback(feedsLoaderCallback);
        }

        // A JSONException while building the body is only logged; no request is sent and no
        // listener is called.
        try {
            mFeedsFeedbackLoader.requestFeedback(comment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    public interface FeedsFeedbackCallback {
        void onFeedbackSucceed();

        void onFeedbackFail(String error);
    }

    public interface FeedsUpgradeCallback {
        void onUpgradeSucceed(JSONObject jsonObject);

        void onUpgradeFail(String error);
    }
}
