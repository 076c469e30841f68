/*
 * Tests ShareService against the in-memory stubs. Each test saves records through
 * BusinessDataServiceHelper or registers views in SessionManager, then compares the maps the
 * service returns. Both stubs keep static state, so records and views from one test stay visible
 * to the others.
 */
package kd.swc.hpdi.mservice;

import static com.google.common.collect.ImmutableMap.of;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mvc.SessionManager;
import kd.bos.mvc.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import org.junit.Test;

public class ShareServiceTest {

    private final ShareService service = new ShareService();

    /**
     * Builds a record with an id and one other field; it serves for bills, their entries and pay
     * nodes.
     */
    private static DynamicObject record(Object id, String name, Object value) {
        DynamicObject record = new DynamicObject();
        record.set("id", id);
        record.set(name, value);
        return record;
    }

    @Test
    public void invokeOperation() {
        SessionManager.getCurrent().addView("page", new FormView());
        // The stub view records each invoked key, so "audit" comes back under acts, while a page
        // id with no registered view yields an empty map.
        assertEquals(asList("audit"), service.invokeOperation("page", "audit", null).get("acts"));
        assertEquals(of(), service.invokeOperation("closed", "audit", null));
    }

    @Test
    public void getButtonViewByActivityId() {
        // An Integer activityId with activityNumber hpdi_summaryvbill gives the
        // hpdi_sumvbillview_ssc form with no buttons, while a non-numeric id with no number fails.
        assertEquals(of("showform", "hpdi_sumvbillview_ssc", "buttons", asList(), "customParams", of()), service
                .getButtonViewByActivityId(of("activityId", 5, "activityNumber", "hpdi_summaryvbill")).get("data"));
        assertEquals(false, service.getButtonViewByActivityId(of("activityId", "x")).get("success"));
    }

    @Test
    public void refreshStatus() {
        DynamicObject[] bills = new DynamicObject[3];
        for (int i = 0; i < 3; i++) {
            // Bill i has i of its two entries marked "1", so the expected statuses are "0", "1"
            // and "2" in turn.
            bills[i] = record(i, "entryentity", asList(record(0, "transstatus", i > 0 ? "1" : "0"),
                    record(0, "transstatus", i > 1 ? "1" : "0")));
        }
        BusinessDataServiceHelper.save("hpdi_bizdatabill", bills);
        assertEquals(true, service.refreshStatus(of("listSelectedData", asList(0L, 1L, 2L))).get("success"));
        for (int i = 0; i < 3; i++) {
            // The stub store hands back the same objects that were saved, so the refreshed status
            // is read straight from the local array.
            assertEquals(String.valueOf(i), bills[i].get("transstatus"));
        }
        // A String where a list of ids is expected makes the call report failure.
        assertEquals(false, service.refreshStatus(of("listSelectedData", "1")).get("success"));
    }

    @Test
    public void queryCountDownMap() {
        long now = System.currentTimeMillis();
        // 93790000 ms is 1563 whole minutes, which is 1 day, 2 hours and 3 minutes; node 12 ended
        // a second ago, so b2 is absent from data.
        BusinessDataServiceHelper.save("hpdi_paynode", record(11L, "endtime", new Date(now + 93790000L)),
                record(12L, "endtime", new Date(now - 1000L)));
        assertEquals(of("success", true, "data", of("b1", "1天2小时3分钟")), service.queryCountDownMap(of("paramsList",
                asList(of("id", "b1", "paynodeid", 11L), of("id", "b2", "paynodeid", 12L)))));
        // A map with no paramsList makes the call fail.
        assertEquals(false, service.queryCountDownMap(of()).get("success"));
    }
}
