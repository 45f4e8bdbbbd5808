/*
 * Models the logged-in account: identity, token, credentials, a UserInfo and an organisation held
 * in the inner Org class. parseJson builds one from a login JSON string and copies its fields into
 * both the account and its UserInfo. Session caches the result in ACache under "user", so the
 * class and Org are Serializable. The role checks read the UserInfo role, not the boolean fields.
 */
package cn.mivatro.services.core;

import cn.mivatro.services.utils.JsonUtil;

import java.io.Serializable;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户类
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    private int userID = 0;

    private boolean isCertified;

    private boolean isStu;

    private String token;

    private String loginName;

    private String password;

    /**
     * Created at declaration so that isStu and isCertified can read user.getRole() on any new
     * Account.
     */
    private UserInfo user = new UserInfo();

    private Org org;

    private HashSet<String> pushIDs;


    /**
     * Sets the role to -1 until parseJson or a caller assigns one. Creates an empty Org so
     * getOrg() is non-null unless setOrg is passed null; Session.setAccount relies on
     * getOrg().getId().
     */
    public Account() {
        super();
        user.setRole(-1);
        org = new Org();
    }

    public boolean isStu() {
        return user.getRole() == UserInfo.ROLE_STU;
    }

    /**
     * 在这里应该需要判断是否需要实名认证
     *
     * @return
     */
    public boolean isCertified() {
        // Returns true for every role except UserInfo.ROLE_CTF; the isCertified field is not
        // consulted.
        return user.getRole() != UserInfo.ROLE_CTF;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public HashSet<String> getPushIDs() {
        return pushIDs;
    }

    public void setPushIDs(HashSet<String> pushIDs) {
        this.pushIDs = pushIDs;
    }

    /**
     * The three org setters recreate Org lazily because setOrg may have stored null; each changes
     * only its own field.
     */
    public void setOrgID(int id) {
        if (org == null) {
            org = new Org();
        }
        org.setId(id);
    }

    public void setOrgName(String name) {
        if (org == null) {
            org = new Org();
        }
        org.setName(name);
    }

    public void setOrgLogo(String logo) {
        if (org == null) {
            org = new Org();
        }
        org.setLogo(logo);
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    /**
     * This is a non-static inner class, so each Org keeps a reference to its enclosing Account and
     * is serialized along with it. The no-arg constructor leaves id 0 and a null name and logo.
     */
    public class Org implements Serializable {

        private static final long serialVersionUID = 1L;

        public Org() {
        }

        public Org(int id, String name, String logo) {
            this.id = id;
            this.name = name;
            this.logo = logo;
        }

        private int id;

        private String name;

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * 解析json string 为一个 Account 对象
     *
     * @param userData
     * @return
     */
    public static Account parseJson(String userData) throws JSONException {
        Account account = new Account();
        // Throws JSONException for text that is not a JSON object, in which case no Account is
        // returned.
        JSONObject userJsonObject = new JSONObject(userData);
        if (userJsonObject != null) {
            int userID = JsonUtil.getInt(userJsonObject, "userID");
            String token = JsonUtil.getString(userJsonObject, "token");
            String name = JsonUtil.getString(userJsonObject, "name");
            String studentID = JsonUtil.getString(userJsonObject, "studentID");
            String email = JsonUtil.getString(userJsonObject, "email");
            String telphone = JsonUtil.getString(userJsonObject, "tel");
            String avatar = JsonUtil.getString(userJsonObject, "avatar");

            // Unlike the other ints, role is read with UserInfo.ROLE_STU passed as the fallback
            // argument.
            int role = JsonUtil.getInt(userJsonObject, "role", UserInfo.ROLE_STU);
            int sex = JsonUtil.getInt(userJsonObject, "sex");
            String loginName = JsonUtil.getString(userJsonObject, "loginname");

            // These defaults stand when the payload has no "org" key; for example {"userID":3}
            // gives org id -1 with a null name and logo.
            int orgID = -1;
            String orgName = null;
            String orgLogo = null;
            if (JsonUtil.exists(userJsonObject, "org")) {
                // getJSONObject throws JSONException if "org" is present but is not an object.
                JSONObject org = userJsonObject.getJSONObject("org");
                orgID = JsonUtil.getInt(org, "orgID");
                orgName = JsonUtil.getString(org, "orgName");
                orgLogo = JsonUtil.getString(org, "orgLogo");
            }

            account.setUserID(userID);
            account.setToken(token);
            account.setOrgID(orgID);
            account.setOrgName(orgName);
            account.setOrgLogo(orgLogo);
            account.setLoginName(loginName);
            // The login name is stored twice: as the account's loginName and as the UserInfo
            // userName. userID is likewise copied into both objects.
            UserInfo userInfo = account.getUser();
            userInfo.setUserID(userID);
            userInfo.setUserName(loginName);
            userInfo.setName(name);
            userInfo.setStudentID(studentID);
            userInfo.setEmail(email);
            userInfo.setTelphone(telphone);
            userInfo.setSex(sex);
            userInfo.setRole(role);
            userInfo.setAvatar(avatar);
        }
        return account;
    }
}
