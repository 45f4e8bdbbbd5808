/*
 * Adds no members to ActivityModelDto; the student and teacher discussion types both extend it.
 */
package cn.mivatro.services.activity.model;

public class DiscussModelDto extends ActivityModelDto {

}
