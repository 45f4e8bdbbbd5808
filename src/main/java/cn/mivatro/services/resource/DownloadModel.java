/*
 * Base download record kept per account: the remote URL, the local file path, a numeric status and
 * byte counts. Persistence methods open the logged-in account's database by login name and save,
 * delete or list rows. Each status setter changes status and immediately persists it, so every
 * such call writes to the database.
 */
package cn.mivatro.services.resource;

import cn.fenriria.xutils.DbUtils;
import cn.fenriria.xutils.db.annotation.Id;
import cn.fenriria.xutils.db.annotation.Table;
import cn.fenriria.xutils.exception.DbException;
import cn.mivatro.services.context.ServiceContext;
import cn.mivatro.services.core.Session;
import cn.mivatro.services.table.UserDbModel;

import java.io.File;
import java.io.Serializable;
import java.util.List;

@Table(name="f_download_tab")
public class DownloadModel extends UserDbModel implements Serializable {
    @Id public int id;
    public String downloadUrl;
    public String localFile;
    // 0 error, 1 succeeded, 2 downloading, 3 paused
    public int status;

    /**
     * Bytes written so far and the expected total. This class only stores them; callers set them
     * before saving.
     */
    public long writeFileSize;
    public long totalFileSize;

    public DownloadModel(){};
    public DownloadModel(String downloadUrl, String localFile){
        this.downloadUrl = downloadUrl;
        this.localFile = localFile;
    }

    /**
     * Throws NullPointerException when no account is logged in; otherwise writes this object into
     * the database named by the account's login name.
     */
    public void saveOrUpdate() throws DbException, NullPointerException{
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        db.saveOrUpdate(this);
    }

    public void delete() throws DbException, NullPointerException{
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        db.delete(this);
    }

    public static List<DownloadModel> findAll() throws DbException, NullPointerException{
        if (Session.session().getAccount() == null) throw new NullPointerException();

        DbUtils db = DbUtils.create(ServiceContext.getInstance(), Session.session().getAccount().getLoginName());
        return db.findAll(DownloadModel.class);
    }

    /**
     * Reads the size from disk rather than from writeFileSize, and returns 0 when no path is set
     * or the file does not exist.
     */
    public long getLocalFileSize(){
        if (localFile != null && new File(localFile).exists()){
            return new File(localFile).length();
        }else{
            return 0;
        }
    }

    public boolean isDownloadSuccessed(){
        return status == 1;
    }

    /**
     * Codes follow the legend on the status field. Because each setter persists at once, a
     * DbException or a missing account leaves the new status set in memory but not saved.
     */
    public void setDownloadError() throws DbException{
        status = 0;
        saveOrUpdate();
    }

    public void setDownloadSuccessed() throws DbException{
        status = 1;
        saveOrUpdate();
    }

    public void setDownloadPause() throws DbException{
        status = 3;
        saveOrUpdate();
    }

    public void setDownloadProgress() throws DbException{
        status = 2;
        saveOrUpdate();
    }
}
