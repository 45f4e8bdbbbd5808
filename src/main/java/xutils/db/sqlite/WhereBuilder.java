/*
 * Accumulates WHERE text and its bind values in matching order: each condition quotes the column,
 * upper-cases the operator and adds one placeholder per value, and and/or prefix their conjunction
 * only once the clause is non-empty.
 */
package xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A WHERE clause made of conditions "column op value", joined with AND / OR. Values are bound as
 * parameters.
 */
public class WhereBuilder {
    private final StringBuilder clause = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private WhereBuilder() {
    }

    public static WhereBuilder b() {
        return new WhereBuilder();
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder builder = new WhereBuilder();
        builder.append(null, columnName, op, value);
        return builder;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        append(clause.length() == 0 ? null : "AND", columnName, op, value);
        return this;
    }

    public WhereBuilder or(String columnName, String op, Object value) {
        append(clause.length() == 0 ? null : "OR", columnName, op, value);
        return this;
    }

    public int getWhereItemSize() {
        // Returns only 0 or 1, so it tells whether any condition exists, not how many.
        return clause.length() == 0 ? 0 : 1;
    }

    public List<Object> getArgs() {
        return args;
    }

    @Override
    public String toString() {
        return clause.toString();
    }

    private void append(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            clause.append(' ').append(conj).append(' ');
        }
        String o = op.trim().toUpperCase();
        clause.append('"').append(columnName).append('"').append(' ');
        if (value == null) {
            // A null value never binds: = or IS gives IS NULL and every other operator IS NOT
            // NULL, so ("name", "!=", null) yields "name" IS NOT NULL.
            clause.append("=".equals(o) || "IS".equals(o) ? "IS NULL" : "IS NOT NULL");
            return;
        }
        if ("IN".equals(o) || "NOT IN".equals(o)) {
            // Each element gets its own placeholder: [1, 2, 3] gives IN (?,?,?) with three bind
            // values.
            List<Object> items = toList(value);
            clause.append(o).append(" (");
            for (int i = 0; i < items.size(); i++) {
                clause.append(i == 0 ? "?" : ",?");
                args.add(items.get(i));
            }
            clause.append(')');
            return;
        }
        if ("BETWEEN".equals(o)) {
            List<Object> items = toList(value);
            clause.append("BETWEEN ? AND ?");
            // Only the first two elements are used, as lower and upper bound.
            args.add(items.get(0));
            args.add(items.get(1));
            return;
        }
        clause.append(o).append(" ?");
        args.add(value);
    }

    /**
     * Collections and arrays, primitive ones too through reflection, are flattened; any other
     * value becomes a one-element list.
     */
    private static List<Object> toList(Object value) {
        List<Object> items = new ArrayList<>();
        if (value instanceof Collection) {
            items.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                items.add(Array.get(value, i));
            }
        } else {
            items.add(value);
        }
        return items;
    }
}
