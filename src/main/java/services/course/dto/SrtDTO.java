package services.course.dto;

import java.io.Serializable;

/**
 * Subtitles of a video component.
 */
public class SrtDTO implements Serializable {
}
