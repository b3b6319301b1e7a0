/*
 * Posts the voice recording to the send-voice endpoint with the user's session and the partner
 * uid, as form field "upvoice". The file is named from the MD5 of recordStamp with an .amr
 * extension inside VoiceRecorder.recordDirectory.
 */
package com.example.ailpro.activity;

import cn.txplay.util.HashUtils;

import com.example.ailpro.net.FileUploader;
import com.example.ailpro.view.VoiceRecorder;

final class VoiceUploadRunnable
        implements Runnable
{
    final MsgActivity activity;

    VoiceUploadRunnable(MsgActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        String url = "http://appup.chatapp.example/index.php?c=MsgBox&a=SendVoice" + activity.currentUser.getSession() + "&toUid=" + activity.toUid;
        String field = "upvoice";
        String local = VoiceRecorder.recordDirectory + HashUtils.md5(activity.recordStamp) + ".amr";
        FileUploader uploader = new FileUploader(activity);
        // The upload outcome is reported to activity.messageHandler.
        uploader.upload(url, local, field, activity.messageHandler);
    }
}
