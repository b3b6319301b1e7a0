/*
 * Handles the order reply for a bank-account payment built by PaymentManager.payByBankAccount. On
 * resultNo "1" it stores the transactionID in preferences under "transactionid". Pay type "8" then
 * hands payStr to the Payeco plugin, whose result reaches PayecoCallback with the same transaction
 * id; any other type opens OrderDesActivity with the item, count and type. A failing resultNo
 * shows resultInfo, and any exception, such as a missing key, is only logged.
 */
package com.example.ailpro.activity;

import android.app.Activity;
import android.content.Intent;

import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;
import com.payeco.android.plugin.PayecoPluginPayIn;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/** 支付订单回调 */
final class PayOrderCallback2 implements ResponseCallback {
    final PaymentManager manager;
    /** 支付方式 */
    private final String payType;
    /** 商品id */
    private final String itemId;
    /** 数量 */
    private final int num;

    PayOrderCallback2(PaymentManager manager,String payType, String itemId, int num) {
        this.manager = manager;
        this.payType = payType;
        this.itemId = itemId;
        this.num = num;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        // Dismissed outside the try, so the loading dialog closes even when parsing fails.
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
            	Logger.log(BaseActivity.testTag, "payStr123：----" + object.getString("payStr"));
                PrefsHelper.putStringPref(manager.context, "transactionid", object.getString("transactionID"));
                if (payType.equals("8")) {
                	String payStr = object.getString("payStr");
	                String transactionID =object.getString("transactionID");
	            	// The plugin reads its request from this map, with payStr under "upPay.Req".
	            	// manager.context must be an Activity for the cast below.
	            	Map<String, String> map = new HashMap<String, String>();
	                map.put("Environment", "01");
	                String m = "upPay.Req";
	                map.put(m, payStr);
	                map.put("thePackageName", "com.sampleapp");
	                PayecoPluginPayIn.doPay((Activity) manager.context, map, new PayecoCallback(manager, transactionID));
                } else {
                	Intent intent = new Intent(manager.context, OrderDesActivity.class);
                    intent.putExtra("itemid", itemId);
                    intent.putExtra("num", num);
                    intent.putExtra("paytype", payType);
                    manager.context.startActivity(intent);
                }
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
