/*
 * Process-wide singleton for login state: the Account, which is also persisted in ACache under
 * "user", the current course with a map of courses by id, and a glossary map. setAccount and
 * performReset keep HttpUtils' static token and organisation cookies in step with the account.
 * getAccount falls back to the cache and then to a blank Account, so it never returns null.
 */
package cn.mivatro.services.core;

import cn.ralberio.okhttp.HttpUtils;
import cn.mivatro.services.context.ServiceContext;
import cn.mivatro.services.course.dto.CourseDTO;
import cn.mivatro.services.course.dto.Glossary;
import cn.mivatro.services.utils.ACache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务调用
 */
public class Session {

    private Account account;
    private static Session session;

    private CourseDTO courseDTO;
    private HashMap<Integer, CourseDTO> courseMap;
    private HashMap<String, String> glossaryMap;

    private boolean loginSuccess;

    private Session() {
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    /**
     * Lazily creates the instance. After destroy(), the next call starts empty and getAccount
     * reloads the account from ACache.
     */
    public static Session session() {
        if (session == null)
            session = new Session();
        return session;
    }

    public static void destroy() {
        session = null;
    }

    /**
     * 登出复位调用
     */
    public void performReset() {
        // Clears the HTTP cookies but keeps the login name, saving a blank account that holds only
        // that name, so the cache still holds the last login name.
        loginSuccess = false;
        HttpUtils.token_cookies = null;
        HttpUtils.lms_user_org_cookies = 0;
        if (account != null) {
            String loginName = account.getLoginName();
            account = new Account();
            account.setLoginName(loginName);
            ACache.get(ServiceContext.getInstance()).put("user", account);
        }
    }

    /**
     * 设置当前用户信息
     *
     * @param account
     */
    public void setAccount(Account account) {
        // The cache is written even for null, but login state and cookies change only for a
        // non-null account.
        ACache.get(ServiceContext.getInstance()).put("user", account);
        if (null != account) {
            loginSuccess = true;
            HttpUtils.token_cookies = account.getToken();
            HttpUtils.lms_user_org_cookies = account.getOrg().getId();
        }
        this.account = account;
    }

    /**
     * 获取账户信息
     *
     * @return {@link Account}
     * @throws NullPointerException
     */
    public Account getAccount() throws NullPointerException {
        if (account == null) account = (Account) ACache.get(ServiceContext
                .getInstance()).getAsObject("user");
        if (account == null) {
            account = new Account();
        }
        return account;
    }

    /**
     * 获取用户课程列表
     *
     * @return
     */
    public HashMap<Integer, CourseDTO> getCourseMap() {
        if (courseMap == null) {
            courseMap = new HashMap<>();
        }
        return courseMap;
    }

    public CourseDTO getCourseDTO() {
        if (courseDTO == null) {
            courseDTO = new CourseDTO();
        }
        return courseDTO;
    }

    /**
     * 获取当前课程对象 服务初始化跟置空请使用CourseService里的initService，destructService
     *
     * @return CourseDTO
     */
    public CourseDTO getCourseDTO(int ocId) {
        // Returns null both for an empty map and for an unknown id; unlike the no-arg overload, it
        // never creates anything.
        if (courseMap == null || courseMap.size() == 0) {
            return null;
        } else {
            if (courseMap.containsKey(ocId)) {
                return courseMap.get(ocId);
            } else {
                return null;
            }
        }
    }

    /**
     * 设置当前课程对象
     *
     * @param courseDTO
     */
    public void setCourseDTO(CourseDTO courseDTO) {
        // Always makes the argument current, but adds it to courseMap only for a new course id.
        // With id 5 already mapped to A, passing B with id 5 makes B current while getCourseDTO(5)
        // still returns A. The argument must be non-null.
        this.courseDTO = courseDTO;
        if (courseMap == null) {
            courseMap = new HashMap<>();
        }
        if (!courseMap.containsKey(courseDTO.getCourseId())) {
            courseMap.put(courseDTO.getCourseId(), courseDTO);
        }
    }

    public HashMap<String, String> getGlossaryMap() {
        if (glossaryMap == null) {
            glossaryMap = new HashMap<>();
        }
        return glossaryMap;
    }

    public void setGlossaryMap(HashMap<String, String> map) {
        this.glossaryMap = map;
    }

    /**
     * Returns a fresh Glossary list in HashMap iteration order, or an empty list when no map is
     * set.
     */
    public ArrayList<Glossary> setGlossaryList() {
        ArrayList<Glossary> glossesDTOs = new ArrayList<>();
        if (glossaryMap != null) {
            for (Map.Entry<String, String> entry : glossaryMap.entrySet()) {
                String name = entry.getKey();
                String content = entry.getValue();
                Glossary glosses = new Glossary();
                glosses.setName(name);
                glosses.setContent(content);
                glossesDTOs.add(glosses);
            }
        }
        return glossesDTOs;
    }
}
