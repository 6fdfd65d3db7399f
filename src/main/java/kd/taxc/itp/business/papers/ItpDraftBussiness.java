package kd.taxc.itp.business.papers;

import java.util.Arrays;
import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class ItpDraftBussiness {
    /**
     * Whether a draft of that org, tax system, type and category overlaps the period; a draft of exactly the
     * same period counts unless excludeSamePeriod.
     */
    public static boolean isAnIntersection(String mainTable, Long orgId, Long taxsystem, Date skssqq, Date skssqz,
                                           String type, String category, boolean excludeSamePeriod) {
        String sql = "select id from " + mainTable + " where orgid = ? and taxsystem = ? and type = ? and category = ?"
                + " and skssqq <= ? and skssqz >= ?" + (excludeSamePeriod ? " and not (skssqq = ? and skssqz = ?)" : "");
        Object[] params = {orgId, taxsystem, type, category, skssqz, skssqq, skssqq, skssqz};
        try (DataSet dataSet = DB.queryDataSet(ItpDraftBussiness.class.getName(), DBRoute.of("taxc"), sql,
                excludeSamePeriod ? params : Arrays.copyOf(params, 6))) {
            return dataSet.iterator().hasNext();
        }
    }
}
