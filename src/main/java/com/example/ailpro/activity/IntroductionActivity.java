/*
 * Edits the user's self-introduction: a text saved by UpdateInfoTask on a worker thread, and a
 * voice clip recorded with VoiceRecorder and uploaded by FileUploader. The first tap on the record
 * button starts recording and posts message 3 on timerHandler one second later. The next tap, or a
 * call to onCountdownEnd, stops recording and uploads the file. Results come back as messages to
 * handler, which the recorder also uses: code 1 goes to SaveInfoCallback, and 13 or 14 shows a
 * toast.
 */
package com.example.ailpro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.txplay.util.HashUtils;
import com.example.ailpro.R;
import com.example.ailpro.model.UserInfo;
import com.example.ailpro.net.FileUploader;
import com.example.ailpro.util.ToastUtil;
import com.example.ailpro.view.LoadingDialogHelper;
import com.example.ailpro.view.VoiceRecorder;

/**
 * 自我介绍：文字介绍（最多240字）和最长19秒的语音介绍
 *
 */
public class IntroductionActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backImage;
	private TextView titleText;
	private TextView saveButton;
	private Button recordButton;
	EditText contentEdit;
	TextView charCountView;
	TextView countdownView;
	Context context;
	UserInfo userInfo;
	String uid;
	String token;
	VoiceRecorder recorder;
	/**
	 * Base name of the current clip, "monolog" plus the start time in milliseconds; the upload
	 * path is built from its hash, so it must not change between start and upload.
	 */
	String recordName;
	// 已录音的秒数
	int elapsedSeconds = 0;
	// 正在录音，计时到点时要结束录音
	boolean countdownFinished = false;

	@SuppressLint("HandlerLeak")
	Handler timerHandler = new IntroductionTimerHandler(this);

	// 13 保存成功，14 保存失败（消息为服务器的提示），1 语音上传的结果
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		// handleMessage runs on the main thread, so results posted from the upload thread can
		// touch views here; msg.obj is read with toString, so each message sent here must carry a
		// non-null obj.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Code 1 carries the upload's reply text, which is handed to SaveInfoCallback in
				// the same way as an HTTP reply.
				new SaveInfoCallback(IntroductionActivity.this).onResponse(msg.obj.toString());
				break;
			case 13:
			case 14:
				ToastUtil.show(msg.obj.toString());
				break;
			}
		}
	};

	// 结束录音并上传语音介绍
	static void onCountdownEnd(final IntroductionActivity activity) {
		// The flag is cleared and pending message 3 removed before the recorder stops, so the
		// timer does not tick again for a finished clip.
		activity.countdownFinished = false;
		activity.timerHandler.removeMessages(3);
		activity.recorder.stopRecording();
		activity.recordButton.setText("录制语音介绍");
		LoadingDialogHelper.showLoading(activity, "正在上传...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The upload runs on its own thread and reports only through handler; the clip is
				// sent under the field name "monolog_file".
				new FileUploader(activity).upload(
						"http://appup.api-host.example/index.php?c=User&a=UpdateInfo"
								+ activity.userInfo.getSession(),
						VoiceRecorder.recordDirectory + HashUtils.md5(activity.recordName)
								+ VoiceRecorder.fileSuffix, "monolog_file", activity.handler);
			}
		}).start();
	}

	// 文字介绍保存成功后关闭页面
	final void finishSaving() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_image:
			finish();
			break;
		case R.id.title_right_text:
			// The limit is checked at save time rather than during input, e.g. a text of 241
			// characters gets a toast and is not saved.
			if (contentEdit.getText().length() > 240) {
				ToastUtil.show("超过字数限制");
			} else {
				LoadingDialogHelper.showLoading(this, "正在保存...");
				new Thread(new UpdateInfoTask(this)).start();
			}
			break;
		case R.id.record_button:
			if (countdownFinished) {
				onCountdownEnd(this);
			} else {
				// A fresh name for each recording gives each clip its own file.
				recordName = "monolog" + System.currentTimeMillis();
				recorder.startRecording(recordName);
				countdownFinished = true;
				elapsedSeconds = 0;
				countdownView.setText("00:00");
				recordButton.setText("结束录音");
				// elapsedSeconds and the "00:00" display are reset just above, so the first tick
				// counts from zero.
				timerHandler.sendEmptyMessageDelayed(3, 1000);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_introduction);
		context = this;
		userInfo = UserInfo.getInstance(this);
		uid = userInfo.getUid();
		// token is the session string with its "&session=" prefix removed.
		token = userInfo.getSession().replace("&session=", "");
		recorder = new VoiceRecorder(handler);
		backImage = (ImageView) findViewById(R.id.back_image);
		backImage.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.title_text);
		titleText.setText("自我介绍");
		saveButton = (TextView) findViewById(R.id.title_right_text);
		saveButton.setOnClickListener(this);
		charCountView = (TextView) findViewById(R.id.char_count);
		countdownView = (TextView) findViewById(R.id.timer_text);
		contentEdit = (EditText) findViewById(R.id.content_edit);
		contentEdit.addTextChangedListener(new CharCountWatcher(this));
		contentEdit.setOnTouchListener(new ClearHintTouchListener(this));
		contentEdit.setText(userInfo.getMonolog());
		recordButton = (Button) findViewById(R.id.record_button);
		recordButton.setOnTouchListener(new NoOpTouchListener(this));
		recordButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		// If the screen closes during a recording, the timer and recorder are stopped without any
		// upload.
		if (countdownFinished) {
			countdownFinished = false;
			timerHandler.removeMessages(3);
			recorder.stopRecording();
		}
		super.onDestroy();
	}
}
