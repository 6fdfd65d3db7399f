package kd.taxc.itp.business.papers;

import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.taxc.bdtaxr.common.util.date.DateUtils;

public class ItpTaxLossDraftBussiness {
    /**
     * The earliest year whose loss may still be offset: the year of endDate less the carry-forward years of
     * the tax-loss setting valid on endDate; null when no setting is valid then.
     */
    public static Integer calculate(Long orgId, Long taxSystemId, Date endDate) {
        try (DataSet dataSet = DB.queryDataSet(ItpTaxLossDraftBussiness.class.getName(), DBRoute.of("taxc"),
                "select years from t_itp_taxloss where orgid = ? and taxsystem = ? and validfrom <= ? and validto >= ?",
                orgId, taxSystemId, endDate, endDate)) {
            for (Row row : dataSet) {
                return Integer.parseInt(DateUtils.format(endDate, "yyyy")) - row.getInteger("years");
            }
        }
        return null;
    }
}
