package services.activity.model;

/**
 * An entry of the weekly list that belongs to the course textbook.
 */
public class CourseActivityDTOListBean extends ActivityDTOListBean {


}
