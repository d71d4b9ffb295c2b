package velrato.android.common.structure.data.db;

import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a SELECT statement part by part ("SELECT * FROM t WHERE c = 'x' LIMIT 1").
 * Values given to {@link #equalTo} are quoted and escaped.
 */
public class QueryBuilder {

    public final List<String> parts = new ArrayList<>();

    private final List<String> args = new ArrayList<>();

    public QueryBuilder() {
        parts.add("SELECT *");
    }

    public QueryBuilder keyword(String keyword) {
        parts.add(keyword);
        return this;
    }

    public QueryBuilder tables(String[] tables) {
        parts.add(String.join(", ", tables));
        return this;
    }

    public QueryBuilder addTables(String[] tables) {
        return tables(tables);
    }

    /** Compares with a bound parameter: "= ?", the value going to the query's arguments. */
    public QueryBuilder addArgument(Object value) {
        parts.add("= ?");
        args.add(String.valueOf(value));
        return this;
    }

    public QueryBuilder equalTo(Object value) {
        parts.add("= " + (value instanceof Number ? value.toString() : DatabaseUtils.sqlEscapeString(String.valueOf(value))));
        return this;
    }

    public QueryBuilder limit(int limit) {
        parts.add("LIMIT " + limit);
        return this;
    }

    public Query build() {
        return new Query(String.join(" ", parts), args.toArray(new String[0]));
    }

    public static class Query {
        public final String sql;
        public final String[] args;

        public Query(String sql) {
            this(sql, new String[0]);
        }

        public Query(String sql, String[] args) {
            this.sql = sql;
            this.args = args;
        }
    }
}
