/*
 * Contract for course data: a MOOC flag, a directory string, and chapter detail looked up by an
 * int key.
 */
package services.course.interfaces;

public interface ICourseDTO {
    boolean isMooc();
    String directory();
    String chapterDetail(int key);
}
