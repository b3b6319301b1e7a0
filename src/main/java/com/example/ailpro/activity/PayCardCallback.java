/*
 * Handles the reply to a card payment sent by PaymentManager.payByCard. It first closes the
 * loading dialog. On resultNo "1" it opens OrderDesActivity with the item id, count and pay type;
 * otherwise it toasts the server's resultInfo.
 */
package com.example.ailpro.activity;

import android.content.Intent;

import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.ResponseCallback;

import org.json.JSONObject;

/** 卡支付回调 */
final class PayCardCallback implements ResponseCallback {
    final PaymentManager manager;
    /** 支付方式 */
    private final String payType;
    
    /** 商品id */
    private final String itemId;
    /** 数量 */
    private final int num;
    
    /**
     * The argument order here is itemId, num, payType, unlike PayOrderCallback2, which takes
     * payType first.
     */
    PayCardCallback(PaymentManager manager, String itemId, int num, String payType) {
        this.manager = manager;
        this.itemId = itemId;
        this.num = num;
        this.payType = payType;
    }

    /** {@inheritDoc} */
    @Override
    public final void onResponse(String result) {
        try {
            // Closed before parsing, so the dialog goes away even when the reply is not valid
            // JSON.
            LoadingDialogHelper.dismissLoading();
            JSONObject object = new JSONObject(result);
            if (object.getString("resultNo").equals("1")) {
                Intent intent = new Intent(manager.context, OrderDesActivity.class);
                intent.putExtra("itemid", itemId);
                intent.putExtra("num", num);
                intent.putExtra("paytype", payType);
                manager.context.startActivity(intent);
            } else {
                ToastUtil.show(object.getString("resultInfo"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
