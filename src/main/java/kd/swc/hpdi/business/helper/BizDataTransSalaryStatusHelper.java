/*
 * Recomputes each loaded bill's transstatus from its entries and saves all the bills back in one
 * call: "0" if no entry is marked "1", "1" if some are, and "2" if every entry is.
 */
package kd.swc.hpdi.business.helper;

import java.util.List;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class BizDataTransSalaryStatusHelper {

    public static void refreshBizDataBillTransStatus(List<Long> billIds) {
        DynamicObject[] bills = BusinessDataServiceHelper.load(billIds.toArray(), "hpdi_bizdatabill");
        for (DynamicObject bill : bills) {
            List<DynamicObject> entries = (List<DynamicObject>) bill.get("entryentity");
            long pushed = entries.stream().filter(entry -> "1".equals(entry.get("transstatus"))).count();
            // A bill with an empty entry list counts as none pushed, so it gets "0".
            bill.set("transstatus", pushed == 0 ? "0" : pushed < entries.size() ? "1" : "2");
        }
        BusinessDataServiceHelper.save("hpdi_bizdatabill", bills);
    }
}
