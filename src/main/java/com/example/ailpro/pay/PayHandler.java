/*
 * Main-thread side of both payment flows, attached to PayManager's handler. Message 1 carries a
 * result string, which is parsed with PayResult, logged with the transaction id and reported
 * through BaseActivity.sendPayResult. Message 2 carries a prepay id from PrepayTask. It creates a
 * fresh nonce and a timestamp in seconds, stores them with the prepay id on the manager, shows a
 * loading dialog and asks the server to sign them. PrepaySignCallback receives the server's reply.
 */
package com.example.ailpro.pay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

import java.security.SecureRandom;

final class PayHandler extends Handler {

    final PayManager manager;

    PayHandler(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((String) msg.obj);
                payResult.parse();
                String resultInfo = payResult.getResultStatus();
                Logger.info(BaseActivity.testTag, "transactionID:--"
                        + manager.transactionId);
                BaseActivity.sendPayResult(manager.context, resultInfo,
                        manager.transactionId);
                if (TextUtils.equals(resultInfo, "9000")) {

                } else {
                    if (TextUtils.equals(resultInfo, "8000")) {

                    } else {

                    }
                }
                break;
            case 2:
                // Sixteen bytes from SecureRandom are passed to a helper, and its result becomes
                // nonceStr.
                byte[] nonceSeed = new byte[16];
                new SecureRandom().nextBytes(nonceSeed);
                manager.nonceStr = net.sourceforge.simcpux.a
                        .a(nonceSeed);
                // Integer division truncates milliseconds to whole seconds: 12345 ms becomes "12".
                manager.timeStamp = String
                        .valueOf(System.currentTimeMillis() / 1000);
                // The nonce and timestamp are regenerated even when no prepay id arrived, but then
                // no signing request is made.
                if (msg.obj == null) {
                    break;
                }
                manager.prepayId = msg.obj.toString();

				// 开始服务器签名
                String string1 = manager.prepayId;
                String string2 = manager.nonceStr;
                String string7 = manager.timeStamp;
                LoadingDialogHelper.showLoadingWithCancel(manager.context,
                        manager.context.getString(R.string.loading), true);
                HttpTask httpTask = new HttpTask(new PrepaySignCallback(manager),
                        manager.context);

                // The server signs the session, noncestr, prepayid and timestamp in this order.
                // PrepaySignCallback later reads the same three values from the manager, so they
                // must not change before the reply arrives.
                String string8 = SignUtil.sign(UserInfo.getInstance(manager.context).getSession()
                        + "&noncestr=" + string2
                        + "&prepayid=" + string1 + "&timestamp=" + string7
                        + "");
                httpTask
                        .request("http://server.example/index.php?c="
                                + "Payment&a=WeiXinSign" + string8);

                break;

            default:
                break;
        }
    }
}
