/*
 * Persists one file download, with its URL, local path, byte counts and state, in the logged-in
 * user's own database, opened by DbUtils.create with the account's login name. Each status setter
 * changes status and saves at once, so the stored row follows every state change. Every method
 * that touches the database throws NullPointerException when no account is logged in.
 */
package services.resource;

import java.io.File;
import java.io.Serializable;
import java.util.List;

import services.context.ServiceContext;
import services.core.Account;
import services.core.Session;
import services.table.UserDbModel;

import xutils.DbUtils;
import xutils.db.annotation.Id;
import xutils.db.annotation.Table;
import xutils.exception.DbException;

@Table(name = "f_download_tab")
public class DownloadModel extends UserDbModel implements Serializable {
    /**
     * Marks id as the table's primary key.
     */
    @Id
    public int id;
    public String downloadUrl;
    public String localFile;
    /**
     * Byte counts are stored as longs; writeFileSize is a stored counter and can differ from
     * getLocalFileSize, which reads the file on disk.
     */
    public long writeFileSize;
    public long totalFileSize;

    /*
     * 0:错误, -1:等待，1:已完成，2:下载中，3：暂停中
     */
    public int status;

    public DownloadModel() {
    }

    public DownloadModel(String downloadUrl, String localFile) {
        this.downloadUrl = downloadUrl;
        this.localFile = localFile;
    }

    public void saveOrUpdate() throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), account.getLoginName());
        dbUtils.saveOrUpdate(this);
    }

    public void delete() throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), account.getLoginName());
        dbUtils.delete(this);
    }

    /**
     * Reads only this class's table, f_download_tab, and returns the rows as findAll gives them.
     */
    public static List<DownloadModel> findAll() throws DbException, NullPointerException {
        Account account = Session.session().getAccount();
        if (account == null) throw new NullPointerException();
        DbUtils dbUtils = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        List<DownloadModel> list = dbUtils.findAll(DownloadModel.class);
        return list;
    }

    /**
     * Returns 0 for a null path or a missing file, and otherwise the file's current length in
     * bytes.
     */
    public long getLocalFileSize() {
        if (localFile == null) return 0;
        File file = new File(localFile);
        if (!file.exists())
            return 0;
        return file.length();
    }

    /**
     * Only status 1 counts as finished; paused, waiting, downloading or errored downloads return
     * false.
     */
    public boolean isDownloadSuccessed() {
        return status == 1;
    }

    public void setDownloadError() throws DbException {
        status = 0;
        saveOrUpdate();
    }

    public void setDownloadSuccessed() throws DbException {
        status = 1;
        saveOrUpdate();
    }

    public void setDownloadPause() throws DbException {
        status = 3;
        saveOrUpdate();
    }

    public void setDownloadProgress() throws DbException {
        status = 2;
        saveOrUpdate();
    }
}
