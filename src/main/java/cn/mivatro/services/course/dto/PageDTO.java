/*
 * Holds one course page: its content, its type and numeric attributes, the PageComponents that
 * make it up, its offline resources and a map of downloadable resources. The list and map getters
 * create an empty collection on first use and store it, so callers can add through the returned
 * object without null checks.
 */
package cn.mivatro.services.course.dto;

import cn.mivatro.services.resource.CoursePageDownloadModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PageDTO implements Serializable {

    // 视频课件
    public static int PAGE_TYPE_VIDEO = 6;
    // 练习类
    public static int PAGE_TYPE_PRACTICE = 7;
    // 图片/文字课件
    public static int PAGE_TYPE_PICTURE_WORD = 5;

    private String content;
    private int contentnodeid;
    private int type;
    private int resourceid;
    private int orderindex;
    private int docopy;
    private int share;
    private int status;
    private int relationid;
    private int qrcode;
    /**
     * Components of this page, each able to rebuild its own fields from its XML content through
     * PageComponents.parseContent.
     */
    private List<PageComponents> coursepageDTOList;
    private List<OfflineResourceDTO> offlineResourceDTOList;

    // 课件中资源列表
    private transient HashMap<String, CoursePageDownloadModel> pageResourceDtoMap;

    /**
     * Because the map is transient, Java serialization skips it, and a deserialized PageDTO starts
     * with null here. This getter then supplies a fresh empty map, so entries present before
     * serialization have to be filled in again.
     */
    public HashMap<String, CoursePageDownloadModel> getPageResourceDtoMap() {
        if (pageResourceDtoMap == null) {
            pageResourceDtoMap = new HashMap<>();
        }
        return pageResourceDtoMap;
    }

    /**
     * Storing null here is undone by the next getter call, which creates an empty map.
     */
    public void setPageResourceDtoMap(HashMap<String, CoursePageDownloadModel> pageResourceDtoMap) {
        this.pageResourceDtoMap = pageResourceDtoMap;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getContentnodeid() {
        return contentnodeid;
    }

    public void setContentnodeid(int contentnodeid) {
        this.contentnodeid = contentnodeid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getResourceid() {
        return resourceid;
    }

    public void setResourceid(int resourceid) {
        this.resourceid = resourceid;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public int getDocopy() {
        return docopy;
    }

    public void setDocopy(int docopy) {
        this.docopy = docopy;
    }

    public int getShare() {
        return share;
    }

    public void setShare(int share) {
        this.share = share;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRelationid() {
        return relationid;
    }

    public void setRelationid(int relationid) {
        this.relationid = relationid;
    }

    public int getQrcode() {
        return qrcode;
    }

    public void setQrcode(int qrcode) {
        this.qrcode = qrcode;
    }

    /**
     * Never returns null. The created list is stored, so components added to the returned list
     * remain on the page; the offline-resource getter works the same way.
     */
    public List<PageComponents> getCoursepageDTOList() {
        if (coursepageDTOList == null) {
            coursepageDTOList = new ArrayList<>();
        }
        return coursepageDTOList;
    }

    public void setCoursepageDTOList(List<PageComponents> coursepageDTOList) {
        this.coursepageDTOList = coursepageDTOList;
    }

    public List<OfflineResourceDTO> getOfflineResourceDTOList() {
        if (offlineResourceDTOList == null) {
            offlineResourceDTOList = new ArrayList<>();
        }
        return offlineResourceDTOList;
    }

    public void setOfflineResourceDTOList(List<OfflineResourceDTO> offlineResourceDTOList) {
        this.offlineResourceDTOList = offlineResourceDTOList;
    }
}
