// Stand-in for the payment SDK, which no registry serves: it answers unpaid until a test sets answer.
package com.lianlian.mobilebank;

import android.app.Activity;
import com.lianlian.base.OnResultListener;
import org.json.JSONException;
import org.json.JSONObject;

public class MobileBankService {
    public static String answer = "{\"ret_code\":\"9999\",\"ret_msg\":\"未支付\"}";

    // Answers on the Activity's UI thread, as the SDK's pages run in it.
    public static void pay(Activity activity, String url, int type, OnResultListener listener) {
        activity.runOnUiThread(() -> {
            try {
                listener.onResult(new JSONObject(answer));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
