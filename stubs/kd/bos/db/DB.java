// Stand-in for the platform's database access: JDBC on one H2 database, whose URL is the system
// property db.url (in memory when unset). The first use creates the tables.
package kd.bos.db;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;

public class DB {
    private static Connection connection;

    private static Connection connection() throws SQLException {
        if (connection == null) {
            connection = DriverManager.getConnection(System.getProperty("db.url", "jdbc:h2:mem:taxc;DB_CLOSE_DELAY=-1"));
            try (Statement statement = connection.createStatement()) {
                statement.execute("CREATE TABLE IF NOT EXISTS bos_entityobject (id VARCHAR(100) PRIMARY KEY, name VARCHAR(255))");
                statement.execute("RUNSCRIPT FROM 'classpath:/itp-schema.sql'");
            }
        }
        return connection;
    }

    /**
     * This stub ignores algoKey and route: every query runs on its single H2 connection with the
     * SQL as written, whereas the platform chooses the database by route.
     */
    public static synchronized DataSet queryDataSet(String algoKey, DBRoute route, String sql, Object... params) {
        try (PreparedStatement statement = connection().prepareStatement(sql)) {
            bind(statement, params);
            List<Row> rows = new ArrayList<>();
            try (ResultSet resultSet = statement.executeQuery()) {
                ResultSetMetaData meta = resultSet.getMetaData();
                while (resultSet.next()) {
                    Map<String, Object> values = new HashMap<>();
                    for (int i = 1; i <= meta.getColumnCount(); i++) {
                        values.put(meta.getColumnLabel(i).toLowerCase(), resultSet.getObject(i));
                    }
                    rows.add(new Row(values));
                }
            }
            return new DataSet(rows);
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    public static synchronized int[] executeBatch(DBRoute route, String sql, List<Object[]> params) {
        try (PreparedStatement statement = connection().prepareStatement(sql)) {
            for (Object[] row : params) {
                bind(statement, row);
                statement.addBatch();
            }
            return statement.executeBatch();
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    private static void bind(PreparedStatement statement, Object[] values) throws SQLException {
        for (int i = 0; i < values.length; i++) {
            statement.setObject(i + 1, values[i]);
        }
    }

    /** The next number of a sequence of this database, made on first use; for ids and bill numbers. */
    public static synchronized long nextValue(String sequence) {
        try (Statement statement = connection().createStatement()) {
            statement.execute("CREATE SEQUENCE IF NOT EXISTS " + sequence);
            try (ResultSet resultSet = statement.executeQuery("SELECT NEXT VALUE FOR " + sequence)) {
                resultSet.next();
                return resultSet.getLong(1);
            }
        } catch (SQLException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
