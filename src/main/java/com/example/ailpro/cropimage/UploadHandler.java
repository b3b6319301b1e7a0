/*
 * Message dispatcher for the crop activity: what 0 and 1 stop and start polling, and what 4
 * carries the server's upload reply as its obj string. For 4 it dismisses the loading dialog and
 * parses the reply; a resultNo of "1" saves the whole reply as the stored user info and shows a
 * success dialog, any other value shows a failure dialog with the server's resultInfo. An
 * exception in that path shows a generic error dialog instead. Each outcome then passes the
 * activity's delayHandler and 1000 to BaseActivity.runDelayed.
 */
package com.example.ailpro.cropimage;

import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.sweetalert.SweetAlertDialog;
import com.example.ailpro.view.LoadingDialogHelper;

import org.json.JSONObject;

import cn.txplay.util.Logger;

final class UploadHandler extends Handler{
	
	final CropImageActivity activity;
	
	  UploadHandler(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message)
	{
    	// Codes other than 0, 1 and 4 are ignored.
    	switch (message.what) {
		case 0:
		      activity.stopPolling();		    
		    break;
		// PollingRunnable posts this code once a second, so startPolling runs on every tick while
		// polling lasts.
		case 1:
		      activity.startPolling();		    
		    break;
		case 4:
			// obj is the raw reply string that UploadResultCallback posts.
			String uploadRemotelyResult=message.obj.toString();	//---得到结果信息
			Logger.log(BaseActivity.appTag, "result:---"+uploadRemotelyResult);
			try	{
                // The loading dialog closes before parsing, so it goes away even when the reply is
                // malformed.
                LoadingDialogHelper.dismissLoading();
                JSONObject data= new JSONObject(uploadRemotelyResult);
                if(data.getString("resultNo").equals("1")){
	    	    	UserInfo userInfo=UserInfo.getInstance(activity);	    	    	
	    	    	userInfo.setUserInfo(uploadRemotelyResult);
	    	    	userInfo.saveUserInfo(activity);
	    	    	
	    	    	try {
	    	    		// A dialog is shown only while the activity is not finishing, because
	    	    		// showing a window for a finishing activity can throw.
	    	    		if (!activity.isFinishing()) { 
	    	    			activity.alertDialog = new SweetAlertDialog(
	    	    					activity,2)
	    	    			.setTitleText("上传图片")
	    	    			.setConfirmClickListener(new SuccessDismissListener(this))
	    	    			.setContentText("恭喜你，上传成功!");
		    	    		activity.alertDialog.show();
		    	    		BaseActivity.runDelayed(activity.delayHandler, 1000);
	    	    			
	    	    		}
				    	} catch (Exception e) {
						
							e.printStackTrace();
						}
                }
                else {	
	    	    	
	    	    	// 上传失败
	    	    				    	
	    	    	try {
	    	    		if (!activity.isFinishing()) { 
	    	    			activity.alertDialog = new SweetAlertDialog(activity,
	    	    					1)
	    	    			.setTitleText("上传图片")
	    	    			.setConfirmClickListener(new FailureDismissListener(this))
	    	    			.setContentText(data.getString("resultInfo"));
		    	    		activity.alertDialog.show();
		    	    		
		    	    		BaseActivity.runDelayed(activity.delayHandler, 1000);
	    	    			
	    	    		}
				    	} catch (Exception e) {
						
							e.printStackTrace();
						}
				}
                Logger.log(BaseActivity.logTag, "resultInfo---222222222222"+data.getString("resultInfo"));
            } 
			catch (Exception e) 
			{
                // Reached when the reply is not valid JSON or lacks resultNo, among other
                // failures.
                e.printStackTrace();
                Logger.log(BaseActivity.logTag, "resultInfo---11111111111");
                
                new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE)
    	    	.setTitleText("上传图片")
    	    	.setConfirmClickListener(new ErrorDismissListener(this))
    	    	.setContentText("上传失败!")
    	    	.show();	    	
	    	    BaseActivity.runDelayed(activity.delayHandler, 1000);
            }	
			break;
    	}
       
	}
	
	
}
