package velrato.android.common.structure.data.db;

/**
 * Wraps a finished SQL statement for rawQuery; surrounding blanks are trimmed.
 */
public class SqlQueryBuilder {

    private String query = "";

    public SqlQueryBuilder with(String query) {
        this.query = query == null ? "" : query.trim();
        return this;
    }

    public SqlQuery build() {
        return new SqlQuery(query);
    }

    public static class SqlQuery {
        public final String query;

        public SqlQuery(String query) {
            this.query = query;
        }
    }
}
