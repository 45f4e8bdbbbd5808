package services.course.dto;

import java.io.Serializable;

/**
 * A resource placed in a component's content as ${resource_<id>}, with its location.
 */
public class ResourceDTO implements Serializable {
    /**
     * The number inside the ${resource_<id>} placeholder. location is where that resource is
     * found.
     */
    private int id;
    private String location;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
