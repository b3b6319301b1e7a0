/*
 * Handles the order reply for a chosen payment type and starts the matching payment flow. On
 * resultNo "1" the transactionID is saved under "transactionid". Type "2" then goes to Alipay and
 * "3" to WeChat through PayManager, "4" starts the UnionPay activity with the payStr token, "6"
 * hands payStr to the Payeco plugin, and "5" starts status polling. Other types do nothing
 * further, and a failed resultNo toasts resultInfo.
 */
package com.example.ailpro.activity;

import android.app.Activity;

import com.example.ailpro.pay.PayManager;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;
import com.payeco.android.plugin.PayecoPluginPayIn;
import com.unionpay.uppay.PayActivity;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** 支付类型回调 */
final class PayTypeCallback implements ResponseCallback {
    final PaymentManager manager;
    /** 支付方式 */
    private final String payType;

    PayTypeCallback(PaymentManager manager, String payType) {
        this.manager = manager;
        this.payType = payType;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        // Closed before parsing, so it goes away even if the reply is broken; type "5" opens a new
        // one below for polling.
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
            	Logger.log(BaseActivity.testTag, "payStr123：----" + object.getString("payStr"));
                PrefsHelper.putStringPref(manager.context, "transactionid", object.getString("transactionID"));
                if (payType.equals("2")) {
                	new PayManager().getInstance(manager.context).payWithAlipay(object.getString("payStr"),
                    		object.getString("transactionID"));
                } else if (payType.equals("3")) {
                	new PayManager().getInstance(manager.context).payWithWeixin(object.getString("payStr"),
                    		object.getString("transactionID"));
                } else if (payType.equals("5")) {
                    // Kept on the manager so that PaymentPollHandler can start later polls for the
                    // same transaction.
                    manager.transactionId = object.getString("transactionID");
                    LoadingDialogHelper.showLoadingWithCancel(manager.context, "", true);
                    Thread thread = new Thread(new PayResultPoller(manager, object.getString("transactionID")));
                    thread.start();
                    
                } else if (payType.equals("4")) {
                	String tnStr = object.getString("payStr");
            		// An empty payStr skips the UnionPay launch without any message to the user.
            		if(!AppUtils.isEmpty(tnStr)) {
            			com.unionpay.a.a((Activity)manager.context, PayActivity.class, tnStr,"");
            		}
                } else if (payType.equals("6")) {
                	String payStr = object.getString("payStr");
	                String transactionID =object.getString("transactionID");
	            	// Same request map as in PayOrderCallback2, with payStr under "upPay.Req".
	            	// manager.context must be an Activity for the cast.
	            	Map<String, String> map = new HashMap<String, String>();
	                map.put("Environment", "01");
	                String m = "upPay.Req";
	                map.put(m, payStr);
	                map.put("thePackageName", "com.sampleapp");
	                PayecoPluginPayIn.doPay((Activity)manager.context, map, new PayecoCallback(manager, transactionID));
	                
                }
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
