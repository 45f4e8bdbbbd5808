/*
 * Wraps one page of announcements; the list stays null until set, so check it before iterating.
 */
package services.announcement.model;

import java.util.List;

/**
 * One page of course announcements.
 */
public class AnnouncementPageListDTO {

    private List<AnnouncementDTO> announcementList;

    public List<AnnouncementDTO> getAnnouncementList() {
        return announcementList;
    }

    public void setAnnouncementList(List<AnnouncementDTO> announcementList) {
        this.announcementList = announcementList;
    }

}
