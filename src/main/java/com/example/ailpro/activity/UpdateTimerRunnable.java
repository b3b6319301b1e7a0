/*
 * Reads the recorder's current amplitude, updates the volume icon from it, then schedules
 * activity.startTask on the UI handler three seconds later.
 */
package com.example.ailpro.activity;

final class UpdateTimerRunnable implements Runnable
{
    final MsgActivity activity;

    UpdateTimerRunnable(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        double amplitude = activity.voiceRecorder2.getAmplitude();
        MsgActivity.updateVolumeIcon(activity, amplitude);
        activity.uiHandler.postDelayed(activity.startTask, 3000);
    }
}
