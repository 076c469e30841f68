/*
 * Formats the time left before an end date as days, hours and minutes, or returns an empty string
 * if there is no end date or it has already passed.
 */
package kd.swc.hpdi.business.helper;

import java.util.Date;

import kd.bos.dataentity.resource.ResManager;

public class BizDataHelper {

    public static String getCountDownByTime(Date endTime, Date nowDate) {
        if (endTime == null || !endTime.after(nowDate)) {
            return "";
        }
        // The remainder is cut to whole minutes; for example, 1563 minutes gives 1 day, 2 hours
        // and 3 minutes.
        long minutes = (endTime.getTime() - nowDate.getTime()) / 60000L;
        return ResManager.loadKDString("{0}天{1}小时{2}分钟", "BizDataHelper_0", "swc-hpdi-business",
                minutes / 1440, minutes / 60 % 24, minutes % 60);
    }
}
