/*
 * Fetches a class's contact list from the backend, parses its groups and users into a
 * ContactModel, and caches the model per login name in ACache. One shared loader is created by
 * getLoader and keeps the first context it is given. requestContacts first publishes the current
 * or cached model to ContactEvent, then runs the request; a parsed response replaces the model,
 * saves it to the cache, broadcasts a "contact" intent and reaches handleSucceed, which publishes
 * again and notifies the callback. A network error, an unreadable body, an invalid result or bad
 * JSON ends in handleFail.
 */
package cn.syrarel.yxy.contact;

import android.content.Context;
import android.content.Intent;

import cn.syrarel.core.utils.ResourceUtils;
import cn.syrarel.yxy.LEIApplication;
import cn.syrarel.yxy.R;
import cn.syrarel.yxy.contact.model.ContactGroup;
import cn.syrarel.yxy.contact.model.ContactModel;
import cn.syrarel.yxy.contact.model.ContactUser;
import cn.syrarel.yxy.loader.BaseLoader;
import cn.syrarel.yxy.util.JsonUtil;
import cn.syrarel.yxy.util.StringUtil;

import com.tencent.im.event.ContactEvent;

import java.io.IOException;
import java.util.Collections;

import okhttp.OldHttpUtils;
import okhttp.RequestCall;
import okhttp.exception.RequestException;

import services.utils.ACache;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import services.core.Session;
import services.core.UserInfo;

public class ContactLoader extends BaseLoader {
    /**
     * Created on the first getLoader call; contexts passed in later calls are ignored.
     */
    public static ContactLoader mLoader;
    /**
     * Filled with the backend host and the class ID.
     */
    private final String REQUEST_CONTACT_LIST_URL = "%s/message/getSelPeopleList/%d";

    private ContactModel mContact;

    public ContactLoaderCallback mCallback;

    private ContactLoader(Context ctx) {
        super(ctx);
        mContact = ContactModel.getContactModel();
    }

    public static ContactLoader getLoader(Context context) {
        if (mLoader == null) {
            mLoader = new ContactLoader(context);
        }

        return mLoader;
    }

    public void setContactLoaderCallback(ContactLoaderCallback callback) {
        mCallback = callback;
    }

