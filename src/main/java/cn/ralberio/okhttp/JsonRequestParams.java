package cn.ralberio.okhttp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专用于 JSON 请求方式.  如果传输数据的类型是json字符串， 所有此类有用.
 (json 数据格式 请直接使用 对应的json对象
 JSONObject
 或
 JSONArray
 )
 如果不是数据格式为json 的请求， 数据传递请使用 requestParams
 */
public class JsonRequestParams  extends  RequestParams{

    /**
     * Only one of object or array is kept as the body; whichever was written last replaces the
     * data of the other.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray;

    /**
     * 初始化
     * @param url
     */
    public JsonRequestParams(String url) {
        super(url);
        // Forces the JSON content type; since no form fields are added here, postCall falls back
        // to this raw body.
        super.setContentType(RequestParams.CONTENT_TYPE_JSON_STRING);
    }

    /**
     * 传递的数据 先转化 json对象，
     *
     * 后通过赋值父级，将父类data值替换
     * @param jsonObject
     */
    public JsonRequestParams setData(JSONObject jsonObject){
        // A null argument leaves the previous data unchanged rather than clearing it.
        if(jsonObject!=null)
        super.setData(jsonObject.toString());
        return this;
    }

    /**
     * 传递的数据 先转化 json对象，
     *
     * 后通过赋值父级，将父类data值替换
     * @param jsonArray
     */
    public JsonRequestParams setData(JSONArray jsonArray){
        if(jsonArray!=null)
        super.setData(jsonArray.toString());
        return this;
    }

    /**
     * Each put rebuilds the whole body string from the accumulated object, so earlier keys are
     * kept.
     */
    public JsonRequestParams putJsonValue(String key,Object value) throws JSONException {
        if(jsonObject==null){
            jsonObject = new JSONObject();
        }
        jsonObject.put(key, value);
        setData(jsonObject);
        return this;
    }

    /**
     * 当 属性值 是jsonarray 添加数据 调用此方法即可, 适用于 json格式形似 [{},{}] 这样的情况.
     *
     * @param value
     */
    public JsonRequestParams putValue(Object value) {
        // Each added value is appended, giving a body such as [{},{}] after two object values.
        if(jsonArray==null){
            jsonArray = new JSONArray();
        }
        jsonArray.put(value);
        setData(jsonArray);
        return this;
    }
}
