/*
 * Class entry for a teaching team, adding nothing to BaseClassDto.
 */
package services.activity.model;

import services.classes.BaseClassDto;

public class TeachingTeamClassDto extends BaseClassDto {
}
