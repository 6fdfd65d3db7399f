/*
 * Drives the declaration-report service through JSON requests. Base data inserted once supplies an
 * enabled and a disabled tax system, tax orgs, tax-loss settings and plans. The tests check one
 * stored draft, the refusal of an overlapping period, and the message from each failing check.
 * Drafts saved by one test stay in the shared database.
 */
package kd.taxc.itp.mservice.declare;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.taxc.itp.mservice.api.declare.ItpDeclareReportService;
import kd.taxc.itp.servicehelper.ServiceFactory;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ItpDeclareReportServiceImplTest {
    private static final DBRoute ROUTE = DBRoute.of("taxc");

    @BeforeAll
    static void baseData() {
        // Tax system 1 is enabled and tax system 2 is not, which gives the case that expects no
        // usable tax system.
        DB.executeBatch(ROUTE, "insert into t_itp_taxationsys values (?, ?)", Arrays.asList(new Object[]{1, "1"}, new Object[]{2, "0"}));
        // Orgs 200 to 204 are tax orgs of app itp; org 299 is left out for the missing-org case.
        DB.executeBatch(ROUTE, "insert into t_itp_taxorg values (?, 'itp', '')", Arrays.asList(new Object[]{200}, new Object[]{201},
                new Object[]{202}, new Object[]{203}, new Object[]{204}));
        // Org 201 gets no tax-loss setting, so it fails that check; the other orgs get one valid
        // from 2020 to 2030.
        DB.executeBatch(ROUTE, "insert into t_itp_taxloss values (?, 1, 5, '2020-01-01', '2030-12-31')", Arrays.asList(
                new Object[]{200}, new Object[]{202}, new Object[]{203}, new Object[]{204}));
        // Org 200 gets a quarterly plan ("season"), 203 a monthly plan and 204 a yearly plan, all
        // of type jtzt for 2024. Org 202 gets none, and because no plan is of type bdzt, sdsjt_bd
        // fails the plan check for org 200.
        DB.executeBatch(ROUTE, "insert into t_itp_jtplan values (?, ?, 1, '3', 'jtzt', ?, 'east', '2024-01-01', '2024-12-31')",
                Arrays.asList(new Object[]{200, 200, "season"}, new Object[]{203, 203, "month"}, new Object[]{204, 204, "year"}));
    }

    private static Map<?, ?> generate(String orgId, long taxsystem, String category, String skssqq, String skssqz) {
        String request = String.format("{\"orgId\":\"%s\",\"taxsystem\":%d,\"category\":\"%s\",\"skssqq\":\"%s\",\"skssqz\":\"%s\"}",
                orgId, taxsystem, category, skssqq, skssqz);
        ItpDeclareReportService service = (ItpDeclareReportService) ServiceFactory.getService("AccrualService");
        return SerializationUtils.fromJsonString(service.generate(request), Map.class);
    }

    @Test
    void storesADraftAndRefusesAnOverlappingPeriod() {
        // July to September is one quarter, matching org 200's seasonal plan.
        Map<?, ?> result = generate("200", 1, "sdsjt", "2024-07-01", "2024-09-30");
        assertEquals(true, result.get("success"), String.valueOf(result));
        Object id = ((Map<?, ?>) result.get("data")).get("id");
        try (DataSet dataSet = DB.queryDataSet("test", ROUTE, "select orgid, type, skssqz from itp_sdsjt_draft where id = ?", id)) {
            Row row = dataSet.iterator().next();
            assertEquals("200 jtzt 2024-09-30", row.getString("orgid") + " " + row.getString("type") + " " + row.getString("skssqz"));
        }
        // August to October overlaps the stored July–September draft, so the request is refused
        // with the overlap message, and the response still echoes the requested start date.
        result = generate("200", 1, "sdsjt", "2024-08-01", "2024-10-31");
        assertEquals("计提底稿的计提期间不允许存在交集。", result.get("message"));
        assertEquals("2024-08-01", ((Map<?, ?>) result.get("data")).get("skssqq"));
        // October to December begins after the first draft ends, so it is accepted.
        assertEquals(true, generate("200", 1, "sdsjt", "2024-10-01", "2024-12-31").get("success"));
    }

    /**
     * Each row gives a failing input and its expected message: a blank category and an unknown
     * category first, then one row per check. The last four rows cover the period rules under
     * monthly, quarterly and yearly plans.
     */
    @ParameterizedTest
    @CsvSource({
            "200, 1, '', 2024-01-01, 2024-03-31, 请求参数不能为空。",
            "200, 1, sdsjt_x, 2024-01-01, 2024-03-31, 无可用底稿生成服务。",
            "299, 1, sdsjt, 2024-01-01, 2024-03-31, 请维护当前组织信息。",
            "200, 2, sdsjt, 2024-01-01, 2024-03-31, 未找到可用的税收制度。",
            "201, 1, sdsjt, 2024-01-01, 2024-03-31, 当前税务组织未维护税亏设置或不在有效期内，请维护后再编制。",
            "202, 1, sdsjt, 2024-01-01, 2024-03-31, 未找到可用的计提方案。",
            "200, 1, sdsjt_bd, 2024-01-01, 2024-03-31, 未找到可用的计提方案。",
            "203, 1, sdsjt, 2024-01-01, 2024-02-29, 当前计提方案下此计提期间不正确。",
            "200, 1, sdsjt, 2024-01-01, 2024-02-29, 当前计提方案下此计提期间不正确。",
            "204, 1, sdsjt, 2024-01-01, 2024-03-31, 当前计提方案下此计提期间不正确。",
            "204, 1, sdsjt, 2024-01-02, 2024-12-31, 当前计提方案下此计提期间不正确。"
    })
    void refusesARequestThatFailsACheck(String orgId, long taxsystem, String category, String skssqq, String skssqz, String message) {
        Map<?, ?> result = generate(orgId, taxsystem, category, skssqq, skssqz);
        assertEquals(false, result.get("success"));
        assertEquals(message, result.get("message"));
    }
}
