/*
 * Exposes a remote service whose methods each take and return plain maps, so callers read a status
 * flag and data instead of catching exceptions. invokeOperation finds a form view in the current
 * session by page id, runs an operation on it and returns the operation result with the client
 * actions it queued. getButtonViewByActivityId builds display info for one activity number.
 * refreshStatus hands selected bill ids to a status helper. queryCountDownMap turns pay-node times
 * into countdown strings keyed by id. The class holds no state besides its shared logger.
 */
package kd.swc.hpdi.mservice;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.IClientViewProxy;
import kd.bos.form.IFormView;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.mvc.SessionManager;
import kd.swc.hpdi.business.helper.BizDataHelper;
import kd.swc.hpdi.business.helper.BizDataTransSalaryStatusHelper;
import kd.swc.hpdi.business.util.HPDIServiceUtils;
import kd.swc.hpdi.mservice.api.IShareService;
import kd.swc.hsbp.common.util.SWCStringUtils;

public class ShareService implements IShareService {

    private static final Log logger = LogFactory.getLog(ShareService.class);


    /**
     * 在指定页面上执行操作，返回操作结果和客户端指令
     */
    @Override
    public Map<String, Object> invokeOperation(String pageId, String opkey, OperateOption operateOption) {
        // Sized for exactly the two keys put at the end.
        Map<String, Object> resultMap = new HashMap<String, Object>(2);
        IFormView formView = SessionManager.getCurrent().getView(pageId);
        // A missing view returns an empty map with neither key, so callers must check for the keys
        // before reading them.
        if (formView == null) {
            return Collections.emptyMap();
        }
        OperationResult operationResult;
        // A null option selects the one-argument overload instead of passing null through.
        if (operateOption == null) {
            operationResult = formView.invokeOperation(opkey);
        } else {
            operationResult = formView.invokeOperation(opkey, operateOption);
        }
        // Defaults to an empty list when the view has no client proxy, so a non-empty result
        // always carries the "acts" key.
        List<Object> acts = new ArrayList<Object>(0);
        IClientViewProxy clientViewProxy = formView.getService(IClientViewProxy.class);
        if (clientViewProxy != null) {
            acts = clientViewProxy.getActionResult();
        }
        resultMap.put("operationResult", operationResult);
        resultMap.put("acts", acts);
        return resultMap;
    }

    /**
     * 获取流程页面信息
     */
    @Override
    public Map<String, Object> getButtonViewByActivityId(Map<String, Object> map) {

        Map<String, Object> rpcResult = Maps.newHashMapWithExpectedSize(16);
        Map<String, Object> showInfoMap = Maps.newHashMapWithExpectedSize(16);

        // Long.valueOf throws for a non-numeric or missing activityId, because String.valueOf
        // turns a missing value into "null"; the catch then returns success false with no data.
        // For example, "abc" gives success false.
        try {
            // 校验活动ID是否为数字
            Long.valueOf(String.valueOf(map.get("activityId")));
            // A missing activityNumber becomes the string "null", which matches no form and leaves
            // the display info empty.
            String activityNumber = String.valueOf(map.get("activityNumber"));

            // 单据类型
            if ("hpdi_summaryvbill".equals(activityNumber)) {

                // The buttons list and customParams are put in empty; only the form number carries
                // information.
                String showFormNum = "hpdi_sumvbillview_ssc";

                showInfoMap.put("showform", showFormNum);
                // 页面按钮集合
                List<Map<String, Object>> buttonInfos = Lists.newArrayListWithCapacity(10);
                showInfoMap.put("buttons", buttonInfos);
                Map<String, Object> customParams = Maps.newHashMapWithExpectedSize(16);
                // 其他参数
                showInfoMap.put("customParams", customParams);
            }

            // Any other activity number still reports success true, with an empty data map.
            rpcResult.put("data", showInfoMap);
            rpcResult.put("success", Boolean.TRUE);

        } catch (Exception exception) {
            logger.error("invoke hpdi IHRCSDataPermissionService error", exception);
            rpcResult.put("success", Boolean.FALSE);
        }

        return rpcResult;

    }

    @Override
    public Map<String, Object> refreshStatus(Map<String, Object> map){
        Map<String, Object> rpcResult = Maps.newHashMapWithExpectedSize(16);

        try {
            // The cast does not check element types; any failure inside the helper is caught below
            // and reported as success false.
            List<Long> bizDataBillIdList = (List<Long>)map.get("listSelectedData");
            BizDataTransSalaryStatusHelper.refreshBizDataBillTransStatus(bizDataBillIdList);
            // Success and the message are set only after the helper returns normally.
            rpcResult.put("msg", ResManager.loadKDString("业务数据推送状态已成功刷新。","BizDataBillList_2",
                    "swc-hpdi-formplugin"));
            rpcResult.put("success", Boolean.TRUE);

        } catch (Exception exception) {
            logger.error("invoke hpdi refreshStatus error", exception);
            rpcResult.put("success", Boolean.FALSE);
        }

        return rpcResult;

    }

    @Override
    public Map<String, Object> queryCountDownMap(Map<String, Object> paramsMap){
        Map<String, Object> rpcResult = Maps.newHashMapWithExpectedSize(16);

        try {
            List<Map<String, Object>> paramsList = (List<Map<String, Object>>)paramsMap.get("paramsList");

            Map<String, Object> result = HPDIServiceUtils.queryPayNodeTimes(paramsList);

            // Unboxing throws if the helper result has no success flag, which the catch turns into
            // success false.
            boolean isSuccess = (Boolean)result.get("success");
            rpcResult.put("success", isSuccess);

            if (!isSuccess) {
                logger.error(MessageFormat.format("BizDataBillList-PayNodeHelper.queryPayNodeTimeBatch() exception:{0}", result.get("message")));
            } else {
                // Without data the reply has only the success flag and no "data" key.
                Object dataObj = result.get("data");
                if (dataObj != null) {
                    Map<String, String> idAndCountDownMap = new HashMap<>(16);
                    JSONArray data = (JSONArray) dataObj;
                    for (int j = 0; j < data.size(); j++) {
                        // If two rows share an id, the later row's countdown replaces the earlier
                        // one.
                        String returnedId= (String) data.getJSONObject(j).get("id");
                        Date endTime = (Date) data.getJSONObject(j).get("endtime");
                        Date startTime = (Date) data.getJSONObject(j).get("starttime");
                        logger.info(MessageFormat.format("BizDataBillList-result:startTime is {0}, endTime is {1}",startTime,endTime));
                        Date nowDate = new Date();
                        // Only the end time and the current time feed the countdown; the start
                        // time is only logged.
                        String countDownByTime  = BizDataHelper.getCountDownByTime(endTime, nowDate);
                        // Rows whose countdown is empty are left out, so their ids are absent from
                        // the returned map.
                        if (!SWCStringUtils.isEmpty(countDownByTime)){
                            idAndCountDownMap.put(returnedId,countDownByTime);
                        }
                    }
                    rpcResult.put("data",idAndCountDownMap);
                }
            }

        } catch (Exception exception) {
            logger.error("invoke hpdi refreshStatus error", exception);
            rpcResult.put("success", Boolean.FALSE);
        }

        return rpcResult;

    }



}
