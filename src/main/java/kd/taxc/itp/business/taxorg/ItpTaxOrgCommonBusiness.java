package kd.taxc.itp.business.taxorg;

import kd.bos.algo.DataSet;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

import org.apache.commons.lang3.StringUtils;

public class ItpTaxOrgCommonBusiness {
    /**
     * True when the org is not maintained as a tax org of the app and, unless taxType is blank, of that tax type.
     */
    public static boolean check(String orgId, String appCode, String taxType) {
        String sql = "select orgid from t_itp_taxorg where orgid = ? and appcode = ?";
        try (DataSet dataSet = StringUtils.isBlank(taxType)
                ? DB.queryDataSet(ItpTaxOrgCommonBusiness.class.getName(), DBRoute.of("taxc"), sql, orgId, appCode)
                : DB.queryDataSet(ItpTaxOrgCommonBusiness.class.getName(), DBRoute.of("taxc"), sql + " and taxtype = ?", orgId, appCode, taxType)) {
            return !dataSet.iterator().hasNext();
        }
    }
}
