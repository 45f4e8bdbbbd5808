/*
 * Holds a user's login token, credentials, UserInfo and organisation, and is Serializable so
 * Session can cache it under "user". parseJson builds one from a server JSON object, accepting
 * alternate spellings of several keys. It copies the org fields into both the nested Org and the
 * UserInfo. The constructor always creates a UserInfo and an Org, so user and org are non-null
 * unless a setter stores null.
 */
package services.core;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    private int userID = 0;
    private String loginName;
    private String password;
    private UserInfo user;
    private HashSet<String> pushIDs;
    private boolean isStu;
    private boolean isCertified;
    //登出
    private boolean manualLogout;

    public boolean isManualLogout() {
        return manualLogout;
    }

    public void setManualLogout(boolean manualLogout) {
        this.manualLogout = manualLogout;
    }

    private Org org;
    private String unionId;

    /**
     * UserInfo and Org are built up front so isStu, isCertified and the org setters can use them
     * directly; the role starts at -1 until parseJson or setUser supplies a real one.
     */
    public Account() {
        this.user = new UserInfo();
        this.user.setRole(-1);
        this.org = new Org();
    }

    public boolean isStu() {
        // The result comes from the user's role, not from the isStu field.
        return user.getRole() == UserInfo.ROLE_STU;
    }

    /**
     * Null and "" both count as not bound.
     */
    public boolean isBindWechat() {
        if (!TextUtils.isEmpty(unionId))
            return true;
        else
            return false;
    }

    public boolean isCertified() {
        // Returns true for every role other than ROLE_CTF, including the initial -1.
        if (user.getRole() != UserInfo.ROLE_CTF)
            return true;
        else
            return false;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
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

    public void setOrgID(int orgID) {
        // Org is recreated here because setOrg may have stored null.
        if (this.org == null) {
            this.org = new Org();
        }
        this.org.setId(orgID);
    }

    public void setOrgName(String orgName) {
        if (this.org == null) {
            this.org = new Org();
        }

        this.org.setName(orgName);
    }

    public void setOrgLogo(String orgLogo) {
        if (this.org == null) {
            this.org = new Org();
        }

        this.org.setLogo(orgLogo);
    }

    public Org getOrg() {
        return org;
    }

    public void setOrg(Org org) {
        this.org = org;
    }

    /**
     * Missing keys fall back to defaults; JSONException is thrown only when the text is not a JSON
     * object or "org" exists but is not an object.
     */
    public static Account parseJson(String json) throws JSONException {
        Account account = new Account();
        int orgID;
        String orgName, orgLogo;
        int role;
        UserInfo user;
        JSONObject jsonO = new JSONObject(json);

        // A userID of 0 is treated as absent and the "userId" spelling is tried, e.g. {"userId":7}
        // gives 7.
        int userID = jsonO.optInt("userID", 0);
        if (userID == 0) {
            userID = jsonO.optInt("userId", 0);
        }

        String token = jsonO.optString("token");

        String realName = jsonO.optString("name");

        String studentID = jsonO.optString("studentID", "");
        // A primary value that is empty or only whitespace triggers the alternate key; the same
        // pattern is used for email, phone, avatar and login name.
        if (studentID.trim().length() == 0) {
            studentID = jsonO.optString("studentId", "");
        }

        String email = jsonO.optString("email", "");
        if (email.trim().length() == 0) {
            email = jsonO.optString("mail", "");
        }

        // optString without a default returns "" for a missing key, so trim cannot hit null here.
        String telphone = jsonO.optString("tel");
        if (telphone.trim().length() == 0) {
            telphone = jsonO.optString("cellphone", "");
        }

        String avatar = jsonO.optString("avatar", "");
        if (avatar.trim().length() == 0) {
            avatar = jsonO.optString("headImage", "");
        }

        String unionId = jsonO.optString("unionId");

        // Without a "role" key the user is treated as a student.
        role = jsonO.optInt("role", UserInfo.ROLE_STU);

        int sex = jsonO.optInt("sex");

        int registerMode = jsonO.optInt("registerMode", 0);

        String loginName = jsonO.optString("loginname", "");
        if (loginName.trim().length() == 0) {
            loginName = jsonO.optString("loginName", "");
        }

        String password = jsonO.optString("password");
        // A nested "org" object uses the key "orgID", while the flat layout uses "orgId".
        if (jsonO.has("org")) {
            JSONObject jsonOO = jsonO.getJSONObject("org");
            orgID = jsonOO.optInt("orgID", 0);
            orgName = jsonOO.optString("orgName", "");
            orgLogo = jsonOO.optString("orgLogo", "");
        } else {
            orgID = jsonO.optInt("orgId", 0);
            orgName = jsonO.optString("orgName", "");
            orgLogo = jsonO.optString("orgLogo", "");
        }

        account.setUserID(userID);
        account.setToken(token);
        account.setOrgID(orgID);
        account.setOrgName(orgName);
        account.setOrgLogo(orgLogo);
        account.setUnionId(unionId);
        account.setLoginName(loginName);
        account.setPassword(password);

        // The UserInfo created by the constructor is filled in place rather than replaced.
        user = account.getUser();
        user.setUserID(userID);
        user.setUserName(loginName);
        user.setName(realName);
        user.setStudentID(studentID);
        user.setEmail(email);
        user.setTelphone(telphone);
        user.setSex(sex);
        user.setRole(role);
        user.setAvatar(avatar);
        // The org values are read back after the setters so UserInfo mirrors exactly what Org
        // holds.
        user.setOrgId(account.getOrg().getId());
        user.setOrgName(account.getOrg().getName());
        user.setOrgLogo(account.getOrg().getLogo());
        user.registerMode = registerMode;

        return account;
    }

    /**
     * As a non-static inner class, each Org keeps a reference to its enclosing Account, so
     * serializing an Org also serializes that Account.
     */
    public class Org implements Serializable {
        private static final long serialVersionUID = 1L;

        private int id;
        private String name;
        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public Org() {
        }

        public Org(int id, String name, String logo) {
            this.id = id;
            this.name = name;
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
}
