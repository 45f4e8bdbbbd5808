// Part of the backend stand-in (see StubServer): the app's server, which can't be had here.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * The account side of the user's own data, next to the sign-in of {@link AccountHandler}: WeChat
 * sign-in and linking, SMS sign-in with a picture code, the profile, e-mail and phone changes
 * with mailed or texted codes, the password change (the old one is checked), switching a teacher
 * to the student role, the avatar, feedback and the growth value.
 *
 * <p>Codes that the real backend texts or mails are kept here; {@link #lastSmsCode} and
 * {@link #lastMailCode} read them as a phone or mailbox would, {@link #captchaAnswer} reads what
 * the picture shows.
 */
public final class UserHandler implements StubServer.Handler {

    private final Random random = new Random();
    /** verKey -> the characters the picture shows */
    private final Map<String, String> captchas = new HashMap<>();
    /** phone -> code texted for signing in */
    private final Map<String, String> smsCodes = new HashMap<>();
    /** phone -> code texted for linking it to the account that asked */
    private final Map<String, String> bindCodes = new HashMap<>();
    /** e-mail -> code mailed for linking it to the account that asked */
    private final Map<String, String> mailCodes = new HashMap<>();
    /** WeChat sign-in code -> the WeChat identity (unionId) it stands for */
    private final Map<String, String> wechatCodes = new HashMap<>();
    /** unionId -> login name of the account it is linked to */
    private final Map<String, String> wechatLinks = new HashMap<>();
    /** phone -> login name of the account it is linked to */
    private final Map<String, String> phones = new HashMap<>();
    /** teacher's login name -> the plain password of the student account that goes with it */
    private final Map<String, String> studentTwins = new HashMap<>();
    private final List<JSONObject> feedback = new ArrayList<>();
    /** user id -> growth value and title */
    private final Map<Integer, JSONObject> growth = new HashMap<>();
    private final Map<String, String> regions = new LinkedHashMap<>();
    private int nextFeedbackId = 1;
    private String latestCaptcha;

    public UserHandler() {
        regions.put("China", "+86");
        regions.put("Hong Kong", "+852");
        regions.put("Indonesia", "+62");
        regions.put("Spain", "+34");
        regions.put("United States", "+1");
    }

    // ---- data, for tests ----

    /** What the WeChat app hands the client for the given identity (the sign-in "code"). */
    public synchronized String wechatCode(String unionId) {
        String code = "wx" + Integer.toHexString(random.nextInt(0x7fffffff));
        wechatCodes.put(code, unionId);
        return code;
    }

    public synchronized String captchaAnswer(String verKey) {
        return captchas.get(verKey);
    }

    /** What the picture handed out last shows (a screen keeps its key to itself). */
    public synchronized String latestCaptchaAnswer() {
        return latestCaptcha;
    }

    public synchronized String lastSmsCode(String phone) {
        String c = smsCodes.get(phone);
        return c != null ? c : bindCodes.get(phone);
    }

    public synchronized String lastMailCode(String mail) {
        return mailCodes.get(mail);
    }

    /** Links the phone number to the account, as a finished phone binding does. */
    public synchronized void setPhone(AccountHandler.User user, String phone) {
        user.cellphone = phone;
        phones.put(phone, user.loginName);
    }

    public synchronized List<JSONObject> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized void setGrowth(int userId, int value, String title) {
        growth.put(userId, new JSONObject().fluentPut("growth", value).fluentPut("title", title));
    }

    @Override
    public void register(StubServer server) {
        this.server = server;
        server.route("GET", "/captcha", this::captcha);
        server.route("POST", "/login/sendsms", this::sendLoginSms);
        server.route("GET", "/phoneregioncodes", r -> envelope(1, "", regionList()));
        server.route("POST", "/feeds/feedback", this::feedback);
        server.route("GET", "/growth/user", this::growth);
        server.route("POST", "/wechatLogin", this::wechatLogin);
        server.route("POST", "/wechatBind", this::wechatBind);
        server.route("GET", "/wechatBindForPersonal/{code}/{userId}", this::wechatBindForPersonal);
        server.route("POST", "/auth/user", this::updateUser);
        server.route("GET", "/auth/updateUserPassword/{oldPwd}/{newPwd}/{userId}", this::updatePassword);
        server.route("GET", "/cellphonelogin", this::cellphoneLogin);
        server.route("POST", "/user/sendbindingcode", this::sendBindingCode);
        server.route("POST", "/user/verifybindingcode", this::verifyBindingCode);
        server.route("POST", "/users/sendmail", this::sendMail);
        server.route("POST", "/users/verifymailcode", this::verifyMailCode);
        server.route("POST", "/users/switchrole", this::switchRole);
        server.route("POST", "/user/updateAvatar", this::updateAvatar);
    }

    private AccountHandler accounts() {
        return server.handler(AccountHandler.class);
    }

    // ---- WeChat ----

    /** A linked WeChat identity signs in to its account; an unlinked one gets its unionId back. */
    private StubServer.Response wechatLogin(StubServer.Request r) throws IOException {
        String unionId;
        AccountHandler.User u;
        synchronized (this) {
            unionId = wechatCodes.remove(r.param("code"));
            if (unionId == null) {
                return AccountHandler.failure(400, AccountHandler.COMMON_INFO, "The WeChat sign-in has expired.");
            }
            u = linkedAccount(unionId);
        }
        if (u == null) {
            return StubServer.Response.json(new JSONObject().fluentPut("unionId", unionId));
        }
        return signIn(u);
    }

    /** Links the WeChat identity to the account whose name and password are given, and signs in. */
    private StubServer.Response wechatBind(StubServer.Request r) throws IOException {
        AccountHandler.User u = accounts().user(String.valueOf(r.param("loginName")).trim());
        if (u == null) {
            return AccountHandler.failure(400, AccountHandler.COMMON_INFO, "用户名不存在");
        }
        String password = r.param("password");
        if (password == null || !password.equalsIgnoreCase(u.passwordMd5)) {
            return AccountHandler.failure(400, AccountHandler.COMMON_INFO, "密码错误");
        }
        String unionId = r.param("unionId");
        synchronized (this) {
            if (unionId == null || unionId.isEmpty()) {
                return AccountHandler.failure(400, AccountHandler.COMMON_INFO, "No WeChat account to bind.");
            }
            AccountHandler.User other = linkedAccount(unionId);
            if (other != null && other != u) {
                return AccountHandler.failure(400, AccountHandler.COMMON_INFO, "This WeChat account is bound to another account.");
            }
            link(u, unionId);
        }
        return signIn(u);
    }

    /** The signed-in user links the WeChat identity behind the code (the path's first part). */
    private StubServer.Response wechatBindForPersonal(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        JSONObject o = new JSONObject();
        synchronized (this) {
            String unionId = wechatCodes.remove(r.param("code"));
            AccountHandler.User other = unionId == null ? null : linkedAccount(unionId);
            if (!String.valueOf(u.userId).equals(r.param("userId"))) {
                o.put("status", false);
                o.put("msg", "Not your account.");
            } else if (unionId == null) {
                o.put("status", false);
                o.put("msg", "The WeChat sign-in has expired.");
            } else if (other != null && other != u) {
                o.put("status", false);
                o.put("msg", "This WeChat account is bound to another account.");
            } else {
                link(u, unionId);
                o.put("status", true);
                o.put("unionId", unionId);
            }
        }
        return StubServer.Response.json(o);
    }

    // ---- profile and password ----

    /** Changes the given fields of the signed-in user; a name, if given, may not be blank. */
    private StubServer.Response updateUser(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        JSONObject body = r.json();
        JSONObject o = new JSONObject();
        synchronized (accounts()) {
            if (body.containsKey("name") && body.getString("name").trim().isEmpty()) {
                return StubServer.Response.json(o.fluentPut("status", "fail").fluentPut("detail", "The name may not be empty."));
            }
            if (body.containsKey("name")) {
                u.name = body.getString("name").trim();
            }
            if (body.containsKey("email")) {
                u.email = body.getString("email");
            }
            if (body.containsKey("sex")) {
                u.sex = body.getIntValue("sex");
            }
            if (body.containsKey("telephone")) {
                u.cellphone = body.getString("telephone");
            }
            if (body.containsKey("studentID")) {
                u.studentId = body.getString("studentID");
            }
        }
        return StubServer.Response.json(o.fluentPut("status", "success"));
    }

    /** The new password is set only when the old one (MD5) is the account's. */
    private StubServer.Response updatePassword(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        synchronized (accounts()) {
            if (!String.valueOf(u.userId).equals(r.param("userId"))) {
                return StubServer.Response.json(new JSONObject().fluentPut("message", "Not your account."));
            }
            if (!r.param("oldPwd").equalsIgnoreCase(u.passwordMd5)) {
                return StubServer.Response.json(new JSONObject().fluentPut("message", "The current password is wrong."));
            }
            u.passwordMd5 = r.param("newPwd").toLowerCase();
        }
        return StubServer.Response.json(new JSONObject().fluentPut("message", "success"));
    }

    private StubServer.Response updateAvatar(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        String url = r.param("avatarUrl");
        if (!String.valueOf(u.userId).equals(r.param("userId")) || url == null || url.isEmpty()) {
            return envelope(0, "The avatar could not be changed.", null);
        }
        u.avatar = url;
        return envelope(1, "", null);
    }

    // ---- SMS sign-in, phone and e-mail ----

    private StubServer.Response cellphoneLogin(StubServer.Request r) throws IOException {
        String phone = r.param("cellphone");
        AccountHandler.User u;
        synchronized (this) {
            String code = smsCodes.get(phone);
            if (code == null || !code.equals(r.param("code"))) {
                return envelope(0, "Wrong verification code", null);
            }
            String loginName = phones.get(phone);
            u = loginName == null ? null : accounts().user(loginName);
            if (u == null || !phone.equals(u.cellphone)) {
                return envelope(0, "No account has this phone number", null);
            }
            smsCodes.remove(phone);
        }
        return envelope(1, "", signInJson(u));
    }

    private StubServer.Response sendBindingCode(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        String phone = r.param("cellphone");
        synchronized (this) {
            String error = checkCaptcha(r.param("verKey"), r.param("captcha"));
            if (error != null) {
                return envelope(0, error, null);
            }
            if (phone == null || !phone.matches("\\d{7,15}")) {
                return envelope(0, "Invalid phone number", null);
            }
            String owner = phones.get(phone);
            if (owner != null && !owner.equals(u.loginName)) {
                return envelope(0, "This phone number is already used", null);
            }
            bindCodes.put(phone, randomCode(6, "0123456789"));
        }
        return envelope(1, "sent", null);
    }

    private StubServer.Response verifyBindingCode(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        String phone = r.param("cellphone");
        synchronized (this) {
            String code = phone == null ? null : bindCodes.get(phone);
            if (code == null || !code.equals(r.param("code"))) {
                return envelope(0, "Wrong verification code", null);
            }
            bindCodes.remove(phone);
            if (u.cellphone != null) {
                phones.remove(u.cellphone);
            }
            setPhone(u, phone);
        }
        return envelope(1, "", null);
    }

    private StubServer.Response sendMail(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        String mail = r.param("mail");
        synchronized (this) {
            String error = checkCaptcha(r.param("verKey"), r.param("captcha"));
            if (error != null) {
                return envelope(0, error, null);
            }
            if (mail == null || !mail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return envelope(0, "Invalid e-mail address", null);
            }
            mailCodes.put(mail, randomCode(6, "0123456789"));
        }
        return envelope(1, "sent", null);
    }

    private StubServer.Response verifyMailCode(StubServer.Request r) {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User u = accounts().userOf(r);
        String mail = r.param("mail");
        synchronized (this) {
            String code = mail == null ? null : mailCodes.get(mail);
            if (code == null || !code.equals(r.param("code"))) {
                return envelope(0, "Wrong verification code", null);
            }
            mailCodes.remove(mail);
            u.email = mail;
        }
        return envelope(1, "", null);
    }

    // ---- role switch ----

    /** A teacher's token gets the student account of the same person (made on first use). */
    private StubServer.Response switchRole(StubServer.Request r) throws IOException {
        StubServer.Response denied = accounts().checkToken(r);
        if (denied != null) {
            return denied;
        }
        AccountHandler.User teacher = accounts().userOf(r);
        if (teacher.isStudent()) {
            return envelope(0, "Only a teacher can switch to the student role.", null);
        }
        AccountHandler.User student;
        synchronized (this) {
            String twin = teacher.loginName + "#student";
            student = accounts().user(twin);
            if (student == null) {
                String password = randomCode(12, "abcdefghijkmnpqrstuvwxyz23456789");
                studentTwins.put(teacher.loginName, password);
                student = accounts().addUser(twin, password, teacher.name, AccountHandler.ROLE_STUDENT, teacher.orgId, teacher.orgName);
                student.avatar = teacher.avatar;
                student.sex = teacher.sex;
            }
        }
        return envelope(1, "", signInJson(student));
    }

    private StubServer server;

    // ---- routes that need no account ----

    private synchronized StubServer.Response captcha(StubServer.Request r) throws IOException {
        String answer = randomCode(4, "ABCDEFGHJKLMNPQRSTUVWXYZ23456789");
        String verKey = "k" + Integer.toHexString(random.nextInt(0x7fffffff));
        captchas.put(verKey, answer);
        latestCaptcha = answer;
        JSONObject data = new JSONObject().fluentPut("verKey", verKey)
                .fluentPut("image", "data:image/png;base64," + picture(answer));
        // the picture is the one answer whose envelope says 0 for success
        return envelope(0, "", data);
    }

    /** A code is texted only to a number of 7 or more digits, and only for the right picture code. */
    private synchronized StubServer.Response sendLoginSms(StubServer.Request r) {
        String phone = r.param("cellphone");
        String error = checkCaptcha(r.param("verKey"), r.param("captcha"));
        if (error != null) {
            return envelope(0, error, null);
        }
        if (phone == null || !phone.matches("\\d{7,15}")) {
            return envelope(0, "Invalid phone number", null);
        }
        smsCodes.put(phone, randomCode(6, "0123456789"));
        return envelope(1, "sent", null);
    }

    private JSONArray regionList() {
        JSONArray list = new JSONArray();
        int id = 1;
        for (Map.Entry<String, String> e : regions.entrySet()) {
            list.add(new JSONObject().fluentPut("id", id++).fluentPut("countryName", e.getKey())
                    .fluentPut("countryCode", e.getValue()));
        }
        return list;
    }

    private synchronized StubServer.Response feedback(StubServer.Request r) {
        String content = r.param("content");
        if (content == null || content.trim().isEmpty()) {
            return StubServer.Response.json(400, new JSONObject().fluentPut("code", 400).fluentPut("message", "empty feedback"));
        }
        JSONObject f = new JSONObject().fluentPut("id", nextFeedbackId++).fluentPut("content", content)
                .fluentPut("userid", r.param("userid"));
        feedback.add(f);
        return StubServer.Response.json(new JSONObject().fluentPut("status", "success"));
    }

    private synchronized StubServer.Response growth(StubServer.Request r) {
        JSONObject g = growth.get(Integer.parseInt(r.param("userId")));
        return StubServer.Response.json(g == null ? new JSONObject().fluentPut("growth", 0).fluentPut("title", "") : g);
    }

    // ---- helpers ----

    private AccountHandler.User linkedAccount(String unionId) {
        String loginName = wechatLinks.get(unionId);
        AccountHandler.User u = loginName == null ? null : accounts().user(loginName);
        return u != null && unionId.equals(u.unionId) ? u : null;
    }

    private void link(AccountHandler.User u, String unionId) {
        u.unionId = unionId;
        wechatLinks.put(unionId, u.loginName);
    }

    /** Signs the account in through the account area's own /login, so the token is one it knows. */
    private StubServer.Response signIn(AccountHandler.User u) throws IOException {
        return StubServer.Response.json(signInJson(u));
    }

    private JSONObject signInJson(AccountHandler.User u) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
        byte[] body = new JSONObject().fluentPut("loginName", u.loginName).fluentPut("password", u.passwordMd5)
                .toJSONString().getBytes(StandardCharsets.UTF_8);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body);
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) {
                buf.write(b, 0, n);
            }
            return JSONObject.parseObject(new String(buf.toByteArray(), StandardCharsets.UTF_8));
        }
    }

    /** null when the picture code is right; it can be used once. */
    private String checkCaptcha(String verKey, String captcha) {
        String answer = verKey == null ? null : captchas.remove(verKey);
        if (answer == null || captcha == null || !answer.equalsIgnoreCase(captcha.trim())) {
            return "Wrong picture code";
        }
        return null;
    }

    private String randomCode(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    private static String picture(String text) throws IOException {
        BufferedImage img = new BufferedImage(100, 36, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 36);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 24));
        g.drawString(text, 12, 27);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** The {"code","msg","data"} envelope that the app's ApiUtils unwraps. */
    private static StubServer.Response envelope(int code, String msg, Object data) {
        return StubServer.Response.json(new JSONObject().fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", data));
    }
}
