/*
 * Collects the ids of all tax system rows whose enable column holds "1"; the list is empty, not
 * null, when none is enabled.
 */
package kd.taxc.itp.business.taxationsys;

import java.util.ArrayList;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class ItpTaxationsysCommonBusiness {
    public static List<Long> queryValidTaxationsys() {
        List<Long> ids = new ArrayList<>();
        try (DataSet dataSet = DB.queryDataSet(ItpTaxationsysCommonBusiness.class.getName(), DBRoute.of("taxc"),
                "select id from t_itp_taxationsys where enable = ?", "1")) {
            for (Row row : dataSet) {
                ids.add(row.getLong("id"));
            }
        }
        return ids;
    }
}
