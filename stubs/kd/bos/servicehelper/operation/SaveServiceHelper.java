// Stand-in for the platform's save operation: inserts each object as a new row of its entity's table.
package kd.bos.servicehelper.operation;

import java.util.Collections;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class SaveServiceHelper {
    public static DynamicObject[] save(DynamicObject[] objects) {
        for (DynamicObject object : objects) {
            object.set("id", DB.nextValue("bos_id"));
            Map<String, Object> values = object.getValues();
            String sql = "insert into " + object.getEntityName() + " (" + String.join(",", values.keySet())
                    + ") values (" + String.join(",", Collections.nCopies(values.size(), "?")) + ")";
            DB.executeBatch(DBRoute.of(object.getEntityName()), sql, Collections.singletonList(values.values().toArray()));
        }
        return objects;
    }
}
