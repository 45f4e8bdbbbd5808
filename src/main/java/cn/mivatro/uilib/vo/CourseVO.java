/*
 * Plain data holder for a course's id, image, title and author.
 */
package cn.mivatro.uilib.vo;

public class CourseVO {
    public int id;
    public String image;
    public String title;
    public String author;
}
