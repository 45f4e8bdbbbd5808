package services.activity.model;

import java.util.List;

/**
 * A homework as a teacher sees it, with the names of its classes.
 */
public class HomeWorkModelTea extends HomeWorkModel {

    /**
     * Class names only. Null when absent.
     */
    private List<String> classes;

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

}
