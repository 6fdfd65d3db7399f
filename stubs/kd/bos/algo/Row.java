// Stand-in for the platform's row: column values by lower-case name.
package kd.bos.algo;

import java.util.Map;

public class Row {
    private final Map<String, Object> values;

    public Row(Map<String, Object> values) {
        this.values = values;
    }

    public Long getLong(String column) {
        Object value = values.get(column);
        return value == null ? null : ((Number) value).longValue();
    }

    public Integer getInteger(String column) {
        Object value = values.get(column);
        return value == null ? null : ((Number) value).intValue();
    }

    public String getString(String column) {
        Object value = values.get(column);
        return value == null ? null : value.toString();
    }
}
