/*
 * Finds the provision plan whose validity covers a whole tax period for the given orgs, tax
 * system, tax type and account-set type, and returns it as a three-element list. The two
 * single-value getters both go through getPlanValue, which runs that query for one org and picks
 * one position from the list.
 */
package kd.taxc.itp.business.provision.jtplan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;

public class ItpJtPlanBussiness {
    /**
     * The plan of any of the orgs for that tax system, tax type and account-set type whose valid dates cover
     * the period, as [plan id, provision period, tax area group]; empty when there is none.
     */
    public static List<String> querySharePlanByOrgIdsAndTaxsystemZt(List<Long> orgIds, Long taxsystem, String taxType,
                                                                    String ztType, Date skssqq, Date skssqz) {
        // The org ids go first so their values line up with the in-list placeholders, followed by
        // the five remaining conditions in the same order as the SQL.
        List<Object> params = new ArrayList<>(orgIds);
        Collections.addAll(params, taxsystem, taxType, ztType, skssqq, skssqz);
        // One placeholder per org id, so two orgs give "in (?,?)".
        String sql = "select id, provisionperiod, taxareagroup from t_itp_jtplan where orgid in ("
                + String.join(",", Collections.nCopies(orgIds.size(), "?"))
                + ") and taxsystem = ? and taxtype = ? and zttype = ? and validfrom <= ? and validto >= ? order by id";
        try (DataSet dataSet = DB.queryDataSet(ItpJtPlanBussiness.class.getName(), DBRoute.of("taxc"), sql, params.toArray())) {
            // Only the first row is read, and rows are ordered by id, so when several plans match,
            // the lowest id wins.
            for (Row row : dataSet) {
                // The positions are fixed: 0 is the id, 1 the provision period and 2 the tax area
                // group; getPlanValue depends on this order.
                return Arrays.asList(row.getString("id"), row.getString("provisionperiod"), row.getString("taxareagroup"));
            }
        }
        return Collections.emptyList();
    }

    public static String getProvisionPeriod(Long orgId, Long taxationsysId, Long taxtype, String ztType, Date skssqq, Date skssqz) {
        return getPlanValue(1, orgId, taxationsysId, taxtype, ztType, skssqq, skssqz);
    }

    public static String getProvisionTaxareagroup(Long orgId, Long taxationsysId, Long categoryId, String zt, Date skssqq, Date skssqz) {
        return getPlanValue(2, orgId, taxationsysId, categoryId, zt, skssqq, skssqz);
    }

    private static String getPlanValue(int index, Long orgId, Long taxationsysId, Long taxtype, String ztType, Date skssqq, Date skssqz) {
        // The numeric tax type or category id is compared as text with the taxtype column.
        List<String> plan = querySharePlanByOrgIdsAndTaxsystemZt(Collections.singletonList(orgId), taxationsysId,
                String.valueOf(taxtype), ztType, skssqq, skssqz);
        // With index 1 this gives the provision period and with 2 the tax area group; it gives
        // null when no plan covers the period.
        return plan.isEmpty() ? null : plan.get(index);
    }
}
