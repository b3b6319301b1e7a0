/*
 * Uploads the recorded voice file for the current chat partner in the "upvoice" form field, with
 * the outcome delivered to the activity's message handler.
 */
package com.example.ailpro.activity;

import cn.txplay.util.HashUtils;

import com.example.ailpro.net.FileUploader;
import com.example.ailpro.view.VoiceRecorder;

final class VoiceUploadRetryRunnable
        implements Runnable
{
    final MsgActivity cacheholder;

    VoiceUploadRetryRunnable(MsgActivity cacheHolder)
    {
        this.cacheholder = cacheHolder;
    }

    @Override
    public final void run()
    {
        String uploadUrl = "http://appup.chatapp.example/index.php?c=MsgBox&a=SendVoice" + cacheholder.currentUser.getSession() + "&toUid=" + cacheholder.toUid;
        String paramName = "upvoice";
        // The local path is built from recordStamp, so a change to recordStamp before this runs
        // points the upload at a different file.
        String fileName = VoiceRecorder.recordDirectory + HashUtils.md5(cacheholder.recordStamp) + ".amr";
        FileUploader uploader = new FileUploader(cacheholder);
        uploader.upload(uploadUrl, fileName, paramName, cacheholder.messageHandler);
    }
}
