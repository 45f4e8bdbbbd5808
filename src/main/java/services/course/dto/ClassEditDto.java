package services.course.dto;

/**
 * The body of a class created through ClassManagerApi.createClass.
 */
public class ClassEditDto {
}
