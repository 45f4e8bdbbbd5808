package services.activity.model;

/**
 * 讨论
 */
public class DiscussModelDto extends ActivityModelDto {
}
