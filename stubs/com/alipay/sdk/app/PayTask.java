// Stand-in for the Alipay SDK (com.alipay.sdk): there is no Alipay here, so every payment answers
// unpaid, with the status a user cancel gives ("6001"). Written from this project's calls.
package com.alipay.sdk.app;

import android.app.Activity;

import com.alipay.sdk.util.H5PayResultModel;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String CANCELED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", CANCELED);
        result.put("result", "");
        result.put("memo", "payment canceled");
        return result;
    }

    /** Order info of an Alipay H5 pay URL; none is recognised here. */
    public String fetchOrderInfoFromH5PayUrl(String url) {
        return null;
    }

    public H5PayResultModel h5Pay(String orderInfo, boolean showLoading) {
        return new H5PayResultModel(CANCELED, "");
    }
}
