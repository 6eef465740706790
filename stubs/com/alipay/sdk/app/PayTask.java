/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android), which no registry here serves.
 * It calls no payment service and never pays: payV2 answers, in Alipay's result format, that the
 * user cancelled (resultStatus 6001), so no order is ever paid through it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Pays the signed order; blocks the calling thread, so it is called off the main thread.
     * Returns the result's fields resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
