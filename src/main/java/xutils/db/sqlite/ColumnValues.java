/*
 * Converts between Java field values and SQLite storage: toDb maps booleans to 1/0, dates to epoch
 * milliseconds and chars to one-character strings, columnType picks the declared column type,
 * isSupported decides which field types become columns, and fromCursor rebuilds a field value from
 * a cursor.
 */
package xutils.db.sqlite;

import android.database.Cursor;

import java.util.Date;

/** How field values are stored in SQLite columns and read back. */
public final class ColumnValues {

    private ColumnValues() {
    }

    public static Object toDb(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        // Any other value, null included, passes through unchanged.
        return value;
    }

    public static boolean isSupported(Class<?> type) {
        return type.isPrimitive() || type == String.class || type == Integer.class || type == Long.class
                || type == Short.class || type == Byte.class || type == Boolean.class || type == Float.class
                || type == Double.class || type == Character.class || type == byte[].class
                || Date.class.isAssignableFrom(type);
    }

    public static String columnType(Class<?> type) {
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        // Integers, booleans and dates all land here: true is stored as 1 and a Date as its
        // millisecond count.
        return "INTEGER";
    }

    /** The cursor's value at index as the field type wants it; null for a SQL NULL in an object field. */
    public static Object fromCursor(Cursor cursor, int index, Class<?> type) {
        boolean isNull = cursor.isNull(index);
        // A NULL in a primitive field falls through to the typed getter, because a primitive
        // cannot hold null.
        if (isNull && !type.isPrimitive()) {
            return null;
        }
        if (type == String.class) {
            return cursor.getString(index);
        }
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            // Only exactly 1 reads as true, matching the 1/0 encoding of toDb.
            return cursor.getInt(index) == 1;
        }
        if (type == short.class || type == Short.class) {
            return cursor.getShort(index);
        }
        if (type == byte.class || type == Byte.class) {
            return (byte) cursor.getInt(index);
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        if (type == char.class || type == Character.class) {
            String s = cursor.getString(index);
            // An empty or NULL text gives char 0; a longer string keeps only its first character.
            return s == null || s.isEmpty() ? (char) 0 : s.charAt(0);
        }
        if (type == byte[].class) {
            return cursor.getBlob(index);
        }
        if (type == java.sql.Date.class) {
            return new java.sql.Date(cursor.getLong(index));
        }
        if (type == Date.class) {
            return new Date(cursor.getLong(index));
        }
        // Types not listed above read as null.
        return null;
    }
}
