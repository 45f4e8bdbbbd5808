/*
 * Process-wide singleton holding the current Account, the selected CourseDTO with a map of courses
 * by id, and a glossary map. setAccount saves the account to ACache under "user" and copies its
 * token and org id into OldHttpUtils' static fields. getAccount falls back to that cache when the
 * in-memory copy is gone. performReset clears login state and cookies but keeps the login name and
 * password in a new Account marked as manually logged out.
 */
package services.core;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp.OldHttpUtils;

import services.context.ServiceContext;
import services.course.dto.CourseDTO;
import services.course.dto.Glossary;
import services.utils.ACache;

public class Session {

    private Session() {
    }

    /**
     * volatile makes the double-checked locking in session() publish a fully built instance to
     * other threads.
     */
    private static volatile Session session;

    private Account account;
    //课程课堂
    private CourseDTO courseDTO;
   //课程Map
    private HashMap<Integer, CourseDTO> courseMap;
    //名词解释
    private HashMap<String, String> glossaryMap;

    //登陆结果
    private boolean loginSuccess;

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    /**
     * 获取Session对象
     */
    public static Session session() {
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (session == null) {
            synchronized (Session.class) {
                if (session == null)
                    session = new Session();
            }
        }
        return session;
    }

    /**
     * 调用注销，销毁资源
     */
    public static void destroy() {
        // Only the in-memory instance is dropped; the account cached under "user" remains, so the
        // next getAccount reloads it.
        session = null;
    }

    /**
     * 重置，注销等时候调佣重置session
     */
    public void performReset() {
        //导致toke失效
        loginSuccess = false;
        OldHttpUtils.token_cookies = null;
        OldHttpUtils.lms_user_org_cookies = 0;
        if (account != null) {
            String loginName = account.getLoginName();
            String password = account.getPassword();
            account = new Account();
            account.setManualLogout(true);
            account.setLoginName(loginName);
            account.setPassword(password);

            // The reduced account is written back so a later getAccount, even after the process
            // restarts, sees manualLogout true with the saved credentials.
            ACache.get(ServiceContext.getInstance()).put("user", account);
        }
    }

    /**
     * 设置帐号
     */
    public void setAccount(Account account) {
        // The cache write happens before the null check, so a null account is passed to put as
        // well.
        ACache.get(ServiceContext.getInstance()).put("user", account);
        if (account != null) {
             // A manually logged-out account leaves loginSuccess unchanged but still installs its
             // token and org id as cookies.
             if(!account.isManualLogout()){
                 loginSuccess = true;
             }
              OldHttpUtils.token_cookies = account.getToken();
              OldHttpUtils.lms_user_org_cookies = account.getOrg().getId();
        }
         this.account = account;
    }

    /**
     * 获取帐号
     */
    public Account getAccount() throws NullPointerException{
        // Lookup order is memory, then cache, then a fresh Account, so the result is never null.
        if(account == null)
            account = (Account) ACache.get(ServiceContext.getInstance()).getAsObject("user");

        if (account == null)
            account = new Account();

        return account;
    }

    /**
     * 获取默认courseDTO
     */
    public CourseDTO getCourseDTO() {
        if (courseDTO == null)
            courseDTO = new CourseDTO();
        return courseDTO;
    }

    /**
     * 根据courseID获取CourseDTO
     */
    public CourseDTO getCourseDTO(int courseId) {
        // Returns null when no map exists, the map is empty, or the id is not present.
        if (courseMap == null || courseMap.size() == 0)
            return null;
        if (courseMap.containsKey(courseId)) {
            return this.courseMap.get(courseId);
        }
        return null;
    }

    /**
     * 设置默认courseDTO
     */
    public void setCourseDTO(CourseDTO course) {
        this.courseDTO = course;
        if(this.courseMap == null){
            courseMap = new HashMap<Integer, CourseDTO>();
        }

        // course must be non-null; a later course with the same id replaces the earlier one.
        this.courseMap.put(course.getCourseId(), course);
    }

    /**
     * 获取名词解释Map
     */
    public HashMap<String, String> getGlossaryMap() {
        if (glossaryMap == null)
            glossaryMap = new HashMap<String, String>();
        return glossaryMap;
    }

    /**
     * 设置名词解释Map
     */
    public void setGlossaryMap(HashMap<String, String> glossaryMap) {
        this.glossaryMap = glossaryMap;
    }

    /**
     * 将名词解释Map转换为Glossary列表
     */
    public ArrayList<Glossary> setGlossaryList() {
        // List order follows HashMap iteration and is unspecified; a null map yields an empty
        // list.
        ArrayList<Glossary> glossaryList = new ArrayList<Glossary>();
        if (glossaryMap != null) {
            java.util.Iterator iter = glossaryMap.entrySet().iterator();
            while (iter.hasNext()) {
                HashMap.Entry entry = (HashMap.Entry) iter.next();
                String key = (String) entry.getKey();
                String val = (String) entry.getValue();

                Glossary glossary = new Glossary();
                glossary.setName(key);
                glossary.setContent(val);
                glossaryList.add(glossary);
            }
        }
        return glossaryList;
    }
}
