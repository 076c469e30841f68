/*
 * Declares the four calls of a shared service, each returning a string-keyed map; three of them
 * take their parameters as a loosely typed map.
 */
package kd.swc.hpdi.mservice.api;

import java.util.Map;

import kd.bos.dataentity.OperateOption;

public interface IShareService {

    Map<String, Object> invokeOperation(String pageId, String opkey, OperateOption operateOption);

    Map<String, Object> getButtonViewByActivityId(Map<String, Object> map);

    Map<String, Object> refreshStatus(Map<String, Object> map);

    Map<String, Object> queryCountDownMap(Map<String, Object> paramsMap);
}
