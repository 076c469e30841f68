/*
 * Loads every pay node named by the params' paynodeid values in one batch. It then builds a JSON
 * array that pairs each param's id with its node's starttime and endtime. The reply map holds
 * success true and data, or success false and the exception message if any step throws, such as
 * when paramsList is null.
 */
package kd.swc.hpdi.business.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.BusinessDataServiceHelper;

public class HPDIServiceUtils {

    public static Map<String, Object> queryPayNodeTimes(List<Map<String, Object>> paramsList) {
        Map<String, Object> result = new HashMap<>(2);
        try {
            Map<String, DynamicObject> payNodes = new HashMap<>(16);
            for (DynamicObject payNode : BusinessDataServiceHelper.load(
                    paramsList.stream().map(params -> params.get("paynodeid")).toArray(), "hpdi_paynode")) {
                // Both this key and the lookup below use String.valueOf, so a paynodeid given as
                // Long 2001 or as "2001" matches the same node.
                payNodes.put(String.valueOf(payNode.get("id")), payNode);
            }
            JSONArray data = new JSONArray();
            for (Map<String, Object> params : paramsList) {
                DynamicObject payNode = payNodes.get(String.valueOf(params.get("paynodeid")));
                // A param whose pay node did not load is left out of data without raising an
                // error, so data can be shorter than paramsList.
                if (payNode != null) {
                    data.add(new JSONObject().fluentPut("id", params.get("id"))
                            .fluentPut("starttime", payNode.get("starttime")).fluentPut("endtime", payNode.get("endtime")));
                }
            }
            result.put("data", data);
            result.put("success", Boolean.TRUE);
        } catch (Exception exception) {
            result.put("success", Boolean.FALSE);
            result.put("message", exception.getMessage());
        }
        return result;
    }
}
