/*
 * When its dialog returns, shows a cancellable loading dialog and posts the activity's current
 * postData with type 3. The returned string is ignored.
 */
package com.example.ailpro.activity;

import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.view.LoadingDialogHelper;

final class ReportSubmitCallback implements TextResultCallback {
    final Info_DetailsActivity info_DetailsActivity;

    ReportSubmitCallback(Info_DetailsActivity info_DetailsActivity) {
        this.info_DetailsActivity = info_DetailsActivity;
    }

    @Override
    public void onResult(String string) {
        LoadingDialogHelper.showLoadingWithCancel(this.info_DetailsActivity, "正在提交...", true);
        // postData must already hold the request body, because this callback adds nothing to it.
        this.info_DetailsActivity.postRequest(this.info_DetailsActivity.postData, 3);
    }
}
