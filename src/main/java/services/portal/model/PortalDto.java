package services.portal.model;

/**
 * 门户: one portal page the Home tab can show (the list of /appportal/portalList).
 */
public class PortalDto {
    private int id;
    private String title;
    /**
     * The address the Home tab loads for this portal. id and title come from the same list entry.
     */
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
