// Stand-in for the payment SDK, which no registry serves: only what LLPayModule calls.
package com.lianlian.base;

import org.json.JSONObject;

public interface OnResultListener {
    void onResult(JSONObject result);
}
