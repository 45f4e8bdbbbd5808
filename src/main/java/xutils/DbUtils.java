/*
 * Stores entity objects in an SQLite file and reads them back. TableInfo supplies each class's
 * table name, column-to-field map and key column. putValue turns field values into ContentValues,
 * and findAll fills new instances by reflection from the columns of the same name. create keeps
 * one object per database path. save and saveOrUpdate create the table on demand, while update,
 * delete, count and the entity finders do nothing when it is missing. The list-taking writes each
 * run in one transaction.
 */
package xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xutils.db.sqlite.ColumnValues;
import xutils.db.sqlite.Selector;
import xutils.db.sqlite.SqlInfo;
import xutils.db.sqlite.WhereBuilder;
import xutils.db.table.DbModel;
import xutils.db.table.TableInfo;
import xutils.exception.DbException;

/**
 * An SQLite database of entity objects: each class is a table (see {@link TableInfo}), created
 * when first written. One instance per database file.
 */
public class DbUtils {
    private static final String DEFAULT_DB_NAME = "xUtils.db";
    /**
     * Open databases keyed by absolute file path; it is only read and written inside the
     * synchronized create, so callers asking for the same file share one connection.
     */
    private static final Map<String, DbUtils> INSTANCES = new HashMap<>();

    private final SQLiteDatabase database;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context) {
        return create(context, null, DEFAULT_DB_NAME);
    }

    public static DbUtils create(Context context, String dbName) {
        return create(context, null, dbName);
    }

    /** A database in the folder dbDir (created if missing), or in the app's database folder when dbDir is null. */
    public static synchronized DbUtils create(Context context, String dbDir, String dbName) {
        File file;
        if (dbDir == null) {
            file = context.getDatabasePath(dbName);
        } else {
            file = new File(dbDir, dbName);
        }
        String key = file.getAbsolutePath();
        DbUtils dbUtils = INSTANCES.get(key);
        // A cached instance whose database was closed is replaced by a freshly opened one under
        // the same key, so a closed handle is never handed out from here.
        if (dbUtils == null || !dbUtils.database.isOpen()) {
            // Parent folders are made first because SQLite cannot create the file inside a folder
            // that does not exist.
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            dbUtils = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            INSTANCES.put(key, dbUtils);
        }
        return dbUtils;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    // ---------------------------------------------------------------- tables

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        String name = TableInfo.get(entityType).tableName;
        // sqlite_master lists the tables of the file. The name is bound as an argument, so it
        // needs no quoting, and a count above zero means the table exists.
        try (Cursor c = database.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{name})) {
            return c.moveToFirst() && c.getInt(0) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        // Table and column names are wrapped in double quotes so that names matching SQL keywords
        // still parse. IF NOT EXISTS leaves an existing table as it is, so fields added to a class
        // later get no column this way.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table.tableName).append("\" (");
        boolean first = true;
        // The key column comes first. With autoIncrement it is INTEGER PRIMARY KEY AUTOINCREMENT,
        // so SQLite hands out the values; otherwise it takes its field's column type. A class
        // without a key column gets only plain columns.
        if (table.idColumn != null) {
            sql.append('"').append(table.idColumn).append("\" ")
                    .append(table.autoIncrement ? "INTEGER PRIMARY KEY AUTOINCREMENT"
                            : ColumnValues.columnType(table.idField.getType()) + " PRIMARY KEY");
            first = false;
        }
        for (Map.Entry<String, java.lang.reflect.Field> e : table.columns.entrySet()) {
            // The key column was already written above and must not appear twice; first decides
            // whether a comma goes before the next column.
            if (e.getKey().equals(table.idColumn)) {
                continue;
            }
            sql.append(first ? "" : ", ").append('"').append(e.getKey()).append("\" ")
                    .append(ColumnValues.columnType(e.getValue().getType()));
            first = false;
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    // ---------------------------------------------------------------- writing

    /** Inserts the entity; a generated key is set back on it. */
    public void save(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        insert(entity, false);
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // The table is created for the first element's class only, so a list should hold entities
        // of one class.
        createTableIfNotExist(entities.get(0).getClass());
        // All inserts share one transaction. setTransactionSuccessful is reached only when every
        // insert succeeded, so a DbException on any element makes endTransaction roll back the
        // ones before it.
        beginTransaction();
        try {
            for (Object entity : entities) {
                insert(entity, false);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Inserts an entity whose generated key is not set yet; otherwise replaces the row with the
     * same key (or inserts it when there is none).
     */
    public void saveOrUpdate(Object entity) throws DbException {
        createTableIfNotExist(entity.getClass());
        // A set key means the row may already exist, so replaceOrThrow drops any row with that key
        // and writes this one. An unset key goes through a plain insert that generates it.
        insert(entity, !TableInfo.get(entity.getClass()).isIdUnset(entity));
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        createTableIfNotExist(entities.get(0).getClass());
        beginTransaction();
        try {
            for (Object entity : entities) {
                insert(entity, !TableInfo.get(entity.getClass()).isIdUnset(entity));
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private void insert(Object entity, boolean replace) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        ContentValues values = new ContentValues();
        // With the key still unset, its column is left out so SQLite assigns one, and the new row
        // id is then written back into the entity; e.g. the first row of an empty AUTOINCREMENT
        // table gets 1.
        boolean skipId = table.isIdUnset(entity);
        for (String column : table.columns.keySet()) {
            if (skipId && column.equals(table.idColumn)) {
                continue;
            }
            putValue(values, column, table.getValue(entity, column));
        }
        try {
            // The OrThrow variants raise SQLException on a constraint failure instead of returning
            // -1, and the catch turns it into DbException.
            long rowId = replace
                    ? database.replaceOrThrow(table.tableName, null, values)
                    : database.insertOrThrow(table.tableName, null, values);
            if (skipId) {
                table.setIdValue(entity, rowId);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Writes the named columns (all when none is named) of the row with the entity's key. */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        // A missing table means there is no row to change, so the call returns without an error.
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        update(entity, WhereBuilder.b(table.idColumn, "=", table.getValue(entity, table.idColumn)), updateColumnNames);
    }

    /** Writes the named columns (all but the key when none is named) of every row matching the condition. */
    public void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        ContentValues values = new ContentValues();
        // With no names, every column but the key is written; named columns are written as given,
        // even the key column.
        if (updateColumnNames == null || updateColumnNames.length == 0) {
            for (String column : table.columns.keySet()) {
                if (!column.equals(table.idColumn)) {
                    putValue(values, column, table.getValue(entity, column));
                }
            }
        } else {
            for (String column : updateColumnNames) {
                putValue(values, column, table.getValue(entity, column));
            }
        }
        // A null or empty condition becomes a null WHERE clause, which update applies to every row
        // of the table.
        SqlInfo where = whereInfo(whereBuilder);
        try {
            database.update(table.tableName, values, where.getSql(), where.getBindArgsAsStrArray());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void updateAll(List<?> entities, String... updateColumnNames) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        // All updates share one transaction, so one failure rolls them all back; an entity whose
        // table is missing is skipped without an error.
        beginTransaction();
        try {
            for (Object entity : entities) {
                update(entity, updateColumnNames);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public void delete(Object entity) throws DbException {
        TableInfo table = TableInfo.get(entity.getClass());
        if (!tableIsExist(entity.getClass())) {
            return;
        }
        delete(entity.getClass(), WhereBuilder.b(table.idColumn, "=", table.getValue(entity, table.idColumn)));
    }

    public void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) {
            return;
        }
        SqlInfo where = whereInfo(whereBuilder);
        try {
            database.delete(TableInfo.get(entityType).tableName, where.getSql(), where.getBindArgsAsStrArray());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void deleteAll(Class<?> entityType) throws DbException {
        // A null condition gives a null WHERE clause, so every row is deleted while the table
        // itself stays.
        delete(entityType, null);
    }

    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        beginTransaction();
        try {
            for (Object entity : entities) {
                delete(entity);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    // ---------------------------------------------------------------- reading

    /** The entity with that key, or null. */
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        TableInfo table = TableInfo.get(entityType);
        // Selects by key column = idValue and takes the first row, so null comes back when no row
        // or no table matches.
        return findFirst(Selector.from(entityType).where(table.idColumn, "=", idValue));
    }

    public <T> T findFirst(Class<T> entityType) throws DbException {
        return findFirst(Selector.from(entityType));
    }

    /** The first entity the selector finds, or null (also when the table does not exist yet). */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        // limit(1) keeps the query to one row. findAll returns null for a missing table, and that
        // null is passed on here rather than dereferenced.
        List<T> list = findAll(selector.limit(1));
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** The entities the selector finds; null when their table does not exist yet. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        if (!tableIsExist(type)) {
            // Callers get null here, not an empty list, so they must check for it; an existing but
            // empty table gives an empty list.
            return null;
        }
        TableInfo table = TableInfo.get(type);
        SqlInfo info = selector.toSqlInfo("*");
        List<T> result = new ArrayList<>();
        try (Cursor cursor = database.rawQuery(info.getSql(), info.getBindArgsAsStrArray())) {
            while (cursor.moveToNext()) {
                // newInstance needs a no-argument constructor, which may be private. Without one
                // it raises IllegalStateException, and the catch below wraps that too.
                T entity = (T) newInstance(type);
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // A column with no matching field, e.g. one left over from a removed field, is
                    // skipped.
                    java.lang.reflect.Field field = table.columns.get(cursor.getColumnName(i));
                    if (field != null) {
                        Object value = ColumnValues.fromCursor(cursor, i, field.getType());
                        // Field.set would throw when given null for a primitive field, so a NULL
                        // column leaves such a field at its default of 0 or false; object fields
                        // get null.
                        if (value != null || !field.getType().isPrimitive()) {
                            field.set(entity, value);
                        }
                    }
                }
                result.add(entity);
            }
        } catch (RuntimeException | IllegalAccessException e) {
            throw new DbException(e);
        }
        return result;
    }

    public long count(Class<?> entityType) throws DbException {
        return count(Selector.from(entityType));
    }

    public long count(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) {
            return 0;
        }
        // Uses the same selector conditions but selects COUNT(*); the first column of the single
        // result row is the count.
        SqlInfo info = selector.toSqlInfo("COUNT(*)");
        try (Cursor cursor = database.rawQuery(info.getSql(), info.getBindArgsAsStrArray())) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public DbModel findDbModelFirst(SqlInfo sqlInfo) throws DbException {
        List<DbModel> list = findDbModelAll(sqlInfo);
        return list.isEmpty() ? null : list.get(0);
    }

    public List<DbModel> findDbModelAll(SqlInfo sqlInfo) throws DbException {
        List<DbModel> result = new ArrayList<>();
        // Runs the SQL as given, with no table check; a missing table is an SQLite error and comes
        // back as DbException.
        try (Cursor cursor = database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray())) {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // Every value is read as text, or null for SQL NULL, whatever its column type;
                    // e.g. the integer 5 becomes "5".
                    model.add(cursor.getColumnName(i), cursor.isNull(i) ? null : cursor.getString(i));
                }
                result.add(model);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    // ---------------------------------------------------------------- plain SQL

    public void execNonQuery(String sql) throws DbException {
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgsAsArray());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ---------------------------------------------------------------- helpers

    private void beginTransaction() {
        database.beginTransaction();
    }

    private static SqlInfo whereInfo(WhereBuilder whereBuilder) {
        if (whereBuilder == null || whereBuilder.getWhereItemSize() == 0) {
            // An empty condition maps to a null clause, which Android's update and delete apply to
            // every row.
            return new SqlInfo(null);
        }
        return new SqlInfo(whereBuilder.toString(), whereBuilder.getArgs().toArray());
    }

    private static Object newInstance(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no no-argument constructor: " + type, e);
        }
    }

    /**
     * Picks the ContentValues overload by runtime type, so numbers keep numeric storage. Anything
     * else, e.g. a String or Boolean.TRUE, is stored as its toString() text, so true becomes
     * "true".
     */
    private static void putValue(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Integer) {
            values.put(column, (Integer) value);
        } else if (value instanceof Long) {
            values.put(column, (Long) value);
        } else if (value instanceof Short) {
            values.put(column, (Short) value);
        } else if (value instanceof Byte) {
            values.put(column, (Byte) value);
        } else if (value instanceof Float) {
            values.put(column, (Float) value);
        } else if (value instanceof Double) {
            values.put(column, (Double) value);
        } else if (value instanceof byte[]) {
            values.put(column, (byte[]) value);
        } else {
            values.put(column, value.toString());
        }
    }
}
