/*
 * Builds a SELECT fluently: where, and and or feed one WhereBuilder, orderBy accumulates sort
 * terms, limit and offset page the result, and toSqlInfo assembles the SQL with the table name
 * from TableInfo plus the clause's bind values in order.
 */
package xutils.db.sqlite;

import xutils.db.table.TableInfo;

/**
 * A SELECT on the table of an entity class: conditions, order, limit and offset.
 */
public class Selector {
    private final Class<?> entityType;
    private WhereBuilder whereBuilder;
    private final StringBuilder orderBy = new StringBuilder();
    private int limit;
    private int offset;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /**
     * Replaces any conditions added earlier.
     */
    public Selector where(WhereBuilder whereBuilder) {
        this.whereBuilder = whereBuilder;
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        this.whereBuilder = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Selector and(String columnName, String op, Object value) {
        // Starts an empty builder, so the first condition is written without a leading
        // conjunction.
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b();
        }
        whereBuilder.and(columnName, op, value);
        return this;
    }

    public Selector or(String columnName, String op, Object value) {
        if (whereBuilder == null) {
            whereBuilder = WhereBuilder.b();
        }
        whereBuilder.or(columnName, op, value);
        return this;
    }

    public Selector orderBy(String columnName) {
        return orderBy(columnName, false);
    }

    public Selector orderBy(String columnName, boolean desc) {
        if (orderBy.length() > 0) {
            orderBy.append(", ");
        }
        // Terms accumulate in call order: orderBy("a") then orderBy("b", true) gives "a" ASC, "b"
        // DESC.
        orderBy.append('"').append(columnName).append('"').append(desc ? " DESC" : " ASC");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The statement selecting what (e.g. "*" or "COUNT(*)") with this selector's conditions. */
    public SqlInfo toSqlInfo(String what) {
        SqlInfo info = new SqlInfo();
        StringBuilder sql = new StringBuilder("SELECT ").append(what).append(" FROM \"")
                .append(TableInfo.get(entityType).tableName).append('"');
        // An empty builder adds no WHERE and binds nothing.
        if (whereBuilder != null && whereBuilder.getWhereItemSize() > 0) {
            sql.append(" WHERE ").append(whereBuilder.toString());
            for (Object arg : whereBuilder.getArgs()) {
                info.addBindArg(arg);
            }
        }
        if (orderBy.length() > 0) {
            sql.append(" ORDER BY ").append(orderBy);
        }
        // limit 10 with offset 20 gives LIMIT 10 OFFSET 20; with no limit, offset 5 becomes LIMIT
        // -1 OFFSET 5, because SQLite needs LIMIT before OFFSET and reads a negative limit as
        // none.
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        } else if (offset > 0) {
            sql.append(" LIMIT -1 OFFSET ").append(offset);
        }
        info.setSql(sql.toString());
        return info;
    }
}
