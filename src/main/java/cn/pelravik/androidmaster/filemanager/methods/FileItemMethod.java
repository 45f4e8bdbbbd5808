package cn.pelravik.androidmaster.filemanager.methods;

/**
 * 文件item
 */
public class FileItemMethod {
    public String name;                        // 名称
    public String path;                        // 路径
    public long size;                        // 大小
    public long lastModified;                   // 最后修改日期
    public int cate;                         // 分类
    public String versionName;                  // 对于apk文件的版本名
    public boolean isInstalledApk;              // 是否为已安装的apk文件
    public boolean isDirectory = false;
    public boolean isHidden;

    /**
     * Name and path start empty rather than null so equals and hashCode can call path methods on a
     * fresh item.
     */
    public FileItemMethod() { //constructor
        name = ""; //name of file
        path = ""; //path of file
        // A fresh item reports 0xffff (65535) as its size until a real size is assigned.
        size = 0xffff;   //size of file, in byte form.
    }

    @Override
    public boolean equals(Object o) {
        // Two items are equal exactly when their paths match, so sets and maps treat entries at
        // the same path as duplicates whatever their other fields.
        return o instanceof FileItemMethod && ((FileItemMethod) o).path.equals(this.path);

    }

    @Override
    public int hashCode() {
        return this.path.hashCode();
    }
}
