package xutils.db.table;

import java.util.HashMap;

/** One row of a free query: column name to value as text. */
public class DbModel {
    private final HashMap<String, String> dataMap = new HashMap<>();

    public String getString(String columnName) {
        return dataMap.get(columnName);
    }

    public int getInt(String columnName) {
        String v = dataMap.get(columnName);
        // A missing column or null value gives 0. Parsing as a double first lets "3.0" read as 3;
        // "2.7" is cut to 2.
        return v == null ? 0 : (int) Double.parseDouble(v);
    }

    public void add(String columnName, String value) {
        dataMap.put(columnName, value);
    }

    public HashMap<String, String> getDataMap() {
        return dataMap;
    }

}
