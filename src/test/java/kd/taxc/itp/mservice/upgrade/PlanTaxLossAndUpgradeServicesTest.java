/*
 * Tests three services against rows inserted into the shared database: plan lookup for a period,
 * the earliest tax-loss year from the setting valid on a date, and an upgrade that sets the
 * administrator on fetch items and reports how many rows it changed.
 */
package kd.taxc.itp.mservice.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;
import java.util.Date;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.bos.service.upgrade.IUpgradeService;
import kd.bos.service.upgrade.UpgradeResult;
import kd.taxc.bdtaxr.common.util.date.DateUtils;
import kd.taxc.itp.mservice.provision.ItpJtPlanServiceImpl;
import kd.taxc.itp.mservice.taxloss.ItpTaxLossDraftImpl;
import kd.taxc.itp.servicehelper.ServiceFactory;

import org.junit.jupiter.api.Test;

class PlanTaxLossAndUpgradeServicesTest {
    private static final DBRoute ROUTE = DBRoute.of("taxc");

    private static Date date(String text) {
        return DateUtils.stringToDate(text, "yyyy-MM-dd");
    }

    @Test
    void givesThePeriodAndTaxAreaGroupOfTheCoveringPlan() {
        // Org 300 gets two 2024 plans: id 300 for tax type "3" (season, east) and id 301 for tax
        // type "5" (month, west).
        DB.executeBatch(ROUTE, "insert into t_itp_jtplan values (?, 300, 1, ?, 'jtzt', ?, ?, '2024-01-01', '2024-12-31')",
                Arrays.asList(new Object[]{300, "3", "season", "east"}, new Object[]{301, "5", "month", "west"}));
        ItpJtPlanServiceImpl service = (ItpJtPlanServiceImpl) ServiceFactory.getService("itpJtPlanServiceImpl");
        assertEquals("season", service.getProvisionPeriod(300L, 1L, 5L, "jtzt", date("2024-01-01"), date("2024-03-31")));
        // Tax type 5 selects plan 301, whose tax area group is west.
        assertEquals("west", ItpJtPlanServiceImpl.getProvisionTaxareagroup(300L, 1L, 5L, "jtzt", date("2024-04-01"), date("2024-06-30")));
        // The period runs past the end of 2024, so no plan covers it and null is expected.
        assertNull(service.getProvisionPeriod(300L, 1L, 3L, "jtzt", date("2024-10-01"), date("2025-03-31")));
    }

    @Test
    void givesTheEarliestTaxLossYearOnlyWithinAValidSetting() {
        // Two successive settings for org 300: five years through 2023, then eight years for 2024
        // and 2025.
        DB.executeBatch(ROUTE, "insert into t_itp_taxloss values (300, 1, ?, ?, ?)", Arrays.asList(
                new Object[]{5, "2020-01-01", "2023-12-31"}, new Object[]{8, "2024-01-01", "2025-12-31"}));
        // On 2024-03-31 the eight-year setting applies, so the result is 2024 − 8 = 2016.
        assertEquals(2016, ItpTaxLossDraftImpl.calculate(300L, 1L, date("2024-03-31")));
        // On 2023-12-31 the five-year setting applies, so the result is 2023 − 5 = 2018.
        assertEquals(2018, ItpTaxLossDraftImpl.calculate(300L, 1L, date("2023-12-31")));
        // No setting covers 2026, so the result is null.
        assertNull(ItpTaxLossDraftImpl.calculate(300L, 1L, date("2026-01-01")));
    }

    @Test
    void setsTheAdministratorOnSystemFetchItemsAndCountsThem() {
        // Compared with the expected rows, only fids 1 to 3 change: fid 1's creator, and the
        // modifier of fids 2 and 3, become 1. Fid 4 already has creator 1, and fid 5 has "0" in
        // its last value. That makes the count 3.
        DB.executeBatch(ROUTE, "insert into t_itp_fetchitem values (?, ?, ?, ?)", Arrays.asList(
                new Object[]{1, 5, 7, "1"}, new Object[]{2, 1, null, "1"}, new Object[]{3, 1, 13466739L, "1"},
                new Object[]{4, 1, 7, "1"}, new Object[]{5, 5, 0, "0"}));
        IUpgradeService service = (IUpgradeService) ServiceFactory.getService("itpFetchItemUpgradeServiceImpl");
        UpgradeResult result = service.beforeExecuteSqlWithResult("1.0", "1", "taxc", "upgrade.sql");
        assertEquals("升级成功：3", result.getLog());
        StringBuilder rows = new StringBuilder();
        try (DataSet dataSet = DB.queryDataSet("test", ROUTE, "select fcreatorid, fmodifierid from t_itp_fetchitem order by fid")) {
            for (Row row : dataSet) {
                rows.append(row.getLong("fcreatorid")).append('/').append(row.getLong("fmodifierid")).append(' ');
            }
        }
        assertEquals("1/7 1/1 1/1 1/7 5/0 ", rows.toString());
    }
}
