/*
 * Serializable holder for a HashMap from Integer keys to TextBookLastStudyModelItem records. The
 * map starts empty, but the setter can replace it with any map, including null.
 */
package cn.syrarel.yxy.fragment.textbook.model;

import java.io.Serializable;
import java.util.HashMap;

public class TextBookLastStudyModel implements Serializable {
    private HashMap<Integer, TextBookLastStudyModelItem> textBookMap = new HashMap<>();

    public HashMap<Integer, TextBookLastStudyModelItem> getTextBookMap() {
        return textBookMap;
    }

    public void setTextBookMap(HashMap<Integer, TextBookLastStudyModelItem> textBookMap) {
        this.textBookMap = textBookMap;
    }
}
