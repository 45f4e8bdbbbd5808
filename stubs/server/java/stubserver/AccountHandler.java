// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts and their sessions: login checks the password (the app sends it MD5-hashed) and hands
 * out a token; {@link #checkToken} answers a request whose token is missing (2001), unknown
 * (2101) or expired (2201) with the error that makes the app log in again silently. Errors come
 * the way the app's RequestCall reads them: HTTP 400/401 with {"code":400|401,"message":"<JSON of
 * the real code and message>"}. Tests seed accounts with {@link #addUser}, expire sessions with
 * {@link #expireTokens}, and other areas learn of logins through {@link #addLoginListener}.
 */
public final class AccountHandler implements StubServer.Handler {

    public static final int TOKEN_REQUIRED = 2001;
    public static final int TOKEN_INVALID = 2101;
    public static final int TOKEN_OUT_OF_DATE = 2201;
    /** A message the app shows as it stands. */
    public static final int COMMON_INFO = 1201;
    public static final int ROLE_TEACHER = 8;
    public static final int ROLE_STUDENT = 9;

    /** An account. */
    public static final class User {
        public int userId;
        public String loginName;
        public String passwordMd5;
        public String name;
        public int role;
        public int sex;
        public String email = "";
        public String cellphone = "";
        public String studentId = "";
        public String avatar = "";
        public String unionId = "";
        public int orgId;
        public String orgName = "";
        public String orgLogo = "";

        public boolean isStudent() {
            return role == ROLE_STUDENT;
        }
    }

    /** Told of every successful login: the token now stands for the user. */
    public interface LoginListener {
        void onLogin(String token, User user);
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, User> expired = new HashMap<>();
    private final List<LoginListener> listeners = new ArrayList<>();
    private int nextUserId = 1000;

    public AccountHandler() {
        // Two accounts for trying the app by hand.
        addUser("student", "123456", "Student One", ROLE_STUDENT, 1, "Example University");
        addUser("teacher", "123456", "Teacher One", ROLE_TEACHER, 1, "Example University");
    }

    @Override
    public void register(StubServer server) {
        server.route("POST", "/login", this::login);
        server.route("GET", "/wechatUnbindForPersonal/{userId}", this::unbindWeChat);
    }

    /** Adds (or replaces) an account with its plain password. */
    public synchronized User addUser(String loginName, String password, String name, int role, int orgId, String orgName) {
        User u = new User();
        u.userId = nextUserId++;
        u.loginName = loginName;
        u.passwordMd5 = md5(password);
        u.name = name;
        u.role = role;
        u.orgId = orgId;
        u.orgName = orgName;
        users.put(loginName, u);
        return u;
    }

    public synchronized User user(String loginName) {
        return users.get(loginName);
    }

    /** Ends every session of the account: its tokens now get {@link #TOKEN_OUT_OF_DATE}. */
    public synchronized void expireTokens(String loginName) {
        tokens.entrySet().removeIf(e -> {
            if (e.getValue().loginName.equals(loginName)) {
                expired.put(e.getKey(), e.getValue());
                return true;
            }
            return false;
        });
    }

    public synchronized void addLoginListener(LoginListener listener) {
        listeners.add(listener);
    }

    /** The user of the request's token (Authorization header), or null. */
    public synchronized User userOf(StubServer.Request r) {
        String token = r.header("Authorization");
        return token == null ? null : tokens.get(token);
    }

    /** Null when the request carries a live token, else the answer that tells the app why not. */
    public synchronized StubServer.Response checkToken(StubServer.Request r) {
        String token = r.header("Authorization");
        if (token == null || token.isEmpty()) {
            return failure(401, TOKEN_REQUIRED, "A login is required.");
        }
        if (expired.containsKey(token)) {
            return failure(401, TOKEN_OUT_OF_DATE, "The login has expired.");
        }
        if (!tokens.containsKey(token)) {
            return failure(401, TOKEN_INVALID, "The login is not known.");
        }
        return null;
    }

    /** An error as the app's RequestCall reads it: the real code and message inside the message. */
    public static StubServer.Response failure(int status, int code, String message) {
        JSONObject inner = new JSONObject();
        inner.put("code", code);
        inner.put("message", message);
        JSONObject outer = new JSONObject();
        outer.put("code", status);
        outer.put("message", inner.toJSONString());
        return StubServer.Response.json(status, outer);
    }

    private StubServer.Response login(StubServer.Request r) {
        JSONObject body = r.json();
        String loginName = body.getString("loginName");
        String password = body.getString("password");
        User u;
        String token;
        List<LoginListener> toTell;
        synchronized (this) {
            u = loginName == null ? null : users.get(loginName.trim());
            if (u == null) {
                // The app turns these two server messages into its own texts.
                return failure(400, COMMON_INFO, "用户名不存在");
            }
            if (password == null || !password.equalsIgnoreCase(u.passwordMd5)) {
                return failure(400, COMMON_INFO, "密码错误");
            }
            token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, u);
            toTell = new ArrayList<>(listeners);
        }
        for (LoginListener l : toTell) {
            l.onLogin(token, u);
        }
        return StubServer.Response.json(accountJson(u, token));
    }

    private StubServer.Response unbindWeChat(StubServer.Request r) {
        StubServer.Response denied = checkToken(r);
        if (denied != null) {
            return denied;
        }
        User u = userOf(r);
        JSONObject o = new JSONObject();
        synchronized (this) {
            boolean own = String.valueOf(u.userId).equals(r.param("userId"));
            boolean bound = u.unionId != null && !u.unionId.isEmpty();
            o.put("status", own && bound);
            if (own && bound) {
                u.unionId = "";
            } else {
                o.put("msg", own ? "No WeChat account is bound." : "Not your account.");
            }
        }
        return StubServer.Response.json(o);
    }

    private static JSONObject accountJson(User u, String token) {
        JSONObject o = new JSONObject();
        o.put("token", token);
        o.put("userId", u.userId);
        o.put("loginName", u.loginName);
        o.put("name", u.name);
        o.put("role", u.role);
        o.put("sex", u.sex);
        o.put("avatar", u.avatar);
        o.put("email", u.email);
        o.put("cellphone", u.cellphone);
        o.put("studentId", u.studentId);
        o.put("registerMode", 0);
        o.put("unionId", u.unionId);
        o.put("orgId", u.orgId);
        o.put("orgName", u.orgName);
        o.put("orgLogo", u.orgLogo);
        return o;
    }

    public static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
