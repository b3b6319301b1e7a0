/*
 * Finishes the Weixin flow once the server returns a signature. It stores the transaction id in
 * preferences and builds PayReq from fixed app and merchant ids plus the prepay id, nonce and
 * timestamp saved on the manager. It then attaches the server's "sign" and sends the request
 * through the SDK API. Any failure, such as a missing "sign" key, is printed, and no request is
 * sent.
 */
package com.example.ailpro.pay;

import cn.txplay.util.Logger;
import cn.txplay.util.ResponseCallback;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.PrefsHelper;
import com.example.ailpro.view.LoadingDialogHelper;
import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class PrepaySignCallback implements ResponseCallback {

    final PayManager manager;

    PrepaySignCallback(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(String response) {

        // Dismissed before parsing, so the dialog closes even when the response is malformed.
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // 服务端返回的签名
            String sign = jsonObject.getString("sign");

            PrefsHelper.putStringPref(manager.context, "transactionID",
                    manager.transactionId);

            manager.payReq = new PayReq();
            manager.payReq.appId = "YOUR_WECHAT_APP_ID";
            manager.payReq.partnerId = "YOUR_WECHAT_MCH_ID";
            manager.payReq.prepayId = manager.prepayId;
            manager.payReq.packageValue = "Sign=WXPay";
            manager.payReq.nonceStr = manager.nonceStr;
            manager.payReq.timeStamp = manager.timeStamp;
            List signParams = new LinkedList();
            signParams.add(new BasicNameValuePair("appid", manager.payReq.appId));
            signParams.add(new BasicNameValuePair("noncestr",
                    manager.payReq.nonceStr));
            signParams.add(new BasicNameValuePair("package",
                    manager.payReq.packageValue));
            signParams
                    .add(new BasicNameValuePair("partnerid", manager.payReq.partnerId));
            signParams.add(new BasicNameValuePair("prepayid",
                    manager.payReq.prepayId));
            signParams
                    .add(new BasicNameValuePair("timestamp", manager.payReq.timeStamp));
            // The server's signature covers the prepayId, nonceStr and timeStamp that PayHandler
            // sent, which is why they are read from the manager instead of being regenerated.
            manager.payReq.sign = sign;

            Logger.debug(BaseActivity.testTag, "signParams----" + signParams.toString());
            Logger.debug(BaseActivity.testTag, "req----" + manager.payReq.toString());
            // The id registered here is the same one set as payReq.appId above.
            manager.msgApi.registerApp("YOUR_WECHAT_APP_ID");
            manager.msgApi.sendReq(manager.payReq);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
