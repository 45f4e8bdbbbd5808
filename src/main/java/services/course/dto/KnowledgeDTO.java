package services.course.dto;

import java.io.Serializable;

/**
 * A knowledge point shown with a video component.
 */
public class KnowledgeDTO implements Serializable {
}
