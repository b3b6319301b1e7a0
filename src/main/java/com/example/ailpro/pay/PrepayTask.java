/*
 * AsyncTask for the Weixin unified-order step. onPreExecute shows a cancellable loading dialog,
 * and doInBackground passes the order URL and the manager's request XML to a helper, then parses
 * the returned bytes with PayManager.parseXml. onPostExecute dismisses the dialog and, for a
 * non-null map, stores it and sends its "prepay_id" value to the manager's handler as message 2.
 */
package com.example.ailpro.pay;

import android.os.AsyncTask;
import android.os.Message;

import cn.txplay.util.Logger;

import com.example.ailpro.R;
import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.Map;

/**
 * 进行预支付操作
 */
final class PrepayTask extends AsyncTask {

    final PayManager manager;

    PrepayTask(PayManager manager) {
        this.manager = manager;
    }

    @Override
    protected void onCancelled() {
        LoadingDialogHelper.dismissLoading();
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {

        Map map = (Map) result;
        LoadingDialogHelper.dismissLoading();
        Logger.debug(getClass().getName(), "result:---" + result);
        // A null map means parseXml failed, and the flow stops without a message.
        if (map == null) {
            return;
        }
        manager.sb.append("prepay_id\n" + map.get("prepay_id") + "\n\n");

        Logger.debug(BaseActivity.testTag, "result:--" + result);
        manager.prepayResult = map;
        Message msg = new Message();
        msg.what = 2; // 表示prepay结果
        // If the reply has no prepay_id, obj is null and PayHandler stops before requesting a
        // signature.
        msg.obj = ((Map) result).get("prepay_id");
        manager.handler.sendMessage(msg);
    }

    @Override
    protected void onPreExecute() {
        LoadingDialogHelper.showLoadingWithCancel(manager.context,
                manager.context.getString(R.string.loading), true);
    }

    @Override
    protected Object doInBackground(Object... params) {

        String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
        String entity = manager.requestXml;

        Logger.debug("paylog", entity);

        byte[] buf = net.sourceforge.simcpux.b.a(url, entity);

        // Decoded with the platform default charset.
        String content = new String(buf);

        Logger.debug("paylog", content);
        Map xml = PayManager.parseXml(content);

        return xml;
    }
}
