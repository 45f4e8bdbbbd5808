/*
 * Holds a statement and its positional bind values in insertion order; values are converted
 * through ColumnValues.toDb only when read as an array, so the list keeps the original objects.
 */
package xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An SQL statement and the values bound to its "?" placeholders. */
public class SqlInfo {
    private String sql;
    private final List<Object> bindArgs = new ArrayList<>();

    public SqlInfo() {
    }

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        // A null varargs array leaves the list empty.
        if (bindArgs != null) {
            this.bindArgs.addAll(Arrays.asList(bindArgs));
        }
    }

    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void addBindArg(Object arg) {
        bindArgs.add(arg);
    }

    public List<Object> getBindArgs() {
        return bindArgs;
    }

    /** The values as SQLite takes them: booleans as 1/0, dates as milliseconds. */
    public Object[] getBindArgsAsArray() {
        Object[] args = new Object[bindArgs.size()];
        for (int i = 0; i < args.length; i++) {
            args[i] = ColumnValues.toDb(bindArgs.get(i));
        }
        return args;
    }

    public String[] getBindArgsAsStrArray() {
        String[] args = new String[bindArgs.size()];
        for (int i = 0; i < args.length; i++) {
            Object v = ColumnValues.toDb(bindArgs.get(i));
            // A null value stays null rather than becoming the text "null".
            args[i] = v == null ? null : v.toString();
        }
        return args;
    }
}
