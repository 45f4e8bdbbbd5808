/*
 * Exercises DbUtils against SQLite under Robolectric, using the app's UserInfo and SysNotify
 * classes. It checks that UserInfo rows keyed by user id are inserted, replaced when the key
 * repeats, partly updated and deleted. It checks that queries on a table never created give null
 * or 0 rather than failing. It also checks that SysNotify rows with generated keys page
 * newest-first and that query values are bound.
 */
package xutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import cn.syrarel.table.SysNotify;
import services.core.UserInfo;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;

/** The local databases: rows of the app's table classes saved, found, updated and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DbUtilsTest {

    private DbUtils db;

    @Before
    public void open() {
        Context context = RuntimeEnvironment.getApplication();
        // The first test expects exactly the two rows it saves, so it assumes this handle's
        // UserInfo table starts empty.
        db = DbUtils.create(context, "student");
    }

    /**
     * Sex is fixed at 1 so the later partial update can show it changing to 2; the name is "Name "
     * plus the user name, e.g. "Name wang".
     */
    private static UserInfo member(int userId, String userName, int role) {
        UserInfo u = new UserInfo();
        u.setUserID(userId);
        u.setUserName(userName);
        u.setName("Name " + userName);
        u.setRole(role);
        u.setSex(1);
        return u;
    }

    @Test
    public void classMembersAreSavedFoundUpdatedAndDeleted() throws Exception {
        // UserLoader keeps class members in u_user_tab, keyed by their user id.
        db.saveOrUpdate(member(7, "lin", UserInfo.ROLE_STU));
        db.saveOrUpdate(member(9, "wang", UserInfo.ROLE_TEA));

        assertEquals(2, db.findAll(UserInfo.class).size());
        UserInfo wang = (UserInfo) db.findFirst(Selector.from(UserInfo.class).where("userName", "=", "wang"));
        assertEquals(9, wang.getUserID());
        assertEquals(UserInfo.ROLE_TEA, wang.getRole());
        assertEquals("Name wang", wang.getName());

        // Same key: the row is replaced, not added.
        db.saveOrUpdate(member(9, "wang2", UserInfo.ROLE_TEA));
        // Still 2: saving id 9 again replaced the "wang" row instead of adding a third, and
        // findById then returns "wang2".
        assertEquals(2L, db.count(UserInfo.class));
        assertEquals("wang2", db.findById(UserInfo.class, 9).getUserName());

        UserInfo lin = db.findById(UserInfo.class, 7);
        lin.setSex(2);
        lin.setName("changed");
        // Only the sex column is written, so the name set to "changed" on the object stays "Name
        // lin" in the stored row.
        db.update(lin, "sex");
        UserInfo stored = db.findById(UserInfo.class, 7);
        assertEquals(2, stored.getSex());
        assertEquals("Name lin", stored.getName());

        db.delete(stored);
        assertNull(db.findById(UserInfo.class, 7));
        // Deleting by condition removes the last row, id 9, leaving a count of 0.
        db.delete(UserInfo.class, WhereBuilder.b("userName", "=", "wang2"));
        assertEquals(0L, db.count(UserInfo.class));
    }

    @Test
    public void aTableThatIsNotCreatedYetFindsNothing() throws Exception {
        // No other test uses this database name, so its SysNotify table has never been created.
        DbUtils fresh = DbUtils.create(RuntimeEnvironment.getApplication(), "nobody_db");
        assertFalse(fresh.tableIsExist(SysNotify.class));
        assertNull(fresh.findAll(SysNotify.class));
        assertNull(fresh.findFirst(Selector.from(SysNotify.class)));
        assertEquals(0L, fresh.count(SysNotify.class));
    }

    /**
     * createTime, in milliseconds, also sets notifyDate; type 3 makes all three notices match the
     * raw query below, and operation 9 is checked after paging.
     */
    private static SysNotify notice(String contentId, long createTime) {
        SysNotify n = new SysNotify();
        n.setContentID(contentId);
        n.setTitle("Notice " + contentId);
        n.setContent("text");
        n.setType(3);
        n.setOperation(9);
        n.setCreateTime(createTime);
        n.setNotifyDate(new Date(createTime));
        return n;
    }

    @Test
    public void generatedKeysPagingAndQueriesByValue() throws Exception {
        db.createTableIfNotExist(SysNotify.class);
        db.saveOrUpdate(notice("11", 1000));
        SysNotify second = notice("12", 2000);
        db.saveOrUpdate(second);
        db.saveOrUpdate(notice("13", 3000));
        // A generated key is set on the saved object, so saving it again updates its row.
        second.setOpenUrl("https://umobile.example/#/notice/12");
        db.saveOrUpdate(second);
        assertEquals(3L, db.count(SysNotify.class));

        // SystemLoader's paging: newest first, pages of two.
        List<SysNotify> page1 = db.findAll(Selector.from(SysNotify.class).orderBy("createTime", true).limit(2).offset(0));
        // createTime 3000, 2000, 1000 sorted descending: offset 0 with limit 2 gives 13 and 12,
        // and offset 2 gives only 11.
        List<SysNotify> page2 = db.findAll(Selector.from(SysNotify.class).orderBy("createTime", true).limit(2).offset(2));
        assertEquals("13", page1.get(0).getContentID());
        assertEquals("12", page1.get(1).getContentID());
        assertEquals("https://umobile.example/#/notice/12", page1.get(1).getOpenUrl());
        assertEquals(1, page2.size());
        assertEquals("11", page2.get(0).getContentID());
        assertEquals(9, page2.get(0).getOperation());

        // Unread ones by a boolean value; a value is bound, never pasted into the SQL.
        assertEquals(3, db.findAll(Selector.from(SysNotify.class).where("readed", "=", false)).size());
        // The quoted text must match as one literal contentID, so no row is found.
        assertTrue(db.findAll(Selector.from(SysNotify.class).where("contentID", "=", "11' OR '1'='1")).isEmpty());

        // One bound argument, 3; the aliases last and n name the DbModel columns read back: max of
        // 1000, 2000, 3000 is 3000, and the count is 3.
        DbModel latest = db.findDbModelFirst(new SqlInfo(
                "select max(createTime) last, count(*) n from c_sysnotify_tab where type = ?", 3));
        assertEquals(3000, latest.getInt("last"));
        assertEquals(3, latest.getInt("n"));
    }
}
