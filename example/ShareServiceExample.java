// Plays the host platform's part: opens a page, saves data and calls each job.
import static com.google.common.collect.ImmutableMap.of;
import static java.util.Arrays.asList;

import java.util.Date;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.mvc.SessionManager;
import kd.bos.mvc.form.FormView;
import kd.bos.servicehelper.BusinessDataServiceHelper;
import kd.swc.hpdi.mservice.ShareService;
import kd.swc.hpdi.mservice.api.IShareService;

public class ShareServiceExample {

    public static void main(String[] args) {
        // Registers a view under "page1" so the service's invokeOperation("page1", ...) can find
        // it through the shared SessionManager.
        SessionManager.getCurrent().addView("page1", new FormView());
        DynamicObject pushed = new DynamicObject();
        pushed.set("transstatus", "1");
        // Bill 1001 has two entries and only one is marked "1", the mixed case that the test
        // expects to yield transstatus "1".
        DynamicObject bill = new DynamicObject();
        bill.set("id", 1001L);
        bill.set("entryentity", asList(pushed, new DynamicObject()));
        BusinessDataServiceHelper.save("hpdi_bizdatabill", bill);
        DynamicObject payNode = new DynamicObject();
        payNode.set("id", 2001L);
        // Slightly under 25 hours remain when the call runs, so the whole-minute countdown comes
        // to 1499 minutes: 1天0小时59分钟.
        payNode.set("endtime", new Date(System.currentTimeMillis() + 25 * 3600000L));
        BusinessDataServiceHelper.save("hpdi_paynode", payNode);

        IShareService service = new ShareService();
        System.out.println(service.invokeOperation("page1", "save", null));
        System.out.println(service.getButtonViewByActivityId(of("activityId", "1", "activityNumber", "hpdi_summaryvbill")));
        // The bill printed here is the same object the in-memory store holds, so the status set by
        // the refresh shows on this local reference.
        System.out.println(service.refreshStatus(of("listSelectedData", asList(1001L))) + " transstatus=" + bill.get("transstatus"));
        System.out.println(service.queryCountDownMap(of("paramsList", asList(of("id", "1001", "paynodeid", 2001L)))));
    }
}
