/*
 * Receives the Payeco plugin's result for one transaction and forwards it. A non-empty result is
 * read as JSON, and its respCode is passed, with the transaction id given at construction, to
 * BaseActivity.sendPayResult. An empty result only shows a toast, and a result that is not JSON or
 * lacks respCode is only logged.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.util.Log;

import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.payeco.android.plugin.PayecoPluginPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class PayecoCallback implements PayecoPluginPayCallBack {
    final PaymentManager manager;
    private final String transactionId;

    PayecoCallback(PaymentManager manager, String transactionId) {
        this.manager = manager;
        this.transactionId = transactionId;
    }
    @SuppressLint("ShowToast")
	@Override
    /**
     * 调用支付插件支付结果回调接口.
     * @param result：插件返回字符串
     * @param errCode：错误码
     * @param errMsg：错误描述
     */
    public void callBack(String result, String errCode, String errMsg){  
        Log.e("test", "result:" + result);  
        Log.e("test", "errMsg:" + String.format("发生异常，错误码：%s，错误描述：%s", errCode, errMsg));  
        String respCode;
        try {
			if(!AppUtils.isEmpty(result)) {
				JSONObject json = new JSONObject(result);
				respCode = json.getString("respCode");
				BaseActivity.sendPayResult(manager.context, respCode, transactionId);
			}else {
				ToastUtil.show("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
        
    }  
}
