package cn.lorrolor.conversation.restful.templateid;

import cn.lorrolor.http.NHttpUitls;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads the site's settings from the desk: a list of {templateid, templatename}. */
public class TemplateidManager {
    private static final TemplateidManager INSTANCE = new TemplateidManager();

    public static TemplateidManager getInstance() {
        return INSTANCE;
    }

    /** The settings at the url, or null when they can't be had. */
    public List<TemplateIdInfo> getTemplateidInfo(String url) {
        // The body is read from key "10" of doGet's result. If it is absent, the result is null.
        String body = NHttpUitls.getInstance().doGet(url).get("10");
        if (body == null) {
            return null;
        }
        try {
            // The body must be a JSON array, otherwise the result is null rather than an empty
            // list. A missing templateid or templatename reads as "".
            JSONArray array = new JSONArray(body);
            List<TemplateIdInfo> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                TemplateIdInfo info = new TemplateIdInfo();
                info.templateId = json.optString("templateid");
                info.templateName = json.optString("templatename");
                list.add(info);
            }
            // An empty array gives an empty list, which differs from null (failure).
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
