/*
 * Records microphone audio to AMR files on external storage and reports start results to a
 * Handler. startRecording creates one MediaRecorder and will not start another until stopRecording
 * releases it. getAmplitude reads the level of the live recorder.
 */
package com.example.ailpro.view;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.example.ailpro.activity.BaseActivity;

import cn.txplay.util.HashUtils;
import cn.txplay.util.Logger;

import java.io.File;

//录音处理程序
public final class VoiceRecorder {
	/**
	 * Files are named by the MD5 of the caller's file name plus .amr, so the same name always maps
	 * to the same file and overwrites it.
	 */
	public static String recordDirectory = 
		Environment.getExternalStorageDirectory() +  "/SystemAudia/";
	public static String fileSuffix = ".amr";
	
	private MediaRecorder recorder = null; 
	
	private double amplitude= 0.0;
	private Handler handler;

	public VoiceRecorder() {
	}

	public VoiceRecorder(Handler handler) {
		this.handler = handler;
	}

	public final void stopRecording() {
		if (recorder != null) {
			// The error listener is cleared and a failing stop() is swallowed, so release() and
			// the reset to null still run.
			recorder.setOnErrorListener(null);
			try {
				recorder.stop();
			} catch(Exception e) {
				// stop() 失败时忽略异常，继续释放
			} 

			recorder.release();
			recorder = null;
		}
	}
	
	public final void startRecording(String fileName) {
		if (!Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED))
			return;

		// A second call while recording does nothing; stopRecording must run first.
		if(recorder == null) {
			recorder = new MediaRecorder();
			// MediaRecorder requires the source, then the output format, then the encoder, in this
			// order.
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			
			File dirPath = new File(recordDirectory);
			if (!dirPath.exists() && !dirPath.isDirectory()) {
				dirPath.mkdir();
			}
			
			File outputFile = new File(dirPath, HashUtils.md5(fileName) + fileSuffix);
			if(outputFile.exists()) {
				outputFile.delete();
			}
			
			recorder.setOutputFile(outputFile.getAbsolutePath());
			Logger.log(BaseActivity.logTag, "getMD5：----"+ recordDirectory + fileName);
			Logger.log(BaseActivity.logTag, "SoundMeter：----"+ recordDirectory + HashUtils.md5(fileName));
			
			try {
				recorder.prepare();
				recorder.start();
				
				// Message 111 carries "1" on a successful start and "0" on failure, after the
				// failed recorder is released.
				Message msg = handler.obtainMessage(111, "1");//1-开始录音
				msg.sendToTarget();
				
				amplitude = 0;
			} catch (IllegalStateException e) {
				recorder.release();
				recorder = null;
				Message msg = handler.obtainMessage(111, "0");
				msg.sendToTarget();
				System.out.print(e.getMessage());
			} catch (Exception e) {
				recorder.release();
				recorder = null;
				Message msg = handler.obtainMessage(111, "0");
				msg.sendToTarget();
				System.out.print(e.getMessage());
			}
		}
	}
	public final double getAmplitude() {
		if (recorder != null) {
			// Divides the peak since the previous call by 2700, so a peak of 5400 gives 2.0; with
			// no recorder the result is 0.
			double ratio = (double)recorder.getMaxAmplitude() / 2700.0;
			return ratio;
		} else {
			return 0;
		}
	}
}
