/*
 * Starts publishing when the publish button is tapped. It needs picked images or some text, or
 * both. It then shows a loading dialog, fills the activity's upload path and key lists, and runs a
 * PublishTask on a new thread. The outcome comes back later through PublishResponseListener and
 * PublishHandler.
 */
package com.example.ailpro.pic;

import android.view.View;

import com.example.ailpro.activity.BaseActivity;
import com.example.ailpro.util.AppUtils;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;

import cn.txplay.util.Logger;

import java.util.ArrayList;
import java.util.List;

final class PublishClickListener implements View.OnClickListener {

	final PublishedActivity activity;

	PublishClickListener(PublishedActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View v) {
		// get the num of the pics
		Logger.debug(BaseActivity.logTag, "count:--" + activity.imageAdapter.getCount());
		String content = activity.contentEdit.getText().toString();
		List<String> paths = new ArrayList<String>();
		String fileName;
		Logger.debug(BaseActivity.logTag, "drr:--" + BitmapLoader.paths.size());
		Logger.debug(BaseActivity.logTag, "content:--" + content);
		Logger.debug(BaseActivity.logTag, "drr:--" + BitmapLoader.paths.size());
		Logger.debug(BaseActivity.logTag, "DataUtil:--" + AppUtils.isEmpty(content));
		Logger.debug(BaseActivity.logTag, "&&:--"
				+ (BitmapLoader.paths.size() == 0 && AppUtils.isEmpty(content)));
		// Text alone, images alone or both are enough, and only empty text with no images shows
		// the toast.
		if (BitmapLoader.paths.size() != 0 || !AppUtils.isEmpty(content)) {
			// 显示loading对话框
			LoadingDialogHelper.showLoadingWithCancel(activity, "正在发布动态...", true);
			// 准备上传的图片路径和键
			try {
				for (int i = 0; i < BitmapLoader.paths.size(); i++) {
					fileName = baseName((String) BitmapLoader.paths.get(i));
					// Each picked file is uploaded from ImageSaver.savePath under its base name
					// plus ".JPEG", with the keys upimg1, upimg2 and so on.
					activity.imagePaths.add(ImageSaver.savePath + fileName + ".JPEG");
					activity.imageKeys.add("upimg" + (i + 1));
					Logger.debug(BaseActivity.logTag, "path:--" + ImageSaver.savePath + fileName + ".JPEG");
					paths.add(ImageSaver.savePath + fileName + ".JPEG");
				}
				new Thread(new PublishTask(this, content)).start();

			} catch (Exception e) {
			}
		} else {
			ToastUtil.show("内容跟图片至少发表一样");
		}
	}

	private static String baseName(String path) {
		int start = path.lastIndexOf("/") + 1;
		int end = path.lastIndexOf(".");
		// A dot that comes before the last slash belongs to a folder name, so the name runs to the
		// end: "/a.b/c" gives "c", and "/x/p.jpg" gives "p".
		if (end < start) {
			end = path.length();
		}
		return path.substring(start, end);
	}
}
