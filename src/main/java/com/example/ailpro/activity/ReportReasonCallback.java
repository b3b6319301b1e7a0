/*
 * Turns the text returned by a report dialog into a ReportUser request. It sets the activity's
 * actionUrl and postData, then calls postRequest with type 2.
 */
package com.example.ailpro.activity;

import android.net.Uri;

import cn.txplay.util.Logger;

import com.example.ailpro.d.TextResultCallback;

final class ReportReasonCallback implements TextResultCallback {
    final Info_DetailsActivity info_DetailsActivity;

    ReportReasonCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResult(String result) {
        Logger.log(BaseActivity.logTag, "getval：----" + result);
        String remark = "";
        // A "#" splits the text into reason and remark, so "Spam#note" gives reason "Spam" and
        // remark "note". The limit of -1 keeps trailing empties, so "Spam#" still yields arr[1].
        // Without "#", the remark stays empty.
        if (result.indexOf("#") >= 0) {
            String[] arr = result.split("#", -1);
            Logger.log(BaseActivity.logTag, "getval：----" + arr[0]);
            Logger.log(BaseActivity.logTag, "getval：----" + arr[1]);
            result = arr[0];
            remark = arr[1];
        }
        this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=User&a=ReportUser";
        // Both values are URI-encoded so that "&", "=" or spaces in them cannot break the form
        // body.
        this.info_DetailsActivity.postData = "uid=" + this.info_DetailsActivity.userInfo.getUid() + "&reason=" + Uri.encode(result) + "&remark=" + Uri.encode(remark);
        this.info_DetailsActivity.postRequest(this.info_DetailsActivity.postData, 2);
    }
}
