// Stand-in for the platform's data loading: an entity is the table of the same name in DB.
package kd.bos.servicehelper;

import java.util.Iterator;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class BusinessDataServiceHelper {
    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }

    /**
     * Unlike the platform's cached load, this stub queries the table on every call and stores each
     * selected value as a string.
     */
    public static DynamicObject loadSingleFromCache(Object pk, String entityName, String selectProperties) {
        String[] properties = selectProperties.split(",");
        DataSet dataSet = DB.queryDataSet("loadSingle", DBRoute.of(entityName),
                "select " + selectProperties + " from " + entityName + " where id = ?", pk);
        Iterator<Row> rows = dataSet.iterator();
        if (!rows.hasNext()) {
            return null;
        }
        Row row = rows.next();
        DynamicObject object = new DynamicObject(entityName);
        object.set("id", pk);
        for (String property : properties) {
            object.set(property.trim(), row.getString(property.trim().toLowerCase()));
        }
        return object;
    }
}
