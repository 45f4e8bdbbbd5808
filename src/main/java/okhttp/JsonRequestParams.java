/*
 * Builds a JSON request body on top of RequestParams, storing it as a serialized string in the
 * parent's data and setting a JSON content type. putJsonValue grows one object and putValue grows
 * one array, and each reserializes the whole container after every addition. Both write the same
 * data slot, so the body is whichever container was serialized last.
 */
package okhttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestParams extends RequestParams {

  public JsonRequestParams(String url) {
    super(url);
    setContentType("application/json;charset=UTF-8");
  }

  private JSONObject jsonObject;

  public JsonRequestParams setData(JSONObject jsonObject) {
    if (jsonObject != null) super.setData(jsonObject.toString());
    return this;
  }

  private JSONArray jsonArray;

  public JsonRequestParams setData(JSONArray jsonArray) {
    if (jsonArray != null) super.setData(jsonArray.toString());
    return this;
  }

  public JsonRequestParams putJsonValue(String key, Object value) throws JSONException {
    if (jsonObject == null) {
      jsonObject = new JSONObject();
    }
    jsonObject.put(key, value);
    setData(jsonObject);
    return this;
  }

  public JsonRequestParams putValue(Object value) {
    if (jsonArray == null) {
      jsonArray = new JSONArray();
    }
    jsonArray.put(value);
    setData(jsonArray);
    return this;
  }
}
