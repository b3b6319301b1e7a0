/*
 * Upload button handler: takes the cropped bitmap from the activity's crop view, stores a new
 * random request id, shows a cancellable loading dialog, and passes the image Base64-encoded to
 * uploadImgesToServer under the name test.jpg. With no bitmap, or on any exception or
 * OutOfMemoryError, it shows the same toast asking the user to choose or take a picture.
 */
package com.example.ailpro.cropimage;

import android.graphics.Bitmap;
import android.view.View;

import com.example.ailpro.pic.ImageSaver;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.BitmapHelper;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

final class UploadClickListener implements View.OnClickListener{
	
	final CropImageActivity activity;
	

	UploadClickListener(CropImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		try
		{
			Bitmap croppedImage = activity.cropView.getCroppedImage();
			 if (croppedImage != null)
			{
    			activity.requestId=AppUtils.generateRandomId();
				
				 //---显示正在上传的动画
				 LoadingDialogHelper.showLoadingWithCancel(activity, LoadingDialogHelper.loadingMessage, true); 			
				
				 //---上传到服务器端
		 		 List<String> paths=new ArrayList<String>();		 		
		 		 List<String> params=new ArrayList<String>();		 		
		 		 
		 		 //---图片					
		 		 paths.add(ImageSaver.savePath+activity.imageIndex+".JPEG");					
	    		 params.add("upimg");
	   
							activity.uploadImgesToServer("test.jpg", BitmapHelper.bitmapToBase64(croppedImage));
			} else ToastUtil.show("请选择图片或拍摄图片");
			 // Recycling comes only after bitmapToBase64 has read the pixels, since a recycled
			 // bitmap can no longer be encoded; the null check covers the toast path.
			 if(croppedImage != null && !croppedImage.isRecycled()){
				    croppedImage.recycle();
				    }
				    System.gc();
		}catch(OutOfMemoryError e1){
			//捕获异常
			 ToastUtil.show("请选择图片或拍摄图片");
		}catch(Exception e2){
			 ToastUtil.show("请选择图片或拍摄图片");
		}
	}
	
}