    public void requestContacts(int classID) {
        // Publishing the cached model first lets listeners show contacts before the network result
        // arrives.
        getContact();
        ContactEvent.contactEvent().update(mContact);

        String url = String.format(REQUEST_CONTACT_LIST_URL, BACKEND_SERVICE_HOST, classID);
        // Any earlier call still pending for the same class URL is cancelled before the new one
        // starts.
        OldHttpUtils.cancelRequestCall(url);
        RequestCall call = OldHttpUtils.getCall(url);
        call.syncExecute(new RequestCall.RequestCallback() {
            @Override
            public void onFailed(RequestException e) {
                handleFail();
            }

            @Override
            public void onSucceeded(RequestCall.ResponseResult result) {
                try {
                    // A response that handleResponse rejects is reported as a failure, as is an
                    // IOException while reading the body.
                    if (handleResponse(result.getData())) {
                        handleSucceed();
                    } else {
                        handleFail();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handleFail();
                }
            }
        });
    }

    public ContactModel getContact() {
        // With no model, the cached copy under the login name is loaded; with a model whose user
        // map is empty, the cached maps and groups are copied into the existing object so holders
        // of that reference see the data. The result is null if there is no model and no cache
        // entry.
        if (mContact == null) {
            String loginName = Session.session().getAccount().getLoginName();
            Object object = ACache.get(mContext).getAsObject(loginName + "_contact");
            if (object != null) {
                mContact = (ContactModel) object;
            }
        } else if (mContact.getUsernameMapUser().size() == 0) {
            String loginName = Session.session().getAccount().getLoginName();
            Object object = ACache.get(mContext).getAsObject(loginName + "_contact");
            if (object != null) {
                ContactModel model = (ContactModel) object;
                mContact.set_usernameMapUser(model.get_usernameMapUser());
                mContact.setGroupMap(model.getGroupMap());
                mContact.setGroups(model.getGroups());
                mContact.setUsernameMapUser(model.getUsernameMapUser());
            }

        }

        return mContact;
    }

    @Override
    public boolean handleResponse(String result) {
        try {
            if (StringUtil.valid(result)) {
                // A new model is built for each valid response, so nothing from the previous
                // contact list is kept.
                mContact = new ContactModel();

                int userID = Session.session().getAccount().getUserID();
                JSONObject resultJson = new JSONObject(result);
                JSONArray groupsJson = resultJson.getJSONArray("groups");
                JSONArray usersJson = resultJson.getJSONArray("users");

                // A local class group with ID -1 and type -1 comes before every group whose ID is
                // above -1 after the sort below.
                ContactGroup group = new ContactGroup();
                group.setName(ResourceUtils.getString(LEIApplication.getInstance(), R.string.class_group));
                group.setGroupID(-1);
                group.setGroupType(-1);
                mContact.addGroup(group);

                for (int i = 0; i < groupsJson.length(); i++) {
                    JSONObject jsonGroup = groupsJson.getJSONObject(i);
                    ContactGroup contactGroup = new ContactGroup();
                    contactGroup.setGroupID(JsonUtil.getInt(jsonGroup, "contactGroupID"));
                    contactGroup.setGroupType(JsonUtil.getInt(jsonGroup, "groupType"));
                    contactGroup.setName(JsonUtil.getString(jsonGroup, "name"));

                    mContact.addGroup(contactGroup);
                }

                for (int i = 0; i < usersJson.length(); i++) {
                    JSONObject jsonUser = usersJson.getJSONObject(i);

                    int uID = JsonUtil.getInt(jsonUser, "userID");
                    // The logged-in user is left out of their own contact list.
                    if (uID ==
                            userID) {
                        continue;
                    }
                    ContactUser user = new ContactUser();
                    user.setGroupID(JsonUtil.getInt(jsonUser, "groupID"));
                    user.setName(JsonUtil.getString(jsonUser, "name"));
                    user.setStudentID(JsonUtil.getString(jsonUser, "studentID"));
                    user.setUserName(JsonUtil.getString(jsonUser, "userName"));
                    user.setAvatar(JsonUtil.getString(jsonUser, "avatar"));
                    user.setUserID(uID);
                    int role = JsonUtil.getInt(jsonUser, "role");
                    // A role of -1 is derived from the group ID: above 2 gives ROLE_STU, exactly 2
                    // gives ROLE_TEA, and anything lower gives 1; for example groupID 5 yields
                    // ROLE_STU.
                    if (role == -1) {
                        if (user.getGroupID() > 2) {
                            role = UserInfo.ROLE_STU;
                        } else if (user.getGroupID() == 2) {
                            role =UserInfo.ROLE_TEA;
                        } else {
                            role = 1;
                        }
                    }
                    user.setRole(role);
                    String sex = JsonUtil.getString(jsonUser, "sex");
                    // An empty sex value or "1" maps to 1; every other value maps to 0.
                    user.setSex(sex.equals("") || sex.equals("1") ? 1 : 0);

                    mContact.addGroupUser(user.getGroupID(), user);
                }
                // Groups are ordered by ascending group ID, so -1 sorts before 3.
                Collections.sort(mContact.getGroups(), (first, second) -> first.getGroupID() - second.getGroupID());

                String loginName = Session.session().getAccount().getLoginName();
                // Stored under loginName plus "_contact", the same key getContact reads back.
                ACache.get(mContext).remove(loginName + "_contact");
                ACache.get(mContext).put(loginName + "_contact", mContact);

                mContext.sendBroadcast(new Intent("contact"));
                return true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached when StringUtil.valid rejects the result or the JSON cannot be parsed.
        return false;
    }

    @Override
    public void handleSucceed() {
        // ContactEvent receives the fresh model before the optional callback runs.
        ContactEvent.contactEvent().update(mContact);
        if (mCallback != null) {
            mCallback.onRequestContactSuccessed(mContact);
        }
    }

    @Override
    public void handleFail() {
        if (mCallback != null) {
            mCallback.onRequestContactFailed();
        }
    }

    @Override
    public void handleCancel() {

    }

    @Override
    public void handleDestroy() {

    }

    /**
     * Set through setContactLoaderCallback; results are delivered only while a callback is set.
     */
    public interface ContactLoaderCallback {
        void onRequestContactSuccessed(ContactModel contact);

        void onRequestContactFailed();
    }

}
