// Stand-in for the Alipay SDK's PayTask. No payment can be made through the stand-in, so pay()
// answers as if the user cancelled (resultStatus 6001), which the app reads as not paid. A test
// may set another answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String NOT_PAID = "resultStatus={6001};result={};memo={用户中途取消}";
    private static volatile String testResult;

    /** For tests: the result string every pay() returns; null for the not-paid answer. */
    public static void setTestResult(String result) {
        testResult = result;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String payInfo) {
        String result = testResult;
        return result != null ? result : NOT_PAID;
    }
}
