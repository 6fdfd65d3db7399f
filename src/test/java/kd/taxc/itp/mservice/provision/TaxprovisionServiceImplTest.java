/*
 * Sends a two-bill JSON array to the provision service and checks that each bill gets a distinct
 * number keyed by its entity number, that both rows are stored, and that a null request gives a
 * fixed failure JSON.
 */
package kd.taxc.itp.mservice.provision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kd.bos.algo.DataSet;
import kd.bos.algo.Row;
import kd.bos.dataentity.serialization.SerializationUtils;
import kd.bos.db.DB;
import kd.bos.db.DBRoute;
import kd.taxc.itp.mservice.api.provision.TaxprovisionService;
import kd.taxc.itp.servicehelper.ServiceFactory;

import org.junit.jupiter.api.Test;

class TaxprovisionServiceImplTest {
    @Test
    void numbersAndStoresEachBillAndRefusesNull() {
        // Registers a display name for the entity, so the first bill's stored source draft type
        // reads as "provision draft".
        DB.executeBatch(DBRoute.of("taxc"), "insert into bos_entityobject values (?, ?)",
                Collections.singletonList(new Object[]{"itp_sdsjt_draft", "provision draft"}));
        TaxprovisionService service = ServiceFactory.getService(TaxprovisionService.class);
        // The second bill has no start date or entity type and supplies its source draft type
        // directly.
        Map<?, ?> result = SerializationUtils.fromJsonString(service.createTaxprovision("["
                + "{\"taxorg\":100,\"startdate\":\"2024-01-01\",\"total\":1250.5,\"entitytype\":\"itp_sdsjt_draft\",\"entitynumber\":\"D-1\"},"
                + "{\"taxorg\":100,\"entitynumber\":\"D-2\",\"sourcedrafttype\":\"manual\"}]"), Map.class);
        List<?> numbers = (List<?>) result.get("data");
        String first = (String) ((Map<?, ?>) numbers.get(0)).get("D-1");
        assertNotEquals(((Map<?, ?>) numbers.get(1)).get("D-2"), first);
        try (DataSet dataSet = DB.queryDataSet("test", DBRoute.of("taxc"),
                "select billno, sourcedrafttype, startdate, billstatus from itp_proviston_taxes order by billno")) {
            StringBuilder rows = new StringBuilder();
            for (Row row : dataSet) {
                rows.append(row.getString("billno")).append(' ').append(row.getString("sourcedrafttype")).append(' ')
                        .append(row.getString("startdate")).append(' ').append(row.getString("billstatus")).append(';');
            }
            // The assertion expects the first bill's number to sort first. Both bills are expected
            // to have status A, and the second bill's missing start date to be stored as null.
            assertEquals(first + " provision draft 2024-01-01 A;" + ((Map<?, ?>) numbers.get(1)).get("D-2") + " manual null A;", rows.toString());
        }
        // Field order is part of the expected string, so the failure must serialise exactly in
        // this form.
        assertEquals("{\"success\":false,\"message\":\"参数不能为空。\",\"data\":null}", service.createTaxprovision("null"));
    }
}
