/*
 * Stores textbooks per signed-in account in a local xUtils database named by the account's login
 * name, keyed by courseId. Each static method first requires a session account, then opens that
 * account's database and checks, saves or loads TextBook rows, so the records of one login never
 * mix with another's. A display name can override the course name without losing it.
 */
package services.course.dto;

import android.content.Context;

import java.io.Serializable;
import java.util.List;

import services.context.ServiceContext;
import services.core.Session;

import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;
import xutils.exception.DbException;

/**
 * Contains course ID and name
 */

@Table(name = "text_book_tab")
public class TextBook implements Serializable {

    /**
     * NoAutoIncrement makes courseId a caller-supplied key, so saving a book whose courseId
     * already exists replaces that row instead of adding one.
     */
    @Id(column = "courseId")
    @NoAutoIncrement
    private int courseId;
    private String courseName;

    private String name;

    private long size;

    private boolean selected;


    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Get course id
     */
    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    /**
     * Get course name, falling back to courseName when no name is set
     */
    public String getName() {
        // For example, setCourseName("Math") then setName("Algebra") gives Algebra, and a later
        // setName(null) gives Math again.
        return name == null ? courseName : name;
    }

    /**
     * Writing name too means a later setCourseName call discards any name set earlier, so setName
     * must come after it to keep an override.
     */
    public void setCourseName(String courseName) {
        this.courseName = courseName;
        this.name = courseName;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }


    public static boolean isExistTable() throws DbException {
        // A missing account stops here with NullPointerException before any database is opened.
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        Context mContext = ServiceContext.getInstance();
        DbUtils db = DbUtils.create(mContext, Session.session().getAccount().getLoginName());
        return db.tableIsExist(TextBook.class);

    }


    /**
     * If existing, then update; if not existing, add it
     */
    public static void saveTextBooks(List<TextBook> dataList) throws DbException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        Context mContext = ServiceContext.getInstance();
        DbUtils db = DbUtils.create(mContext, Session.session().getAccount().getLoginName());
        db.saveOrUpdateAll(dataList);
    }

    /**
     * Find textbook list
     */
    public static List<TextBook> findAll() throws DbException, NullPointerException {
        if (Session.session().getAccount() == null) {
            throw new NullPointerException();
        }
        Context mContext = ServiceContext.getInstance();
        DbUtils db = DbUtils.create(mContext, Session.session().getAccount().getLoginName());
        return db.findAll(TextBook.class);

    }
}
