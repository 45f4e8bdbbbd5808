/*
 * Exposes a stored course's id and an info string.
 */
package services.course.interfaces;

/**
 * 存储课程实现接口
 */
public interface IStoreCourse {
    String getId();
    String info();
}
