/*
 * Models a course directory as a three-level tree: a chapter (this class) holds sections
 * (ItemsBean), and each section holds pages (CoursepagesBean). Each level carries an id, an
 * orderindex and a title. The two lower levels are static nested classes, so they are built
 * without an outer instance. Every class in the tree is Serializable, but writing a whole chapter
 * also needs the lists it holds to be serializable list types. The classes only store values; none
 * of them sorts by orderindex.
 */
package services.course.dto;

import java.util.List;
import java.io.Serializable;

/**
 * A chapter of a course's directory as the player reads it (CourseDTO.directory()).
 */
public class CourseStructureDTO implements Serializable {
    private int nodeid;
    /**
     * isuserful is an int code with no values defined here, and it reads 0 until set.
     */
    private int isuserful;
    private String nodetitle;
    private int orderindex;
    /**
     * items stays null until set, so a chapter without sections may read as null rather than as an
     * empty list.
     */
    private List<ItemsBean> items;

    public int getNodeid() {
        return nodeid;
    }

    public void setNodeid(int nodeid) {
        this.nodeid = nodeid;
    }

    public int getIsuserful() {
        return isuserful;
    }

    public void setIsuserful(int isuserful) {
        this.isuserful = isuserful;
    }

    public String getNodetitle() {
        return nodetitle;
    }

    public void setNodetitle(String nodetitle) {
        this.nodetitle = nodetitle;
    }

    public int getOrderindex() {
        return orderindex;
    }

    public void setOrderindex(int orderindex) {
        this.orderindex = orderindex;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * A section of the directory.
     */
    public static class ItemsBean implements Serializable {
        private int itemid;
        private int orderindex;
        private String title;
        private List<CoursepagesBean> coursepages;

        public int getItemid() {
            return itemid;
        }

        public void setItemid(int itemid) {
            this.itemid = itemid;
        }

        public int getOrderindex() {
            return orderindex;
        }

        public void setOrderindex(int orderindex) {
            this.orderindex = orderindex;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<CoursepagesBean> getCoursepages() {
            return coursepages;
        }

        public void setCoursepages(List<CoursepagesBean> coursepages) {
            this.coursepages = coursepages;
        }

        /**
         * A page of the directory.
         */
        public static class CoursepagesBean implements Serializable {
            /**
             * relationid is the only id field a page carries, as itemid is for a section and
             * nodeid is for a chapter.
             */
            private int relationid;
            /**
             * contentType and status are bare int codes with no constants here, so their meanings
             * come from the data's source.
             */
            private int contentType;
            private int orderindex;
            private String title;
            private int status;

            public int getRelationid() {
                return relationid;
            }

            public void setRelationid(int relationid) {
                this.relationid = relationid;
            }

            public int getContentType() {
                return contentType;
            }

            public void setContentType(int contentType) {
                this.contentType = contentType;
            }

            public int getOrderindex() {
                return orderindex;
            }

            public void setOrderindex(int orderindex) {
                this.orderindex = orderindex;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

    }

}
