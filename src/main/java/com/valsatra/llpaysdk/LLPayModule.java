/*
 * Exposes payment and signing calls from the lianlian SDK to JavaScript under the module name
 * "LLPay", turning each SDK callback into a Promise outcome. A host Activity must first be handed
 * in through the static initActivity, and all three bridge methods pass that stored Activity to
 * the SDK. pay reads the result itself and resolves only on code "0000", while ll_sign and ll_pay
 * resolve with the raw result JSON as a string and leave it to the caller to read.
 */
package com.valsatra.llpaysdk;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.lianlian.base.OnResultListener;
import com.lianlian.mobilebank.MobileBankService;
import com.lianlian.securepay.token.SecurePayService;

import org.json.JSONException;
import org.json.JSONObject;

public class LLPayModule extends ReactContextBaseJavaModule
{
   private ReactApplicationContext mReactContext;

   /**
    * Static, so a single Activity is shared by every module instance; it stays null until
    * initActivity is called.
    */
   private static Activity mActivity;

   public LLPayModule(ReactApplicationContext reactContext) {
      super(reactContext);

      mReactContext = reactContext;
   }

   @Override
   public String getName() {
      return "LLPay";
   }

   @ReactMethod
   public void pay(String gateway_url, int type, boolean isAutoGetSms, final Promise promise) {
       SecurePayService.securePay(mActivity, gateway_url, type, new OnResultListener() {
           @Override
           public void onResult(JSONObject jsonObject) {
               try {
                   String ret_code = jsonObject.getString("ret_code");
                   String ret_msg = jsonObject.getString("ret_msg");
                   // Only "0000" counts as success; any other code rejects with the SDK's own
                   // ret_code and ret_msg.
                   if("0000".equals(ret_code)){
                       promise.resolve(null);
                   } else {
                       promise.reject(ret_code, ret_msg);
                   }
               } catch (JSONException e){
                   e.printStackTrace();
                   promise.reject("0001", "支付异常");
               }
           }
       }, isAutoGetSms);
   }

   @ReactMethod
   public void ll_sign(String gateway_url, int type, boolean isAutoGetSms, final Promise promise) {
       SecurePayService.secureSign(mActivity, gateway_url, type, new OnResultListener() {
           @Override
           public void onResult(JSONObject jsonObject) {
               // Resolves on every result, success or failure, so JavaScript must check ret_code
               // in the returned string itself.
               promise.resolve(jsonObject.toString());
           }
       }, isAutoGetSms);
   }

   @ReactMethod
   public void ll_pay(String gateway_url, int type, final Promise promise) {
       MobileBankService.pay(mActivity, gateway_url, type, new OnResultListener() {
           @Override
           public void onResult(JSONObject jsonObject) {
               promise.resolve(jsonObject.toString());
           }
       });
   }

   public static void initActivity(Activity currentActivity){
      mActivity = currentActivity;
   } 
}
