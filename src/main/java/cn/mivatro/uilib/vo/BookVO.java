/*
 * Plain data holder for a book's id, image, title, author and subscription count.
 */
package cn.mivatro.uilib.vo;

/**
 * 功能 ：表示一本书籍
 */
public class BookVO {
    public int id;
    public String image;
    public String title;
    public String author;
    public int subscriptionNumber;
}
