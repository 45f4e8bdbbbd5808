/*
 * Persistence entity that xUtils' @Table maps to the t_downloadfile_tab table, pairing a remote
 * file path with a local file path; the @Id field id is the row key, and plain getters and setters
 * expose each field.
 */
package cn.syrarel.cordova.model;

import xutils.db.annotation.Id;
import xutils.db.annotation.Table;

@Table(name = "t_downloadfile_tab")
public class DownloadFile {
    @Id
    int id;
    String remoteFilePath;
    String filePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRemoteFilePath() {
        return remoteFilePath;
    }

    public void setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
