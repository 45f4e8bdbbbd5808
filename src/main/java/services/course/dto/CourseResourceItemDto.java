/*
 * Describes one entry of a course resource listing. It records the entry's place in the tree (id,
 * parentId), its kind (type, folder, weike), its names (title, name), owner, MIME type, size,
 * creation time, a local type and a share code. The same object holds both the server fields and
 * four per-row flags. Because objects are shared by reference, toggling a flag changes it for
 * every holder of that object. Every member is a plain field with an accessor and a setter, with
 * no checks between them.
 */
package services.course.dto;

import java.io.Serializable;

/**
 * One item of a course resource folder: a folder (type 0) or a file, link or content page.
 * checked, multi, searchUse and showOption are screen state.
 */
public class CourseResourceItemDto implements Serializable {

    private int id;
    /**
     * parentId links an entry to its containing folder by id, and nothing here checks that the
     * parent exists.
     */
    private int parentId;
    /**
     * type is an int code and folder is a separate boolean. The class does not keep them in step,
     * so setting one leaves the other unchanged.
     */
    private int type;
    private String title;
    private String name;
    private int creator;
    private String mimeType;
    /**
     * contentSize and createTime are longs, so values beyond int range fit. Neither field's unit
     * is set here.
     */
    private long contentSize;
    private long createTime;
    private int localType;
    private int share;
    private boolean folder;
    private boolean weike;
    private boolean checked;
    private boolean multi;
    private boolean searchUse;
    private boolean showOption;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCreator() {
        return creator;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getContentSize() {
        return contentSize;
    }

    public void setContentSize(long contentSize) {
        this.contentSize = contentSize;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getLocalType() {
        return localType;
    }

    public void setLocalType(int localType) {
        this.localType = localType;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public boolean isWeike() {
        return weike;
    }

    public void setWeike(boolean weike) {
        this.weike = weike;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    public boolean isSearchUse() {
        return searchUse;
    }

    public void setSearchUse(boolean searchUse) {
        this.searchUse = searchUse;
    }

    public boolean isShowOption() {
        return showOption;
    }

    public void setShowOption(boolean showOption) {
        this.showOption = showOption;
    }

}
