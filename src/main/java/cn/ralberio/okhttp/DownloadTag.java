package cn.ralberio.okhttp;

/**
 * 用于储存下载文件的输出路径
 * 作为 OkHttp Request 的 tag
 */
public class DownloadTag {
    /**
     * Only a request tagged with this type is treated as a download by RequestCall; a bare path
     * string as tag is not.
     */
    public String outputFilePath; //文件输出路径
}
