/*
 * Handles the server reply to an action posted from Info_DetailsActivity, with type choosing the
 * action: 1 is the whitelist toggle, 2 a report and 3 the blacklist toggle. On success it flips
 * the user's flag and points the activity's actionUrl at the opposite action, so the next tap
 * undoes this one. On failure it rebuilds actionUrl from the flag already stored in userInfo. The
 * loading dialog is closed first, and resultInfo is toasted whatever the outcome.
 */
package com.example.ailpro.activity;

import cn.txplay.util.ResponseCallback;

import com.example.ailpro.R;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.AlertDialog;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONException;
import org.json.JSONObject;

final class BlacklistWhitelistCallback implements ResponseCallback {
    final Info_DetailsActivity info_DetailsActivity;
    /**
     * Fixed per instance. A value other than 1, 2 or 3 still gets the dialog dismissed and the
     * toast, but changes nothing else.
     */
    private final int type;

    BlacklistWhitelistCallback(Info_DetailsActivity info_DetailsActivity, int i) {
        this.info_DetailsActivity = info_DetailsActivity;
        this.type = i;
    }

    @Override
    public void onResponse(String response) {
        // Runs before parsing, so the dialog closes even when the reply is not valid JSON.
        LoadingDialogHelper.dismissLoading();
        try {
            JSONObject json = new JSONObject(response);
            // The toast comes before resultNo is checked, so failure messages show too. A missing
            // key throws JSONException, which skips every update below.
            ToastUtil.show(json.getString("resultInfo"));
            if (json.getString("resultNo").equals("1")) {
                if (this.type == 3) {
                    // Which action just succeeded is read back from actionUrl itself. If it was
                    // the add URL, the user is now blacklisted ("1") and the next request becomes
                    // delete; any other URL is taken as a delete, which reverses both.
                    if (this.info_DetailsActivity.actionUrl.equals("http://app.service.example/index.php?c=User&a=BlacklistAdd")) {
                        this.info_DetailsActivity.userInfo.setBlack("1");
                        this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistDel";
                    } else {
                        this.info_DetailsActivity.userInfo.setBlack("0");
                        this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistAdd";
                    }
                }
                if (this.type == 2) {
                    // The dialog's EmptyReportCallback ignores its result, so closing it triggers
                    // nothing more.
                    new AlertDialog(this.info_DetailsActivity, new EmptyReportCallback(this), "举报中心", "举报已反馈到示例网，如经核实，我们将会做出相应的处理，感谢您对示例网搭建安全严肃的交友平台做出的努力", "返回", 0);
                }
                if (this.type == 1) {
                    // Same toggle as the blacklist branch, but it also swaps the whiteIcon
                    // drawable. Both paths return here.
                    if (this.info_DetailsActivity.actionUrl.equals("http://app.service.example/index.php?c=WhiteList&a=Add")) {
                        this.info_DetailsActivity.userInfo.setWhite("1");
                        this.info_DetailsActivity.whiteIcon.setBackgroundResource(R.drawable.b_white_on);
                        this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Del";
                        return;
                    }
                    this.info_DetailsActivity.userInfo.setWhite("0");
                    this.info_DetailsActivity.whiteIcon.setBackgroundResource(R.drawable.b_white_off);
                    this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Add";
                    return;
                }
                return;
            }
            // Failure path. actionUrl is reset from the stored flag, so a black flag of "1" keeps
            // the next request on delete. A failed report (type 2) leaves actionUrl as it was.
            if (this.type == 3) {
                if (this.info_DetailsActivity.userInfo.getBlack().equals("1")) {
                    this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistDel";
                } else {
                    this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=User&a=BlacklistAdd";
                }
            }
            if (this.type == 1) {
                if (this.info_DetailsActivity.userInfo.getWhite().equals("1")) {
                    this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Del";
                } else {
                    this.info_DetailsActivity.actionUrl = "http://app.service.example/index.php?c=WhiteList&a=Add";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
