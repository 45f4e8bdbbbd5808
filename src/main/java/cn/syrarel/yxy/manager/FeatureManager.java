/*
 * Requests the feature list through one FeatureLoader created on first use. Its callback reads
 * mCallback when the list arrives, so each requestFeatures call replaces the listener for the next
 * result. The loader and its callback are reused across calls.
 */
package cn.syrarel.yxy.manager;

import android.content.Context;

import cn.syrarel.yxy.loader.FeatureLoader;
import cn.syrarel.yxy.model.Feature;

import java.util.List;

public class FeatureManager {
    private Context context;
    private FeatureLoader featureLoader;
    private FeatureManagerCallback mCallback;

    public FeatureManager(Context context) {
        this.context = context;
    }

    public void requestFeatures(FeatureManagerCallback callback) {
        this.mCallback = callback;

        if (featureLoader == null) {
            featureLoader = new FeatureLoader(context);
            featureLoader.setCallBack(new FeatureLoader.FeatureLoaderCallback() {
                @Override
                public void onFeaturesRequestSuccessed(List<Feature> list) {
                    mCallback.onRequestFeaturesSuccess(list);
                }
            });
        }
        featureLoader.requestFeatures();
    }

    public interface FeatureManagerCallback {
        void onRequestFeaturesSuccess(List<Feature> list);

        void onRequestFeaturesFail(String error);
    }
}
