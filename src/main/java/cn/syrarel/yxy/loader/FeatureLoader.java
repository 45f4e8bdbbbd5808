/*
 * Fetches the backend's feature list as Feature objects for a listener. requestFeatures formats
 * the URL from the base host and issues a GET. handleResponse parses the body into the features
 * field, and handleSucceed passes that stored list to the callback from setCallBack. That callback
 * therefore has to be set before a success is delivered.
 */
package cn.syrarel.yxy.loader;

import android.content.Context;
import android.util.Log;

import cn.syrarel.yxy.model.Feature;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureLoader extends BaseLoader {

    private static final String GET_FEATURE_LIST = "%s/feature/list?role=9";
    private FeatureLoaderCallback callback;
    /**
     * Written by handleResponse and read by handleSucceed; null until a body parses.
     */
    private List<Feature> features;

    public FeatureLoader(Context context) {
        super(context);

    }

    public void setCallBack(FeatureLoaderCallback featureLoaderCallback) {
        callback = featureLoaderCallback;
    }

    @Override
    public boolean handleResponse(String content) {
        // A JSON parse failure is logged and returns false.
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(content);
            features = pareseFeatures(jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Builds a fresh list and leaves the features field untouched. A non-object element makes
     * getJSONObject throw out of the loop, which fails the whole parse. A missing key only skips
     * that item's remaining setters, and the item is still added. Values become strings through +
     * "", so 3 becomes "3" and a JSON null becomes "null". A null array gives an empty list.
     */
    public List<Feature> pareseFeatures(JSONArray jsonArray) throws JSONException {
        List<Feature> features = new ArrayList<Feature>();
        if(null!=jsonArray){
            Feature feature;
            JSONObject jsonObject;
            for (int i = 0; i < jsonArray.length(); i++) {
                feature = new Feature();
                jsonObject = jsonArray.getJSONObject(i);
                try {
                    feature.setDesc(jsonObject.get("desc") + "");
                    feature.setFeatureName(jsonObject.get("featureName") + "");
                    feature.setFeatureWebUrl(jsonObject.get("featureWebUrl") + "");
                    feature.setIconUrl(jsonObject.get("iconUrl") + "");
                } catch (Exception e) {
                    Log.e("error",e.getMessage());
                    e.printStackTrace();
                }
                features.add(feature);
            }
        }
        return features;
    }

    @Override
    public void handleSucceed() {
        callback.onFeaturesRequestSuccessed(features);
    }

    @Override
    public void handleFail() {
    }

    @Override
    public void handleCancel() {
    }

    @Override
    public void handleDestroy() {
    }

    public void requestFeatures(){
        setUrl(String.format(GET_FEATURE_LIST,BACKEND_SERVICE_HOST));
        executeGet();
    }


    public interface FeatureLoaderCallback {
        void onFeaturesRequestSuccessed(List<Feature> list);
    }
}
