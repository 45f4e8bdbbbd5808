/*
 * Builds, once per class and then from a cache, the mapping that turns entities into rows: the
 * table name, each storable field as a column in base-class-first order, the key field and whether
 * it auto-increments. The accessors read and write fields by reflection, getValue converting
 * through ColumnValues.toDb and setIdValue storing a generated key back.
 */
package xutils.db.table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import xutils.db.annotation.Id;
import xutils.db.annotation.NoAutoIncrement;
import xutils.db.annotation.Table;
import xutils.db.sqlite.ColumnValues;

/**
 * How an entity class maps onto its table: the table name, the key column and the other columns
 * (every non-static, non-transient field of a storable type, the superclasses' included).
 */
public class TableInfo {
    private static final Map<Class<?>, TableInfo> CACHE = new ConcurrentHashMap<>();

    public final String tableName;
    public final String idColumn;
    public final Field idField;
    public final boolean autoIncrement;
    /** Every column, the key included, by column name. */
    public final Map<String, Field> columns = new LinkedHashMap<>();

    private TableInfo(Class<?> type) {
        String name = null;
        // The nearest class in the hierarchy with a non-empty Table name wins; otherwise dots in
        // the class name become underscores, so com.app.Book becomes com_app_Book.
        for (Class<?> c = type; c != null && name == null; c = c.getSuperclass()) {
            Table table = c.getAnnotation(Table.class);
            if (table != null && table.name().length() > 0) {
                name = table.name();
            }
        }
        tableName = name != null ? name : type.getName().replace('.', '_');

        List<Class<?>> chain = new ArrayList<>();
        // Superclasses go first so base-class columns precede subclass ones in the ordered column
        // map.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            chain.add(0, c);
        }
        Field id = null;
        String idName = null;
        Field fallbackId = null;
        for (Class<?> c : chain) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Static, transient, synthetic and unsupported-type fields are not columns.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                        || !ColumnValues.isSupported(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                Id ann = f.getAnnotation(Id.class);
                String column = f.getName();
                if (ann != null) {
                    if (ann.column().length() > 0) {
                        column = ann.column();
                    }
                    // With several Id fields the last one met becomes the key.
                    id = f;
                    idName = column;
                } else if (fallbackId == null && ("id".equals(column) || "_id".equals(column))) {
                    fallbackId = f;
                }
                // Keyed by column name, so a later field with the same name replaces the earlier
                // one while keeping its position.
                columns.put(column, f);
            }
        }
        if (id == null && fallbackId != null) {
            id = fallbackId;
            idName = fallbackId.getName();
        }
        idField = id;
        idColumn = idName;
        Class<?> idType = id == null ? null : id.getType();
        // Only int or long keys without NoAutoIncrement count as auto-increment.
        autoIncrement = id != null && id.getAnnotation(NoAutoIncrement.class) == null
                && (idType == int.class || idType == Integer.class || idType == long.class || idType == Long.class);
    }

    public static TableInfo get(Class<?> type) {
        TableInfo info = CACHE.get(type);
        if (info == null) {
            info = new TableInfo(type);
            CACHE.put(type, info);
        }
        return info;
    }

    public Object getIdValue(Object entity) {
        try {
            return idField == null ? null : idField.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the key is still to be generated (an auto-increment key that is 0 or null). */
    public boolean isIdUnset(Object entity) {
        Object v = getIdValue(entity);
        // A key that is not auto-increment is never unset, whatever its value.
        return autoIncrement && (v == null || ((Number) v).longValue() == 0);
    }

    public void setIdValue(Object entity, long value) {
        try {
            Class<?> t = idField.getType();
            if (t == int.class || t == Integer.class) {
                // Narrowed for int keys, since reflection will not narrow a long into an int
                // field.
                idField.set(entity, (int) value);
            } else {
                idField.set(entity, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public Object getValue(Object entity, String column) {
        try {
            // column must be one of the keys of columns.
            return ColumnValues.toDb(columns.get(column).get(entity));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
