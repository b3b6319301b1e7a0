/*
 * Main-thread handler shared by the voice-record countdown and message polling. Message what 3
 * adds one to recordSeconds and updates the timer label, what 100 polls for new messages, and what
 * 111 stores the message object's text as the audio permission state.
 */
package com.example.ailpro.activity;

import android.os.Handler;
import android.os.Message;

import cn.txplay.util.Logger;

final class CountdownHandler extends Handler
{
    final MsgActivity activity;

    CountdownHandler(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        switch (msg.what)
        {
            case 3:
            {
                activity.recordSeconds = activity.recordSeconds + 1;
                Logger.log("case", "case===" + activity.recordSeconds);
                boolean rangeLow = activity.recordSeconds >= 0;
                // Worked values: at 5 the label is "00:05", at 12 it is "00:12", and from 14 to 18
                // it shows the seconds left (19-16=3 at 16). At 19 or more, if the button is still
                // held, it shows that time is up and stops and sends the recording.
                if (rangeLow && (activity.recordSeconds < 10))
                    activity.timerText.setText("00:0" + activity.recordSeconds);
                else
                    if ((activity.recordSeconds >= 10) && (activity.recordSeconds < 14))
                        activity.timerText.setText("00:" + activity.recordSeconds);
                    else
                        if ((activity.recordSeconds > 13) && (activity.recordSeconds < 19))
                            activity.timerText.setText("还可以说" + (19 - activity.recordSeconds) + "秒");
                        else
                            if (activity.pressing)
                            {
                                activity.timerText.setText("时间到");
                                MsgActivity.stopRecordingAndSend(activity);
                            }
                // keep ticking once per second until the 19 second limit
                if (activity.recordSeconds < 19)
                {
                    Message tickMsg = activity.timerHandler.obtainMessage(3);
                    activity.timerHandler.sendMessageDelayed(tickMsg, 1000);
                }
                break;
            }
            case 100:
                MsgActivity.pollNewMessages(activity);
                break;
            case 111:
                // msg.obj must be non-null, because toString is called on it directly.
                activity.audioPermission = msg.obj.toString();
                break;
        }
    }
}
