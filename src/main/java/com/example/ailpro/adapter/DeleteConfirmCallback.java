/*
 * Runs after the delete confirm dialog returns a result, and acts only on "1". When the talk list
 * is not empty it shows a loading dialog, builds the delete request URL by appending a signature
 * over the session and talk id, and sends it through an HttpTask whose response goes to a
 * DeleteTalkCallback with the same position.
 */
package com.example.ailpro.adapter;

import cn.txplay.util.HttpTask;
import cn.txplay.util.Logger;
import cn.txplay.util.SignUtil;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.d.TextResultCallback;
import com.example.ailpro.model.Talk;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.view.LoadingDialogHelper;

final class DeleteConfirmCallback implements TextResultCallback {
    final DeleteTalkClickListener parentClick;
    private final int position;

    DeleteConfirmCallback(DeleteTalkClickListener parentClick, int i) {
        this.parentClick = parentClick;
        this.position = i;
    }

    @Override
    public final void onResult(String result) {
        try {
            Logger.log(BaseActivity.debugTag, "type----" + result);
            // Any other result does nothing, leaving the list and dialogs unchanged.
            if (result.equals("1")) {
                if (this.parentClick.adapter.talkList.size() > 0) {
                    String talkId = ((Talk) this.parentClick.adapter.talkList
                            .get(this.position)).getId();
                    LoadingDialogHelper.showLoadingWithCancel(
                            this.parentClick.adapter.context, "正在删除，请稍候……", true);
                    StringBuilder stringBuilder = new StringBuilder(
                            "http://appup.service.example/index.php?c=Talk&a=DelTalk");
                    HttpTask httpTask = new HttpTask(new DeleteTalkCallback(
                            this.parentClick.adapter, this.position),
                            this.parentClick.adapter.context);
                    UserInfo userInfo = UserInfo
                            .getInstance(this.parentClick.adapter.context);
                    // SignUtil.sign receives the session followed by "&talkID=" and the id, so
                    // session abc and talk 42 give "abc&talkID=42", and its output is appended
                    // straight after the fixed query string.
                    stringBuilder
                            .append(SignUtil.sign(new StringBuilder(String.valueOf(userInfo
                                    .getSession())).append("&talkID=").append(talkId)
                                    .toString()));
                    httpTask.request(stringBuilder.toString());
                } else {
                    LoadingDialogHelper.dismissLoading();
                }
            }
        } catch (Exception e) {
            // Exceptions, including a position outside the list, are printed and otherwise
            // dropped.
            e.printStackTrace();
        }
    }
}
