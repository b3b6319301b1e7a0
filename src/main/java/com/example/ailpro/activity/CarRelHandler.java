/*
 * Turns message codes into actions for one CarRelActivity, running on this handler's Looper
 * thread. Codes 11 and 12 start the camera or the gallery to get a picture, and code 0 closes the
 * activity. Code 1 carries a server reply, which CarRelSendCallback supplies as obj. The handler
 * parses that reply, saves it when resultNo is "1", and shows a dialog with resultInfo. It then
 * calls BaseActivity.runDelayed with the activity's uploadHandler and 1000. Any other code returns
 * without effect.
 */
package com.example.ailpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.LoadingDialogHelper;

import java.io.File;

import org.json.JSONObject;

final class CarRelHandler extends Handler
{

    CarRelHandler(CarRelActivity carrelactivity)
    {
        activity = carrelactivity;
    }

    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        default:
            return;

        case 11: // '\013'
            // The output extra makes the camera app write its photo to image.jpg in the external
            // storage root. Request code 1 lets the activity's result callback tell this apart
            // from the gallery pick, which uses 2.
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg")));
            activity.startActivityForResult(intent, 1);
            return;

        case 12: // '\f'
            // Opens a picker over external image media; the chosen item returns with request code
            // 2.
            intent = new Intent("android.intent.action.PICK", android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra("name", "picture");
            activity.startActivityForResult(intent, 2);
            return;

        case 0: // '\0'
            activity.finish();
            return;

        case 1: // '\001'
            // The loading dialog is dismissed before parsing, so it closes on both the success
            // path and the failure path.
            LoadingDialogHelper.dismissLoading();
            try
            {
                JSONObject jsonobject = new JSONObject(message.obj.toString());
                // On success the dialog is a success one and the full response is stored as the user's info.
                int dialogType = SweetAlertDialog.ERROR_TYPE;
                if(jsonobject.getString("resultNo").equals("1"))
                {
                    UserInfo.getInstance(message.obj.toString()).saveUserInfo(activity);
                    dialogType = SweetAlertDialog.SUCCESS_TYPE;
                }
                (new SweetAlertDialog(activity, dialogType)).setTitleText("\u8F66\u8F86\u9A8C\u8BC1").setConfirmClickListener(new CarRelDialogClickListener(this)).setContentText(jsonobject.getString("resultInfo")).show();
                // This delayed call runs whether the dialog was a success or an error one.
                BaseActivity.runDelayed(activity.uploadHandler, 1000);
                Logger.log(BaseActivity.logTag, (new StringBuilder("resultInfo---")).append(jsonobject.getString("resultInfo")).toString());
                return;
            }
            catch(Exception exception)
            {
                // Any failure ends here, such as bad JSON, a missing key or a null obj. It shows
                // an error dialog with the same title and listener, then schedules the same
                // delayed call as the normal path.
                exception.printStackTrace();
                (new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)).setTitleText("\u8F66\u8F86\u9A8C\u8BC1").setConfirmClickListener(new CarRelDialogClickListener(this)).setContentText("数据异常，请稍后重试").show();
                BaseActivity.runDelayed(activity.uploadHandler, 1000);
            }
            break;
        }
    }

    /**
     * Activity whose methods, uploadHandler and context this handler uses.
     */
    final CarRelActivity activity;
}
