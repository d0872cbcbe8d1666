// Stand-in for the payment SDK, which no registry serves: both calls give MobileBankService's answer.
package com.lianlian.securepay.token;

import android.app.Activity;
import com.lianlian.base.OnResultListener;
import com.lianlian.mobilebank.MobileBankService;

public class SecurePayService {
    public static void securePay(Activity activity, String url, int type, OnResultListener listener, boolean autoSms) {
        MobileBankService.pay(activity, url, type, listener);
    }

    public static void secureSign(Activity activity, String url, int type, OnResultListener listener, boolean autoSms) {
        MobileBankService.pay(activity, url, type, listener);
    }
}
