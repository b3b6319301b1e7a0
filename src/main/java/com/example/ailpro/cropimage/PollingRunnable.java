/*
 * While the activity's isPolling flag stays true, posts message 1 to uploadHandler and then sleeps
 * one second; clearing the flag ends the loop after the current sleep.
 */
package com.example.ailpro.cropimage;

final class PollingRunnable implements Runnable{
	
	final CropImageActivity activity;



	PollingRunnable(CropImageActivity activity) {
		this.activity = activity;
	}



	@Override
	public final void run() {
		 while(activity.isPolling)
		    {			 			
		       activity.uploadHandler.obtainMessage(1, "").sendToTarget();			     
			   // An interrupt is printed and ignored, so only isPolling stops the loop.
			   try {  Thread.sleep(1000); } catch (InterruptedException e) { e.printStackTrace(); }
		    }
	}
}
